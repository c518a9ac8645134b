package com.aspose.slides.internal.font;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.colorspace.LogColorSpaceRecord;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * A colour space object made by the wide create-colour-space record: a LogColorSpace that may
 * carry a colour profile, embedded in the record when bit 1 of the flags is set.
 */
public class ColorSpaceRecord extends LogColorSpaceRecord
{
    private final long flags;
    private final byte[] data;

    public ColorSpaceRecord(int colorSpaceType, long gammaRed, long gammaGreen, long gammaBlue, long flags, byte[] data)
    {
        super(colorSpaceType, gammaRed, gammaGreen, gammaBlue);
        this.flags = flags;
        this.data = data;
    }

    /**
     * The embedded profile's colour space when there is one; otherwise as for a LogColorSpace.
     */
    @Override
    public Object createColorSpace(GraphicsContext context)
    {
        if ((flags & 1) != 0 && data != null && data.length > 0)
        {
            return new ICC_ColorSpace(ICC_Profile.getInstance(data));
        }

        return super.createColorSpace(context);
    }
}
