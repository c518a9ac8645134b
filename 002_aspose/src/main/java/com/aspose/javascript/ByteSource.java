package com.aspose.javascript;

/**
 * A named script type of a realm: the object that holds the methods and accessors of the type
 * (the prototype of its values), known in the realm's global scope by the type's name.
 */
public class ByteSource {

    private final Realm realm;

    private final ScriptObject object;

    /** The name of the type. */
    protected String name;

    /** A type of the realm with a new, empty object whose prototype is the realm's Object prototype. */
    public ByteSource(Realm realm) {
        this(realm, new ScriptObject(realm.getObjectPrototype()));
    }

    /** A type of the realm whose methods and accessors live on the given object. */
    protected ByteSource(Realm realm, ScriptObject object) {
        this.realm = realm;
        this.object = object;
    }

    /** The realm the type belongs to. */
    public Realm getRealm() {
        return realm;
    }

    /** The object holding the methods and accessors of the type. */
    public ScriptObject getObject() {
        return object;
    }

    /** Sets the prototype of the type's object, so that lookups fall through to it. */
    public void setPrototype(ScriptObject value) {
        object.setPrototype(value);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * Binds a name in the realm's global scope to the given value, with the given attribute bits
     * (see {@link PropertySlot}).
     */
    public void defineValue(String name, Value value, int attributes) {
        realm.defineSlot(name, value, attributes);
    }

    /**
     * Makes the type known in the given realm: its name is bound to its object, not enumerable.
     */
    public void initialize(Realm scope) {
        scope.defineSlot(name, object, PropertySlot.DONT_ENUM);
    }
}
