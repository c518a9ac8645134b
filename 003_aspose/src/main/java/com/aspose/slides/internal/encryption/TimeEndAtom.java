package com.aspose.slides.internal.encryption;

/**
 * The time node's client visual element (type 0xF13C), a typed child record that the time node container
 * finds by its type; a new one is a container of child records.
 */
public class TimeEndAtom extends RecordNode {
    public TimeEndAtom() {
        super(0xF13C, true);
    }

    /**
     * The visual element atom held here (a visual page or visual shape atom), or null when the
     * holder has none.
     */
    public final BehaviorElement getAttributes() {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof BehaviorElement) {
                return (BehaviorElement) getChildren().get_Item(i);
            }
        }
        return null;
    }
}
