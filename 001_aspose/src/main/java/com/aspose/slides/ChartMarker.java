/*
 * Keeps a chart data marker's symbol code, pixel size, fill state and line state, and turns them
 * into geometry for drawing. The constructor stores the chart and source, then builds fresh fill
 * and line state and a default size scaled by the chart resolution. drawSymbol picks a shape by
 * symbol code and hands the resulting path, rectangle or lines to the fill and line state objects
 * rather than painting directly. isSameAs compares two markers field by field and treats any two
 * hidden markers as equal.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.lang.DefaultValue;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.runtime.system.drawing.PointD;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.runtime.system.drawing.drawing2d.PathShape;

/**
 * Contains marker formatting.
*/
class ChartMarker implements IMarkerFormat
{
	private ChartModel chart;

	private FillStyleState fillFormat;

	private ShapeStyleState lineFormat;

	/**
	 * Marker size in pixels, converted from points by scaling with dpi / 72.
	 */
	private int size;
	@Override
	public int getSize()
	{
		return size;
	}
	@Override
	public void setSize(int value)
	{ 
		size = value;
	}

	/**
	 * Symbol code as listed in MarkerSymbolType; -1 means not defined.
	 */
	private int symbol = -1;
	@Override
	public int getSymbol()
	{
		if (symbolState == 0)
		{
			// 4: no symbol
			return 4;
		}
		return symbol;
	}
	
	@Override
	public void setSymbol(int value)
	{
		symbol = value;
	}
	
	private int symbolState = -1;

	private Object source;

	/**
	 * Must run after chart and source are set, since the fill state and the resolution both come
	 * from them. The default size is 7 points: at 96 dpi, 7 * 96 / 72 = 9.33, which rounds to 9
	 * pixels. When there is no resolution, 96 dpi is assumed.
	 */
	private void initialize()
	{
		fillFormat = new FillStyleState(chart, source, 5);
		lineFormat = new ShapeStyleState(chart, 7);
		Resolution resolution = chart.getResolution();
		float dpi = resolution == null ? 96.0F : resolution.getDpi();
		size = RoundingUtil.round(7.0F * dpi / 72.0F);
	}

	ChartMarker(ChartModel chart, Object source)
	{
		this.chart = chart;
		this.source = source;
		initialize();
	}

