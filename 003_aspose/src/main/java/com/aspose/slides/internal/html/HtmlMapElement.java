/*
 * Gives scripts access to a wrapped MapElement: its areas collection and its name value. invoke
 * unwraps the receiver and picks a case by the name's position in accessorNames. It returns a
 * wrapped collection, a string, or undefined after a write. registerProperties declares both
 * names, and getParentType gives HtmlElement as the parent binding.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.html.elements.NamedItemCollection;
import com.aspose.html.elements.MapElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlMapElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(MapElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	private static final NameIndex accessorNames = new NameIndex("get_areas",
			"get_name", "set_name");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		MapElement obj = (MapElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0: {
			// areas is wrapped with NamedItemCollection type info, the same binding HtmlDocument
			// uses for images and links. accessorNames has no set_areas entry.
			return wrap(obj.getAreas(),
					ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 1:
			return wrapString(obj.getName());
		case 2:
			obj.setName(args[0].toString());
			break;
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("areas", 1);
		defineProperty("name", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
