package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.Value;

/**
 Member that defines a named function on the realm whose calls are answered by resolveName().
*/
public class NamedMember extends ScriptMember
{
    private String name;

    /**
     Initializes a new instance with the specified name.
     @param name The name of the function.
    */
    public NamedMember(String name)
    {
        this.name = name;
    }

    /**
     Defines the function as a named variable on the realm.
    */
    @Override
    public void emit()
    {
        // The global scope object is the prototype. The callback gets getName(), because
        // DelegatingFunction passes its own name.
        getRealm().defineVariable(getName(), new DelegatingFunction(getRealm(), getName(),
            getRealm().getGlobalScope().getObject(), new Callback()
        {
            @Override
            public Value invoke(String handlerName, Value thisValue, Value[] args)
            {
                return resolveName(handlerName, thisValue, args);
            }
        }));
    }

    /**
     Callback invoked when the function is called.

     @param callbackName The name of the called function.
     @param thisValue    The this value.
     @param args         The invocation arguments.
     @return A new scope reference.
    */
    protected Value resolveName(String callbackName, Value thisValue, Value[] args)
    {
        return createRef();
    }

    /**
     Gets the name of this member.
    */
    @Override
    public String getName()
    {
        return name;
    }
}
