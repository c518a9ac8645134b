package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.convert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * The metadata of a PNG image: the parsed header, palette, transparency and resolution, and the
 * JDK's PNG metadata, which answers the javax.imageio tree requests.
 */
public class MetadataWrapper extends IIOMetadata {
    /**
     * The palette entries split into red, green and blue arrays.
     */
    public static final class Palette {
        private final byte[][] entries;

        Palette(byte[] plte) {
            int count = plte.length / 3;
            entries = new byte[3][count];
            for (int i = 0; i < count; i++) {
                entries[0][i] = plte[i * 3];
                entries[1][i] = plte[i * 3 + 1];
                entries[2][i] = plte[i * 3 + 2];
            }
        }

        /**
         * The red, green and blue arrays, in that order.
         */
        public byte[][] getEntries() {
            return entries;
        }
    }

    private final PngStream.Header header;
    private final Palette palette;
    private final byte[] transparency;
    private final double[] dpi;
    private final IIOMetadata source;

    public MetadataWrapper(PngStream.Header header, byte[] palette, byte[] transparency, double[] dpi, IIOMetadata source) {
        super(source.isStandardMetadataFormatSupported(), source.getNativeMetadataFormatName(), null,
                source.getExtraMetadataFormatNames(), null);
        this.header = header;
        this.palette = palette != null ? new Palette(palette) : null;
        this.transparency = transparency;
        this.dpi = dpi;
        this.source = source;
    }

    public PngStream.Header getHeader() {
        return header;
    }

    /**
     * The palette, or null when the image has none.
     */
    public Palette getPalette() {
        return palette;
    }

    /**
     * The tRNS chunk data, or null when the image has none.
     */
    public Object getTransparency() {
        return transparency;
    }

    /**
     * Horizontal and vertical dots per inch; zero when the image states none.
     */
    public double[] getDpi() {
        return dpi;
    }

    @Override
    public javax.imageio.metadata.IIOMetadataFormat getMetadataFormat(String formatName) {
        return source.getMetadataFormat(formatName);
    }

    @Override
    public boolean isReadOnly() {
        return source.isReadOnly();
    }

    @Override
    public Node getAsTree(String formatName) {
        return source.getAsTree(formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        source.mergeTree(formatName, root);
    }

    @Override
    public void reset() {
        source.reset();
    }
}
