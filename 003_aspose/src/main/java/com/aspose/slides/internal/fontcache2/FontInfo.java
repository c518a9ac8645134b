package com.aspose.slides.internal.fontcache2;

/**
 * The family of a face as the font set lists it: the family name and the family class the OS/2
 * table gives (high byte the class, low byte the subclass; null when the face has no OS/2 table).
 */
public class FontInfo
{
	public final String familyName;
	public final Short familyClass;

	public FontInfo(String familyName, Short familyClass)
	{
		this.familyName = familyName;
		this.familyClass = familyClass;
	}
}
