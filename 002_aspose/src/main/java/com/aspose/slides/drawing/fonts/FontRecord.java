/*
 * A mutable record that ties a font's family name and full name to the FontSource it came from;
 * the constructor leaves the source null and the replacement flag false.
 */
package com.aspose.slides.drawing.fonts;

/// <summary>
/// Font name to Font Source map record
/// </summary>
public class FontRecord
{
	private String familyName;

	public String getFamilyName()
	{
		return familyName;
	}

	public void setFamilyName(String value)
	{
		familyName = value;
	}

	private String fullName;

	public String getFullName()
	{
		return fullName;
	}

	public void setFullName(String value)
	{
		fullName = value;
	}

	private FontSource source;

	public FontSource getSource()
	{
		return source;
	}

	public void setSource(FontSource value)
	{
		source = value;
	}

	/**
	 * When true, FontIndex.buildFontMap lets this record overwrite an earlier one with the same
	 * full name.
	 */
	private boolean replacement;

	public boolean isReplacement()
	{
		return replacement;
	}

	public void setReplacement(boolean value)
	{
		replacement = value;
	}

	public FontRecord(String familyName, String fullName)
	{
		this.familyName = familyName;
		this.fullName = fullName;
	}
}
