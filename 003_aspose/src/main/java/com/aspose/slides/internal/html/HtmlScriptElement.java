/*
 * Exposes a wrapped script element's text, htmlFor, event, charset, defer, src and type to
 * scripts. invoke unwraps the receiver and dispatches on the name's index in accessorNames.
 * Getters return a wrapped value, and setters return undefined. registerProperties declares the
 * seven names, and getParentType makes HtmlElement the parent binding.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlScriptElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(com.aspose.html.elements.HtmlScriptElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	/**
	 * There are fourteen entries in get/set pairs, so property k has its getter at case 2k and its
	 * setter at case 2k+1; get_defer, for instance, is case 8.
	 */
	private static final NameIndex accessorNames = new NameIndex("get_text",
			"set_text", "get_htmlFor", "set_htmlFor", "get_event", "set_event",
			"get_charset", "set_charset", "get_defer", "set_defer", "get_src",
			"set_src", "get_type", "set_type");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		com.aspose.html.elements.HtmlScriptElement obj = (com.aspose.html.elements.HtmlScriptElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0:
			return wrapString(obj.getText());
		case 1:
			obj.setText(args[0].toString());
			break;
		case 2:
			return wrapString(obj.getHtmlFor());
		case 3:
			obj.setHtmlFor(args[0].toString());
			break;
		case 4:
			return wrapString(obj.getEvent());
		case 5:
			obj.setEvent(args[0].toString());
			break;
		case 6:
			return wrapString(obj.getCharset());
		case 7:
			obj.setCharset(args[0].toString());
			break;
		case 8:
			// defer is handled as a boolean through wrapBoolean and toBoolean, while all other
			// properties travel as strings.
			return wrapBoolean(obj.isDefer());
		case 9:
			obj.setDefer(args[0].toBoolean());
			break;
		case 10:
			return wrapString(obj.getSrc());
		case 11:
			// src is stored as the string form of args[0], and further arguments are ignored.
			obj.setSrc(args[0].toString());
			break;
		case 12:
			return wrapString(obj.getType());
		case 13:
			obj.setType(args[0].toString());
			break;
		default:
			// Any name beyond the fourteen listed entries throws ScriptException here.
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("text", 3);
		defineProperty("htmlFor", 3);
		defineProperty("event", 3);
		defineProperty("charset", 3);
		defineProperty("defer", 3);
		defineProperty("src", 3);
		defineProperty("type", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
