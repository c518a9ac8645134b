package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.BooleanValue;
import com.aspose.javascript.NullValue;
import com.aspose.javascript.NumberValue;
import com.aspose.javascript.Realm;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.StringValue;
import com.aspose.javascript.UndefinedValue;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

/**
 Base class of the members that bring host (Java) objects into a script realm: a member is given
 its realm, then initialized, which emits its definitions (functions, accessors, variables) into
 the realm. It also converts host values into script values.
*/
public abstract class ScriptMember
{
    // ── Internal data members  ─────────────────────────────────────────

    private Realm realm;

    // ── Public members  ────────────────────────────────────────────────

    /**
     Gets the realm the member emits its definitions into.
    */
    public Realm getRealm()
    {
        return realm;
    }

    /**
     Sets the realm the member emits its definitions into; done before initialize().
    */
    public void setRealm(Realm value)
    {
        realm = value;
    }

    /**
     Gets the name of the member; by default the simple name of its class.
    */
    public String getName()
    {
        return getClass().getSimpleName();
    }

    /**
     Initializes the member in its realm. In the base implementation, this performs the emission.
    */
    public void initialize()
    {
        emit();
    }

    /**
     Emits the definitions of the member into its realm. In the base implementation, this
     registers its properties.
    */
    public void emit()
    {
        registerProperties();
    }

    /**
     Defines the properties of the member, by name. In the base implementation, there are none.
    */
    public void registerProperties()
    {
    }

    // ── Value conversion  ─────────────────────────────────────────────

    /**
     Creates a new reference: a new empty object of the realm.
    */
    protected Value createRef()
    {
        return new ScriptObject(getRealm().getObjectPrototype());
    }

    /**
     Gets the member that is the script type of the given host type.
    */
    protected PropertyHost resolveType(ParameterType type)
    {
        return getRealm().getType(type);
    }

    /**
     Converts a host value: null to null, a script value to itself, a string, character, boolean or
     number to the script primitive, and any other object to a value of the script type of its class.
    */
    protected Value toValue(Object value)
    {
        if (value == null)
        {
            return NullValue.INSTANCE;
        }
        if (value instanceof Value)
        {
            return (Value)value;
        }
        if (value instanceof String || value instanceof Character)
        {
            return new StringValue(value.toString());
        }
        if (value instanceof Boolean)
        {
            return BooleanValue.valueOf(((Boolean)value).booleanValue());
        }
        if (value instanceof Number)
        {
            return new NumberValue(((Number)value).doubleValue());
        }
        return wrapObject(value, ParameterType.forClass(value.getClass()));
    }

    /**
     Converts a string; null gives null.
    */
    protected Value wrapString(String value)
    {
        return value == null ? (Value)NullValue.INSTANCE : new StringValue(value);
    }

    protected Value wrapBoolean(boolean value)
    {
        return BooleanValue.valueOf(value);
    }

    protected Value wrapInt(int value)
    {
        return new NumberValue(value);
    }

    protected Value wrapNumber(double value)
    {
        return new NumberValue(value);
    }

    /**
     Gets the value undefined.
    */
    protected Value undefinedValue()
    {
        return UndefinedValue.UNDEFINED;
    }

    /**
     Wraps a host object as a value of the script type of the given host type; null gives null.
    */
    protected Value wrapObject(Object value, ParameterType type)
    {
        if (value == null)
        {
            return NullValue.INSTANCE;
        }
        return resolveType(type).wrapValue(value);
    }
}
