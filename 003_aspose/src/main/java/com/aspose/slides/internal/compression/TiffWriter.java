/*
 * Writes TIFF through the first ImageIO writer registered for "tiff": the TIFF compression code is
 * mapped to that writer's compression type name, then either the active frame is written as one
 * image or, for several frames, every frame is written as a page of one sequence. Output goes
 * through an in-memory cache that is flushed into the target stream. The writer is kept until the
 * next write or dispose releases it.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Writes images as TIFF with a chosen compression, given by its TIFF code: 1 none, 2 CCITT
 * RLE, 3 CCITT T.4, 4 CCITT T.6, 5 LZW, 7 JPEG, 8 ZLib, 32773 PackBits, 32946 Deflate.
 */
public class TiffWriter implements IDisposable {
    /**
     * The writer of the last write; null before the first write and after dispose.
     */
    private ImageWriter writer;

    /**
     * Writes the active frame of the image, or with allFrames every frame as its own page, to
     * the stream from its current position.
     */
    public void write(ImageBase image, SeekableStream stream, int compression, boolean allFrames) {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("tiff");
        if (!writers.hasNext()) {
            throw new IOException("No encoder for TIFF");
        }
        // Releases the writer of an earlier write before taking a new one.
        dispose();
        writer = writers.next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        String type = compressionType(compression);
        // Code 1 maps to null and turns compression off; code 5, for example, gives "LZW" with
        // explicit mode.
        if (type == null) {
            param.setCompressionMode(ImageWriteParam.MODE_DISABLED);
        } else {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType(type);
        }
        // Bytes stay in this memory cache until close at the end pushes them into the target
        // stream.
        ImageOutputStream output = new MemoryCacheImageOutputStream(stream.toOutputStream());
        try {
            writer.setOutput(output);
            // A one-frame image takes the single-image path even when allFrames is set.
            if (allFrames && image.getFrames().size() > 1) {
                writer.prepareWriteSequence(null);
                for (ImageFrame frame : image.getFrames()) {
                    // Each frame must hold a BufferedImage, or the cast throws ClassCastException.
                    writer.writeToSequence(new IIOImage((BufferedImage) frame.getImage(), null, null), param);
                }
                writer.endWriteSequence();
            } else {
                writer.write(null, new IIOImage((BufferedImage) image.getActiveFrame().getImage(), null, null), param);
            }
            // Flushes the cached bytes to the target stream; the target stream itself stays open.
            output.close();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * The name the TIFF writer gives the compression code, or null for none.
     */
    private static String compressionType(int compression) {
        switch (compression) {
            case 1:
                return null;
            case 2:
                return "CCITT RLE";
            case 3:
                return "CCITT T.4";
            case 4:
                return "CCITT T.6";
            case 5:
                return "LZW";
            case 7:
                return "JPEG";
            case 8:
                return "ZLib";
            case 32773:
                return "PackBits";
            case 32946:
                return "Deflate";
            default:
                // Any other code, such as 6, throws before any output stream is made.
                throw new IllegalArgumentException("Unknown TIFF compression: " + compression);
        }
    }

    @Override
    public void dispose() {
        // A second dispose does nothing, since the writer is set to null.
        if (writer != null) {
            writer.dispose();
            writer = null;
        }
    }
}
