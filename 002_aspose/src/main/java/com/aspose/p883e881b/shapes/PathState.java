/*
 * Holds a path segment type, none by default, with two integer-to-float dictionaries; the
 * two-argument constructor replaces widths and leaves heights empty.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.Generic.Dictionary;

class PathState {
    int type = PathSegmentType.none;
    Dictionary<Integer, Float> widths = new Dictionary<Integer, Float>();
    Dictionary<Integer, Float> heights = new Dictionary<Integer, Float>();

    public PathState(int type, Dictionary<Integer, Float> smcurve) {
        this.type = type;
        this.widths = smcurve;
    }

    public PathState() {
    }
}
