package com.aspose.javascript;

/**
 * An accessor property of a script object: reading it calls its getter function, writing it
 * calls its setter; without a getter it reads as undefined and without a setter writes are
 * ignored. Both functions receive the object the property is read or written through.
 */
public class NativeObject extends PropertySlot {

    private final Realm realm;

    private ScriptFunction getter;

    private ScriptFunction setter;

    /**
     * An accessor property named name.
     *
     * @param realm The realm the accessor functions run in.
     * @param owner The object, or the script type, the property is defined on.
     * @param name  The property name.
     */
    public NativeObject(Realm realm, Object owner, String name) {
        super(name, PropertySlot.DONT_ENUM);
        this.realm = realm;
    }

    public void setGetter(ScriptFunction value) {
        getter = value;
    }

    public void setSetter(ScriptFunction value) {
        setter = value;
    }

    /**
     * Adds an accessor function: one whose name starts with "set_" becomes the setter, any other
     * the getter.
     */
    public void addFunction(ScriptFunction function) {
        String name = function.getName();
        if (name != null && name.startsWith("set_")) {
            setter = function;
        } else {
            getter = function;
        }
    }

    @Override
    public Value getValue(ThisValue thisValue) {
        if (getter == null) {
            return UndefinedValue.UNDEFINED;
        }
        return realm.getInterpreter().call(getter, thisValue, new Value[0]);
    }

    @Override
    public void setValue(ThisValue thisValue, Value value) {
        if (setter != null) {
            realm.getInterpreter().call(setter, thisValue, new Value[] { value });
        }
    }

    @Override
    public boolean isReadOnly() {
        return setter == null;
    }
}
