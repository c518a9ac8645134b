/*
 * Writes fill properties to one owner, either a graphic style or a drawing page style, chosen by
 * the constructor. Each setter first checks that exactly one owner is present, then forwards the
 * value to a property on whichever owner is set, so shapes and page backgrounds are filled through
 * the same calls. Setter names do not match the properties they write, so go by the target
 * property: for example, setHref writes the fill colour and setTarget writes the opacity.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.odf.GraphicStyle;
import com.aspose.slides.odf.PageStyle;

class OdpFillAttributes
{
	/**
	 * Both fields are final, and each constructor sets one and leaves the other null, so the owner
	 * never changes after construction.
	 */
	private final GraphicStyle graphicProperties;
	private final PageStyle drawingPageProperties;

	/**
	 * A null style is rejected with ArgumentNullException before any field is set.
	 */
	public OdpFillAttributes(GraphicStyle graphicProperties)
	{
		if (graphicProperties == null)
			throw new ArgumentNullException("graphicProperties");
		this.graphicProperties = graphicProperties;
		this.drawingPageProperties = null;
	}

	public OdpFillAttributes(PageStyle drawingPageProperties)
	{
		if (drawingPageProperties == null)
			throw new ArgumentNullException("drawingPageProperties");
		this.graphicProperties = null;
		this.drawingPageProperties = drawingPageProperties;
	}

	/**
	 * Writes the fill image name.
	 */
	public void setName(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageName(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageName(value);
	}

	/**
	 * Writes the repeat setting.
	 */
	public void setLevel(int value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setRepeat(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setRepeat(value);
	}

	/**
	 * Writes the fill image width; setFontName writes its height.
	 */
	public void setDescription(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageWidth(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageWidth(value);
	}

	public void setFontName(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageHeight(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageHeight(value);
	}

	/**
	 * Writes the X reference point; setBackground writes the Y one and setOpacity writes the
	 * reference point itself.
	 */
	public void setColor(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageRefPointX(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageRefPointX(value);
	}

	public void setBackground(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageRefPointY(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageRefPointY(value);
	}

	public void setOpacity(int value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillImageRefPoint(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillImageRefPoint(value);
	}

	/**
	 * Writes the fill value, given as an int.
	 */
	public void setWidth(int value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFill(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFill(value);
	}

	public void setHref(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillColor(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillColor(value);
	}

	public void setTarget(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setOpacity(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setOpacity(value);
	}

	/**
	 * Writes the fill gradient name.
	 */
	public void setClassName(String value)
	{
		checkSingleOwner();

		if (graphicProperties != null)
			graphicProperties.setFillGradientName(value);
		if (drawingPageProperties != null)
			drawingPageProperties.setFillGradientName(value);
	}

	// Exactly one of the two property owners must be set.
	private void checkSingleOwner()
	{
		// The constructors leave exactly one owner set, so for instances built by them the count
		// is 1 and nothing is thrown.
		int count = 0;

		if (graphicProperties != null)
			count++;

		if (drawingPageProperties != null)
			count++;

		if (count != 1)
		{
			throw new ImageOutputException("Only single owner of OdpPictureFillFormatSerializationContext allowed");
		}
	}
}
