package com.aspose.slides;

/**
 * NaN in the numeric fields and -1 in the flip bytes mean "not set". Loaders store flips as 1 or
 * 0.
 */
class ShapeBounds2
{
	private double x = Double.NaN;
	private double y = Double.NaN;
	private double width = Double.NaN;
	private double height = Double.NaN;
	private float rotation = Float.NaN;
	private byte flipH = -1;
	private byte flipV = -1;

	/**
	 * Derived by setBounds only; with x=10 and width=4, centerX is 12. Any NaN input gives a NaN
	 * center.
	 */
	private double centerX = Double.NaN;
	private double centerY = Double.NaN;

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
	public float getRotation()
	{
		return rotation;
	}
	/**
	 * Rotation and flip setters leave the center and bounds untouched.
	 */
	public void setRotation(float value)
	{
		rotation = value;
	}
	public byte getFlipH()
	{
		return flipH;
	}
	public void setFlipH(byte value)
	{
		flipH = value;
	}
	public byte getFlipV()
	{
		return flipV;
	}
	public void setFlipV(byte value)
	{
		flipV = value;
	}

	public double getCenterX()
	{
		return centerX;
	}

	public double getCenterY()
	{
		return centerY;
	}

	ShapeBounds2()
	{

	}
	public ShapeBounds2(double x, double y, double width, double height, float rotation, byte flipH, byte flipV)
	{
		setAll(x, y, width, height, rotation, flipH, flipV);
	}

	public void setBounds(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.centerX = x + width / 2;
		this.centerY = y + height / 2;
	}

	public void setBoundsAndRotation(double x, double y, double width, double height, float rotation)
	{
		setBounds(x, y, width, height);
		this.rotation = rotation;
	}

	/**
	 * These bounds as a shape frame: position, size, flips and rotation.
	 */
	ShapeFrame toTransform()
	{
		return new ShapeFrame(x, y, width, height, flipH, flipV, rotation);
	}

	public void setAll(double x, double y, double width, double height, float rotation, byte flipH, byte flipV)
	{
		setBoundsAndRotation(x, y, width, height, rotation);
		this.flipH = flipH;
		this.flipV = flipV;
	}
	/**
	 * The top-left corner as a new point; changing the point does not move the bounds.
	 */
	public PointD getOffset()
	{
		return new PointD(x, y);
	}

	/**
	 * Moves the top-left corner to the point and keeps the size.
	 */
	public void setOffset(PointD offset)
	{
		setBounds(offset.x, offset.y, width, height);
	}

	public void setRotationAndFlip(float rotation, byte flipH, byte flipV)
	{
		setRotation(rotation);
		setFlipH(flipH);
		setFlipV(flipV);
	}

	/**
	 * A new bounds with the same position, size, center, rotation and flips; changing it leaves
	 * this one as it is.
	 */
	ShapeBounds2 copy()
	{
		ShapeBounds2 result = new ShapeBounds2();
		result.copyFrom(this);
		return result;
	}

	/**
	 * Takes every field of the other bounds, the derived center included.
	 */
	void copyFrom(ShapeBounds2 other)
	{
		x = other.x;
		y = other.y;
		width = other.width;
		height = other.height;
		rotation = other.rotation;
		flipH = other.flipH;
		flipV = other.flipV;
		centerX = other.centerX;
		centerY = other.centerY;
	}

	public void reset()
	{
		setAll(Double.NaN, Double.NaN, Double.NaN, Double.NaN, Float.NaN, (byte)-1, (byte)-1);
	}


	/**
	 * Whether the bounds carry a frame: true once any part (position, size, rotation or a flip)
	 * is set, false for bounds left wholly unset (as a placeholder shape that inherits its frame).
	 */
	boolean hasTransform()
	{
		return !isUnset();
	}

	/**
	 * Only true if every field is unset; one assigned value makes it false. The center is not
	 * checked because it follows from the bounds.
	 */
	boolean isUnset()
	{
		return com.aspose.slides.ms.System.FloatUtil.isNaN(x)
			&& com.aspose.slides.ms.System.FloatUtil.isNaN(y)
			&& com.aspose.slides.ms.System.FloatUtil.isNaN(width)
			&& com.aspose.slides.ms.System.FloatUtil.isNaN(height)
			&& com.aspose.slides.ms.System.FloatUtil.isNaN(rotation)
			&& flipH == -1
			&& flipV == -1;
	}
}
