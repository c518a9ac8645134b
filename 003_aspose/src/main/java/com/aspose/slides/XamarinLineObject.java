/*
 * Builds a XAML Line element from a slide shape. The constructor checks its arguments, sets
 * defaults and then reads the shape once through ApplyShape, which converts its position, size and
 * stroke width into output units and takes a solid line color. Every setter is private, so the
 * values stay as they were read. toString calls ToXaml, which joins three attribute fragments, any
 * of which may be empty, into a self-closing Line tag.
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
 Represents a line.
*/
class XamarinLineObject implements XamlElement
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
	 Gets the width of a line.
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
	 Gets the height of a line.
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
	 Gets color of element line.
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
	 Returns the XAML representation of this element.@return XAML.
	*/
	@Override
	public String toString()
	{
		return ToXaml();
	}

	private XamlOptions options;
	/** 
	  Creates an instance of the <see cref="XamarinLineObject"/> class.@param shape Object to which the element will be converted.
	 @param options Xaml-elements conversion settings.
	*/
	public XamarinLineObject(IShape shape, XamlOptions options)

	{
		// Both arguments are required, and options is used by every length conversion in
		// ApplyShape.
		if (shape == null)
		{
			throw new ArgumentException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLineObject", "shape"));
		}

		if (options == null)
		{
			throw new ArgumentException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinLineObject", "options"));
		}

		// With the empty fill default, no Stroke attribute is written when the line has no solid
		// fill.
		setX(0);
		setY(0);
		setWidth(0);
		setHeight(0);
		setFill(CaseOption.EMPTY.Clone());

		// options must be stored before ApplyShape runs, because ApplyShape reads it from the
		// field for each conversion.
		this.options = options;
		ApplyShape(shape);
	}

	private void ApplyShape(IShape shape)
	{
		// Each length goes through the same converter with the resource width and the slide's
		// internal width, so all values share one scale. Each is then rounded to two decimal
		// places.
		setX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setX(IndexMath.round(getX(), 2));
		setY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setY(IndexMath.round(getY(), 2));
		setHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight(IndexMath.round(getHeight(), 2));
		setWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth(IndexMath.round(getWidth(), 2));

		ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();

		// The effective line width is converted like the coordinates, so the stroke thickness uses
		// the same scale.
		float width = ConvertHelper.toSingle(lineFormat.getWidth());

		setStrokeWidth( LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize)shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), width));
		setStrokeWidth(IndexMath.round(getStrokeWidth(), 2));

		// Only a solid line fill gives a color. Any other fill type keeps the empty default, and
		// BrushXaml then leaves the attribute out.
		if (lineFormat.getFillFormat().getFillType() == FillType.Solid)
		{
			setFill(((FillFormatAdapter)lineFormat.getFillFormat()).getSolidFillColor().Clone());
		}

	}

	/** 
	 Converts this <see cref="XamarinLineObject"/> to an XAML.@return A string that represents the current this.
	*/
	private String ToXaml()
	{
		// Each fragment either begins with a space or is empty, so an empty one still leaves a
		// valid tag. For example, NaN coordinates and no color give <Line StrokeThickness="1"/>.
		String coordinatesXaml = CoordinatesXaml();
		String fillXaml = BrushXaml(getFill().Clone(), "Stroke");
		String strokeThicknessXaml = StrokeThicknessXaml();

		return StringExtensions.format("<Line{0}{1}{2}/>",

			coordinatesXaml, fillXaml, strokeThicknessXaml);
	}

	private String CoordinatesXaml()
	{

		// Any NaN among the four values drops all the coordinates. X2 and Y2 take the width and
		// height themselves and fall back to X1 and Y1 when zero: X=10, Y=5, width 0, height 20
		// gives X1="10" Y1="5" X2="10" Y2="20". Invariant culture keeps a dot as the decimal
		// separator.
		return AsposeFloat.IsNaN(getX()) || AsposeFloat.IsNaN(getY()) || AsposeFloat.IsNaN(getWidth()) || AsposeFloat.IsNaN(getHeight()) ? "" :
			StringExtensions.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"",
			AsposeFloat.ToString(getX(), CultureInfo.getInvariantCulture()),
			AsposeFloat.ToString(getY(), CultureInfo.getInvariantCulture()),
			getWidth() != 0 ? AsposeFloat.ToString(getWidth(), CultureInfo.getInvariantCulture()) :
				AsposeFloat.ToString(getX(), CultureInfo.getInvariantCulture()),
			getHeight() != 0 ? AsposeFloat.ToString(getHeight(), CultureInfo.getInvariantCulture()) :
				AsposeFloat.ToString(getY(), CultureInfo.getInvariantCulture()));

	}

	private String BrushXaml(CaseOption brush, String property)
	{

		// A null or empty color writes nothing. Otherwise alpha, red, green and blue are each
		// printed as two uppercase hex digits, so A=255, R=0, G=128, B=0 gives "#FF008000".
		if (brush == null || CaseOption.areEqual(brush, CaseOption.EMPTY))
		{
			return "";
		}
		else
		{
			return StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", property, AsposeByte.ToString(brush.getA(), "X2"), AsposeByte.ToString(brush.getR(), "X2"), AsposeByte.ToString(brush.getG(), "X2"), AsposeByte.ToString(brush.getB(), "X2"));
		}

	}

	private String StrokeThicknessXaml()
	{

		// Only NaN suppresses the attribute, so a zero width still writes StrokeThickness="0".
		return AsposeFloat.IsNaN(getStrokeWidth()) ? "" : StringExtensions.format(" StrokeThickness=\"{0}\"", AsposeFloat.ToString(getStrokeWidth(), CultureInfo.getInvariantCulture()));

	}
}
