/*
 * One paragraph-formatting run made of an offset, a level and a TextPFProps, serialized as a
 * 4-byte offset, a 2-byte level and the props, which getSize measures as 6 plus the props size.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;

public class TextPFRun {
    private long offset;
    private int level = 0;
    private TextPFProps props = new TextPFProps();

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;

        // Only the low 16 bits are tested: 7 becomes 4, while 0x10003 is kept because its low bits
        // are 3. readFrom sets level directly and skips this clamp.
        if ((level & 0xffff) > 4)
            level = 4;
    }

    public TextPFProps getProps() {
        return props;
    }

    void readFrom(BinaryReader reader) {
        offset = reader.readUInt32();
        level = reader.readUInt16();
        props = new TextPFProps();
        props.readFrom(reader);
    }

    void writeTo(ByteBufferWriter writer) {
        // Checks before writing anything, so a rejected run puts no bytes into the writer.
        if (props.hasRestrictedProperties()) {
            throw new com.aspose.slides.exceptions.Exception("Wrong serialized data!!!\nTextPFException within TextPFRun can't have LeftMargin," +
                    " Indent, DefaultTabSize or TabStops!!!");
        }

        writer.writeUInt32(offset);
        writer.writeUInt16(ValueHelper.toUnsignedInt(level));
        props.writeTo(writer);
    }

    int getSize() {
        return 6 + props.getSize();
    }

    boolean isEquivalent(TextPFRun other) {

        // The offset is not compared; only the converted levels and the props decide.
        if (ValueConverter.toUInt16(this.level, 8) == ValueConverter.toUInt16(other.level, 8)
                && this.props.isEquivalentTo(other.props)) {
            return true;
        }

        return false;
    }
}
