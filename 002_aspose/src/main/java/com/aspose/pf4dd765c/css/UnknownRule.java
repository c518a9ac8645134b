package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssStyle;
import com.aspose.css.Node2;

/**
 * A rule the parser does not know, kept as its source text.
 */
public class UnknownRule extends AtRule implements CssStyle {
    private String text;

    public UnknownRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, TEXT_RULE);
    }

    @Override
    public void setText(String value) {
        text = value;
    }

    /**
     * The source text of the rule.
     */
    @Override
    public String getName() {
        return text;
    }

    @Override
    public void setName(String value) {
        text = value;
    }
}
