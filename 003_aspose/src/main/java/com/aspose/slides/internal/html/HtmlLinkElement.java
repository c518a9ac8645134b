/*
 * Maps disabled, charset, href, hreflang, media, rel, rev, target and type of a wrapped
 * AnchorElement onto script properties. invoke unwraps the receiver and switches on the name's
 * index in accessorNames. Each getter sits at an even case and its setter at the odd case right
 * after it. registerProperties declares all nine names, and getParentType chains the binding to
 * HtmlElement.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.html.elements.AnchorElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlLinkElement extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(AnchorElement.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	/**
	 * There are eighteen entries in get/set pairs, so the getter for property k is case 2k and its
	 * setter is case 2k+1; for example, get_media is case 8 and set_media is case 9.
	 */
	private static final NameIndex accessorNames = new NameIndex("get_disabled",
			"set_disabled", "get_charset", "set_charset", "get_href", "set_href",
			"get_hreflang", "set_hreflang", "get_media", "set_media", "get_rel",
			"set_rel", "get_rev", "set_rev", "get_target", "set_target",
			"get_type", "set_type");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		AnchorElement obj = (AnchorElement) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0:
			// disabled is the only boolean here: it goes through wrapBoolean and toBoolean, while
			// every other property is passed as a string.
			return wrapBoolean(obj.isDisabled());
		case 1:
			obj.setDisabled(args[0].toBoolean());
			break;
		case 2:
			return wrapString(obj.getCharset());
		case 3:
			obj.setCharset(args[0].toString());
			break;
		case 4:
			return wrapString(obj.getHref());
		case 5:
			obj.setHref(args[0].toString());
			break;
		case 6:
			return wrapString(obj.getHreflang());
		case 7:
			obj.setHreflang(args[0].toString());
			break;
		case 8:
			return wrapString(obj.getMedia());
		case 9:
			obj.setMedia(args[0].toString());
			break;
		case 10:
			return wrapString(obj.getRel());
		case 11:
			obj.setRel(args[0].toString());
			break;
		case 12:
			return wrapString(obj.getRev());
		case 13:
			obj.setRev(args[0].toString());
			break;
		case 14:
			return wrapString(obj.getTarget());
		case 15:
			obj.setTarget(args[0].toString());
			break;
		case 16:
			return wrapString(obj.getType());
		case 17:
			obj.setType(args[0].toString());
			break;
		// Any name outside the eighteen listed entries throws here.
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineProperty("disabled", 3);
		defineProperty("charset", 3);
		defineProperty("href", 3);
		defineProperty("hreflang", 3);
		defineProperty("media", 3);
		defineProperty("rel", 3);
		defineProperty("rev", 3);
		defineProperty("target", 3);
		defineProperty("type", 3);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(HtmlElement.class);
	}
}
