package com.aspose.slides;

import com.aspose.slides.odf.CellFormatElement;

/**
 * Copies one cell format record between its holder and an xf element of the workbook styles.
 * Each field pairs with the same element accessor as in CellFormatState.loadFrom and saveTo, so a
 * read followed by a write gives back what was read; the alignment, protection and extension list
 * children are carried over by reference.
 */
class CellFormatStateConverter
{
	static void read(CellFormatState state, CellFormatElement element)
	{
		state.setAlignmentHorizontal(element.getApplyAlignment());
		state.setAlignmentVertical(element.getApplyBorder());
		state.setIndent(element.getApplyFill());
		state.setTextRotation(element.getApplyFont());
		state.setShrinkToFit(element.getApplyNumberFormat());
		state.setLocked(element.getApplyProtection());
		state.setFontId(element.getBorderId());
		state.setFillId(element.getFillId());
		state.setBorderId(element.getFontId());
		state.setNumFormatId(element.getNumFmtId());
		state.setHidden(element.getPivotButton());
		state.setQuotePrefix(element.getQuotePrefix());
		state.setXfId(element.getXfId());
		state.setCellFormat(element.getAlignment());
		state.setFontRecord(element.getProtection());
		state.setBorderRecord(element.getExtLst());
	}

	/**
	 * Every field is written, including the -1 defaults; children the state does not hold are
	 * cleared.
	 */
	static void write(CellFormatState state, CellFormatElement element)
	{
		element.setApplyAlignment(state.getAlignmentHorizontal());
		element.setApplyBorder(state.getAlignmentVertical());
		element.setApplyFill(state.getIndent());
		element.setApplyFont(state.getTextRotation());
		element.setApplyNumberFormat(state.getShrinkToFit());
		element.setApplyProtection(state.getLocked());
		element.setBorderId(state.getFontId());
		element.setFillId(state.getFillId());
		element.setFontId(state.getBorderId());
		element.setNumFmtId(state.getNumFormatId());
		element.setPivotButton(state.isHidden());
		element.setQuotePrefix(state.isQuotePrefix());
		element.setXfId(state.getXfId());
		element.getAlignmentSetter().apply(state.getCellFormat());
		element.getProtectionSetter().apply(state.getFontRecord());
		element.getExtLstSetter().process(state.getBorderRecord());
	}
}
