package com.aspose.p6a2feef8.pafdec700;

import com.aspose.layout.style.layout.ShapeAdjustValue;
import com.aspose.drawing.internal.TextRun;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Holds a source value together with the text run built from it.
**/
public class ElementHolder
{
    /**
     * This is null for holders built from bounds.
     */
    private ShapeAdjustValue source;
    private TextRun run;

    /**
     * Initializes a new instance of the holder.
     * 
     * @param source the source value, also passed to the run
     * @param length the number passed to the run
     * @param run the text of the run
     * @param forWidth the first flag passed to the run
     * @param isBlank the second flag passed to the run
    **/
    public ElementHolder(ShapeAdjustValue source, int length, String run,
        boolean forWidth, boolean isBlank)
    {
        this.source = source;
        // The run is built once here. The same source object is held and passed to the run.
        this.run = new TextRun(source, length, run, forWidth, isBlank);
    }

    /**
     * Initializes a new instance of the holder without a source value.
     * 
     * @param fill the bounds whose value is passed to the run
     * @param effectivePage the number passed to the run
     * @param run the text of the run
     * @param forWidth the flag passed to the run
    **/
    public ElementHolder(Bounds fill, int effectivePage, String run,
        boolean forWidth)
    {
        // getSource returns null for holders made this way. fill must be non-null.
        this.source = null;
        // Null takes the fourth argument here, and forWidth goes in the fifth position. The first
        // constructor uses those positions for its two flags.
        this.run = new TextRun(fill.getValue(), effectivePage, run, null,
            forWidth);
    }

    public ShapeAdjustValue getSource()
    {
        return source;
    }

    public TextRun getRun()
    {
        return run;
    }
}
