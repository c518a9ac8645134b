package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.ms.diagnostics.Debug;

/**
 * Debug checks and messages under the names some callers use, like the runtime's Debug class:
 * a failed check throws AssertionError, messages go to the debug log. Everything else is
 * {@link Debug}'s.
 */
public class Diagnostics extends Debug {

    protected Diagnostics() {
    }

    /** Debug.Assert: throws AssertionError when the condition is false. */
    public static void assertTrue(boolean condition) {
        check(condition);
    }

    public static void assertCondition(boolean condition) {
        check(condition);
    }

    /** Debug.Fail: throws AssertionError with the message. */
    public static void fail(String message) {
        failWithMessage(message);
    }

    /** Writes the message to the debug log. */
    public static void log(String message) {
        writeLine(message);
    }

    public static void report(String message) {
        writeLine(message);
    }

    /** Writes the message to the debug log as a warning. */
    public static void warn(String message) {
        writeLine("Warning: " + message);
    }

    /** Writes the composite-formatted message ("{0}", "{1}") to the debug log. */
    public static void trace(String format, Object... args) {
        writeFormatted(format, args);
    }
}
