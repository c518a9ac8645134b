/*
 * Decodes a generic or unfiltered image stream into a Bitmap and keeps PNG bytes of it in data for
 * render. getImage reads width, height, bit depth, the decode array and the colour space.
 * configure then sets stride, the PNG colour type held in predictor, and optionally a palette and
 * ICC profile. After that the samples take one of three paths: bits unpacked by decodeBitmap,
 * samples mapped through a colour function, or rows packed into a PNG by PngWriter. Streams
 * filtered by JBIG2, DCT or JPX skip that work, and their bytes go straight to the Bitmap
 * constructor. Success is cached in cachedImage; a RuntimeException yields null.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.colorspaces.ByteSource;
import com.aspose.slides.internal.colorspaces.ColorModel;
import com.aspose.slides.internal.colorspaces.ColorSpaceModel;
import com.aspose.slides.internal.colorspaces.DecodeModel;
import com.aspose.slides.internal.colorspaces.GrayModel;
import com.aspose.slides.internal.colorspaces.IndexedModel;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class RasterImage extends Brush {
    public RasterImage(FontStream source, PageResources owner) {
        super(source, owner);
    }

    @Override
    public Bitmap getImage() {
        if (cachedImage != null) {
            return cachedImage;
        }
        try {
            FontStream src = getSource();
            // data is reused: it holds the raw stream bytes first, then the PNG bytes built below,
            // and render writes whatever it holds last.
            data = src.getBytes();
            if (data.length == 0) {
                return null;
            }
            PdfFilteredStream settings = src.getDictionary();
            String filterName = settings.getString(PdfName.Filter);
            // JBIG2, DCT and JPX data is treated as an encoded image that the Bitmap constructor
            // below can read directly. Only other filters, or none, are unpacked here.
            if (StringExtensions.isNullOrEmpty(filterName) || (
                    !StringExtensions.stringEquals(filterName, PdfName.Jbig2Decode.getText()) && !StringExtensions.stringEquals(filterName, PdfName.DctDecode.getText()) && !StringExtensions.stringEquals(filterName, PdfName.JpxDecode.getText()))) {

                CosArray decode = readDecodeArray();
                // -1 means no PNG colour type has been chosen; configure overwrites it only for
                // colour spaces it recognises.
                predictor = -1;
                width = readWidth();
                height = readHeight();
                bitsPerSample = readBitsPerSample();
                // Rejects empty dimensions and bit depths outside 0 to 16 before any buffer is
                // sized from them.
                if (width <= 0 || height <= 0 || bitsPerSample < 0 || bitsPerSample > 16) {
                    return null;
                }
                // The default decode range runs from 0 to 2^bitsPerSample - 1. Example: 8 bits
                // gives 0 to 255, and 1 bit gives 0 to 1.
                if (decode == null) {
                    decode = new CosArray();
                    float maxValue = (float) IndexMath.pow(2.0, bitsPerSample);
                    decode.setFloatArray(new float[]{0, maxValue - 1});
                }
                ColorSpaceModel colorModel = readColorSpace();

                if (colorModel == null) {
                    return null;
                }

                // These fields persist between calls, so they are cleared before configure fills
                // them for this image.
                palette = null;
                colorMap = null;
                stride = 0;
                configure(colorModel, true);

                MemoryStream ms = new MemoryStream();

                if (predictor < 0) {
                    // Four bytes per pixel, used when configure chose no colour type.
                    stride = 4 * width;
                    if(ValueConverter.isInstanceOf(colorModel, GrayModel.class)) {
                        Bitmap ss = decodeBitmap(settings, decode, width, height,false,139273);
                        Bitmap sss = new Bitmap(width,height,2498570);
                        Graphics g2 = Graphics.fromImage(sss);
                        g2.setCompositingQuality(2);
                        g2.setInterpolationMode(7);
                        g2.setSmoothingMode(2);
                        g2.drawImage(ss,new Rectangle2(0,0,ss.getWidth(),ss.getHeight()),new Rectangle2(0,0,ss.getWidth()/4,ss.getHeight()/4),2);
                        cachedImage = sss;
                        cachedImage.save(ms, ImageFormat.getPng());
                        data = ms.toArray();
                        ms.close();
                        return cachedImage;
                    }

                    // Unpacks 1-bit samples with hasAlpha set, so clear bits become 0 and set bits
                    // become 0xFF. The model's apply then transforms the bitmap. A soft mask, if
                    // present, supplies its decode array to applyDecode. The PNG bytes are stored
                    // and the method returns before the generic step at the end.
                    if (ValueConverter.isInstanceOf(colorModel, DecodeModel.class)) {
                        DecodeModel decoder = ValueConverter.castTo(colorModel, DecodeModel.class);
                        cachedImage = decodeBitmap(settings,decode,width, height,true, 196865);
                        cachedImage = decoder.apply(cachedImage);
                        Brush sMask = getSoftMask();
                        if (sMask != null)
                        {
                            float[] mask = getDecodeArray(sMask);
                            cachedImage = applyDecode(cachedImage,true,mask);
                        }
                        cachedImage.save(ms, ImageFormat.getPng());
                        data = ms.toArray();
                        ms.close();
                        return cachedImage;
                    }
                    if(ValueConverter.isInstanceOf(colorModel, ColorModel.class)){
                        ColorModel colorModel1=ValueConverter.castTo(colorModel,ColorModel.class);
                        int components = colorModel1.getColorSpace().getComponentCount();
                        PdfFunction converter = colorModel1.getConverter();
                        // A decode array that starts with 1 inverts the sample scale.
                        boolean reverse = decode != null && decode.getInt(0) == 1;
                        // Largest sample value. Example: 8 bits gives 255.
                        int maxDepth = ValueConverter.toInt(IndexMath.pow(2.0, bitsPerSample), 14) - 1;
                        // One byte is read per pixel, so the data must hold at least width times
                        // height bytes. The long product avoids int overflow in this check.
                        if ((long) width * height > data.length) {
                            return null;
                        }
                        // multiplyExact throws ArithmeticException on overflow; as a
                        // RuntimeException it is caught below and turns into a null result.
                        int linestride = Math.multiplyExact(width, components);
                        byte[] buffer = new byte[Math.multiplyExact(linestride, height)];
                        float[] pixel = new float[1];
                        for (int y = 0; y < height; y ++)
                        {
                            int index1=y * linestride;
                            for (int x = 0; x < width; x ++)
                            {
                                int index = y * width + x;
                                // Gives the unsigned sample value 0 to 255.
                                int alpha = ((data[index] & 0xFF) + 256) % 256;
                                if (reverse)
                                    pixel[0] = (1 - (float) alpha / maxDepth);
                                else
                                    pixel[0] = ((float) alpha / maxDepth);
                                // Worked example with 8 bits: sample 51 becomes 0.2 for the
                                // function, and a component result of 0.5 is scaled back to 127.5
                                // before toByte.
                                float[] rgba = converter.convert(pixel);
                                int index2=x * components;
                                for (int n = 0; n < components; n ++)
                                {
                                    buffer[index1 + index2 + n] = ValueConverter.toByte(rgba[n] * maxDepth, 13);
                                }
                            }
                        }
                        data = buffer;
                    }
                }
                PngWriter writer = new PngWriter(ms);
                if (decode != null) {
                    // For 1-bit samples with decode [1 0], every byte is inverted, so a 0 sample
                    // becomes 1, which is white in PNG grey. Padding bits are inverted too.
                    if (bitsPerSample == 1)
                    {
                        int d0 = decode.getInt(0);
                        int d1 = decode.getInt(1);
                        if (d0 == 1 && d1 == 0)
                        {
                            for (int i = 0; i < data.length; i = i + 1)
                            {
                                data[i] = (byte)(((data[i] & 0xff)) ^ 0xff);
                            }
                        }
                    }
                }
                // predictor is passed as the PNG colour type: 0 for grey, 2 for RGB, 3 for a
                // palette.
                writer.writeHeader(width, height, bitsPerSample, predictor);
                // The ICC profile is written before the palette and data, the chunk order PNG
                // requires.
                if (colorMap != null) {
                    writer.writeIccProfile(colorMap);
                }

                if (palette != null)
                {
                    writer.writePalette(palette);
                }

                // stride is the packed row length set by configure, so each row gets its own
                // filter byte.
                writer.writeData(data, stride);
                writer.writeEnd();
                // data now holds a complete PNG, and it replaces the raw samples.
                data = ms.toArray();
                ms.close();
            }
            // Reached with PNG bytes from the writer above or with the encoded JBIG2, DCT or JPX
            // bytes. Either way the image is decoded, passed through applyDecode with no mask
            // array and re-encoded as PNG into data.
            MemoryStream ms = new MemoryStream(data);
            try {
                cachedImage = new Bitmap(ms);
                cachedImage = applyDecode(cachedImage, true, null);
                MemoryStream encoded = new MemoryStream();
                try {
                    cachedImage.save(encoded, ImageFormat.getPng());
                    data = encoded.toArray();
                }
                finally {
                    if (encoded != null) encoded.dispose();
                }
                return cachedImage;
            } finally {
                if (ms != null) ms.dispose();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Unpacks 1-bit rows from the decoded stream into a bitmap of the given pixel format, one
     * output byte per pixel, reading the most significant bit first. Each row uses ceil(width / 8)
     * input bytes. Example: width 10 reads 2 bytes, and the last 6 bits of the second byte are
     * skipped by the break at bitIndex == width.
     */
    private Bitmap decodeBitmap(PdfFilteredStream settings, CosArray decode, int width, int height, boolean hasAlpha, int format) {
        SeekableStream stream = settings.getDecodedStream();
        // Rewinds the stream, since it may already have been read.
        stream.seek(0L, 0);

        Bitmap bm = new Bitmap(width, height, format);

        BitmapData data = bm.lockRegion(new Rectangle2(0,0,bm.getWidth(),bm.getHeight()),2,format);

        // Sized from the locked stride and height. abs keeps the size positive if the stride is
        // negative.
        byte[] imageData = new byte[IndexMath.abs(Math.multiplyExact(data.getStride(), data.getHeight()))];
        int bytesIn = width/8;
        if (width%8 > 0)
        {
            bytesIn++;
        }
        int alphaValue;
        int othersValue;
        // Clear bits write 0 and set bits write 0xFF when hasAlpha is set or the decode range
        // rises. Otherwise the two values swap. Example: decode [1 0] without alpha writes 0xFF
        // for a clear bit.
        if (hasAlpha || decode.getInt(0) < decode.getInt(1))
        {
            alphaValue = 0;
            othersValue = -1;
        } else {
            alphaValue = -1;
            othersValue = 0;
        }

        byte[] bits = new byte[bytesIn];
        int index = 0;
        for (int y = 0; y < height; y ++)
        {
            int read;
            int bit;
            int bitIndex = 0;
            // A short read still unpacks the bytes it got, then the break below stops all further
            // rows, and the rest of imageData stays zero.
            read = stream.read(bits, 0, bytesIn);
            for (int x = 0; x < bytesIn && x < read; x ++)
            {
                int value = bits[x];
                int maskr = 128;
                for (bit = 0; bit < 8; bit ++)
                {
                    int bitValue = (value & 0xFF) & maskr;
                    maskr >>= 1;
                    if (bitValue == 0)
                    {
                        // index runs on across rows, one byte per pixel, with no per-row padding.
                        imageData[index ++] = (byte) alphaValue;
                    }
                    else
                    {
                        imageData[index ++] = (byte) othersValue;
                    }
                    if (++bitIndex == width)
                    {
                        break;
                    }
                }
            }
            if (read != bytesIn)
            {
                break;
            }
        }
        // The pixels are copied into the locked memory, and the region must then be unlocked.
        MemoryCopy.copy(imageData,0,data.getScan0(),imageData.length);
        bm.unlockRegion(data);
        return bm;
    }

    /**
     * Sets stride, the packed row length in bytes, and predictor, the PNG colour type (0 grey, 2
     * RGB, 3 indexed). Spaces it does not handle leave both unchanged. Examples: grey at 1 bit
     * with width 10 gives (10 + 7) / 8 = 2; RGB at 8 bits with width 10 gives (240 + 7) / 8 = 30.
     */
    private void configure(CosWrapper colorModel, boolean reverse) {
        if (colorModel == null && bitsPerSample == 1) {
            stride = (width * bitsPerSample + 7) / 8;
            predictor = 0;
        } else if (ValueConverter.isInstanceOf(colorModel, GrayModel.class)){
            stride = (width * bitsPerSample + 7) / 8;
            predictor = 0;
        } else if (ValueConverter.isInstanceOf(colorModel, (ByteSource.class))) {
            // RGB is written only for 8- or 16-bit samples; other depths leave predictor at -1.
            if (bitsPerSample == 8 || bitsPerSample == 16) {
                stride = (width * bitsPerSample * 3 + 7) / 8;
                predictor = 2;
            }
        } else if (ValueConverter.isInstanceOf(colorModel, (ColorModel.class))) {
            // colour models are converted to raw samples in getImage
        } else if (ValueConverter.isInstanceOf(colorModel, (IndexedModel.class)) || ValueConverter
                .isInstanceOf(colorModel, CosArray.class)) {
            CosArray items;
            if(ValueConverter.isInstanceOf(colorModel, (IndexedModel.class))) {
                items = ((IndexedModel) colorModel).getColorArray();
            } else {
                items = ValueConverter.castTo(colorModel, CosArray.class);
            }
            // The first array element names the colour space family, which decides the branch.
            PdfName name1 = ValueConverter.castTo(items.getObject(0), PdfName.class);
            if (name1 == PdfName.CalGray) {
                stride = (width * bitsPerSample + 7) / 8;
                predictor = 0;
            } else if (name1 == PdfName.CalRgb) {
                if (bitsPerSample == 8 || bitsPerSample == 16) {
                    stride = (width * bitsPerSample * 3 + 7) / 8;
                    predictor = 2;
                }
            } else if (name1 == PdfName.IccBased) {
                PdfFilteredStream colourSettings = (PdfFilteredStream)items.getObject(1);
                int componentsCount = colourSettings.getIntValue(PdfName.ComponentCount);
                if (componentsCount == 1) {
                    stride = (width * bitsPerSample + 7) / 8;
                    predictor = 0;
                    SeekableStream s = colourSettings.getDecodedStream();
                    byte[] pic = StreamUtils.readAll(s);
                    s.dispose();
                    colorMap = pic;
                } else if (componentsCount == 3) {
                    stride = (width * bitsPerSample * 3 + 7) / 8;
                    predictor = 2;
                    SeekableStream s = colourSettings.getDecodedStream();
                    byte[] pic = StreamUtils.readAll(s);
                    s.dispose();
                    colorMap = pic;
                }
            } else if (reverse && name1 == PdfName.Indexed) {
                configure(items.getObject(1), false);
                if (predictor == 2) {
                    CosObject color =items.getObject(3);
                    if (ValueConverter.isInstanceOf(color, CosString.class)) {
                        palette = ((CosString)color).getBytes();
                    } else if (ValueConverter.isInstanceOf(color, PdfFilteredStream.class)) {
                        SeekableStream s = ValueConverter.castTo(color, PdfFilteredStream.class).getDecodedStream();
                        byte[]pic = StreamUtils.readAll(s);
                        s.dispose();
                        palette = pic;
                    }
                    stride = (width * bitsPerSample + 7) / 8;
                    predictor = 3;
                }
            }
        }
    }

    @Override
    public void render(SeekableStream stream) {
        // data holds the PNG bytes built by the last successful getImage call, and they are copied
        // out as they are.
        getImage();
        if (cachedImage != null) {
            stream.write(data, 0, data.length);
        }
    }

    private Bitmap cachedImage;
    private byte[] data;
    /**
     * Holds the PNG colour type despite its name; -1 means none has been chosen.
     */
    private int predictor = -1;
    private int width;
    private int height;
    private int bitsPerSample;
    /**
     * Palette bytes for the PLTE chunk; set only for an Indexed space over an RGB base.
     */
    private byte[] palette;
    /**
     * ICC profile bytes taken from an ICCBased colour space and written as the iCCP chunk.
     */
    private byte[] colorMap;
    /**
     * Bytes per packed sample row handed to PngWriter.writeData.
     */
    private int stride;
}
