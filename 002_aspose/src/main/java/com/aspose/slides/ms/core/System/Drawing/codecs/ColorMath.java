package com.aspose.slides.ms.core.System.Drawing.codecs;

import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

/**
 * Reads the resolution stored in an encoded image, for codecs whose decoded images carry no
 * resolution properties.
 */
class ColorMath {
    private ColorMath() {
    }

    /**
     * The horizontal and vertical dots per inch of the first image in the stream, read from the
     * javax.imageio standard metadata (pixel sizes in millimeters), or an empty array when the
     * stream states no resolution or cannot be read. The stream position is kept.
     */
    static float[] readDpi(ImageInputStream stream) {
        if (stream == null) {
            return new float[0];
        }
        try {
            stream.mark();
            try {
                stream.seek(0);
                Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
                if (!readers.hasNext()) {
                    return new float[0];
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(stream, true, false);
                    return fromMetadata(reader.getImageMetadata(0));
                } finally {
                    reader.dispose();
                }
            } finally {
                stream.reset();
            }
        } catch (IOException | RuntimeException e) {
            return new float[0];
        }
    }

    private static float[] fromMetadata(IIOMetadata metadata) {
        if (metadata == null || !metadata.isStandardMetadataFormatSupported()) {
            return new float[0];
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
            return new float[0];
        }
        return new float[] {25.4f / horizontal, 25.4f / vertical};
    }
}
