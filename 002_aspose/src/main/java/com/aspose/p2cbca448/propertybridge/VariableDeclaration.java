package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.Terminal;
import com.aspose.javascript.TerminalFactory;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;

/**
 Defines a named variable on the realm holding a wrapped value, optionally refined
 by running a script against it.
*/
public class VariableDeclaration extends ScriptMember
{
    // ── Internal data members ─────────────────────────────────────────────────

    private Object value;
    private String name;
    private String source;

    // ── Constructors ──────────────────────────────────────────────────────────

    /**
     Initializes a new instance with the specified variable name.

     @param name The variable name.
    */
    public VariableDeclaration(String name)
    {
        this.name = name;
    }

    /**
     Initializes a new instance with the specified variable name and a script.
     When provided, the script is parsed and run against the variable object.

     @param name       The variable name.
     @param expression The script.
    */
    public VariableDeclaration(String name, String expression)
    {
        // A String second argument picks this overload, so a string literal becomes the script
        // rather than the value.
        this(name);
        this.source = expression;
    }

    /**
     Initializes a new instance with the specified variable name and value.

     @param name  The variable name.
     @param value The variable value.
    */
    public VariableDeclaration(String name, Object value)
    {
        this(name);
        this.value = value;
    }

    /**
     Initializes a new instance with the specified variable name, value and script.
     The script is parsed and run against the variable object.

     @param name  The variable name.
     @param value The initial variable value.
     @param expr  The script.
    */
    public VariableDeclaration(String name, Object value, String expr)
    {
        this(name, value);
        this.source = expr;
    }

    // ── Protected methods ─────────────────────────────────────────────────────

    /**
     Defines the variable on the realm.

     @param value The wrapped value.
    */
    protected void emitInit(Value value)
    {
        getRealm().defineVariable(getName(), value);
    }

    // ── ScriptMember implementation ────────────────────────────────────────────

    /**
     Defines the variable with the wrapped value, or a null value, and runs the script if one is set.
    */
    @Override
    public void emit()
    {
        Value init;
        if (value != null)
        {
            // The wrapper type is chosen from the runtime type of value.
            init = getRealm().getType(TypeUtil.getType(value)).wrapValue(value);
        }
        else
        {
            init = getRealm().getVoidFactory().nullValue();
        }

        // The variable is defined before the script runs, so it stays defined even if the script
        // fails.
        emitInit(init);

        // A null or empty script skips parsing entirely.
        if (!StringHelper.isNullOrEmpty(source))
        {
            try
            {
                // A null parse result runs nothing.
                Terminal term = TerminalFactory.parse(source);
                if (term != null)
                {
                    // If init is not a ScriptObject, the ClassCastException is a RuntimeException
                    // and is also swallowed.
                    term.accept(new BitState((ScriptObject)init, getRealm()));
                }
            }
            catch (RuntimeException ignored)
            {
                // Errors while parsing or running the script are ignored.
            }
        }
    }

    /**
     Gets the variable name.
    */
    @Override
    public String getName()
    {
        return name;
    }
}
