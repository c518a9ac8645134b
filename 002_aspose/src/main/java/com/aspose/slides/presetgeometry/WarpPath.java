/*
 * A piecewise curve built from a graphics path and measured by arc length, so a point can be found
 * by its fraction of the whole length. The constructor turns points and flags into line and
 * four-point curve segments and sums their lengths. pointAt and subpath both locate the segment
 * with findSegment, then ask it for a point or a normal.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.Point2;

class WarpPath implements IGenericCloneable {
    private double length;
    private List<WarpSegment> segments;

    public double getLength() { return length; }
    
    /**
     * points[0] is the start. For each later flag, a value with both low bits set takes three
     * points as one PolyCurve and skips two indices; otherwise one point makes a LineCurve. Flags
     * 0, 1, 3, 3, 3 give a line from point 0 to point 1 and a curve from 1 through 2 and 3 to 4.
     * Fewer than two flags throws ArgumentException.
     */
    public WarpPath(GraphicsContext path)
    {
        segments = new List<WarpSegment>();
        Point2[] points = path.getPoints();
        int[] flags = path.getFlags();
        if (flags.length > 1)
        {
            PathPoint2 start = toPoint(points[0].copy()).copy();

            for (int i = 1; i < flags.length; i++)
            {
                WarpSegment segment;
                if ((flags[i] & 0x03) == 0x03)
                {
                    segment = new PolyCurve(start.copy(), toPoint(points[i].copy()).copy(), toPoint(points[i + 1].copy()).copy(), toPoint(points[i + 2].copy()).copy());
                    i += 2;
                }
                else
                    segment = new LineCurve(start.copy(), toPoint(points[i].copy()).copy());

                segments.addItem(segment);
                length += segment.getLength();

                if (i < flags.length)
                {
                    // The next segment starts where this one ended, at points[i] after any skip.
                    toPoint(points[i].copy()).copyTo(start);
                }
            }
            segments.trimExcess();
        }
        else
            throw new ArgumentException("Path is empty", "path");
    }
    
    public Object copyPath() { return clonePath(); }
    
    public WarpPath clonePath()
    {
        List<WarpSegment> newSegments = new List<WarpSegment>(segments.size());
        for (WarpSegment s : segments)
            newSegments.addItem(s.copy());
        return new WarpPath(length, newSegments);
    }
    
    /**
     * A factor of 0 returns this same instance. Any other factor builds a new path from each
     * segment's offset result and re-sums the length.
     */
    public WarpPath scale(double scaleFactor)
    {
        if (scaleFactor == 0)
            return this;

        List<WarpSegment> newSegments = new List<WarpSegment>(segments.size());
        double newLength = 0;

        for (WarpSegment s : segments)
        {
            WarpSegment newSegment = s.offset(scaleFactor);
            newSegments.addItem(newSegment);
            newLength += newSegment.getLength();
        }
        return new WarpPath(newLength, newSegments);
    }
    
    /**
     * relative is scaled by the total length. With segments of length 4 and 6, a relative value of
     * 0.5 gives 5, which lands in the second segment at parameter (6 - (10 - 5)) / 6, one sixth.
     */
    public PathPoint2 pointAt(double relative)
    {
        if (relative < 0)
            throw new ArgumentException("Offset can not be less than zero", "offset");

        double absolute = length * relative;
        double[] param = {0};
        WarpSegment segment = findSegment(absolute, param);
        return segment.pointAt(param[0]);
    }
    
	public Vector2D subpath(double relative, double position, boolean left) {
		if (relative < 0)
			throw new ArgumentException("Offset can not be less than zero", "offset");
		if (position < 0)
			throw new ArgumentException("Length can not be less than zero", "length");

		double absolute = length * relative;
		double[] param = {0};
		WarpSegment segment = findSegment(absolute, param);
		return segment.normalAt(param[0], position, left);
	}
	
	private WarpSegment findSegment(double position, double[] segmentParam) {
		WarpSegment segment = null;
		double currentLength = 0;
		for (int i = 0; i < segments.size(); i++) {
			currentLength += segments.get_Item(i).getLength();
			if (position <= currentLength) {
				segment = segments.get_Item(i);
				break;
			}
		}
		if (segment == null)
			segment = segments.get_Item(segments.size() - 1);
		// Past the end, the last segment is used with a parameter above 1; a zero-length segment
		// gets parameter 0.
		segmentParam[0] = segment.getLength() != 0 ? (segment.getLength() - (currentLength - position)) / segment.getLength() : 0;
		return segment;
	}
	
    private WarpPath(double length, List<WarpSegment> segments) {
		this.length = length;
		this.segments = segments;
	}
    
    private PathPoint2 toPoint(Point2 p)
    {
        return new PathPoint2(p.getX(), p.getY());
    }
        
    @Override
    public Object cloneT() {
        return clonePath();
    } 
}
