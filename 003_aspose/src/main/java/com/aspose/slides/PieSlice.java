/*
 * Models one pie slice from its start and sweep angles and builds its geometry. This covers the
 * wedge path used for formatting, polygons of the arc, the offset of an exploded slice kept inside
 * the chart frame, and label anchor points. A slice is tied either to a DataPoint or to a
 * PointReference, and that choice decides its formatting branch and its explosion value. All
 * angles are in degrees and are measured from the stored start angle, which is the given angle
 * minus 90.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;

/**
 * Represents Pie series item data.
 * <p>
 */
class PieSlice extends PieSegment
{	
	/**
	 * Half of the slice width, used as the slice radius.
	 * <p>
	 */
	public final double getHalfSize()
	{
		// E.g. a width of 200 gives a radius of 100.
		return getWidth() / 2.0F;
	}
		
	/**
	 * Represents slice start angle.
	 * Shifted by -90 degrees and kept non-negative.
	 * <p>
	 */
	private double startAngle;    
	    
	/**
	 * Represents slice start angle modulo 360.
	 * <p>
	 */
	public final double getNormalizedStart()
	{
		// E.g. a start stored as 410 gives 50.
		return startAngle % 360;    
	}	

	/**
	 * Slice start angle, shifted by -90 degrees and not reduced modulo 360.
	 */
	public final double getStartAngle()
	{
		return startAngle;
	}
		
	/**
	 * Represents slice angle.
	 * <p>
	 */		
	private double sweepAngle;    
		
	/**
	 * Represents slice angle.
	 * <p>
	 */		
	public final double getSweepAngle()
	{
		return sweepAngle;
	}
		
	/**
	 * Represents slice middle angle modulo 360.
	 * <p>
	 */
	public final double getMidAngle()
	{
		// E.g. start 350 and sweep 40 give (350 + 20) % 360 = 10.
		return (startAngle + sweepAngle / 2) % 360.00;
	}
		
	/**
	 * Represents slice explosion in percents.
	 * <p>
	 */
	public final int getExplosion2()
	{
        // Slices made from a point reference, or with no inner data point, report zero explosion.
        return (dataPoint != null && dataPoint.getDataPoint() != null) ? dataPoint.getDataPoint().getExplosion() : 0;
	}
		
	/**
	 * Represents slice visibility.
	 * <p>
	 */	
	@Override
	public boolean isVisible()
	{
		// A slice with zero value or zero sweep counts as hidden.
		return getNormalizedValue() > 0.0 && sweepAngle > 0.0;
	}
		
	/**
	 * Data point corresponding to this slice.
	 * <p>
	 */	
	private DataPoint dataPoint;    

	/**
	 * Point reference used to format this slice.
	 * <p>
	 */	
	private PointReference pointRef;
		
	private boolean selected;
	
	/**
	 * Represents whether is slice selected
	 * <p>
	 */	
	public final boolean isSelected()
    {
        return selected;
    }
	public final void setSelected(boolean value)
    {
        selected = value;
    }

	/**
	 * Constructor
	 * <p>
	 */	
	public PieSlice(DataPoint dataPoint, double angle, double sweepAngle, double explosion2, double s)
	{
	    super(explosion2, s);

	    this.dataPoint = dataPoint;        
	    // Only one 360 is added, so an angle of 30 becomes -60 and then 300. Inputs of 90 and
	    // above are kept without wrapping, e.g. 500 gives 410.
	    this.startAngle = angle - 90.0;
        
        if (startAngle < 0.0)
        {
            startAngle += 360.0;
        }
        
        this.sweepAngle = sweepAngle;
	}
	
	/**
	 * Constructor
	 * <p>
	 */	
	public PieSlice(PointReference pointRef, double angle, double sweepAngle, double explosion2, double s)
	{
	    super(explosion2, s);

	    // This constructor leaves dataPoint null, so the slice is formatted through the
	    // point-reference branch and gets no glow.
	    this.pointRef = pointRef;        
	    this.startAngle = angle - 90.0;
        
        if (startAngle < 0.0)
        {
            startAngle += 360.0;
        }

	    this.sweepAngle = sweepAngle;
	}		
		
	@Override
	void notifyDataPoint()
	{
		// Only data-point slices receive the glow, drawn on a freshly built slice path.
		if (dataPoint != null)
		{
		    PathData fs = getFormatState();
		    dataPoint.drawGlow(fs);
		}
	}
		
