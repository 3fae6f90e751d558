// Stand-in for the debug host's class.
package com.crt.debugcommon.emulator.common.vidpid;

public record VidPid(int vid, int pid)
{
	@Override
	public String toString()
	{
		return String.format("%#x:%#x", vid, pid);
	}
}
