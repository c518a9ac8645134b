package com.aspose.javascript;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A script object: named properties in the order they were added, a prototype whose properties
 * it inherits, and optionally the host (Java) object it stands for in scripts. Its primitive
 * value is that of the host object, or "[object Class]" when it wraps none.
 */
public class ScriptObject extends ThisValue {

    private final Map<String, PropertySlot> properties = new LinkedHashMap<String, PropertySlot>();

    private ScriptObject prototype;

    private final Object hostObject;

    /** An object with the given prototype (null for none) that wraps no host object. */
    public ScriptObject(ScriptObject prototype) {
        this(null, prototype);
    }

    /** An object standing for the given host object, with the given prototype (null for none). */
    public ScriptObject(Object hostObject, ScriptObject prototype) {
        this.hostObject = hostObject;
        this.prototype = prototype;
    }

    /** The prototype, or null. */
    public ScriptObject getPrototype() {
        return prototype;
    }

    public void setPrototype(ScriptObject value) {
        // A prototype chain must not loop back to this object.
        for (ScriptObject o = value; o != null; o = o.prototype) {
            if (o == this) {
                throw new ScriptException("cyclic prototype chain");
            }
        }
        prototype = value;
    }

    @Override
    public String getClassName() {
        return "Object";
    }

    @Override
    public Value get(String name) {
        PropertySlot slot = findSlot(name);
        return slot == null ? UndefinedValue.UNDEFINED : slot.getValue(this);
    }

    @Override
    public void put(String name, Value value) {
        PropertySlot own = properties.get(name);
        if (own != null) {
            own.setValue(this, value);
            return;
        }
        // An inherited accessor takes the write; an inherited read-only property refuses it.
        PropertySlot inherited = prototype == null ? null : prototype.findSlot(name);
        if (inherited instanceof NativeObject) {
            inherited.setValue(this, value);
            return;
        }
        if (inherited != null && inherited.isReadOnly()) {
            return;
        }
        properties.put(name, new PropertyAccessor(name, value, 0));
    }

    /**
     * Defines (or redefines) an own data property with the given attribute bits (see
     * {@link PropertySlot}); unlike {@link #put}, this also replaces a read-only property.
     */
    public void defineSlot(String name, Value value, int attributes) {
        properties.put(name, new PropertyAccessor(name, value, attributes));
    }

    /** Adds a property slot of this object, replacing an own property of the same name. */
    public void addProperty(PropertySlot slot) {
        properties.put(slot.getName(), slot);
    }

    /** Removes an own property of this object, whatever its attributes. */
    protected void deleteOwn(String name) {
        properties.remove(name);
    }

    /** The slot of the named property, looked up along the prototype chain, or null. */
    public PropertySlot findSlot(String name) {
        for (ScriptObject o = this; o != null; o = o.prototype) {
            PropertySlot slot = o.properties.get(name);
            if (slot != null) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean toBoolean() {
        return true;
    }

    @Override
    public double toNumber() {
        if (hostObject instanceof Number) {
            return ((Number) hostObject).doubleValue();
        }
        if (hostObject instanceof Boolean) {
            return ((Boolean) hostObject).booleanValue() ? 1 : 0;
        }
        return stringToNumber(toString());
    }

    @Override
    public String toString() {
        if (hostObject == null) {
            return "[object " + getClassName() + "]";
        }
        if (hostObject instanceof Double) {
            return numberToString(((Double) hostObject).doubleValue());
        }
        if (hostObject instanceof Boolean) {
            return ((Boolean) hostObject).booleanValue() ? "true" : "false";
        }
        return hostObject.toString();
    }

    @Override
    public Object unwrap() {
        return hostObject;
    }
}
