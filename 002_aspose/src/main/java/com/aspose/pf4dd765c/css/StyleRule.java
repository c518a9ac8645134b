package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssFunctionValue;
import com.aspose.css.CssValueList2;
import com.aspose.css.Node2;
import com.aspose.css.selectors.Selector;
import com.aspose.slides.ms.convert.UnsupportedOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * A style rule: a selector list and the declarations that apply to the elements it matches.
 */
public class StyleRule extends AtRule implements CssFunctionValue {
    private final List<Selector> selectors = new ArrayList<Selector>();
    private final ContextWrapper style;

    public StyleRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, STYLE_RULE);
        style = new ContextWrapper(this);
    }

    public List<Selector> getSelectors() {
        return selectors;
    }

    /**
     * The selector text, the selectors separated by ", ".
     */
    @Override
    public String getStringValue() {
        StringBuilder sb = new StringBuilder();
        for (Selector selector : selectors) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(selector.toCssString());
        }
        return sb.toString();
    }

    @Override
    public CssValueList2 getValueList() {
        return style;
    }

    /**
     * The rule text, for example p { color: red; }.
     */
    @Override
    public String getName() {
        return getStringValue() + " { " + style.getPrefix() + " }";
    }

    /**
     * Setting the rule text is not supported; the selectors and declarations are edited instead.
     */
    @Override
    public void setName(String value) {
        throw new UnsupportedOperation();
    }
}
