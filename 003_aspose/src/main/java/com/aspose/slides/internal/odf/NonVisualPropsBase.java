package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a group shape (p:nvGrpSpPr, CT_GroupShapeNonVisual): the
 * drawing properties (cNvPr: id, name, description, hyperlinks), the group properties (cNvGrpSpPr:
 * locks) and the application properties (nvPr).
 */
public abstract class NonVisualPropsBase extends ElementReader
{
	/**
	 * The drawing properties, cNvPr.
	 */
	public abstract ShapeNonVisualProperties getDrawingProps();

	/**
	 * The group properties, cNvGrpSpPr.
	 */
	public abstract GroupShapeNonVisualProperties getGroupLocks();

	/**
	 * The application properties, nvPr.
	 */
	public abstract MediaProperties getAppProps();
}
