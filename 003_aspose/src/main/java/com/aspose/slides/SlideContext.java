/*
 * Holds a float color and a color format as one value that compares by content, with EMPTY as the
 * shared instance holding neither. Fields are set only by the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectEquality;

class SlideContext {
    /**
     * Both fields are null, so any context built with two nulls equals EMPTY and hashes to 0.
     */
    static final SlideContext EMPTY = new SlideContext(null, null);

    private FloatColor floatColor;
    private ColorFormat color;

    final FloatColor getFloatColor() {
        return floatColor;
    }

    public final ColorFormat getColor() {
        return color;
    }

    /**
     * Two contexts are equal when each pair of fields is either both null or equal, with
     * floatColor compared through equalsValue and color through equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (ObjectEquality.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof SlideContext))
            return false;

        boolean isEquals = true;
        SlideContext other = (SlideContext)obj;
        if (floatColor != null) {
            isEquals &= floatColor.equalsValue(other.floatColor);
        } else {
            isEquals &= (other.floatColor == null);
        }
        if (color != null) {
            isEquals &= color.equals(other.color);
        }
        else {
            isEquals &= (other.color == null);
        }
        return isEquals;
    }

    @Override
    public int hashCode()
    {
        // Sums the field hashes, counting a null field as 0.
        return (floatColor != null ? floatColor.hashCode() : 0) +
                (color != null ? color.hashCode() : 0);
    }

    SlideContext(FloatColor floatColor, ColorFormat baseColor) {
        this.floatColor = floatColor;
        this.color = baseColor;
    }
}
