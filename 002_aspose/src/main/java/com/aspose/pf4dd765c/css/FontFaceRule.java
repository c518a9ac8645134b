package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.Node2;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * An @font-face rule and its font descriptors.
 */
public class FontFaceRule extends AtRule {
    private final ContextWrapper descriptors;

    public FontFaceRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, FONT_FACE_RULE);
        descriptors = new ContextWrapper(this);
    }

    public ContextWrapper getDescriptors() {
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
