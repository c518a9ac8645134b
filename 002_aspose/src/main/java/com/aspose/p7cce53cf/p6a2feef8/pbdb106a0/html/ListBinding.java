/*
 * Exposes the compact and type attributes of an UnorderedListElement to script code.
 * resolveHandler maps the four get_/set_ names, through their index in propertyNames, onto
 * isCompact/setCompact and getType/setType.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.UnorderedListElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class ListBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(UnorderedListElement.class);
	/**
	 * Indices 0 and 1 are compact, and 2 and 3 are type; the case labels in resolveHandler depend
	 * on this order.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_compact", "set_compact", "get_type", "set_type");
	@Override
	public void registerProperties( )
	{
		defineProperty("compact", 3);
		defineProperty("type", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Getters return immediately with the wrapped value; setters fall through to undefinedValue.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.UnorderedListElement 	UnorderedListElement = (com.aspose.html.elements.UnorderedListElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_compact
			{
				// compact is a boolean, so it is wrapped with wrapBoolean and set from
				// arguments[0].toBoolean().
				return wrapBoolean(UnorderedListElement.isCompact());
			}
			case 1: //set_compact
			{
				UnorderedListElement.setCompact(arguments[0].toBoolean());
				break;
			}
			case 2: //get_type
			{
				return wrapString(UnorderedListElement.getType());
			}
			case 3: //set_type
			{
				UnorderedListElement.setType(arguments[0].toString());
				break;
			}
			// Unlisted names raise a ScriptException.
			default:
			{
				throw new ScriptException("unknown function");
			}
		}

		return undefinedValue();
	}

	@Override
	protected ParameterType getDefaultType( )
	{
		return TypeConverter.toParameterType(HtmlElement.class);
	}
}
