package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.PropertyAccessor;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptObject;
import com.aspose.slides.ms.convert.ParameterType;

/**
 Base class for members that define their methods and accessors on a named script type.
 Subclasses implement emit() to define their properties by name.
*/
public abstract class PropertyHost extends ScriptMember
{
    // ── Internal data members  ─────────────────────────────────────────

    private PropertyScope scope;

    // ── ScriptMember implementation  ───────────────────────────────────

    /**
     Creates the script type, sets its prototype when a default type is given, and performs the emission.
    */
    @Override
    public void initialize()
    {
        // The scope must exist before emit(). addMethod and defineProperty use it and throw
        // NullPointerException before initialize().
        scope = new PropertyScope(getRealm(), getName(), new Callback()
        {
            @Override
            public Value invoke(String name, Value thisValue, Value[] args)
            {
                return resolveHandler(name, thisValue, args);
            }
        });

        scope.initialize(getRealm());

        if (getDefaultType() != null)
        {
            // The default type's null value becomes the prototype, so lookups fall through to that
            // type.
            scope.setPrototype((ScriptObject)resolveType(getDefaultType()).nullValue());
        }

        // emit() runs last, after the prototype is already set.
        emit();
    }

    // ── Internal methods ──────────────────────────────────────────────────────

    /**
     Gets the type information for this member.
     @return The type.
    */
    public abstract ParameterType getTypeInfo();

    /**
     Gets the type whose null value becomes the prototype.

     @return The type, or null.
    */
    protected ParameterType getDefaultType()
    {
        return null;
    }

    /**
     Defines a method on the script type that calls the handler.

     @param name The property name.
    */
    protected void addMethod(String name)
    {
        scope.defineAccessor(name);
    }

    /**
     Defines an accessor property on the script type backed by getter/setter functions.

     @param name  The property name.
     @param flags Bitmask controlling which accessors are defined (bit 0 = get, bit 1 = set).
    */
    protected void defineProperty(String name, int flags)
    {
        scope.defineProperty(name, flags);
    }

    /**
     Adds a property accessor to the given object.

     @param thisValue The object, which must be a ScriptObject.
     @param caheName  The property name.
     @param target    The value passed to the accessor.
    */
    protected void attachHandler(Value thisValue, String caheName, Value target)
    {
        ((ScriptObject)thisValue).addProperty(new PropertyAccessor((ScriptObject)thisValue,
            caheName, target));
    }

    /**
     Callback invoked when a defined method or accessor is called.

     @param name  The name of the called function.
     @param obj   The this value.
     @param args  The invocation arguments.
     @return A new scope reference.
    */
    protected Value resolveHandler(String name, Value obj, Value[] args)
    {
        return createRef();
    }

    /**
     Creates a value of this type wrapping the given object.

     @param value The value to bind.
     @return The script value.
    */
    public Value wrapValue(Object value)
    {
        // onCreated runs for every created value, whether wrapped or null.
        Value retValue = scope.wrapValue(value);

        onCreated(retValue);

        return retValue;
    }

    /**
     Creates a null value as an instance of this type.

     @return The script value.
    */
    public Value nullValue()
    {
        Value retValue = scope.nullValue();

        onCreated(retValue);

        return retValue;
    }

    /**
     Called after a value of this type is created.
     In the base implementation, this is a no-op.

     @param thisValue The created value.
    */
    protected void onCreated(Value thisValue)
    {
    }
}