	boolean isVisible()
	{
		if (getSymbol() == 4)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns true as soon as both markers are invisible, without looking at fill, line or size.
	 * Visible markers must match in symbol, fill, line and size.
	 */
	boolean isSameAs(ChartMarker m)
	{
		if (isVisible() != m.isVisible())
		{
			return false;
		}
		if (isVisible() == m.isVisible() && isVisible())
		{
			if (getSymbol() != m.getSymbol())
			{
				return false;
			}
			if (!getFill().equalsFill(m.getFill()))
			{
				return false;
			}
			if (!getLine().equalsStyle(m.getLine()))
			{
				return false;
			}
			if (getSymbol() != m.getSymbol())
			{
				return false;
			}
			if (getSize() != m.getSize())
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Only overwrites the symbol while it is still -1, so a symbol set earlier wins over the
	 * default.
	 */
	void setDefaultSymbol(int value)
	{
		if (getSymbol() == -1)
		{
			setSymbol(value);
		}
	}

	/**
	 * Converts a size in points to pixels the same way as initialize. For example, 10 points at
	 * 144 dpi gives 10 * 144 / 72 = 20 pixels. It only acts while the symbol is -1.
	 */
	void setDefaultSize(int value)
	{
		if (getSymbol() == -1)
		{
			Resolution resolution = chart.getResolution();
			float dpi = resolution == null ? 96.0F : resolution.getDpi();
			size = RoundingUtil.round(value * dpi / 72.0F);
		}
	}

	void drawDefault(float x, float y)
	{
		drawSymbol(x, y, getSize());
	}

	FillStyleState getFill()
	{
		return fillFormat;
	}

	@Override
	public IFillStyleState getFillFormat()
	{
		return getFill();
	}
	
	ShapeStyleState getLine()
	{
		return lineFormat;
	}

	@Override
	public IShapeStyleState getLineFormat()
	{
		return getLine();
	}
	
	/**
	 * x and y are the marker centre and size is a pixel edge length. For size 10, r = 5, and the
	 * circle, square, diamond and triangle cases fit in the box from (x - 5, y - 5) to (x + 5, y +
	 * 5). Codes without a case here leave the fill and line state untouched.
	 */
	void drawSymbol(float x, float y, float size)
	{
		if (getSymbol() == 4)
		{
			return;
		}
		new RectangleF(x - size / 2, y - size / 2, size, size);
		chart.getResolution();
		int r = RoundingUtil.round(size/2);
		PathShape shapePath = new PathShape();
		switch (getSymbol())
		{
			case 0: // circle
			{
				shapePath.addEllipse(x - r, y - r, 2 * r, 2 * r);
				getFill().addPath(shapePath);
				lineFormat.addPath(shapePath);
				break;
			}
			case 1: // dash
			{
				// For size 9, w = 9 and h = round(2.25) = 2. Because w / 2 is integer division, x1
				// = x - 4 and the bar runs from x - 4 to x + 5.
				int w = RoundingUtil.round(size);
				int h = RoundingUtil.round(size / 4);
				float x1 = x - w / 2;
				float y1 = y - h / 2;
				getFill().setBounds(new RectangleF(x1, y1, w, h));
				lineFormat.addShape(new RectangleF(x1, y1, w, h));
				break;
			}
			case 2: // diamond
			{
				PointD[] pp = (PointD[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(DefaultValue.typeOf(PointD.class), 4));
				pp[0].setX(x - r);
				pp[0].setY(y);
				pp[1].setX(x);
				pp[1].setY(y - r);
				pp[2].setX(x + r);
				pp[2].setY(y);
				pp[3].setX(x);
				pp[3].setY(y + r);
				shapePath.addPolygon(pp);
				getFill().addPath(shapePath);
				lineFormat.addPath(shapePath);
				break;
			}
			case 3: // dot
			{
				int w = RoundingUtil.round(size / 2);
				int h = RoundingUtil.round(size / 4);
				// A dot thinner than 2 pixels has its top edge snapped to a whole pixel. Size 4
				// gives h = 1 and h / 2 = 0, so y1 = (int)(y + 0.5), which is y rounded to the
				// nearest integer for positive y. Unlike the dash, the dot starts at x rather than
				// being centred on it.
				float y1 = h < 2 ? (int)(y - h / 2 + 0.5) : (y - h / 2);
				getFill().setBounds(new RectangleF(x, y1, w, h));
				lineFormat.addShape(new RectangleF(x, y1, w, h));
				break;
			}
			case 7: // square
			{
				shapePath.addRectangle(new RectangleF(x - r, y - r, 2 * r, 2 * r));
				getFill().addPath(shapePath);
				lineFormat.addPath(shapePath);
				break;
			}
			case 8: // star
			{
				float x1 = x - r;
				float y1 = y - r;
				getFill().setBounds(new RectangleF(x1, y1, 2 * r, 2 * r));
				// The star is drawn as two diagonals plus a vertical line through the centre,
				// while the fill gets the full bounding square.
				lineFormat.addLine(x1, y1, x1 + 2 * r, y1 + 2 * r);
				lineFormat.addLine(x1, y1 + 2 * r, x1 + 2 * r, y1);
				lineFormat.addLine(x1 + r, y1, x1 + r, y1 + 2 * r);
				break;
			}
			case 9: // triangle
			{
				PointD[] pp = (PointD[])ArrayHelper.toJavaArray(ArrayHelper.createInstance(DefaultValue.typeOf(PointD.class), 3));
				pp[0].setX(x - r);
				pp[0].setY(y + r);
				pp[1].setX(x);
				pp[1].setY(y - r);
				pp[2].setX(x + r);
				pp[2].setY(y + r);
				shapePath.addPolygon(pp);
				getFill().addPath(shapePath);
				lineFormat.addPath(shapePath);
				break;
			}
			case 10: // x
			{
				float x1 = x - r;
				float y1 = y - r;
				getFill().setBounds(new RectangleF(x1, y1, 2 * r, 2 * r));
				lineFormat.addLineSegment(new PointD(x1, y1),
										new PointD(x1 + 2 * r, y1 + 2 * r));
				lineFormat.addLineSegment(new PointD(x1, y1 + 2 * r),
										new PointD(x1 + 2 * r, y1));
				break;
			}
			default:
				break;
		}
	}
}
