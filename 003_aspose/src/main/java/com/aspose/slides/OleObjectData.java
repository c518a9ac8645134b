package com.aspose.slides;

/**
 * The embedded data of an OLE object frame: the object's bytes, the object's name and, when the
 * object is kept as an embedded package part, the id of that part's content type.
 */
class OleObjectData
{
	private byte[] data;
	private String name = "";
	private String embeddedId;

	/**
	 * The bytes of the embedded object; null for a linked object.
	 */
	final byte[] getData()
	{
		return data;
	}

	final void setData(byte[] value)
	{
		data = value;
	}

	/**
	 * The name of the embedded object (the user type name of its storage).
	 */
	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value == null ? "" : value;
	}

	/**
	 * The id of the embedded part kind (EmbeddedPartInfo.getId) the data is written as; null
	 * when the data is written as an OLE storage.
	 */
	final String getEmbeddedId()
	{
		return embeddedId;
	}

	final void setEmbeddedId(String value)
	{
		embeddedId = value;
	}
}
