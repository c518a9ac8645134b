/*
 * Adapts a CssScope to CssStyleLookup: each lookupStyle call is passed, with its element and
 * variable unchanged, to the scope given at construction.
 */
package com.aspose.css;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public class ForwardingResolver implements CssStyleLookup {
    private CssScope delegate;

    public ForwardingResolver(CssScope delegate) {
        this.delegate = delegate;
    }

    @Override
    public CssValueList2 lookupStyle(NodeEditor element, String variable) {
        return delegate.lookupStyle(element, variable);
    }
}
