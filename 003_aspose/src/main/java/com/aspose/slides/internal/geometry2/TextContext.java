/*
 * Holds a text run's format on top of the PathContext it extends. Each setter stores its argument
 * as given, with no checks or copying, and only the line format can be read back.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IFontData;
import com.aspose.slides.presetgeometry.BaseElement;
import com.aspose.slides.presetgeometry.PathContext;

/**
 * The full format of a text run handed to the preset-geometry text model: the size the layout
 * reads (the width of PathContext, in hundredths of a point) plus the run's fonts, flags, fill
 * and outline.
 */
public final class TextContext extends PathContext {
    private String alternativeLanguageId;
    private boolean bold;
    /**
     * The byte codes capType, strikethroughType and underline are kept as raw values; no range is
     * checked here.
     */
    private byte capType;
    private IFontData complexScriptFont;
    private IFontData eastAsianFont;
    /**
     * fill and lineFill keep the given element itself, so later changes to that element show here.
     */
    private BaseElement fill;
    private boolean italic;
    private boolean kumimoji;
    /**
     * Language ids are stored as passed, null included.
     */
    private String languageId;
    private IFontData latinFont;
    private BaseElement lineFill;
    /**
     * Null until setLineFormat is called; getLineFormat returns this same object, so edits through
     * it change this run's outline.
     */
    private LineFormatData lineFormat;
    private boolean normaliseHeight;
    private byte strikethroughType;
    private IFontData symbolFont;
    private byte underline;

    public void setAlternativeLanguageId(String value) {
        this.alternativeLanguageId = value;
    }

    public void setBold(boolean value) {
        this.bold = value;
    }

    public void setCapType(byte value) {
        this.capType = value;
    }

    public void setComplexScriptFont(IFontData value) {
        this.complexScriptFont = value;
    }

    public void setEastAsianFont(IFontData value) {
        this.eastAsianFont = value;
    }

    public void setFill(BaseElement value) {
        this.fill = value;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    public void setKumimoji(boolean value) {
        this.kumimoji = value;
    }

    public void setLanguageId(String value) {
        this.languageId = value;
    }

    public void setLatinFont(IFontData value) {
        this.latinFont = value;
    }

    public void setLineFill(BaseElement value) {
        this.lineFill = value;
    }

    public LineFormatData getLineFormat() {
        return lineFormat;
    }

    public void setLineFormat(LineFormatData value) {
        this.lineFormat = value;
    }

    public void setNormaliseHeight(boolean value) {
        this.normaliseHeight = value;
    }

    public void setStrikethroughType(byte value) {
        this.strikethroughType = value;
    }

    public void setSymbolFont(IFontData value) {
        this.symbolFont = value;
    }

    public void setUnderline(byte value) {
        this.underline = value;
    }
}
