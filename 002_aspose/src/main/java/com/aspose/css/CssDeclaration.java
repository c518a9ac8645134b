package com.aspose.css;

import com.aspose.internal.dom.nodes.DomNode;

/**
 * Declarations form a singly linked chain through getNext. Importance appears both as a boolean
 * and as a priority string.
 */
public interface CssDeclaration {
    String getValue();

    boolean isImportant();

    void setImportant(boolean important);

    DomNode getUnit();

    CssDeclaration getNext();

    String getName();

    String getPriority();

    CssValue getValueList();

}
