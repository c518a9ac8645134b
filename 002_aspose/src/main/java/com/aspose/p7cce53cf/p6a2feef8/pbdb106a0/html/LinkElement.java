/*
 * Maps nine link attributes onto the wrapped anchor element for script, each readable and
 * writable: disabled as a boolean, and charset, href, hreflang, media, rel, rev, target and type
 * as strings. resolveHandler finds the accessor name's index. Even indices are getters that return
 * the wrapped value. Odd indices are setters that convert args[0] and then reach a single
 * undefined return.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.AnchorElement;
import com.aspose.p7cce53cf.html.HtmlElement;

public class LinkElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Both the reported type and the cast in resolveHandler use AnchorElement, so any instance
	 * handed to this host must wrap an anchor element.
	 */
	private static final ParameterType elementType = TypeConverter.typeOf(AnchorElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_disabled",            "set_disabled",            "get_charset",            "set_charset",            "get_href",            "set_href",            "get_hreflang",            "set_hreflang",            "get_media",            "set_media",            "get_rel",            "set_rel",            "get_rev",            "set_rev",            "get_target",            "set_target",            "get_type",            "set_type");
	@Override
	public void  registerProperties() {
		// All nine properties use 3, and each is backed by a get_ and set_ pair in accessorNames.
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
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		AnchorElement element = (AnchorElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapBoolean(element.isDisabled());
			case 1:
				// disabled is the only boolean here; every other setter converts its argument with
				// toString.
				element.setDisabled(args[0].toBoolean());
				break;
			case 2:
				return wrapString(element.getCharset());
			case 3:
				element.setCharset(args[0].toString());
				break;
			case 4:
				return wrapString(element.getHref());
			case 5:
				element.setHref(args[0].toString());
				break;
			case 6:
				return wrapString(element.getHreflang());
			case 7:
				element.setHreflang(args[0].toString());
				break;
			case 8:
				return wrapString(element.getMedia());
			case 9:
				element.setMedia(args[0].toString());
				break;
			case 10:
				return wrapString(element.getRel());
			case 11:
				element.setRel(args[0].toString());
				break;
			case 12:
				return wrapString(element.getRev());
			case 13:
				element.setRev(args[0].toString());
				break;
			case 14:
				return wrapString(element.getTarget());
			case 15:
				element.setTarget(args[0].toString());
				break;
			case 16:
				return wrapString(element.getType());
			case 17:
				element.setType(args[0].toString());
				break;
			// For example, get_title is not in the table, so it ends here with an unknown function
			// error.
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		return undefinedValue();
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
