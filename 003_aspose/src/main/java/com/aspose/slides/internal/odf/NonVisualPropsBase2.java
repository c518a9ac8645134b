package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a shape (nvSpPr, CT_ShapeNonVisual): the drawing
 * properties (cNvPr: id, name, description, hyperlinks), the shape properties (cNvSpPr: locks and
 * whether it is a text box) and, in PresentationML, the application properties (nvPr).
 * <p>
 * The chart drawing's form names the first two differently; those names are kept as members that
 * return the same objects.
 */
public abstract class NonVisualPropsBase2 extends ElementReader
{
	/**
	 * The drawing properties, cNvPr.
	 */
	public abstract ShapeNonVisualProperties getCNvPr();

	/**
	 * The shape properties, cNvSpPr.
	 */
	public abstract TextBoxNonVisualProperties getCNvSpPr();

	/**
	 * The application properties, nvPr. A kind whose schema has no nvPr (the chart drawing's)
	 * holds none, so it gives null unless a subclass keeps them.
	 */
	public MediaProperties getNvPr()
	{
		return null;
	}

	/**
	 * The drawing properties; the same as getCNvPr.
	 */
	public ShapeNonVisualProperties getNonVisualDrawingProps()
	{
		return getCNvPr();
	}

	/**
	 * The shape properties; the same as getCNvSpPr.
	 */
	public TextBoxNonVisualProperties getNonVisualShapeProps()
	{
		return getCNvSpPr();
	}
}
