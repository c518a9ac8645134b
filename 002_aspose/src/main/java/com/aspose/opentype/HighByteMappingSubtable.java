/*
 * Maps characters through a two-level table keyed by the first byte of their encoded form. parse
 * reads 256 subheader keys, then one subheader per distinct key, then loads one glyph array
 * covering every range the subheaders point at, keeping its stream offset in baseOffset.
 * getGlyphIndex encodes the character (as Big5 for platform 3, encoding 4), picks a subheader from
 * the first byte, and turns that subheader's stream offsets back into an index into the array.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.convert.ByteConverter;

public class HighByteMappingSubtable extends com.aspose.opentype.EncodingSubtable {
    private com.aspose.opentype.HighByteMappingSubtable.SubHeader[] subHeaders;
    /**
     * One entry per possible first byte; each value divided by 8 selects a subheader, and 0
     * selects subheader 0.
     */
    private int[] subHeaderKeys = new int[256];
    private int[] glyphIdArray;
    private long baseOffset;

    HighByteMappingSubtable(int platformId, int encodingId, com.aspose.opentype.CmapTable owner) {
        super(platformId, encodingId, owner);
    }

    @Override
    void parse(BinaryReader reader) {
        reader.readUInt16Value();
        reader.readUInt16Value();
        // The table only counts distinct key values, which sets how many subheaders are read; keys
        // 0, 8 and 16 give three subheaders.
        Hashtable par = new Hashtable();

        int i;
        for (i = 0; i < 256; ++i) {
            this.subHeaderKeys[i] = reader.readUInt16Value() & '\uffff';
            par.set_Item(this.subHeaderKeys[i], (Object) null);
        }

        this.subHeaders = new com.aspose.opentype.HighByteMappingSubtable.SubHeader[par.size()];
        // Starts at the stream's last byte so the first range start found lowers it.
        this.baseOffset = reader.getLength() - 1L;
        long endOffset = 0L;

        // The glyph index array spans from the lowest to the highest range referenced by the subheaders
        long rangeStart;
        long rangeEnd;
        for (i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(this.subHeaders).getLength(); ++i) {
            this.subHeaders[i] = new com.aspose.opentype.HighByteMappingSubtable.SubHeader();
            this.subHeaders[i].firstCode = reader.readUInt16Value();
            this.subHeaders[i].entryCount = reader.readUInt16Value();
            this.subHeaders[i].idDelta = reader.readInt16();
            this.subHeaders[i].idRangeOffset = reader.readUInt16Value();
            this.subHeaders[i].glyphOffset = reader.getPosition();
            // The range starts idRangeOffset bytes after the position just past idRangeOffset and
            // holds entryCount 2-byte entries, so position 530, offset 10 and count 4 span bytes
            // 540 to 548.
            rangeStart = reader.getPosition() + (long) (this.subHeaders[i].idRangeOffset & '\uffff');
            rangeEnd = reader.getPosition() + (long) (this.subHeaders[i].idRangeOffset & '\uffff') + (long) (this.subHeaders[i].entryCount & '\uffff') * 2L;
            if (rangeStart < this.baseOffset) {
                this.baseOffset = rangeStart;
            }

            if (rangeEnd > endOffset) {
                endOffset = rangeEnd;
            }
        }

        // One 16-bit entry per two bytes between the lowest start and the highest end, read in one
        // pass after seeking to baseOffset.
        this.glyphIdArray = new int[(int) ((endOffset - this.baseOffset) / 2L)];
        reader.seek(this.baseOffset);

        for (long index = 0L; index < (long) com.aspose.slides.ms.System.ArrayBase.wrap(this.glyphIdArray).getLength(); ++index) {
            this.glyphIdArray[(int) index] = reader.readUInt16Value();
        }

        super.parse(reader);
    }

    @Override
    public int getGlyphIndex(char c) {
        // The bytes from ByteConverter are used unless isStandardEncoding is false, in which case
        // the Big5 bytes from toBytes replace them.
        byte[] bytes = ByteConverter.getBytes((short) c);
        if (!this.isStandardEncoding()) {
            bytes = this.toBytes(c);
        }

        byte h = bytes[0];
        byte l = h;
        int key = 0;
        // A single-byte form keeps key 0 and looks its only byte up in subheader 0; a multi-byte
        // form whose key is 0 does the same with its first byte.
        if (com.aspose.slides.ms.System.ArrayBase.wrap(bytes).getLength() > 1) {
            key = this.subHeaderKeys[h & 255] / 8;
            if (key != 0) {
                l = bytes[1];
            }
        }

        HighByteMappingSubtable.SubHeader subHeader = this.subHeaders[key].copy();
        if ((subHeader.firstCode & '\uffff') <= (l & 255) && (l & 255) < (subHeader.firstCode & '\uffff') + (subHeader.entryCount & '\uffff')) {
            // The subheader's range start minus baseOffset, halved, is its first slot in
            // glyphIdArray, and l - firstCode is added; baseOffset 540, glyphOffset 530,
            // idRangeOffset 10, firstCode 0x40 and l 0x42 give slot 0 + 2 = 2.
            int glyph = this.glyphIdArray[(int) ((subHeader.glyphOffset + (long) (subHeader.idRangeOffset & '\uffff') - this.baseOffset) / 2L + (long) ((l & 255) - (subHeader.firstCode & '\uffff')))] & '\uffff';
            // A stored 0 stays 0; any other value gets the signed idDelta added, reduced modulo
            // 65536.
            if (glyph != 0) {
                glyph = (glyph + subHeader.idDelta) % 65536;
            }

            return glyph;
        }

        return 0;
    }

    /**
     * Value-style record for one subheader: copy, clone and CloneTo make field-by-field copies,
     * and equals compares all five fields.
     */
    private static class SubHeader extends com.aspose.slides.ms.lang.Struct {
        public int firstCode;
        public int entryCount;
        public short idDelta;
        public int idRangeOffset;
        public long glyphOffset;

        public SubHeader() {
        }

        public void copyTo(HighByteMappingSubtable.SubHeader value) {
            value.firstCode = this.firstCode;
            value.entryCount = this.entryCount;
            value.idDelta = this.idDelta;
            value.idRangeOffset = this.idRangeOffset;
            value.glyphOffset = this.glyphOffset;
        }

        public HighByteMappingSubtable.SubHeader copy() {
            HighByteMappingSubtable.SubHeader value = new HighByteMappingSubtable.SubHeader();
            this.copyTo(value);
            return value;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsFields(HighByteMappingSubtable.SubHeader value) {
            return value.firstCode == this.firstCode && value.entryCount == this.entryCount && value.idDelta == this.idDelta && value.idRangeOffset == this.idRangeOffset && value.glyphOffset == this.glyphOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals((Object) null, obj)) {
                return false;
            } else {
                return com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, obj) ? true : (!(obj instanceof HighByteMappingSubtable.SubHeader) ? false : this.equalsFields((HighByteMappingSubtable.SubHeader) obj));
            }
        }

        public static boolean areEqual(HighByteMappingSubtable.SubHeader value1, HighByteMappingSubtable.SubHeader value2) {
            return value1.equals(value2);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object obj) {
            this.copyTo((HighByteMappingSubtable.SubHeader) obj);
        }
    }
}
