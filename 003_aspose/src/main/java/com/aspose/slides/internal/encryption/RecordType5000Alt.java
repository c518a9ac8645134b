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
    /**
     * The data of the shape's "___PPT9" binary tag, which holds its extended bullets; the tag is
     * added first when the shape has none.
     */
    public final RecordType5003A getBulletExtension() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5002A) {
                RecordType5002A tag = (RecordType5002A) getChildren().get_Item(i);
                ListItem name = tag.getItem((short) 0);
                Record data = tag.findChild(0x138B);
                if (name != null && "___PPT9".equals(name.getValue()) && data instanceof RecordType5003A) {
                    return (RecordType5003A) data;
                }
            }
        }
        RecordType5002A tag = new RecordType5002A();
        tag.addRecord(new ListItem("___PPT9", (short) 0));
        RecordType5003A data = new RecordType5003A();
        tag.addRecord(data);
        addRecord(tag);
        return data;
    }

    public final RecordType5002A getBinaryTag() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType5002A) {
                return (RecordType5002A) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
