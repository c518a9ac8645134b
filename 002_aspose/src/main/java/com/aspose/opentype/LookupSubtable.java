/*
 * Base for lookup subtables read at an offset, recording their format number and requiring a type
 * name.
 */
package com.aspose.opentype;

public abstract class LookupSubtable extends OpenTypeTable {
    protected int format;

    LookupSubtable(long offset, int format) {
        super(offset);
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    abstract String getTypeName();
}
