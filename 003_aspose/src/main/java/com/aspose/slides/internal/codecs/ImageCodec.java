package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.colorspaces.CmykColorSpace;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.imaging.ImageFrameCollection;
import com.aspose.slides.internal.indexed.IndexedImage;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metadata.ImageMetadata;
import com.aspose.slides.internal.pixels.Resolution;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.w3c.dom.Node;

/**
 * Decodes and encodes one image format (PNG, JPEG, GIF, BMP, TIFF) with javax.imageio, a
 * frame at a time. A codec is used either for reading (setInput, firstFrame, nextFrame) or for
 * writing (setOutput or setOutputStream, then writeSingleFrame, writeFrames, or startMultiFrame
 * and writeFrame), and dispose finishes and releases it.
 */
public class ImageCodec implements IDisposable {
    private final ImageFormat format;
    private ImageReader reader;
    private int frameIndex;
    private ImageWriter writer;
    private ImageOutputStream output;
    private boolean ownsOutput;
    private boolean inSequence;

    private ImageCodec(ImageFormat format) {
        this.format = format;
    }

    /**
     * The codec for the format the data starts with, found by its signature, or null when the
     * data is in none of the formats a codec exists for. The stream position is kept.
     */
    public static ImageCodec findDecoder(ImageInputStream source) {
        byte[] head = new byte[8];
        int count;
        try {
            source.mark();
            try {
                count = source.read(head, 0, head.length);
            } finally {
                source.reset();
            }
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        }
        if (count < 2) {
            return null;
        }
        int b0 = head[0] & 0xFF;
        int b1 = head[1] & 0xFF;
        ImageFormat detected = null;
        if (count >= 8 && b0 == 0x89 && b1 == 'P' && head[2] == 'N' && head[3] == 'G') {
            detected = ImageFormat.getPng();
        } else if (b0 == 0xFF && b1 == 0xD8) {
            detected = ImageFormat.getJpeg();
        } else if (count >= 3 && b0 == 'G' && b1 == 'I' && head[2] == 'F') {
            detected = ImageFormat.getGif();
        } else if (b0 == 'B' && b1 == 'M') {
            detected = ImageFormat.getBmp();
        } else if (count >= 4 && ((b0 == 'I' && b1 == 'I' && head[2] == 42 && head[3] == 0)
                || (b0 == 'M' && b1 == 'M' && head[2] == 0 && head[3] == 42))) {
            detected = ImageFormat.getTiff();
        }
        return detected == null ? null : forFormat(detected);
    }

    /**
     * The codec for a format, or null when javax.imageio can neither read nor write it. An
     * in-memory bitmap is written as PNG.
     */
    public static ImageCodec forFormat(ImageFormat format) {
        ImageFormat actual = format.equals(ImageFormat.getMemoryBmp()) ? ImageFormat.getPng() : format;
        String name = actual.getImageIoName();
        if (name == null) {
            return null;
        }
        if (!ImageIO.getImageReadersByFormatName(name).hasNext()
                && !ImageIO.getImageWritersByFormatName(name).hasNext()) {
            return null;
        }
        return new ImageCodec(actual);
    }

    public ImageFormat getFormat() {
        return format;
    }

    public void setInput(ImageInputStream source) {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(format.getImageIoName());
        if (!readers.hasNext()) {
            throw new com.aspose.slides.exceptions.IOException("No decoder for " + format.toString());
        }
        reader = readers.next();
        reader.setInput(source, false, false);
        frameIndex = 0;
    }

    /**
     * Decodes the first frame, or gives null when the data has none.
     */
    public ImageFrame firstFrame() {
        frameIndex = 0;
        return readFrame(0);
    }

    /**
     * Decodes the frame after the last one decoded, or gives null after the last frame.
     */
    public ImageFrame nextFrame() {
        frameIndex++;
        return readFrame(frameIndex);
    }

