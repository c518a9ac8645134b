/*
 * Gives scripts read and write access to the align value of a wrapped DivElement. The type info
 * for DivElement is resolved once in the static block and returned by getJavaType. invoke maps
 * get_align to case 0 and set_align to case 1, and any other name throws ScriptException.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.html.elements.DivElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlDivElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(DivElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	private static final NameIndex accessorNames = new NameIndex("get_align",
			"set_align");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		DivElement obj = (DivElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0:
			return wrapString(obj.getAlign());
		case 1:
			obj.setAlign(args[0].toString());
			break;
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		// align is the only property declared by this binding; getParentType names HtmlElement as
		// its parent type.
		defineProperty("align", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