	@Override
	protected void applyFormatting()
	{
		PathData fs = getFormatState();
		
		// Stroke and outline are drawn only when hitTest on the slice path returns false.
		if (dataPoint != null && !dataPoint.hitTest(fs))
		{
		    dataPoint.drawSimpleStroke(fs);
		    dataPoint.drawOutline(fs);
		}
		
		if (pointRef != null)
		{
			// Point-reference slices get their fill at full opacity 1.0, then the line and its
			// effects on the same path.
			ShapeStyleRenderer.applyFillOnly(CaseOption.EMPTY.clone(), pointRef.getRenderContext(), fs,
					pointRef.getPoint().getFillSource(),
					1.0f,
					pointRef.getPoint().getFillSettings());
			
			ShapeStyleRenderer.applyLineWithEffects(CaseOption.getDefault().clone(), pointRef.getRenderContext(), fs,
					(com.aspose.slides.LineFormat)pointRef.getPoint().getFormat().getLine(),
					pointRef.getPoint().getFormat().getEffect());
		}		
	}		
		
	/**
	 * Builds the graphics path for this slice
	 * <p>
	 */	
	protected PathData getFormatState()
    {
		PathData result = new PathData();
		PointF centerD = getCenter().clone();
        // Below 360 degrees the path is a wedge: a line from the centre to the arc start, the arc
        // over the bounds, and a line back to the centre. A full sweep becomes an ellipse with no
        // radius lines.
        if (sweepAngle < 360.0f)
        {
            PointF start = GeometryHelper.polarPoint(startAngle, getHalfSize(), centerD.clone()).clone();
            PointF end = GeometryHelper.polarPoint(startAngle + sweepAngle, getHalfSize(), centerD.clone()).clone();

            result.addLine(centerD.clone(), start.clone());
            result.addArc(getBounds().clone(), (float) startAngle, (float) sweepAngle);			
            result.addLine(end.clone(), centerD.clone());
        }
        else
        {
            result.addEllipse(getBounds().clone());
        }
		return result;
	}		
		
		
    /**
     * Returns the slice position offset along its mid angle at distance scalePieces, shortened
     * when the moved slice would cross the chart frame. A non-positive distance gives (0, 0).
     */
    public final PointF getSliceBounds(double scalePieces, ChartRect plotArea)
    {
        PointF zero = new PointF();

        if (scalePieces > 0.0)
        {
            // calculate pie slice point
            PointF ptPos = GeometryHelper.polarPoint(getMidAngle(), scalePieces, PointF.EMPTY.clone()).clone();
            // The slice bounds come from a coarse polygon with 5-degree steps at full scale, moved
            // by the offset.
            RectangleF pieBounds = getArcSegments(1.0, 1.0, 5).getBounds().clone();
            pieBounds.offset(ptPos.getX(), ptPos.getY());

            // get utility variables : offset and total area for rotation
            RectangleF rotFrame = new RectangleF(-plotArea.getX(), -plotArea.getY(), 
                getChartArea().getWidth(), getChartArea().getHeight());

            // calculates the crossover point which can be an intersection or touch point
            float x = 0, y = 0;
            float[] xRef = { 0 };
            float[] yRef = { 0 };

            // The overlap amount on each axis comes back through the one-element arrays.
            boolean overlap = GeometryHelper.calcOverlapDelta(rotFrame.clone(), pieBounds.clone(), 
                xRef, yRef);        
            x = xRef[0];
            y = yRef[0];

            // reduce the offset so that the slice no longer crosses the frame
            if (overlap)
            {
                // Each axis yields its own shortened distance, and the smaller one is used to
                // recompute the point on the same mid angle.
                scalePieces = com.aspose.slides.ms.System.IndexMath.min(
                    clampRadius(scalePieces, ptPos.getX(), com.aspose.slides.ms.System.IndexMath.absFloat(x)),
                    clampRadius(scalePieces, ptPos.getY(), com.aspose.slides.ms.System.IndexMath.absFloat(y)));
                ptPos = GeometryHelper.polarPoint(getMidAngle(), scalePieces, PointF.EMPTY.clone()).clone();
            }

            return new PointF(ptPos.getX(), ptPos.getY());
        }

        return zero;
    }		
        
