/*
 * Holds one cell's format record as plain fields: numeric ids for the xf, number format, border,
 * fill and font, two flags, and six byte fields that start at -1. loadFrom and saveTo move these
 * fields from and to a markup CellFormat. saveTo writes each field back to the same CellFormat
 * property that loadFrom read it from, so a load followed by a save keeps every value, even where
 * a field's name differs from that property's name. Three more holders keep odf objects that
 * neither method touches.
 */
package com.aspose.slides;

import com.aspose.slides.markup.CellFormat;

class CellFormatState
{
	public long getXfId()
	{
		return xfId;
	}
	public void setXfId(long value)
	{
		xfId = value;
	}
	private long xfId;
	
	public boolean isQuotePrefix()
	{
		return quotePrefix;
	}
	public void setQuotePrefix(boolean value)
	{
		quotePrefix = value;
	}
	private boolean quotePrefix;
	
	public boolean isHidden()
	{
		return hidden;
	}
	public void setHidden(boolean value)
	{
		hidden = value;
	}
	private boolean hidden;
	
	public long getNumFormatId()
	{
		return numFormatId;
	}
	public void setNumFormatId(long value)
	{
		numFormatId = value;
	}
	private long numFormatId;
	
	public long getBorderId()
	{
		return borderId;
	}
	public void setBorderId(long value)
	{
		borderId = value;
	}
	private long borderId;
	
	public long getFillId()
	{
		return fillId;
	}
	public void setFillId(long value)
	{
		fillId = value;
	}
	private long fillId;
	
	public long getFontId()
	{
		return fontId;
	}
	public void setFontId(long value)
	{
		fontId = value;
	}
	private long fontId;
	
	public byte getLocked()
	{
		return locked;
	}
	public void setLocked(byte value)
	{
		locked = value;
	}
	private byte locked = -1;
	
	public byte getShrinkToFit()
	{
		return shrinkToFit;
	}
	public void setShrinkToFit(byte value)
	{
		shrinkToFit = value;
	}
	private byte shrinkToFit = -1;
	
	public byte getIndent()
	{
		return indent;
	}
	public void setIndent(byte value)
	{
		indent = value;
	}
	private byte indent = -1;
	
	public byte getTextRotation()
	{
		return textRotation;
	}
	public void setTextRotation(byte value)
	{
		textRotation = value;
	}
	private byte textRotation = -1;
	
	public byte getAlignmentVertical()
	{
		return alignmentVertical;
	}
	public void setAlignmentVertical(byte value)
	{
		alignmentVertical = value;
	}
	private byte alignmentVertical = -1;
	
	public byte getAlignmentHorizontal()
	{
		return alignmentHorizontal;
	}
	public void setAlignmentHorizontal(byte value)
	{
		alignmentHorizontal = value;
	}
	private byte alignmentHorizontal = -1;
	
	void loadFrom(CellFormat format)
	{
		// A null format leaves every field as it was, including the -1 defaults of the byte
		// fields.
		if (format == null)
		{
			return;
		}
		// The six byte fields take the format's six apply flags in turn; for example
		// alignmentVertical holds the apply-border flag, and shrinkToFit holds the
		// apply-number-format flag that ChartDataCellCodec tests.
		alignmentHorizontal = format.getApplyAlignment();
		alignmentVertical = format.getApplyBorder();
		indent = format.getApplyFill();
		textRotation = format.getApplyFont();
		shrinkToFit = format.getApplyNumberFormat();
		locked = format.getApplyProtection();
		// fontId and borderId take the border and font ids crosswise, and hidden holds the
		// pivot-button flag.
		fontId = format.getBorderId();
		fillId = format.getFillId();
		borderId = format.getFontId();
		numFormatId = format.getNumFmtId();
		hidden = format.isPivotButton();
		quotePrefix = format.isQuotePrefix();
		xfId = format.getXfId();
	}
	/**
	 * format must not be null; unlike loadFrom there is no check, so the first setter call would
	 * throw a NullPointerException.
	 */
	void saveTo(CellFormat format)
	{
		format.setApplyAlignment(alignmentHorizontal);
		format.setApplyBorder(alignmentVertical);
		format.setApplyFill(indent);
		format.setApplyFont(textRotation);
		format.setApplyNumberFormat(shrinkToFit);
		format.setApplyProtection(locked);
		format.setBorderId(fontId);
		format.setFillId(fillId);
		format.setFontId(borderId);
		format.setNumFmtId(numFormatId);
		format.setPivotButton(hidden);
		format.setQuotePrefix(quotePrefix);
		format.setXfId(xfId);
	}
	
	/**
	 * The three odf holders below are read and set only through their accessors; loadFrom and
	 * saveTo leave them alone.
	 */
	com.aspose.slides.odf.CellAlignment getCellFormat()
	{
		return cellFormat;
	}
	void setCellFormat(com.aspose.slides.odf.CellAlignment value)
	{
		cellFormat = value;
	}
	private com.aspose.slides.odf.CellAlignment cellFormat;
	
	com.aspose.slides.odf.CellProtection getFontRecord()
	{
		return fontRecord;
	}
	void setFontRecord(com.aspose.slides.odf.CellProtection value)
	{
		fontRecord = value;
	}
	private com.aspose.slides.odf.CellProtection fontRecord;
	
	com.aspose.slides.odf.ExtensionList5 getBorderRecord()
	{
		return borderRecord;
	}
	void setBorderRecord(com.aspose.slides.odf.ExtensionList5 value)
	{
		borderRecord = value;
	}
	private com.aspose.slides.odf.ExtensionList5 borderRecord;
}
