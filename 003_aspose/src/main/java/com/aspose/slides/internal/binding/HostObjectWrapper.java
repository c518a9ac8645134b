/*
 * Lets subclasses write a script binding in terms of ScriptValue. The final overrides hand
 * getJavaType, registerProperties and getParentType on to getWrappedType, registerMembers and
 * getSuperType. invoke checks the arguments before it calls invokeMember. The protected helpers
 * pass straight to defineProperty, defineMethod, wrap and wrapNumber.
 */
package com.aspose.slides.internal.binding;

import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * A NativeObjectBinding under the member names its wrapper classes use: the wrapped type,
 * registerMembers, invokeMember with script values and the super type.
 */
public abstract class HostObjectWrapper extends NativeObjectBinding {

    /**
     * This is reached from the NativeObjectBinding constructor before subclass fields are
     * assigned, so it must not depend on them.
     */
    public abstract RuntimeType getWrappedType();

    public abstract void registerMembers();

    protected abstract ScriptValue invokeMember(String name, ScriptValue thisObj, ScriptValue[] args);

    /**
     * The host type whose wrapper supplies the inherited members, or null for none.
     */
    protected RuntimeType getSuperType() {
        return null;
    }

    @Override
    public final RuntimeType getJavaType() {
        return getWrappedType();
    }

    @Override
    public final void registerProperties() {
        registerMembers();
    }

    @Override
    protected final RuntimeType getParentType() {
        return getSuperType();
    }

    @Override
    protected final JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
        // Any argument that is not a ScriptValue, null included, throws ScriptException before
        // invokeMember runs; thisObj is cast without a check.
        ScriptValue[] values = new ScriptValue[args.length];
        for (int i = 0; i < args.length; i++) {
            if (!(args[i] instanceof ScriptValue)) {
                throw new ScriptException("invalid argument");
            }
            values[i] = (ScriptValue) args[i];
        }
        return invokeMember(name, (ScriptValue) thisObj, values);
    }

    protected void registerProperty(String name, int flags) {
        defineProperty(name, flags);
    }

    protected void registerMethod(String name) {
        defineMethod(name);
    }

    protected ScriptValue wrapObject(Object obj, RuntimeType type) {
        return wrap(obj, type);
    }

    /**
     * The int is widened to a double number value.
     */
    protected ScriptValue wrapInteger(int value) {
        return wrapNumber(value);
    }
}
