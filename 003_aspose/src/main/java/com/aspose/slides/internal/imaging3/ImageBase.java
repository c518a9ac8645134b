package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.codecs.ImageCodec;
import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.imagedetect.ImageFormatDetector;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.imaging.ColorPalette;
import com.aspose.slides.internal.imaging.EncoderParameter;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.imaging.ImageFrameCollection;
import com.aspose.slides.internal.indexed.IndexedImage;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pixels.Resolution;
import com.aspose.slides.internal.rasters.BufferedImageFactory;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * An image of the runtime (its abstract Image): one or more frames, each an AWT image with a
 * format and a resolution, of which the active frame is the one shown, measured and drawn.
 * Pixel formats are the runtime's codes (Format32bppArgb = 2498570 and so on: bits per pixel
 * in bits 8..15, 0x10000 for indexed formats).
 */
public abstract class ImageBase implements IDisposable {
    /**
     * Flags of the image; decoders set 0x12000 (read from data, has a real resolution).
     */
    protected int flags;

    /**
     * True when saving starts a file of several frames (TIFF, GIF) that more frames can join.
     */
    protected boolean multiFrame;

    private final ImageFrameCollection frames = new ImageFrameCollection();

    protected ImageBase() {
    }

    /**
     * An image of one frame holding the pixels of the AWT image, at the default resolution.
     */
    protected ImageBase(Image image, ImageFormat format) {
        BufferedImage buffered = toBufferedImage(image);
        multiFrame = Boolean.TRUE.equals(buffered.getProperty(BufferedImageFactory.MULTI_PAGE_PROPERTY));
        addFrame(new ImageFrame(buffered, null, format, Resolution.defaultDpiX(), Resolution.defaultDpiY(),
                FrameDimension.page()), false);
    }

    private static BufferedImage toBufferedImage(Image image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        BufferedImage copy = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = copy.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return copy;
    }

    /**
     * Adds a frame after the others, or with append false makes it the only frame.
     */
    protected void addFrame(ImageFrame frame, boolean append) {
        if (!append) {
            frames.clear();
        }
        frames.add(frame);
    }

    /**
     * Decodes an image from the stream (the runtime's Image.FromStream): EMF and WMF data (told by
     * their header, in a stream that can seek) as a metafile, anything else as a bitmap.
     */
    public static ImageBase fromStream(SeekableStream stream) {
        if (stream != null && stream.canSeek() && ImageFormatDetector.isMetafile(
                BinaryUtils.peekBytes(stream, Math.min(48L, stream.getLength() - stream.getPosition())))) {
            return new Metafile(new BinaryReader(stream).readBytes((int) (stream.getLength() - stream.getPosition())));
        }
        return new Bitmap(stream);
    }

    /**
     * The image flags (0x2000 real pixel size, 0x10000 read from data, and so on).
     */
    public int getFlags() {
        return flags;
    }

    /**
     * The GUIDs of the dimensions the frames belong to, each once, in frame order.
     */
    public Guid[] getFrameDimensionsList() {
        List<Guid> result = new ArrayList<Guid>();
        for (ImageFrame frame : frames) {
            Guid guid = frame.getDimension().getGuid();
            if (!result.contains(guid)) {
                result.add(guid);
            }
        }
        return result.toArray(new Guid[0]);
    }

    /**
     * How many frames belong to the dimension.
     */
    public int getFrameCount(FrameDimension dimension) {
        int count = 0;
        for (ImageFrame frame : frames) {
            if (frame.getDimension().equals(dimension)) {
                count++;
            }
        }
        return count;
    }

    public ImageFrameCollection getFrames() {
        return frames;
    }

