package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * One entry of an Office Drawing property table (an OPT record): a 16-bit property id word (14
 * bits of id, then the blip-id bit 0x4000 and the complex bit 0x8000) followed by a 32-bit
 * value. Complex properties keep their data after the table.
 */
public abstract class EscherProperty
{
    private final int propertyId;
    private final boolean complex;

    protected EscherProperty(int propertyId, boolean isComplex)
    {
        this.propertyId = propertyId;
        this.complex = isComplex;
    }

    /**
     * The property id, the key of the property in its table.
     */
    public int getRecordType()
    {
        return propertyId;
    }

    /**
     * The flag kept in bit 0x4000 of the id word.
     */
    public boolean isComplex()
    {
        return complex;
    }

    /**
     * Writes the 6-byte table entry: id word and 32-bit value.
     */
    abstract void writeHeader(CipherOutputStream writer);

    /**
     * Bytes this property takes in the table, data included.
     */
    abstract int computeSize();
}
