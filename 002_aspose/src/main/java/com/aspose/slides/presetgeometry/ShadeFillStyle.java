/*
 * Holds one colour, stored as a FloatRectangle, and can lighten or darken it in place by a
 * numbered mode. The setter rejects null and stores value.copy() rather than the argument. The
 * no-argument constructor starts from a fixed RGB default, and copy and cloneT build a new style
 * through the same setter.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class ShadeFillStyle extends BaseElement
{
    private FloatRectangle color;

    public FloatRectangle getColor()
    {
        return color;
    }
    public void setColor(FloatRectangle value)
    {
        // When the value is the same reference the copy is skipped; a null value while color is
        // still null also takes this branch, so constructing with null leaves color null without
        // throwing.
        if (this.color != value)
        {
            if (null == value)
            {
                throw new ArgumentNullException("value");
            }

            this.color = value.copy();
        }
    }

    public ShadeFillStyle()
    {
        this(defaultColor());
    }
    public ShadeFillStyle(final FloatRectangle color)
    {
        setColor(color);
    }

    public /**override**/ BaseElement copy()
    {
        return new ShadeFillStyle(color);
    }

    /**override**/  void applyMode(int mode)
    {
        // Mode 0 returns early and leaves the colour unchanged. Modes 1 and 2 scale all channels
        // by one equal factor below 1, and modes 3 and 4 scale them up with the largest factor on
        // red. Any other mode throws.
        float r,g,b;
        
        switch(mode)
        {
            case 0:
                return;
            case 1:
                b = g = r = 0.6f;
                break;
            case 2:
                b = g = r = 0.8f;
                break;
            case 3:
                r = 1.88f;
                g = 1.38f;
                b = 1.14f;
                break;
            case 4:
                r = 1.44f;
                g = 1.2f;
                b = 1.06f;
                break;
            default:
                throw new ArgumentException("Unexpected value of PathFillMode enumeration.");
        }

        // Each channel is multiplied and then clamped to 0..1: in mode 3 a red of 0.6 becomes
        // 1.128 and is cut to 1, while in mode 1 it becomes 0.36.
        color.setRed(clampUnit(color.getRed() * r));
        color.setGreen(clampUnit(color.getGreen() * g));
        color.setBlue(clampUnit(color.getBlue() * b));
    }

    /**
     * Negative results become 0 and results above 1 become 1; NaN passes through because both
     * comparisons are false.
     */
    private static float clampUnit(final float value)
    {
        if (value < 0) return 0;
        else if (value > 1) return 1;
        else return value;
    }

    private static FloatRectangle defaultColor()
    {
        return FloatRectangle.fromRgb(0x4F, 0x81, 0xBD);
    }

  

    
	public Object cloneT() {
		  return (Object)this.copy();
	}
}
