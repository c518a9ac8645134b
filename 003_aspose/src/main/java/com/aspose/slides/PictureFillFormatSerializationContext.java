package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.GraphicStyle;

/**
 * Where the fill writers put the fill attributes of one ODF style: either the graphic properties
 * of a shape style or the drawing-page properties of a page style. Each setter passes its value
 * unchanged to the one owner this context was made for.
 */
class PictureFillFormatSerializationContext
{
	private final GraphicStyle graphicProperties;
	private final DrawPageProperties drawingPageProperties;

	public PictureFillFormatSerializationContext(GraphicStyle graphicProperties)
	{
		if (graphicProperties == null)
			throw new ArgumentNullException("graphicProperties");
		this.graphicProperties = graphicProperties;
		this.drawingPageProperties = null;
	}

	public PictureFillFormatSerializationContext(DrawPageProperties drawingPageProperties)
	{
		if (drawingPageProperties == null)
			throw new ArgumentNullException("drawingPageProperties");
		this.graphicProperties = null;
		this.drawingPageProperties = drawingPageProperties;
	}

	/**
	 * The fill kind (draw:fill): 1 none, 2 solid, 3 bitmap, 4 gradient.
	 */
	public final void setIndex(int value)
	{
		if (graphicProperties != null)
			graphicProperties.setFill(value);
		else
			drawingPageProperties.setFillType(value);
	}

	/**
	 * The solid fill colour.
	 */
	public final void setTarget(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillColor(value);
		else
			drawingPageProperties.setFillColor(value);
	}

	/**
	 * The fill opacity, as a percentage.
	 */
	public final void setStyle(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setOpacity(value);
		else
			drawingPageProperties.setOpacity(value);
	}

	/**
	 * The name of the gradient style the fill uses.
	 */
	public final void setFontName(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillGradientName(value);
		else
			drawingPageProperties.setFillGradientName(value);
	}

	/**
	 * The name of the opacity gradient style.
	 */
	public final void setColor(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setOpacityName(value);
		else
			drawingPageProperties.setOpacityName(value);
	}

	/**
	 * The name of the fill-image style a bitmap fill uses.
	 */
	public final void setFillImageName(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageName(value);
		else
			drawingPageProperties.setFillImageName(value);
	}

	/**
	 * How a bitmap fill repeats (style:repeat): 1 no-repeat, 2 repeat, 3 stretch.
	 */
	public final void setRotation(int value)
	{
		if (graphicProperties != null)
			graphicProperties.setRepeat(value);
		else
			drawingPageProperties.setRepeatStyle(value);
	}

	/**
	 * The tile reference point of a bitmap fill.
	 */
	public final void setOpacity(int value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageRefPoint(value);
		else
			drawingPageProperties.setFillImageRefPoint(value);
	}

	/**
	 * The tile width of a bitmap fill.
	 */
	public final void setName(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageWidth(value);
		else
			drawingPageProperties.setFillImageWidth(value);
	}

	/**
	 * The tile height of a bitmap fill.
	 */
	public final void setLabel(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageHeight(value);
		else
			drawingPageProperties.setFillImageHeight(value);
	}

	/**
	 * The horizontal tile offset of a bitmap fill, as a percentage of the tile width.
	 */
	public final void setValue(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageRefPointX(value);
		else
			drawingPageProperties.setFillImageRefPointX(value);
	}

	/**
	 * The vertical tile offset of a bitmap fill, as a percentage of the tile height.
	 */
	public final void setFormat(String value)
	{
		if (graphicProperties != null)
			graphicProperties.setFillImageRefPointY(value);
		else
			drawingPageProperties.setFillImageRefPointY(value);
	}
}
