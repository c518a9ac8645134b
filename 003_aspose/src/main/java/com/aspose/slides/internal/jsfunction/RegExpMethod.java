/*
 * Implements the methods of regular-expression objects as one function class that dispatches on
 * its stored function name. call routes toString and toLocaleString to applyToString and lastIndex
 * to a property read. exec and test run the object's pattern and options over the first argument's
 * string. Every result is both stored on the invocation and returned. exec builds an array-like
 * result object, while test only reports whether any match exists.
 */
package com.aspose.slides.internal.jsfunction;
import com.aspose.javascript.RegExpObject;
import com.aspose.javascript.NullValue;
import com.aspose.javascript.ScriptException;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.regex.Group;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class RegExpMethod extends JsFunction {

    public final ScriptValue applyToString(ResultInfo _result, final ScriptValue[] _args) {

        return context.getStringConstructor().wrapString(_result.toString());
    }

    public static ScriptValue getLastIndex(final RegExpObject ro, final ScriptValue[] _args) {

        return ro.get("lastIndex");
    }

    /**
     * Needs at least one argument, whose string form is the searched input. With no match, the
     * result holds only input, with no numbered entries and no index.
     */
    public final ScriptValue exec(final RegExpObject ro, final ScriptValue[] _args) {

        RegExpResultObject ro2 = context.getArrayConstructor().newArray();
        String input = _args[0].toString();
        ro2.put("input", context.getStringConstructor().wrapString(input));

        int result_index = 0;

        // All matches in the input are collected at once. For pattern a(b) on "xabab", a global
        // object yields entries 0 "ab" and 1 "ab". A non-global one yields 0 "ab" (the whole
        // match) and 1 "b". index is 1 in both cases.
        MatchCollection match = Regex.matches(input, ro.getPattern(), ro.getOptions());

        if (match.getCount() > 0) {
            // a global pattern collects every match, otherwise the groups of the first match
            if (ro.isGlobal()) {
                Iterator iterator = match.iterator();
                try {
                    while (iterator.hasNext()) {
                        Match cap = (Match) iterator.next();
                        ro2.putProperty(context.getNumberConstructor().createNumber(result_index++), context.getStringConstructor().wrapString(cap.getValue()));
                    }
                } finally {
                    // The finally disposes the iterator when it is IDisposable, even if wrapping a
                    // value throws.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                Iterator iterator = match.get(0).getGroups().iterator();
                try {
                    while (iterator.hasNext()) {
                        Group cap = (Group) iterator.next();
                        ro2.putProperty(context.getNumberConstructor().createNumber(result_index++), context.getStringConstructor().wrapString(cap.getValue()));
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }

            // index comes from the first match even for a global pattern, so it marks the earliest
            // match position.
            ro2.put("index", context.getNumberConstructor().createNumber(match.get(0).getIndex()));
        }
        return ro2;
    }

    public final ScriptValue test(final RegExpObject ro, final ScriptValue[] _args) {

        // exec always returns a result object, so test reports whether the pattern matches the input
        return context.getBooleanConstructor().valueOf(Regex.matches(_args[0].toString(), ro.getPattern(), ro.getOptions()).getCount() > 0);
    }

    @Override
    public ScriptValue call(Invocation _invocation, ResultInfo _result, final ScriptValue[] _args) {

        ScriptValue ret;
        // Any name outside these five throws a ScriptException. For lastIndex, exec and test, the
        // receiver arrives as _result and is cast to RegExpObject.
        if ("toString".equals(functionName)) {

            ret = applyToString(_result, _args);
        } else if ("toLocaleString".equals(functionName)) {

            ret = applyToString(_result, _args);
        } else if ("lastIndex".equals(functionName)) {

            ret = getLastIndex(ValueConverter.castTo(_result, RegExpObject.class), _args);
        } else if ("exec".equals(functionName)) {

            ret = exec(ValueConverter.castTo(_result, RegExpObject.class), _args);
        } else if ("test".equals(functionName)) {

            ret = test(ValueConverter.castTo(_result, RegExpObject.class), _args);
        } else {

            throw new ScriptException("unknown error function");
        }

        _invocation.setResult(ret);

        return ret;
    }

    @Override
    public String toString() {

        // Renders as the word function followed by getName().
        return StringExtensions.format("function {0}", getName());
    }

    /**
     * Supplies the number, string, array and boolean constructors used to build every result; it
     * is separate from the scope passed to the superclass.
     */
    private GlobalObject context;

    public RegExpMethod(GlobalObject context, String _functionName, ScriptObject scope) {

        super(scope);
        functionName = _functionName;
        this.context = context;
    }

}
