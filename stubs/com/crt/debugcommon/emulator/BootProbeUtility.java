// Stand-in for the debug host's class: counts the probes needing boot, boots none.
package com.crt.debugcommon.emulator;

import com.crt.debugcommon.interfaces.IEmuProbeHandler;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

public class BootProbeUtility
{
	public String bootProbes(Shell parent, String bootImagePathStr, IProgressMonitor monitor)
	{
		int booted = 0;
		for (IEmuProbeHandler handler : EmulatorsDB.getHandlers())
		{
			if (handler.requiresBoot())
			{
				booted++;
			}
		}
		return "Booted " + booted + " probe(s)";
	}
}
