/*
 * Gives fixed default values for named user-interface element colors through static getters. Each
 * getter builds a CaseOption with CaseOption.fromArgb from a packed ARGB integer written in the
 * code. Nothing is read from the operating system or cached, so the results never follow a desktop
 * theme.
 */
package com.aspose.slides.internal.systemcolors;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The runtime's system colors (user-interface element colors) with their default values. Each getter
 * gives a new color value, so callers may keep or change it.
 */
public final class SystemColors {

    /**
     * Private so the class only serves as a holder of static getters and cannot be created from
     * outside.
     */
    private SystemColors() {
    }

    public static CaseOption getActiveBorder() {
        return CaseOption.fromArgb(0xFFB4B4B4);
    }

    public static CaseOption getActiveCaption() {
        return CaseOption.fromArgb(0xFF99B4D1);
    }

    public static CaseOption getActiveCaptionText() {
        // The constant 0xFF000000 is repeated as a separate literal in getControlText, getDesktop,
        // getInactiveCaptionText, getInfoText, getMenuText and getWindowText, so changing one
        // getter leaves the others unchanged.
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getAppWorkspace() {
        return CaseOption.fromArgb(0xFFABABAB);
    }

    public static CaseOption getControl() {
        return CaseOption.fromArgb(0xFFF0F0F0);
    }

    public static CaseOption getControlDark() {
        return CaseOption.fromArgb(0xFFA0A0A0);
    }

    public static CaseOption getControlLight() {
        return CaseOption.fromArgb(0xFFE3E3E3);
    }

    public static CaseOption getControlText() {
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getDesktop() {
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getGrayText() {
        return CaseOption.fromArgb(0xFF6D6D6D);
    }

    public static CaseOption getHighlight() {
        return CaseOption.fromArgb(0xFF0078D7);
    }

    public static CaseOption getHighlightText() {
        return CaseOption.fromArgb(0xFFFFFFFF);
    }

    public static CaseOption getHotTrack() {
        return CaseOption.fromArgb(0xFF0066CC);
    }

    public static CaseOption getInactiveBorder() {
        return CaseOption.fromArgb(0xFFF4F7FC);
    }

    public static CaseOption getInactiveCaption() {
        return CaseOption.fromArgb(0xFFBFCDDB);
    }

    public static CaseOption getInactiveCaptionText() {
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getInfo() {
        return CaseOption.fromArgb(0xFFFFFFE1);
    }

    public static CaseOption getInfoText() {
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getMenu() {
        // Uses the same constant as getControl, written as its own literal, so editing either one
        // does not change the other.
        return CaseOption.fromArgb(0xFFF0F0F0);
    }

    public static CaseOption getMenuText() {
        return CaseOption.fromArgb(0xFF000000);
    }

    public static CaseOption getScrollBar() {
        return CaseOption.fromArgb(0xFFC8C8C8);
    }

    public static CaseOption getWindow() {
        // Shares its constant with getHighlightText, written as its own literal, so the two can
        // drift apart if only one is edited.
        return CaseOption.fromArgb(0xFFFFFFFF);
    }

    public static CaseOption getWindowFrame() {
        return CaseOption.fromArgb(0xFF646464);
    }

    public static CaseOption getWindowText() {
        return CaseOption.fromArgb(0xFF000000);
    }
}
