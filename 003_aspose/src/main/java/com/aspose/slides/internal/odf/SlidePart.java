package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Base of the graphic frame elements (graphicFrame, CT_GraphicalObjectFrame, and the chart
 * drawing's frame): the non-visual properties, the transform (xfrm) and the graphic object with
 * its graphicData, plus an extension list for the kinds whose schema has one.
 */
public abstract class SlidePart extends ElementReader
{
	/**
	 * The non-visual properties, nvGraphicFramePr.
	 */
	public abstract NonVisualFrameProps getNonVisualProps();

	/**
	 * The position and size, xfrm.
	 */
	public abstract Transform2D2 getTransform();

	/**
	 * The graphic object, whose graphicData holds the table, chart, diagram or other content.
	 */
	public abstract GraphicObject getGraphic();

	/**
	 * The graphic object; the same as getGraphic.
	 */
	public GraphicObject getGraphicData()
	{
		return getGraphic();
	}

	/**
	 * The extension list. A kind of frame whose schema has no extension list holds none, so it
	 * gives null unless a subclass keeps one.
	 */
	public Extension getExtensionList()
	{
		return null;
	}

	/**
	 * Sets the extension list. A kind of frame whose schema has no extension list cannot hold one:
	 * null is accepted, anything else throws NotSupportedException.
	 */
	public void setExtensionList(Extension extension)
	{
		if (extension != null)
			throw new NotSupportedException("This graphic frame element has no extension list.");
	}
}
