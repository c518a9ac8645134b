/*
 * Describes one named declaration with its value, priority, importance flag and unit node, plus a
 * next link so declarations can be chained.
 */
package com.aspose.css;

import com.aspose.p7cce53cf.dom2.Node2;

public interface CssDeclaration {
    String getValue();

    boolean isImportant();

    void setImportant(boolean important);

    Node2 getUnit();

    CssDeclaration getNext();

    String getName();

    String getPriority();

    CssValue getValueList();

}
