package com.aspose.slides.internal.encryption;

/**
 * The client data container of a shape (record type 0xF011): presentation records attached to
 * the shape, such as its placeholder, external object reference, recolouring, animation, action
 * and program tag records. A new one is empty; writers add the records they need.
 */
public class ClientData extends RecordList {
    public ClientData() {
        super(0xF011);
    }

    /**
     * The placeholder atom (type 0x0BC3), or null when the shape is no placeholder.
     */
    public final TextIndexRecord getPlaceholderAtom() {
        return (TextIndexRecord) findChild(0x0BC3);
    }

    /**
     * The header or footer placeholder kind kept for the round trip (type 0x0420), or null.
     */
    public final RecordType1056 getPlaceholderData() {
        return (RecordType1056) findChild(0x0420);
    }

    /**
     * The shape identifier kept for the round trip (type 0x041F), or null.
     */
    public final RecordType1055 getRoundTripShapeId() {
        Record record = findChild(0x041F);
        return record instanceof RecordType1055 ? (RecordType1055) record : null;
    }

    /**
     * The shape and text checksums kept for the round trip of layout shapes (type 0x0421), or
     * null.
     */
    public final RecordType1057 getRoundTripChecksum() {
        Record record = findChild(0x0421);
        return record instanceof RecordType1057 ? (RecordType1057) record : null;
    }

    /**
     * The new placeholder identifier kept for the round trip (type 0x0BDD), or null.
     */
    public final RecordType3037 getNewPlaceholderId() {
        return (RecordType3037) findChild(0x0BDD);
    }

    /**
     * The reference to the external object the shape shows (type 0x0BC1), or null.
     */
    public final RecordType3009 getExObjRef() {
        return (RecordType3009) findChild(0x0BC1);
    }

    /**
     * The recolouring of the shape's picture (type 0x0FE7), or null.
     */
    public final ShadingMath getRecolorInfo() {
        return (ShadingMath) findChild(0x0FE7);
    }

    /**
     * The shape flags atom of the client data (type 0x0BDB), or null.
     */
    public final CategoryWriter getShapeFlags() {
        return (CategoryWriter) findChild(0x0BDB);
    }

    /**
     * The animation information container (type 0x1014), or null.
     */
    public final RecordType4116 getAnimationInfo() {
        Record record = findChild(0x1014);
        return record instanceof RecordType4116 ? (RecordType4116) record : null;
    }

    /**
     * The action on mouse click (interactive information with instance 0), or null.
     */
    public final ShapeAnimationBase getMouseClickInfo() {
        return findInteractiveInfo(0);
    }

    /**
     * The action on mouse over (interactive information with instance 1), or null.
     */
    public final ShapeAnimationBase getMouseOverInfo() {
        return findInteractiveInfo(1);
    }

    /**
     * The linked OLE object container kept with the shape (type 0x0FCE), or null when the shape
     * has no link.
     */
    public final LinkRecord getLinkInfo() {
        Record record = findChild(0x0FCE);
        return record instanceof LinkRecord ? (LinkRecord) record : null;
    }

    /**
     * The program tags of the shape (type 0x1388), or null.
     */
    public final RecordType5000Alt getProgTags() {
        Record record = findChild(0x1388);
        return record instanceof RecordType5000Alt ? (RecordType5000Alt) record : null;
    }

    /**
     * Sets the program tags of the shape, replacing the ones it has.
     */
    public final void setProgTags(RecordType5000Alt value) {
        RecordType5000Alt tags = getProgTags();
        if (tags != null) {
            getChildren().removeItem(tags);
        }
        if (value != null) {
            addRecord(value);
        }
    }

    private ShapeAnimationBase findInteractiveInfo(int instance) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof ShapeAnimationBase && child.getHeader().getInstance() == instance) {
                return (ShapeAnimationBase) child;
            }
        }
        return null;
    }
}
