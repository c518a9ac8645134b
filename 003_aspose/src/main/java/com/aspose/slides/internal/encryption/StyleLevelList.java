package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The text master style atom (record type 0x0FA3): the style levels of one text type, which the
 * header instance holds. Text types from 5 up store a level number in front of each level.
 */
public class StyleLevelList extends Record {
    private final List<StyleLevel> levels = new List<StyleLevel>();

    public StyleLevelList() {
        super(0x0FA3, (byte) 0);
    }

    /**
     * A style of the given text type with its default levels.
     */
    public StyleLevelList(int textType) {
        this();
        initialize(textType, true);
    }

    public final List<StyleLevel> getLevels() {
        return levels;
    }

    /**
     * The first level of the style, which the others build on; null when it has no levels.
     */
    public final StyleLevel getDefaultStyle() {
        return levels.size() > 0 ? levels.get_Item(0) : null;
    }

    /**
     * This style as a set of text master styles of its own, from which a level is picked.
     */
    public final com.aspose.slides.internal.records.ParagraphStyle getStyleRecord() {
        List<StyleLevelList> single = new List<StyleLevelList>();
        single.addItem(this);
        return new com.aspose.slides.internal.records.ParagraphStyle(single);
    }

    /**
     * The text type, as the header instance holds it.
     */
    public final short getType() {
        return getHeader().getInstance();
    }

    public final void setType(short value) {
        getHeader().setInstance(value);
    }

    /**
     * Sets the text type and replaces the levels with the default levels of that type: with isUsed
     * the fully specified defaults, without it the defaults of a style that is not in use.
     */
    public final void initialize(int textType, boolean isUsed) {
        com.aspose.slides.records.TextMasterStyleAtom defaults = new com.aspose.slides.records.TextMasterStyleAtom();
        defaults.initLevels(textType, isUsed);
        MemoryStream stream = new MemoryStream();
        ByteBufferWriter writer = new ByteBufferWriter(stream);
        defaults.writeTo(writer);
        writer.flush();
        setType((short) textType);
        readLevels(new BinaryReader(new MemoryStream(stream.toArray())));
    }

    /**
     * Each level takes the properties that the same level of other gives and it does not; with
     * addMissing, levels that only other has are added as copies.
     */
    public final void merge(StyleLevelList other, boolean addMissing) {
        if (other == null) {
            return;
        }
        for (int i = 0; i < other.levels.size(); i++) {
            if (i < levels.size()) {
                levels.get_Item(i).copyFrom(other.levels.get_Item(i));
            } else if (addMissing) {
                StyleLevel copy = new StyleLevel();
                copy.copyFrom(other.levels.get_Item(i));
                levels.addItem(copy);
            }
        }
    }

    private boolean hasLevelNumbers() {
        return getType() >= 5;
    }

    private void readLevels(BinaryReader reader) {
        int count = reader.readUInt16();
        levels.clear();
        for (int i = 0; i < count; i++) {
            StyleLevel level = new StyleLevel();
            level.readFrom(reader, hasLevelNumbers());
            levels.addItem(level);
        }
    }

    @Override
    protected void readContent(BinaryReader reader) {
        readLevels(reader);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt16(levels.size() & 0xFFFF);
        for (int i = 0; i < levels.size(); i++) {
            levels.get_Item(i).writeTo(writer, i, hasLevelNumbers());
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
