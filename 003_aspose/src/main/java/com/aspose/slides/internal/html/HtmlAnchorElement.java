/*
 * Exposes a wrapped BaseElement to scripts as an object with href, target and style. invoke
 * unwraps the receiver, looks the called name up in accessorNames and reads or writes the matching
 * element value. registerProperties declares the script-visible names, and getParentType links the
 * binding to HtmlElement.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.css.CssStyleDeclaration;
import com.aspose.html.elements.BaseElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlAnchorElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(BaseElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	private static final NameIndex accessorNames = new NameIndex("get_href",
			"set_href", "get_target", "set_target", "get_style");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		BaseElement obj = (BaseElement) thisObj.unwrap();
		// Case numbers follow the order of names in accessorNames: "get_target" is third and lands
		// in case 2, and any other index falls to default and throws.
		switch (accessorNames.indexOf(name)) {
		case 0:
			return wrapString(obj.getHref());
		case 1:
			obj.setHref(args[0].toString());
			break;
		case 2:
			return wrapString(obj.getTarget());
		case 3:
			obj.setTarget(args[0].toString());
			break;
		case 4: {
			// The style value comes back wrapped with CssStyleDeclaration type info, and
			// accessorNames has no set_style entry, so style has no setter.
			return wrap(obj.getDeclaration(),
					ValueConverter.getTypeInfo(CssStyleDeclaration.class));
		}
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("href", 3);
		defineProperty("target", 3);
		defineProperty("style", 1);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
