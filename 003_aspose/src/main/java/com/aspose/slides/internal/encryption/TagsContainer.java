package com.aspose.slides.internal.encryption;

/**
 * A program tags container (ProgTags, record type 0x1388): named binary tags, each a tag name
 * followed by a data record whose class the record factory picks from that name.
 */
public class TagsContainer extends RecordNode {
    public TagsContainer() {
        super(0x1388, true);
    }

    /**
     * The data of the document's "___PPT10" binary tag, or null when no such tag is present.
     */
    public final RecordType5003F getExtendedTags() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record tag = getChildren().get_Item(i);
            if (!(tag instanceof RecordList)) {
                continue;
            }
            RecordList tagRecords = (RecordList) tag;
            for (int j = 0; j < tagRecords.getChildren().size(); j++) {
                if (tagRecords.getChildren().get_Item(j) instanceof RecordType5003F) {
                    return (RecordType5003F) tagRecords.getChildren().get_Item(j);
                }
            }
        }
        return null;
    }

    /**
     * The data of the document's "___PPT10" binary tag, which lists the comment authors, or null
     * when no such tag is present.
     */
    public final RecordType5003F getCommentAuthorList() {
        return getExtendedTags();
    }

    /**
     * The data of the document's "___PPT9" binary tag, or null when no such tag is present.
     */
    public final ChartDataSource getBinaryTagData() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record tag = getChildren().get_Item(i);
            if (!(tag instanceof RecordList)) {
                continue;
            }
            RecordList tagRecords = (RecordList) tag;
            for (int j = 0; j < tagRecords.getChildren().size(); j++) {
                if (tagRecords.getChildren().get_Item(j) instanceof ChartDataSource) {
                    return (ChartDataSource) tagRecords.getChildren().get_Item(j);
                }
            }
        }
        return null;
    }
}
