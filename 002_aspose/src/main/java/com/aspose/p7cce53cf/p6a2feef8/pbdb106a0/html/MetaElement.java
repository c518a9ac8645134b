/*
 * Lets script read and write four string attributes of a meta element: content, httpEquiv, name
 * and scheme. In accessorNames each getter is followed by its setter, so getters sit at even
 * indices and return the wrapped string. The setters at odd indices convert args[0] with toString
 * and then return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class MetaElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.MetaElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_content",            "set_content",            "get_httpEquiv",            "set_httpEquiv",            "get_name",            "set_name",            "get_scheme",            "set_scheme");
	@Override
	public void  registerProperties() {
		defineProperty("content", 3);
		defineProperty("httpEquiv", 3);
		defineProperty("name", 3);
		defineProperty("scheme", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		// A value that wraps some other element type fails this cast with ClassCastException.
		com.aspose.html.elements.MetaElement element = (com.aspose.html.elements.MetaElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapString(element.getContent());
			case 1:
				// A call with no arguments fails on args[0] with ArrayIndexOutOfBoundsException.
				element.setContent(args[0].toString());
				break;
			case 2:
				return wrapString(element.getHttpEquiv());
			case 3:
				element.setHttpEquiv(args[0].toString());
				break;
			case 4:
				return wrapString(element.getName());
			case 5:
				element.setName(args[0].toString());
				break;
			case 6:
				return wrapString(element.getScheme());
			case 7:
				element.setScheme(args[0].toString());
				break;
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Reached after any of the four setters; the getters have already returned.
		return undefinedValue();
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
