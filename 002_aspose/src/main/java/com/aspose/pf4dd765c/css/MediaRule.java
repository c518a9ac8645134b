package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.Node2;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * An @media rule: a media query list and the rules that apply when it matches.
 */
public class MediaRule extends AtRule {
    private final NamedValueList mediaQueries = new NamedValueList();
    private final RuleList rules = new RuleList();

    public MediaRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, MEDIA_RULE);
    }

    public NamedValueList getMediaQueries() {
        return mediaQueries;
    }

    /**
     * The nested rules.
     */
    public RuleList getCounterList() {
        return rules;
    }

    /**
     * The rule text, for example @media print { p { color: red; } }.
     */
    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder("@media ");
        sb.append(mediaQueries.getCssText()).append(" {");
        for (Node2 rule : rules) {
            sb.append(' ').append(rule.getName());
        }
        return sb.append(" }").toString();
    }

    /**
     * Setting the rule text is not supported; the media list and nested rules are edited instead.
     */
    @Override
    public void setName(String value) {
        throw new UnsupportedOperation();
    }
}
