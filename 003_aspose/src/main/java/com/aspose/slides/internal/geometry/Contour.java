package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * One closed ring of a bevel outline: its points, each with its inset vertex, in the order that
 * puts the shape's inside on the left (counter-clockwise for an outer ring, clockwise for a hole).
 */
public final class Contour {
    private final List<PathPoint> points = new List<PathPoint>();
    private final Options options;

    Contour(boolean reversed) {
        options = new Options(reversed);
    }

    public List<PathPoint> getPoints() {
        return points;
    }

    public Options getOptions() {
        return options;
    }

    /** How the ring was taken from its figure. */
    public static final class Options {
        private final boolean reversed;

        Options(boolean reversed) {
            this.reversed = reversed;
        }

        /** True when the points run opposite to the figure they were taken from. */
        public boolean isReversed() {
            return reversed;
        }
    }
}
