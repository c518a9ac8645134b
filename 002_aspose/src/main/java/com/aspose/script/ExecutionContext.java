package com.aspose.script;

import com.aspose.javascript.NullValue;
import com.aspose.javascript.Realm;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.ScriptFunction;
import com.aspose.javascript.ThisValue;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

/**
 * The realm that script handlers run in, as seen by host code: it calls script functions and
 * brings host objects into the realm as values of their script types.
 */
public class ExecutionContext
{
    private final Realm realm;

    public ExecutionContext(Realm realm)
    {
        this.realm = realm;
    }

    /**
     * Gets the realm.
     */
    public Realm getRealm()
    {
        return realm;
    }

    /**
     * Calls a script function with the given receiver (the global object when it is not an object)
     * and arguments, and returns its result.
     *
     * @throws ScriptException when the value is not a function.
     */
    public Value invoke(Value function, Value thisValue, Value... args)
    {
        if (!(function instanceof ScriptFunction))
        {
            throw new ScriptException("Not a function");
        }
        ThisValue receiver = thisValue instanceof ThisValue ? (ThisValue)thisValue : null;
        return realm.getInterpreter().call((ScriptFunction)function, receiver, args);
    }

    /**
     * Converts a host object to a value of the script type of the given host type; null gives
     * null.
     */
    public Value convert(Object value, ParameterType type)
    {
        if (value == null)
        {
            return NullValue.INSTANCE;
        }
        return realm.getType(type).wrapValue(value);
    }
}
