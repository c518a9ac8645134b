package com.aspose.slides.presetgeometry;

public final class PictureShape extends BaseElement
{
	/// <summary>
	/// Shape id.
	/// </summary>
	private long shapeId;
	public long getShapeId()
	{
		return shapeId;
	}
	public void setShapeId(long value)
	{
		shapeId = value;
	}
	
	/// <summary>
	/// Gets or sets a value indicating whether this <see cref="PictureShape"/> is visible.
	/// </summary>
	private boolean visible = true;
	public boolean isVisible()
	{
		return visible;
	}
	public void setVisible(boolean value)
	{
		visible = value;
	}
	
	/// <summary>
	/// Picture reference.
	/// </summary>
	private final PictureReference pictureReference;
	public PictureReference getPictureReference()
	{
		return pictureReference;
	}
	
	/// <summary>
	/// Line style.
	/// </summary>
	private DoubleRect lineStyle = new DoubleRect();
	public DoubleRect getLineStyle()
	{
		return lineStyle;
	}
	/**
	 * Copies other into this shape's lineStyle, not the reverse.
	 */
	public void copyLineStyleTo(DoubleRect other)
	{
		other.copyTo(lineStyle);
	}
	
	/// <summary>
	/// Shape fill.
	/// </summary>
	private BaseElement fill;
	public BaseElement getFill()
	{
		return fill;
	}
	/**
	 * Stores a copy of value. Null clears the fill, and passing the current instance does nothing.
	 */
	public void setFill(BaseElement value)
	{
		if (fill != value)
		{
			fill = null != value ? value.copy() : null;
		}
	}
	
	/// <summary>
	/// Shape shadow.
	/// </summary>
	private CloneableStyle shadow;
	public CloneableStyle getShadow()
	{
		return shadow;
	}
	/**
	 * Stores a copy of value. Null clears the shadow, and passing the current instance does
	 * nothing.
	 */
	public void setShadow(CloneableStyle value)
	{
		if (shadow != value)
		{
			shadow = null != value ? value.copy() : null;
		}
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="PictureShape"/> class.
	/// </summary>
	/// <param name="refereneceId">The reference id.</param>
	public PictureShape(String refereneceId)
	{
		// A null id throws from the PictureReference constructor.
		pictureReference = new PictureReference(refereneceId);
	}
	
	@Override 
	public BaseElement copy()
	{
		return new PictureShape(this);
	}
	/**
	 * The picture reference is duplicated, the line style is copied into this shape's own
	 * rectangle, and fill and shadow are stored through copies. So the new shape holds none of
	 * other's objects.
	 */
	private PictureShape(PictureShape other)
	{
		setShapeId(other.getShapeId());
		setVisible(other.isVisible());
		pictureReference = other.pictureReference.duplicate();
		copyLineStyleTo(other.getLineStyle().copy());
		setFill(other.getFill());
		setShadow(other.getShadow());
	}
	
	@Override
	public Object cloneT()
	{
		return copy();
	}
}
