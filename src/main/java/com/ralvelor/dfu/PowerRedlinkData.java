/*
 * Extends the base Redlink probe data so that two values follow a selectable probe type, which
 * defaults to the inherited behaviour: the boot image file pattern and the VID/PID expected after
 * booting. Each new object stores itself in a static field. Two static helpers check the emulator
 * database for probes that need booting and start the boot.
 */
package com.ralvelor.dfu;

import com.crt.debugcommon.emulator.BootProbeUtility;
import com.crt.debugcommon.emulator.EmulatorsDB;
import com.crt.debugcommon.emulator.common.RedlinkData;
import com.crt.debugcommon.emulator.common.vidpid.VidPid;
import com.crt.debugcommon.interfaces.IEmuProbeHandler;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Allow for the selection of booting our different types of probes.
 */
public class PowerRedlinkData extends RedlinkData
{
	public static enum DfuProbe
	{
		REDLINK_REGULAR,
		REDLINK_POWER,
		CMSIS_DAP_POWER;
	}

	/**
	 * The case-insensitive pattern captures the version digits, so
	 * LPC4370_Redlink_Power_V2_15.bin.hdr yields group 2_15; the unescaped dots match any
	 * character.
	 */
	private static final String REDLINK_BOOT_IMAGE_REGEX = "(?i)LPC43.._Redlink_Power_V([0-9]_[0-9]+).bin.hdr";
	private static final String CMSIS_DAP_BOOT_IMAGE_REGEX = "(?i)LPC43.._CMSIS_DAP_Power_V([0-9]_[0-9]+).bin.hdr";
	private static final VidPid CMSIS_BOOTED_VIDPID = new VidPid(0x1fc9, 0x90);

	/**
	 * Holds the most recently constructed instance and stays null until the constructor first
	 * runs.
	 */
	public static PowerRedlinkData INSTANCE = null;

	private DfuProbe probeType = DfuProbe.REDLINK_REGULAR;

	public PowerRedlinkData()
	{
		INSTANCE = this;
	}

	public static PowerRedlinkData getLastInstance()
	{
		return INSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.crt.debugcommon.emulator.common.RedlinkData#getBootImageRegex()
	 */
	@Override
	public String getBootImageRegex()
	{
		switch (getProbeType())
		{
		case REDLINK_REGULAR:
			return super.getBootImageRegex();
		case REDLINK_POWER:
			return REDLINK_BOOT_IMAGE_REGEX;
		case CMSIS_DAP_POWER:
			return CMSIS_DAP_BOOT_IMAGE_REGEX;
		default:
			throw new IllegalStateException("Unhandled probe type: " + getProbeType());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.crt.debugcommon.emulator.common.RedlinkData#getBootedVidPid()
	 */
	@Override
	public VidPid[] getBootedVidPid()
	{
		// Both Redlink types keep the parent's booted IDs; only the CMSIS-DAP type substitutes its
		// own single entry.
		switch (getProbeType())
		{
		case REDLINK_POWER:
		case REDLINK_REGULAR:
			return super.getBootedVidPid();
		case CMSIS_DAP_POWER:
			return new VidPid[] { CMSIS_BOOTED_VIDPID };
		default:
			throw new IllegalStateException("Unhandled probe type: " + getProbeType());
		}
	}

	public DfuProbe getProbeType()
	{
		return probeType;
	}

	public void setProbeType(DfuProbe probeType)
	{
		this.probeType = probeType;
	}

	/**
	 * Returns true at the first handler whose requiresBoot is true, and false when there is none
	 * or the array is empty.
	 */
	public static boolean anyBootableProbes()
	{
		IEmuProbeHandler[] handlers = EmulatorsDB.getHandlers();
		for (IEmuProbeHandler handler : handlers)
		{
			if (handler.requiresBoot())
			{
				return true;
			}
		}
		return false;
	}

	public static String bootProbes(final Shell parent, IProgressMonitor monitor)
	{
		String bootImagePathStr = null;
		return new BootProbeUtility().bootProbes(parent, bootImagePathStr, monitor);
	}
}
