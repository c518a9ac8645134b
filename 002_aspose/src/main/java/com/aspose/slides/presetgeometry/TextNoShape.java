package com.aspose.slides.presetgeometry;

/**
 * The warp that leaves text as it is: no paths, so no band to fit the text into.
 */
public class TextNoShape extends ShapeGeometry {

    @Override
    public int getPrst() {
        return 0;
    }

    @Override
    public TextWarpShape deepCopy() {
        TextNoShape geom = new TextNoShape();
        return geom;
    }

    @Override
    public PathGeometry getPathProps() {
        double w = getContext().getSize().getWidth();
        double h = getContext().getSize().getHeight();
        // No figure is added: the preset has no paths.
        PathGeometry path = new PathGeometry(w, h, 0, false, true);
        return path;
    }

    @Override
    protected void initAdjustValues(AdjustValueWriter values) {
    }

    @Override
    public Object cloneT() {
        return this.deepCopy();
    }
}
