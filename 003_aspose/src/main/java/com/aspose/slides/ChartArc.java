package com.aspose.slides;

/**
 * Value type: copy and clone produce separate instances, and equality compares every field
 * exactly.
 */
class ChartArc
    extends com.aspose.slides.internal.conversion.ValueType
{
	/**
	 Defines X-coordinate of center.
	 Default is 0.
	*/
	private double x;

	/**
	 Defines Y-coordinate of center.
	 Default is 0.
	*/

	private double y;

	/**
	 Defines radius.
	 Default is 0.
	*/

	private double radius;

	/**
	 Defines starting angle.
	 default is 0.
	*/

	private double startAngle;

	/**
	 Defines ending angle.
	 default is 0.
	 Ending angle can be less, greater or equal to starting angle.
	 Difference between ending and starting angles defines swept angle.
	*/

	private double endAngle;

	/**
	 Defines arc direction.
	 default is false.

	*/
	private boolean clockwise;

	/**
	 Creates an empty arc with all values equal to zero.
	 To create real arc, use other constructor.
	*/
	public ChartArc()
	{
	}

	/**
	 Defines X-coordinate of center.
	 Default is 0.
	*/

	public final double getX()
	{
		return x;
	}

	/**
	 Defines Y-coordinate of center.
	 Default is 0.
	*/

	public final double getY()
	{
		return y;
	}

	/**
	 Defines radius.
	 Default is 0.
	*/

	public final double getRadius()
	{
		return radius;
	}

	/**
	 Defines diameter. 
	 Diameter is equal to double radius. 
	 Default is 0.
	*/

	public final double getDiameter()
	{
		return radius * 2f;
	}

	/**
	 Defines starting angle.
	 default is 0.
	*/

	public final double getStartAngle()
	{
		return startAngle;
	}

	/**
	 Defines ending angle.
	 default is 0.
	 Ending angle can be less, greater or equal to starting angle.
	 Difference between ending and starting angles defines swept angle.
	*/

	public final double getEndAngle()
	{
		return endAngle;
	}

	/**
	 Defines arc direction.
	 default is false.
	*/

	public final boolean isClockwise()
	{
		return clockwise;
	}

	public ChartArc(double x, double y, double radius, double startAngle, double endAngle, boolean clockwise)
	{
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.clockwise = clockwise;
	}

	// Arc through both ends of the segment; the center is taken on the side closer to attachmentPoint
	public ChartArc(double trendlineTension, Rectangle2 bounds, double lineLength, double alpha, boolean inside, PointD2 attachmentPoint)
	{

		DoubleVector v = bounds.getDirection().perpendicular().copy();


		// The tension is raised to at least the chord length, so the square root below is never
		// taken of a negative value. Raising it drops the sign: -4 with chord 10 becomes 10, so
		// the arc runs counter-clockwise.
		if (com.aspose.slides.ms.System.IndexMath.abs(trendlineTension) < bounds.getDiagonal())
		{
			trendlineTension = bounds.getDiagonal();
		}

		double radius = com.aspose.slides.ms.System.IndexMath.abs(trendlineTension / 2);
		// Distance from the chord midpoint to the centre. For example, tension 26 and chord 24
		// give radius 13 and distance 5. A chord-length tension gives 0, which puts the centre on
		// the midpoint.
		double rr = com.aspose.slides.ms.System.IndexMath.sqrt(com.aspose.slides.ms.System.IndexMath.pow(radius, 2) - com.aspose.slides.ms.System.IndexMath.pow(bounds.getDiagonal() / 2, 2));

		PointD2 center1 = new PointD2(bounds.getCenter().getX() - v.getDx() * rr, bounds.getCenter().getY() - v.getDy() * rr);
		PointD2 center2 = new PointD2(bounds.getCenter().getX() + v.getDx() * rr, bounds.getCenter().getY() + v.getDy() * rr);
		// On a tie, center2 is used.
		PointD2 c = (ShapeGeometry.distance(center1.duplicate(), attachmentPoint.duplicate()) < ShapeGeometry.distance(center2.duplicate(), attachmentPoint.duplicate()) ? center1 : center2).duplicate();

		double lineStartAngleDeg = lengthToDegrees(lineLength, radius);
		double lineEndAngleDeg = lengthToDegrees(alpha, radius);

		// Angles from the centre to the two stored chord ends become the unadjusted start and end
		// of the arc.
		Rectangle2 r1 = new Rectangle2(c.getX(), c.getY(), bounds.getStoredLeft(), bounds.getStoredTop());
		Rectangle2 r2 = new Rectangle2(c.getX(), c.getY(), bounds.getStoredRight(), bounds.getStoredBottom());

		double startAngle = r1.getAngle();
		double endAngle = r2.getAngle();
		boolean clockwise = trendlineTension < 0;

		// Inside arcs are forced to sweep at least 180 degrees and outside arcs at most 180. Both
		// are then shortened at each end by the two lengths converted to degrees.
		if (inside)
		{
			if (getSweep(startAngle, endAngle) < 180)
			{
				// swap start and end angles
                {
                    Double[] startHolder = new Double[]{startAngle};
                    Double[] endHolder = new Double[]{endAngle};
                    com.aspose.slides.internal.openxml.ValueHelper.swapFirstElement(startHolder, endHolder);
                    startAngle = startHolder[0];
                    endAngle = endHolder[0];
                }
			}

			startAngle += clockwise ? lineStartAngleDeg : lineEndAngleDeg;
			endAngle -= clockwise ? lineEndAngleDeg : lineStartAngleDeg;
		}
		else
		{

			if (getSweep(startAngle, endAngle) > 180)
			{
				// swap start and end angles
                {
                    Double[] startHolder = new Double[]{startAngle};
                    Double[] endHolder = new Double[]{endAngle};
                    com.aspose.slides.internal.openxml.ValueHelper.swapFirstElement(startHolder, endHolder);
                    startAngle = startHolder[0];
                    endAngle = endHolder[0];
                }
			}

			startAngle += clockwise ? lineEndAngleDeg : lineStartAngleDeg;
			endAngle -= clockwise ? lineStartAngleDeg : lineEndAngleDeg;
		}

		// An inside arc reverses the direction taken from the tension's sign.
		clockwise ^= inside;

		this.x = c.getX();
		this.y = c.getY();
		this.radius = radius;
		this.startAngle = ShapeGeometry.normalizeAngle(startAngle);
		this.endAngle = ShapeGeometry.normalizeAngle(endAngle);
		this.clockwise = clockwise;
	}

	public final ChartArc withRadius(double value)
	{
		return new ChartArc(x, y, value, startAngle, endAngle, clockwise);
	}

	public final double lengthToAngle(double length)
	{
		return lengthToDegrees(length, radius);
	}

	private static double lengthToDegrees(double length, double radius)
	{
		// Arc length to degrees. For example, radius 10 and length 15.708 give 90. A radius of 0
		// yields infinity or NaN.
		return 180 * length / (Math.PI * radius);
	}

	private static double getSweep(double start, double end)
	{
		// Sweep going up from start, with wrap-around. For example, 350 to 10 gives 20, 10 to 350
		// gives 340, and equal angles give 0.
		return (start > end ? end + 360 : end) - start;
	}

	public void copyTo(ChartArc instance)
	{
		instance.x = x;
		instance.y = y;
		instance.radius = radius;
		instance.startAngle = startAngle;
		instance.endAngle = endAngle;
		instance.clockwise = clockwise;
	}

	public ChartArc copy()
	{
		ChartArc clone = new ChartArc();
		copyTo(clone);
		return clone;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean fieldsEqual(ChartArc instance)
	{

		// Exact double comparison means a NaN field never matches. A reference to the same arc is
		// still equal, because equals checks identity first.
		return instance.x == x
				&& instance.y == y
				&& instance.radius == radius
				&& instance.startAngle == startAngle
				&& instance.endAngle == endAngle
				&& instance.clockwise == clockwise;

	}

	@Override
	public int hashCode()
	{
		return com.aspose.slides.internal.hashing.HashCodeHelper.combine(x, y, radius, startAngle, endAngle, clockwise);
	}

	@Override
	public boolean equals(Object obj)
	{

		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, obj))
			return false;
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ChartArc)) return false;

		return fieldsEqual((ChartArc) obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object src)
	{
		// Copies this arc's values into the argument.
		copyTo((ChartArc) src);
	}


}
