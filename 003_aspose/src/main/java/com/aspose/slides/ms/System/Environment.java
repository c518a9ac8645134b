package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.io.File;
import java.util.Locale;

/**
 * Facts about the machine and process the program runs in, as the runtime's Environment: the
 * line separator, environment variables and the user's special folders.
 */
public final class Environment
{
    /** SpecialFolder.Personal (also MyDocuments): the user's documents folder. */
    public static final int PERSONAL = 5;
    /** SpecialFolder.UserProfile: the user's home folder. */
    public static final int USER_PROFILE = 40;

    private Environment()
    {
    }

    /**
     * The line separator of this platform: "\r\n" on Windows, "\n" elsewhere.
     */
    public static String getNewLine()
    {
        return System.lineSeparator();
    }

    /**
     * The value of an environment variable of the process, or null when it is not set.
     */
    public static String getEnvironmentVariable(String variable)
    {
        if (variable == null)
        {
            throw new ArgumentNullException("variable");
        }
        return System.getenv(variable);
    }

    /**
     * The path of a special folder given by its SpecialFolder value. As on the runtime, the
     * documents folder is the home folder outside Windows, and a folder this platform does not
     * have gives "".
     */
    public static String getFolderPath(int folder)
    {
        String home = System.getProperty("user.home", "");
        switch (folder)
        {
            case PERSONAL:
                if (isWindows())
                {
                    File documents = new File(home, "Documents");
                    return documents.isDirectory() ? documents.getPath() : "";
                }
                return home;
            case USER_PROFILE:
                return home;
            default:
                return "";
        }
    }

    private static boolean isWindows()
    {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }
}
