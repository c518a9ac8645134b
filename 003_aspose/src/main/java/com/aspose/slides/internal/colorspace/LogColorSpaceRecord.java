package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.objects.GraphicsObject;
import java.awt.color.ColorSpace;

/**
 * A colour space object of a metafile's object table (a LogColorSpace made by a create-colour-space
 * record): its type - calibrated RGB (0), sRGB ('sRGB') or the system colour space ('Win ') - and,
 * for calibrated RGB, the gamma of each channel as 8.8 fixed point.
 */
public class LogColorSpaceRecord implements GraphicsObject
{
    private final int colorSpaceType;
    private final long gammaRed;
    private final long gammaGreen;
    private final long gammaBlue;

    public LogColorSpaceRecord(int colorSpaceType, long gammaRed, long gammaGreen, long gammaBlue)
    {
        this.colorSpaceType = colorSpaceType;
        this.gammaRed = gammaRed;
        this.gammaGreen = gammaGreen;
        this.gammaBlue = gammaBlue;
    }

    /**
     * The colour space: linear RGB for calibrated RGB whose gammas are all 1.0, sRGB otherwise.
     */
    public Object createColorSpace(GraphicsContext context)
    {
        if (colorSpaceType == 0 && gammaRed == 0x100 && gammaGreen == 0x100 && gammaBlue == 0x100)
        {
            return ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
        }

        return ColorSpace.getInstance(ColorSpace.CS_sRGB);
    }
}
