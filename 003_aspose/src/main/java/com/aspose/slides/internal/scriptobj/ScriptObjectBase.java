package com.aspose.slides.internal.scriptobj;

import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * A NativeObjectBinding under the member names its script object classes use. A subclass names
 * its host type as the wrapped type, the host type or the CLR type, fills the prototype in either
 * registerMembers or initializeMembers, handles calls in invoke, invokeMember or callMethod (with
 * script values), and names the parent either as the parent type or as the base type.
 */
public abstract class ScriptObjectBase extends NativeObjectBinding {

    /**
     * The host type; by default the one getHostType gives.
     */
    public RuntimeType getWrappedType() {
        return getHostType();
    }

    /**
     * The host type, for subclasses that do not override getWrappedType; by default the one
     * getClrType gives.
     */
    public RuntimeType getHostType() {
        return getClrType();
    }

    /**
     * The host type, for subclasses that override neither getWrappedType nor getHostType; null
     * when none of them is given.
     */
    public RuntimeType getClrType() {
        return null;
    }

    /**
     * Fills the prototype; by default through initializeMembers.
     */
    public void registerMembers() {
        initializeMembers();
    }

    /**
     * Fills the prototype, for subclasses that do not override registerMembers; by default it
     * defines nothing.
     */
    public void initializeMembers() {
    }

    /**
     * The parent type, for subclasses that do not override getParentType; null for none.
     */
    protected RuntimeType getBaseType() {
        return null;
    }

    /**
     * Handles a call, for subclasses that do not override invoke; by default through callMethod.
     */
    protected ScriptValue invokeMember(String name, ScriptValue thisObj, ScriptValue[] args) {
        return callMethod(name, thisObj, args);
    }

    /**
     * Handles a call, for subclasses that override neither invoke nor invokeMember; no name is
     * known here.
     */
    protected ScriptValue callMethod(String name, ScriptValue thisObj, ScriptValue[] args) {
        throw new ScriptException("unknown function");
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
    protected RuntimeType getParentType() {
        return getBaseType();
    }

    @Override
    protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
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

    protected ScriptValue undefinedValue() {
        return getUndefined();
    }

    protected ScriptValue undefinedResult() {
        return getUndefined();
    }

    protected ScriptValue wrapObject(Object obj, RuntimeType type) {
        return wrap(obj, type);
    }

    /**
     * Wraps a host object with the prototype of its own type.
     */
    protected ScriptValue wrapObject(Object obj) {
        return wrap(obj, obj == null ? null : TypeUtil.getType(obj));
    }

    protected ScriptValue wrapInt(int value) {
        return wrapNumber(value);
    }
}
