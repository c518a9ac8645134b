package com.aspose.javascript;

import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.MatchCollection;

/**
 * The global environment scripts run in: the global object, the built-in prototypes of objects,
 * arrays and regular expressions, the factories that make strings, numbers, arrays and regular
 * expressions, and the interpreter through which functions are called.
 */
public class Realm {

    private final ScriptObject objectPrototype = new ScriptObject(null);

    private final ScriptObject arrayPrototype = new ScriptObject(objectPrototype);

    private final ScriptObject regExpPrototype = new ScriptObject(objectPrototype);

    private final StringFactory strings = new StringFactory();

    private final NumberFactory numbers = new NumberFactory();

    private final ArrayFactory arrays = new ArrayFactory();

    private final RegExpFactory regExps = new RegExpFactory();

    private final Interpreter interpreter = new Interpreter(new ScriptObject(objectPrototype));

    /** Makes string values. */
    public StringFactory getStrings() {
        return strings;
    }

    /** Makes number values. */
    public NumberFactory getNumbers() {
        return numbers;
    }

    /** Makes arrays. */
    public ArrayFactory getArrays() {
        return arrays;
    }

    /** Makes regular expressions and runs them. */
    public RegExpFactory getRegExps() {
        return regExps;
    }

    /** The interpreter that calls functions in this realm. */
    public Interpreter getInterpreter() {
        return interpreter;
    }

    /** The value undefined. */
    public UndefinedValue getUndefined() {
        return UndefinedValue.UNDEFINED;
    }

    /** Makes string values. */
    public static final class StringFactory {

        private StringFactory() {
        }

        /** The script string with the given text. */
        public StringValue newString(String value) {
            return new StringValue(value);
        }
    }

    /** Makes number values. */
    public static final class NumberFactory {

        private NumberFactory() {
        }

        /** The script number with the given value. */
        public NumberValue newNumber(double value) {
            return new NumberValue(value);
        }
    }

    /** Makes arrays with the realm's Array prototype. */
    public final class ArrayFactory {

        private ArrayFactory() {
        }

        /** A new empty array. */
        public ArrayObject create() {
            return new ArrayObject(arrayPrototype);
        }

        /** A new array holding the given elements at indices 0, 1, ... */
        public ArrayObject createArray(Value[] elements) {
            ArrayObject array = create();
            for (int i = 0; i < elements.length; i++) {
                array.put(Integer.toString(i), elements[i]);
            }
            return array;
        }
    }

    /** Makes regular expression objects with the realm's RegExp prototype, and runs them. */
    public final class RegExpFactory {

        private RegExpFactory() {
        }

        /** A new regular expression object with the given source and flags. */
        public RegExpObject create(String pattern, boolean global, boolean ignoreCase, boolean multiline) {
            return new RegExpObject(pattern, global, ignoreCase, multiline, regExpPrototype);
        }

        /**
         * The exec of this engine: matches the expression against the string of the first
         * argument, from its start, and returns an array. For a global expression the array holds
         * every match, otherwise the groups of the first match (group 0, the whole match, first);
         * "index" is the position of the first match and "input" the string. Without a match the
         * array is empty and has only "input".
         */
        public ArrayObject exec(RegExpObject regExp, Value[] arguments) {
            String input = arguments.length > 0 ? arguments[0].toString() : UndefinedValue.UNDEFINED.toString();
            ArrayObject result = arrays.create();
            result.put("input", new StringValue(input));
            MatchCollection matches = regExp.getRegex().matches(input);
            if (matches.getCount() > 0) {
                int index = 0;
                if (regExp.isGlobal()) {
                    for (int i = 0; i < matches.getCount(); i++) {
                        result.put(Integer.toString(index++), new StringValue(matches.get(i).getValue()));
                    }
                } else {
                    GroupCollection groups = matches.get(0).getGroups();
                    for (int i = 0; i < groups.getCount(); i++) {
                        result.put(Integer.toString(index++), new StringValue(groups.get(i).getValue()));
                    }
                }
                result.put("index", new NumberValue(matches.get(0).getIndex()));
            }
            return result;
        }
    }

    /**
     * Calls script functions. A call without a receiver runs with the global object as "this";
     * the result of the last call stays available.
     */
    public static final class Interpreter {

        private final ScriptObject global;

        private Value lastResult = UndefinedValue.UNDEFINED;

        private Interpreter(ScriptObject global) {
            this.global = global;
        }

        /** The global object. */
        public ScriptObject getGlobal() {
            return global;
        }

        /**
         * Calls the function with the given receiver (null for the global object) and arguments
         * and returns its result, which also becomes the last result.
         */
        public Value call(ScriptFunction function, ThisValue thisValue, Value[] arguments) {
            CallContext context = new CallContext();
            Value returned = function.call(context, thisValue == null ? global : thisValue, arguments);
            // A function hands its result back by return or through the context; the context
            // holds undefined when it set nothing.
            lastResult = returned != null ? returned : context.getResult();
            return lastResult;
        }

        /** The result of the last call. */
        public Value getLastResult() {
            return lastResult;
        }
    }
}
