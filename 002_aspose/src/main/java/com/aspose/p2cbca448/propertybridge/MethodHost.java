package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.ByteSource;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptObject;

/**
 Base class for members that define methods on an object the realm creates from a host name.
 Subclasses implement emit() to define their methods by name.
*/
public abstract class MethodHost extends ScriptMember
{
    // ── Internal data members  ─────────────────────────────────────────

    private ByteSource holder;

    // ── ScriptMember implementation  ───────────────────────────────────

    /**
     Creates the host object and performs the emission.
    */
    @Override
    public void initialize()
    {
        // The realm must return a ByteSource for getHostName(). emit() runs only after holder is
        // assigned.
        holder = getRealm().instantiate(getHostName());

        emit();
    }

    // ── Internal methods ───────────────────────────────────────────────────

    /**
     Gets the host name for this member.

     @return The host name.
    */
    protected abstract String getHostName();

    /**
     Gets the object holding the defined methods.

     @return The object.
    */
    public ScriptObject getHostRef()
    {
        // Before initialize(), holder is null and this throws NullPointerException.
        return holder.getObject();
    }

    /**
     Defines a method on the host object that calls the handler.

     @param name The property name.
    */
    protected void defineMethod(String name)
    {
        // The host object is also the prototype. The slot attribute is 2 here, whereas the other
        // classes use 7.
        getHostRef().defineSlot(name, new DelegatingFunction(getRealm(), name, getHostRef(), new Callback()
        {
            @Override
            public Value invoke(String propName, Value thisValue, Value[] args)
            {
                return resolveMethod(propName, thisValue, args);
            }
        }), 2);
    }

    /**
     Callback invoked when a defined method is called.

     @param name  The name of the called function.
     @param obj   The this value.
     @param args  The invocation arguments.
     @return A new scope reference.
    */
    protected Value resolveMethod(String name, Value obj, Value[] args)
    {
        return createRef();
    }
}
