package com.aspose.slides;

/**
 * Mutable holder for an image byte buffer plus the offset and length of the slice that holds the
 * image, with its name, title and path.
 */
class ImageData
{
	/// <summary>
	/// Gets or sets the data.
	/// </summary>
	private byte[] data;
	public final byte[] getData() {
		return data;
	}
	public final void setData(byte[] value) {
		data = value;
	}
	/// <summary>
	/// Gets or sets the start of the data in array.
	/// </summary>
	private int offset;
	public final int getOffset() {
		return offset;
	}
	public final void setOffset(int value) {
		offset = value;
	}
	/// <summary>
	/// Gets or sets the length of the data.
	/// </summary>
	private int length;
	public final int getLength() {
		return length;
	}
	public final void setLength(int value) {
		length = value;
	}
	/// <summary>
	/// Gets or sets the name of image.
	/// </summary>
	private String name;
	public final String getName() {
		return name;
	}
	public final void setName(String value) {
		name = value;
	}
	/// <summary>
	/// Gets or sets the title of image.
	/// </summary>
	private String title;
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String value) {
		title = value;
	}
	/// <summary>
	/// Gets or sets the path of image.
	/// </summary>
	private String path;
	public final String getPath() {
		return path;
	}
	public final void setPath(String value) {
		path = value;
	}
}
