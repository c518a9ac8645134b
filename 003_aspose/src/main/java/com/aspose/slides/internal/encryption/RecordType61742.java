package com.aspose.slides.internal.encryption;

/**
 * A TimeMotionBehaviorContainer record (type 0xF12E): the motion behavior atom, the optional path
 * string variant and the common behavior container.
 */
public class RecordType61742 extends RecordNode {
    public RecordType61742() {
        super(0xF12E, true);
    }

    /**
     * The motion behavior atom (0xF137), or null.
     */
    public final RecordType61751 getFlags() {
        return (RecordType61751) findChild(0xF137);
    }

    /**
     * The motion path, the string variant held by the container, or null.
     */
    public final RecordType61762C getPathData() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType61762C) {
                return (RecordType61762C) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getTimingGroup() {
        return (RecordType61738) findChild(0xF12A);
    }
}
