/*
 * Converts a slide shape into a Xamarin.Forms <Ellipse/> element. The constructor validates its
 * inputs, then reads the shape's converted bounds, its solid fill colour and its solid line colour
 * and width. buildXaml writes those values as attributes, and toString calls it on each use. A
 * colour left at CaseOption.EMPTY produces no attribute, so only solid fills and defined solid
 * lines reach the output. The colour getters and setters copy their values, which keeps the stored
 * colours from being changed through a shared reference.
 */
package com.aspose.slides;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.internal.imaging3.CaseOption;

class XamarinEllipseObject implements XamlElement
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

	public final float getStrokeThickness()
	{
		return m_strokeThickness;
	}
	private void setStrokeThickness(float value)
	{
		m_strokeThickness = value;
	}


	/**
	 * The getter returns a copy and the setter stores a copy, so callers never hold the instance
	 * kept in this object.
	 */
	public final CaseOption getFill()
	{
		return m_fill.copy();
	}
	private void setFill(CaseOption value)
	{
		m_fill = value.copy();
	}

	public final CaseOption getStroke()
	{
		return m_stroke.copy();
	}
	private void setStroke(CaseOption value)
	{
		m_stroke = value.copy();
	}


	@Override
	public String toString()
	{
		return buildXaml();
	}

	private XamlOptions options;


	private float m_left;
	private float m_top;
	private float m_width;
	private float m_height;
	private float m_strokeThickness;
	/**
	 * These initial instances are replaced in the constructor by copies of CaseOption.EMPTY, the
	 * "no colour" marker.
	 */
	private CaseOption m_fill = new CaseOption();
	private CaseOption m_stroke = new CaseOption();

	public XamarinEllipseObject(IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinEllipseObject", "shape"));
		}
		if (options == null)
		{
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinEllipseObject", "options"));
		}

		setLeft(0F);
		setTop(0F);
		setWidth(0F);
		setHeight(0F);
		// EMPTY stays in place when the shape has no solid fill or line. buildPaintAttribute then
		// omits Fill or Stroke.
		setFill(CaseOption.EMPTY.copy());
		setStroke(CaseOption.EMPTY.copy());

		this.options = options;

		applyShape(shape);
	}

	/**
	 * Left, top, width and height are each converted against the slide's internal width and passed
	 * to IndexMath.round with precision 2. The same is done for the stroke thickness when a stroke
	 * is present.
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


		IFillFormatEffectiveData fillFormat = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();

		// Only a solid fill is read, through a cast to FillFormatData2 that depends on the
		// effective data being that type. Other fill types leave Fill unset.
		if (fillFormat.getFillType() == FillType.Solid)
		{
			FillFormatData2 fillFormat2 = (FillFormatData2 )fillFormat;

			setFill(CaseOption.fromColor(fillFormat2.getSolidFillColor()));
		}

		// A stroke needs both a defined line style and a solid line fill. Otherwise the stroke
		// colour stays EMPTY and the thickness stays at its default of 0.
		if (lineFormat.getStyle() != LineStyle.NotDefined && lineFormat.getFillFormat().getFillType() == FillType.Solid)
		{
			FillFormatAdapter fillFormatAdapter = (FillFormatAdapter )lineFormat.getFillFormat();

			setStroke(fillFormatAdapter.getSolidFillColor().copy());

			float width;
			// The line width is converted to float before the length conversion.
			width = com.aspose.slides.ms.System.ConvertHelper.toFloat(lineFormat.getWidth());

			setStrokeThickness(LengthConverter.convert(this.options, this.options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), width));
			setStrokeThickness((IndexMath.round(getStrokeThickness(), 2)));
		}
	}

	private String buildXaml()
	{
		String layoutBoundsAttribute = buildLayoutBoundsAttribute();
		String fillAttribute = buildPaintAttribute(getFill().copy(), "Fill");
		String strokeAttribute = buildPaintAttribute(getStroke().copy(), "Stroke");
		String sizeAttribute = buildSizeAttribute();
		String strokeThicknessAttribute = buildStrokeThicknessAttribute();

		// The attribute order is fixed: layout bounds, fill, stroke, size, then stroke thickness.
		return com.aspose.slides.ms.System.StringExtensions.format("<Ellipse{0}{1}{2}{3}{4}/>", layoutBoundsAttribute, fillAttribute, strokeAttribute, sizeAttribute, strokeThicknessAttribute);
	}

	private String buildPaintAttribute(CaseOption paint, String paintType)
	{
		String attr;
		// The colour is written as #AARRGGBB, using two uppercase hex digits per byte. For
		// example, A=255, R=0, G=128, B=255 gives "#FF0080FF".
		if (paint != null && !CaseOption.areEqual(paint, CaseOption.EMPTY))
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", paintType, com.aspose.slides.ms.System.ByteExtensions.toString(paint.getA(), "X2"), com.aspose.slides.ms.System.ByteExtensions.toString(paint.getR(), "X2"), com.aspose.slides.ms.System.ByteExtensions.toString(paint.getG(), "X2"), com.aspose.slides.ms.System.ByteExtensions.toString(paint.getB(), "X2"));
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		return attr;
	}

	private String buildLayoutBoundsAttribute()
	{
		String attr;
		// All four geometry values must be numbers. Even so, only left and top go into
		// LayoutBounds, for example ' AbsoluteLayout.LayoutBounds="10, 20"'.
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
		// The same all-four check as LayoutBounds applies. Width and height are written separately
		// as WidthRequest and HeightRequest.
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

	private String buildStrokeThicknessAttribute()
	{
		String attr;
		// Only NaN suppresses this attribute. A shape without a stroke still gets
		// StrokeThickness="0".
		if (com.aspose.slides.ms.System.FloatChecker.isNaN(getStrokeThickness()))
		{
			attr = com.aspose.slides.ms.System.StringExtensions.Empty;
		}
		else
		{
			attr = com.aspose.slides.ms.System.StringExtensions.format(" StrokeThickness=\"{0}\"", com.aspose.slides.ms.System.FloatChecker.toString(getStrokeThickness(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
		}

		return attr;
	}
}
