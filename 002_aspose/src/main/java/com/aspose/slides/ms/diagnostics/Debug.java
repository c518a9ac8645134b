/*
 * Static helpers for checks, failures and debug output. The check methods and the fail variants
 * that take a message throw AssertionError, with message and detail joined by one space, while
 * fail, unreachable, notImplemented and notSupported throw UnsupportedOperation. Every
 * text-writing method ends in write, which passes the string to DebugLog.log. The If variants test
 * their flag before doing anything, and exceptions go through writeExceptionAt at the shared
 * static level.
 */
package com.aspose.slides.ms.diagnostics;

import com.aspose.slides.ms.core.logging.DebugLog;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class Debug {
  private static boolean enabled = true;
  private static int indentLevel = 0;
  private static int assertLevel = 0;

  /**
   * Trace level shared by every writeException call; it starts at Full, so exceptions are printed
   * through DebugLog.printException with the exception itself.
   */
  private static TraceLevel level = TraceLevel.Full;

  public static void check(boolean condition) {
    if (!condition) {
      throw new AssertionError();
    }
  }

  public static void checkWithMessage(boolean condition, String message) {
    if (!condition) {
      throw new AssertionError(message);
    }
  }

  public static void checkWithDetail(boolean condition, String message, String detailMessage) {
    if (!condition) {
      throw new AssertionError(message + " " + detailMessage);
    }
  }

  public static void fail() {
    throw new UnsupportedOperation();
  }

  public static void failWithMessage(String message) {
    throw new AssertionError(message);
  }

  public static void failWithDetail(String message, String detailMessage) {
    throw new AssertionError(message + " " + detailMessage);
  }

  public static void unreachable() {
    throw new UnsupportedOperation();
  }

  public static void notImplemented() {
    throw new UnsupportedOperation();
  }

  public static void notSupported() {
    throw new UnsupportedOperation();
  }

  /**
   * toString is called directly, so a null value throws NullPointerException before anything is
   * written.
   */
  public static void writeValue(Object value) {
    write(value.toString());
  }

  public static void writeMessage(String message) {
    write(message);
  }

  /**
   * The label comes first: label "Count" and value 3 give "Count: 3".
   */
  public static void writeLabeled(Object value, String label) {
    write(StringHelper.format("{0}: {1}", label, value.toString()));
  }

  public static void writeLabeledMessage(String message, String label) {
    write(StringHelper.format("{0}: {1}", label, message));
  }

  public static void writeValueIf(boolean condition, Object value) {
    if (condition) {
      writeValue(value);
    }
  }

  public static void writeMessageIf(boolean condition, String message) {
    if (condition) {
      writeMessage(message);
    }
  }

  public static void writeLabeledIf(boolean condition, Object value, String label) {
    if (condition) {
      writeLabeled(value, label);
    }
  }

  public static void writeLabeledMessageIf(boolean condition, String message, String label) {
    if (condition) {
      writeLabeledMessage(message, label);
    }
  }

  /**
   * Element 0 of the new stack trace is this method, so element 1 is the method that called it,
   * and that method's class name is returned.
   */
  public static String callerClassName() {
    return new Throwable().getStackTrace()[1].getClassName();
  }

  public static void write(String value) {
    DebugLog.log(value);
  }

  /**
   * Formatting goes through the formatter below, which DebugLog receives together with the pattern
   * and the arguments.
   */
  public static void writeFormatted(String format, Object... args) {
    DebugLog.printFormatted(formatter, format, args);
  }

  /**
   * Same as write; no line break is added here.
   */
  public static void writeLine(String value) {
    write(value);
  }

  /**
   * A Throwable is routed to writeException and so follows the current trace level; anything else
   * is written through toString, which throws on null.
   */
  public static void writeValueOrException(Object value) {
      if (value instanceof Throwable) {
          writeException((Throwable)value);
        return;
      }
      write(value.toString());
  }

  /**
   * The label with its colon and the value are written by two separate calls, so they reach
   * DebugLog.log as two messages.
   */
  public static void writeLabeledException(Object value, String label) {
    writeMessage(label + ": ");
    writeValueOrException(value);
  }

  public static void writeLabeledLine(String message, String label) {
    writeMessage(label + ": ");
    writeLine(message);
  }

  public static void writeValueOrExceptionIf(boolean condition, Object value) {
    if (condition) {
      writeValueOrException(value);
    }
  }

  public static void writeLineIf(boolean condition, String value) {
    if (condition) {
      writeLine(value);
    }
  }

  public static void writeLabeledExceptionIf(boolean condition, Object value,
                                             String label) {
    if (condition) {
      writeLabeledException(value, label);
    }
  }

  public static void writeLabeledLineIf(boolean condition, String message,
                                        String label) {
    if (condition) {
      writeLabeledLine(message, label);
    }
  }

  /**
   * Message logs only exception.toString, Full hands both the text and the exception to
   * DebugLog.printException, and None writes nothing.
   */
  public static void writeExceptionAt(Throwable exception, TraceLevel traceLevel) {
    switch (traceLevel) {
      case Message:
        write(exception.toString());
        break;
      case Full:
        DebugLog.printException(exception.toString(), exception);
        break;
      default:
        break;
    }
  }

  public static void writeException(Throwable exception) {
    writeExceptionAt(exception, level);
  }

  public static boolean isEnabled() {
    return enabled;
  }

  public static void setEnabled(boolean enabled) {
    Debug.enabled = enabled;
  }

  public static int getIndentLevel() {
    return indentLevel;
  }

  public static void setIndentLevel(int indentLevel) {
    Debug.indentLevel = indentLevel;
  }

  public static int getAssertLevel() {
    return assertLevel;
  }

  public static void setAssertLevel(int assertLevel) {
    Debug.assertLevel = assertLevel;
  }

    private final static DebugLog.Formatter formatter = new DebugLog.Formatter() {
        @Override
        public String format(String format, Object... args) {
            // With no arguments the format is returned as is, so a plain message that contains
            // braces is not run through StringHelper.format.
            if (args.length == 0) return format;
            else return StringHelper.format(format, args);
        }
    };

  public enum TraceLevel {
    None,
    Message,
    Full;

      /**
       * Returns a clone of values(), so changes to the returned array never reach other callers.
       */
      public static TraceLevel[] copyValues() {
          return values().clone();
      }

      /**
       * Enum.valueOf needs the exact constant name, such as "Full"; any other name throws
       * IllegalArgumentException.
       */
      public static TraceLevel fromName(String name) {
          return Enum.valueOf(TraceLevel.class, name);
      }
  }
}