    /**
     * The frame the image shows; a disposed image has none and throws.
     */
    public ImageFrame getActiveFrame() {
        ImageFrame frame = frames.getActive();
        if (frame == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        return frame;
    }

    public int width() {
        return getActiveFrame().getImage().getWidth(null);
    }

    public int height() {
        return getActiveFrame().getImage().getHeight(null);
    }

    public int getWidth() {
        return width();
    }

    public int getHeight() {
        return height();
    }

    public IntSize getSize() {
        return new IntSize(width(), height());
    }

    /**
     * The pixel format of the active frame.
     */
    public int format() {
        return detectPixelFormat();
    }

    public int getPixelFormat() {
        return format();
    }

    /**
     * The pixel format that the active frame's AWT image has.
     */
    protected int detectPixelFormat() {
        BufferedImage image = (BufferedImage) getActiveFrame().getImage();
        ColorModel model = image.getColorModel();
        if (model instanceof IndexColorModel) {
            int bits = model.getPixelSize();
            return bits == 1 ? 196865 : bits <= 4 ? 197634 : 198659;
        }
        return pixelFormatFromType(image.getType(), model.getPixelSize());
    }

    /**
     * The format the image was read in (or is stored as).
     */
    public ImageFormat getCodecFormat() {
        return getActiveFrame().getFormat();
    }

    public ImageFormat getRawFormat() {
        return getCodecFormat();
    }

    public float getHorizontalResolution() {
        return getActiveFrame().getHorizontalResolution();
    }

    public float getVerticalResolution() {
        return getActiveFrame().getVerticalResolution();
    }

    /**
     * Sets the resolution, in dots per inch, of every frame.
     */
    public void setResolution(float xDpi, float yDpi) {
        if (xDpi <= 0 || yDpi <= 0) {
            throw new ArgumentException("Parameter is not valid.");
        }
        for (ImageFrame frame : frames) {
            frame.setResolution(xDpi, yDpi);
        }
    }

    public static boolean isIndexedFormat(int pixelFormat) {
        return (pixelFormat & 0x10000) != 0;
    }

    /**
     * Whether the pixel format has an alpha channel (its alpha flag 0x40000 is set).
     */
    public static boolean isAlphaPixelFormat(int pixelFormat) {
        return (pixelFormat & 0x40000) != 0;
    }

    public static int bitsPerPixel(int pixelFormat) {
        return (pixelFormat >> 8) & 0xFF;
    }

    /**
     * The pixel format of an AWT image type, given the bits per pixel for the packed binary
     * type; 0 when the type has no such format.
     */
    protected static int pixelFormatFromType(int type, int bitsPerPixel) {
        switch (type) {
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_BGR:
                return 139273;
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_4BYTE_ABGR:
                return 2498570;
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
                return 925707;
            case BufferedImage.TYPE_3BYTE_BGR:
                return 137224;
            case BufferedImage.TYPE_USHORT_565_RGB:
                return 135174;
            case BufferedImage.TYPE_USHORT_555_RGB:
                return 135173;
            case BufferedImage.TYPE_USHORT_GRAY:
                return 1052676;
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                return 198659;
            case BufferedImage.TYPE_BYTE_BINARY:
                return bitsPerPixel == 1 ? 196865 : 197634;
            default:
                return 0;
        }
    }

    /**
     * Stores encoder parameters on the frame to be written: quality and compression for the
     * codec, and the save flag 18 (multi-frame) starts a file of several frames.
     */
    protected void applyOptions(EncoderParameters options, ImageFrame frame) {
        if (options == null) {
            return;
        }
        for (EncoderParameter parameter : options.getParams()) {
            if (parameter == null) {
                continue;
            }
            String name = parameter.getEncoder().getName();
            if ("SaveFlag".equals(name)) {
                if (parameter.getValue() == 18) {
                    multiFrame = true;
                }
            } else {
                frame.setProperty(Character.toLowerCase(name.charAt(0)) + name.substring(1), parameter.getValue());
            }
        }
    }

    /**
     * Writes the image with the codec, to the image output stream or, for codecs that write
     * the stream themselves, to the stream.
     */
    protected void saveTo(ImageOutputStream output, SeekableStream stream, ImageCodec codec, EncoderParameters options) {
        applyOptions(options, getActiveFrame());
        codec.setOutput(output);
        codec.writeFrames(frames);
    }

    /**
     * Encodes the image in the format and writes it to the stream from its current position.
     */
    public void save(SeekableStream stream, ImageFormat format) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        ImageCodec codec = ImageCodec.forFormat(format);
        if (codec == null) {
            throw new ArgumentNullException("ImageCodec was not found for format: " + format.toString());
        }
        ImageOutputStream output = new MemoryCacheImageOutputStream(stream.toOutputStream());
        try {
            try {
                saveTo(output, stream, codec, null);
            } finally {
                codec.dispose();
            }
            output.close();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * Encodes the image in the format and writes it to the file, which is created or replaced
     * (the runtime's Image.Save(string, ImageFormat)).
     */
    public void save(String filename, ImageFormat format) {
        com.aspose.slides.ms.pbdb106a0.fileio.FileStream stream = new com.aspose.slides.ms.pbdb106a0.fileio.FileStream(filename, 2);
        try {
            save(stream, format);
        } finally {
            stream.dispose();
        }
    }

    /**
     * Encodes the image with the encoder and its parameters (null for none) and writes it to the
     * stream from its current position.
     */
    public void save(SeekableStream stream, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoder == null) {
            throw new ArgumentNullException("encoder");
        }
        ImageCodec codec = ImageCodec.forFormat(encoder.getFormatId());
        if (codec == null) {
            throw new ArgumentNullException("ImageCodec was not found for format: " + encoder.getFormatId().toString());
        }
        ImageOutputStream output = new MemoryCacheImageOutputStream(stream.toOutputStream());
        try {
            try {
                saveTo(output, stream, codec, encoderParams);
            } finally {
                codec.dispose();
            }
            output.close();
        } catch (IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * The colors of the active frame when it is indexed; an empty palette otherwise.
     */
    public ColorPalette getPalette() {
        ColorModel model = ((BufferedImage) getActiveFrame().getImage()).getColorModel();
        if (!(model instanceof IndexColorModel)) {
            return new ColorPalette(new CaseOption[0]);
        }
        IndexColorModel indexed = (IndexColorModel) model;
        CaseOption[] entries = new CaseOption[indexed.getMapSize()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = CaseOption.fromArgb(indexed.getRGB(i));
        }
        return new ColorPalette(entries);
    }

    /**
     * The bounds of the image in pixels, (0, 0, width, height).
     */
    public RectangleF getImageBounds() {
        return new RectangleF(0, 0, getWidth(), getHeight());
    }

    /**
     * The bounds of the image, (0, 0, width, height), in the unit it gives in unit[0]: pixels (2).
     */
    public RectangleF getBounds(int[] unit) {
        unit[0] = 2;
        return new RectangleF(0, 0, getWidth(), getHeight());
    }

    /**
     * Rotates the active frame by 0, 90, 180 or 270 degrees clockwise (type &amp; 3) and then,
     * for types 4 to 7, flips it horizontally.
     */
    public void rotateFlip(int rotateFlipType) {
        if (rotateFlipType < 0 || rotateFlipType > 7) {
            throw new ArgumentException("Parameter is not valid.");
        }
        ImageFrame frame = getActiveFrame();
        BufferedImage source = (BufferedImage) frame.getImage();
        int quarterTurns = rotateFlipType & 3;
        boolean flipX = rotateFlipType >= 4;
        int w = source.getWidth();
        int h = source.getHeight();
        int newWidth = (quarterTurns & 1) == 0 ? w : h;
        int newHeight = (quarterTurns & 1) == 0 ? h : w;
        Raster src = source.getRaster();
        WritableRaster dst = src.createCompatibleWritableRaster(newWidth, newHeight);
        Object pixel = null;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int dx;
                int dy;
                switch (quarterTurns) {
                    case 1:
                        dx = h - 1 - y;
                        dy = x;
                        break;
                    case 2:
                        dx = w - 1 - x;
                        dy = h - 1 - y;
                        break;
                    case 3:
                        dx = y;
                        dy = w - 1 - x;
                        break;
                    default:
                        dx = x;
                        dy = y;
                        break;
                }
                if (flipX) {
                    dx = newWidth - 1 - dx;
                }
                pixel = src.getDataElements(x, y, pixel);
                dst.setDataElements(dx, dy, pixel);
            }
        }
        BufferedImage rotated = new BufferedImage(source.getColorModel(), dst, source.isAlphaPremultiplied(), null);
        frame.setImage(source instanceof IndexedImage ? new IndexedImage(rotated) : rotated);
    }

    /**
     * A copy of the image with its own pixels.
     */
    public abstract Object deepClone();

    /**
     * Releases the frames; the image cannot be used afterwards.
     */
    public void dispose() {
        for (ImageFrame frame : frames) {
            if (frame.getImage() != null) {
                frame.getImage().flush();
            }
        }
        frames.clear();
    }
}
