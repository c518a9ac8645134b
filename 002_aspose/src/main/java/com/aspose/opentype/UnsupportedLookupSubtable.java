package com.aspose.opentype;

/**
 * A lookup subtable of a type or format the layout code does not apply: only its format is read,
 * so the lookup list keeps one entry per subtable.
 */
class UnsupportedLookupSubtable extends LookupSubtable
{
    UnsupportedLookupSubtable(long offset, int format)
    {
        super(offset, format);
    }

    @Override
    String getTypeName()
    {
        return "Unsupported lookup subtable";
    }

    /**
     * Nothing past the format word is read.
     */
    @Override
    void read(BinaryReader reader, Class<? extends Object> type)
    {
    }
}
