/*
 * Holds the 'maxp' table's glyph count and maximum values. These are either filled with defaults
 * for a newly built font or parsed from font data. afterLoad reads a Fixed version followed by
 * fourteen unsigned 16-bit fields. For a top-level table, decodeTable writes the same fields in
 * the same order, so the two methods must change together to keep reading and writing consistent.
 * Only some fields have setters; the rest change only through loading.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * 'maxp' font table
 */
public class MaxpTable2 extends FontTableBase {
    /**
     * The four-letter table tag; DEFAULT_TAG refers to the same string.
     */
    public static final String TAG = "maxp";

    static final String DEFAULT_TAG = TAG;

    /**
     * Declared in the order afterLoad reads them and decodeTable writes them.
     */
    private float version;
    private int numGlyphs;
    private int maxPoints;
    private int maxContours;
    private int maxCompositePoints;
    private int maxCompositeContours;
    private int maxZones;
    private int maxTwilightPoints;
    private int maxStorage;
    private int maxFunctionDefs;
    private int maxInstructionDefs;
    private int maxStackElements;
    private int maxSizeOfInstructions;
    private int maxComponentElements;
    private int maxComponentDepth;

    /**
     * Builds a table with version 1.0 and fixed maxima: 4096 points, 1024 contours, 8192
     * instruction bytes, 16 twilight points, 2 zones, a depth of 30 and 255 for the other counts.
     * numGlyphs stays 0 until setNumGlyphs is called.
     */
    MaxpTable2(FontTables fontTables, TrueTypeFont font) {
        super(fontTables, font);
        version = 1.0f;
        maxZones = 2;
        maxContours = 0x400;
        maxPoints = 0x1000;
        maxFunctionDefs = 0xff;
        maxInstructionDefs = 0xff;
        maxSizeOfInstructions = 0x2000;
        maxTwilightPoints = 0x10;
        maxStackElements = 0x1000;
        maxStorage = 0xff;
        maxCompositePoints = 0xff;
        maxCompositeContours = 0xff;
        maxComponentElements = 0xff;
        maxComponentDepth = 30;
    }

    /**
     * Used when loading: every field keeps the Java default of zero until afterLoad reads it.
     */
    MaxpTable2(ContextNode context, long offset, long length, long checksum) {
        super(context, offset, length, checksum);
    }

    public float getVersion() {
        return version;
    }

    public int getNumGlyphs() {
        return numGlyphs;
    }

    public void setNumGlyphs(int numGlyphs) {
        this.numGlyphs = numGlyphs;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public int getMaxContours() {
        return maxContours;
    }

    public int getMaxCompositePoints() {
        return maxCompositePoints;
    }

    public int getMaxCompositeContours() {
        return maxCompositeContours;
    }

    public int getMaxZones() {
        return maxZones;
    }

    public int getMaxTwilightPoints() {
        return maxTwilightPoints;
    }

    public void setMaxTwilightPoints(int maxTwilightPoints) {
        this.maxTwilightPoints = maxTwilightPoints;
    }

    public int getMaxStorage() {
        return maxStorage;
    }

    public void setMaxStorage(int maxStorage) {
        this.maxStorage = maxStorage;
    }

    public int getMaxFunctionDefs() {
        return maxFunctionDefs;
    }

    public void setMaxFunctionDefs(int maxFunctionDefs) {
        this.maxFunctionDefs = maxFunctionDefs;
    }

    public int getMaxInstructionDefs() {
        return maxInstructionDefs;
    }

    public void setMaxInstructionDefs(int maxInstructionDefs) {
        this.maxInstructionDefs = maxInstructionDefs;
    }

    public int getMaxStackElements() {
        return maxStackElements;
    }

    public void setMaxStackElements(int maxStackElements) {
        this.maxStackElements = maxStackElements;
    }

    public int getMaxSizeOfInstructions() {
        return maxSizeOfInstructions;
    }

    public void setMaxSizeOfInstructions(int maxSizeOfInstructions) {
        this.maxSizeOfInstructions = maxSizeOfInstructions;
    }

    public int getMaxComponentElements() {
        return maxComponentElements;
    }

    public void setMaxComponentElements(int maxComponentElements) {
        this.maxComponentElements = maxComponentElements;
    }

    public int getMaxComponentDepth() {
        return maxComponentDepth;
    }

    @Override
    void afterLoad(BinaryReader reader) {
        // The mask keeps the offset's low 32 bits as an unsigned value before seeking.
        reader.seek(getOffset() & 0xffffffffL);
        // A 4-byte Fixed value followed by fourteen 2-byte fields, 32 bytes in all.
        version = reader.readFixed();
        numGlyphs = reader.readUInt16Value();
        maxPoints = reader.readUInt16Value();
        maxContours = reader.readUInt16Value();
        maxCompositePoints = reader.readUInt16Value();
        maxCompositeContours = reader.readUInt16Value();
        maxZones = reader.readUInt16Value();
        maxTwilightPoints = reader.readUInt16Value();
        maxStorage = reader.readUInt16Value();
        maxFunctionDefs = reader.readUInt16Value();
        maxInstructionDefs = reader.readUInt16Value();
        maxStackElements = reader.readUInt16Value();
        maxSizeOfInstructions = reader.readUInt16Value();
        maxComponentElements = reader.readUInt16Value();
        maxComponentDepth = reader.readUInt16Value();

        // Base processing runs only after every field has been read.
        super.afterLoad(reader);
    }

    @Override
    void decodeTable(byte[][] dataTables, long[] offsets, long[] lengths) {
        // Only a top-level table is rebuilt from its fields; otherwise the base class produces the
        // output.
        if (isTopLevel()) {
            ByteStream input = new ByteStream();
            try {
                BinaryWriter writer = new BinaryWriter(input, true);
                try {
                    writer.writeFixed(this.version);
                    writer.writeUInt16(this.numGlyphs);
                    writer.writeUInt16(this.maxPoints);
                    writer.writeUInt16(this.maxContours);
                    writer.writeUInt16(this.maxCompositePoints);
                    writer.writeUInt16(this.maxCompositeContours);
                    writer.writeUInt16(this.maxZones);
                    writer.writeUInt16(this.maxTwilightPoints);
                    writer.writeUInt16(this.maxStorage);
                    writer.writeUInt16(this.maxFunctionDefs);
                    writer.writeUInt16(this.maxInstructionDefs);
                    writer.writeUInt16(this.maxStackElements);
                    writer.writeUInt16(this.maxSizeOfInstructions);
                    writer.writeUInt16(this.maxComponentElements);
                    writer.writeUInt16(this.maxComponentDepth);
                    // finishDecode gets the writer, its stream and the caller's output arrays,
                    // after the last field is written.
                    finishDecode(writer, input, dataTables, offsets, lengths);
                } finally {
                    // By the nesting of the two finally blocks, the writer is disposed before the
                    // stream it writes to.
                    writer.dispose();
                }
            } finally {
                input.dispose();
            }
        } else {
            super.decodeTable(dataTables, offsets, lengths);
        }
    }
}
