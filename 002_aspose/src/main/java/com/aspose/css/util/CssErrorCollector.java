/*
 * Records every CSS parser problem reported through the three listener callbacks in one shared
 * list, with all severities kept together in arrival order. Each message is also written to the
 * console with a severity prefix.
 */
package com.aspose.css.util;

import com.aspose.css.mediaquery.CssErrorListener;
import com.aspose.css.mediaquery.CssException;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.StringHelper;

public class CssErrorCollector implements CssErrorListener {
    /**
     * getErrors returns this list object itself, so callers see later additions and can change its
     * contents.
     */
    private List<CssException> errors = new List<CssException>();

    public List<CssException> getErrors() {
        return errors;
    }

    @Override
    public void onError(CssException error) {
        errors.addItem(error);
        Console.writeLine(StringHelper.concat("[CSSParser][Warning]: ", error.getMessage()));
    }

    @Override
    public void onWarning(CssException error) {
        errors.addItem(error);
        Console.writeLine(StringHelper.concat("[CSSParser][Error]: ", error.getMessage()));
    }

    @Override
    public void onInfo(CssException error) {
        errors.addItem(error);
        Console.writeLine(StringHelper.concat("[CSSParser][FatalError]: ", error.getMessage()));
    }
}
