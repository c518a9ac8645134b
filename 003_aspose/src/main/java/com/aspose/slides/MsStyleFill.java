package com.aspose.slides;

import com.aspose.slides.internal.common.ChangeSuspender;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

/**
 * Represents the style records for a fill.
 */
class MsStyleFill {
    /**
     * Assigned only in the initializer of suspender, so it is set once construction has passed
     * that field.
     */
    private StyleChangeListener handler;

    final ChangeSuspender<StyleChangeListener> suspender = new ChangeSuspender<StyleChangeListener>() {
        {
            MsStyleFill.this.handler = new StyleChangeListener() {
                @Override
                public void onChanged() {
                    // forwards the change to every registered listener
                    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                        StyleChangeListener listener = (StyleChangeListener) iterator.next();
                        listener.onChanged();
                    }
                }
            };
        }
    };
    private ColorFormat colorFormat;
    /**
     * NaN means the value is unset; only shade and luminance are checked this way when building
     * the color.
     */
    private float tint = Float.NaN;
    private float shade = Float.NaN;
    private float luminance = Float.NaN;
    private float opacity = Float.NaN;

    private byte type = -1;

    MsStyleFill(IPictureFrame pres) {
        colorFormat = new ColorFormat((ParentComponent) pres);
        // Fires a change notification during construction even though type is already -1.
        setType((byte) -1);
    }

    /**
     * Gets a value indicating whether no fill is specified.
     * 
     * @return {@code true} if no fill is specified, otherwise, {@code false}.
     */
    public final boolean isNone() {
        // -1 is also the initial type.
        return getType() == -1;
    }

    /**
     * Returns how the interior of the shape is filled.
     */
    public final byte getType() {
        return type;
    }

    /**
     * Sets how the interior of the shape is filled.
     */
    public final void setType(byte value) {
        type = value;
        notifyChanged();
    }

    /**
     * Convert to new color format.
     */
    public final CaseOption getColor() {
        // Clearing first keeps repeated calls from stacking the same transforms.
        colorFormat.getColorTransform().clear();
        if (!FloatHelper.isNaN(shade)) {
            colorFormat.getColorTransform().add(16, shade);
        }
        if (!FloatHelper.isNaN(luminance)) {
            colorFormat.getColorTransform().add(15, luminance);
        }
        return colorFormat.getColorValue();
    }

    public final void setColor(CaseOption colorOption) {
        // A copy is applied, not the caller's instance.
        colorFormat.setColorValue(colorOption.copy());
        notifyChanged();
    }

    final String getColorHex() {
        if (getType() == 1) {
            // Only type 1 gives a color. The ARGB value is formatted as eight hex digits and the
            // first two, the alpha byte, are dropped.
            return StringHelper.concat("#", StringHelper.substring(StringHelper.format("{0:x8}", Integer.valueOf(getColor().toArgb())), 2, 6));
        } else {
            return "none";
        }
    }

    /**
     * Returns SchemeColor.
     * 
     * @return The SchemeColor value
     */
    public final int getSchemeColor() {
        return colorFormat.getSchemeColor();
    }

    /**
     * Sets SchemeColor.
     * 
     * @param value Value to set
     */
    public final void setSchemeColor(int value) {
        colorFormat.setSchemeColor(value);
        notifyChanged();
    }


    /**
     * Returns a color lighter or darker than the SchemeColor.
     * 
     * @return A color lighter or darker than the SchemeColor.
     */
    public final float getTint() {
        return tint;
    }

    /**
     * Sets a color lighter or darker than the SchemeColor.
     * 
     * @param value A color lighter or darker than the SchemeColor.
     */
    public final void setTint(float value) {
        tint = value;
        notifyChanged();
    }

    /**
     * Returns a color darker than the SchemeColor.
     * 
     * @return A color darker than the SchemeColor.
     */
    public final float getLumMod() {
        return shade;
    }

    /**
     * Sets a color darker than the SchemeColor.
     * 
     * @param value A color darker than the SchemeColor.
     */
    public final void setLumMod(float value) {
        shade = value;
        notifyChanged();
    }

    /**
     * Returns the brightness of the SchemeColor.
     * 
     * @return The brightness of the SchemeColor.
     */
    public final float getLumOff() {
        return luminance;
    }

    /**
     * Sets the brightness of the SchemeColor.
     * 
     * @param value The brightness of the SchemeColor.
     */
    public final void setLumOff(float value) {
        luminance = value;
        notifyChanged();
    }

    /**
     * Returns the opacity (0..1) of the color; NaN when unset.
     */
    public final float getOpacity() {
        return opacity;
    }

    /**
     * Sets the opacity (0..1) of the color.
     */
    public final void setOpacity(float value) {
        opacity = value;
        notifyChanged();
    }

    final void notifyChanged() {
        // The handler is read into a local once before the null check and the call.
        StyleChangeListener handler = this.handler;
        if (handler != null && !suspender.isSuspended()) {
            handler.onChanged();
        }
    }
}
