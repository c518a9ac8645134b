/*
 * Builds a CssValueList2 style from a NodeEditor and text, and also exposes a value list as a
 * CssStyleOwner.
 */
package com.aspose.css;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public interface CssStyleFactory extends CssStyleOwner {
    CssValueList2 createStyle(NodeEditor ed, String text);
}
