package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.Node2;

/// <summary>
/// Wraps a rule, starting from the body of its body node.
/// </summary>
public class ContextWrapper extends CssDeclarationBlock {
    private AtRule context;

    /**
     * The context must be non-null and have a body node, or construction fails with a
     * NullPointerException.
     */
    public ContextWrapper(AtRule context) {
        super(context.getBodyNode().getResources());
        this.context = context;
    }

    @Override
    public AtRule getOwnerRule() {
        return context;
    }

    @Override
    public Node2 getFirstTerm() {
        // Reports the owner rule itself as the first term.
        return getOwnerRule();
    }
}
