/*
 * Mutable holder pairing a name with a byte array; getData returns the stored array itself, not a
 * copy.
 */
package com.aspose.opentype;

class FontFileEntry {
    private String name;
    private byte[] data;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }
}
