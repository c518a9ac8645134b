/*
 * Compares two strings with a diff that ignores whitespace but not case, and returns the diff's
 * change count.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.diff.DiffOptions;
import com.aspose.slides.internal.diff.DiffResult;
import com.aspose.slides.ms.System.StringExtensions;

public class StringCompareHelper {
    public static int compareStrings(String str1, String str2, String[] keystr) {
        DiffOptions param = new DiffOptions();
        param.setIgnoreWhitespace(true);
        param.setIgnoreCase(false);
        param.setOldText(str1);
        param.setNewText(str2);
        param.setBuildOldReport(true);
        param.setBuildNewReport(true);
        DiffResult obj = DiffResult.compute(param);
        // keystr acts as an out parameter holding the old report text followed directly by the new
        // report text.
        keystr[0] = obj.getOldReport().getText();
        keystr[0] = StringExtensions.concat(keystr[0], obj.getNewReport().getText());

        obj.dispose();
        return obj.getChangeCount();
    }
}
