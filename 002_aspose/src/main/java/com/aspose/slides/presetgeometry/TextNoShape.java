package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * The warp that leaves text as it is: it has no paths, and every span keeps its outline unbent,
 * as when the text has no warp at all.
 */
public class TextNoShape extends TextWarpShape {

    @Override
    public int getPrst() {
        return 0;
    }

    @Override
    public TextWarpShape deepCopy() {
        return new TextNoShape();
    }

    /**
     * The spans of all lines, in order, each with its own outline as laid out.
     */
    @Override
    LineSegment2[] buildShapes(List<LineGroup> lines) {
        List<LineSegment2> result = new List<LineSegment2>();
        for (int i = 0; i < lines.size(); i++) {
            for (LineSpan span : lines.get_Item(i).getSegments()) {
                result.addItem(span.getGeometry());
            }
        }
        return result.toArray(new LineSegment2[0]);
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // No figure is added: the preset has no paths.
        return new PathGeometry(w, h, 0, false, true);
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
