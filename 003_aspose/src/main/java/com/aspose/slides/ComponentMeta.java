package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordType1056;
import com.aspose.slides.internal.encryption.RecordType3037;
import com.aspose.slides.internal.encryption.TextIndexRecord;

/**
 * The placeholder information of a shape read from its client data: the placeholder kind, its
 * index and size, and which record it came from (0 the placeholder atom, 1 the header/footer
 * placeholder atom 0x0420, whose index follows the owner's placeholder of the same kind, 2 the
 * new placeholder id atom 0x0BDD).
 */
class ComponentMeta {
    private final int typeCode;
    private final int flagValue;
    private final byte shapeType;
    private long index;

    /**
     * From the placeholder atom: its kind, position and size.
     */
    ComponentMeta(TextIndexRecord placeholderAtom) {
        this.typeCode = placeholderAtom.getPlacementId();
        this.flagValue = 0;
        this.shapeType = placeholderAtom.getSize();
        this.index = placeholderAtom.getIndex();
    }

    /**
     * From the header/footer placeholder atom: a full-size placeholder of its kind whose index is
     * not given (-1).
     */
    ComponentMeta(RecordType1056 headerFooterAtom) {
        this.typeCode = headerFooterAtom.getValue();
        this.flagValue = 1;
        this.shapeType = 0;
        this.index = -1;
    }

    /**
     * From the new placeholder id atom: a full-size placeholder of its kind whose index is not
     * given (-1).
     */
    ComponentMeta(RecordType3037 newPlaceholderAtom) {
        this.typeCode = newPlaceholderAtom.getValue();
        this.flagValue = 2;
        this.shapeType = 0;
        this.index = -1;
    }

    /**
     * The placeholder kind; 0 means the shape is no placeholder.
     */
    final int getTypeCode() {
        return typeCode;
    }

    /**
     * Which record the information came from: 0 placeholder atom, 1 header/footer atom, 2 new
     * placeholder id atom.
     */
    final int getFlagValue() {
        return flagValue;
    }

    /**
     * The placeholder size: 0 full, 1 half, 2 quarter.
     */
    final byte getShapeType() {
        return shapeType;
    }

    final long getIndex() {
        return index;
    }

    final void setIndex(long value) {
        index = value;
    }
}
