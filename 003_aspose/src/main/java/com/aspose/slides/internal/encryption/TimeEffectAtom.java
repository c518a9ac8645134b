package com.aspose.slides.internal.encryption;

/**
 * The time node's set behavior container (type 0xF131), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeEffectAtom extends RecordNode {
    public TimeEffectAtom() {
        super(0xF131, true);
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getTimeNode() {
        return (RecordType61738) findChild(0xF12A);
    }

    /**
     * The set behavior atom (0xF13A), or null.
     */
    public final RecordType61754 getAttributes() {
        return (RecordType61754) findChild(0xF13A);
    }

    /**
     * The "to" value, the string variant held by the container, or null.
     */
    public final RecordType61762C getToValue() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType61762C) {
                return (RecordType61762C) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
