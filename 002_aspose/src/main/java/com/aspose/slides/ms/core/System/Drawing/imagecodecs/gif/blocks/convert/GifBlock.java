package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Base of the blocks a GIF stream is made of (extensions and image blocks): each writes its own
 * bytes and tracks whether it was changed since it was loaded or last written.
 */
public abstract class GifBlock {
    private boolean modified;

    /**
     * Sets the modified flag.
     *
     * @param value The modified flag.
     */
    protected void setModified(boolean value) {
        modified = value;
    }

    /**
     * Writes the block's bytes to the stream.
     *
     * @param stream Stream to write the block to.
     */
    public abstract void writeTo(FontSource stream);

    /**
     * Writes the block to the stream; afterwards the stored state matches the stream again, so the
     * block is no longer modified.
     *
     * @param stream Stream to write the block to.
     */
    public void write(FontSource stream) {
        writeTo(stream);
        setModified(false);
    }
}
