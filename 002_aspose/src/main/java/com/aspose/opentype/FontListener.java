package com.aspose.opentype;

/**
 * A log of font processing: whether warnings and information are wanted, and the writing of each.
 */
interface FontListener {
    boolean isWarnEnabled();
    boolean isInfoEnabled();
    void writeLine(String value);
    void writeMessage(String data);
}
