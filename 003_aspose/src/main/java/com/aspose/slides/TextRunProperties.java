/*
 * Holds one run's bold, italic and strike flags, underline type, spacing and a byte list, with
 * value equality over all six. A new instance sets underline type 1 and spacing 3 and leaves each
 * flag false, and isDefault compares against such an instance.
 */
package com.aspose.slides;

import com.aspose.slides.internal.compare.ObjectComparer;

class TextRunProperties implements com.aspose.slides.ms.System.IEquatable<TextRunProperties> 
{
    public TextRunProperties()
    {
        setUnderlineType(1);
        setSpacing(3);
    }

    private boolean bold;
    public final boolean isBold()
    {
        return bold;
    }

    private boolean italic;
    public final boolean isItalic()
    {
        return italic;
    }

    private int underlineType;
    public final int getUnderlineType()
    {
        return underlineType;
    }
    public final void setUnderlineType(int value)
    {
        underlineType = value;
    }

    private int spacing;
    public final int getSpacing()
    {
        return spacing;
    }
    public final void setSpacing(int value)
    {
        spacing = value;
    }

    private com.aspose.slides.ms.System.ValueList<Byte> data = new com.aspose.slides.ms.System.ValueList<Byte>();
    public final com.aspose.slides.ms.System.ValueList<Byte> getData()
    {
        // Callers receive the result of data.copy(), not the field itself.
        return data.copy();
    }

    private boolean strike;
    public final boolean isStrike()
    {
        return strike;
    }

    final boolean isDefault()
    {
        // Builds a fresh default instance on every call and compares it with this one through
        // ObjectComparer.
        return ObjectComparer.isEqual(new TextRunProperties(), this);
    }

    public final boolean equalsProperties(TextRunProperties other)
    {
        // Null never matches; otherwise all six values must be equal, with the byte lists compared
        // by content.
        if (other == null)
        {
            return false;
        }

        return this.isBold() == other.isBold() && 
            this.isItalic() == other.isItalic() && 
            this.getUnderlineType() == other.getUnderlineType() && 
            this.getSpacing() == other.getSpacing() && 
            com.aspose.slides.ms.System.ValueList.contentEquals(this.getData(), other.getData()) && 
            this.isStrike() == other.isStrike();
    }

    @Override
    public boolean equals(Object another)
    {
        // Null gives false and the same reference gives true. Otherwise the runtime types must be
        // identical, so a subclass instance never equals a base instance, before the fields are
        // compared.
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, another))
        {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, another))
        {
            return true;
        }
        return (com.aspose.slides.ms.System.ObjectEquality.getType(another) == com.aspose.slides.ms.System.ObjectEquality.getType(this)) && equalsProperties((TextRunProperties)another);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
