package com.aspose.apsrender;

/**
 * Writing mode of the page being laid out: the line progression kind and the character
 * orientation (each 0 or 1), plus the vertical, keep-spaces and alternate-layout flags.
 * All values start at 0 or false, which is plain horizontal left-to-right text.
 */
public class WritingModeSettings
{
    private final int kind;
    private final int orientation;
    private final boolean vertical;
    private final boolean keepSpaces;
    private final boolean alternateLayout;

    public WritingModeSettings()
    {
        this(0, 0, false, false, false);
    }

    public WritingModeSettings(int kind, int orientation, boolean vertical, boolean keepSpaces, boolean alternateLayout)
    {
        this.kind = kind;
        this.orientation = orientation;
        this.vertical = vertical;
        this.keepSpaces = keepSpaces;
        this.alternateLayout = alternateLayout;
    }

    /**
     * Line progression kind: 0 for the default direction, 1 for the reversed one.
     */
    public int getKind()
    {
        return kind;
    }

    /**
     * Character orientation: 0 for the default, 1 for the reversed one.
     */
    public int getOrientation()
    {
        return orientation;
    }

    public boolean isVertical()
    {
        return vertical;
    }

    public boolean isAlternateLayout()
    {
        return alternateLayout;
    }
}
