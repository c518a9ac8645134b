package com.aspose.slides.drawing.util;

/**
 * The operating system the program runs on, as the font lookup asks for it: 0 Windows, 1 Linux
 * and other Unix systems, 2 macOS, 3 anything else; and the Windows font folder.
 */
public class Platform extends com.aspose.slides.internal.util.Platform
{
	private Platform()
	{
	}

	/**
	 * Gets the platform code of the running operating system, as {@link #getPlatformId()}.
	 */
	public static int getOperatingSystem()
	{
		return getPlatformId();
	}

	/**
	 * Gets the Windows font folder: "Fonts" under the Windows folder (WINDIR, else SystemRoot,
	 * else C:\Windows).
	 */
	public static String getFontsFolder()
	{
		String windows = System.getenv("WINDIR");
		if (windows == null || windows.length() == 0)
		{
			windows = System.getenv("SystemRoot");
		}
		if (windows == null || windows.length() == 0)
		{
			windows = "C:\\Windows";
		}
		return windows.endsWith("\\") ? windows + "Fonts" : windows + "\\Fonts";
	}
}