    private ImageFrame readFrame(int index) {
        try {
            BufferedImage image;
            IIOMetadata metadata;
            try {
                metadata = reader.getImageMetadata(index);
                image = readImage(index);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
            if (image == null) {
                return null;
            }
            float dpiX = Resolution.defaultDpiX();
            float dpiY = Resolution.defaultDpiY();
            float[] dpi = readResolution(metadata);
            if (dpi != null) {
                dpiX = dpi[0];
                dpiY = dpi[1];
            }
            if (image.getColorModel() instanceof IndexColorModel && !(image instanceof IndexedImage)) {
                image = new IndexedImage(image);
            }
            FrameDimension dimension = format.equals(ImageFormat.getGif()) ? FrameDimension.time() : FrameDimension.page();
            ImageFrame frame = new ImageFrame(image, ImageMetadata.fromPng(metadata), format, dpiX, dpiY, dimension);
            int sampleBits = image.getColorModel().getComponentSize(0);
            if (sampleBits == 16 && image.getColorModel().getNumComponents() >= 3) {
                // 16 bits per channel: 48 bits per pixel, or 64 with alpha.
                frame.setProperty("pixelFormat", image.getColorModel().hasAlpha() ? 3424269 : 1060876);
            }
            return frame;
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        }
    }

    /**
     * Reads the image; a JPEG with four channels, which javax.imageio cannot turn into an image,
     * is read as CMYK samples.
     */
    private BufferedImage readImage(int index) throws IOException {
        try {
            return reader.read(index);
        } catch (javax.imageio.IIOException e) {
            if (!format.equals(ImageFormat.getJpeg()) || !reader.canReadRaster()) {
                throw e;
            }
            Raster raster = reader.readRaster(index, null);
            if (raster.getNumBands() != 4) {
                throw e;
            }
            WritableRaster cmyk = raster.createCompatibleWritableRaster();
            cmyk.setRect(raster);
            ComponentColorModel model = new ComponentColorModel(new CmykColorSpace(), false, false,
                    Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
            return new BufferedImage(model, cmyk, false, null);
        }
    }

    /**
     * Dots per inch from the standard metadata's pixel sizes (millimeters per pixel), or null.
     */
    private static float[] readResolution(IIOMetadata metadata) {
        if (metadata == null || !metadata.isStandardMetadataFormatSupported()) {
            return null;
        }
        Node root = metadata.getAsTree("javax_imageio_1.0");
        float horizontal = 0;
        float vertical = 0;
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!"Dimension".equals(child.getNodeName())) {
                continue;
            }
            for (Node item = child.getFirstChild(); item != null; item = item.getNextSibling()) {
                String value = ((IIOMetadataNode) item).getAttribute("value");
                if (value == null || value.isEmpty()) {
                    continue;
                }
                if ("HorizontalPixelSize".equals(item.getNodeName())) {
                    horizontal = Float.parseFloat(value);
                } else if ("VerticalPixelSize".equals(item.getNodeName())) {
                    vertical = Float.parseFloat(value);
                }
            }
        }
        if (horizontal <= 0 || vertical <= 0) {
            return null;
        }
        return new float[] {25.4f / horizontal, 25.4f / vertical};
    }

    /**
     * Writes to the runtime stream; dispose flushes what is buffered.
     */
    public void setOutputStream(SeekableStream stream) {
        output = new MemoryCacheImageOutputStream(stream.toOutputStream());
        ownsOutput = true;
        openWriter();
    }

    public void setOutput(ImageOutputStream value) {
        output = value;
        ownsOutput = false;
        openWriter();
    }

    private void openWriter() {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format.getImageIoName());
        if (!writers.hasNext()) {
            throw new com.aspose.slides.exceptions.IOException("No encoder for " + format.toString());
        }
        writer = writers.next();
        writer.setOutput(output);
    }

    /**
     * Writes one frame as the whole file.
     */
    public void writeSingleFrame(ImageFrame frame) {
        try {
            writer.write(null, toIioImage(frame), writeParam(frame));
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        }
    }

    /**
     * Writes every frame when the format holds several and there are several, otherwise the
     * active one.
     */
    public void writeFrames(ImageFrameCollection frames) {
        if (frames.size() > 1 && writer.canWriteSequence()) {
            startMultiFrame();
            for (ImageFrame frame : frames) {
                writeFrame(frame);
            }
            return;
        }
        writeSingleFrame(frames.getActive());
    }

    /**
     * Starts a file of several frames; each writeFrame adds one, and dispose ends the file.
     */
    public void startMultiFrame() {
        try {
            writer.prepareWriteSequence(null);
            inSequence = true;
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        }
    }

    public void writeFrame(ImageFrame frame) {
        try {
            writer.writeToSequence(toIioImage(frame), writeParam(frame));
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        }
    }

    private IIOImage toIioImage(ImageFrame frame) {
        BufferedImage image = (BufferedImage) frame.getImage();
        if (!canStoreAlpha() && image.getColorModel().hasAlpha()) {
            // Formats without alpha keep the color channels and drop the alpha channel.
            BufferedImage opaque = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            int[] row = new int[image.getWidth()];
            for (int y = 0; y < image.getHeight(); y++) {
                image.getRGB(0, y, row.length, 1, row, 0, row.length);
                opaque.setRGB(0, y, row.length, 1, row, 0, row.length);
            }
            image = opaque;
        }
        return new IIOImage(image, null, null);
    }

    private boolean canStoreAlpha() {
        return !format.equals(ImageFormat.getJpeg()) && !format.equals(ImageFormat.getBmp());
    }

    /**
     * JPEG quality (0..100) comes from the frame's "quality" property.
     */
    private ImageWriteParam writeParam(ImageFrame frame) {
        Object quality = frame.getProperty("quality");
        if (quality == null || !format.equals(ImageFormat.getJpeg())) {
            return null;
        }
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        long value = ((Number) quality).longValue();
        param.setCompressionQuality(Math.max(0, Math.min(100, value)) / 100f);
        return param;
    }

    /**
     * Ends a file of several frames, flushes the output and releases the reader and writer.
     */
    public void dispose() {
        try {
            if (writer != null) {
                if (inSequence) {
                    writer.endWriteSequence();
                    inSequence = false;
                }
                writer.dispose();
                writer = null;
            }
            if (output != null) {
                output.flush();
                if (ownsOutput) {
                    output.close();
                }
                output = null;
            }
        } catch (IOException e) {
            throw ImageIoUtils.wrap(e);
        } finally {
            if (reader != null) {
                reader.dispose();
                reader = null;
            }
        }
    }
}
