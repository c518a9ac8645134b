/*
 * Log sink with info, debug, warning and error calls; warnings and errors take exceptions.
 */
package com.aspose.opentype;

interface EventListenerElement {
    void info(String message);
    void warn(String message, RuntimeException ex);
    void error(RuntimeException ex);
    void debug(String message);
}
