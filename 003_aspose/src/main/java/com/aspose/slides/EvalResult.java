package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * One cell as the formula engine sees it: its place on a sheet (one-based row and column), its
 * current value and type, its formula text and the cells that depend on it.
 */
interface EvalResult
{
	FormulaSheet getWorksheet();

	int getRow();

	int getColumn();

	Object getValue();

	Boolean getBoolean();

	Double getDouble();

	String getString();

	byte getValueType();

	String getFormulaText(int index);

	String getReference(int style, boolean global);

	CellReference getCellReference();

	void inheritFromParent();

	void removeDependent(EvalResult r);

	IGenericEnumerable<EvalResult> getDependents();

	void setSharedParent(EvalResult parent);
}
