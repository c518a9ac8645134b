package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssRule;
import com.aspose.css.Node2;

/**
 * Creates the rule objects of a style sheet by rule kind.
 */
public class RuleFactory {

    public static RuleFactory create() {
        return new RuleFactory();
    }

    /**
     * Creates an empty rule of the kind (an AtRule kind constant) in the sheet, nested in parent
     * (null at top level).
     */
    public CssRule createRule(short kind, StyleSheet sheet, CssRule parent) {
        Node2 parentRule = (Node2) parent;
        switch (kind) {
            case AtRule.STYLE_RULE:
                return new StyleRule(sheet, parentRule);
            case AtRule.CHARSET_RULE:
                return new CharsetRule(sheet, parentRule);
            case AtRule.IMPORT_RULE:
                return new ImportRule(sheet, parentRule);
            case AtRule.MEDIA_RULE:
                return new MediaRule(sheet, parentRule);
            case AtRule.FONT_FACE_RULE:
                return new FontFaceRule(sheet, parentRule);
            case AtRule.PAGE_RULE:
                return new PageRule(sheet, parentRule);
            case AtRule.COUNTER_STYLE_RULE:
                return new CounterStyleRule(sheet, parentRule);
            case AtRule.TEXT_RULE:
                return new UnknownRule(sheet, parentRule);
            default:
                throw new IllegalArgumentException("Unknown rule kind " + kind + ".");
        }
    }
}
