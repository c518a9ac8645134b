package com.aspose.opentype;

/**
 * What {@link TrueTypeFont#copyFont} copies besides the metrics, names and style of a font:
 * whether the hinting programs ('cvt ', 'prep', 'fpgm') are copied too.
 */
public class CopyOptions
{
    private final boolean copyInstructions;

    /**
     * @param copyInstructions Whether the hinting programs are copied.
     */
    public CopyOptions(boolean copyInstructions)
    {
        this.copyInstructions = copyInstructions;
    }

    /**
     * Gets whether the hinting programs are copied.
     */
    public boolean isCopyInstructions()
    {
        return copyInstructions;
    }
}
