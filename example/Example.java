/*
 * Drives PowerRedlinkData from the command line: pick a probe type, test an image name against its
 * boot pattern, then build one handler per remaining flag and boot.
 */
import com.crt.debugcommon.emulator.EmulatorsDB;
import com.crt.debugcommon.interfaces.IEmuProbeHandler;
import com.ralvelor.dfu.PowerRedlinkData;
import java.util.Arrays;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The debug host's part: PROBE_TYPE IMAGE_NAME [NEEDS_BOOT...]
 */
public class Example
{
	public static void main(String[] args)
	{
		// valueOf throws IllegalArgumentException for any name that is not a DfuProbe constant;
		// the instance is not kept, so the next line reads the last built one.
		new PowerRedlinkData().setProbeType(PowerRedlinkData.DfuProbe.valueOf(args[0]));
		PowerRedlinkData data = PowerRedlinkData.getLastInstance();
		String regex = data.getBootImageRegex();
		System.out.println(args[1].matches(regex) ? "Version " + args[1].replaceAll(regex, "$1") : "Not this type's image");
		System.out.println("IDs " + Arrays.toString(data.getBootedVidPid()));
		IEmuProbeHandler[] handlers = new IEmuProbeHandler[args.length - 2];
		for (int i = 0; i < handlers.length; i++)
		{
			// parseBoolean gives true only for "true" in any letter case; all other text counts as
			// false.
			boolean needsBoot = Boolean.parseBoolean(args[i + 2]);
			// needsBoot is a fresh local on each pass, so each lambda keeps its own flag.
			handlers[i] = () -> needsBoot;
		}
		EmulatorsDB.setHandlers(handlers);
		System.out.println("Needs boot: " + PowerRedlinkData.anyBootableProbes());
		System.out.println(PowerRedlinkData.bootProbes(null, new NullProgressMonitor()));
	}
}
