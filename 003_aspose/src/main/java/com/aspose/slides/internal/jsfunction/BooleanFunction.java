/*
 * Implements the built-in methods of script boolean values. The method is chosen by the name given
 * at construction: call sends that name to toStringValue, which turns the receiver into a script
 * string, and stores the value in the call context before returning it.
 */
package com.aspose.slides.internal.jsfunction;
import com.aspose.javascript.ScriptException;

import com.aspose.slides.ms.System.StringExtensions;

public class BooleanFunction extends FunctionBase {
	private Realm realm;

	public BooleanFunction(Realm realm, String functionName, JsObject scope) {
		super(scope);
		this.functionName = functionName;
		this.realm = realm;
	}

	public final JsValue toStringValue(ResultInfo thisValue, JsValue[] args) {
		return realm.getStrings().createString(thisValue.toString());
	}

	@Override
	public JsValue call(CallContext context, ResultInfo thisValue, JsValue[] args) {
		JsValue result;

		// Both names give the same text, and any other name throws ScriptException.
		if ("toString".equals(functionName)) {
			result = toStringValue(thisValue, args);
		} else if ("toLocaleString".equals(functionName)) {
			result = toStringValue(thisValue, args);
		} else {
			throw new ScriptException("unknown boolean function");
		}

		context.setResult(result);
		return result;
	}

	@Override
	public String toString() {
		return StringExtensions.format("function {0}", getName());
	}
}
