package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;

/**
 * The declarations of one rule (style, page or font-face); its owner rule is that rule.
 */
public class RuleDeclarationBlock extends CssDeclarationBlock {
    private final AtRule ownerRule;

    public RuleDeclarationBlock(StyleResolver propertyRegistry, AtRule ownerRule) {
        super(propertyRegistry);
        this.ownerRule = ownerRule;
    }

    @Override
    public AtRule getOwnerRule() {
        return ownerRule;
    }
}
