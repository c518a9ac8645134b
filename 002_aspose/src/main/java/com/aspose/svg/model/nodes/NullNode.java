/*
 * Visitor adapter whose result is always null; it inherits every visit method unchanged.
 */
package com.aspose.svg.model.nodes;

import com.aspose.p7cce53cf.html.StyleVisitorAdapter;

public class NullNode extends StyleVisitorAdapter {
    @Override
    public Object getResult()
    {
        return null;
    }
}
