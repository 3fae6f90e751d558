// Stand-in for the debug host's class.
package com.crt.debugcommon.emulator.common;

import com.crt.debugcommon.emulator.common.vidpid.VidPid;

/**
 * Both getters return fixed, hard-coded values.
 */
public class RedlinkData
{
	public String getBootImageRegex()
	{
		return "(?i)LPC43.._Redlink_V([0-9]_[0-9]+).bin.hdr";
	}

	public VidPid[] getBootedVidPid()
	{
		return new VidPid[] { new VidPid(0x1fc9, 0x9) };
	}
}
