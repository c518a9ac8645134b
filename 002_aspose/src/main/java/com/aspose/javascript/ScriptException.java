package com.aspose.javascript;

/**
 * Thrown when a script calls an unknown function or passes the wrong arguments.
 */
public class ScriptException extends com.aspose.slides.exceptions.Exception {
    public ScriptException(String message) {
        super(message);
    }
}
