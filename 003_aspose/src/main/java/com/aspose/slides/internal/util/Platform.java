package com.aspose.slides.internal.util;

import java.util.Locale;

/**
 * The operating system the program runs on, as a platform code: 0 Windows, 1 Linux and other
 * Unix systems, 2 macOS, 3 anything else. Read once from the "os.name" system property.
 */
public class Platform
{
    private static final int PLATFORM_ID = detectPlatformId(System.getProperty("os.name", ""));

    protected Platform()
    {
    }

    /**
     * Gets the platform code of the running operating system: 0 Windows, 1 Unix (Linux, BSD,
     * Solaris, AIX ...), 2 macOS, 3 unknown.
     */
    public static int getPlatformId()
    {
        return PLATFORM_ID;
    }

    private static int detectPlatformId(String osName)
    {
        String name = osName.toLowerCase(Locale.ROOT);
        if (name.startsWith("windows"))
        {
            return 0;
        }
        if (name.startsWith("mac") || name.startsWith("darwin"))
        {
            return 2;
        }
        if (name.contains("linux") || name.contains("nix") || name.contains("nux") || name.contains("bsd")
                || name.contains("sunos") || name.contains("solaris") || name.contains("aix")
                || name.contains("hp-ux"))
        {
            return 1;
        }
        return 3;
    }
}
