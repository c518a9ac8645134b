/*
 * Holds a shape's rectangle as a record of four 32-bit coordinates. It converts between the stored
 * left, top, right and bottom edges and the x, y, width and height form that the IBounds getters
 * return.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.IndexMath;

public class ChildAnchorRecord extends Record implements IBounds {
    private com.aspose.slides.internal.imaging3.Rectangle2 bounds;

    public ChildAnchorRecord() {
        super(61455, (byte) 0);
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(0, 0, 0, 0);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        // Edges may arrive in either order; min and abs normalize them, so left 100 and right 40
        // become x 40 and width 60.
        int left = reader.readInt32();
        int top = reader.readInt32();
        int right = reader.readInt32();
        int bottom = reader.readInt32();
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(
                IndexMath.min(left, right),
                IndexMath.min(top, bottom),
                IndexMath.abs(right - left),
                IndexMath.abs(bottom - top)
        );
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // Writes edges back as x, y, x + width and y + height, so a reversed pair read earlier is
        // written in ascending order.
        writer.writeInt32(this.bounds.getX());
        writer.writeInt32(this.bounds.getY());
        writer.writeInt32(this.bounds.getX() + this.bounds.getWidth());
        writer.writeInt32(this.bounds.getY() + this.bounds.getHeight());
    }

    @Override
    public int getContentSize() {
        // Four 32-bit values.
        return 0x10;
    }

    @Override
    public final int getLeft() {
        return bounds.getX();
    }

    @Override
    public final int getTop() {
        return bounds.getY();
    }

    @Override
    public final int getWidth() {
        return bounds.getWidth();
    }

    @Override
    public final int getHeight() {
        return bounds.getHeight();
    }

    public final com.aspose.slides.internal.imaging3.Rectangle2 getBounds() {
        return bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging3.Rectangle2 value) {
        // Builds a new rectangle from the copy() results instead of storing the argument itself.
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(value.getLocation().copy(), value.getSize().copy());
    }
}
