/*
 * Builds a XAML Rectangle element for an absolute layout from a slide shape. The constructor
 * checks its arguments, sets empty defaults, stores the options and reads the shape once in
 * ApplyShape. ApplyShape converts position, size and stroke width into output units and picks up
 * solid fill and stroke colors. Setters are private, so the values stay as they were read.
 * toString calls ToXaml, which joins five optional attribute fragments into a self-closing
 * Rectangle tag.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.AsposeByte;
import com.aspose.slides.ms.System.AsposeFloat;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/** 
 Represents a rectangle.
*/
class XamarinRectangleObject implements XamlElement
{
	/** 
	 Gets the x-coordinate.
	*/
	private float __x;
	public final float getX()
	{
		return this.__x;
	}
	private void setX(float value)
	{
		this.__x = value;
	}
	/** 
	 Gets the y-coordinate.
	*/
	private float __y;
	public final float getY()
	{
		return this.__y;
	}
	private void setY(float value)
	{
		this.__y = value;
	}
	/** 
	 Gets the width of a rectangle.
	*/
	private float __width;
	public final float getWidth()
	{
		return this.__width;
	}
	private void setWidth(float value)
	{
		this.__width = value;
	}
	/** 
	 Gets the height of a rectangle.
	*/
	private float __height;
	public final float getHeight()
	{
		return this.__height;
	}
	private void setHeight(float value)
	{
		this.__height = value;
	}
	/** 
	 Gets the width of a stroke.
	*/
	private float __strokeWidth;
	public final float getStrokeWidth()
	{
		return this.__strokeWidth;
	}
	private void setStrokeWidth(float value)
	{
		this.__strokeWidth = value;
	}
	/** 
	 Gets color of element fill.
	*/
	private CaseOption __fill = new CaseOption();
	public final CaseOption getFill()
	{
		return this.__fill.Clone();
	}
	private void setFill(CaseOption value)
	{
		this.__fill = value.Clone();
	}
	/** 
	 Gets color of element stroke.
	*/
	private CaseOption __stroke = new CaseOption();
	public final CaseOption getStroke()
	{
		return this.__stroke.Clone();
	}
	private void setStroke(CaseOption value)
	{
		this.__stroke = value.Clone();
	}

	/** 
	 Returns the XAML representation of this element.@return XAML.
	*/
	@Override
	public String toString()
	{
		return ToXaml();
	}

	private final XamlOptions options;
	/** 
	 Creates an instance of the <see cref="XamarinRectangleObject"/> class.@param shape Shape to which the element will be converted.
	 <param name="options">Xaml-elements conversion settings.</param>
	*/
	public XamarinRectangleObject(IShape shape, XamlOptions options)
	{
		// A null shape or null options throws before any field is set.
		if (shape == null)
		{
			throw new ArgumentException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinRectangleObject", "shape"));
		}

		if (options == null)
		{
			throw new ArgumentException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinRectangleObject", "options"));
		}

		// Stroke width is not reset here. It keeps the float default of zero unless ApplyShape
		// finds a solid stroke.
		setX(0);
		setY(0);
		setWidth(0);
		setHeight(0);
		// Both colors start empty, so BrushXaml leaves out Fill and Stroke unless a solid color is
		// found.
		setFill(CaseOption.EMPTY.Clone());
		setStroke(CaseOption.EMPTY.Clone());

		// options is stored first because ApplyShape reads it from the field for every conversion.
		this.options = options;
		ApplyShape(shape);
	}

