// Stand-in for the script engine, which this build does not hold. Scripts are not parsed or run:
// parse returns null, which callers (VariableDeclaration) treat as "runs nothing".
package com.aspose.javascript;

/**
 * Parses script source into a runnable Terminal. Stand-in: this build holds no script parser, so
 * every source gives null (no script to run).
 */
public final class TerminalFactory {

    private TerminalFactory() {
    }

    /** Parses the given script source; always null here, as no parser is present. */
    public static Terminal parse(String source) {
        return null;
    }
}
