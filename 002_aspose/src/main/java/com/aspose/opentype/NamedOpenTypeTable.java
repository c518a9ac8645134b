package com.aspose.opentype;

/**
 * A subtable of an OpenType font file that is known by a name (a tag) besides its position.
 */
abstract class NamedOpenTypeTable extends OpenTypeTable
{
    private final String name;

    /**
     * @param offset The position of the subtable in the font file.
     * @param name The name of the subtable.
     */
    NamedOpenTypeTable(long offset, String name)
    {
        super(offset);
        this.name = name;
    }

    /**
     * Gets the name of the subtable.
     */
    public String getName()
    {
        return name;
    }
}
