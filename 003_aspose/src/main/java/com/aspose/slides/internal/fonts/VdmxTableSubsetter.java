/*
 * Expands a compact, bit-packed VDMX table into the fixed-field VDMX layout. parseVdmx reads the
 * header, ratio records and offset table as plain fields. It then decodes each group's records
 * from unary-coded deltas and two per-group scale coefficients. writeVdmx checks the version,
 * sizes the output exactly and writes everything back as fixed-width fields. VdmxRatio and
 * VdmxRecord are copyable value types registered with ValueConverter, and readDelta decodes one
 * signed delta.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

class VdmxTableSubsetter {

    private static class VdmxRatio extends com.aspose.slides.internal.conversion.ValueBase {
        public VdmxRatio() {
        }

        public byte charSet;
        public byte xRatio;
        public byte yRatio;
        public byte groupCount;

        public void copyTo(VdmxRatio obj) {
            obj.charSet = this.charSet;
            obj.xRatio = this.xRatio;
            obj.yRatio = this.yRatio;
            obj.groupCount = this.groupCount;
        }

        public VdmxRatio copy() {
            VdmxRatio obj = new VdmxRatio();
            this.copyTo(obj);
            return obj;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameValues(VdmxRatio other) {
            return (other.charSet == this.charSet) && (other.xRatio == this.xRatio) && (other.yRatio == this.yRatio) && (other.groupCount == this.groupCount);
        }

        @Override
        public boolean equals(Object obj) {
            boolean res;
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj)) {
                res = false;
            } else if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj)) {
                res = true;
            } else if (!(obj instanceof VdmxRatio)) {
                res = false;
            } else {
                res = sameValues(((VdmxRatio) obj));
            }


            return res;
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object dst) {
            this.copyTo(((VdmxRatio) dst));
        }
    }

    /**
     * One height entry; height is written as an unsigned 16-bit value, and ascent and descent as
     * signed 16-bit values.
     */
    private static class VdmxRecord extends com.aspose.slides.internal.conversion.ValueBase {
        public VdmxRecord() {
        }

        public int height;
        public short ascent;
        public short descent;

        public void copyTo(VdmxRecord obj) {
            obj.height = this.height;
            obj.ascent = this.ascent;
            obj.descent = this.descent;
        }

        public VdmxRecord copy() {
            VdmxRecord obj = new VdmxRecord();
            this.copyTo(obj);
            return obj;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameValues(VdmxRecord other) {
            return (other.height == this.height) && (other.ascent == this.ascent) && (other.descent == this.descent);
        }

        @Override
        public boolean equals(Object obj) {
            boolean res;
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj)) {
                res = false;
            } else if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj)) {
                res = true;
            } else if (!(obj instanceof VdmxRecord)) {
                res = false;
            } else {
                res = sameValues(((VdmxRecord) obj));
            }

            return res;
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object dst) {
            this.copyTo(((VdmxRecord) dst));
        }
    }

    /**
     * A group's record count, its first and last decoded heights, and its records.
     */
    private static class VdmxGroup {
        public int recordCount;
        public byte startSize;
        public byte endSize;
        public VdmxRecord[] records;
    }

    static {
        // These factories let ValueConverter build instances of the two private value types by
        // class; parseVdmx still fills every array slot explicitly.
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(VdmxRatio.class, new com.aspose.slides.internal.conversion.Activator() {
            public VdmxRatio createRatio() {
                return new VdmxRatio();
            }

            @Override
            public Object createInstance() {
                return createRatio();
            }
        });
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(VdmxRecord.class, new com.aspose.slides.internal.conversion.Activator() {
            public VdmxRecord createRecord() {
                return new VdmxRecord();
            }

            @Override
            public Object createInstance() {
                return createRecord();
            }
        });
    }

    public static byte[] parseVdmx(byte[] buffer) {


        TableReader2 reader = new TableReader2(buffer);
        // The version is checked only later, in writeVdmx, after the whole buffer has been
        // decoded.
        int version = reader.readUInt16();
        int numRecords = reader.readUInt16();
        int numRatios = reader.readUInt16();

        VdmxRatio[] ratioRecords;
        {
            ratioRecords = (VdmxRatio[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(VdmxRatio.class), com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRatios, 8)));
            for (int i = 0; i < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRatios, 8); i++) {
                ratioRecords[i] = new VdmxRatio();
                ratioRecords[i].charSet = reader.readByte();
                ratioRecords[i].xRatio = reader.readByte();
                ratioRecords[i].yRatio = reader.readByte();
                ratioRecords[i].groupCount = reader.readByte();
            }
        }


        // One 16-bit offset per ratio, passed through to the output as read.
        int[] offsetTable = new int[com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRatios, 8)];
        for (int i = 0; i < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRatios, 8); i++) {
            offsetTable[i] = reader.readUInt16();
        }

        VdmxGroup[] groups = new VdmxGroup[com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRecords, 8)];

        // The bit reader shares the buffer, and each group hands the position back and forth with
        // the byte reader, so both must stay in step.
        BitReader bitReader = new BitReader(buffer, true);
        for (int i = 0; i < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(numRecords, 8); i++) {

            VdmxGroup group = new VdmxGroup();
            group.recordCount = reader.readUInt16();
            groups[i] = group;
            // Two signed coefficients per group scale each height into the bases for ascent and
            // descent.
            short yPelHeightToFitCellCoef = reader.readInt16();
            short yMaxCoef = reader.readInt16();

            bitReader.setPosition(reader.getPosition());

            VdmxRecord[] records = (VdmxRecord[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(VdmxRecord.class), group.recordCount));
            group.records = records;
            // Heights start at 8, and each record adds its delta to the previous height plus one,
            // so all-zero deltas give 8, 9, 10 and so on.
            int prevHeight = 8;
            for (int j = 0; j < com.aspose.slides.internal.conversion.ValueConverter.toUInt16(group.recordCount, 8); j++) {
                byte dHeight = readDelta(bitReader);
                byte dAscent = readDelta(bitReader);
                byte dDescent = readDelta(bitReader);
                int curHeight = prevHeight + dHeight;

                // (height * coef + 1024) / 2048 scales by a fixed-point factor with 11 fractional
                // bits and a half-unit offset: height 12 with coefficient 1707 gives (20484 +
                // 1024) / 2048 ≈ 10.5 before conversion. yMax negates the numerator in the same
                // way.
                int yPelHeightToFitCell = com.aspose.slides.internal.conversion.ValueConverter.toInt32(((double) curHeight * yPelHeightToFitCellCoef + (double) (1 << (11 - 1))) / (1 << 11), 14);
                int yMax = com.aspose.slides.internal.conversion.ValueConverter.toInt32(-((double) curHeight * yMaxCoef + (double) (1 << (11 - 1))) / (1 << 11), 14);

                records[j] = new VdmxRecord();
                records[j].height = com.aspose.slides.internal.conversion.ValueConverter.toUInt16(curHeight, 9);
                records[j].ascent = (short) (yPelHeightToFitCell + dAscent);
                records[j].descent = (short) (yMax + dDescent);
                prevHeight = curHeight;

                // startSize is set from the first record only, while endSize is overwritten by
                // every record and so keeps the last height; both are narrowed to a byte.
                if (j == 0) {
                    group.startSize = (byte) prevHeight;
                }
                group.endSize = (byte) prevHeight;
                prevHeight += 1;
            }

            // The byte reader resumes where the bit reader stopped, ready for the next group
            // header.
            reader.setPosition(bitReader.getPosition());
        }

        // The decoded position must equal the buffer length exactly, otherwise
        // InvalidOperationException is raised.
        if (reader.getPosition() != buffer.length) {
            throw new InvalidOperationException("Incorrect length of 'VDMX' table");
        }

        return writeVdmx(version, ratioRecords, offsetTable, groups);
    }

    private static byte[] writeVdmx(int version, VdmxRatio[] ratioRecords, int[] offsetTable, VdmxGroup[] groups) {
        // Only versions 0 and 1 are written; anything else raises ArgumentException.
        if (com.aspose.slides.internal.conversion.ValueConverter.toUInt16(Integer.valueOf(version), 8) != 0 && com.aspose.slides.internal.conversion.ValueConverter.toUInt16(Integer.valueOf(version), 8) != 1) {
            throw new ArgumentException("Version of 'VDMX' table is incorrect");
        }

        int headerSize = 2 + 2 + 2;
        int ratioSize = 1 + 1 + 1 + 1;
        int groupHeaderSize = 2 + 1 + 1;
        int recordSize = 2 + 2 + 2;
        // Exact output size: a 6-byte header, 4 bytes per ratio, 2 per offset, 4 per group header
        // and 6 per record. One ratio and one group of three records need 6 + 4 + 2 + 4 + 18 = 34
        // bytes.
        int size = headerSize + ratioSize * ratioRecords.length + 2 * offsetTable.length + groupHeaderSize * groups.length;
        for (int i = 0; i < groups.length; i++) {
            size += recordSize * groups[i].records.length;
        }

        byte[] buffer = new byte[size];
        TableWriter w = new TableWriter(buffer);
        w.writeUInt16(version); // version of `VDMX' table

        // Counts come from the decoded arrays, so numRecs equals the number of groups parsed.
        w.writeUInt16(com.aspose.slides.internal.conversion.ValueConverter.toUInt16(groups.length, 9)); // numRecs

        w.writeUInt16(com.aspose.slides.internal.conversion.ValueConverter.toUInt16(ratioRecords.length, 9)); // numRatios

        for (int i = 0; i < ratioRecords.length; i++) { // ratioRecords
            VdmxRatio ratio = ratioRecords[i].copy();

            w.writeByte(ratio.charSet);
            w.writeByte(ratio.xRatio);
            w.writeByte(ratio.yRatio);
            w.writeByte(ratio.groupCount);

        }

        for (int i = 0; i < offsetTable.length; i++) { // offset table
            w.writeUInt16(offsetTable[i]);
        }

        for (int i = 0; i < groups.length; i++) {
            VdmxGroup group = groups[i];

            // Each group writes its 16-bit count, then its first and last heights as bytes, then
            // each record as height, ascent and descent.
            w.writeUInt16(group.recordCount);
            w.writeByte(group.startSize);
            w.writeByte(group.endSize);

            for (int j = 0; j < group.records.length; j++) {
                VdmxRecord record = group.records[j].copy();
                w.writeUInt16(record.height);
                w.writeInt16(record.ascent);
                w.writeInt16(record.descent);
            }
        }
        return buffer;
    }

    private static byte readDelta(BitReader bitReader) {
        byte delta = 0;
        // The magnitude is unary: each 1 bit adds one until a 0 bit ends it. A non-zero value is
        // followed by a sign bit, where 1 keeps it positive and 0 negates it. So bits 1 1 0 1 give
        // +2, bits 1 1 0 0 give -2, and a lone 0 gives 0 with no sign bit.
        while (bitReader.readBit()) {
            delta += 1;
        }
        if (delta != 0) {
            boolean sign = bitReader.readBit();
            if (!sign) {
                delta *= -1;
            }
        }
        return delta;
    }
}
