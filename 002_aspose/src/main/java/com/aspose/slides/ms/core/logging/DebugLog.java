package com.aspose.slides.ms.core.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The sink behind the library's debug output (Debug.write, the console streams, diagnostics of
 * scanners and iterators), in the place of the .NET debugger output: messages go to the
 * java.util.logging logger "com.aspose.slides.debug" at level FINE, so they are recorded only
 * when that logger is configured to take them.
 */
public final class DebugLog {
    private static final Logger LOGGER = Logger.getLogger("com.aspose.slides.debug");

    private DebugLog() {
    }

    /**
     * Turns a format string and its arguments into a message.
     */
    public interface Formatter {
        String format(String format, Object... args);
    }

    /**
     * True when debug messages are recorded (the logger takes FINE messages).
     */
    public static boolean isEnabled() {
        return LOGGER.isLoggable(Level.FINE);
    }

    /**
     * Records a message.
     */
    public static void log(String message) {
        LOGGER.log(Level.FINE, message);
    }

    /**
     * Records the message that formatter makes of format and args; nothing is formatted when
     * logging is off.
     */
    public static void printFormatted(Formatter formatter, String format, Object... args) {
        if (isEnabled()) {
            LOGGER.log(Level.FINE, formatter.format(format, args));
        }
    }

    /**
     * Records a message with an exception, whose stack trace the log handler can print.
     */
    public static void printException(String message, Throwable exception) {
        LOGGER.log(Level.FINE, message, exception);
    }
}
