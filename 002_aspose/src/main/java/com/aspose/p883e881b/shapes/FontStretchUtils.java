/*
 * Maps font-stretch keyword strings to a width offset proportional to font size. Also holds small
 * mutable data classes for a path style, a frame reference and a rectangle.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.ms.lang.StringLookup;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.drawing.elements.Frame;

class FontStretchUtils {
    /**
     * Draws on a throwaway 10 by 10 bitmap only to read its horizontal DPI, returns pt times that
     * DPI over 2.54, and disposes the graphics in finally.
     */
    private static float screenScale(float pt) {
        Graphics ctx = Graphics.fromImage(new Bitmap(10, 10));
        try {
            return pt * ctx.getDpiX() / 2.54f;
        } finally {
            if (ctx != null) ctx.dispose();
        }
    }

    /**
     * Order matters here, since the switch cases in stretchOffset match these positions.
     */
    private static final StringLookup STRETCH_NAMES = new StringLookup("normal", "narrower", "semi-condensed",
            "condensed", "ultra-condensed", "extra-condensed", "wider", "semi-expanded", "expanded",
            "extra-expanded", "ultra-expanded");

    /**
     * Condensed keywords give a negative offset and expanded ones a positive offset, up to 0.4 of
     * fontsize. Example: fontsize 20 gives -4 for "condensed" and 8 for "ultra-expanded". "normal"
     * and any index outside 0 to 10 give 0, and "ultra-condensed" and "extra-condensed" share
     * -0.3.
     */
    public static float stretchOffset(String style, float fontsize) {
        float delta = 0f;
        switch (STRETCH_NAMES.indexOf(style)) {
            case 0:
                delta = 0;
                break;
            case 1:
                delta = fontsize * 0.05f * -1.0f;
                break;
            case 2:
                delta = fontsize * 0.1f * -1.0f;
                break;
            case 3:
                delta = fontsize * 0.2f * -1.0f;
                break;
            case 4:
                delta = fontsize * 0.3f * -1.0f;
                break;
            case 5:
                delta = fontsize * 0.3f * -1.0f;
                break;
            case 6:
                delta = fontsize * 0.05f;
                break;
            case 7:
                delta = fontsize * 0.1f;
                break;
            case 8:
                delta = fontsize * 0.2f;
                break;
            case 9:
                delta = fontsize * 0.3f;
                break;
            case 10:
                delta = fontsize * 0.4f;
                break;
            default:
                delta = 0;
                break;
        }
        return delta;
    }

    /**
     * Starts unclipped, open and not reversed; dashes stays null until it is assigned.
     */
    public static class PathStyle {
        public float x, y;
        public float width, height;
        public boolean clipped = false;
        public float[] dashes;
        public boolean closed = false;
        public boolean reversed = false;

        public PathStyle(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public static class FontRef {
        public Frame font;
    }

    public static class Rect {

        public float x = 0, y = 0;
        public float width = 0, height = 0;

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
