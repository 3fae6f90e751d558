// Stand-in for the debug host's interface.
package com.crt.debugcommon.interfaces;

public interface IEmuProbeHandler
{
	boolean requiresBoot();
}
