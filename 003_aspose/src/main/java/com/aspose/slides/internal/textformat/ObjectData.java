package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The data of a graphics object that an EMF+ object record defines (brush, pen, path, region,
 * image, font, string format or image attributes): each kind knows the size in bytes of its
 * serialized form, which is the data size of the record, and writes that form.
 */
public abstract class ObjectData {
    /**
     * The size in bytes of the object's serialized data.
     */
    public abstract int getSize();

    /**
     * Writes the object's serialized data.
     */
    public abstract void write(ByteBufferWriter writer);
}
