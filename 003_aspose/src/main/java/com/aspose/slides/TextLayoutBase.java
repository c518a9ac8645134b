package com.aspose.slides;

/**
 * Base of the layouts that place the paragraphs of one text frame (the plain text layout and the
 * math layout); the frame layout asks the active one for the bounds of a portion or a paragraph.
 */
abstract class TextLayoutBase
{
    /**
     * The text frame whose paragraphs are laid out.
     */
    protected final TextFrame textFrame;

    protected TextLayoutBase(TextFrame textFrame)
    {
        this.textFrame = textFrame;
    }

    /**
     * Bounds of the laid-out portion, as a corner and a size; with firstOnly, only the portion's
     * own part (without what it extends over) counts.
     */
    public abstract RectangleF2 getPortionBounds(Portion portion, boolean firstOnly);

    /**
     * Bounds of the laid-out paragraph, as a corner and a size.
     */
    public abstract RectangleF2 getParagraphBounds(Paragraph paragraph);
}
