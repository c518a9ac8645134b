package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B02 (11010) as the record factory creates it; a new one is a container of
 * child records.
 */
public class ByteSource extends RecordNode {
    public ByteSource() {
        super(0x2B02, true);
    }

    /**
     * The build entries of the list (the paragraph, chart and diagram build containers), in
     * record order.
     */
    public final com.aspose.slides.Collections.Generic.List<RecordNode> getEntries() {
        com.aspose.slides.Collections.Generic.List<RecordNode> entries = new com.aspose.slides.Collections.Generic.List<RecordNode>();
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType11016 || child instanceof RecordType11012 || child instanceof RecordType11014) {
                entries.addItem((RecordNode) child);
            }
        }
        return entries;
    }
}
