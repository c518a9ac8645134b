package com.aspose.slides.internal.jsfunction;

import com.aspose.javascript.Value;

/**
 * The name this part's script functions and bindings give to a script value; it is
 * {@link Value}, whose conversions and host-object access it inherits. Every concrete value
 * derives from it through {@link ScriptValue}.
 */
public abstract class JsValue extends Value {
}
