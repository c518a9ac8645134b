package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssValueList2;
import com.aspose.css.DeclarationNode;
import com.aspose.css.Node2;
import com.aspose.css.selectors.Selector;
import com.aspose.slides.ms.convert.UnsupportedOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * An @page rule: page selectors (none means every page) and the declarations for those pages.
 */
public class PageRule extends AtRule implements DeclarationNode {
    private final List<Selector> selectors = new ArrayList<Selector>();
    private final ContextWrapper style;

    public PageRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, PAGE_RULE);
        style = new ContextWrapper(this);
    }

    public List<Selector> getSelectors() {
        return selectors;
    }

    /**
     * The page selector text, the selectors separated by ", ".
     */
    @Override
    public String getPropertyName() {
        StringBuilder sb = new StringBuilder();
        for (Selector selector : selectors) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(selector.toCssString());
        }
        return sb.toString();
    }

    /**
     * Setting the selector text is not supported; the selector list is edited instead.
     */
    @Override
    public void setPropertyName(String value) {
        throw new UnsupportedOperation();
    }

    @Override
    public CssValueList2 getPropertyValue() {
        return style;
    }

    /**
     * The rule text, for example @page :first { margin: 1in; }.
     */
    @Override
    public String getName() {
        String selectorText = getPropertyName();
        return (selectorText.length() == 0 ? "@page" : "@page " + selectorText) + " { " + style.getPrefix() + " }";
    }

    /**
     * Setting the rule text is not supported.
     */
    @Override
    public void setName(String value) {
        throw new UnsupportedOperation();
    }
}
