package com.aspose.slides.internal.binding;

import com.aspose.javascript.BooleanValue;
import com.aspose.javascript.CallContext;
import com.aspose.javascript.NullValue;
import com.aspose.javascript.NumberValue;
import com.aspose.javascript.PropertySlot;
import com.aspose.javascript.ScriptFunction;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.StringValue;
import com.aspose.javascript.ThisValue;
import com.aspose.javascript.UndefinedValue;
import com.aspose.javascript.Value;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Script binding of one host (Java) type. A binding registers itself for its host type when it is
 * created; its prototype object is built on first use from the prototype of the parent type's
 * binding and the properties and methods that registerProperties defines. Every accessor and
 * method calls back into invoke with the name "get_x", "set_x" or the method name.
 */
public abstract class NativeObjectBinding {
    private static final ConcurrentHashMap<Class<?>, NativeObjectBinding> bindings = new ConcurrentHashMap<Class<?>, NativeObjectBinding>();

    private ScriptObject prototype;

    protected NativeObjectBinding() {
        RuntimeType type = getJavaType();
        if (type != null) {
            bindings.put(type.getJavaClass(), this);
        }
    }

    /**
     * The host type whose objects this binding exposes.
     */
    public abstract RuntimeType getJavaType();

    /**
     * Called for every accessor and method the binding defined.
     */
    protected abstract JsValue invoke(String name, JsValue thisObj, JsValue[] args);

    /**
     * Defines the properties and methods of the prototype, through defineProperty and
     * defineMethod.
     */
    public abstract void registerProperties();

    /**
     * The host type whose binding supplies the inherited members, or null for none.
     */
    protected RuntimeType getParentType() {
        return null;
    }

    /**
     * The prototype object of this binding, built and filled on first use.
     */
    public final synchronized ScriptObject getPrototypeObject() {
        if (prototype == null) {
            prototype = new ScriptObject(getPrototype(getParentType()));
            registerProperties();
        }
        return prototype;
    }

    /**
     * Defines an accessor property; bit 0 of flags adds the getter (get_name), bit 1 the setter
     * (set_name). Without a setter the property is read-only.
     */
    protected void defineProperty(String name, int flags) {
        getPrototypeObject().addProperty(new Accessor(this, name, flags));
    }

    /**
     * Defines a method that calls invoke with its own name.
     */
    protected void defineMethod(String name) {
        getPrototypeObject().defineSlot(name, new Method(this, name), PropertySlot.DONT_ENUM);
    }

    /**
     * The prototype of the binding registered for the type, or null when the type is null or has
     * no binding.
     */
    protected ScriptObject getPrototype(RuntimeType type) {
        if (type == null) {
            return null;
        }
        NativeObjectBinding binding = bindings.get(type.getJavaClass());
        return binding == null ? null : binding.getPrototypeObject();
    }

    /**
     * Wraps a host object; the prototype is that of the most derived bound class of the object,
     * or else that of the given type. A null object gives the script null.
     */
    protected ScriptValue wrap(Object obj, RuntimeType type) {
        if (obj == null) {
            return NullValue.INSTANCE;
        }
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            NativeObjectBinding binding = bindings.get(c);
            if (binding != null) {
                return new ScriptObject(obj, binding.getPrototypeObject());
            }
        }
        return new ScriptObject(obj, getPrototype(type));
    }

    /**
     * A null string gives the script null.
     */
    protected ScriptValue wrapString(String value) {
        return value == null ? (ScriptValue) NullValue.INSTANCE : new StringValue(value);
    }

    protected ScriptValue wrapBoolean(boolean value) {
        return BooleanValue.valueOf(value);
    }

    protected ScriptValue wrapNumber(double value) {
        return new NumberValue(value);
    }

    protected ScriptValue getUndefined() {
        return UndefinedValue.UNDEFINED;
    }

    private static JsValue[] toJsValues(Value[] values) {
        JsValue[] result = new JsValue[values == null ? 0 : values.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (JsValue) values[i];
        }
        return result;
    }

    /**
     * An accessor property whose getter and setter go to the binding's invoke.
     */
    private static final class Accessor extends PropertySlot {
        private final NativeObjectBinding binding;
        private final int flags;

        Accessor(NativeObjectBinding binding, String name, int flags) {
            super(name, ((flags & 2) == 0 ? PropertySlot.READ_ONLY : 0) | PropertySlot.DONT_ENUM);
            this.binding = binding;
            this.flags = flags;
        }

        @Override
        public Value getValue(ThisValue thisValue) {
            if ((flags & 1) == 0) {
                return UndefinedValue.UNDEFINED;
            }
            return binding.invoke("get_" + getName(), thisValue, new JsValue[0]);
        }

        @Override
        public void setValue(ThisValue thisValue, Value value) {
            if ((flags & 2) != 0) {
                binding.invoke("set_" + getName(), thisValue, new JsValue[] { (JsValue) value });
            }
        }
    }

    /**
     * A method object that goes to the binding's invoke with its name.
     */
    private static final class Method extends ScriptFunction {
        private final NativeObjectBinding binding;

        Method(NativeObjectBinding binding, String name) {
            super(null);
            this.binding = binding;
            setName(name);
        }

        @Override
        public Value call(CallContext callContext, ThisValue thisValue, Value[] arguments) {
            JsValue result = binding.invoke(getName(), thisValue, toJsValues(arguments));
            if (callContext != null) {
                callContext.setResult(result);
            }
            return result;
        }
    }
}
