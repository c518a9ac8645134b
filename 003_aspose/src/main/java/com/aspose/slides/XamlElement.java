package com.aspose.slides;

/**
 * One XAML element built from a shape or paragraph (rectangle, ellipse, line, label, text block);
 * its markup is what toString returns, which the shape exporter adds to the page.
 */
interface XamlElement
{
	/**
	 * The element's XAML markup.
	 */
	String toString();
}
