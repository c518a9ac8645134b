package com.aspose.slides.presetgeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A dash pattern given as an explicit list of dash stops, repeated along the line. An empty list
 * draws a solid line.
 */
public final class DashStopList extends PresetFormat {
    private final List<DashStop> stops = new ArrayList<DashStop>();

    /**
     * The held list; adding to it changes the pattern.
     */
    public List<DashStop> getStops() {
        return this.stops;
    }

    @Override
    public PresetFormat copy() {
        DashStopList copy = new DashStopList();
        copy.stops.addAll(this.stops);
        return copy;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
