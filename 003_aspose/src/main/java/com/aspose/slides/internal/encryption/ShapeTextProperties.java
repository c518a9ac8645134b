package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The primary drawing property table of a shape (record type 0xF00B, version 3): the header
 * instance holds the entry count and the body holds the entries.
 */
public class ShapeTextProperties extends Record {
    private final PropertyBag properties = new PropertyBag();

    public ShapeTextProperties() {
        super(0xF00B, (byte) 0x03);
    }

    protected ShapeTextProperties(int recordType) {
        super(recordType, (byte) 0x03);
    }

    public final PropertyBag getProperties() {
        return properties;
    }

    public final PropertyBag getPropertyBag() {
        return properties;
    }

    public final PropertyBag getPropertyTable() {
        return properties;
    }

    public final PropertyBag getPropertyMap() {
        return properties;
    }

    /**
     * Stores a simple property with the given 32-bit value.
     */
    public final void setProperty(int id, int value) {
        properties.set(new PatternRef(id, value & 0xFFFFFFFFL));
    }

    @Override
    protected void readContent(BinaryReader reader) {
        properties.clear();
        properties.read(reader, getHeader().getInstance(), getHeader().getLength());
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // The instance carries the entry count; Record.write puts the header down after this.
        getHeader().setInstance((short) properties.getPropertyCount());
        properties.write(writer);
    }

    @Override
    public int getContentSize() {
        return properties.getSize();
    }
}
