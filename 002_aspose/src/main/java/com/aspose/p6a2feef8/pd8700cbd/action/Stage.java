/*
 * Returned by Interpreter.getStage; run also takes a FontLookup, apply does not.
 */
package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.p6a2feef8.fontlookup.FontLookup;

public interface Stage {

    void run(Interpreter interpreter, FontLookup fontLookup);

    void apply(Interpreter interpreter);
}
