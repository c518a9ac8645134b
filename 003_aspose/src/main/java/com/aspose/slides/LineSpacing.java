package com.aspose.slides;

/**
 * Vertical metrics of a laid-out line of text in points: the line height, the descent below the
 * baseline and the leading (extra space between lines). A value type: copy before keeping it.
 */
class LineSpacing
{
    /**
     * Metrics of a line holding no text: all zero.
     */
    static final LineSpacing EMPTY = new LineSpacing();

    public float height;
    public float descent;
    public float leading;

    public LineSpacing()
    {
    }

    public void copyTo(LineSpacing target)
    {
        target.height = height;
        target.descent = descent;
        target.leading = leading;
    }

    public LineSpacing copy()
    {
        LineSpacing result = new LineSpacing();
        copyTo(result);
        return result;
    }

    /**
     * Metrics of a line holding the text of both: each value is the larger of the two, so the
     * tallest run sets the height, the deepest the descent and the widest gap the leading.
     */
    static LineSpacing combine(LineSpacing a, LineSpacing b)
    {
        LineSpacing result = new LineSpacing();
        result.height = Math.max(a.height, b.height);
        result.descent = Math.max(a.descent, b.descent);
        result.leading = Math.max(a.leading, b.leading);
        return result;
    }
}
