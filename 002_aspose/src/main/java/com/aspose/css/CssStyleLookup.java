/*
 * Finds a CssValueList2 style for the given text under a parent NodeEditor.
 */
package com.aspose.css;

import com.aspose.p7cce53cf.dom2.NodeEditor;

public interface CssStyleLookup {
    CssValueList2 lookupStyle(NodeEditor parent, String text);
}
