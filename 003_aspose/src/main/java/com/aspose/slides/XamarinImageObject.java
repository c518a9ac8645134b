/*
 * Turns a slide shape into a Xamarin.Forms <Image/> tag and produces the PNG that the tag points
 * to. toXaml resets all state, reads the shape's converted bounds, rotation and flips, and renders
 * the shape to PNG bytes under a generated file name. It then builds the tag. The exporter reads
 * the image through getImageData and getSource, so it must call them after toXaml for the same
 * shape. Because every call to toXaml resets the state first, one instance can serve several
 * shapes in turn.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

class XamarinImageObject implements ResourceExporter
{
	/// <summary>
	/// Left coordinate of image AbsoluteLayout
	/// </summary>
	public final float getLeft()
	{
		return m_left;
	}
	private void setLeft(float value)
	{
		m_left = value;
	}

	/// <summary>
	/// Top coordinate of image AbsoluteLayout
	/// </summary>
	public final float getTop()
	{
		return m_top;
	}
	private void setTop(float value)
	{
		m_top = value;
	}

	/// <summary>
	/// Width of image AbsoluteLayout
	/// </summary>
	public final float getWidth()
	{
		return m_width;
	}
	private void setWidth(float value)
	{
		m_width = value;
	}

	/// <summary>
	/// Height of image AbsoluteLayout
	/// </summary>
	public final float getHeight()
	{
		return m_height;
	}
	private void setHeight(float value)
	{
		m_height = value;
	}

	/// <summary>
	/// Angle of image
	/// </summary>
	public final float getRotation()
	{
		return m_rotation;
	}
	private void setRotation(float value)
	{
		m_rotation = value;
	}

	/// <summary>
	/// If true - image is flipped horizontally
	/// </summary>
	public final boolean isFlipH()
	{
		return m_flipH;
	}
	private void setFlipH(boolean value)
	{
		m_flipH = value;
	}

	/// <summary>
	/// If true - image is flipped vertically
	/// </summary>
	public final boolean isFlipV()
	{
		return m_flipV;
	}
	private void setFlipV(boolean value)
	{
		m_flipV = value;
	}


	/// <summary>
	/// Byte array of the image to save
	/// </summary>
	@Override
	public final byte[] getImageData()
	{
		return m_imageData;
	}
	private void setImageData(byte[] value)
	{
		m_imageData = value;
	}

	/// <summary>
	/// File name of the image
	/// </summary>
	@Override
	public final String getSource()
	{
		return m_source;
	}
	private void setSource(String value)
	{
		m_source = value;
	}


	@Override
	public final String toXaml(IShape shape, XamlOptions options)
	{
		// Nulls are rejected before any state is reset, so a failed call leaves the previous
		// shape's data in place.
		if (shape == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinCustomObject", "shape"));
		}
		if (options == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinCustomObject", "options"));
		}

		// Resetting every field first keeps values from an earlier shape out of this call's
		// output.
		setLeft(0F);
		setTop(0F);
		setWidth(0F);
		setHeight(0F);
		setRotation(0F);
		setFlipH(false);
		setFlipV(false);

		this.options = options;
		// The source is cleared before rendering, so an empty source means that naming did not
		// run.
		setSource(com.aspose.slides.ms.System.StringExtensions.Empty);

		applyShape(shape);

		return buildTagXml();
	}

	private float m_left;
	private float m_top;
	private float m_width;
	private float m_height;
	private float m_rotation;
	private boolean m_flipH;
	private boolean m_flipV;
	private byte[] m_imageData;
	private String m_source;

	private XamlOptions options;


	/**
	 * The bounds use the same conversion as the other exporters: each value is converted against
	 * the slide's internal width, then passed to IndexMath.round with precision 2. Rotation is
	 * copied as is.
	 */
	private void applyShape(IShape shape)
	{
		setLeft(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setLeft((IndexMath.round(getLeft(), 2)));

		setTop(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setTop((IndexMath.round(getTop(), 2)));

		setWidth(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth((IndexMath.round(getWidth(), 2)));

		setHeight(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight((IndexMath.round(getHeight(), 2)));


		setRotation(shape.getRotation());
		// Only NullableBool.True counts as flipped. Any other value means no flip.
		setFlipH(shape.getFrame().getFlipH() == NullableBool.True);
		setFlipV(shape.getFrame().getFlipV() == NullableBool.True);


		// Rendering comes last, after the geometry, so a rendering failure surfaces only after the
		// layout values are set.
		renderImage(shape);
	}

	private void renderImage(IShape shape)
	{



		String slideNumberReplace = "{SlideID}";
		String pictureNameReplace = "{PictureName}";


		// All spaces are removed from the shape name, so "Picture 3" becomes "Picture3".
		String shapeName = com.aspose.slides.ms.System.StringExtensions.replace(shape.getName(), " ", "");


		String imageNamePattern;


		imageNamePattern = "Slide{SlideID}{PictureName}";


		imageNamePattern = com.aspose.slides.ms.System.StringExtensions.replace(imageNamePattern, slideNumberReplace, com.aspose.slides.ms.System.LongExtensions.toString(shape.getSlide().getSlideId()));
		imageNamePattern = com.aspose.slides.ms.System.StringExtensions.replace(imageNamePattern, pictureNameReplace, shapeName);

		// For example, slide id 256, name "Picture 3" and unique id 42 give
		// "Slide256Picture3_42.png". The unique id keeps the names of similarly named shapes
		// apart.
		imageNamePattern = com.aspose.slides.ms.System.StringExtensions.format("{0}_{1}.png", imageNamePattern, com.aspose.slides.ms.System.LongExtensions.toString(shape.getUniqueId()));



		setSource(imageNamePattern);

		com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();

		try
		{
			((Shape)shape).renderDefault().save(memoryStream, com.aspose.slides.internal.imaging.ImageFormat.getPng());

			setImageData(memoryStream.toArray());
		}
		finally
		{
			if (memoryStream != null)
			{
				// The stream is disposed even if rendering or saving throws. The bytes were
				// already copied out by toArray.
				memoryStream.dispose();
			}
		}


	}

	private String buildTagXml()
	{
		String sourceAttribute = buildSourceAttribute();
		String layoutBoundsAttribute = buildLayoutBoundsAttribute();
		String sizeAttribute = buildSizeAttribute();
		String flipHAttribute = buildFlipHAttribute();
		String flipVAttribute = buildFlipVAttribute();
		String rotateAttribute = buildRotationAttribute();

		// The attribute order is fixed: source, layout bounds, size, horizontal flip, vertical
		// flip, then rotation.
		return com.aspose.slides.ms.System.StringExtensions.format("<Image{0}{1}{2}{3}{4}{5}/>", sourceAttribute, layoutBoundsAttribute, sizeAttribute, flipHAttribute, flipVAttribute, rotateAttribute);
	}

	private String buildSourceAttribute()
	{
		String attr;
		// After a completed toXaml the source is never empty, so this branch only matters if no
		// shape has been applied.
		if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(getSource()))
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" Source=\"{0}\"", getSource());
		}

		return attr;
	}

	private String buildLayoutBoundsAttribute()
	{
		String attr;
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(getLeft()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getTop()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getWidth()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getHeight()))
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", com.aspose.slides.ms.System.FloatChecker.toString(getLeft(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.System.FloatChecker.toString(getTop(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}

	private String buildSizeAttribute()
	{
		String attr;
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(getLeft()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getTop()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getWidth()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(getHeight()))
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"", com.aspose.slides.ms.System.FloatChecker.toString(getWidth(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), com.aspose.slides.ms.System.FloatChecker.toString(getHeight(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}

	private String buildFlipHAttribute()
	{
		String attr;
		if (isFlipH())
		{
			// A horizontal flip is expressed as RotationX="180" and a vertical flip as
			// RotationY="180".
			attr = " RotationX=\"180\"";
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}

	private String buildFlipVAttribute()
	{
		String attr;
		if (isFlipV())
		{
			attr = " RotationY=\"180\"";
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}

	private String buildRotationAttribute()
	{
		// The written rotation is twice the shape's rotation
		float newRotation = 2 * getRotation();

		String attr;
		// The test uses the original angle. For example, 30 is written as Rotation="60", and 0
		// writes nothing.
		if (getRotation() != 0)
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" Rotation=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.toString(newRotation, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}
}
