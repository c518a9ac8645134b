package com.aspose.slides.internal.jsfunction;

import com.aspose.javascript.Value;

/**
 * The name this part's DOM bindings give to a script value; it is {@link Value} (through
 * {@link JsValue}), and every concrete value derives from it.
 */
public abstract class ScriptValue extends JsValue {

    /** ToNumber of the value, as {@link Value#toNumber()}. */
    public double evaluate() {
        return toNumber();
    }
}
