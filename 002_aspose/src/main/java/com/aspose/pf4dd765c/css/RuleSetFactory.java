package com.aspose.pf4dd765c.css;

import com.aspose.css.CssValueList2;
import com.aspose.style.css.values.DeclarationList;

/**
 * Builds the computed style of an element: a rule collection over the element's cascaded
 * declaration list, read through the style context that produced the list.
 */
public class RuleSetFactory {

    /**
     * The context must be the document's StyleResolver, which owns the property table the list
     * is indexed by.
     */
    public CssValueList2 create(DeclarationList declarations, StyleContext context) {
        return new RuleCollection(declarations, (StyleResolver) context);
    }
}
