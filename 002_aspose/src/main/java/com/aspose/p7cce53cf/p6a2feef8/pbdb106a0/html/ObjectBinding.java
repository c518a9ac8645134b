/*
 * Bridges script access to the attributes of an AppletElement. registerProperties declares eleven
 * properties, and resolveHandler turns each get_/set_ handler name into its index in propertyNames
 * and calls the matching accessor. hspace and vspace are exchanged as numbers; all other
 * properties, height and width included, are exchanged as strings. Getters return wrapped values
 * and setters return undefinedValue.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.AppletElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class ObjectBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(AppletElement.class);
	/**
	 * Every property has a getter at an even index and its setter at the next odd index, from
	 * align at 0–1 to width at 20–21; resolveHandler's case labels follow this order exactly.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_align", "set_align", "get_alt", "set_alt", "get_archive", "set_archive", "get_code", "set_code", "get_codeBase", "set_codeBase", "get_height", "set_height", "get_hspace", "set_hspace", "get_name", "set_name", "get_object", "set_object", "get_vspace", "set_vspace", "get_width", "set_width");
	@Override
	public void registerProperties( )
	{
		defineProperty("align", 3);
		defineProperty("alt", 3);
		defineProperty("archive", 3);
		defineProperty("code", 3);
		defineProperty("codeBase", 3);
		defineProperty("height", 3);
		defineProperty("hspace", 3);
		defineProperty("name", 3);
		defineProperty("object", 3);
		defineProperty("vspace", 3);
		defineProperty("width", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Casts the unwrapped target to AppletElement and switches on the name's index; for example
	 * "set_hspace" is index 13, so setHSpace receives arguments[0].toInt() and the result is
	 * undefinedValue.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.AppletElement 	AppletElement = (com.aspose.html.elements.AppletElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_align
			{
				return wrapString(AppletElement.getAlign());
			}
			case 1: //set_align
			{
				AppletElement.setAlign(arguments[0].toString());
				break;
			}
			case 2: //get_alt
			{
				return wrapString(AppletElement.getAlt());
			}
			case 3: //set_alt
			{
				AppletElement.setAlt(arguments[0].toString());
				break;
			}
			case 4: //get_archive
			{
				return wrapString(AppletElement.getArchive());
			}
			case 5: //set_archive
			{
				AppletElement.setArchive(arguments[0].toString());
				break;
			}
			case 6: //get_code
			{
				return wrapString(AppletElement.getCode());
			}
			case 7: //set_code
			{
				AppletElement.setCode(arguments[0].toString());
				break;
			}
			case 8: //get_codeBase
			{
				return wrapString(AppletElement.getCodeBase());
			}
			case 9: //set_codeBase
			{
				AppletElement.setCodeBase(arguments[0].toString());
				break;
			}
			case 10: //get_height
			{
				// height is passed as a string in both directions, unlike hspace and vspace below,
				// which go through wrapNumber and toInt.
				return wrapString(AppletElement.getHeight());
			}
			case 11: //set_height
			{
				AppletElement.setHeight(arguments[0].toString());
				break;
			}
			case 12: //get_hspace
			{
				// Numeric property: the getter's result is wrapped with wrapNumber.
				return wrapNumber(AppletElement.getHSpace());
			}
			case 13: //set_hspace
			{
				AppletElement.setHSpace(arguments[0].toInt());
				break;
			}
			case 14: //get_name
			{
				return wrapString(AppletElement.getName());
			}
			case 15: //set_name
			{
				AppletElement.setName(arguments[0].toString());
				break;
			}
			case 16: //get_object
			{
				return wrapString(AppletElement.getObject());
			}
			case 17: //set_object
			{
				AppletElement.setObject(arguments[0].toString());
				break;
			}
			case 18: //get_vspace
			{
				return wrapNumber(AppletElement.getVSpace());
			}
			case 19: //set_vspace
			{
				// Only arguments[0] is read; extra arguments are ignored.
				AppletElement.setVSpace(arguments[0].toInt());
				break;
			}
			case 20: //get_width
			{
				// width, like height, is read and written as a string.
				return wrapString(AppletElement.getWidth());
			}
			case 21: //set_width
			{
				AppletElement.setWidth(arguments[0].toString());
				break;
			}
			// Names whose index is not among the twenty-two cases raise a ScriptException.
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
