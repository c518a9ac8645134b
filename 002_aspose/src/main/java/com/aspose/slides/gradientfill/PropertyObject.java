package com.aspose.slides.gradientfill;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The value of a BLOB property as it is stored in a property set: a 32-bit byte count followed
 * by that many bytes.
 */
public class PropertyObject {
    private final byte[] data;

    /**
     * Wraps the stored bytes, count included; they are kept, not copied.
     */
    public PropertyObject(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data;
    }

    /**
     * The stored bytes, count included.
     */
    public byte[] getData() {
        return data;
    }
}
