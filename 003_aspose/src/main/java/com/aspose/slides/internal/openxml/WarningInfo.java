package com.aspose.slides.internal.openxml;

/**
 * A warning with a given description and warning type, as raised while a document is read or
 * written.
 */
public class WarningInfo extends AbstractWarning {
    private final int warningType;

    public WarningInfo(String text, int warningType) {
        super(text);
        this.warningType = warningType;
    }

    @Override
    public int getWarningType() {
        return warningType;
    }
}
