package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;

/**
 *Represents a comment block in a GIF image.
 */
public class CommentExtensionBlock extends GifBlock {
    /**
     * The comment label.
     */
    public static final byte COMMENT_LABEL = (byte) 0xfe;
    /**
     * Size for the block's header (introducer + label).
     */
    public static final int SIZE = 2;
    /**
     * Starts as one space, so a default block already meets the at-least-one-character rule of
     * setComment.
     */
    private String comment = " ";

    /**
     * Initializes a new instance of the {@link CommentExtensionBlock} class.
     */
    public CommentExtensionBlock() {

    }

    /**
     * Initializes a new instance of the {@link CommentExtensionBlock} class.
     * @param aComment Comment text.
     */
    public CommentExtensionBlock(String aComment) {
        this.comment = aComment;
    }

    /**
     * Gets the comment.
     * @return The comment.
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Sets the comment.
     * @param value The comment.
     */
    public void setComment(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length() == 0) {
            throw new ArgumentOutOfRangeException("value", "Comment should contain at least one symbol.");
        }
        // Compared by value, so setting an equal string leaves the block unmodified.
        if (!StringHelper.areEqual(value, this.comment)) {
            this.comment = value;
            this.setModified(true);

        }
    }

    /**
     * Saves the block in to the specified stream.
     * @param stream Stream to save the comment block into.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null)
            throw new ArgumentNullException("stream");

        // Extension introducer followed by the comment label. These two bytes make up SIZE = 2.
        stream.writeByte((byte) 33);
        stream.writeByte(CommentExtensionBlock.COMMENT_LABEL);

        // What gets written is the byte count after encoding, not the string length.
        GifUtils.writeSubBlocksTo(EncodingHolder.getEncoding().getBytes(this.comment), stream);
    }
}
