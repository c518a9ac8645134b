package com.aspose.slides;

/**
 * Where the text of a table cell takes its table style text (font color and flags) from when the
 * text is exported with its inherited formats: through the cell's own format (the default), or
 * through its effective format.
 */
final class CellFormatMode
{
    private CellFormatMode()
    {
    }

    /**
     * Whether cell text styles are read through the cell's own format.
     */
    static boolean useFormatSource = true;
}
