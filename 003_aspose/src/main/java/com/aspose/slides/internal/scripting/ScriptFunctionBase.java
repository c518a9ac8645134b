package com.aspose.slides.internal.scripting;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * A NativeObjectBinding under the member names its function classes use: the return type is the
 * bound host type, registerFunctions fills the prototype and the object type is the parent.
 */
public abstract class ScriptFunctionBase extends NativeObjectBinding {

    public abstract RuntimeType getReturnType();

    public abstract void registerFunctions();

    /**
     * The host type whose binding supplies the inherited members, or null for none.
     */
    protected RuntimeType getObjectType() {
        return null;
    }

    @Override
    public final RuntimeType getJavaType() {
        return getReturnType();
    }

    @Override
    public final void registerProperties() {
        registerFunctions();
    }

    @Override
    protected final RuntimeType getParentType() {
        return getObjectType();
    }

    protected void registerProperty(String name, int flags) {
        defineProperty(name, flags);
    }

    protected void registerFunction(String name) {
        defineMethod(name);
    }

    protected ScriptValue undefinedValue() {
        return getUndefined();
    }

    protected ScriptValue wrapObject(Object obj, RuntimeType type) {
        return wrap(obj, type);
    }

    protected ScriptValue wrapInt(int value) {
        return wrapNumber(value);
    }
}
