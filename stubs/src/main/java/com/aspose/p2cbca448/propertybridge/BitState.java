// Stand-in for the script engine, which this build does not hold. It only carries what a script
// would run against (the object it is bound to and its realm); no script is run in this build,
// since TerminalFactory.parse returns null.
package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.Realm;
import com.aspose.javascript.ScriptObject;

/**
 * The evaluation state a parsed script runs with: the object the script is bound to ("this") and
 * the realm it runs in.
 */
public class BitState
{
    private final ScriptObject target;
    private final Realm realm;

    /**
     Initializes a new state for running a script against the given object in the given realm.
    */
    public BitState(ScriptObject target, Realm realm)
    {
        this.target = target;
        this.realm = realm;
    }

    /**
     Gets the object the script is bound to.
    */
    public ScriptObject getTarget()
    {
        return target;
    }

    /**
     Gets the realm the script runs in.
    */
    public Realm getRealm()
    {
        return realm;
    }
}
