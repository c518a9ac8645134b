/*
 * Encodes images to GIF through the ImageIO writer interface, either in one call to write or as a
 * frame sequence opened by prepareWriteSequence, fed by writeToSequence and closed by
 * endWriteSequence. Images that are not already single-band with at most 8 bits per sample are
 * first reduced to an indexed image. In writeToSequence that uses an exact palette when the image
 * holds 256 or fewer distinct colors and ColorQuantizer otherwise. Each palette is padded or cut
 * to a power-of-two size by PaletteInfo, and its bit depth is handed to the image segment that
 * carries the frame data. In a sequence, the shared BlockStream in encoder carries the header,
 * global color table and extension blocks once with the first frame. It then carries each frame's
 * graphic control block and image data, and finally the trailer byte. When a GifMetadata is
 * attached, the header, palette and frame blocks are taken from it instead of being derived from
 * the image.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.ImageDataHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions.AdobeSegment;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.GraphicControlBlock;
import com.aspose.slides.ms.lang.TypeConverter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

/**
 * ImageIO writer that encodes indexed images as GIF, either as a single image
 * or as a sequence of frames.
 */
public class GifImageWriter extends ImageWriter {


    /**
     * Packed into the screen header by writeImageBlock when no metadata header is supplied; inside
     * PaletteInfo this name is shadowed by that class's own bitDepth field, so the two never mix.
     */
    private static byte bitDepth = 0;


    /**
     * Passed as the last GifHeader constructor argument in writeImageBlock when the header is
     * built from the image.
     */
    private static byte disposalMethod = 0;


    /**
     * Passed to the GifHeader built in writeImageBlock; -1 is also the value
     * IndexColorModel.getTransparentPixel reports when a map has no transparent entry.
     */
    private static byte transparentIndex = -1;


    /**
     * Handed to every AdobeSegment built in writePixelData as its interlace flag.
     */
    private static boolean interlaced = false;

    /**
     * Destination set through setOutput; every write path checks it for null before encoding and
     * wraps it in a BlockStream.
     */
    private FontSource output = null;
    /**
     * True between prepareWriteSequence and endWriteSequence or reset; writeToSequence rejects
     * frames while it is false.
     */
    private boolean sequenceStarted = false;
    /**
     * Set by prepareWriteSequence and cleared after the first frame, so the header, global color
     * table and extensions are emitted once per sequence.
     */
    private boolean firstFrame = false;
    /**
     * Sequence-wide BlockStream, created over whatever output is set when prepareWriteSequence
     * runs, so setOutput must come first; disposed by endWriteSequence.
     */
    private BlockStream encoder;

    public GifImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setOutput(Object output) {
        // A null argument or an object of any other type leaves the previously stored output in
        // place instead of clearing it.
        if (output != null) {
            if (output instanceof FontSource)
                this.output = (FontSource) output;
        }
    }

    @Override
    public boolean canWriteSequence() {
        // Frames are accepted through the prepareWriteSequence, writeToSequence, endWriteSequence
        // cycle below.
        return true;
    }


    @Override
    public void prepareWriteSequence(IIOMetadata streamMeta) throws IOException {
        // The stream metadata argument is not read; only the flags and the encoder are set up
        // here.
        sequenceStarted = true;
        firstFrame = true;
        encoder = new BlockStream(this.output);
    }

