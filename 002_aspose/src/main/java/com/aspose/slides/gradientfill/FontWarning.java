package com.aspose.slides.gradientfill;

/**
 * A warning about fonts (a font substituted or missing) passed to the warning callback; the
 * warning type is given by the sender.
 */
public class FontWarning extends WarningInfoBase {
    private final int warningType;

    public FontWarning(String description, int warningType) {
        super(description);
        this.warningType = warningType;
    }

    @Override
    public int getWarningType() {
        return warningType;
    }
}
