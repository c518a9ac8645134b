/*
 * Holds a shape's rectangle as a record that can be read in a 32-bit or a 16-bit coordinate layout
 * but is written in the 16-bit layout. The header length read by the base class picks the layout.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.IndexMath;

public class ClientAnchorRecord extends Record implements IBounds {
    private com.aspose.slides.internal.imaging3.Rectangle2 bounds;

    public ClientAnchorRecord() {
        super(61456, (byte) 0);
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(0, 0, 0, 0);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int left;
        int top;
        int right;
        int bottom;

        // Only a 16-byte body is read as 32-bit values; any other length is read as four 16-bit
        // values.
        if (getHeader().getLength() == 0x10) {
            // Four 32-bit coordinates.

            left = reader.readInt32();
            top = reader.readInt32();
            right = reader.readInt32();
            bottom = reader.readInt32();
        }
        else {
            // Four 16-bit coordinates.
            // top and left are swapped
            top = reader.readInt16();
            left = reader.readInt16();
            right = reader.readInt16();
            bottom = reader.readInt16();
        }

        // Normalizes each edge pair with min and absolute difference, so top 50 and bottom 20 give
        // y 20 and height 30.
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(
                IndexMath.min(left, right),
                IndexMath.min(top, bottom),
                IndexMath.abs(right - left),
                IndexMath.abs(bottom - top)
        );
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // Writes the 16-bit layout in the order the reader expects: top first, then left, right
        // and bottom. Each (short) cast keeps only the low 16 bits.
        writer.writeInt16((short) this.bounds.getY());
        writer.writeInt16((short) this.bounds.getX());
        writer.writeInt16((short) (this.bounds.getX() + this.bounds.getWidth()));
        writer.writeInt16((short) (this.bounds.getY() + this.bounds.getHeight()));
    }

    @Override
    public int getContentSize() {
        // Four 16-bit values, matching writeContent whichever layout was read.
        return 0x08;
    }

    @Override
    public final int getLeft() {
        return bounds.getX();
    }

    public final void setLeft(int value) {
        // These setters change the rectangle in place. setLeft keeps the width, so the right edge
        // moves with it: x 10 and width 20 give right 30, and setLeft(15) then gives right 35.
        bounds.setX(value);
    }

    @Override
    public final int getTop() {
        return bounds.getY();
    }

    public final void setTop(int value) {
        bounds.setY(value);
    }

    @Override
    public final int getWidth() {
        return bounds.getWidth();
    }

    public final void setWidth(int value) {
        bounds.setWidth(value);
    }

    @Override
    public final int getHeight() {
        return bounds.getHeight();
    }

    public final void setHeight(int value) {
        bounds.setHeight(value);
    }

    public final com.aspose.slides.internal.imaging3.Rectangle2 getBounds() {
        return bounds;
    }

    public final void setBounds(com.aspose.slides.internal.imaging3.Rectangle2 value) {
        // Builds a new rectangle from the copy() results instead of storing the argument.
        bounds = new com.aspose.slides.internal.imaging3.Rectangle2(value.getLocation().copy(), value.getSize().copy());
    }
}
