package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order.
 */
public class RecordType5003D extends RecordList {
    public RecordType5003D() {
        super(0x138B);
    }

    /**
     * The extended time node container (type 0xF144) that holds the slide's timing, or null.
     */
    public final RecordType61764 getTimeNode() {
        Record record = findChild(0xF144);
        return record instanceof RecordType61764 ? (RecordType61764) record : null;
    }

    /**
     * The extended text master style atoms (TextMasterStyle10Atom, type 0x0FB2), in record order.
     */
    public final RecordType4018[] getTextMasterStyles() {
        return childrenOf(RecordType4018.class);
    }

    /**
     * The build list container (BuildListContainer, type 0x2B02) of the slide's builds: the first
     * one that holds entries, else the first one; null when the tag has none.
     */
    public final ByteSource getBuildList() {
        ByteSource first = null;
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof ByteSource) {
                if (((ByteSource) child).getChildren().size() > 0) {
                    return (ByteSource) child;
                }
                if (first == null) {
                    first = (ByteSource) child;
                }
            }
        }
        return first;
    }

    /**
     * The linked slide atom (LinkedSlide10Atom, type 0x2EE6), or null.
     */
    public final RecordType12006 getLinkedSlide() {
        Record record = findChild(0x2EE6);
        return record instanceof RecordType12006 ? (RecordType12006) record : null;
    }

    /**
     * The linked shape atoms (LinkedShape10Atom, type 0x2EE7), in record order.
     */
    public final RecordType12007[] getLinkedShapes() {
        return childrenOf(RecordType12007.class);
    }

    /**
     * The slide flags atom (SlideFlags10Atom, type 0x2EEA), or null.
     */
    public final RecordType12010 getSlideFlags() {
        Record record = findChild(0x2EEA);
        return record instanceof RecordType12010 ? (RecordType12010) record : null;
    }

    /**
     * The slide time atom (SlideTime10Atom, type 0x2EEB), or null. The record factory has no class
     * of its own for this type, so the record is returned as read.
     */
    public final Record getSlideTime() {
        return findChild(0x2EEB);
    }

    /**
     * The hash code atom (HashCode10Atom, type 0x2B00), or null.
     */
    public final RecordType11008 getHashCode() {
        Record record = findChild(0x2B00);
        return record instanceof RecordType11008 ? (RecordType11008) record : null;
    }

    /**
     * The slide's comment containers (Comment10Container, type 0x2EE0), in record order.
     */
    public final CommentRecord[] getComments() {
        return childrenOf(CommentRecord.class);
    }

    @SuppressWarnings("unchecked")
    private <T> T[] childrenOf(Class<T> type) {
        java.util.ArrayList<T> found = new java.util.ArrayList<T>();
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found.toArray((T[]) java.lang.reflect.Array.newInstance(type, found.size()));
    }
}
