package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The pen the renderers stroke outlines with: colour or fill, width, dash, cap, join and
 * arrowheads. The state and the stroke building live in ShadowFormat, the renderer-side line
 * settings; this is the name the renderers use for it.
 */
class LineGeometry extends ShadowFormat
{
    /**
     * A visible solid line of the given colour and width (in points).
     */
    LineGeometry(CaseOption color, float width)
    {
        super(color, width);
    }

    /**
     * Takes the settings the line format (or line style) defines.
     */
    LineGeometry(FillContext fillContext, ILineParamSource line)
    {
        super(fillContext, line);
    }

    /**
     * Takes the settings of effective line data at the given resolution.
     */
    LineGeometry(FillContext fillContext, ILineFormatEffectiveData lineData, int dpi)
    {
        super(fillContext, lineData, dpi);
    }

    /**
     * An independent copy, its fill copied too.
     */
    final LineGeometry copy()
    {
        return (LineGeometry) deepCopy();
    }
}
