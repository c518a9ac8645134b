/*
 * Lets scripts read and set the profile value of a wrapped head element. invoke unwraps the
 * receiver to the library's HtmlHeadElement and dispatches get_profile and set_profile by their
 * place in accessorNames. Any other name throws ScriptException. registerProperties declares
 * profile, and getParentType points to the HtmlElement binding.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlHeadElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(com.aspose.html.elements.HtmlHeadElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	private static final NameIndex accessorNames = new NameIndex(
			"get_profile", "set_profile");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		com.aspose.html.elements.HtmlHeadElement obj = (com.aspose.html.elements.HtmlHeadElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0:
			return wrapString(obj.getProfile());
		case 1:
			// Only args[0] is read, as a string, and after the break the call returns undefined.
			obj.setProfile(args[0].toString());
			break;
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("profile", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
