package com.aspose.slides;

/**
 * The line and effect formatting of an axis's gridlines or of a series group's drop, hi-low or
 * series lines, with the extension list of their shape properties kept as read so that it is
 * written back unchanged.
 */
public class ChartLinesFormat extends DomObject<ParentComponent> implements IChartLinesFormat
{
    private final LineFormat lineFormat;
    private final EffectFormat effectFormat;
    private final DataTable.ExtensionData extensionData = new DataTable.ExtensionData();

    ChartLinesFormat(ParentComponent parentImmediate)
    {
        super(parentImmediate);
        lineFormat = new LineFormat(this);
        effectFormat = new EffectFormat(this);
    }

    /**
     * The line of the gridlines; a line fill type of 0 hides them.
     */
    @Override
    public final ILineFormat getLine()
    {
        return lineFormat;
    }

    @Override
    public final IEffectFormat getEffect()
    {
        return effectFormat;
    }

    final DataTable.ExtensionData getExtensionData()
    {
        return extensionData;
    }
}
