/*
 * Holds the resolved, effective values of a line: width, dash, cap, join, alignment, miter limit
 * and arrowheads, plus nested fill and sketch data. Every scalar starts as NaN or -1, which
 * mergeFrom treats as not set. Two static instances supply fallback values. resolveFormat picks a
 * fallback, a theme line style, a placeholder's effective line or a table-style border, depending
 * on what owns the LineFormat. A typical build copies a base effective format with copyFrom,
 * overlays the LineFormat's explicitly set values with mergeFrom, then applies SmartArt node
 * overrides.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.drawing.ColorExtension;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectEquality;

final class LineFormatEffective extends ShapeEffectiveData<LineFormat, LineFormatEffective> implements ILineFormatEffectiveData, ILineParamSource
{
	private double width;
	private byte dashStyle;
	/**
	 * A null pattern means no custom pattern has been set or resolved.
	 */
	float[] customDashPattern;
	byte capStyle;
	byte style;
	byte alignment;
	byte joinStyle;
	float miterLimit;
	byte beginArrowheadStyle;
	byte endArrowheadStyle;
	byte beginArrowheadWidth;
	byte endArrowheadWidth;
	byte beginArrowheadLength;
	byte endArrowheadLength;
	/**
	 * Nested effective fill and sketch data. They are created once in initDefaults and afterwards
	 * only reset or copied into, so objects returned by getFillFormat and getSketchFormat keep
	 * reflecting this instance.
	 */
	FillFormatAdapter fillFormat;
	SketchFormatEffective sketchFormat;

	LineFormatEffective(LineFormat lf)
	{
		super(lf);
		// Both constructors start every property unset, so later merges can tell explicit values
		// from missing ones.
		initDefaults();
	}

	LineFormatEffective(FormatDataSource context)
	{
		super(context);
		initDefaults();
	}

	private void initDefaults()
	{
		width = Double.NaN;
		dashStyle = -1;
		customDashPattern = null;
		capStyle = -1;
		style = -1;
		alignment = -1;
		joinStyle = -1;
		miterLimit = Float.NaN;
		beginArrowheadStyle = -1;
		endArrowheadStyle = -1;
		beginArrowheadWidth = -1;
		endArrowheadWidth = -1;
		beginArrowheadLength = -1;
		endArrowheadLength = -1;

		fillFormat = new FillFormatAdapter();
		sketchFormat = new SketchFormatEffective();
	}

	/**
	 * Returns every scalar to its unset marker, as initDefaults does. It resets the existing fill
	 * and sketch objects instead of replacing them, so references already obtained through the
	 * getters still point at this object's data.
	 */
	final void hasThemeChanged()
	{
		width = Double.NaN;
		dashStyle = -1;
		customDashPattern = null;
		capStyle = -1;
		style = -1;
		alignment = -1;
		joinStyle = -1;
		miterLimit = Float.NaN;
		beginArrowheadStyle = -1;
		endArrowheadStyle = -1;
		beginArrowheadWidth = -1;
		endArrowheadWidth = -1;
		beginArrowheadLength = -1;
		endArrowheadLength = -1;

		fillFormat.reset();
		sketchFormat.reset();
	}

	@Override
	public final ILineFillFormatEffectiveData getFillFormat()
	{
		return fillFormat;
	}

	@Override
	public final ISketchFormatEffectiveData getSketchFormat()
	{
		return sketchFormat;
	}

	@Override
	public final double getWidth()
	{
		return width;
	}

	@Override
	public final byte getDashStyle()
	{
		return dashStyle;
	}

	/**
	 * Returns the internal array itself, so a caller that writes into it changes this effective
	 * format.
	 */
	@Override
	public final float[] getCustomDashPattern()
	{
		return customDashPattern;
	}

	@Override
	public final byte getCapStyle()
	{
		return capStyle;
	}

	@Override
	public final byte getStyle()
	{
		return style;
	}

	@Override
	public final byte getAlignment()
	{
		return alignment;
	}

	@Override
	public final byte getJoinStyle()
	{
		return joinStyle;
	}

	@Override
	public final float getMiterLimit()
	{
		return miterLimit;
	}

	@Override
	public final byte getBeginArrowheadStyle()
	{
		return beginArrowheadStyle;
	}

	@Override
	public final byte getEndArrowheadStyle()
	{
		return endArrowheadStyle;
	}

	@Override
	public final byte getBeginArrowheadWidth()
	{
		return beginArrowheadWidth;
	}

	@Override
	public final byte getEndArrowheadWidth()
	{
		return endArrowheadWidth;
	}

	@Override
	public final byte getBeginArrowheadLength()
	{
		return beginArrowheadLength;
	}

	@Override
	public final byte getEndArrowheadLength()
	{
		return endArrowheadLength;
	}

	@Override
	public final boolean equals(ILineFormatEffectiveData lf)
	{
		// Only another LineFormatEffective can compare equal. Null or any other implementation of
		// the interface yields false before isEqualTo is reached.
		LineFormatEffective lfe = ((lf) instanceof LineFormatEffective ? (LineFormatEffective) (lf) : (LineFormatEffective) null);
		if (lfe == null)
			return false;
		return (isEqualTo(lfe));
	}

	// Default line format values
	static final LineFormatEffective defaultFormat = hasFontSchemeChanged();
	// Default line format values for tables
	static final LineFormatEffective tableDefaultFormat = createAlternate();

	/**
	 * Builds the shared general default that resolveFormat uses for styled and unstyled shapes,
	 * format schemes and other owners. It differs from the table default only in fill type and
	 * join style. The cast on null selects the LineFormat constructor.
	 */
	static LineFormatEffective hasFontSchemeChanged()
	{
		LineFormatEffective result = new LineFormatEffective((LineFormat)null);
		result.fillFormat.fillType = 0;
        result.fillFormat.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
        result.fillFormat.getPatternFormat().foreColor.attachListeners(ColorExtension.getDefaultForeColor());

		result.fillFormat.getPatternFormat().backColor.attachListeners(ColorExtension.getDefaultBackColor());

        result.sketchFormat.sketchType = -1;

		result.sketchFormat.seed = 1219033472L;

		result.width = 0.75d;
		result.dashStyle = 0;
		result.customDashPattern = null;
		result.capStyle = 2;
		result.style = 0;
		result.alignment = 0;
		result.joinStyle = 0;
		result.miterLimit = 10.0f;
		result.beginArrowheadStyle = 0;
		result.endArrowheadStyle = 0;
		result.beginArrowheadWidth = 1;
		result.endArrowheadWidth = 1;
		result.beginArrowheadLength = 1;
		result.endArrowheadLength = 1;
		return result;
	}

	/**
	 * Builds the shared table default. resolveFormat returns it for lines owned by a table, and
	 * for non-diagonal cell borders that neither the table style nor the table line resolves.
	 */
	static LineFormatEffective createAlternate()
	{
		LineFormatEffective result = new LineFormatEffective((LineFormat)null);
		result.fillFormat.fillType = 1;
        result.fillFormat.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
        result.fillFormat.getPatternFormat().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
		result.fillFormat.getPatternFormat().backColor.attachListeners(ColorExtension.getDefaultBackColor());

        result.sketchFormat.sketchType = -1;
		result.sketchFormat.seed = 1219033472L;

		result.width = 0.75d;
		result.dashStyle = 0;
		result.customDashPattern = null;
		result.capStyle = 2;
		result.style = 0;
		result.alignment = 0;
		result.joinStyle = 2;
		result.miterLimit = 10.0f;
		result.beginArrowheadStyle = 0;
		result.endArrowheadStyle = 0;
		result.beginArrowheadWidth = 1;
		result.endArrowheadWidth = 1;
		result.beginArrowheadLength = 1;
		result.endArrowheadLength = 1;
		return result;
	}

	/**
	 * The effective line that the table style gives a cell border, resolved on the cell's slide;
	 * null when the style gives that border no line.
	 */
	private static LineFormatEffective resolveStyleBorder(Cell cell, LineFormatData border)
	{
		return border != null ? border.resolveLineStyle(findSlide(cell.getCellFormat())) : null;
	}

	/**
	 * Several branches return the shared static defaults, so a caller that modified the result
	 * would change the fallback for every line that resolves to it.
	 */
	static LineFormatEffective resolveFormat(LineFormat lineFormat)
	{
		// resolve parent
		IPresentationComponent pc = lineFormat.getParent_IPresentationComponent();
		LineFormatEffective result;
		if (pc instanceof Table)
			return tableDefaultFormat;
		else if (pc instanceof Shape)
		{
			Shape shape = (Shape)pc;
			// A geometry shape with a shape style takes the theme's line style at the style's
			// index. It falls back to the general default when there is no slide, no theme or no
			// matching style.
			if ((shape instanceof GeometryShape) && ((GeometryShape)shape).getShapeStyle() != null)
			{
				IShapeStyle style = ((GeometryShape)shape).getShapeStyle();
				IBaseSlide slide = findSlide(lineFormat);
				ThemeEffectiveData theme = slide != null ? (ThemeEffectiveData)slide.createThemeEffective() : null;
				if (theme != null)
				{
					// The & 0xFFFF mask keeps only the low 16 bits as a non-negative int; an index
					// read as the short -1 becomes 65535.
					result = theme.getLineStyle(style.getLineStyleIndex() & 0xFFFF);
					if (result != null)
						return result;
				}
				return defaultFormat;
			}
			else
			{
				// Other shapes take the effective line of their base placeholder, or the general
				// default when there is none.
				Shape baseShape = shape.getBasePlaceholder();
				return baseShape != null
					? baseShape.getLineFormatInternal().getEffectiveFormat()
												  : defaultFormat;
			}
		}
		else if (pc instanceof FormatScheme)
			return defaultFormat;
		else if (pc instanceof Cell)
		{
			Cell cell = (Cell)pc;
			result = null;

			// The border is identified by reference against the cell's six border formats, and
			// only that border's entry in the table style data is resolved. If the cell has no
			// table style data, result stays null.
			if (lineFormat == cell.getCellFormat().getBorderLeft())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getLeft() : null);
			else if (lineFormat == cell.getCellFormat().getBorderTop())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getTop() : null);
			else if (lineFormat == cell.getCellFormat().getBorderRight())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getRight() : null);
			else if (lineFormat == cell.getCellFormat().getBorderBottom())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getBottom() : null);
			else if (lineFormat == cell.getCellFormat().getBorderDiagonalDown())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getDiagonalDown() : null);
			else if (lineFormat == cell.getCellFormat().getBorderDiagonalUp())
				result = resolveStyleBorder(cell, cell.getTableStyleData() != null ? cell.getTableStyleData().getDiagonalUp() : null);

			if (result != null)
				return result;

			// With no style border, a table line format wins if it exists and is not the shared
			// FormatProvider.lineDefault. Otherwise the two diagonal borders use the general
			// default and the four edges use the table default.
			if (cell.getTable().getLineFormatInternal() != null && !ObjectEquality.referenceEquals(FormatProvider.lineDefault, cell.getTable().getLineFormatInternal()))
				return ((LineFormat)cell.getTable().getLineFormat()).getEffectiveFormat();
			else if (lineFormat == cell.getCellFormat().getBorderDiagonalDown() || lineFormat == cell.getCellFormat().getBorderDiagonalUp())
				return defaultFormat;
			else
				return tableDefaultFormat;
		}
		else if (pc instanceof PresentationComponentHolder)
			return defaultFormat;
		else
			return defaultFormat;
	}

	/**
	 * Overwrites every property with the source's values. The dash pattern goes into a new array
	 * so the two objects do not share it, and fill and sketch copy through their own copyFrom. The
	 * argument must be a LineFormatEffective, or the cast throws ClassCastException.
	 */
	final void copyFrom(BackgroundDataSource value)
	{
		LineFormatEffective src = (LineFormatEffective)value;
		width = src.width;
		dashStyle = src.dashStyle;
		// Cleared first, so a null source pattern does not leave an older pattern behind.
		customDashPattern = null;
		if (src.customDashPattern != null)
		{
			customDashPattern = new float[src.customDashPattern.length];
			ArrayBase.wrap(src.customDashPattern).copyTo(ArrayBase.wrap(customDashPattern), 0);
		}
		capStyle = src.capStyle;
		style = src.style;
		alignment = src.alignment;
		joinStyle = src.joinStyle;
		miterLimit = src.miterLimit;
		beginArrowheadStyle = src.beginArrowheadStyle;
		endArrowheadStyle = src.endArrowheadStyle;
		beginArrowheadWidth = src.beginArrowheadWidth;
		endArrowheadWidth = src.endArrowheadWidth;
		beginArrowheadLength = src.beginArrowheadLength;
		endArrowheadLength = src.endArrowheadLength;
		fillFormat.copyFrom(src.fillFormat);
		sketchFormat.copyFrom(src.sketchFormat);
	}

	@Override
	void copyFrom(BackgroundDataSource from, LineFormat format)
	{
		// Order matters: base values are copied first, then the LineFormat's explicit settings
		// overwrite them, and SmartArt node settings are applied last so they win over both.
		copyFrom(from);
		mergeFrom(format);

		IPresentationComponent pc = format.getParent_IPresentationComponent();
		if (pc instanceof SmartArtShape)
		{
			SmartArtNode node = ((SmartArtShape)pc).getNode();
			// Node settings that are present override the fill type and the arrowhead styles.
			if (node.isAutoLayout())
				fillFormat.fillType = 0;
			if (node.getVerticalAlign() != -1)
				beginArrowheadStyle = node.getVerticalAlign();
			if (node.getHorizontalAlign() != -1)
				endArrowheadStyle = node.getHorizontalAlign();
		}
	}

	/**
	 * Overlays only values the LineFormat sets explicitly; NaN width or miter limit, NotDefined
	 * dash style and -1 byte properties leave the current value. For example, merging width 2.0
	 * with cap style -1 into the default gives width 2.0 and keeps cap style 2.
	 */
	final void mergeFrom(LineFormat value)
	{
		if(!ObjectEquality.areEqual(value.getWidth() , Double.NaN))
			width = value.getWidth();
		if(value.getDashStyle() != LineDashStyle.NotDefined)
			dashStyle = value.getDashStyle();
		// A custom pattern, when present, is copied into a fresh array instead of being shared
		// with the LineFormat.
		if(value.getCustomDashPattern() != null)
		{
			customDashPattern = new float[value.getCustomDashPattern().length];
			ArrayBase.wrap(value.getCustomDashPattern()).copyTo(ArrayBase.wrap(customDashPattern), 0);
		}
		if(value.getCapStyle() != -1)
			capStyle = value.getCapStyle();
		if(value.getStyle() != -1)
			style = value.getStyle();
		if(!ObjectEquality.areEqual(value.getAlignment() , ((byte)-1)))
			alignment = value.getAlignment();
		if(!ObjectEquality.areEqual(value.getJoinStyle() , ((byte)-1)))
			joinStyle = value.getJoinStyle();
		if(!ObjectEquality.areEqual(value.getMiterLimit() , Float.NaN))
			miterLimit = value.getMiterLimit();
		if(value.getBeginArrowheadStyle() != -1)
			beginArrowheadStyle = value.getBeginArrowheadStyle();
		if(value.getEndArrowheadStyle() != -1)
			endArrowheadStyle = value.getEndArrowheadStyle();
		if(value.getBeginArrowheadWidth() != -1)
			beginArrowheadWidth = value.getBeginArrowheadWidth();
		if(value.getEndArrowheadWidth() != -1)
			endArrowheadWidth = value.getEndArrowheadWidth();
		if(value.getBeginArrowheadLength() != -1)
			beginArrowheadLength = value.getBeginArrowheadLength();
		if(value.getEndArrowheadLength() != -1)
			endArrowheadLength = value.getEndArrowheadLength();
		fillFormat.mergeFrom((LineFillFormat)value.getFillFormat());
		sketchFormat.mergeFrom((SketchFormat)value.getSketchFormat());
	}

	/**
	 * Returns true under the same three node conditions that copyFrom uses to override values, so
	 * callers can tell whether SmartArt changes the merged result.
	 */
	static boolean hasSmartArtOverrides(LineFormat format)
	{
		IPresentationComponent pc = format.getParent_IPresentationComponent();
		if (pc instanceof SmartArtShape)
		{
			SmartArtNode node = (((SmartArtShape)pc)).getNode();
			if (node.isAutoLayout())
				return true;
			if (node.getVerticalAlign() != -1)
				return true;
			if (node.getHorizontalAlign() != -1)
				return true;
		}
		return false;
	}

	@Override
	void applyToSlide(IBaseSlide slide, SlideContext context)
	{
		// Only the fill data receives the slide and context; the scalar line properties and sketch
		// data are left unchanged.
		fillFormat.applyTo(slide , context);
	}

	@Override
	boolean isEqualTo(LineFormatEffective value)
	{
		if (value == null)
			return false;
		if (ObjectEquality.referenceEquals(this, value))
			return true;
		return (fillFormat.equals(value.fillFormat) && sketchFormat.equals(value.sketchFormat) && width == value.width
			&& dashStyle == value.dashStyle && customDashPattern == value.customDashPattern && capStyle == value.capStyle && style == value.style
			&& alignment == value.alignment && joinStyle == value.joinStyle && miterLimit == value.miterLimit
			&& getBeginArrowheadStyle() == value.getBeginArrowheadStyle() && getBeginArrowheadLength() == value.getBeginArrowheadLength()
			&& getBeginArrowheadWidth() == value.getBeginArrowheadWidth() && getEndArrowheadStyle() == value.getEndArrowheadStyle()
			&& getEndArrowheadLength() == value.getEndArrowheadLength() && getEndArrowheadWidth() == value.getEndArrowheadWidth());
	}

	/**
	 * Makes a new effective format bound to the given LineFormat. With a null effective argument
	 * every property stays unset; otherwise all values are copied, including a fresh copy of the
	 * dash pattern.
	 */
	static LineFormatEffective createCopy(LineFormat iLineFormat, LineFormatEffective effective)
	{
		LineFormatEffective lineFormatEffective = new LineFormatEffective(iLineFormat);
		if (effective != null)
			lineFormatEffective.copyFrom(effective);
		return lineFormatEffective;
	}
}
