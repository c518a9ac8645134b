package com.aspose.javascript;

import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.ms.convert.ParameterType;

import java.util.HashMap;
import java.util.Map;

/**
 * The global environment scripts run in. The realm is itself the global object; it also holds the
 * built-in prototypes of objects, arrays and regular expressions, the factories that make strings,
 * numbers, arrays and regular expressions, the interpreter through which functions are called, and
 * the script types that stand for host (Java) types.
 */
public class Realm extends ScriptObject {

    private final ScriptObject objectPrototype = new ScriptObject(null);

    private final ScriptObject arrayPrototype = new ScriptObject(objectPrototype);

    private final ScriptObject regExpPrototype = new ScriptObject(objectPrototype);

    private final StringFactory strings = new StringFactory();

    private final NumberFactory numbers = new NumberFactory();

    private final ArrayFactory arrays = new ArrayFactory();

    private final RegExpFactory regExps = new RegExpFactory();

    private final Interpreter interpreter = new Interpreter(this);

    private final ByteSource globalScope = new ByteSource(this, this);

    private final VoidFactory voidFactory = new VoidFactory();

    private final Map<Class<?>, PropertyHost> types = new HashMap<Class<?>, PropertyHost>();

    /** A new realm whose global object inherits from the realm's Object prototype. */
    public Realm() {
        super(null);
        setPrototype(objectPrototype);
    }

    /** The prototype that plain objects of this realm inherit from. */
    public ScriptObject getObjectPrototype() {
        return objectPrototype;
    }

    /** The global scope: the type whose object is the global object (this realm). */
    public ByteSource getGlobalScope() {
        return globalScope;
    }

    /** Makes the values that stand for a script type itself, or for no host object. */
    public VoidFactory getVoidFactory() {
        return voidFactory;
    }

    /** Declares a global variable: a property of the global object that cannot be deleted. */
    public void defineVariable(String name, Value value) {
        defineSlot(name, value, PropertySlot.DONT_DELETE);
    }

    /**
     * Makes a new named host object: a script type of this realm with the given name, bound in the
     * global scope to its (empty) object.
     */
    public ByteSource instantiate(String hostName) {
        ByteSource host = new ByteSource(this);
        host.setName(hostName);
        host.initialize(this);
        return host;
    }

    /** Makes the given member the script type of the given host type. */
    public void registerType(ParameterType type, PropertyHost host) {
        types.put(type.getJavaClass(), host);
    }

    /**
     * The script type of a host type: the one registered for the type itself, else for its nearest
     * base class, else for one of its interfaces.
     *
     * @throws ScriptException when no script type stands for the type.
     */
    public PropertyHost getType(ParameterType type) {
        Class<?> javaClass = type.getJavaClass();
        for (Class<?> c = javaClass; c != null; c = c.getSuperclass()) {
            PropertyHost host = types.get(c);
            if (host != null) {
                return host;
            }
        }
        for (Class<?> c = javaClass; c != null; c = c.getSuperclass()) {
            PropertyHost host = findByInterface(c);
            if (host != null) {
                return host;
            }
        }
        throw new ScriptException("No script type for " + type.getName());
    }

    private PropertyHost findByInterface(Class<?> javaClass) {
        for (Class<?> i : javaClass.getInterfaces()) {
            PropertyHost host = types.get(i);
            if (host == null) {
                host = findByInterface(i);
            }
            if (host != null) {
                return host;
            }
        }
        return null;
    }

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

    /** Makes the values that stand for a script type itself, or for no host object. */
    public final class VoidFactory {

        private VoidFactory() {
        }

        /**
         * The value that stands for the given type in scripts (its interface object): its
         * "prototype" property is the type's object, whose "constructor" property leads back.
         */
        public Value create(ByteSource type) {
            ScriptObject value = new ScriptObject(objectPrototype);
            value.defineSlot("prototype", type.getObject(),
                    PropertySlot.READ_ONLY | PropertySlot.DONT_ENUM | PropertySlot.DONT_DELETE);
            type.getObject().defineSlot("constructor", value, PropertySlot.DONT_ENUM);
            return value;
        }

        /** A new plain object that stands for no host object. */
        public Value nullValue() {
            return new ScriptObject(objectPrototype);
        }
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
