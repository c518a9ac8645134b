/*
 * Shared base for PostScript-style font program interpreters. It owns the graphics, path and text
 * state, the operand and dictionary stacks, the font resources and an error log that subclasses
 * operate on. run obtains a command sequence from createInterpreter and hands each step to
 * executeOperation until none remain; subclasses must supply these two methods.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class Type1Interpreter implements FontContext {

    protected GraphicsState graphicsState = new GraphicsState();

    protected PathState pathState = new PathState();

    protected TextState textState = new TextState();

    protected OperandStack operandStack = new OperandStack();

    protected DictStack dictStack = new DictStack();

    protected FontResources fontResources;

    protected ErrorLog errorLog;

    public Type1Interpreter() {
        this(new FontResources());
    }

    public Type1Interpreter(FontResources fontResources) {
        this.fontResources = fontResources;
        // The error log is taken once from the Diagnostics singleton at construction.
        this.errorLog = Diagnostics.getInstance().getErrorLog().getLog();
    }

    @Override
    public final TextState getTextState() {
        return textState;
    }

    @Override
    public final OperandStack getOperandStack() {
        return operandStack;
    }

    @Override
    public final ErrorLog getErrorLog() {
        return errorLog;
    }

    @Override
    public final FontResources getFontResources() {
        return fontResources;
    }

    private DictionaryHandler encoding;

    public final DictionaryHandler getEncoding() {
        return encoding;
    }

    public final void setEncoding(DictionaryHandler encoding) {
        this.encoding = encoding;
    }

    protected abstract Command createInterpreter(CharStringNumber instructions);

    @Override
    public final void run(CharStringNumber instructions) {
        try {
            Command interpreter = createInterpreter(instructions);

            while (interpreter.hasNext()) {
                executeOperation(interpreter);
            }
        } catch (RuntimeException e) {
            throw new FontProgramException("Could not run font program", e);
        }
    }

    /**
     * Static, so one record of reported operators is shared by every interpreter instance.
     */
    private static final Dictionary<String, String> reportedOperators = new Dictionary<String, String>();

    protected final void reportUnsupportedOperator(String operator) {
        // Keyed by runtime class name plus operator, so each operator is logged once per
        // interpreter class; the same operator reported by two subclasses is logged twice.
        String key = StringExtensions.concat(ObjectEquality.getType(this).getName(), operator);

        if (!reportedOperators.containsKey(key)) {
            // The second check inside the lock stops two threads from logging the same key twice.
            synchronized (reportedOperators) {
                if (!reportedOperators.containsKey(key)) {
                    reportedOperators.addItem(key, operator);
                    errorLog.log(StringExtensions.format("PostScript error. Operator \"{0}\" is not supported.", operator));
                }
            }
        }
    }

    protected abstract void executeOperation(Command interpreter);
}
