package com.aspose.slides.ms.convert.drawing;

/**
 * The system colours that the CSS system colour names stand for, as the runtime's SystemColors
 * gives them: each is the known colour of that number (see NamedColor), with the platform's
 * current value. A new value each call.
 */
final class SystemColorPalette {
    private SystemColorPalette() {
    }

    /** Control, the face of three-dimensional elements. */
    static ColorValue buttonFace() {
        return KnownColors.fromArgb(5);
    }

    /** ControlLightLight, the highlight of three-dimensional elements. */
    static ColorValue buttonHighlight() {
        return KnownColors.fromArgb(9);
    }

    /** ControlDark, the shadow of three-dimensional elements. */
    static ColorValue buttonShadow() {
        return KnownColors.fromArgb(6);
    }

    /** ActiveCaptionText, the text of the active window's title bar. */
    static ColorValue captionText() {
        return KnownColors.fromArgb(3);
    }

    /** ControlDarkDark, the dark shadow of three-dimensional elements. */
    static ColorValue threedDarkShadow() {
        return KnownColors.fromArgb(7);
    }

    /** ControlLight, the light colour of three-dimensional elements. */
    static ColorValue threedHighlight() {
        return KnownColors.fromArgb(8);
    }

    /** Desktop, the desktop background. */
    static ColorValue background() {
        return KnownColors.fromArgb(11);
    }

    /** ControlText, the text on three-dimensional elements. */
    static ColorValue buttonText() {
        return KnownColors.fromArgb(10);
    }

    /** Info, the background of tool tips. */
    static ColorValue infoBackground() {
        return KnownColors.fromArgb(19);
    }
}
