package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.NativeObject;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Base class for members that define methods and accessors directly on the realm.
 Subclasses implement emit() to define their properties by name.
*/
public abstract class PropertyBase extends ScriptMember
{
    // ── ScriptMember implementation ───────────────────────────────────────────

    /**
     Performs the emission.
    */
    @Override
    public void initialize()
    {
        // Nothing is created first; definitions go straight onto the realm.
        emit();
    }

    // ── Internal methods ──────────────────────────────────────────────────────

    /**
     Defines a method on the realm that calls the handler.

     @param name The property name.
    */
    protected void defineMethod(String name)
    {
        // The realm is also the function's prototype. One handler serves every method and tells
        // them apart by the name passed in.
        getRealm().defineSlot(name, new DelegatingFunction(getRealm(), name, getRealm(), new Callback()
        {
            @Override
            public Value invoke(String methodName, Value thisValue, Value[] args)
            {
                return invokeHandler(methodName, thisValue, args);
            }
        }), 7);
    }

    /**
     Defines an accessor property on the realm backed by getter/setter functions that call the handler.

     @param name  The property name.
     @param flags Bitmask controlling which accessors are defined (bit 0 = get, bit 1 = set).
    */
    protected void defineProperty(String name, int flags)
    {
        // The descriptor is added even when flags is 0, leaving it with no getter or setter.
        NativeObject descriptor = new NativeObject(getRealm(), getRealm(), name);

        if ((flags & 1) == 1)
        {
            // Getter names get a "get_" prefix, so "width" calls the handler with "get_width".
            // Flags 3 defines both accessors.
            descriptor.setGetter(new DelegatingFunction(getRealm(), StringHelper.concat("get_", name), getRealm(), new Callback()
            {
                @Override
                public Value invoke(String methodName, Value thisValue, Value[] args)
                {
                    return invokeHandler(methodName, thisValue, args);
                }
            }));
        }

        if ((flags & 2) == 2)
        {
            descriptor.setSetter(new DelegatingFunction(getRealm(), StringHelper.concat("set_", name), getRealm(), new Callback()
            {
                @Override
                public Value invoke(String methodName, Value thisValue, Value[] args)
                {
                    return invokeHandler(methodName, thisValue, args);
                }
            }));
        }

        getRealm().addProperty(descriptor);
    }

    /**
     Callback invoked when a defined method or accessor is called.

     @param kind  The name of the called function.
     @param obj   The this value.
     @param args  The invocation arguments.
     @return A new scope reference.
    */
    protected Value invokeHandler(String kind, Value obj, Value[] args)
    {
        // Subclasses override this to answer calls; by default every call yields a new reference.
        return createRef();
    }
}
