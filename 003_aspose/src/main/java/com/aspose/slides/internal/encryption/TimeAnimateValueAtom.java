package com.aspose.slides.internal.encryption;

/**
 * The time node's command behavior container (type 0xF132), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeAnimateValueAtom extends RecordNode {
    public TimeAnimateValueAtom() {
        super(0xF132, true);
    }

    /**
     * The common behavior container (0xF12A), or null.
     */
    public final RecordType61738 getTimeNode() {
        return (RecordType61738) findChild(0xF12A);
    }

    /**
     * The command behavior atom (0xF13B), or null.
     */
    public final RecordType61755 getAttributes() {
        return (RecordType61755) findChild(0xF13B);
    }

    /**
     * The command string variant held by the container, or null.
     */
    public final RecordType61762C getCommand() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof RecordType61762C) {
                return (RecordType61762C) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
