package com.aspose.slides;

/**
 * Kind of a slide background, as the byte codes of the background's type: 1 marks a background
 * with its own fill and effects (0 is a theme style reference, -1 not defined).
 */
final class BackgroundType {
    public static final byte OwnBackground = 1;

    private BackgroundType() {
    }
}
