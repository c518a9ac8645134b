// Stand-in for the script engine, which this build does not hold. A parsed script would be a
// Terminal run by accept(BitState); since TerminalFactory.parse never parses (it returns null),
// no Terminal is ever made and no script is run.
package com.aspose.javascript;

import com.aspose.p2cbca448.propertybridge.BitState;

/**
 * A parsed script, run against an evaluation state. Stand-in: the engine that would make and run
 * such scripts is not part of this build.
 */
public abstract class Terminal {

    /** Runs the script with the given evaluation state. */
    public abstract void accept(BitState state);
}
