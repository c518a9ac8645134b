// Stand-in for the script engine, which this build does not hold. Members (host types and
// variables) are brought into the engine's realm as in DomDocument, but scripts are not run:
// evaluate returns the realm's undefined value without reading the source.
package com.aspose.javascript;

import com.aspose.p2cbca448.propertybridge.ScriptMember;

/**
 * A script host: a realm into which members bring host objects and variables, and which
 * evaluates script source. Stand-in: this build holds no interpreter, so evaluation runs nothing.
 */
public class ScriptEngine extends DomDocument {

    /** Brings a member (a host type or a variable) into the realm and initializes it. */
    public void add(ScriptMember member) {
        register(member);
    }

    /** Evaluates the given script; runs nothing here and gives the value undefined. */
    public Value evaluate(String source) {
        return getRealm().getUndefined();
    }
}
