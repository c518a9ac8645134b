package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.colorspaces.ColorSpaceModel;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;

/**
 * An image XObject of a PDF page (not a paint brush): its stream, the Width, Height,
 * BitsPerComponent, Decode and ColorSpace entries, and its soft mask. Each subclass decodes the
 * samples of one filter kind to a bitmap and writes the image out.
 */
public abstract class Brush extends ImageLoader
{
    /** The resources the image was found in; colour space names are looked up there. */
    private final PageResources owner;
    private Brush softMask;
    private boolean softMaskRead;

    protected Brush(FontStream source, String extension)
    {
        super(source);
        this.owner = null;
    }

    protected Brush(FontStream source, PageResources owner)
    {
        super(source);
        this.owner = owner;
    }

    /**
     * The Subtype name of image XObjects.
     */
    public static String getSubtype()
    {
        return PdfName.Image.getText();
    }

    /**
     * Gets the decoded image; null when it cannot be decoded.
     */
    public abstract Bitmap getImage();

    /**
     * Writes the image, encoded as its kind's file format, to the stream.
     */
    public abstract void render(SeekableStream stream);

    /**
     * Writes the image to the stream (see render).
     */
    public final void writeTo(SeekableStream stream)
    {
        render(stream);
    }

    /**
     * The image's data after the stream filters that are not image codecs have run.
     */
    protected final MemoryStream getStreamData()
    {
        return new MemoryStream(getSource().getBytes());
    }

    /**
     * The image's data as bytes, row by row; for an 8-bit gray mask one byte per pixel.
     */
    public final ByteArrayStream getPixels()
    {
        return new ByteArrayStream(getSource().getBytes());
    }

    /**
     * The Decode array, or null when the image has none.
     */
    protected final CosArray readDecodeArray()
    {
        CosObject decode = getSettings().getObject(PdfName.Decode);
        if (ValueConverter.isInstanceOf(decode, CosArray.class))
            return (CosArray) decode;
        return null;
    }

    protected final int readWidth()
    {
        return getSettings().getInt(PdfName.Width, 0);
    }

    protected final int readHeight()
    {
        return getSettings().getInt(PdfName.Height, 0);
    }

    /**
     * BitsPerComponent; an image mask has one bit per sample whatever the entry says, and a
     * missing entry reads as 8.
     */
    protected final int readBitsPerSample()
    {
        if (getSettings().getBoolean(PdfName.ImageMask, false))
            return 1;
        return getSettings().getInt(PdfName.BitsPerComponent, 8);
    }

    /**
     * The image's colour space, named ones looked up in the owner's resources.
     */
    protected final ColorSpaceModel readColorSpace()
    {
        return ColorSpaceModel.create(getSettings(), owner);
    }

    public final int getWidth()
    {
        return readWidth();
    }

    public final int getHeight()
    {
        return readHeight();
    }

    /**
     * The image of the SMask entry, loaded once; null when the image has no soft mask.
     */
    protected final Brush getSoftMask()
    {
        if (!softMaskRead)
        {
            softMaskRead = true;
            softMask = loadMask(PdfName.SoftMask);
        }
        return softMask;
    }

    /**
     * The image whose samples give this image's alpha: the soft mask, else a Mask entry that is
     * an image (a colour-key array is no image); null when there is none.
     */
    public final Brush getBrush()
    {
        Brush mask = getSoftMask();
        if (mask == null)
            mask = loadMask(PdfName.Mask);
        return mask;
    }

    private Brush loadMask(PdfName key)
    {
        CosObject value = getSettings().getObject(key);
        if (!ValueConverter.isInstanceOf(value, PdfFilteredStream.class))
            return null;
        ImageLoader loader = ImageLoader.createLoader(value, true, owner);
        if (ValueConverter.isInstanceOf(loader, Brush.class))
            return (Brush) loader;
        return null;
    }

    /**
     * The Decode array of an image as numbers; null when it has none.
     */
    protected static float[] getDecodeArray(Brush image)
    {
        CosArray decode = image.readDecodeArray();
        return decode == null ? null : decode.toFloatArray();
    }

    /**
     * Applies the soft mask to the image: each mask sample, mapped through the decode range
     * (null means [0 1]), becomes the alpha of the pixel it covers, or, when replaceAlpha is
     * false, scales the alpha the pixel has. The mask is stretched over the image when the sizes
     * differ. Without a soft mask the image is returned as it is.
     */
    protected final Bitmap applyDecode(Bitmap image, boolean replaceAlpha, float[] decode)
    {
        Brush mask = getSoftMask();
        if (image == null || mask == null)
            return image;
        int maskWidth = mask.readWidth();
        int maskHeight = mask.readHeight();
        int bits = mask.readBitsPerSample();
        byte[] samples = mask.getSource().getBytes();
        int maskStride = (maskWidth * bits + 7) / 8;
        if (maskWidth <= 0 || maskHeight <= 0 || bits <= 0 || bits > 16 || (long) maskStride * maskHeight > samples.length)
            return image;

        float low = decode != null && decode.length >= 2 ? decode[0] : 0f;
        float high = decode != null && decode.length >= 2 ? decode[1] : 1f;
        int maxSample = (1 << bits) - 1;
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap result = new Bitmap(width, height, 2498570);
        for (int y = 0; y < height; y++)
        {
            int maskY = (int) ((long) y * maskHeight / height);
            for (int x = 0; x < width; x++)
            {
                int maskX = (int) ((long) x * maskWidth / width);
                float sample = readSample(samples, maskY * maskStride, maskX, bits) / (float) maxSample;
                float alpha = Math.max(0f, Math.min(1f, low + sample * (high - low)));
                CaseOption color = image.getPixel(x, y);
                int a = replaceAlpha
                        ? Math.round(alpha * 255)
                        : Math.round((color.getAlpha() & 0xFF) * alpha);
                result.setPixel(x, y, CaseOption.fromArgb(a, color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF));
            }
        }
        return result;
    }

    /**
     * Reads sample number index of a row that starts at rowStart; samples of fewer than 8 bits
     * are packed from the high bit down, 16-bit samples are big-endian.
     */
    private static int readSample(byte[] data, int rowStart, int index, int bits)
    {
        if (bits == 8)
            return data[rowStart + index] & 0xFF;
        if (bits == 16)
            return ((data[rowStart + 2 * index] & 0xFF) << 8) | (data[rowStart + 2 * index + 1] & 0xFF);
        int bitOffset = index * bits;
        int value = data[rowStart + bitOffset / 8] & 0xFF;
        int shift = 8 - bits - bitOffset % 8;
        return (value >> shift) & ((1 << bits) - 1);
    }
}
