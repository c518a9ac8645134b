package com.aspose.slides.drawing.fonts;

import com.aspose.slides.internal.fontcache2.ElementReader;
import com.aspose.slides.internal.fontcache2.FontDescriptor;
import com.aspose.slides.internal.fontcache2.FontFace;

/**
 * Reads TrueType and OpenType font data (a single font or a collection) from a font source: the
 * names of its faces for the font index, and a whole face.
 */
public class FontParser
{
	private final ElementReader reader = new ElementReader();

	/**
	 * Reads the family and full name of every face in the source; each record refers back to the
	 * source.
	 */
	public FontRecord[] readFontRecords(FontSource source)
	{
		FontDescriptor[] descriptors = reader.readDescriptors(source);
		FontRecord[] records = new FontRecord[descriptors.length];
		for (int i = 0; i < descriptors.length; i++)
		{
			records[i] = new FontRecord(descriptors[i].getFamilyName(), descriptors[i].getFullName());
			records[i].setSource(source);
		}
		return records;
	}

	/**
	 * Reads the face of the source whose full name is the given one; the first face when none is.
	 */
	public FontFace readFontFace(FontSource source, String fullName)
	{
		return reader.readFace(source, fullName);
	}

	/**
	 * Reads the face of the source named by the given name (its full name); the first face of the
	 * source when no face has that name.
	 */
	public FontFace parse(FontSource source, String name)
	{
		return readFontFace(source, name);
	}

	/**
	 * Reads the underline and strikeout metrics of a face again from the font data it was read
	 * from, and sets them on the face. A face not read from font data is left as it is.
	 */
	public void parse(FontFace face)
	{
		if (face.getInfo() == null)
		{
			return;
		}
		FontFace read = reader.readFace(face.getInfo(), face.getFullName());
		face.setUnderlineThickness(read.getUnderlineThickness());
		face.setUnderlineOffset(read.getUnderlineOffset());
		face.setStrikeThickness(read.getStrikeThickness());
		face.setStrikeOffset(read.getStrikeOffset());
	}
}
