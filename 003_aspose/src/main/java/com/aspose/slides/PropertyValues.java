package com.aspose.slides;

import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.GraphicStyle;

/**
 * The picture-fill attributes of an ODF graphic style or drawing-page properties element, as the
 * picture fill reader takes them: the fill image name, the repeat mode, the reference point and
 * the tile size and position. The values are read from the element when they are asked for.
 */
class PropertyValues
{
	private final GraphicStyle graphicStyle;
	private final DrawPageProperties pageProperties;

	PropertyValues(GraphicStyle graphicStyle)
	{
		this.graphicStyle = graphicStyle;
		this.pageProperties = null;
	}

	PropertyValues(DrawPageProperties pageProperties)
	{
		this.graphicStyle = null;
		this.pageProperties = pageProperties;
	}

	/**
	 * The name of the fill image (draw:fill-image-name).
	 */
	final String getTypeName()
	{
		return graphicStyle != null ? graphicStyle.getFillImageName() : pageProperties.getFillImageName();
	}

	/**
	 * The repeat mode code (style:repeat).
	 */
	final int getIndex()
	{
		return graphicStyle != null ? graphicStyle.getRepeat() : pageProperties.getRepeatStyle();
	}

	/**
	 * The reference point code of the tiles (draw:fill-image-ref-point).
	 */
	final int getOrder()
	{
		return graphicStyle != null ? graphicStyle.getFillImageRefPoint() : pageProperties.getFillImageRefPoint();
	}

	/**
	 * The tile width (draw:fill-image-width).
	 */
	final String getRelationshipId()
	{
		return graphicStyle != null ? graphicStyle.getFillImageWidth() : pageProperties.getFillImageWidth();
	}

	/**
	 * The tile height (draw:fill-image-height).
	 */
	final String getTarget()
	{
		return graphicStyle != null ? graphicStyle.getFillImageHeight() : pageProperties.getFillImageHeight();
	}

	/**
	 * The horizontal tile position, a percentage (draw:fill-image-ref-point-x).
	 */
	final String getMimeType()
	{
		return graphicStyle != null ? graphicStyle.getFillImageRefPointX() : pageProperties.getFillImageRefPointX();
	}

	/**
	 * The vertical tile position, a percentage (draw:fill-image-ref-point-y).
	 */
	final String getPath()
	{
		return graphicStyle != null ? graphicStyle.getFillImageRefPointY() : pageProperties.getFillImageRefPointY();
	}
}
