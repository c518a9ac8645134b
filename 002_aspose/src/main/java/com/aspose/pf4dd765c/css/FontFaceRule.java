package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssValueList2;
import com.aspose.css.Node2;
import com.aspose.css.RuleNode;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * An @font-face rule and its font descriptors.
 */
public class FontFaceRule extends AtRule implements RuleNode {
    private final ContextWrapper descriptors;

    public FontFaceRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, FONT_FACE_RULE);
        descriptors = new ContextWrapper(this);
    }

    /**
     * The font descriptors.
     */
    @Override
    public CssValueList2 getRule() {
        return descriptors;
    }

    /**
     * The rule text, for example @font-face { font-family: a; }.
     */
    @Override
    public String getName() {
        return "@font-face { " + descriptors.getPrefix() + " }";
    }

    /**
     * Setting the rule text is not supported; the descriptors are edited instead.
     */
    @Override
    public void setName(String value) {
        throw new UnsupportedOperation();
    }
}