    @Override
    public void writeToSequence(IIOImage img, ImageWriteParam param) throws IOException {
        // Checked per frame because reset can clear the output after the sequence was prepared.
        if (output == null) {
            throw new ImageOutputException("output == null!");
        }
        if (img == null) {
            throw new IllegalArgumentException("image == null!");
        }
        // Only RenderedImage content can be encoded, so a Raster-only IIOImage is rejected, as in
        // write.
        if (img.hasRaster()) {
            throw new RasterNotSupportedException("canWriteRasters() == false!");
        }
        // Guards against frames written before the encoder exists or after endWriteSequence.
        if (!sequenceStarted) {
            throw new ImageOutputException("prepareWriteSequence() was not invoked!");
        }
        RenderedImage image = img.getRenderedImage();
        // metaData can be null here; every helper below then derives the header, palette and
        // control block from the image itself.
        GifMetadata metaData = TypeConverter.as(img.getMetadata(), GifMetadata.class);
        if (needsIndexing(image)) {
            // The cast assumes a BufferedImage; the conversion keeps exact colors when there are
            // at most 256 of them.
            image = toPalettedImage((BufferedImage) image);
        }
        // Computed for every frame, but written as the global color table only on the first; every
        // frame also passes it to its image segment.
        Palette palette = getColorTable(image, metaData);
        // Order matters: header first, then the global color table right after it, then extension
        // blocks, all before the first frame's data.
        if (firstFrame) {
            writeImageBlock(image, metaData, palette, encoder);
            writeColorTable(palette, encoder);
            writeExtensions(metaData);
            firstFrame = false;
        }
        writePixelData(image, metaData, palette, encoder);
    }

