/*
 * Enumerates CssDeclarations, while its length is a long and indexed access and append work with
 * CssEvaluator values.
 */
package com.aspose.css;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface CssValueList extends IGenericEnumerable<CssDeclaration> {

	long	getLength();

	CssEvaluator item(int index);

	void	append(CssEvaluator value);


}
