/*
 * Converts DisplayRole values between integer codes and the keywords "hide" and "show". format
 * chooses text from the code, and tryParse stores the constant for a normalized keyword in
 * result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.DisplayRole;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class VisibilityConverter extends AbstractHandler<DisplayRole>
{
    // Keyword indices: 0 = "hide", 1 = "show"
    private static final StringSwitchMap keywords =
            new StringSwitchMap("hide","show"
    );

    @Override
    public String format(DisplayRole value)
    {
        // Code 0 formats as "show" and code 1 as "hide". Any other code throws ArgumentException.
        switch (value.getValue())
        {
            case 0:
                return "show";
            case 1:
                return "hide";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, DisplayRole[] result) {

        // Input that matches neither keyword throws ArgumentException.
        switch (keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                result[0] = DisplayRole.HIDE;
                return true;
            case 1:
                result[0] = DisplayRole.SHOW;
                return true;
            default:
                throw new ArgumentException("value");
        }
    }
}
