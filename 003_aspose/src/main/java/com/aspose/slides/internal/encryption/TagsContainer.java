package com.aspose.slides.internal.encryption;

/**
 * A program tags container (ProgTags, record type 0x1388): named binary tags, each a tag name
 * followed by a data record whose class the record factory picks from that name.
 */
public class TagsContainer extends RecordNode {
    /**
     * Whether the container is being built for writing: then the "___PPT9" tag data, with the
     * picture list its writer fills, is made when the container has none.
     */
    boolean building;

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
     * The first program string tag of the container (a tag name and value as string atoms); one
     * is added when the container has none.
     */
    public final RecordType5001 getCommandContainer() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5001) {
                return (RecordType5001) getChildren().get_Item(i);
            }
        }
        RecordType5001 tag = new RecordType5001();
        addRecord(tag);
        return tag;
    }

    /**
     * The data of the document's "___PPT9" binary tag; when no such tag is present, a new tag with
     * an empty picture list on a container being built, else null.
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
        if (!building) {
            return null;
        }
        ElementReader tag = new ElementReader();
        addRecord(tag);
        tag.addRecord(new ListItem("___PPT9", (short) 0));
        ChartDataSource data = new ChartDataSource();
        data.getHeader().setVersion((byte) 0);
        data.addRecord(new RecordType2040());
        tag.addRecord(data);
        return data;
    }
}
