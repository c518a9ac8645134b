/*
 * Gives scripts access to a wrapped LabelElement: its form, its access key and its htmlFor value.
 * invoke unwraps the receiver and dispatches on the name's position in accessorNames.
 * registerProperties declares the three script-visible names, and getParentType chains the binding
 * to HtmlElement.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.LabelElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlLabelElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(LabelElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	private static final NameIndex accessorNames = new NameIndex("get_form",
			"get_accessKey", "set_accessKey", "get_htmlFor", "set_htmlFor");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		LabelElement obj = (LabelElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0: {
			// The form comes back wrapped with HtmlFormElement type info. accessorNames holds no
			// set_form, so a call by that name reaches default and throws.
			return wrap(obj.getForm(),
					ValueConverter.getTypeInfo(HtmlFormElement.class));
		}
		case 1:
			// The script names accessKey and htmlFor map onto the library's
			// getAccesskey/getHtmlfor and setAccesskey/setHtmlfor spellings.
			return wrapString(obj.getAccesskey());
		case 2:
			obj.setAccesskey(args[0].toString());
			break;
		case 3:
			return wrapString(obj.getHtmlfor());
		case 4:
			obj.setHtmlfor(args[0].toString());
			break;
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("form", 1);
		defineProperty("accessKey", 3);
		defineProperty("htmlFor", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
