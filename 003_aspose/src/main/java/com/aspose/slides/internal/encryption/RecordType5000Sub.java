package com.aspose.slides.internal.encryption;

/**
 * A ProgTags record (type 0x1388) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType5000Sub extends RecordNode {
    public RecordType5000Sub() {
        super(0x1388, true);
    }

    /**
     * The data of the "___PPT10" binary tag of the slide (the slide's extended data, with its
     * extended time node and build list), or null when the tags hold none.
     */
    public final RecordType5003D getPpt10Tag() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType5002B) {
                RecordType5002B tag = (RecordType5002B) child;
                for (int j = 0; j < tag.getChildren().size(); j++) {
                    if (tag.getChildren().get_Item(j) instanceof RecordType5003D) {
                        return (RecordType5003D) tag.getChildren().get_Item(j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The data of the "___PPT9" binary tag of the slide (its extended text master styles and
     * picture bullets), or null when the tags hold none.
     */
    public final ChartDataSource getBinaryTagData() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType5002B) {
                RecordType5002B tag = (RecordType5002B) child;
                for (int j = 0; j < tag.getChildren().size(); j++) {
                    if (tag.getChildren().get_Item(j) instanceof ChartDataSource) {
                        return (ChartDataSource) tag.getChildren().get_Item(j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The data of the "___PPT12" binary tag of the slide (its header/footer defaults kept for round
     * trips), or null when the tags hold none.
     */
    public final RecordType5003E getPpt12Tag() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType5002B) {
                RecordType5002B tag = (RecordType5002B) child;
                for (int j = 0; j < tag.getChildren().size(); j++) {
                    if (tag.getChildren().get_Item(j) instanceof RecordType5003E) {
                        return (RecordType5003E) tag.getChildren().get_Item(j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The data of the "___PPT10" binary tag; a "___PPT10" tag is added to these tags when they hold
     * none.
     */
    public final RecordType5003D getOrCreatePpt10Tag() {
        RecordType5003D data = getPpt10Tag();
        if (data == null) {
            RecordType5002B tag = new RecordType5002B();
            addRecord(tag);
            ListItem name = new ListItem("___PPT10", (short) 0);
            name.getHeader().setInstance((short) 0);
            tag.addRecord(name);
            data = new RecordType5003D();
            data.getHeader().setVersion((byte) 0);
            data.getHeader().setInstance((short) 0);
            tag.addRecord(data);
        }
        return data;
    }

    /**
     * The data of the "___PPT9" binary tag, where the extended text master styles (level sets)
     * are kept; a "___PPT9" tag is added to these tags when they hold none.
     */
    public final ChartDataSource getLevels() {
        ChartDataSource data = getBinaryTagData();
        if (data == null) {
            RecordType5002B tag = new RecordType5002B();
            addRecord(tag);
            ListItem name = new ListItem("___PPT9", (short) 0);
            name.getHeader().setInstance((short) 0);
            tag.addRecord(name);
            data = new ChartDataSource();
            data.getHeader().setVersion((byte) 0);
            data.getHeader().setInstance((short) 0);
            tag.addRecord(data);
        }
        return data;
    }
}
