/*
 * Mutable bag of text and font settings with plain getters and setters; setQuality is the only
 * setter that checks its input. Most style switches start enabled, hidden starts off, the fallback
 * font name is Arial, quality is 95 and the numeric settings start at 0. The five lookup tables
 * are created once and handed out by reference, so every caller fills and reads the same
 * instances.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.runtime.system.ArgumentException;

public class TextStyle {

    /**
     * Both rendering toggles start enabled, so a new style draws stroke and fill until a caller
     * clears them.
     */
    private boolean strokeEnabled = true;
    private boolean fillEnabled = true;

    /**
     * fontSize, fontStyle, charSpacing, alignment and rotation start at Java's default 0 and
     * accept any int.
     */
    private int fontSize;
    private int fontStyle;
    private int charSpacing;
    private boolean kerning = true;

    private int alignment;
    private int rotation;

    /**
     * Every style switch except hidden defaults to true, so a new instance has bold, italic,
     * underline, strikeout, shadow, outline, wrap and justify on until cleared.
     */
    private boolean bold = true;
    private boolean italic = true;
    private boolean underline = true;
    private boolean strikeout = true;
    private boolean shadow = true;
    private boolean outline = true;
    private boolean hidden = false;
    private boolean wrap = true;
    private boolean justify = true;

    /**
     * fontData and fontName start null; defaultFontName is a separate fallback name that callers
     * may replace.
     */
    private byte[] fontData;
    private String fontName;
    private String defaultFontName = "Arial";
    /**
     * The tables have no setters, and each getter returns the same instance, so entries added
     * through one holder of this style are visible to all others.
     */
    private Hashtable glyphMap = new Hashtable();
    private Hashtable widthMap = new Hashtable();
    private Hashtable kerningMap = new Hashtable();
    private Hashtable fontMap = new Hashtable();
    private Hashtable encodingMap = new Hashtable();

    /**
     * Kept within 0 to 100 by setQuality; the initial 95 lies inside that range.
     */
    private int quality = 95;

    public boolean getStrokeEnabled() {
        return strokeEnabled;
    }

    public void setStrokeEnabled(boolean value) {
        strokeEnabled = value;
    }

    public boolean getFillEnabled() {
        return fillEnabled;
    }

    public void setFillEnabled(boolean value) {
        fillEnabled = value;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int value) {
        fontSize = value;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int value) {
        fontStyle = value;
    }

    public int getCharSpacing() {
        return charSpacing;
    }

    public void setCharSpacing(int value) {
        charSpacing = value;
    }

    public boolean getKerning() {
        return kerning;
    }

    public void setKerning(boolean value) {
        kerning = value;
    }

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean value) {
        bold = value;
    }

    public boolean getItalic() {
        return italic;
    }

    public void setItalic(boolean value) {
        italic = value;
    }

    public boolean getUnderline() {
        return underline;
    }

    public void setUnderline(boolean value) {
        underline = value;
    }

    public boolean getStrikeout() {
        return strikeout;
    }

    public void setStrikeout(boolean value) {
        strikeout = value;
    }

    public boolean getShadow() {
        return shadow;
    }

    public void setShadow(boolean value) {
        shadow = value;
    }

    public boolean getOutline() {
        return outline;
    }

    public void setOutline(boolean value) {
        outline = value;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public boolean getWrap() {
        return wrap;
    }

    public void setWrap(boolean value) {
        wrap = value;
    }

    public boolean getJustify() {
        return justify;
    }

    public void setJustify(boolean value) {
        justify = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int value) {
        rotation = value;
    }

    public byte[] getFontData() {
        return fontData;
    }

    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * getFontData.
     */
    public void setFontData(byte[] value) {
        fontData = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public String getDefaultFontName() {
        return defaultFontName;
    }

    public void setDefaultFontName(String value) {
        defaultFontName = value;
    }

    public Hashtable getGlyphMap() {
        return glyphMap;
    }

    public Hashtable getWidthMap() {
        return widthMap;
    }

    public Hashtable getKerningMap() {
        return kerningMap;
    }

    public Hashtable getFontMap() {
        return fontMap;
    }

    public Hashtable getEncodingMap() {
        return encodingMap;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int value) {
        // Values below 0 or above 100 throw ArgumentException naming the parameter and leave the
        // old quality in place; 0 and 100 themselves are accepted.
        if (value < 0 || value > 100)
            throw new ArgumentException("value");
        quality = value;
    }
}
