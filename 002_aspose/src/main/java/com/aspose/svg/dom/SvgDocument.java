package com.aspose.svg.dom;

/**
 * A parsed SVG document: the element tree that the SVG reader builds, under a synthetic "root"
 * element that holds the outermost svg element.
 */
public class SvgDocument
{
	/**
	 * Width used for an svg element whose width is missing or not positive (the default size of a
	 * replaced element, 300 by 150).
	 */
	public static final float DEFAULT_WIDTH = 300f;

	/**
	 * Height used for an svg element whose height is missing or not positive.
	 */
	public static final float DEFAULT_HEIGHT = 150f;

	/**
	 * The synthetic root element; null until the reader sets it.
	 */
	public SvgElement root;
}
