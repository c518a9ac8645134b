package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

/**
 * What the bitmap file header tells about the file being read: its size in bytes, from which the
 * info header reader works out how many bytes of palette and pixels follow.
 */
public class ImageData {
	/**
	 * The size of the whole bitmap file in bytes, as stored in the file header.
	 */
	public long fileSize;
}
