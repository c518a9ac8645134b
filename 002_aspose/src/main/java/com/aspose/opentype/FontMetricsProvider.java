/*
 * Answers metric queries for a FontFace from its font dictionaries: bounding box, font matrix,
 * per-glyph matrix and em size. getGlyphWidth falls back to building the glyph through the face
 * when the base class reports zero. The em size is computed from the font matrix once and then
 * cached.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.lang.TypeConverter;

public class FontMetricsProvider extends FontMetrics
{
    private FontFace fontFace;
    private long cachedScale;
    private Object scaleLock = new Object();

    FontMetricsProvider(FontFace fontFace)
    {
        this.fontFace = fontFace;
    }

    @Override
    public double getMinX()
    {
        return getBoundingBox().minX;
    }

    @Override
    public double getMaxX()
    {
        return getBoundingBox().maxX;
    }

    /**
     * Needs the face's default dictionary to be set. getMinX and getMaxX read from this same box.
     */
    @Override
    public BoundingBox getBoundingBox()
    {
        return fontFace.getDefaultFontDict().getDefaults().fontBoundingBox;
    }

    @Override
    public TransformMatrix getFontMatrix()
    {
        if (fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride != null)
        {
            return fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride;
        }
        return (FontDefaults.defaultFontMatrix);
    }

    /**
     * Chooses the glyph's dictionary the same way FontFace.buildGlyph does. If that is the default
     * dictionary, or it has no matrix of its own, the default's override or the shared 0.001
     * matrix applies. Otherwise the glyph dictionary's own matrix is used, multiplied by the
     * default's override when one exists.
     */
    public TransformMatrix getGlyphMatrix(ValueBase id)
    {
        int glyphIndex;
        if (id instanceof IntValue)
            glyphIndex = ((IntValue)id).getValue();
        else
            glyphIndex = fontFace.lookupGlyphIndex(((GlyphName)id).getName());
        FontDict fontDict = fontFace.getDefaultFontDict();
        if (fontFace.getFontDicts() != null && ArrayBase.wrap(fontFace.getFontDicts()).getLength() != 0)
        {
            byte subIndex = fontFace.getCffTable().getFdSelect().lookup(glyphIndex);
            if ((subIndex & (0xFF)) < ArrayBase.wrap(fontFace.getFontDicts()).getLength())
                fontDict = fontFace.getFontDicts()[(subIndex & (0xFF))];
        }
        if (fontDict == fontFace.getDefaultFontDict() || fontDict.getDefaults().fontMatrixOverride == null)
        {
            if (fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride != null)
            {
                return fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride;
            }
            else
            {
                return (FontDefaults.defaultFontMatrix);
            }
        }
        else
        {
            if (fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride != null)
            {
                return fontDict.getDefaults().fontMatrixOverride.multiply(fontFace.getDefaultFontDict().getDefaults().fontMatrixOverride);
            }
            else
            {
                return fontDict.getDefaults().fontMatrixOverride;
            }
        }
    }

    @Override
    public long getEmSize()
    {
        // Caching is double-checked, with 0 meaning "not yet computed". The shared matrix gives 1
        // / 0.001 = 1000. A matrix A above 1, such as 2, truncates to 0, so it is recomputed on
        // every call.
        if (cachedScale == 0)
        {
            synchronized (scaleLock)
            {
                if (cachedScale == 0)
                {
                    cachedScale = (long)(1 / getFontMatrix().getA());
                }
            }
        }
        return cachedScale;
    }

    @Override
    public double getGlyphWidth(ValueBase id)
    {
        // The base-class width is tried first. Only a zero width triggers building the glyph and
        // using its X offset, and a null glyph leaves 0.
        double width = super.getGlyphWidth(id);
        if (width == 0.0f)
        {
            GlyphLayout g = fontFace.findGlyph(id);
            if (g != null)
            {
                return g.getOffsetX();
            }
        }
        return width;
    }

    @Override
    int getGlyphHash(ValueBase key)
    {
        IntValue intId;
        // Integer keys hash by their int value, so equal glyph indexes share a hash. Other keys
        // use their own hashCode.
        if (((intId = TypeConverter.tryCast(key, IntValue.class)) != null))
            return Int32Converter.getHashCode(intId.getValue());
        return key.hashCode();
    }
}
