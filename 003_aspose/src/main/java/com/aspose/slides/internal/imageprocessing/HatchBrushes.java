/*
 * Produces 8x8 pattern images for hatch brushes. The brush's style picks 8 bytes from a mask table
 * that is loaded once from a bundled resource. Each bit of those bytes paints a pixel in the
 * foreground or background colour, and the bitmap is saved to a byte array with format code 5.
 * Results are cached by style name and both ARGB colours, and every cache access happens under one
 * lock.
 */
package com.aspose.slides.internal.imageprocessing;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.geometry3.HatchBrush;
import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.compression.ResourceLoader;
import com.aspose.slides.ms.convert.drawing.drawing2d.HatchStyle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

public class HatchBrushes {
    static
    {
        // Reads the whole resource into hatchMasks once, when the class is first loaded; the
        // stream is disposed even if the read throws.
        SeekableStream stream = ResourceLoader.openResource("/Aspose/Foundation/Resources/HatchMasks.dat");
        try
        {
            hatchMasks = new byte[(int)(stream.getLength())];
            stream.read(HatchBrushes.hatchMasks, 0, HatchBrushes.hatchMasks.length);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * The first lookup is a quick check under the lock. A miss leads to a second lookup in a new
     * locked block, and the mask is built and stored there, so a key is built at most once. All
     * callers for the same key receive the same array instance.
     */
    public static byte[] getHatchMask(HatchBrush hatchStyle)
    {
        String key = makeCacheKey(hatchStyle);
        byte[] hatchMask = null;

        synchronized (cacheLock) {
            // A one-element array serves as the out parameter for tryGetValue.
            byte[][] tmp = new byte[][] { hatchMask };
            maskCache.tryGetValue(key, tmp);
            hatchMask = tmp[0];
        }

        if (hatchMask == null) {
            synchronized (cacheLock) {
                byte[][] tmp = new byte[][] { hatchMask };
                boolean mcv = !maskCache.tryGetValue(key, tmp);
                hatchMask = tmp[0];

                if (mcv) {
                    hatchMask = buildMask(hatchStyle);
                    maskCache.set_Item(key, hatchMask);
                }
            }
        }

        return hatchMask;
    }

    private static byte[] buildMask(HatchBrush hatchStyle)
    {
        byte[] data = new byte[8];
        // The style value times 8 is the byte offset into the table, so style 3 uses bytes 24 to
        // 31.
        ArrayBase.copyArray(ArrayBase.wrap(hatchMasks), hatchStyle.getHatchStyle() * 8, ArrayBase.wrap(data), 0, 8);

        Bitmap bmp = new Bitmap(8, 8);
        try
        {
            // Byte i becomes row 7 - i, so the first mask byte is the bottom row. Bit 128 >> j is
            // column j, with the high bit on the left; byte 0x81 colours columns 0 and 7 with the
            // foreground.
            for (int i = 0; i < 8; i++)
                for (int j = 0; j < 8; j++)
                    bmp.setPixel(j, 7 - i, (data[i] & 0xFF & (128 >> j)) > 0 ?
                            hatchStyle.getForegroundColor() : hatchStyle.getBackgroundColor());

            MemoryStream ms = new MemoryStream();
            bmp.save(ms, 5);

            return BinaryUtils.streamToBytes(ms);
        }
        finally
        {
            if (bmp != null)
                bmp.dispose();
        }
    }

    private static String makeCacheKey(HatchBrush hatchStyle)
    {
        // The key is the style's enum name followed by the background and then the foreground ARGB
        // in hex, so the same style with different colours gets separate cache entries.
        return StringExtensions.format("{0}{1:X}{2:X}", EnumHelper.getName(HatchStyle.class,
                hatchStyle.getHatchStyle()), hatchStyle.getBackgroundColor().toArgb(),
                hatchStyle.getForegroundColor().toArgb());
    }

    /**
     * Eight bytes per hatch style, indexed by the style value.
     */
    private static final byte[] hatchMasks;
    private static final Dictionary<String, byte[]> maskCache = new Dictionary<String, byte[]>();
    /**
     * Guards every read and write of maskCache.
     */
    private static final Object cacheLock = new Object();
}