	private void ApplyShape(IShape shape)
	{
		// All four lengths use the same converter inputs, the resource width and the slide's
		// internal width, so position and size share one scale. Each is rounded to two decimal
		// places after conversion.
		setX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setX(IndexMath.round(getX(), 2));
		setY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setY(IndexMath.round(getY(), 2));
		setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth(IndexMath.round(getWidth(), 2));
		setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight(IndexMath.round(getHeight(), 2));

		// The fill color comes from the shape's effective fill, and the stroke comes from its
		// effective line format. The two are checked independently of each other.
		IFillFormatEffectiveData fillFormat = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();

		// Only a solid fill sets a color. Any other fill type keeps the empty default and produces
		// no Fill attribute.
		if (fillFormat.getFillType() == FillType.Solid)
		{
			setFill(CaseOption.fromColor(((FillFormatData2)fillFormat).getSolidFillColor()));
		}

		// A stroke needs both a defined line style and a solid line fill. In every other case
		// Stroke is omitted and StrokeThickness is written as zero, because the width is set only
		// inside this branch.
		if (lineFormat.getStyle() != LineStyle.NotDefined)
		{
			if (lineFormat.getFillFormat().getFillType() == FillType.Solid)
			{
				setStroke(((FillFormatAdapter)lineFormat.getFillFormat()).getSolidFillColor().Clone());

				float width = ConvertHelper.toSingle(lineFormat.getWidth());

				setStrokeWidth( LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), width));
				setStrokeWidth(IndexMath.round(getStrokeWidth(), 2));
			}
		}

	}

	/** 
	 Converts this <see cref="XamarinRectangleObject"/> to an XAML.@return A string that represents the current this.
	*/
	private String ToXaml()
	{
		// Attributes appear in this order: layout bounds, fill, stroke, size request, stroke
		// thickness. Each fragment either starts with a space or is empty.
		String layoutBoundsXaml = LayoutBoundsXaml();
		String fillXaml = BrushXaml(getFill().Clone(), "Fill");
		String strokeXaml = BrushXaml(getStroke().Clone(), "Stroke");
		String sizeRequestXaml = SizeRequestXaml();
		String strokeThicknessXaml = StrokeThicknessXaml();

		return StringExtensions.format("<Rectangle{0}{1}{2}{3}{4}/>",

			layoutBoundsXaml, fillXaml, strokeXaml, sizeRequestXaml, strokeThicknessXaml);
	}

	private String BrushXaml(CaseOption brush, String property)
	{

		// A null or empty color gives no attribute. Otherwise the color is written as #AARRGGBB,
		// with two uppercase hex digits per byte; for example, A=255, R=255, G=0, B=0 gives
		// "#FFFF0000".
		if (brush == null || CaseOption.areEqual(brush, CaseOption.EMPTY))
		{
			return "";
		}
		else
		{
			return StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", property, AsposeByte.ToString(brush.getA(), "X2"), AsposeByte.ToString(brush.getR(), "X2"), AsposeByte.ToString(brush.getG(), "X2"), AsposeByte.ToString(brush.getB(), "X2"));
		}

	}

	private String LayoutBoundsXaml()
	{

		// The bounds hold only X and Y, yet a NaN in any of the four values suppresses them, which
		// keeps this in step with SizeRequestXaml. For X=12.5 and Y=40 it writes
		// AbsoluteLayout.LayoutBounds="12.5, 40", and invariant culture fixes the dot as the
		// decimal separator.
		return AsposeFloat.IsNaN(getX()) || AsposeFloat.IsNaN(getY()) || AsposeFloat.IsNaN(getWidth()) || AsposeFloat.IsNaN(getHeight()) ? "" : StringExtensions.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", AsposeFloat.ToString(getX(), CultureInfo.getInvariantCulture()), AsposeFloat.ToString(getY(), CultureInfo.getInvariantCulture()));

	}

	private String SizeRequestXaml()
	{

		// Width and height are written as request sizes under the same NaN rule as the bounds, so
		// either both appear or neither does.
		return AsposeFloat.IsNaN(getX()) || AsposeFloat.IsNaN(getY()) || AsposeFloat.IsNaN(getWidth()) || AsposeFloat.IsNaN(getHeight()) ? "" : StringExtensions.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"", AsposeFloat.ToString(getWidth(), CultureInfo.getInvariantCulture()), AsposeFloat.ToString(getHeight(), CultureInfo.getInvariantCulture()));

	}

	private String StrokeThicknessXaml()
	{

		// Only NaN drops the attribute. With no solid stroke the width is zero, and
		// StrokeThickness="0" is still written.
		return AsposeFloat.IsNaN(getStrokeWidth()) ? "" : StringExtensions.format(" StrokeThickness=\"{0}\"", AsposeFloat.ToString(getStrokeWidth(), CultureInfo.getInvariantCulture()));

	}
}
