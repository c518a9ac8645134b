package com.aspose.slides.internal.encryption;

/**
 * The font collection container (record type 0x07D5): a font entity atom for each font, each
 * optionally followed by the font's embedded data.
 */
public class FontCollection extends RecordList {
    public FontCollection() {
        super(0x07D5);
    }

    /**
     * The number of fonts, that is of font entity atoms, in the collection.
     */
    public final int getFontCount() {
        int count = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof FontEntityAtom) {
                count++;
            }
        }
        return count;
    }
}
