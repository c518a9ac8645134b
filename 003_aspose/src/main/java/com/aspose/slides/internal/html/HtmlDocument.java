/*
 * Exposes a wrapped document object to scripts through accessors and methods that are dispatched
 * by name. invoke unwraps the receiver and finds the called name in accessorNames. It then returns
 * a wrapped value, writes into the document, or does nothing. registerProperties publishes twelve
 * properties and four methods, and getParentType chains the binding to DocumentImpl.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.NativeObjectBinding;
import com.aspose.xml.scripting.ExpressionFunction;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.css.CssStyleLookup;
import com.aspose.html.elements.NamedItemCollection;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.BodyElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.javascript.ScriptObject;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlDocument extends NativeObjectBinding {
	private static final RuntimeType nativeType;

	static {
		nativeType = ValueConverter.getTypeInfo(com.aspose.html.elements.HtmlDocument.class);
	}

	@Override
	public RuntimeType getJavaType() {
		return nativeType;
	}

	/**
	 * Order matters, because invoke switches on each name's position. The 19 entries map to cases
	 * 0 through 18, with open, close, getElementsByName and normalizeDocument at 15 to 18.
	 */
	private static final NameIndex accessorNames = new NameIndex("get_title",
			"set_title", "get_referrer", "get_domain", "get_URL", "get_body",
			"set_body", "get_images", "get_applets", "get_links", "get_forms",
			"get_anchors", "get_cookie", "set_cookie", "get_defaultView", "open",
			"close", "getElementsByName", "normalizeDocument");

	@Override
	protected JsValue invoke(String name, JsValue thisObj, JsValue[] args) {
		com.aspose.html.elements.HtmlDocument obj = (com.aspose.html.elements.HtmlDocument) thisObj.unwrap();
		switch (accessorNames.indexOf(name)) {
		case 0:
			return wrapString(obj.getTitle());
		case 1:
			obj.setTitle(args[0].toString());
			break;
		case 2:
			return wrapString(obj.getCookie());
		case 3:
			return wrapString(obj.getCharset());
		case 4:
			return wrapString(obj.getHost());
		case 5: {
			return wrap(obj.getBody(),
					ValueConverter.getTypeInfo(HtmlElement.class));
		}
		case 6:
			// Unlike set_title, this setter checks that exactly one argument was passed before
			// using it.
			if (args.length != 1) {
				throw new ScriptException("invalid arguments count.");
			}
			// The unwrapped argument must be a BodyElement; any other object makes this cast throw
			// ClassCastException.
			obj.setBody((BodyElement) args[0].unwrap());
			break;
		case 7: {
			// The five collection getters all wrap their result with NamedItemCollection type
			// info, so images, applets, links, forms and anchors share one collection binding.
			return wrap(obj.getImages(),
					ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 8: {
			return wrap(obj.getApplets(), ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 9: {
			return wrap(obj.getLinks(),
					ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 10: {
			return wrap(obj.getForms(), ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 11: {
			return wrap(obj.getAnchors(), ValueConverter.getTypeInfo(NamedItemCollection.class));
		}
		case 12:
			return wrapString(obj.getDocumentType());
		case 13:
			if (args.length != 1) {
				throw new ScriptException("invalid arguments count.");
			}
			obj.setDocumentType(args[0].toString());
			break;
		case 14: {
			return wrap(obj.getBuilder(), ValueConverter.getTypeInfo(CssStyleLookup.class));
		}
		// open, close and normalizeDocument do nothing
		case 15:
		case 16:
		case 18:
			break;
		case 17: {
			if (args.length != 1) {
				throw new ScriptException("invalid arguments count.");
			}
			// getElementsByName takes exactly one argument, uses its toString value, and wraps the
			// lookup result as a NodeList2. The cast assumes that wrap yields a ScriptObject.
			ScriptObject res = (ScriptObject) wrap(obj.getElement(args[0].toString()),
					ValueConverter.getTypeInfo(NodeList2.class));
			// The wrapped list then gets the prototype held for ExpressionFunction instead of the
			// NodeList2 one, so scripts resolve its members through that prototype.
			res.setPrototype(ValueConverter.castTo(
					getPrototype(ValueConverter.getTypeInfo(ExpressionFunction.class)),
					ScriptObject.class));
			return res;
		}
		default:
			throw new ScriptException("unknown function");
		}

		return getUndefined();
	}

	@Override
	public void registerProperties() {
		defineMethod("open");
		defineMethod("close");
		defineMethod("getElementsByName");
		defineMethod("normalizeDocument");
		defineProperty("title", 3);
		defineProperty("referrer", 1);
		defineProperty("domain", 1);
		defineProperty("URL", 1);
		defineProperty("body", 3);
		defineProperty("images", 1);
		defineProperty("applets", 1);
		defineProperty("links", 1);
		defineProperty("forms", 1);
		defineProperty("anchors", 1);
		defineProperty("cookie", 3);
		defineProperty("defaultView", 1);
	}

	@Override
	protected RuntimeType getParentType() {
		return ValueConverter.getTypeInfo(DocumentImpl.class);
	}
}