    /**
     * Turns a BufferedImage into a TYPE_BYTE_INDEXED image whose palette lists each distinct ARGB
     * value once, or hands the image to ColorQuantizer when there are too many colors for one
     * byte.
     */
    private RenderedImage toPalettedImage(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // LinkedHashSet keeps first-seen order, so palette index 0 is the top-left pixel's color
        // and later entries follow each row left to right.
        Set<Integer> unique = new LinkedHashSet<>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                unique.add(image.getRGB(x, y));
            }
        }
        // More than 256 distinct ARGB values cannot fit an 8-bit index; colors that differ only in
        // alpha count separately toward this limit.
        if (unique.size() > 256) {
            return ColorQuantizer.quantize(image);
        }
        byte[] a = new byte[unique.size()];
        byte[] r = new byte[unique.size()];
        byte[] g = new byte[unique.size()];
        byte[] b = new byte[unique.size()];
        int index = 0;
        // Splits each ARGB int into channels; e.g. 0x80FF0000 gives a=0x80, r=0xFF, g=0, b=0.
        for (Integer argb : unique) {
            a[index] = (byte) ((argb >> 24) & 0xFF);
            r[index] = (byte) ((argb >> 16) & 0xFF);
            g[index] = (byte) ((argb >> 8) & 0xFF);
            b[index] = (byte) ((argb >> 0) & 0xFF);
            index++;
        }
        // Map size is the exact color count, not a power of two; padding happens later in
        // getColorTable. Alpha is kept per entry.
        IndexColorModel colorModel = new IndexColorModel(8, unique.size(), r, g, b, a);
        BufferedImage palettedImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, colorModel);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // setRGB maps each source pixel through the IndexColorModel, and every source
                // color has a matching entry in that map.
                palettedImage.setRGB(x, y, image.getRGB(x, y));
            }
        }
        return palettedImage;
    }

    @Override
    public void endWriteSequence() throws IOException {
        // The trailer must go out through the same encoder before it is disposed.
        writeTrailer(encoder);
        if (encoder != null)
            encoder.dispose();
        // firstFrame is left as is here; prepareWriteSequence sets it again for the next sequence.
        sequenceStarted = false;
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        // No stream metadata is offered; prepareWriteSequence does not read its argument anyway.
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
                                               ImageWriteParam param) {
        // Callers can attach the returned object to an IIOImage, which makes write emit that
        // metadata's stream instead of encoding pixels.
        return new GifMetadata();
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        // Conversion is not supported; null is returned for any input.
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType,
                                            ImageWriteParam param) {
        // Same as for stream metadata: null whatever the input and image type.
        return null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage img, ImageWriteParam param)
            throws IOException {
        if (output == null) {
            throw new ImageOutputException("output == null!");
        }
        if (img == null) {
            throw new IllegalArgumentException("iioimage == null!");
        }
        if (img.hasRaster()) {
            throw new RasterNotSupportedException("canWriteRasters() == false!");
        }
        RenderedImage image = img.getRenderedImage();
        GifMetadata metaData = TypeConverter.as(img.getMetadata(), GifMetadata.class);
        // With GIF metadata attached, the stored stream is written as a whole and the image pixels
        // are not encoded.
        if (metaData != null) {
            metaData.getStream().write(output);
            output.flush();
        } else {
            // Unlike writeToSequence, a non-indexed image always goes to ColorQuantizer here, even
            // if it has 256 colors or fewer.
            if (needsIndexing(image)) {
                image = ColorQuantizer.quantize(image);
            }
            // A local BlockStream is used, so a single write never touches the sequence encoder.
            BlockStream out = new BlockStream(output);
            try {
                // Null metadata makes each helper build the header, palette and frame from the
                // image; no extension blocks are written on this path.
                Palette palette = getColorTable(image, null);
                writeImageBlock(image, null, palette, out);
                writeColorTable(palette, out);
                writePixelData(image, null, palette, out);
                writeTrailer(out);
            } finally {
                // Disposed even when a step throws; on success the trailer has already been
                // flushed.
                out.dispose();
            }
        }
    }

    /**
     * Pairs a palette with its bit depth; normalizePalette updates both in place and returns this,
     * so callers chain it and read either getter.
     */
    private class PaletteInfo {
        private byte bitDepth;
        private Palette palette;

        public PaletteInfo(byte depth, Palette palette) {
            this.bitDepth = depth;
            this.palette = palette;
        }

        public byte getBitDepth() {
            return bitDepth;
        }

        public Palette getPalette() {
            return palette;
        }

        // Pads the palette to a power-of-two size (at most 256) and derives the bit depth (2..8).
        public PaletteInfo normalizePalette() {
            // A null palette passes through and the depth keeps its constructor value, which both
            // callers here set to 0.
            if (palette == null)
                return this;
            // Finds the smallest power of two from 2 up that holds every entry; e.g. 5 entries:
            // color goes 2, 4, 8 while bitDepth goes 1, 2, 3.
            bitDepth = 0x01;
            int color = 0x02;
            while (color < palette.getSize()) {
                color <<= 0x01;
                bitDepth++;
            }
            // More than 256 entries clamps to 8 bits; e.g. 300 entries reach color 512 and depth
            // 9, then become 256 and 8.
            if (((bitDepth) & 0xFF) > 0x08) {
                bitDepth = 0x08;
                color = 0x100;
            }
            // Resizes when the size is not already that power of two: a 5-entry palette grows to 8
            // with the extra slots taken from the allocated array, and a 300-entry one keeps only
            // its first 256 colors.
            if (color != palette.getSize()) {
                int[] src = palette.getColors();
                int[] dst = IntArrayAllocator.allocate(color);
                System.arraycopy(src, 0x00, dst, 0x00, Math.min(dst.length, src.length));
                palette = new IntArrayBuffer(dst);
            }
            // Applied after the resize, so a 2-entry palette stays at 2 entries but reports depth
            // 2, and a single color is padded to 2 entries, also depth 2.
            if (((bitDepth) & 0xFF) < 0x02) {
                bitDepth = 0x02;
            }
            return this;
        }
    }
    /**
     * Returns the normalized palette for a frame: the metadata's global palette when metadata is
     * given, otherwise one read from the image's IndexColorModel.
     */
    private Palette getColorTable(RenderedImage image, GifMetadata metaData) {
        Palette colors = null;
        if (metaData != null) {
            // May be null; normalizePalette passes null through and writeColorTable then writes no
            // table.
            colors = metaData.getStream().getGlobalPalette();
        } else {
            // The image must use an IndexColorModel here; both callers convert non-indexed images
            // before calling.
            IndexColorModel colorModel = (IndexColorModel) image.getColorModel();
            int[] palette = new int[colorModel.getMapSize()];
            for (int i = 0; i < palette.length; i++) {
                int alpha = colorModel.getAlpha(i);
                int red = colorModel.getRed(i);
                int green = colorModel.getGreen(i);
                int blue = colorModel.getBlue(i);
                // Each map entry is packed with its alpha, so transparency in the color model
                // carries into the palette ints.
                palette[i] = ColorUtil.toArgb(new Color(red, green, blue, alpha));
            }
            colors = new IntArrayBuffer(palette);
        }
        return new PaletteInfo((byte) 0, colors).normalizePalette().getPalette();
    }

    /**
     * getTransparentPixel gives -1 when there is none, which stays -1 as a byte; index 200 becomes
     * byte -56, so readers must mask with 0xFF to recover it.
     */
    private byte getTransparentIndex(RenderedImage image) {
        return (byte) ((IndexColorModel) image.getColorModel()).getTransparentPixel();
    }

    /**
     * E.g. 16 colors: color doubles 2, 4, 8, 16 and the depth ends at 4; 3 colors give 2; a null
     * palette gives 0.
     */
    private byte computeBitDepth(Palette palette) {
        return new PaletteInfo((byte) 0, palette).normalizePalette().getBitDepth();
    }

    /**
     * Builds an opaque palette from the listed RGB values in their written order; every alpha is
     * 255.
     */
    private static Palette createDefaultPalette() {
        return new IntArrayBuffer(new int[]{ColorUtil.toArgb(colorFromArgb(255, 0, 0, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 0, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 0, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 192, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 160, 160)), ColorUtil.toArgb(colorFromArgb(255, 240, 240, 240)), ColorUtil.toArgb(colorFromArgb(255, 64, 32, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 32, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 32, 0)), ColorUtil.toArgb(colorFromArgb(255, 160, 32, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 32, 0)), ColorUtil.toArgb(colorFromArgb(255, 224, 32, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 64, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 64, 0)), ColorUtil.toArgb(colorFromArgb(255, 64, 64, 0)), ColorUtil.toArgb(colorFromArgb(255, 96, 64, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 64, 0)), ColorUtil.toArgb(colorFromArgb(255, 160, 64, 0)), ColorUtil.toArgb(colorFromArgb(255, 192, 64, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 64, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 96, 0)), ColorUtil.toArgb(colorFromArgb(255, 32, 96, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 96, 0)), ColorUtil.toArgb(colorFromArgb(255, 96, 96, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 96, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 96, 0)), ColorUtil.toArgb(colorFromArgb(255, 192, 96, 0)), ColorUtil.toArgb(colorFromArgb(255, 224, 96, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 32, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 64, 128, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 160, 128, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 224, 128, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 160, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 160, 0)), ColorUtil.toArgb(colorFromArgb(255, 64, 160, 0)), ColorUtil.toArgb(colorFromArgb(255, 96, 160, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 160, 0)), ColorUtil.toArgb(colorFromArgb(255, 160, 160, 0)), ColorUtil.toArgb(colorFromArgb(255, 192, 160, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 160, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 192, 0)), ColorUtil.toArgb(colorFromArgb(255, 32, 192, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 192, 0)), ColorUtil.toArgb(colorFromArgb(255, 96, 192, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 192, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 192, 0)), ColorUtil.toArgb(colorFromArgb(255, 192, 192, 0)), ColorUtil.toArgb(colorFromArgb(255, 224, 192, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 32, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 64, 224, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 128, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 160, 224, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 224, 224, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 0, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 0, 64)), ColorUtil.toArgb(colorFromArgb(255, 64, 0, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 0, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 0, 64)), ColorUtil.toArgb(colorFromArgb(255, 160, 0, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 0, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 0, 64)), ColorUtil.toArgb(colorFromArgb(255, 0, 32, 64)), ColorUtil.toArgb(colorFromArgb(255, 32, 32, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 32, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 32, 64)), ColorUtil.toArgb(colorFromArgb(255, 128, 32, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 32, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 32, 64)), ColorUtil.toArgb(colorFromArgb(255, 224, 32, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 32, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 64, 64, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 128, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 160, 64, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 224, 64, 64)), ColorUtil.toArgb(colorFromArgb(255, 0, 96, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 96, 64)), ColorUtil.toArgb(colorFromArgb(255, 64, 96, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 96, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 96, 64)), ColorUtil.toArgb(colorFromArgb(255, 160, 96, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 96, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 96, 64)), ColorUtil.toArgb(colorFromArgb(255, 0, 128, 64)), ColorUtil.toArgb(colorFromArgb(255, 32, 128, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 128, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 128, 64)), ColorUtil.toArgb(colorFromArgb(255, 128, 128, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 128, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 128, 64)), ColorUtil.toArgb(colorFromArgb(255, 224, 128, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 32, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 64, 160, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 128, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 160, 160, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 224, 160, 64)), ColorUtil.toArgb(colorFromArgb(255, 0, 192, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 192, 64)), ColorUtil.toArgb(colorFromArgb(255, 64, 192, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 192, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 192, 64)), ColorUtil.toArgb(colorFromArgb(255, 160, 192, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 192, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 192, 64)), ColorUtil.toArgb(colorFromArgb(255, 0, 224, 64)), ColorUtil.toArgb(colorFromArgb(255, 32, 224, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 224, 64)), ColorUtil.toArgb(colorFromArgb(255, 96, 224, 64)), ColorUtil.toArgb(colorFromArgb(255, 128, 224, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 224, 64)), ColorUtil.toArgb(colorFromArgb(255, 192, 224, 64)), ColorUtil.toArgb(colorFromArgb(255, 224, 224, 64)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 32, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 0, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 128, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 0, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 224, 0, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 32, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 32, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 32, 128)), ColorUtil.toArgb(colorFromArgb(255, 96, 32, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 32, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 32, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 32, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 32, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 64, 128)), ColorUtil.toArgb(colorFromArgb(255, 32, 64, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 64, 128)), ColorUtil.toArgb(colorFromArgb(255, 96, 64, 128)), ColorUtil.toArgb(colorFromArgb(255, 128, 64, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 64, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 64, 128)), ColorUtil.toArgb(colorFromArgb(255, 224, 64, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 32, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 96, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 128, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 96, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 224, 96, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 128, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 96, 128, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 128, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 160, 128)), ColorUtil.toArgb(colorFromArgb(255, 32, 160, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 160, 128)), ColorUtil.toArgb(colorFromArgb(255, 96, 160, 128)), ColorUtil.toArgb(colorFromArgb(255, 128, 160, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 160, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 160, 128)), ColorUtil.toArgb(colorFromArgb(255, 224, 160, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 32, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 192, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 128, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 192, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 224, 192, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 224, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 224, 128)), ColorUtil.toArgb(colorFromArgb(255, 64, 224, 128)), ColorUtil.toArgb(colorFromArgb(255, 96, 224, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 224, 128)), ColorUtil.toArgb(colorFromArgb(255, 160, 224, 128)), ColorUtil.toArgb(colorFromArgb(255, 192, 224, 128)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 224, 128)), ColorUtil.toArgb(colorFromArgb(255, 0, 0, 192)), ColorUtil.toArgb(colorFromArgb(255, 32, 0, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 0, 192)), ColorUtil.toArgb(colorFromArgb(255, 96, 0, 192)), ColorUtil.toArgb(colorFromArgb(255, 128, 0, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 0, 192)), ColorUtil.toArgb(colorFromArgb(255, 192, 0, 192)), ColorUtil.toArgb(colorFromArgb(255, 224, 0, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 32, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 64, 32, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 128, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 160, 32, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 224, 32, 192)), ColorUtil.toArgb(colorFromArgb(255, 0, 64, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 64, 192)), ColorUtil.toArgb(colorFromArgb(255, 64, 64, 192)), ColorUtil.toArgb(colorFromArgb(255, 96, 64, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 64, 192)), ColorUtil.toArgb(colorFromArgb(255, 160, 64, 192)), ColorUtil.toArgb(colorFromArgb(255, 192, 64, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 64, 192)), ColorUtil.toArgb(colorFromArgb(255, 0, 96, 192)), ColorUtil.toArgb(colorFromArgb(255, 32, 96, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 96, 192)), ColorUtil.toArgb(colorFromArgb(255, 96, 96, 192)), ColorUtil.toArgb(colorFromArgb(255, 128, 96, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 96, 192)), ColorUtil.toArgb(colorFromArgb(255, 192, 96, 192)), ColorUtil.toArgb(colorFromArgb(255, 224, 96, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 32, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 64, 128, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 96, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 128, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 160, 128, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 192, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 224, 128, 192)), ColorUtil.toArgb(colorFromArgb(255, 0, 160, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 32, 160, 192)), ColorUtil.toArgb(colorFromArgb(255, 64, 160, 192)), ColorUtil.toArgb(colorFromArgb(255, 96, 160, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 160, 192)), ColorUtil.toArgb(colorFromArgb(255, 160, 160, 192)), ColorUtil.toArgb(colorFromArgb(255, 192, 160, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 224, 160, 192)), ColorUtil.toArgb(colorFromArgb(255, 0, 192, 192)), ColorUtil.toArgb(colorFromArgb(255, 32, 192, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 64, 192, 192)), ColorUtil.toArgb(colorFromArgb(255, 96, 192, 192)), ColorUtil.toArgb(colorFromArgb(255, 128, 192, 192)),
                ColorUtil.toArgb(colorFromArgb(255, 160, 192, 192)), ColorUtil.toArgb(colorFromArgb(255, 255, 251, 240)), ColorUtil.toArgb(colorFromArgb(255, 160, 160, 164)),
                ColorUtil.toArgb(colorFromArgb(255, 128, 128, 128)), ColorUtil.toArgb(colorFromArgb(255, 255, 0, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 255, 0)),
                ColorUtil.toArgb(colorFromArgb(255, 255, 255, 0)), ColorUtil.toArgb(colorFromArgb(255, 0, 0, 255)), ColorUtil.toArgb(colorFromArgb(255, 255, 0, 255)),
                ColorUtil.toArgb(colorFromArgb(255, 0, 255, 255)), ColorUtil.toArgb(colorFromArgb(255, 255, 255, 255))});
    }

    /**
     * Takes alpha first and reorders the values for java.awt.Color's red, green, blue, alpha
     * constructor.
     */
    private static Color colorFromArgb(int alpha, int red, int green, int blue) {
        return new Color(red, green, blue, alpha);
    }

    /**
     * True when the image cannot be stored as one index byte per pixel: more than one band, or a
     * first sample or color component wider than 8 bits. TYPE_INT_RGB with 3 bands and 16-bit gray
     * both qualify; TYPE_BYTE_INDEXED does not.
     */
    private boolean needsIndexing(RenderedImage image) {
        SampleModel sampleModel = image.getSampleModel();
        ColorModel colorModel = image.getColorModel();
        return (sampleModel.getNumBands() != 1 || sampleModel.getSampleSize()[0] > 0x08 || colorModel.getComponentSize()[0] > 0x08);
    }

    private void writeImageBlock(RenderedImage image, GifMetadata metaData, Palette pallete, BlockStream out) {
        // A header stored in the metadata is written as is; otherwise one is built from the image
        // size and the static defaults.
        GifHeader gifHeader = metaData != null ? metaData.getHeader() : null;
        if (gifHeader == null) {
            // With a palette the packed fields get its size and a true flag, without one size 0
            // and false; the depth passed is the static field, not the palette's computed depth.
            gifHeader = new GifHeader(
                    image.getWidth(),
                    image.getHeight(),
                    pallete == null ?
                            GifHeader.encodePackedFields(0x00, false, false, bitDepth) :
                            GifHeader.encodePackedFields(pallete.getSize(), true, false, bitDepth),
                    transparentIndex,
                    disposalMethod
            );
        }
        gifHeader.write(out);
    }


    private void writeColorTable(Palette pallete, BlockStream out) {
        // A null palette writes nothing, so no color table follows the header.
        if (pallete != null) {
            GifUtils.writePalette(out, pallete);
        }
    }

    /**
     * Returns source unchanged unless it has a DirectColorModel and at most 256 pixels. Otherwise
     * each pixel becomes its own palette entry at row-major index y * width + x, duplicates
     * included, with alpha dropped, and the source is drawn into an indexed image using that map.
     * E.g. a 4x4 image yields a 16-entry map.
     */
    private BufferedImage convertDirectToIndexed(BufferedImage source) {
        ColorModel colorModel = source.getColorModel();
        if (!(colorModel instanceof DirectColorModel) || source.getWidth() * source.getHeight() > 256) {
            return source;
        }
        DirectColorModel dcm = (DirectColorModel) colorModel;
        byte[] r = new byte[source.getWidth() * source.getHeight()];
        byte[] g = new byte[source.getWidth() * source.getHeight()];
        byte[] b = new byte[source.getWidth() * source.getHeight()];
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                int pixel = source.getRGB(x, y);
                int index = y * source.getWidth() + x;
                r[index] = (byte) ((pixel >> 16) & 0xFF);
                g[index] = (byte) ((pixel >> 8) & 0xFF);
                b[index] = (byte) ((pixel >> 0) & 0xFF);
            }
        }
        IndexColorModel indexedColorModel = new IndexColorModel(8, source.getWidth() * source.getHeight(), r, g, b);
        BufferedImage indexedImage = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, indexedColorModel);
        Graphics2D g2d = indexedImage.createGraphics();
        // drawImage maps each source pixel onto an entry of the indexed image's color model.
        g2d.drawImage(source, 0, 0, null);
        g2d.dispose();
        return indexedImage;
    }

    /**
     * Emits one frame: a graphic control block followed by the image segment, taken from metadata
     * when present or built from the image and palette.
     */
    private void writePixelData(RenderedImage image, GifMetadata metaData, Palette pallete, BlockStream out) throws IOException {
        if (metaData != null) {
            // The metadata segment brings its own graphic control block, written first so it
            // precedes the image data it applies to.
            AdobeSegment gifData = metaData.getSegment();
            GraphicControlBlock graphicControl = gifData.getControl();
            if (graphicControl != null) {
                graphicControl.write(out.getStream());
            }
            gifData.write(out.getStream());
        } else {
            // Both values come from the same IndexColorModel call: the byte form is stored in the
            // block, and the int form decides the flag, with -1 meaning none.
            byte transparent = getTransparentIndex(image);
            int transparentPixel = ((IndexColorModel) image.getColorModel()).getTransparentPixel();
            // Arguments in order: 0, whether a transparent index exists, that index, false, and 2
            // when the image is transparent or else 0.
            GraphicControlBlock graphicControl = new GraphicControlBlock(
                    0x00,
                    transparentPixel != -0x01,
                    transparent,
                    false,
                    transparentPixel >= 0x00 ? 0x02 : 0x00
            );
            graphicControl.write(out.getStream());

            // Frame bounds come from the image's own origin and size; the segment's depth comes
            // from the palette, e.g. 256 colors give 8.
            AdobeSegment gifData = new AdobeSegment(
                    image.getMinX(),
                    image.getMinY(),
                    image.getWidth(),
                    image.getHeight(),
                    pallete,
                    false,
                    interlaced,
                    computeBitDepth(pallete)
            );
            // The image must be a BufferedImage here; its pixels are read as ints for the segment.
            int[] pixels = ImageDataHelper.getPixels((BufferedImage) image);
            // Pixels are encoded with the segment's own minimum code size before the segment is
            // written out.
            gifData.writeData(gifData.getMinCodeSize(), pixels);
            gifData.write(out.getStream());
        }
    }

    /**
     * Writes every metadata block other than graphic control and image segment blocks, which
     * writePixelData emits per frame; it writes through the sequence encoder, so it works only
     * after prepareWriteSequence.
     */
    private void writeExtensions(GifMetadata metaData) {
        if (metaData != null) {
            for (GifBlock block : metaData.getStream().getBlocks()) {
                if (!(block instanceof GraphicControlBlock) && !(block instanceof AdobeSegment)) {
                    block.write(encoder.getStream());
                }
            }
        }
    }

    private void writeTrailer(BlockStream out) {
        // GIF trailer byte (0x3B)
        out.writeByte((byte) 59);
        // Pushes the trailer to the output before the caller disposes the stream.
        out.flush();
    }

    @Override
    public void reset() {
        // Output is cleared too, so setOutput and prepareWriteSequence must both run again before
        // the next sequence; encoder is not touched here.
        sequenceStarted = false;
        firstFrame = false;
        output = null;
    }
}