    /**
     * Shortens the radius by the overlap along one axis; returns the radius unchanged when there is no overlap.
     * <p>
     */
    private static double clampRadius(double scalePieces, double C, double value)
    {
        // E.g. distance 20, axis offset 10 and overlap 4 give (10 - 4) * (20 / 10) = 12. The
        // result never exceeds the distance given.
        if (value > 0.0)
        {
            double C2 = com.aspose.slides.ms.System.IndexMath.abs(C);
            double num = (C2 - value) * (scalePieces / C2);
            return com.aspose.slides.ms.System.IndexMath.min(num, scalePieces);
        }
        else
            return scalePieces;
    } 
    
	/**
	 * Calculates sector segments
	 * <p>
	 */	
	public final Polygon getSegments(double scale, double innerGap)
	{
		// Full-scale segments use 20-degree steps.
		return getArcSegments(scale, innerGap, 20);
	}	
		
	/**
	 * The centre moves out along the mid angle by radius * (1 - innerGap), and the radius shrinks
	 * to radius * innerGap. E.g. with innerGap 1, sweep 50 and step 20, the points are the centre,
	 * start, start + 20, start + 40, start + 50 and the centre again.
	 */
	public final Polygon getArcSegments(double scale, double innerGap, int st)
	{
		double effectiveRadius = getHalfSize() * scale;
		PointF centerD = getCenter().clone();
		centerD = GeometryHelper.polarPoint(getMidAngle(), effectiveRadius * (1.0 - innerGap), centerD.clone());
		effectiveRadius -= effectiveRadius * (1.0 - innerGap);
				
		List<PointF> pts = new List<PointF>();
		pts.addItem(centerD.clone());
		
		pts.addItem(GeometryHelper.polarPoint(startAngle + sweepAngle * (1.0 - innerGap), effectiveRadius, centerD.clone()).clone());
		for (int i = st; i < sweepAngle * innerGap; i += st)
		{
		    pts.addItem(GeometryHelper.polarPoint(startAngle + i, effectiveRadius, centerD.clone()).clone());
		}
		pts.addItem(GeometryHelper.polarPoint(startAngle + sweepAngle * innerGap, effectiveRadius, centerD.clone()).clone());
		pts.addItem(centerD.clone());
		
		PointF[] buffer = pts.toArray(new PointF[0]);
		return new Polygon(buffer);
	}	
        
    public final PointF getPointAt(double radius)
    {
		// The point lies at the given distance from the centre along the mid angle.
		return GeometryHelper.polarPoint(getMidAngle() % 360.00, radius, getCenter().clone());
    }        
		
	public final PointF getLabelPosition(ShapeContext labelSize, double radius)
	{
		PointF tp = getPointAt(radius).clone();
		// A rectangle of the label's size at that point, together with the slice centre, goes to
		// findBoundaryPoint, whose result is returned as a float point.
		return PointD2.toFloatPoint(ShapeGeometry.findBoundaryPoint(new Rectangle2(PointD2.fromFloatPoint(tp).copy(), labelSize.getWidth(), labelSize.getHeight()).copy(), PointD2.fromFloatPoint(getCenter()).copy()));    		     		
	}    	
		
	public final PointF getLabelOffset(ShapeContext labelSize, double radius)
	{
		PointF tp = getPointAt(radius).clone();

		double scaleX = 1.0;
		double scaleY = 1.0;
		// The offset shifts the label by up to half its size. Mid angles within 45 degrees of the
		// horizontal axis scale the vertical shift, those within 22.5 degrees of vertical scale
		// the horizontal shift, and the rest keep both at 1.
		double angle = getMidAngle() % 180.0;
		if (angle <= 45.0)
		{
		    scaleY = angle / 45.0;
		}
		else if (angle >= 67.5 && angle <= 90.0)
		{
		    scaleX = (90.0 - angle) / 22.5;
		}
		else if (angle > 90.0 && angle <= 112.5)
		{
		    scaleX = (angle - 90.0) / 22.5;
		}
		else if (angle >= 135.0)
		{
		    scaleY = (180.0 - angle) / 45.0;
		}
		// E.g. for mid angle 200, 200 % 180 = 20 gives scaleY 0.444 and both signs flip, so a 40
		// by 20 label is offset by (-20, -4.44).
		if (getMidAngle() > 90.0 && getMidAngle() < 270.0)
		{
		    scaleX *= -1.0;
		}
		if (getMidAngle() > 180.0)
		{
		    scaleY *= -1.0;
		}
		scaleX *= labelSize.getWidth() / 2.0f;
		scaleY *= labelSize.getHeight() / 2.0f;
		return GeometryHelper.offsetPoint(tp.clone(), (float)scaleX, (float)scaleY);
	}
}
