package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order. This class is the
 * data of a "___PPT9" tag, of the document or of a slide.
 */
public class ChartDataSource extends RecordList {
    public ChartDataSource() {
        super(0x138B);
    }

    /**
     * The collection of pictures kept by the tag (type 0x07F8), or null when it has none.
     */
    public final RecordType2040 getBlipList() {
        return (RecordType2040) findChild(0x07F8);
    }

    /**
     * The extended text master style of the given text type (type 0x0FAD with that instance), or
     * null when the tag holds none.
     */
    public final StyleExtension getTextStyle(int textType) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof StyleExtension && (child.getHeader().getInstance() & 0xFFFF) == textType) {
                return (StyleExtension) child;
            }
        }
        return null;
    }

    /**
     * Adds the extended text master style of one text type to the tag data.
     */
    public final void addLevelSet(StyleExtension levelSet) {
        addRecord(levelSet);
    }
}
