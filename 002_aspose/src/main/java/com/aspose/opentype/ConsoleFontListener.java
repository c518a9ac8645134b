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
        com.aspose.slides.ms.pbdb106a0.ak.getOut().if__10(value);
    }

    @Override
    public void writeMessage(String data) {
        com.aspose.slides.ms.pbdb106a0.ak.getOut().if__10(data);
    }
}
