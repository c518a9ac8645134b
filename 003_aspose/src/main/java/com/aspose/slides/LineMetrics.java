package com.aspose.slides;

/**
 * Vertical extent of a line of placed math renderers in points: the ascent above the baseline and
 * the descent below it. A value type: copy before keeping it.
 */
class LineMetrics
{
    /**
     * Metrics of a line holding nothing: both zero.
     */
    static final LineMetrics EMPTY = new LineMetrics();

    public float ascent;
    public float descent;

    public LineMetrics()
    {
    }

    public LineMetrics(float ascent, float descent)
    {
        this.ascent = ascent;
        this.descent = descent;
    }

    /**
     * Full height of the line: ascent plus descent.
     */
    public final float getHeight()
    {
        return ascent + descent;
    }

    public void copyTo(LineMetrics target)
    {
        target.ascent = ascent;
        target.descent = descent;
    }

    public LineMetrics copy()
    {
        LineMetrics result = new LineMetrics();
        copyTo(result);
        return result;
    }

    /**
     * Metrics of a line holding both: the larger ascent and the larger descent, so the baseline
     * fits the tallest and the deepest item.
     */
    static LineMetrics max(LineMetrics a, LineMetrics b)
    {
        return new LineMetrics(Math.max(a.ascent, b.ascent), Math.max(a.descent, b.descent));
    }
}
