package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The stencil of an image mask (ImageMask true): a sample of 0 paints, a sample of 1 leaves the
 * page as it is; a Decode array of [1 0] swaps the two.
 */
public class DecodeModel extends ColorSpaceModel
{
    private final CosArray decode;

    public DecodeModel(CosArray decode)
    {
        this.decode = decode;
    }

    /**
     * Turns a bitmap of mask samples (dark for 0, light for 1) into the stencil: painted pixels
     * opaque black, the others fully transparent.
     */
    public final Bitmap apply(Bitmap samples)
    {
        boolean inverted = decode != null && decode.size() >= 2 && decode.getInt(0) == 1 && decode.getInt(1) == 0;
        int width = samples.getWidth();
        int height = samples.getHeight();
        // 2498570 is the 32 bpp ARGB pixel format
        Bitmap stencil = new Bitmap(width, height, 2498570);
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                boolean set = (samples.getPixel(x, y).getRed() & 0xFF) >= 128;
                boolean paint = set == inverted;
                stencil.setPixel(x, y, CaseOption.fromArgb(paint ? 255 : 0, 0, 0, 0));
            }
        }
        return stencil;
    }

    /**
     * The Decode array of the mask; null when it has none.
     */
    @Override
    public CosObject getCosObject()
    {
        return decode;
    }
}
