package com.aspose.slides.ms.convert;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace output, like the .NET Trace class: each line goes to the java.util.logging logger
 * "com.aspose.slides.trace" at level FINE, so it is recorded only when that logger is configured
 * to take it.
 */
public final class Trace {
    private static final Logger LOGGER = Logger.getLogger("com.aspose.slides.trace");

    private Trace() {
    }

    /**
     * Writes the text of value (an exception is written with its stack trace) as one line.
     */
    public static void writeLine(Object value) {
        if (value instanceof Throwable) {
            LOGGER.log(Level.FINE, value.toString(), (Throwable) value);
        } else {
            LOGGER.log(Level.FINE, value == null ? "" : value.toString());
        }
    }
}
