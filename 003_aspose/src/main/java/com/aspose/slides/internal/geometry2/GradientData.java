package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.BaseElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the gradient fills of the preset-geometry model: the colour stops in order, the tile
 * flip mode and whether the gradient turns with the shape.
 */
public abstract class GradientData extends BaseElement {
    private final List<GradientStop> stops = new ArrayList<GradientStop>();
    private int tileFlip;
    private boolean rotateWithShape;

    /**
     * The held list; adding to it adds a stop.
     */
    public List<GradientStop> getStops() {
        return stops;
    }

    public void setTileFlip(int value) {
        this.tileFlip = value;
    }

    public void setRotateWithShape(boolean value) {
        this.rotateWithShape = value;
    }

    /**
     * Copies the stops, the tile flip and the rotate flag into target.
     */
    protected final void copyTo(GradientData target) {
        target.stops.addAll(stops);
        target.tileFlip = tileFlip;
        target.rotateWithShape = rotateWithShape;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
