package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;

/**
 * Reads one kind of GIF block: {@link #matches} tells from the leading bytes whether the block at
 * the stream position is of this kind, and {@link #parse} reads it from that position.
 */
public abstract class GifBlockParser {
    /**
     * Reads the leading bytes of the block and tells whether it is of this parser's kind. The
     * bytes are consumed, so the caller moves back before parsing.
     *
     * @param streamContainer The stream positioned at the start of the block.
     * @return True when this parser reads the block.
     */
    public abstract boolean matches(BlockStream streamContainer);

    /**
     * Reads the block from the stream position.
     *
     * @param streamContainer The stream positioned at the start of the block.
     * @param palette         The global color table, or null when there is none.
     * @return The block read.
     */
    public abstract GifBlock parse(BlockStream streamContainer, Palette palette);
}
