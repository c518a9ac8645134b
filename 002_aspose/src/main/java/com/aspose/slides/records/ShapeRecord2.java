/*
 * A fixed 52-byte record of type 1021, the TYPE value, holding a geometry block, a point offset,
 * and hidden and locked bytes. A new record starts with default geometry and a zero offset, and
 * applyPreset can fill in one of two layouts. readFields and writeFields share one layout: 24
 * padding bytes follow the geometry and 2 bytes close the record. Both padding runs are skipped on
 * read and written as zeros.
 */
package com.aspose.slides.records;

import java.awt.Point;

import com.aspose.slides.ms.convert.drawing.IntPoint;

public class ShapeRecord2 extends EscherRecord
{
    static final int TYPE = 1021;

    private ShapeGeometry geometry;

    private com.aspose.slides.ms.convert.drawing.IntPoint offset;

    public ShapeGeometry getGeometry()
    {
        return geometry;
    }

    com.aspose.slides.ms.convert.drawing.IntPoint getOffset()
    {
        return offset;
    }

    public Point getPoint()
    {
        return IntPoint.toAwtPoint(getOffset());
    }

    private boolean hidden;
    public boolean isHidden()
    {
        return hidden;
    }
    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    private boolean locked;
    public boolean isLocked()
    {
        return locked;
    }
    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    ShapeRecord2()
    {
        this.geometry = new ShapeGeometry();
        this.offset = new com.aspose.slides.ms.convert.drawing.IntPoint(0, 0);
        this.getHeader().setType(1021);
    }

    void applyPreset(int shapeType)
    {
        // Only cases 0 and 1 change anything. Any other shape type leaves the geometry, the offset
        // and both flags as they were.
        switch (shapeType)
        {
            case 0:
                this.geometry.setFirstPair(new VersionPair(68, 100));
                this.geometry.setSecondPair(new VersionPair(68, 100));
                this.offset = new IntPoint(-102, -26);
                this.hidden = true;
                this.locked = false;
                break;
            case 1:
                this.geometry.setFirstPair(new VersionPair(100, 100));
                this.geometry.setSecondPair(new VersionPair(100, 100));
                this.offset = new IntPoint(0, 0);
                this.hidden = false;
                this.locked = true;
                break;
        }
    }

    @Override
    protected void readFields(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        this.geometry.read(reader);
        // These 24 bytes are discarded. writeFields puts six zero 32-bit words in their place, so
        // the offset stays at the same position in the body.
        reader.readBytes(24);
        offset = new IntPoint(reader.readInt32(), reader.readInt32());
        // Any nonzero byte reads as true, while writeFields stores only 1 or 0.
        this.hidden = reader.readByte() != 0;
        this.locked = reader.readByte() != 0;
        reader.readInt16();
    }

    @Override
    public void writeFields(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        this.geometry.write(writer);

        for (int i = 0; i < 6; i++)
        {
            writer.writeUInt32(0L);
        }

        writer.writeInt32(offset.getX());

        writer.writeInt32(offset.getY());

        writer.writeByte((byte)(this.hidden ? 1 : 0));
        writer.writeByte((byte)(this.locked ? 1 : 0));
        writer.writeUInt16(0);
    }

    @Override
    public int getRecordSize()
    {
        // 52 counts 24 padding bytes, 8 for the offset, 2 flag bytes and 2 trailing bytes. That
        // leaves 16 for the geometry block written first.
        return 52;
    }
}
