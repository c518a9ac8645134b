package com.aspose.slides.internal.encryption;

/**
 * A TimeEffectBehaviorContainer record (type 0xF12D): the effect behavior atom, the filter type
 * string variant (instance 1), the progress variant and the common behavior container.
 */
public class RecordType61741 extends RecordNode {
    public RecordType61741() {
        super(0xF12D, true);
    }

    /**
     * The effect behavior atom (0xF136), or null.
     */
    public final RecordType61750 getFlags() {
        return (RecordType61750) findChild(0xF136);
    }

    /**
     * The filter type variant (instance 1), or null.
     */
    public final Record getNameRef() {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof LazyValueBase && child.getInstance() == 1) {
                return child;
            }
        }
        return null;
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getBehaviorNode() {
        return (RecordType61738) findChild(0xF12A);
    }
}
