package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.ms.System.ValueObject;

/**
 * Value object. equals and hashCode use the same six fields, so equal instances hash alike.
 * textStyle is compared through areEqual.
 */
class LayoutProperties implements ValueObject<LayoutProperties>, ILayoutProperties {
    /**
     Returns the indentation level of the paragraph.

     @return The indentation level of the paragraph.
     */
    private int indentLevel;

    @Override
    public final int getIndentLevel() {
        return indentLevel;
    }

    public final void setIndentLevel(int value) {
        indentLevel = value;
    }

    /**
     Determines whether the paragraph has a bullet.

     @return <c>true</c> if the paragraph has a bullet; <c>false</c> if the
     paragraph does not have a bullet.
     */
    private boolean hasBullet;
    private boolean hasNumbering;

    @Override
    public final boolean hasBullet() {
        return hasBullet;
    }

    public final void setBullet(boolean value) {
        hasBullet = value;
    }

    /**
     Determines whether the paragraph has a numbering.

     @return <c>true</c> if the paragraph has a numbering; <c>false</c> if the
     paragraph does not have a numbering.
     */
    @Override
    public final boolean hasNumbering() {
        return hasNumbering;
    }

    public final void setNumbering(boolean value) {
        hasNumbering = value;
    }

    /**
     Specifies the spacing before the paragraph.

     @return The spacing before the paragraph.
     */
    private int spaceBefore;

    @Override
    public final int getSpaceBefore() {
        return spaceBefore;
    }

    public final void setSpaceBefore(int value) {
        spaceBefore = value;
    }

    /**
     Additional flags.

     @return Flags.
     */
    private long flags;

    @Override
    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    private final ControlCharProperties textStyle;

    final ControlCharProperties getTextStyle() {
        return textStyle;
    }

    final boolean isDefault() {
        // True only when every field matches a new instance: zeros, false flags and a new
        // ControlCharProperties.
        return ValueComparer.areEqual(new LayoutProperties(), this);
    }

    public LayoutProperties() {
        textStyle = new ControlCharProperties();
    }

    /**
     * Throws on null. The cast requires toCopy to be a LayoutProperties, so any other
     * ILayoutProperties throws ClassCastException. The copy refers to the same textStyle instance
     * rather than a copy.
     */
    public LayoutProperties(ILayoutProperties toCopy) {
        if (toCopy == null) {
            throw new ArgumentNullException("properties");
        }

        setIndentLevel(toCopy.getIndentLevel());
        setBullet(toCopy.hasBullet());
        setNumbering(toCopy.hasNumbering());
        setSpaceBefore(toCopy.getSpaceBefore());
        setFlags(toCopy.getFlags());

        textStyle = ((LayoutProperties) toCopy).getTextStyle();
    }

    @Override
    public int hashCode() {
        return HashHelper.combine(indentLevel, hasBullet, hasNumbering, spaceBefore, flags, textStyle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // An exact class match is required, so subclasses never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        LayoutProperties other = (LayoutProperties) obj;

        return getIndentLevel() == other.getIndentLevel() && hasBullet() == other.hasBullet()
                && hasNumbering() == other.hasNumbering() && getSpaceBefore() == other.getSpaceBefore()
                && getFlags() == other.getFlags() && getTextStyle().areEqual(other.getTextStyle());
    }

}
