/*
 * Font listener that reports both warning and info levels as enabled and writes every message,
 * through either method, as one line to the console output.
 */
package com.aspose.opentype;

class ConsoleFontListener implements FontListener {
    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void writeLine(String value) {
        com.aspose.slides.ms.convert.Console.getOut().writeLine(value);
    }

    @Override
    public void writeMessage(String data) {
        com.aspose.slides.ms.convert.Console.getOut().writeLine(data);
    }
}
