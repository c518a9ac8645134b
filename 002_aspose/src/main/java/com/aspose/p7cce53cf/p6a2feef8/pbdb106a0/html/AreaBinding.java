/*
 * Bridges script access to an AreaElement: registerProperties declares eight properties, and
 * resolveHandler maps each get_/set_ handler name to the matching AreaElement accessor. Strings
 * pass through toString, tabIndex through toInt, and noHref through toBoolean. Getters return the
 * wrapped value, and setters return undefinedValue.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.AreaElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class AreaBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(AreaElement.class);
	/**
	 * The index of each name here is the case number in resolveHandler, so the list and the switch
	 * must change together; getters are at even indices and setters at the following odd ones.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_accessKey", "set_accessKey", "get_alt", "set_alt", "get_coords", "set_coords", "get_href", "set_href", "get_noHref", "set_noHref", "get_shape", "set_shape", "get_tabIndex", "set_tabIndex", "get_target", "set_target");
	@Override
	public void registerProperties( )
	{
		defineProperty("accessKey", 3);
		defineProperty("alt", 3);
		defineProperty("coords", 3);
		defineProperty("href", 3);
		defineProperty("noHref", 3);
		defineProperty("shape", 3);
		defineProperty("tabIndex", 3);
		defineProperty("target", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Casts the unwrapped target to AreaElement and switches on the name's index; "get_noHref" is
	 * at index 8, so it returns wrapBoolean(isNoHref()).
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.AreaElement 	AreaElement = (com.aspose.html.elements.AreaElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_accessKey
			{
				return wrapString(AreaElement.getAccessKey());
			}
			case 1: //set_accessKey
			{
				AreaElement.setAccessKey(arguments[0].toString());
				break;
			}
			case 2: //get_alt
			{
				return wrapString(AreaElement.getAlt());
			}
			case 3: //set_alt
			{
				AreaElement.setAlt(arguments[0].toString());
				break;
			}
			case 4: //get_coords
			{
				return wrapString(AreaElement.getCoords());
			}
			case 5: //set_coords
			{
				AreaElement.setCoords(arguments[0].toString());
				break;
			}
			case 6: //get_href
			{
				return wrapString(AreaElement.getHref());
			}
			case 7: //set_href
			{
				AreaElement.setHref(arguments[0].toString());
				break;
			}
			case 8: //get_noHref
			{
				// noHref is the only boolean here: it is read through isNoHref and written from
				// arguments[0].toBoolean().
				return wrapBoolean(AreaElement.isNoHref());
			}
			case 9: //set_noHref
			{
				AreaElement.setNoHref(arguments[0].toBoolean());
				break;
			}
			case 10: //get_shape
			{
				return wrapString(AreaElement.getShape());
			}
			case 11: //set_shape
			{
				AreaElement.setShape(arguments[0].toString());
				break;
			}
			case 12: //get_tabIndex
			{
				return wrapNumber(AreaElement.getTabIndex());
			}
			case 13: //set_tabIndex
			{
				// Only arguments[0] is used, converted with toInt; any further arguments are
				// ignored.
				AreaElement.setTabIndex(arguments[0].toInt());
				break;
			}
			case 14: //get_target
			{
				return wrapString(AreaElement.getTarget());
			}
			case 15: //set_target
			{
				AreaElement.setTarget(arguments[0].toString());
				break;
			}
			// Names outside the sixteen cases above raise a ScriptException.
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
