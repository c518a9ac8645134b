/*
 * Holds the fill, line and visibility state of one chart style slot and turns it into strokes
 * drawn through the chart model's renderer. The colour is resolved lazily: applyStyle picks a
 * theme colour from the style index and the model's chart style, then clears needsUpdate so later
 * calls skip the work. Every drawing call funnels into addPath, which resolves the style, skips
 * non-renderable states, builds a pen with createPath and hands a clone of the path to the
 * renderer. Fill type 0 hides colour and width, 2 draws with an effect brush, and -1 is the
 * starting value.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.System.StringUtils;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.system.drawing.FloatPoint;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.system.drawing.PointD;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.system.drawing.drawing2d.ArrowCap;
import com.aspose.slides.internal.system.drawing.drawing2d.CustomCap;
import com.aspose.slides.internal.system.drawing.drawing2d.PathShape;

class ShapeStyleState implements IDeepCloneable, ILineFormat
{
	/**
	 * Supplies the theme colour scheme, the chart style number and the renderer.
	 */
	private ChartModel context;
	private int styleIndex;
	/**
	 * Updated in place through copyTo rather than by swapping the reference; it starts as
	 * CaseOption.EMPTY.
	 */
	private CaseOption fill = new CaseOption();
	private LineStyleData lineStyle;
	/**
	 * Starts at -1, which isFilled treats like any type other than 0.
	 */
	private int fillType = -1;
	private boolean selected;
	private boolean visible = true;
	private EffectFill effectList;
	/**
	 * Only applyStyle clears this and nothing here sets it back, so the theme colour is resolved
	 * at most once per instance.
	 */
	private boolean needsUpdate = true;

	ShapeStyleState(ChartModel context, int styleIndex)
	{
		this.context = context;
		this.styleIndex = styleIndex;
		CaseOption.EMPTY.copyTo(fill);
		this.lineStyle = new LineStyleData();
		selected = false;
	}

	ChartModel getContext()
	{
		return context;
	}

	@Override
	public CaseOption getColor()
	{
		// Fill type 0 hides the stored fill without erasing it, so switching to another type
		// brings it back.
		if (fillType == 0)
		{
			return CaseOption.EMPTY;
		}
		else
		{
			return fill;
		}
	}

	@Override
	public void setColor(CaseOption value)
	{
		value.copyTo(fill);
	}

	public LineStyleData getLineStyle()
	{
		return lineStyle;
	}

	public void setLineStyle(LineStyleData value)
	{
		lineStyle = value;
	}

	@Override
	public ILineStyleData getStyleData()
	{
		return lineStyle;
	}

	public boolean isFilled()
	{
		if (fillType == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Fill type 0 gives 0; otherwise the line style width converted to int, raised to at least 1,
	 * e.g. a width of 0 yields 1.
	 */
	int getLineWidth()
	{
		if (getFillType() == 0)
		{
			return 0;
		}
		int lineWidth = NumberUtils.toInt(lineStyle.getWidth());
		if (lineWidth < 1)
		{
			lineWidth = 1;
		}

		return lineWidth;
	}

	@Override
	public int getFillType()
	{
		return fillType;
	}

	@Override
	public void setFillType(int value)
	{
		// Any type other than 2 drops the effect list, so leaving effect fill and returning later
		// starts from a new effect built by getEffectFill.
		if (value != 2)
		{
			effectList = null;
		}

		fillType = value;
	}

	EffectFill getEffectList()
	{
		return effectList;
	}

	void setEffectList(EffectFill value)
	{
		effectList = value;
	}

	@Override
	public IEffectFill getEffectFill()
	{
		// Reading the effect fill creates an empty effect on first use and switches the fill type
		// to 2, so a plain read changes how the style draws.
		if (effectList == null)
		{
			effectList = new EffectFill();
			setFillType(2);
		}

		return effectList;
	}

	/**
	 * Styles match when both are unfilled, or both are filled with the same type and then share
	 * the same effect for type 2, or the same colour and line style otherwise; visibility,
	 * selection and style index are not compared.
	 */
	public boolean equalsStyle(ShapeStyleState style)
	{
		if (isFilled() != style.isFilled())
		{
			return false;
		}
		if (isFilled() && style.isFilled())
		{
			if (getFillType() != style.getFillType())
			{
				return false;
			}
			if (getFillType() == 2)
			{
				if (!(getEffectList().isSameAs(style.getEffectList())))
				{
					return false;
				}
			}
			else
			{
				if (!(getColor().equals(style.getColor().copy())))
				{
					return false;
				}
				if (!(lineStyle.isSameAs(style.getLineStyle())))
				{
					return false;
				}
			}
		}
		return true;
	}

	boolean isSelected()
	{
		return selected;
	}

	void setSelected(boolean value)
	{
		selected = value;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public void setVisible(boolean value)
	{
		visible = value;
	}

	void applyFillIfNeeded(CaseOption CustomFill)
	{
		// Overwrites the fill when the style is visible and not fill type 0, or whenever the fill
		// type is still the initial -1, regardless of visibility.
		if ((visible && fillType != 0) || fillType == -1)
		{
			setColor(CustomFill.copy());
		}
	}

	/**
	 * An invisible style returns before needsUpdate is cleared, so resolution waits for the first
	 * call after it becomes visible. Style indexes not listed leave the fill unchanged but still
	 * clear the flag.
	 */
	void applyStyle()
	{
		if (needsUpdate == false)
		{
			return;
		}

		if (!visible)
		{
			return;
		}

		switch (styleIndex)
		{
			case 3:
				// Chart styles up to 32 use tx1 at 0.5 shade, 33 to 40 dk1 at 0.5, above 40 dk1 at
				// 0.9; each result is forced to alpha 255.
				if (context.getChartStyle() <= 32)
				{
					context.getTheme().getColorScheme().getColor("tx1").copyTo(fill);
					context.getTheme().getColorScheme().applyShade(fill.copy(), 0.5).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else if (context.getChartStyle() <= 40)
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					context.getTheme().getColorScheme().applyShade(fill.copy(), 0.5).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					context.getTheme().getColorScheme().applyShade(fill.copy(), 0.9).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				break;

			case 16:
			case 17:
				// Up to 16 gives opaque tx1, 17 to 32 the empty colour, 33 to 34 opaque dk1, 35 to
				// 40 an accent colour at 0.25 tint, above 40 the empty colour.
				if (context.getChartStyle() <= 16)
				{
					context.getTheme().getColorScheme().getColor("tx1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else if (context.getChartStyle() <= 32)
				{
					CaseOption.EMPTY.copyTo(fill);
				}
				else if (context.getChartStyle() <= 34)
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else if (context.getChartStyle() <= 40)
				{
					// Chart styles 35 to 40 select accent1 to accent6, e.g. chart style 37 gives
					// 37 - 34 = 3 and the colour named accent3.
					int accentIndex = context.getChartStyle() - 34;
					context.getTheme().getColorScheme().getColor(StringUtils.concat("accent", accentIndex)).copyTo(fill);
					context.getTheme().getColorScheme().applyTint(fill.copy(), 0.25).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else
				{
					CaseOption.EMPTY.copyTo(fill);
				}
				break;

			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				// Up to 32 uses opaque tx1, 33 to 40 opaque dk1, and above 40 opaque lt1.
				if (context.getChartStyle() <= 32)
				{
					context.getTheme().getColorScheme().getColor("tx1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else if (context.getChartStyle() <= 34)
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else if (context.getChartStyle() <= 40)
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else
				{
					context.getTheme().getColorScheme().getColor("lt1").copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				break;

			case 0:
			case 2:
			case 4:
			case 5:
			case 13:
				// Up to 32 uses tx1, otherwise dk1, both at 0.75 shade and full alpha.
				if (context.getChartStyle() <= 32)
				{
					context.getTheme().getColorScheme().getColor("tx1").copyTo(fill);
					context.getTheme().getColorScheme().applyShade(fill.copy(), 0.75).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				else
				{
					context.getTheme().getColorScheme().getColor("dk1").copyTo(fill);
					context.getTheme().getColorScheme().applyShade(fill.copy(), 0.75).copyTo(fill);
					CaseOption.fromArgb(255, fill.copy()).copyTo(fill);
				}
				break;

			case 1:
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
				// These indexes, like index 6, get the empty colour.
				CaseOption.EMPTY.copyTo(fill);
				break;

			case 6:
				CaseOption.EMPTY.copyTo(fill);
				break;
		}

		needsUpdate = false;
	}

	@Override
	public Object deepClone()
	{
		// This instance is resolved before copying, so the clone receives the final colour; the
		// clone's own needsUpdate is still true, so its first draw resolves the theme colour
		// again.
		ShapeStyleState result = new ShapeStyleState(context, styleIndex);

		applyStyle();

		result.setColor(getColor().copy());
		result.setVisible(this.isVisible());
		// The line style is deep cloned, while the effect list below is shared by reference.
		result.setLineStyle((LineStyleData) this.getLineStyle().deepClone());
		result.setFillType(getFillType());
		// Set after the fill type because setFillType with any value but 2 would clear it.
		result.setEffectList(effectList);
		return result;

	}

	void addLine(float x1, float y1, float x2, float y2)
	{
		addLineSegment(new PointD(x1, y1), new PointD(x2, y2));
	}

	void addLine(FloatPoint p1, FloatPoint p2)
	{
		addLineSegment(new PointD(p1.getX(), p1.getY()), new PointD(p2.getX(),
				p2.getY()));
	}

	/**
	 * Each call draws at once: the two points become a one-line path that goes straight to
	 * addPath.
	 */
	void addLineSegment(PointD p1, PointD p2)
	{
		PathShape segment = new PathShape();
		segment.addLine(p1.toPoint(), p2.toPoint());
		addPath(segment);
	}

	void addShape(Rectangle2 shape)
	{
		// Converts the integer rectangle to a float one and reuses the float overload.
		addShape(new RectangleF(shape.getX(), shape.getY(),
				shape.getWidth(), shape.getHeight()).copy());
	}

	void addShape(RectangleF shape)
	{
		PathShape segment = new PathShape();
		segment.addRectangle(shape.copy());
		addPath(segment);
	}

	void addPath(PathShape path)
	{
		// Resolves the style first so the renderable check and the pen see the final colour.
		applyStyle();

		if (!isRenderable())
		{
			return;
		}

		// The renderer receives a clone, while createPath gets the original path for building an
		// effect brush in type 2.
		PathShape copyPath = (PathShape) path.deepClone();
		StrokeStyle pen = createPath(path);

		context.getRenderer().drawPath(pen, copyPath);

		// The pen lives only for this one draw.
		pen.dispose();
	}

	/**
	 * Non-renderable states get an empty-colour stroke. Fill type 2 swaps the solid pen for one
	 * whose brush the effect list builds from this path and that pen, keeping the same width and
	 * dash settings; other types return the solid pen.
	 */
	StrokeStyle createPath(PathShape path)
	{
		applyStyle();

		if (!isRenderable())
		{
			return new StrokeStyle(CaseOption.EMPTY.copy());
		}

		StrokeStyle pen = createStroke();

		switch (getFillType())
		{
			case 2:
				// getEffectFill creates and returns an effect when none exists.
				if (getEffectFill() != null)
				{
					Brush effectBrush = getEffectList().createBrush(path, pen,
							false, 1);
					StrokeStyle effectPen = new StrokeStyle(effectBrush, getLineWidth());
					applyDashStyle(effectPen);
					return effectPen;
				}
				else
				{
					return pen;
				}

			default:
				return pen;
		}
	}

	/**
	 * Builds a solid pen from the current colour and getLineWidth, then applies dash, compound and
	 * arrow settings.
	 */
	private StrokeStyle createStroke()
	{
		if (!isRenderable())
		{
			return new StrokeStyle(CaseOption.EMPTY.copy());
		}

		StrokeStyle pen = new StrokeStyle(getColor().copy(), getLineWidth());
		applyDashStyle(pen);

		return pen;
	}

	private void applyDashStyle(StrokeStyle pen)
	{
		LineStyleData lineFormat = getLineStyle();

		// Set on every pen before the switch, so it also holds for dash styles that set no
		// pattern.
		pen.setDashCap(2);

		// Dash style 1 and values above 8 keep the pen's default dash style; style 8 sets dash
		// style 2 with no pattern.
		switch (lineFormat.getDashStyle())
		{
			case 0: // Solid
				pen.setDashStyle(0);
				break;

			case 2: // dash
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {4, 3});

				break;

			case 3: // large dash
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {8, 3});
				break;

			case 4: // dash dot
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {4, 3, 1, 3});
				break;

			case 5: // large dash dot
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {8, 3, 1, 3});
				break;

			case 6: // large dash dot-dot
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {8, 3, 1, 3, 1, 3});
				break;

			case 7: // system dash
				pen.setDashStyle(5);
				pen.setDashPattern(new float[] {3, 1});
				break;
			case 8: // system dot
				pen.setDashStyle(2);
				pen.setDashCap(2);
				break;
			default:
				break;
		}
		switch (lineFormat.getCompoundStyle())
		{
			// Each array rises from 0 to 1 in fractions; case 1 has six entries and the others
			// four, e.g. case 3 puts its inner bounds at 3/5 and 4/5.
			case 1:
				pen.setCompoundArray(new float[] {0, 1 / 6f, 2 / 6f, 4 / 6f, 5 / 6f,
						1});
				break;
			case 2:
				pen.setCompoundArray(new float[] {0, 1 / 5f, 2 / 5f, 5 / 5f});
				break;
			case 3:
				pen.setCompoundArray(new float[] {0, 3 / 5f, 4 / 5f, 5 / 5f});
				break;
			case 4:
				pen.setCompoundArray(new float[] {0, 1 / 3f, 2 / 3f, 3 / 3f});
				break;
			default:
				break;
		}

		applyArrowHeads(pen, lineFormat);
	}

	private void applyArrowHeads(StrokeStyle pen, LineStyleData lineFormat)
	{
		// A style of 0 leaves that end without a cap.
		if (lineFormat.getBeginArrowheadStyle() != 0)
		{
			applyArrowHead(pen, lineFormat.getBeginArrowheadStyle(), lineFormat.getBeginArrowheadWidth(), lineFormat.getBeginArrowheadLength(), true);
		}
		if (lineFormat.getEndArrowheadStyle() != 0)
		{
			applyArrowHead(pen, lineFormat.getEndArrowheadStyle(), lineFormat.getEndArrowheadWidth(),
					lineFormat.getEndArrowheadLength(), false);
		}
	}

	/**
	 * Width and length codes 0 and 1 map to 2 and 3, and any other code to 5, e.g. width code 1
	 * with length code 7 gives a head 3 wide and 5 long.
	 */
	private void applyArrowHead(StrokeStyle pen, int endType, int endWidth, int endLength, boolean isStart)
	{
		float width = 0;
		float height = 0;


		 if (endWidth == 0)
		 {
			 width = 2;
		 }
		 else if (endWidth == 1)
		 {
			 width = 3;
		 }
		else
		 {
			 width = 5;
		 }

		 if (endLength == 0)
		 {
			 height = 2;
		 }
		 else if (endLength == 1)
		 {
			 height = 3;
		 }
		 else
		 {
			 height = 5;
		 }

		 switch (endType)
		 {
		 	case 1: // arrow
				 ArrowCap arrow = new ArrowCap(width, height);
				 if (isStart)
				 {
					pen.setCustomStartCap(arrow);
				 }
				 else
				 {
					 pen.setCustomEndCap(arrow);
				 }
				 break;

			 case 2: // arrow
				 arrow = new ArrowCap(width, height);
				 // Same head as type 1, with an inset of 0.9.
				 arrow.setInset(0.9F);
				 if (isStart)
				 {
					 pen.setCustomStartCap(arrow);
				 }
				 else
				 {
					 pen.setCustomEndCap(arrow);
				 }
				 break;

			 case 3: // Diamond
				 if (isStart)
				 {
					 pen.setStartCap(19);
				 }
				 else
				 {
					 pen.setEndCap(19);
				 }
				 break;

			 case 4: // Oval
				 if (isStart)
				 {
					 pen.setStartCap(18);
				 }
				 else
				 {
					 pen.setEndCap(18);
				 }
				 break;

			 case 5: // Custom Path Based
				 PathShape shape = new PathShape();
				 // Two strokes meet at the origin to form an open V, e.g. width 3 and length 5
				 // give arms starting at (1.5, -5) and (-1.5, -5).
				 shape.addLine(new PointD((float)width / 2, -height), new PointD(0, 0));
				 shape.addLine(new PointD((float)(-width) / 2, -height), new PointD(0, 0));
				 CustomCap line = new CustomCap(null, shape);
				 line.setBaseInset(0);
				 line.setStrokeJoin(2);
				 line.setStrokeCaps(2, 2);
				 if (isStart)
				 {
					 pen.setCustomStartCap(line);
				 }
				 else
				 {
					 pen.setCustomEndCap(line);
				 }
				 break;

			 default:
				 break;
		 }
	}

	/**
	 * Requires a type other than 0, a width above 0, and a colour that is neither empty nor fully
	 * transparent.
	 */
	boolean isRenderable()
	{
		if (!isFilled())
		{
			return false;
		}

		if (getLineWidth() <= 0)
		{
			return false;
		}

		if (getColor().isEmpty() || getColor().getA() == 0)
		{
			return false;
		}

		return true;
	}
}
