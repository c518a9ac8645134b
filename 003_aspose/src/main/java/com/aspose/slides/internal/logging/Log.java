package com.aspose.slides.internal.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's log of problems it recovered from (skipped records, unparsable values...):
 * messages go to the java.util.logging logger of this class's package, warnings at WARNING,
 * errors at SEVERE and plain messages at INFO.
 */
public class Log {

    private static final Logger LOGGER = Logger.getLogger(Log.class.getPackage().getName());

    protected Log() {
    }

    /** Logs a warning. */
    public static void warning(String message) {
        LOGGER.log(Level.WARNING, message);
    }

    /** Logs an error. */
    public static void error(String message) {
        LOGGER.log(Level.SEVERE, message);
    }

    /** Logs a message. */
    public static void write(String message) {
        LOGGER.log(Level.INFO, message);
    }
}
