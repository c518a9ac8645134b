package com.aspose.slides;

/**
 * Vertical metrics of a laid-out line of text in points: the line height, the descent below the
 * baseline and the offset (extra space between lines). A value type: copy before keeping it.
 */
class LineSpacing
{
    /**
     * Metrics of a line holding no text: all zero.
     */
    static final LineSpacing EMPTY = new LineSpacing();

    public float height;
    public float descent;
    /** The leading: extra space between lines. */
    public float offset;

    public LineSpacing()
    {
    }

    /** Copies every value into target (a struct assignment). */
    public void addTo(LineSpacing target)
    {
        target.height = height;
        target.descent = descent;
        target.offset = offset;
    }

    public LineSpacing copy()
    {
        LineSpacing result = new LineSpacing();
        addTo(result);
        return result;
    }

    /**
     * Metrics of a line holding the text of both: each value is the larger of the two, so the
     * tallest run sets the height, the deepest the descent and the widest gap the offset.
     */
    static LineSpacing combine(LineSpacing a, LineSpacing b)
    {
        LineSpacing result = new LineSpacing();
        result.height = Math.max(a.height, b.height);
        result.descent = Math.max(a.descent, b.descent);
        result.offset = Math.max(a.offset, b.offset);
        return result;
    }
}
