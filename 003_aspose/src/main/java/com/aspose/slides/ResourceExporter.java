package com.aspose.slides;

/**
 * Writes one shape as a XAML Image element that refers to a PNG snapshot of the shape; after
 * toXaml the snapshot's file name and bytes are kept for the caller to store beside the page.
 */
interface ResourceExporter
{
	/**
	 * Returns the Image element for the shape and keeps its image name and bytes.
	 */
	String toXaml(IShape shape, XamlOptions options);

	/**
	 * PNG bytes of the image made by the last toXaml call.
	 */
	byte[] getImageData();

	/**
	 * File name of the image made by the last toXaml call, as the Source attribute names it.
	 */
	String getSource();
}
