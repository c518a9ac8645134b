package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * Keeps, per sheet, the references each formula cell reads, and marks dependent cells when a cell
 * changes or loses its formula.
 */
interface FunctionResolver
{
	void addReferences(String sheet, CellReference reference, IGenericList<IReference> targets);

	void notifyFormulaRemoved(String sheet, CellReference reference);

	void updateReferences(String sheet, CellReference reference);

	void notifyChanged(String sheet, CellReference reference);

	void removeKey(String sheet);
}
