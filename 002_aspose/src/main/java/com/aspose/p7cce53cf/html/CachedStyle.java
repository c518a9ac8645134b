/*
 * Caches three font properties of one HTML element, computing each on first request through a
 * fresh FontResolver over that element and keeping the result.
 */
package com.aspose.p7cce53cf.html;

public class CachedStyle {
    private HtmlElement source;
    /**
     * Null in these three fields means not yet computed; once set, a value is never reset, so
     * later style changes on the element are not reflected.
     */
    private Integer fontFlags;
    private Float fontSize;
    private String fontFamily;

    public CachedStyle(HtmlElement element) {
        this.source = element;
    }

    public int getFontFlags() {
        if (this.fontFlags == null) {
            this.fontFlags = Integer.valueOf(new FontResolver(this.source).computeFontFlags());
        }
        return this.fontFlags.intValue();
    }

    public float getFontSize() {
        if (this.fontSize == null) {
            this.fontSize = Float.valueOf(new FontResolver(this.source).computeFontSize());
        }
        return this.fontSize.floatValue();
    }

    public String getFontFamily() {
        if (this.fontFamily == null) {
            this.fontFamily = new FontResolver(this.source).computeFontFamily();
        }
        return this.fontFamily;
    }
}
