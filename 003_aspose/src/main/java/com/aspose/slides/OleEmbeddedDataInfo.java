package com.aspose.slides;

/**
 * The file embedded in an OLE object frame: its bytes and the extension of its file type
 * (for example "xlsx", or "bin" for raw OLE data).
 */
public class OleEmbeddedDataInfo
{
	private byte[] embeddedFileData;
	private String embeddedFileExtension;

	/**
	 * No data and no extension yet.
	 */
	public OleEmbeddedDataInfo()
	{
	}

	public OleEmbeddedDataInfo(byte[] data, String fileExtension)
	{
		embeddedFileData = data;
		embeddedFileExtension = fileExtension;
	}

	/**
	 * The bytes of the embedded file; null when none is set.
	 */
	public final byte[] getEmbeddedFileData()
	{
		return embeddedFileData;
	}

	final void setEmbeddedFileData(byte[] value)
	{
		embeddedFileData = value;
	}

	/**
	 * The extension of the embedded file's type, without the dot.
	 */
	public final String getEmbeddedFileExtension()
	{
		return embeddedFileExtension;
	}

	final void setEmbeddedFileExtension(String value)
	{
		embeddedFileExtension = value;
	}
}
