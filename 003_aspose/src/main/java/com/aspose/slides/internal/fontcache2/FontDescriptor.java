package com.aspose.slides.internal.fontcache2;

/**
 * The names of one face of a font as its name table gives them: the family name and the full
 * name of the face.
 */
public class FontDescriptor
{
	private final String familyName;
	private final String fullName;

	public FontDescriptor(String familyName, String fullName)
	{
		this.familyName = familyName;
		this.fullName = fullName;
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
