/*
 * Holds a shape's settings and raw records for writing back: fill, line, text, picture and effect
 * settings, 3D and hyperlink settings, client-data records, program tags, OLE link details and a
 * click sound. Each setter stores the given reference or value as is, with no check and no copy.
 * Unset fields stay null or 0, and the six getters return exactly what was stored.
 */
package com.aspose.slides;

class ShapeStyleData extends ComponentBase
{
	/**
	 * getFillSettings returns the very object that was set, so changes made to it through either
	 * side are seen by the other.
	 */
	private com.aspose.slides.internal.encryption.FillSettings fillSettings;

	public final com.aspose.slides.internal.encryption.FillSettings getFillSettings()
	{
		return fillSettings;
	}

	public final void setFillSettings(com.aspose.slides.internal.encryption.FillSettings value)
	{
		fillSettings = value;
	}

	/**
	 * lineSettings has the same type as primaryOptions, ShapeTextProperties, but the two are
	 * separate fields and setting one does not fill the other.
	 */
	private com.aspose.slides.internal.encryption.ShapeTextProperties lineSettings;

	public final com.aspose.slides.internal.encryption.ShapeTextProperties getLineSettings()
	{
		return lineSettings;
	}

	public final void setLineSettings(com.aspose.slides.internal.encryption.ShapeTextProperties value)
	{
		lineSettings = value;
	}

	/**
	 * Kept apart from the shadow, glow and soft edge settings, which each have their own field
	 * below.
	 */
	private com.aspose.slides.internal.encryption.EffectSettings effectSettings;

	public final void setEffectSettings(com.aspose.slides.internal.encryption.EffectSettings value)
	{
		effectSettings = value;
	}

	/**
	 * textSettings shares the IndexTable type with tertiaryOptions; the two fields are
	 * independent.
	 */
	private com.aspose.slides.internal.encryption.IndexTable textSettings;

	public final com.aspose.slides.internal.encryption.IndexTable getTextSettings()
	{
		return textSettings;
	}

	public final void setTextSettings(com.aspose.slides.internal.encryption.IndexTable value)
	{
		textSettings = value;
	}

	/**
	 * Stays null until setPictureSettings is called.
	 */
	private com.aspose.slides.internal.encryption.ShapeImageData pictureSettings;

	public final com.aspose.slides.internal.encryption.ShapeImageData getPictureSettings()
	{
		return pictureSettings;
	}

	public final void setPictureSettings(com.aspose.slides.internal.encryption.ShapeImageData value)
	{
		pictureSettings = value;
	}

	private com.aspose.slides.internal.encryption.ShadowSettings shadowSettings;

	public final void setShadowSettings(com.aspose.slides.internal.encryption.ShadowSettings value)
	{
		shadowSettings = value;
	}

	private com.aspose.slides.internal.encryption.GlowSettings glowSettings;

	public final void setGlowSettings(com.aspose.slides.internal.encryption.GlowSettings value)
	{
		glowSettings = value;
	}

	private com.aspose.slides.internal.encryption.SoftEdgeSettings softEdgeSettings;

	public final void setSoftEdgeSettings(com.aspose.slides.internal.encryption.SoftEdgeSettings value)
	{
		softEdgeSettings = value;
	}

	/**
	 * Click and hover hyperlink settings are separate fields of different types, each with its own
	 * setter.
	 */
	private com.aspose.slides.internal.encryption.HyperlinkClickSettings hyperlinkClick;

	public final void setHyperlinkClick(com.aspose.slides.internal.encryption.HyperlinkClickSettings value)
	{
		hyperlinkClick = value;
	}

	private com.aspose.slides.internal.encryption.HyperlinkHoverSettings hyperlinkHover;

	public final void setHyperlinkHover(com.aspose.slides.internal.encryption.HyperlinkHoverSettings value)
	{
		hyperlinkHover = value;
	}

	/**
	 * Scene and shape 3D settings are held in two fields and set separately.
	 */
	private com.aspose.slides.internal.encryption.SceneSettings sceneSettings;

	public final void setSceneSettings(com.aspose.slides.internal.encryption.SceneSettings value)
	{
		sceneSettings = value;
	}

	private com.aspose.slides.internal.encryption.Sp3dSettings sp3dSettings;

	public final void setSp3dSettings(com.aspose.slides.internal.encryption.Sp3dSettings value)
	{
		sp3dSettings = value;
	}

	/**
	 * Despite the type name, this field holds a reference to the object given, not a bare number.
	 */
	private com.aspose.slides.internal.encryption.FloatValue visualSettings;

	public final void setVisualSettings(com.aspose.slides.internal.encryption.FloatValue value)
	{
		visualSettings = value;
	}

	/**
	 * A plain int with no range check; 0 until setShapeIndex is called.
	 */
	private int shapeIndex;

	public final void setShapeIndex(int value)
	{
		shapeIndex = value;
	}

	/**
	 * Held as a byte and 0 until set; the setter takes any byte value.
	 */
	private byte blackWhiteMode;

	public final void setBlackWhiteMode(byte value)
	{
		blackWhiteMode = value;
	}

	/**
	 * Holds whatever custom data settings object the caller passes, null included.
	 */
	private com.aspose.slides.internal.encryption.CustomDataSettings customData;

