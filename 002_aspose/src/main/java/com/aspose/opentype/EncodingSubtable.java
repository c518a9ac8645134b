/*
 * Base for cmap encoding subtables: it holds the platform and encoding ids plus the owning
 * CmapTable, and gives no-op defaults that subclasses override. Each subclass parse reads its own
 * format from the BinaryReader and then calls this parse. getGlyphIndex returns 0 when a character
 * has no mapping, which is also the default here.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class EncodingSubtable {
    private int platformId;
    private int encodingId;
    private CmapTable owner;

    EncodingSubtable(CmapTable owner) {
        this.owner = owner;
    }

    EncodingSubtable(int platformId, int encodingId, CmapTable owner) {
        this(owner);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    CmapTable getOwner() {
        return this.owner;
    }

    public int getPlatformId() {
        return this.platformId;
    }

    public void setPlatformId(int value) {
        this.platformId = value;
    }

    public int getEncodingId() {
        return this.encodingId;
    }

    public void setEncodingId(int value) {
        this.encodingId = value;
    }

    void parse(com.aspose.opentype.BinaryReader reader) {
    }

    /**
     * Default serialisation puts an empty byte array in data[0] and a length of 0 in obj[0]; both
     * arrays act as one-slot out-parameters.
     */
    void writeData(byte[][] data, long[] obj) {
        data[0] = new byte[0];
        obj[0] = 0;
    }

    /**
     * Returns false only for platform 3 with encoding 4, comparing the low 16 bits of each id.
     */
    boolean isStandardEncoding() {
        return (this.platformId & 65535) != 3 || (this.encodingId & 65535) != 4;
    }

    byte[] toBytes(char c) {
        // Platform 3, encoding 4 subtables are keyed by Big5 codes
        if ((this.platformId & 65535) == 3 && (this.encodingId & 65535) == 4) {
            EncodingHolder enc1 = EncodingHolder.getEncoding("big5");
            byte[] bytes = EncodingHolder.getUnicode().getBytes(new char[]{c});
            return EncodingHolder.convert(EncodingHolder.getUnicode(), enc1, bytes);
        } else {
            return ByteConverter.getBytes((short) c);
        }
    }

    public void addMapping(int code, int glyph) {
    }

    public int getGlyphIndex(char c) {
        return 0;
    }
}
