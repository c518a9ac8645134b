package com.aspose.slides.internal.encryption;

/**
 * The table properties of a group shape (drawing property 927, 0x039F): bit 0 tells that the
 * group is a table, whose rows the table row property lists.
 */
public class TableFlagsProperty extends BooleanProperty {
    private static final int IS_TABLE = 1;

    public TableFlagsProperty() {
        super(927);
    }

    public TableFlagsProperty(int bits) {
        super(927, bits);
    }

    /**
     * Marks the group as a table, or not.
     */
    public final void setValue(boolean value) {
        setBits(value ? getBits() | IS_TABLE : getBits() & ~IS_TABLE);
    }
}
