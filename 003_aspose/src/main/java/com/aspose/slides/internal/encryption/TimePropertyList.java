package com.aspose.slides.internal.encryption;

/**
 * A time property list container (record type 0xF13D): the time variant values of a time node or
 * behaviour, each one naming its property by the instance of its record header.
 */
public class TimePropertyList extends RecordNode {
    public TimePropertyList() {
        super(0xF13D, true);
    }

    /**
     * The child value whose header instance is the given property identifier, or null.
     */
    public final Record getProperty(int id) {
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child != null && child.getHeader().getInstance() == id) {
                return child;
            }
        }
        return null;
    }
}
