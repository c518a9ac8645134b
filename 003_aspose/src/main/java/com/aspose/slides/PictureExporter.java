package com.aspose.slides;

/**
 * A picture frame written as a XAML Image element (its markup is toString) together with the
 * frame's picture as PNG bytes and the file name the element refers to.
 */
interface PictureExporter
{
	/**
	 * PNG bytes of the frame's picture.
	 */
	byte[] getImageData();

	/**
	 * File name of the picture, as the element's Source names it.
	 */
	String getSourceName();
}
