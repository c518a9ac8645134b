package com.aspose.slides.internal.fontcache2;

/**
 * The names of one face of a font as its name table gives them: the family name and the full
 * name of the face; once indexed, also where the face was read from. Descriptors sort by family
 * name and then by full name.
 */
public class FontDescriptor implements com.aspose.slides.internal.model.SortedEntry
{
	private final String familyName;
	private final String fullName;
	private final DocumentPasswordInfo source;
	private final boolean inCollection;
	private final FontInfo faceInfo;

	public FontDescriptor(String familyName, String fullName)
	{
		this(familyName, fullName, null, false, null);
	}

	/**
	 * @param source Where the face was read from.
	 * @param inCollection Whether the face is one of several in its font data (a collection).
	 * @param faceInfo The family name and class of the face.
	 */
	public FontDescriptor(String familyName, String fullName, DocumentPasswordInfo source, boolean inCollection,
	                      FontInfo faceInfo)
	{
		this.familyName = familyName;
		this.fullName = fullName;
		this.source = source;
		this.inCollection = inCollection;
		this.faceInfo = faceInfo;
	}

	/**
	 * The font data the face was read from (a font file or data in memory); null until indexed.
	 */
	public final DocumentPasswordInfo getFilePath()
	{
		return source;
	}

	/**
	 * Whether the face is one of several in its font data, so that the same data is read again
	 * for each of its faces.
	 */
	public final boolean isValid()
	{
		return inCollection;
	}

	/**
	 * The family name and family class of the face; null until indexed.
	 */
	public final FontInfo getFaceInfo()
	{
		return faceInfo;
	}

	public final String getName()
	{
		return familyName;
	}

	public final String getSortKey()
	{
		return fullName;
	}

	/**
	 * A face of a collection gives way to an equal face found later in a font of its own.
	 */
	public final boolean isActive()
	{
		return inCollection;
	}

	/**
	 * The family name, for example "Arial".
	 */
	public final String getFamilyName()
	{
		return familyName;
	}

	/**
	 * The full name of the face, for example "Arial Bold Italic".
	 */
	public final String getFullName()
	{
		return fullName;
	}
}
