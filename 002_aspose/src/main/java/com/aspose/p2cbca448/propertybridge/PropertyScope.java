/*
 * Builds a named script type whose methods and accessor properties all forward to one shared
 * callback. The constructor registers a value on the realm under the type's name. The define
 * methods then add functions to the type's object, and wrapValue and nullValue create instances
 * over that object.
 */
package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.ByteSource;
import com.aspose.javascript.Realm;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.NativeObject;
import com.aspose.slides.ms.convert.StringHelper;

/** Named script type whose methods and accessors are answered by a callback. */
public class PropertyScope extends ByteSource
{
    private Callback callback;

    public PropertyScope(Realm scope, String name, Callback callback)
    {
        super(scope);
        setName(name);
        this.callback = callback;
        // This runs after setName, since it reads this.name.
        defineValue(this.name, scope.getVoidFactory().create(this), 7);
    }

    @Override
    public void initialize(Realm scope)
    {
    }

    /** Defines a method on the object that calls the callback. */
    public void defineAccessor(String name)
    {
        getObject().defineSlot(name, new DelegatingFunction(getRealm(), name, getObject(),
            callback), 7);
    }

    /** Defines an accessor property with getter/setter functions based on the given flags. */
    public void defineProperty(String name, int flags)
    {
        NativeObject descriptor = new NativeObject(getRealm(), this, name);

        // With flags 3, a getter named get_ plus the name and a setter named set_ plus the name
        // are both set. With flags 0, the descriptor still gets added, but with neither.
        if ((flags & AccessorFlags.GET_FLAG) == AccessorFlags.GET_FLAG)
        {
            descriptor.setGetter(new DelegatingFunction(getRealm(), StringHelper.concat("get_", name),
                getObject(), callback));
        }

        if ((flags & AccessorFlags.SET_FLAG) == AccessorFlags.SET_FLAG)
        {
            descriptor.setSetter(new DelegatingFunction(getRealm(), StringHelper.concat("set_", name),
                getObject(), callback));
        }

        getObject().addProperty(descriptor);
    }

    public Value wrapValue(Object obj)
    {
        // The instance wraps the given object over the type's object, so the methods and accessors
        // defined above apply to it. nullValue builds the same thing with no wrapped object.
        return new ScriptObject(obj, getObject());
    }

    public Value nullValue()
    {
        return new ScriptObject(getObject());
    }
}
