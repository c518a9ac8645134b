/*
 * Gives script code access to a BaseElement's href and target as strings and to its style
 * declaration as a wrapped object. registerProperties declares the three properties, and
 * resolveHandler dispatches on the position of the handler name in propertyNames.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.css.Keywords;
import com.aspose.html.elements.BaseElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class LinkBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(BaseElement.class);
	/**
	 * Cases 0 to 4 in resolveHandler are the indices of these names, so both must keep the same
	 * order.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_href", "set_href", "get_target", "set_target", "get_style");
	/**
	 * style is declared with 1, not 3, and propertyNames has only get_style for it, so no handler
	 * exists to assign style.
	 */
	@Override
	public void registerProperties( )
	{
		defineProperty("href", 3);
		defineProperty("target", 3);
		defineProperty("style", 1);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Casts the unwrapped target to BaseElement; "set_target" at index 3 stores
	 * arguments[0].toString() and returns undefinedValue.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.BaseElement 	BaseElement = (com.aspose.html.elements.BaseElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_href
			{
				return wrapString(BaseElement.getHref());
			}
			case 1: //set_href
			{
				BaseElement.setHref(arguments[0].toString());
				break;
			}
			case 2: //get_target
			{
				return wrapString(BaseElement.getTarget());
			}
			case 3: //set_target
			{
				BaseElement.setTarget(arguments[0].toString());
				break;
			}
			case 4: //get_style
			{
				// The result is wrapped as an object described by the Keywords parameter type
				// rather than converted to a string.
				return wrapObject(BaseElement.getDeclaration(), TypeConverter.toParameterType(Keywords.class));
			}
			// Any index other than 0 to 4 ends in a ScriptException.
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
