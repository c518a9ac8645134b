/*
 * Builds the script String constructor and the prototype that its string values share. The
 * constructor creates the prototype and a fromCharCode function. initialize reads that prototype
 * and attaches one StringFunction per method name, plus a length slot. wrapString and
 * getEmptyString make StringValue instances bound to the prototype. call converts its first
 * argument to a string and either returns it as a new wrapped value or stores it in the receiver's
 * bag.
 */
package com.aspose.slides.internal.jsfunction;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.conversion.ValueConverter;

public class NativeString extends JsConstructor {

    @Override
    public void initialize(GlobalObject context) {

        // Each method below takes this prototype as its scope and is then defined on it. All of
        // them use the same attribute flag 2.
        ScriptObject o = getPrototype();
        splitFn = new StringFunction(context, "split", o);
        replaceFn = new StringFunction(context, "replace", o);
        toStringFn = new StringFunction(context, "toString", o);
        toLocaleStringFn = new StringFunction(context, "toLocaleString", o);
        matchFn = new StringFunction(context, "match", o);
        localeCompareFn = new StringFunction(context, "localeCompare", o);
        substringFn = new StringFunction(context, "substring", o);
        substrFn = new StringFunction(context, "substr", o);
        searchFn = new StringFunction(context, "search", o);
        valueOfFn = new StringFunction(context, "valueOf", o);
        concatFn = new StringFunction(context, "concat", o);
        charAtFn = new StringFunction(context, "charAt", o);
        charCodeAtFn = new StringFunction(context, "charCodeAt", o);
        lastIndexOfFn = new StringFunction(context, "lastIndexOf", o);
        indexOfFn = new StringFunction(context, "indexOf", o);
        toLowerCaseFn = new StringFunction(context, "toLowerCase", o);
        toLocaleLowerCaseFn = new StringFunction(context, "toLocaleLowerCase", o);
        toUpperCaseFn = new StringFunction(context, "toUpperCase", o);
        toLocaleUpperCaseFn = new StringFunction(context, "toLocaleUpperCase", o);
        sliceFn = new StringFunction(context, "slice", o);

        o.defineProperty("split", splitFn, 2);
        o.defineProperty("replace", replaceFn, 2);
        o.defineProperty("toString", toStringFn, 2);
        o.defineProperty("toLocaleString", toLocaleStringFn, 2);
        o.defineProperty("match", matchFn, 2);
        o.defineProperty("localeCompare", localeCompareFn, 2);
        o.defineProperty("substring", substringFn, 2);
        o.defineProperty("substr", substrFn, 2);
        o.defineProperty("search", searchFn, 2);
        o.defineProperty("valueOf", valueOfFn, 2);
        o.defineProperty("concat", concatFn, 2);
        o.defineProperty("charAt", charAtFn, 2);
        o.defineProperty("charCodeAt", charCodeAtFn, 2);
        o.defineProperty("lastIndexOf", lastIndexOfFn, 2);
        o.defineProperty("indexOf", indexOfFn, 2);
        o.defineProperty("toLowerCase", toLowerCaseFn, 2);
        o.defineProperty("toLocaleLowerCase", toLocaleLowerCaseFn, 2);
        o.defineProperty("toUpperCase", toUpperCaseFn, 2);
        o.defineProperty("toLocaleUpperCase", toLocaleUpperCaseFn, 2);
        o.defineProperty("slice", sliceFn, 2);

        // length is added as a StringLengthSlot rather than through defineProperty, so its value
        // comes from that slot class and is not stored.
        o.addSlot(new StringLengthSlot(context, o, "length"));
    }

    public final StringValue getEmptyString() {

        // Each call builds a new StringValue through wrapString; no shared empty instance is kept.
        return this.wrapString(StringExtensions.Empty);
    }

    public final StringValue wrapString(String s) {

        // Every wrapped string gets this constructor's prototype, so all of them share the
        // prototype that initialize fills with methods.
        return new StringValue(s, getPrototype());
    }

    @Override
    public ScriptValue call(Invocation callInfo, ResultInfo result, final ScriptValue[] args) {

        // With no receiver, or when the receiver is the invocation's global object, the result is
        // a new wrapped value. With no arguments that value is the empty string, and arguments
        // after the first are ignored.
        if (result == null || ValueConverter.castTo(result, GlobalObject.class) == callInfo.getGlobalObject()) {
            if (args.length > 0) {
                return callInfo.setResult(this.getContext().getStringConstructor().wrapString(args[0].toString()));
            }
            return callInfo.setResult(this.getContext().getStringConstructor().wrapString(StringExtensions.Empty));
        }

        // Otherwise the string goes into the receiver's bag value and the receiver itself becomes
        // the result. The empty string is used when no argument is given.
        if (args.length > 0)
            result.setBagValue(args[0].toString());
        else
            result.setBagValue(StringExtensions.Empty);

        return callInfo.setResult(result);
    }

    /**
     * Each function field holds the object that initialize defines on the prototype under the
     * matching name. The fields stay null until initialize runs.
     */
    private JsFunction splitFn;

    private JsFunction replaceFn;

    private JsFunction toStringFn;

    private JsFunction toLocaleStringFn;

    private JsFunction matchFn;

    private JsFunction localeCompareFn;

    private JsFunction substringFn;

    private JsFunction substrFn;

    private JsFunction searchFn;

    private JsFunction valueOfFn;

    private JsFunction concatFn;

    private JsFunction charAtFn;

    private JsFunction charCodeAtFn;

    private JsFunction lastIndexOfFn;

    private JsFunction indexOfFn;

    private JsFunction toLowerCaseFn;

    private JsFunction toLocaleLowerCaseFn;

    private JsFunction toUpperCaseFn;

    private JsFunction toLocaleUpperCaseFn;

    private JsFunction sliceFn;

    public NativeString(GlobalObject context) {

        super(context);
        // The prototype is defined before fromCharCode is created, because that function takes
        // getPrototype() as its scope. fromCharCode is put on the constructor itself, not on the
        // prototype.
        defineProperty("prototype", context.getObjectConstructor().createPrototypeFor(this), 7);

        setName("String");
        this.put("fromCharCode", new StringFunction(context, "fromCharCode", getPrototype()));
    }
}
