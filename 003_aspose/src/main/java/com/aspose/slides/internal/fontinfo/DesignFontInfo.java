/*
 * Extends a font description with an optional design vector that takes part in equality, hashing
 * and text output. The copy constructor takes every field from an existing FontInfo, and the
 * vector is then set separately through its setter.
 */
package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public class DesignFontInfo extends FontInfo
{
    public DesignFontInfo(FontInfo fontInfo)
    {
        // The base constructor copies only the XmlSource fields, so the four FontInfo fields are
        // copied by the setters below. The data array is shared by reference rather than cloned.
        super(fontInfo);
        setFullName(fontInfo.getFullName());
        setStyle(fontInfo.getStyle());
        setScript(fontInfo.getScript());
        setData(fontInfo.getData());
    }

    private DesignVector designVector;

    public final DesignVector getDesignVector()
    {
        return designVector;
    }

    public final void setDesignVector(DesignVector value)
    {
        designVector = value;
    }

    @Override
    public String toString()
    {
        return StringExtensions.format("{0}, DesignVector: {1}",
            super.toString(), getDesignVector());
    }

    protected final boolean equalsDesignFields(DesignFontInfo other)
    {
        return super.equalsFields(other) &&
            ObjectEquality.areEqual(designVector, other.designVector);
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

        // Runtime types must match exactly, so a DesignFontInfo never equals a plain FontInfo,
        // even one holding the same fields.
        if (ObjectEquality.getType(other) != ObjectEquality.getType(this))
        {
            return false;
        }

        return equalsDesignFields((DesignFontInfo)other);
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode();
        hash *= 397;
        // The vector is folded in the same way as the base fields: multiply by 397, then XOR its
        // hash, with a null vector adding 0.
        hash ^= ((designVector != null)
            ? designVector.hashCode()
            : 0);

        return hash;
    }
}
