package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The group shape record (type 0xF009): the coordinate space of a group's children, its left,
 * top, right and bottom edges.
 */
public class RecordType61449 extends Record {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public RecordType61449() {
        super(0xF009, (byte) 0x01);
    }

    public final int getLeft() {
        return left;
    }

    /**
     * Moves the left edge and keeps the width.
     */
    public final void setLeft(int value) {
        right += value - left;
        left = value;
    }

    public final int getTop() {
        return top;
    }

    /**
     * Moves the top edge and keeps the height.
     */
    public final void setTop(int value) {
        bottom += value - top;
        top = value;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getWidth() {
        return right - left;
    }

    public final void setWidth(int value) {
        right = left + value;
    }

    public final int getHeight() {
        return bottom - top;
    }

    public final void setHeight(int value) {
        bottom = top + value;
    }

    /**
     * Sets all four edges from a rectangle (left, top, width and height).
     */
    public final void setBounds(com.aspose.slides.internal.imaging3.Rectangle2 value) {
        left = value.getX();
        top = value.getY();
        right = value.getX() + value.getWidth();
        bottom = value.getY() + value.getHeight();
    }

    @Override
    protected void readContent(BinaryReader reader) {
        left = reader.readInt32();
        top = reader.readInt32();
        right = reader.readInt32();
        bottom = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(left);
        writer.writeInt32(top);
        writer.writeInt32(right);
        writer.writeInt32(bottom);
    }

    @Override
    public int getContentSize() {
        return 16;
    }
}
