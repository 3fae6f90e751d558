// Stand-in for the debug host's class; the host sets the handlers.
package com.crt.debugcommon.emulator;

import com.crt.debugcommon.interfaces.IEmuProbeHandler;

public class EmulatorsDB
{
	private static IEmuProbeHandler[] handlers = {};

	public static IEmuProbeHandler[] getHandlers()
	{
		return handlers;
	}

	public static void setHandlers(IEmuProbeHandler... probes)
	{
		handlers = probes;
	}
}
