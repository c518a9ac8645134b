package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Writes the code-behind file of each exported slide page of a XAML project and the switch cases
 * that let the main page move between those pages.
 */
interface XamlProjectBuilder
{
	/**
	 * Returns the code files keyed by output path; the page names, in slide order, are put in the
	 * first slot of pageNames.
	 */
	Dictionary<String, byte[]> build(IPresentation presentation, XamlOptions options, List<String>[] pageNames, InterruptionToken token);

	/**
	 * The switch cases of the main page code, one per page name, numbered from 0 in list order.
	 */
	String buildCases(List<String> pageNames);
}
