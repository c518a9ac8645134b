/*
 * Holds a single mutable CssEvaluator reference, which stays null until setValue is called.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.css.CssEvaluator;

class ObjectHolder {
    private CssEvaluator value = null;

    public CssEvaluator getValue() {
        return value;
    }

    public void setValue(CssEvaluator value) {
        this.value = value;
    }
}
