package com.aspose.slides.internal.encryption;

/**
 * Base of the OLE object containers (embedded 0x0FCC, linked 0x0FCE, control 0x0FEE): the
 * object's atom followed by its other parts: the kind's own atom, the object atom and three
 * strings, the menu name (instance 1), the prog id (instance 2) and the clipboard name
 * (instance 3).
 */
public class SlideAtom extends RecordList {
    protected SlideAtom(int recordType, int recInstance) {
        super(recordType);
        getHeader().setRecInstance(recInstance);
    }

    /**
     * A new container of the given type holding the kind's own atom, an object atom and the
     * three empty strings, in the order the format gives them.
     */
    protected SlideAtom(int recordType, Record propertiesAtom) {
        this(recordType, 0);
        addRecord(propertiesAtom);
        addRecord(new ObjectInfo());
        addRecord(new ListItem("", (short) 1));
        addRecord(new ListItem("", (short) 2));
        addRecord(new ListItem("", (short) 3));
    }

    /**
     * The object's atom, with its identifier and storage reference, or null when it is missing.
     */
    public final ObjectInfo getObjectInfo() {
        return (ObjectInfo) findChild(0x0FC3);
    }

    /**
     * The object's metafile blob (record type 0x0FC1), which gives its picture's mapping mode and
     * extents, or null when the container has none.
     */
    public final RecordType4033 getLayoutData() {
        return (RecordType4033) findChild(0x0FC1);
    }

    /**
     * The menu name of the object (the string with instance 1), or null.
     */
    public final ListItem getNameAtom() {
        return getItem((short) 1);
    }

    /**
     * The prog id of the object's server (the string with instance 2), or null.
     */
    public final ListItem getProgIdAtom() {
        return getItem((short) 2);
    }

    /**
     * The clipboard name of the object (the string with instance 3), or null.
     */
    public final ListItem getMenuNameAtom() {
        return getItem((short) 3);
    }
}
