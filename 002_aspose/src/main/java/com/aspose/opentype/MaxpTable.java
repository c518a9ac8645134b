/*
 * Parses a font's maxp table and lets a few of its limits be changed in both the parsed fields and
 * the table bytes. The constructor accepts only the raw version values 0x5000 and 0x10000. The
 * first carries just numGlyphs; the second carries thirteen further 16-bit fields, read in table
 * order. The data must end exactly where reading stops, at 6 bytes for 0x5000 and 32 for 0x10000,
 * or construction fails. Each setter writes at the field's byte offset through writeIntPair from
 * TableWriter, then updates the field, keeping the two in step.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;

public class MaxpTable extends TableWriter
{
    public int version;
    public int numGlyphs;
    public int maxPoints;
    public int maxContours;
    public int maxCompositePoints;
    public int maxCompositeContours;
    public int maxZones;
    public int maxTwilightPoints;
    public int maxStorage;
    public int maxFunctionDefs;
    public int maxInstructionDefs;
    public int maxStackElements;
    public int maxSizeOfInstructions;
    /**
     * These byte offsets follow the table's field order: 4-byte version, plus 2-byte numGlyphs,
     * plus eleven 2-byte fields up to maxSizeOfInstructions at 26, gives 28. The next field sits at 30.
     */
    private static final int MAX_COMPONENT_ELEMENTS_OFFSET = 28;
    private static final int MAX_COMPONENT_DEPTH_OFFSET = 30;
    /**
     * Changed only through its setter, which also rewrites the table bytes.
     */
    private int maxComponentElements;
    private int maxComponentDepth;

    public int getMaxComponentElements()
    {
        return maxComponentElements;
    }

    public void setMaxComponentElements(int value)
    {
        writeIntPair(MAX_COMPONENT_ELEMENTS_OFFSET, value);
        maxComponentElements = value;
    }

    public int getMaxComponentDepth()
    {
        return maxComponentDepth;
    }

    public void setMaxComponentDepth(int value)
    {
        writeIntPair(MAX_COMPONENT_DEPTH_OFFSET, value);
        maxComponentDepth = value;
    }

    /**
     * Sets the largest instruction count of a glyph, in the table bytes (offset 26) and the field.
     */
    public void setMaxSizeOfInstructions(int value)
    {
        // Offset 26 follows from the layout: a 4-byte version, a 2-byte numGlyphs at 4, then
        // maxPoints at 6 through maxStackElements at 24 in 2-byte steps.
        writeIntPair(26, value);
        maxSizeOfInstructions = value;
    }

    public MaxpTable(byte[] data)
    {
        super("maxp", data);
        BigEndianReader reader = new BigEndianReader(data);
        version = reader.readFixed();
        if (version != 0x5000 && version != 0x10000)
            throw new ImageOutputException(StringHelper.format("Version of 'maxp' table is incorrect: {0}, expected {1} for v0.5 or {2} for v1.0", version, 0x5000, 0x10000));
        numGlyphs = reader.readUInt16();
        if (version == 0x10000)
        {
            maxPoints = reader.readUInt16();
            maxContours = reader.readUInt16();
            maxCompositePoints = reader.readUInt16();
            maxCompositeContours = reader.readUInt16();

            maxZones = reader.readUInt16();
            maxTwilightPoints = reader.readUInt16();
            maxStorage = reader.readUInt16();
            maxFunctionDefs = reader.readUInt16();
            maxInstructionDefs = reader.readUInt16();
            maxStackElements = reader.readUInt16();
            maxSizeOfInstructions = reader.readUInt16();
            maxComponentElements = reader.readUInt16();
            maxComponentDepth = reader.readUInt16();
        }
        // A buffer longer than the version implies, such as 40 bytes for version 0x10000, is
        // rejected here.
        if (ArrayBase.wrap(data).getLength() != reader.position())
            throw new ImageOutputException("Incorrect length of 'maxp' table");
    }
}
