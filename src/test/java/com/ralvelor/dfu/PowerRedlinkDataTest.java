/*
 * Checks that the probe type picks PowerRedlinkData's boot pattern and booted IDs, that the last
 * built instance is shared, and that booting counts only handlers needing it.
 */
package com.ralvelor.dfu;

import static com.ralvelor.dfu.PowerRedlinkData.DfuProbe.*;
import static org.junit.Assert.*;

import com.crt.debugcommon.emulator.EmulatorsDB;
import com.crt.debugcommon.emulator.common.RedlinkData;
import com.crt.debugcommon.emulator.common.vidpid.VidPid;
import org.junit.Test;

public class PowerRedlinkDataTest
{
	/**
	 * JUnit 4 builds a new test object per test, so probe types set in one test never reach
	 * another.
	 */
	private final PowerRedlinkData data = new PowerRedlinkData();

	@Test
	public void probeTypePicksBootImage()
	{
		assertEquals(new RedlinkData().getBootImageRegex(), data.getBootImageRegex());
		data.setProbeType(REDLINK_POWER);
		assertEquals("2_15", "lpc4370_redlink_power_v2_15.bin.hdr".replaceAll(data.getBootImageRegex(), "$1"));
		data.setProbeType(CMSIS_DAP_POWER);
		// The upper-case name must still give "1_3", so the pattern has to match without regard to
		// case.
		assertEquals("1_3", "LPC4370_CMSIS_DAP_POWER_V1_3.BIN.HDR".replaceAll(data.getBootImageRegex(), "$1"));
	}

	/**
	 * Only the final call may throw NullPointerException; a failed assertion earlier throws
	 * AssertionError and fails the test.
	 */
	@Test(expected = NullPointerException.class)
	public void probeTypePicksBootedIds()
	{
		data.setProbeType(REDLINK_POWER);
		assertArrayEquals(new RedlinkData().getBootedVidPid(), data.getBootedVidPid());
		data.setProbeType(CMSIS_DAP_POWER);
		assertArrayEquals(new VidPid[] { new VidPid(0x1fc9, 0x90) }, data.getBootedVidPid());
		data.setProbeType(null);
		data.getBootedVidPid();
	}

	@Test
	public void lastBuiltIsShared()
	{
		assertSame(new PowerRedlinkData(), PowerRedlinkData.getLastInstance());
	}

	@Test
	public void bootsProbesThatNeedIt()
	{
		// EmulatorsDB handlers are static and never reset here, so this expects none set before
		// this test runs.
		assertFalse(PowerRedlinkData.anyBootableProbes());
		EmulatorsDB.setHandlers(() -> false);
		assertFalse(PowerRedlinkData.anyBootableProbes());
		EmulatorsDB.setHandlers(() -> false, () -> true);
		assertTrue(PowerRedlinkData.anyBootableProbes());
		assertEquals("Booted 1 probe(s)", PowerRedlinkData.bootProbes(null, null));
	}
}
