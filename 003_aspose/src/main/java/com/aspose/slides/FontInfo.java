/*
 * Holds one resolved font request, with the requested family, style flags, weight, size, ratio and
 * embolden flag, plus the TextMeasurer and LongOption face found for it. Equality compares only
 * these request fields, not the measurer, face or derived values, and canRender tests whether a
 * character can be drawn through the font's private-use glyph ranges.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.ms.System.StringExtensions;

class FontInfo
{   
    private final LongOption face;
    private final TextMeasurer source;
    private final boolean hasFace;
    private final float ratio;
    private byte style = 1;

    private final int weight;
    public final String name;
    private final int size;
    private final boolean embolden;
    private float effectiveSize = Float.NaN;
    private final boolean preferFace;

    public final boolean matches(final FontInfo rhs)
    {
        return sameKey(rhs, name, style, weight, size, ratio, embolden);
    }

    @Override
    public boolean equals(Object obj)
    {
        return matches(ValueConverter.castTo(obj, FontInfo.class));
    }

    public static boolean sameKey(final FontInfo rhs, final String familyName, byte flags, int weight, final int size, float ratio, boolean embolden)
    {
        // Family names match ignoring case and ratios through ValueHelper.floatsEqual; the other
        // fields must be exactly equal, and a null rhs gives false.
        return (((rhs != null) && (StringExtensions.equalsIgnoreCase(rhs.name, familyName))) && (rhs.style == flags))
          && (rhs.weight == weight)
          && (rhs.size == size)
          && (rhs.embolden == embolden)
          && ValueHelper.floatsEqual(rhs.ratio, ratio);
    }

    @Override
    public int hashCode()
    {
        // A fixed hash keeps equal objects hashing alike whatever matches compares; every FontInfo
        // lands in the same bucket.
        return 23454;
    }

    public final LongOption getFace()
    {
        return face;
    }

    public final TextMeasurer getSource()
    {
        return source;
    }
  
    public final int getSize()
    {
        // The font style, which computeGlyphWidth gives to the family metrics: the face's style
        // when a face is present, else the requested style that FontNameMatcher passes as size.
        return hasFace ? (face.getStyle()) : size;
    }

    public final boolean hasFace()
    {
        return hasFace;
    }

    public final float getEffectiveSize()
    {
        return effectiveSize;
    }

    public final boolean isPreferFace()
    {
        return preferFace;
    }

    /**
     * True when the font is drawn bold by thickening its glyphs (embolden), because no bold face
     * was found; a real bold face gives false.
     */
    public final boolean isBold()
    {
        return embolden;
    }

    public final float getRatio()
    {
        return ratio;
    }

    public final byte getStyle()
    {
        return style;
    }
    
    final boolean canRender(char ch)
    {
        if (!source.getFont().supportsCodePoints()) return false;

        // The character is encoded with this font's style, and every resulting byte must have a
        // glyph.
        byte[] bs = CharsetEncoder.encodeChar(ch, style);

        CharMap glyphMap = source.getFont().getCharacterMap();
        CharMapEntry glyph; 
        
        for (byte b : bs)
        {
            if ((b & 0xff) > 0xff) return false;

            // Each byte is tried at U+F000 plus the byte, then U+F100 and U+F200: byte 0x41 tries
            // U+F041, U+F141, U+F241, and a miss in all three fails the whole character.
            glyph = glyphMap.getGlyph((char)(0xf000 + (b & 0xff)));
            if (glyph == glyphMap.getMissingGlyph()) glyph = glyphMap.getGlyph((char)(0xf100 + (b & 0xff))); 
            if (glyph == glyphMap.getMissingGlyph()) glyph = glyphMap.getGlyph((char)(0xf200 + (b & 0xff)));
            if (glyph == glyphMap.getMissingGlyph()) return false;
        }

        return true;
    }

    public FontInfo(String familyName, byte flags, int weight, float ratio, int size, boolean embolden, boolean isFallback, TextMeasurer source, LongOption face, boolean preferFace)
    {
        this.ratio = ratio;
        this.style = flags;
        this.size = size;
        this.name = familyName;
        this.weight = weight;
        
        this.embolden = embolden;
        // hasFace comes from isFallback; FontNameMatcher.build passes !allowExact here, the
        // requested point size as ratio and the style as size.
        this.hasFace = isFallback;
        this.source = source;
        this.preferFace = preferFace;

        if (isFallback)
        {
            this.effectiveSize = this.source.getScaleFactor();

            // With no scale factor it is derived as 1.1 × descender ÷ ascender in thousandths:
            // ascender 0.8 and descender 0.2 give 220 ÷ 800 = 0.275. Without a face it stays NaN.
            if (this.effectiveSize == 0.0f)
            {
                FontFace font = this.source.getFont();

                float ascender = (float)(font.getAscender() * 1000);
                float descender = (float)(font.getDescender() * 1000);

                this.effectiveSize = (descender + (descender * 0.1f)) / ascender;
            }
        }

        this.face = face;
    }
}
