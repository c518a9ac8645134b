package com.aspose.slides.internal.scripting;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * A NativeObjectBinding under the member names its wrapper classes use: the target type is the
 * bound host type, invokeMethod handles every accessor and method, and the base type is the parent.
 */
public abstract class ScriptObjectWrapper extends NativeObjectBinding {

    public abstract RuntimeType getTargetType();

    protected abstract JsValue invokeMethod(String name, JsValue thisArg, JsValue[] args);

    /**
     * The host type whose binding supplies the inherited members, or null for none.
     */
    protected RuntimeType getBaseType() {
        return null;
    }

    @Override
    public final RuntimeType getJavaType() {
        return getTargetType();
    }

    @Override
    protected final RuntimeType getParentType() {
        return getBaseType();
    }

    @Override
    protected final JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
        return invokeMethod(name, thisObj, args);
    }

    /**
     * A null string gives the script null.
     */
    protected ScriptValue toJsValue(String value) {
        return wrapString(value);
    }

    /**
     * Wraps a host object with the prototype of its most derived bound class, or else of the type.
     */
    protected ScriptValue toJsObject(Object obj, RuntimeType type) {
        return wrap(obj, type);
    }
}
