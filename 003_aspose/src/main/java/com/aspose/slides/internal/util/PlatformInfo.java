package com.aspose.slides.internal.util;

/**
 * The operating system the program runs on under the name the font and path code uses: every
 * member of {@link Platform} (0 Windows, 1 Unix, 2 macOS, 3 other), with the code under one more
 * name.
 */
public class PlatformInfo extends Platform
{
    /** Whether the program runs on Linux or another Unix system (not macOS). */
    public static final boolean IS_UNIX = getPlatformId() == 1;

    /** Whether the program runs on macOS. */
    public static final boolean IS_MACOS = getPlatformId() == 2;

    protected PlatformInfo()
    {
    }

    /** The platform code: 0 Windows, 1 Unix (Linux, BSD ...), 2 macOS, 3 unknown. */
    public static int getMode()
    {
        return getPlatformId();
    }
}
