/*
 * Builds the opening tag of a XAML block container for a slide shape. The constructor checks its
 * inputs, converts the shape's position and size into output units and keeps the shape's rotation.
 * toString then inserts a Margin attribute, plus a Rotation attribute when the rotation is
 * nonzero, into the caller's tag pattern. Each call to toString rebuilds the text from the stored
 * values. Nothing changes after construction, because every setter is private.
 */
package com.aspose.slides;
import com.aspose.slides.ms.System.IndexMath;

class XamarinBlockOpenTag implements XamlElement
{
	public final float getLeft()
	{
		return m_left;
	}
	private void setLeft(float value)
	{
		m_left = value;
	}

	public final float getTop()
	{
		return m_top;
	}
	private void setTop(float value)
	{
		m_top = value;
	}

	public final float getWidth()
	{
		return m_width;
	}
	private void setWidth(float value)
	{
		m_width = value;
	}

	public final float getHeight()
	{
		return m_height;
	}
	private void setHeight(float value)
	{
		m_height = value;
	}

	public final float getRotation()
	{
		return m_rotation;
	}
	private void setRotation(float value)
	{
		m_rotation = value;
	}


	/**
	 * A format pattern supplied by the caller, for example "<StackLayout{0}>". Its {0} placeholder
	 * receives the built attributes.
	 */
	private String blockOpenTag;

	@Override
	public String toString()
	{
		// The text is regenerated on every call, so there is no cached copy to keep in sync.
		return buildXaml();
	}

	private float m_left;
	private float m_top;
	private float m_width;
	private float m_height;
	private float m_rotation;
	
	private XamlOptions options;


	public XamarinBlockOpenTag(IShape shape, XamlOptions options, String blockOpenTag)
	{

		// Null arguments, and an empty tag pattern, are rejected before any field is set. No
		// half-built instance can exist.
		if (shape == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "shape"));
		}
		
		if (options == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "options"));
		}

		if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(blockOpenTag))
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "blockOpenTag"));
		}


		// Geometry and rotation start at zero, and applyShapeBounds then overwrites them.
		setLeft(0F);
		setTop(0F);
		setWidth(0F);
		setHeight(0F);

		setRotation(0F);

		this.options = options;

		this.blockOpenTag = blockOpenTag;

		applyShapeBounds(shape);

	}

	/**
	 * Each length goes through LengthConverter with the options, the resource width and the
	 * slide's internal width. The result is then passed to IndexMath.round with precision 2. The
	 * vertical values (top and height) are also converted against widths, not heights.
	 */
	private void applyShapeBounds(IShape shape)
	{
		setLeft(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setLeft((IndexMath.round(getLeft(), 2)));

		setTop(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setTop((IndexMath.round(getTop(), 2)));

		setHeight(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight((IndexMath.round(getHeight(), 2)));

		setWidth(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth((IndexMath.round(getWidth(), 2)));

		// Rotation is copied in the shape's own units, with no conversion or rounding.
		setRotation(shape.getRotation());
	}

	private String buildXaml()
	{
		// The Margin attribute comes first and the optional Rotation attribute second. This order
		// fixes the attribute order in the tag.
		String marginAttribute = buildMarginAttribute();
		String rotationAttribute = buildRotationAttribute();

		String firstPartAttributes = com.aspose.slides.ms.System.StringExtensions.format("{0}{1}", marginAttribute, rotationAttribute);

		// The open tag is a format pattern that receives the attributes
		return com.aspose.slides.ms.System.StringExtensions.format(this.blockOpenTag, firstPartAttributes);

	}

	private String buildMarginAttribute()
	{
		// Only left and top are written. The invariant culture keeps a dot as the decimal
		// separator on any locale. For example, left 12.5 and top 40 give ' Margin="12.5, 40"'.
		return com.aspose.slides.ms.System.StringExtensions.format(" Margin=\"{0}, {1}\"", com.aspose.slides.ms.System.FloatChecker.toString(getLeft(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.System.FloatChecker.toString(getTop(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
	}

	private String buildRotationAttribute()
	{
		String attr;
		// A rotation of exactly zero produces no attribute, so unrotated shapes get a shorter tag.
		if (getRotation() != 0)
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" Rotation=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.toString(getRotation(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}
}
