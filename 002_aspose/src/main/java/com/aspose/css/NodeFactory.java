/*
 * Creates a new StyleSheet, sets its title to the given name and returns it as a CssEvaluator.
 */
package com.aspose.css;

import com.aspose.pf4dd765c.css.StyleSheet;

public class NodeFactory {
    public CssEvaluator createNode(String name, String source) {
        StyleSheet styleSheet = new StyleSheet();
        styleSheet.setTitle(name);
        return styleSheet;
    }
}