	public final void setCustomData(com.aspose.slides.internal.encryption.CustomDataSettings value)
	{
		customData = value;
	}

	private com.aspose.slides.internal.encryption.TextBodySettings textBody;

	public final void setTextBody(com.aspose.slides.internal.encryption.TextBodySettings value)
	{
		textBody = value;
	}

	private com.aspose.slides.internal.encryption.TextFormatSettings textFormat;

	public final void setTextFormat(com.aspose.slides.internal.encryption.TextFormatSettings value)
	{
		textFormat = value;
	}

	// The records of a binary shape container that this model does not take apart; the reader
	// keeps them here so that they can be written back.
	private com.aspose.slides.internal.encryption.ShapeTextProperties primaryOptions;

	public final com.aspose.slides.internal.encryption.ShapeTextProperties getPrimaryOptions()
	{
		return primaryOptions;
	}

	public final void setPrimaryOptions(com.aspose.slides.internal.encryption.ShapeTextProperties value)
	{
		primaryOptions = value;
	}

	/**
	 * secondaryOptions has its own record type, distinct from the ShapeTextProperties type of
	 * primaryOptions.
	 */
	private com.aspose.slides.internal.encryption.RecordType61729 secondaryOptions;

	public final void setSecondaryOptions(com.aspose.slides.internal.encryption.RecordType61729 value)
	{
		secondaryOptions = value;
	}

	/**
	 * Returned by getTertiaryOptions exactly as set, null until then.
	 */
	private com.aspose.slides.internal.encryption.IndexTable tertiaryOptions;

	public final com.aspose.slides.internal.encryption.IndexTable getTertiaryOptions()
	{
		return tertiaryOptions;
	}

	public final void setTertiaryOptions(com.aspose.slides.internal.encryption.IndexTable value)
	{
		tertiaryOptions = value;
	}

	private com.aspose.slides.internal.encryption.ChildAnchorRecord childAnchor;

	public final void setChildAnchor(com.aspose.slides.internal.encryption.ChildAnchorRecord value)
	{
		childAnchor = value;
	}

	private com.aspose.slides.internal.encryption.TextIndexRecord placeholderAtom;

	public final void setPlaceholderAtom(com.aspose.slides.internal.encryption.TextIndexRecord value)
	{
		placeholderAtom = value;
	}

	private com.aspose.slides.internal.encryption.ShadingMath recolorInfo;

	public final void setRecolorInfo(com.aspose.slides.internal.encryption.ShadingMath value)
	{
		recolorInfo = value;
	}

	private com.aspose.slides.internal.encryption.ShapeAnimationBase mouseOverInfo;

	public final void setMouseOverInfo(com.aspose.slides.internal.encryption.ShapeAnimationBase value)
	{
		mouseOverInfo = value;
	}

	private com.aspose.slides.internal.encryption.RecordList animationInfo;

	public final void setAnimationInfo(com.aspose.slides.internal.encryption.RecordList value)
	{
		animationInfo = value;
	}

	private com.aspose.slides.internal.encryption.CategoryWriter shapeFlags;

	public final void setShapeFlags(com.aspose.slides.internal.encryption.CategoryWriter value)
	{
		shapeFlags = value;
	}

	private com.aspose.slides.internal.encryption.RecordType3009 exObjRef;

	public final void setExObjRef(com.aspose.slides.internal.encryption.RecordType3009 value)
	{
		exObjRef = value;
	}

	private com.aspose.slides.internal.encryption.RecordType1056 placeholderData;

	public final void setPlaceholderData(com.aspose.slides.internal.encryption.RecordType1056 value)
	{
		placeholderData = value;
	}

	/**
	 * Null until setProgStringTagData is called.
	 */
	private com.aspose.slides.internal.encryption.ListItem progStringTagData;

	/**
	 * The value of the shape's first string program tag, kept for writing back.
	 */
	public final void setProgStringTagData(com.aspose.slides.internal.encryption.ListItem value)
	{
		progStringTagData = value;
	}

	/**
	 * Null until setProgBinaryTagData is called.
	 */
	private com.aspose.slides.internal.encryption.Record progBinaryTagData;

	/**
	 * The data of the shape's first binary program tag, kept for writing back.
	 */
	public final void setProgBinaryTagData(com.aspose.slides.internal.encryption.Record value)
	{
		progBinaryTagData = value;
	}

	// The link of a linked OLE object kept in the client data: the slide reference, the name and
	// the update mode, kept for writing back.
	private long linkTargetRef;

	public final void setLinkTargetRef(long value)
	{
		linkTargetRef = value;
	}

	/**
	 * Null until set; the setter accepts any string, empty or null included.
	 */
	private String linkTargetName;

	public final void setLinkTargetName(String value)
	{
		linkTargetName = value;
	}

	/**
	 * Held exactly as given, like linkTargetRef above; nothing here checks the value.
	 */
	private int linkUpdateOptions;

	public final void setLinkUpdateOptions(int value)
	{
		linkUpdateOptions = value;
	}

	private com.aspose.slides.internal.encryption.FormatOptionList mouseClickSound;

	/**
	 * The sound kept with the shape's click action, kept for writing back.
	 */
	public final void setMouseClickSound(com.aspose.slides.internal.encryption.FormatOptionList value)
	{
		mouseClickSound = value;
	}
}
