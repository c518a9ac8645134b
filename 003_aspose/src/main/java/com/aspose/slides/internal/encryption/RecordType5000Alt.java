package com.aspose.slides.internal.encryption;

/**
 * A ProgTags record (type 0x1388) as the record factory creates it under a shape's client data:
 * the shape's named string and binary tags. A new one is an empty container of child records.
 */
public class RecordType5000Alt extends RecordNode {
    public RecordType5000Alt() {
        super(0x1388, true);
    }

    /**
     * The string tags (ProgStringTag records) among the children, in order.
     */
    public final RecordType5001[] getTags() {
        int count = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5001) {
                count++;
            }
        }
        RecordType5001[] tags = new RecordType5001[count];
        int index = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5001) {
                tags[index++] = (RecordType5001) getChildren().get_Item(i);
            }
        }
        return tags;
    }

    /**
     * The first string tag (ProgStringTag record), or null when the shape has none.
     */
    public final RecordType5001 getStringTag() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5001) {
                return (RecordType5001) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The first binary tag (ProgBinaryTag record), or null when the shape has none.
     */
    public final RecordType5002A getBinaryTag() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5002A) {
                return (RecordType5002A) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
