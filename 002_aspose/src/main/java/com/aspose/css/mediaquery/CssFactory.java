/*
 * A package-private source of stylesheets, values and rule-creation options; CssTreeBuilder
 * reaches createRule through getOptions.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.CssEvaluator;
import com.aspose.css.CssValueList2;
import com.aspose.pf4dd765c.css.RuleFactory;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

interface CssFactory {
    void setHandler(CssParseHandler handler);

    CssEvaluator createStylesheet(String url);

    CssEvaluator createStylesheetFromStream(FontSource stream);

    CssValueList2 createValue(String value);

    RuleFactory getOptions();
}
