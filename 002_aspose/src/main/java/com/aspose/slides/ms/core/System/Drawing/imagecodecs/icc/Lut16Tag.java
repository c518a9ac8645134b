/*
 * Variant of Lut8Tag for the 16-bit lookup-table tag. It reuses the parent's parse sequence and
 * changes only what parse obtains through overridable methods: the expected signature, how the
 * curve entry counts are found and the width of each table entry.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.lang.TypeConverter;

class Lut16Tag extends Lut8Tag {
    /**
     * Unlike Lut8Tag, which assumes 256 entries without reading, this reads a count from the
     * stream, so parse consumes two 16-bit counts here.
     */
    @Override
    protected int readEntryCount(TagReader reader) {
        return reader.readUInt16();
    }

	/**
	 * Each curve entry is two bytes, divided by 65535 into [0, 1].
	 */
	@Override
	protected float[] readTableEntries(TagReader reader, int count) {
        return reader.readUInt16Array(TypeConverter.toInt32(count, 8));
    }

    /**
     * Entry width handed to ensureLookup along with the grid size, so the table values are read
     * two bytes each.
     */
    @Override
    protected byte getBytesPerEntry() {
        return 2;
    }

    @Override
    public boolean isMonochrome() {
        return true;
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1835430962)
            throw new ColorTransformException();
    }
}
