package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The extended text master style atom (TextMasterStyle9Atom, record type 0x0FAD): the extended
 * levels of one text type, which the header instance holds. Text types from 5 up store a level
 * number in front of each level.
 */
public class StyleExtension extends Record {
    private final List<StyleExtensionLevel> levels = new List<StyleExtensionLevel>();

    public StyleExtension() {
        super(0x0FAD, (byte) 0);
    }

    public final List<StyleExtensionLevel> getLevels() {
        return levels;
    }

    private boolean hasLevelNumbers() {
        return getHeader().getInstance() >= 5;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int count = reader.readUInt16();
        levels.clear();
        for (int i = 0; i < count; i++) {
            StyleExtensionLevel level = new StyleExtensionLevel();
            level.readFrom(reader, hasLevelNumbers());
            levels.addItem(level);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt16(levels.size() & 0xFFFF);
        for (int i = 0; i < levels.size(); i++) {
            levels.get_Item(i).writeTo(writer, hasLevelNumbers());
        }
    }

    @Override
    public int getContentSize() {
        int size = 2;
        for (int i = 0; i < levels.size(); i++) {
            size += levels.get_Item(i).getSize(hasLevelNumbers());
        }
        return size;
    }
}
