/*
 * Wraps a script string as a native object and registers a get_length StringFunction that reports
 * the string's length.
 */
package com.aspose.javascript;

import com.aspose.slides.ms.lang.TypeConverter;

public class StringObject extends NativeObject {
	public StringObject(Realm scope, ThisValue instance, String input) {
		super(scope, instance, input);
		addFunction(new StringFunction(scope, "get_length", TypeConverter.cast(instance, ScriptObject.class)));
	}
}
