/*
 * Holds nine separately settable stylesheet parts on top of a serialization context: fonts, fills,
 * borders, cell style formats, cell styles, cell formats, table styles, a style element and an
 * extension list. Each part has a plain getter and setter with no validation, so any part may be
 * null until it is set. Nothing in this class links one part to another.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BorderListElement;
import com.aspose.slides.internal.odf.CellFormatCollection;
import com.aspose.slides.internal.odf.CellStyleXfs;
import com.aspose.slides.internal.odf.CellStyles;
import com.aspose.slides.internal.odf.ExtensionList2;
import com.aspose.slides.internal.odf.FillList;
import com.aspose.slides.internal.odf.FontList;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TableStyles;

class ComponentHolder extends SerializationContextBase
{
	/**
	 * Fields follow the same order as the ordinal accessors: First is fonts, Second is fills,
	 * Third is borders, and so on up to Ninth for the extension list.
	 */
	private FontList fonts;
	private FillList fills;
	private BorderListElement borders;
	private CellStyleXfs cellStyleXfs;
	private CellStyles cellStyles;
	private CellFormatCollection cellFormats;
	private TableStyles tableStyles;
	private StyleElement styleElement;
	private ExtensionList2 extensionList;

	/**
	 * Returns the stored reference itself, so a caller that changes the returned list changes the
	 * holder's own list.
	 */
	public com.aspose.slides.internal.odf.FontList getFirst()
	{
		return fonts;
	}

	public void setFirst(FontList value)
	{
		fonts = value;
	}

	public com.aspose.slides.internal.odf.FillList getSecond()
	{
		return fills;
	}

	public void setSecond(FillList value)
	{
		fills = value;
	}

	public com.aspose.slides.internal.odf.BorderListElement getThird()
	{
		return borders;
	}

	public void setThird(BorderListElement value)
	{
		borders = value;
	}

	public com.aspose.slides.internal.odf.CellStyleXfs getFourth()
	{
		return cellStyleXfs;
	}

	public void setFourth(CellStyleXfs value)
	{
		cellStyleXfs = value;
	}

	public com.aspose.slides.internal.odf.CellStyles getFifth()
	{
		return cellStyles;
	}

	public void setFifth(CellStyles value)
	{
		cellStyles = value;
	}

	public com.aspose.slides.internal.odf.CellFormatCollection getSixth()
	{
		return cellFormats;
	}

	public void setSixth(CellFormatCollection value)
	{
		cellFormats = value;
	}

	public com.aspose.slides.internal.odf.TableStyles getSeventh()
	{
		return tableStyles;
	}

	public void setSeventh(TableStyles value)
	{
		tableStyles = value;
	}

	public com.aspose.slides.internal.odf.StyleElement getEighth()
	{
		return styleElement;
	}

	public void setEighth(StyleElement value)
	{
		styleElement = value;
	}

	public com.aspose.slides.internal.odf.ExtensionList2 getNinth()
	{
		return extensionList;
	}

	public void setNinth(ExtensionList2 value)
	{
		extensionList = value;
	}
}
