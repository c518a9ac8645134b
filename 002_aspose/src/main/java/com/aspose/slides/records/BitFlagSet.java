package com.aspose.slides.records;

/**
 * Office Drawing property holding a set of boolean flags: value bits in the low half and, for
 * most sets, matching "use" bits in the high half that say whether a value bit applies.
 * Subclasses name the bits; two sets are equal when isEqualTo says so.
 */
public abstract class BitFlagSet extends EscherSimpleProperty
{
    protected BitFlagSet(int propertyId, long bits)
    {
        super(propertyId, false, bits);
    }

    protected BitFlagSet(int propertyId, boolean isBlipId, long bits)
    {
        super(propertyId, isBlipId, bits);
    }

    /**
     * The flag bits; the same as getValue.
     */
    public long getBits()
    {
        return getValue();
    }

    public void setBits(long value)
    {
        setValue(value);
    }

    /**
     * Equality of flag sets; by default the same class and the same low 32 bits.
     */
    protected boolean isEqualTo(BitFlagSet other)
    {
        return getClass() == other.getClass() && (getValue() & 0xFFFFFFFFL) == (other.getValue() & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        return obj instanceof BitFlagSet && isEqualTo((BitFlagSet) obj);
    }

    @Override
    public int hashCode()
    {
        // Subclasses compare derived states rather than raw bits, so only the class is hashed.
        return getClass().hashCode() ^ getRecordType();
    }
}
