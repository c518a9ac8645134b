/*
 * Exposes a wrapped LegendElement to scripts with form, accessKey and align. invoke casts the
 * unwrapped receiver to LegendElement, maps each accessor name to its position in accessorNames,
 * and reads or writes the element, returning undefined after a write. getParentType names
 * HtmlElement as the parent binding.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.LegendElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlLegendElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(LegendElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	/**
	 * Entries 0 to 4 must stay in step with the case labels in invoke. get_form has no set_
	 * counterpart.
	 */
	private static final NameIndex accessorNames = new NameIndex("get_form",
			"get_accessKey", "set_accessKey", "get_align", "set_align");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		LegendElement obj = (LegendElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0: {
			return wrap(obj.getForm(),
					ValueConverter.getTypeInfo(HtmlFormElement.class));
		}
		case 1:
			return wrapString(obj.getAccesskey());
		case 2:
			// Only args[0] is used, converted with toString, so a value that is not a string is
			// stored as its string form.
			obj.setAccesskey(args[0].toString());
			break;
		case 3:
			return wrapString(obj.getAlign());
		case 4:
			obj.setAlign(args[0].toString());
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
		defineProperty("align", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
