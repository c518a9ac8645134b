/*
 * Describes a font as the inherited XmlSource fields plus a full name, a style, a script and a raw
 * byte payload. Instances are built by copying another XmlSource and then filled in through
 * setters. Equality and hashing cover the inherited fields and the three strings. The byte payload
 * is left out of equals, hashCode and toString.
 */
package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public class FontInfo extends XmlSource
{
    /**
     * Copies every inherited metric and flag from the source. The four fields declared here start
     * as null until their setters are called.
     */
    public FontInfo(XmlSource xmlSource)
    {
        setHeight(xmlSource.getHeight());
        setWidth(xmlSource.getWidth());
        setEscapement(xmlSource.getEscapement());
        setOrientation(xmlSource.getOrientation());
        setWeight(xmlSource.getWeight());
        setItalic(xmlSource.getItalic());
        setUnderline(xmlSource.getUnderline());
        setStrikeOut(xmlSource.getStrikeOut());
        setCharSet(xmlSource.getCharSet());
        setOutPrecision(xmlSource.getOutPrecision());
        setClipPrecision(xmlSource.getClipPrecision());
        setQuality(xmlSource.getQuality());
        setPitchAndFamily(xmlSource.getPitchAndFamily());
        setFaceName(xmlSource.getFaceName());
    }

    private String fullName;

    public final String getFullName()
    {
        return fullName;
    }

    public final void setFullName(String value)
    {
        fullName = value;
    }

    private String style;

    public final String getStyle()
    {
        return style;
    }

    public final void setStyle(String value)
    {
        style = value;
    }

    private String script;

    public final String getScript()
    {
        return script;
    }

    public final void setScript(String value)
    {
        script = value;
    }

    /**
     * Held by reference: the setter stores the caller's array and the getter returns that same
     * array, so a change made through either side is visible to both.
     */
    private byte[] data;

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    @Override
    public String toString()
    {
        return StringExtensions.format("{0}, FullName: {1}, Style: {2}, Script: {3}",
            super.toString(), getFullName(), getStyle(), getScript());
    }

    protected final boolean equalsFields(FontInfo other)
    {
        // The inherited fields are compared first, and the string comparisons run only if they
        // match.
        return super.fieldsEqual(other) &&
            StringExtensions.equals(fullName, other.fullName) &&
            StringExtensions.equals(style, other.style) &&
            StringExtensions.equals(script, other.script);
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectEquality.referenceEquals(null, other))
        {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, other))
        {
            return true;
        }

        // Runtime types must be identical, so a FontInfo and a subclass instance are never equal
        // even when every field matches.
        if (ObjectEquality.getType(other) != ObjectEquality.getType(this))
        {
            return false;
        }

        return equalsFields((FontInfo)other);
    }

    @Override
    public int hashCode()
    {
        // Folds each string into the base hash by multiplying by 397 and then XOR-ing the string's
        // hash, with null adding 0. For a base hash h and all three strings null, the result is
        // h*397*397*397 with int overflow.
        int hash = super.hashCode();
        hash *= 397;
        hash ^= ((fullName != null)
            ? fullName.hashCode()
            : 0);
        hash *= 397;
        hash ^= ((style != null)
            ? style.hashCode()
            : 0);
        hash *= 397;
        hash ^= ((script != null)
            ? script.hashCode()
            : 0);

        return hash;
    }
}
