package com.aspose.slides.internal.encryption;

/**
 * A TimeAnimateBehaviorContainer record (type 0xF12B): the animate behavior atom, the value list,
 * the by, from and to string variants (instances 1, 2 and 3) and the common behavior container.
 */
public class RecordType61739 extends RecordNode {
    public RecordType61739() {
        super(0xF12B, true);
    }

    /**
     * The animate behavior atom, or null when the container has none.
     */
    public final RecordType61748 getAnimateAtom() {
        return (RecordType61748) findChild(0xF134);
    }

    /**
     * The value list, or null when the container has none.
     */
    public final RecordType61759 getValueList() {
        return (RecordType61759) findChild(0xF13F);
    }

    /**
     * The common behavior container, or null when the container has none.
     */
    public final RecordType61738 getBehaviorContainer() {
        return (RecordType61738) findChild(0xF12A);
    }

    /**
     * The "by" string variant (instance 1), or null.
     */
    public final RecordType61762C getByValue() {
        return findString(1);
    }

    /**
     * The "from" string variant (instance 2), or null.
     */
    public final RecordType61762C getFromValue() {
        return findString(2);
    }

    /**
     * The "to" string variant (instance 3), or null.
     */
    public final RecordType61762C getToValue() {
        return findString(3);
    }

    private RecordType61762C findString(int instance) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType61762C && child.getInstance() == instance) {
                return (RecordType61762C) child;
            }
        }
        return null;
    }
}
