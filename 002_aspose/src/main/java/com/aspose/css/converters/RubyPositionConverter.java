/*
 * Maps the keywords exclude-ruby and include-ruby to RubyPositionValue constants and back. format
 * reads the numeric code, and tryParse looks the normalized token up in a static table and writes
 * the matching constant to result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.RubyPositionValue;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

class RubyPositionConverter extends AbstractHandler<RubyPositionValue> {
    /**
     * Index 0 is exclude-ruby and index 1 is include-ruby, the same order format uses for codes 0
     * and 1.
     */
    private static final StringSwitchMap keywords = new StringSwitchMap("exclude-ruby", "include-ruby");

    @Override
    public String format(RubyPositionValue value) {
        // Any code other than 0 or 1 throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "exclude-ruby";
            case 1:
                return "include-ruby";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String token, RubyPositionValue[] result) {
        // result needs at least one element. For example, "include-ruby" at index 1 sets
        // INCLUDE_RUBY.
        switch (keywords.indexOf(StringHelper.normalize(token))) {
            case 0:
                result[0] = RubyPositionValue.EXCLUDE_RUBY;
                return true;
            case 1:
                result[0] = RubyPositionValue.INCLUDE_RUBY;
                return true;
            // Unmatched tokens throw rather than returning false.
            default:
                throw new ArgumentException("token");
        }
    }
}
