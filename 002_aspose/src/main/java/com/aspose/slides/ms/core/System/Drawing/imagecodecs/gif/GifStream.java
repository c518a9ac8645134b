package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;

/**
 * A whole GIF stream as blocks: the header with the logical screen descriptor, the global color
 * table and the extension and image blocks in file order. Writing it gives the complete file.
 */
public class GifStream {
    /**
     * GIF trailer byte that ends the stream.
     */
    private static final byte TRAILER = (byte) 0x3B;

    private final GifHeader header;
    private final Palette globalPalette;
    private final GifBlock[] blocks;

    /**
     * Initializes an empty stream: no header, no global color table and no blocks.
     */
    public GifStream() {
        this(null, null, new GifBlock[0]);
    }

    /**
     * Initializes a new instance of the {@link GifStream} class.
     *
     * @param header        The header, or null.
     * @param globalPalette The global color table, or null when there is none.
     * @param blocks        The blocks in file order.
     */
    public GifStream(GifHeader header, Palette globalPalette, GifBlock[] blocks) {
        if (blocks == null)
            throw new ArgumentNullException("blocks");
        this.header = header;
        this.globalPalette = globalPalette;
        this.blocks = blocks;
    }

    /**
     * Gets the header, or null when the stream has none.
     *
     * @return The header.
     */
    public GifHeader getHeader() {
        return header;
    }

    /**
     * Gets the global color table, or null when there is none.
     *
     * @return The global palette.
     */
    public Palette getGlobalPalette() {
        return globalPalette;
    }

    /**
     * Gets the blocks in file order. The array is the stream's own.
     *
     * @return The blocks.
     */
    public GifBlock[] getBlocks() {
        return blocks;
    }

    /**
     * Writes the header, the global color table when the header announces one, every block and
     * the trailer. The header is written from the start of the stream.
     *
     * @param stream Stream to write to.
     */
    public void write(FontSource stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (header == null)
            throw new ImageOutputException("The GIF stream has no header.");
        BlockStream out = new BlockStream(stream);
        header.write(out);
        if (globalPalette != null && header.hasGlobalColorTable())
            GifUtils.writePalette(out, globalPalette);
        for (GifBlock block : blocks)
            block.write(stream);
        stream.writeByte(TRAILER);
    }
}
