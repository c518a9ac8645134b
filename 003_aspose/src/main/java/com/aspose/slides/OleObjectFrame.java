package com.aspose.slides;

/**
 * An OLE object frame: a graphic frame that holds an object of another application, either
 * embedded (its data kept in the presentation) or linked to a file, shown by a substitute picture
 * or, when displayed as an icon, by the application's icon.
 */
public class OleObjectFrame extends GraphicalObject
{
	/**
	 * The path of the linked file; empty for an embedded object.
	 */
	String linkPath = "";
	/**
	 * The picture shown in place of the object.
	 */
	PictureFillFormat pictureFormat;
	/**
	 * Whether a linked object is updated when the presentation is opened.
	 */
	boolean updateAutomatic;
	private String objectProgId = "";
	private String objectName = "";
	private boolean objectLink;
	private boolean objectIcon;
	private byte[] embeddedData;
	private OleEmbeddedDataInfo fileSettings = new OleEmbeddedDataInfo();
	private final OleEmbeddingSettings embeddingSettings = new OleEmbeddingSettings();
	private String contentPath;
	private String linkDisplayName;
	/**
	 * The path of the icon picture shown for the object, when it is displayed as an icon.
	 */
	String iconPath = "";
	/**
	 * The index of the icon picture in the presentation's image collection.
	 */
	int iconIndex = -1;
	private final OleFrameSettings frameSettings = new OleFrameSettings();

	OleObjectFrame(ParentComponent parent)
	{
		super(parent);
		pictureFormat = new PictureFillFormat(this);
		setRenderer(new OleObjectFrameRenderer(this));
	}

	/**
	 * The programmatic id of the application the object belongs to.
	 */
	public String getObjectProgId()
	{
		return objectProgId;
	}

	public void setObjectProgId(String value)
	{
		objectProgId = value == null ? "" : value;
	}

	public String getObjectName()
	{
		return objectName;
	}

	public void setObjectName(String value)
	{
		objectName = value == null ? "" : value;
	}

	public String getLinkPathLong()
	{
		return linkPath;
	}

	public void setLinkPathLong(String value)
	{
		linkPath = value == null ? "" : value;
	}

	/**
	 * The display name of the link's moniker, as read from a binary presentation.
	 */
	void setLinkDisplayName(String value)
	{
		linkDisplayName = value;
	}

	/**
	 * Whether the object is linked to a file rather than embedded.
	 */
	public boolean isObjectLink()
	{
		return objectLink;
	}

	void setLinked(boolean value)
	{
		objectLink = value;
	}

	/**
	 * Whether the object is shown as the application's icon instead of its content.
	 */
	public boolean isObjectIcon()
	{
		return objectIcon;
	}

	void setObjectIconInternal(boolean value)
	{
		objectIcon = value;
	}

	public boolean getUpdateAutomatic()
	{
		return updateAutomatic;
	}

	public PictureFillFormat getSubstitutePictureFormat()
	{
		return pictureFormat;
	}

	private PictureFillFormat iconPictureFormat;

	/**
	 * The icon picture the object was last drawn with, when it is displayed as an icon.
	 */
	PictureFillFormat objectIconFormat;

	/**
	 * The picture of the icon the object is shown as: the image at iconIndex in the presentation's
	 * images; the substitute picture when no icon image was stored.
	 */
	PictureFillFormat getIconPictureFormat()
	{
		IPresentation presentation = getPresentation();
		if (iconIndex < 0 || presentation == null || iconIndex >= presentation.getImages().size())
			return pictureFormat;
		if (iconPictureFormat == null)
			iconPictureFormat = new PictureFillFormat(this);
		iconPictureFormat.getPicture().setImage(presentation.getImages().get_Item(iconIndex));
		return iconPictureFormat;
	}

	/**
	 * The OLE options of this frame kept for the binary format (draw aspect, title, class id,
	 * link paths and timestamps).
	 */
	OleFrameSettings getFrameSettings()
	{
		return frameSettings;
	}

	/**
	 * Embeds the object's data; the object is no longer a link.
	 */
	void setEmbeddedData(byte[] data)
	{
		embeddedData = data;
		objectLink = false;
	}

	/**
	 * The raw OLE data of an embedded object; null for a linked one.
	 */
	byte[] getOleData()
	{
		return embeddedData;
	}

	/**
	 * The file embedded in the object: its bytes and file extension.
	 */
	public OleEmbeddedDataInfo getFileSettings()
	{
		return fileSettings;
	}

	void setEmbeddedDataInfo(OleEmbeddedDataInfo value)
	{
		fileSettings = value;
	}

	/**
	 * Whether the embedded data read from the file was corrupted.
	 */
	OleEmbeddingSettings getEmbeddingSettings()
	{
		return embeddingSettings;
	}

	/**
	 * The package path of the part the embedded file is written to.
	 */
	void setContentPath(String value)
	{
		contentPath = value;
	}
}
