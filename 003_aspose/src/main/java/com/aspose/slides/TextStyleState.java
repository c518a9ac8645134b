/*
 * Mutable holder for text style values: six byte settings, several long measurements, two flags
 * and three references to fill, outline and effect objects. Each value has a getter and a setter
 * that store and return it as is, with no range check. A fresh instance reports -1 for every byte
 * setting, 0 for the longs, false for the flags and null for the three references.
 */
package com.aspose.slides;

class TextStyleState {
    /**
     * These six byte fields start at -1 rather than the default 0, and any value from -128 to 127
     * can be stored.
     */
    private byte level = -1;
    private byte kind = -1;
    private byte align = -1;
    private byte spacing = -1;
    private byte indent = -1;
    private byte margin = -1;
    /**
     * The long fields and the two flags keep Java's defaults of 0 and false until they are set.
     */
    private long offset;
    private long width;
    private long height;
    private long lineSpacing;
    private boolean italic;
    private boolean underline;
    private long position;
    /**
     * These three references stay null until their setters run.
     */
    private com.aspose.slides.internal.odf.CellAlignmentElement fill;
    private com.aspose.slides.internal.odf.Protection outline;
    private com.aspose.slides.internal.odf.ExtensionList2 effect;

    public final long getPosition() {
        return position;
    }

    public final void setPosition(long value) {
        position = value;
    }

    public final boolean isUnderline() {
        return underline;
    }

    public final void setUnderline(boolean value) {
        underline = value;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final void setItalic(boolean value) {
        italic = value;
    }

    public final long getLineSpacing() {
        return lineSpacing;
    }

    public final void setLineSpacing(long value) {
        lineSpacing = value;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    public final long getWidth() {
        return width;
    }

    public final void setWidth(long value) {
        width = value;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final byte getMargin() {
        return margin;
    }

    public final void setMargin(byte value) {
        margin = value;
    }

    public final byte getIndent() {
        return indent;
    }

    public final void setIndent(byte value) {
        indent = value;
    }

    public final byte getSpacing() {
        return spacing;
    }

    public final void setSpacing(byte value) {
        spacing = value;
    }

    public final byte getAlign() {
        return align;
    }

    public final void setAlign(byte value) {
        align = value;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setKind(byte value) {
        kind = value;
    }

    public final byte getLevel() {
        return level;
    }

    public final void setLevel(byte value) {
        level = value;
    }

    /**
     * The fill, outline and effect accessors have no public modifier, so only code in this package
     * can read or replace those objects.
     */
    final com.aspose.slides.internal.odf.CellAlignmentElement getFill() {
        return fill;
    }

    final void setFill(com.aspose.slides.internal.odf.CellAlignmentElement value) {
        fill = value;
    }

    final com.aspose.slides.internal.odf.Protection getOutline() {
        return outline;
    }

    final void setOutline(com.aspose.slides.internal.odf.Protection value) {
        outline = value;
    }

    final com.aspose.slides.internal.odf.ExtensionList2 getEffect() {
        return effect;
    }

    final void setEffect(com.aspose.slides.internal.odf.ExtensionList2 value) {
        effect = value;
    }
}
