package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;


/**
 * A BlipCollection9 container (type 0x07F8) as the record factory creates it: the pictures that
 * the document's "___PPT9" tag keeps (picture bullets), one blip entity atom each.
 */
public class RecordType2040 extends RecordNode {
    public RecordType2040() {
        super(0x07F8, true);
    }

    /**
     * The blip entity atoms of the collection, in order.
     */
    public final List<PictureBlipRecord> getEntries() {
        List<PictureBlipRecord> entries = new List<PictureBlipRecord>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof PictureBlipRecord) {
                entries.addItem((PictureBlipRecord) getChildren().get_Item(i));
            }
        }
        return entries;
    }
}
