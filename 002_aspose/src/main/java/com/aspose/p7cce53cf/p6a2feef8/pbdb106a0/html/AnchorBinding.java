/*
 * Lets script code read and write an AnchorElement2's attributes and call two of its methods
 * through the PropertyHost bridge. registerProperties declares the script-visible names.
 * resolveHandler receives a handler name such as get_href or set_href, looks up its position in
 * propertyNames, and runs the matching getter or setter on the unwrapped element. Getter results
 * come back wrapped as script strings or numbers, while setters and the two methods return
 * undefinedValue. getTypeInfo reports the cached AnchorElement2 parameter type, and getDefaultType
 * reports HtmlElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.AnchorElement2;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class AnchorBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(AnchorElement2.class);
	/**
	 * Each position in this list is the case number handled in resolveHandler, so inserting or
	 * reordering a name shifts every later case; get_/set_ pairs sit at even/odd indices, with
	 * blur and focus last at 24 and 25.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_accessKey", "set_accessKey", "get_charset", "set_charset", "get_coords", "set_coords", "get_href", "set_href", "get_hreflang", "set_hreflang", "get_name", "set_name", "get_rel", "set_rel", "get_rev", "set_rev", "get_shape", "set_shape", "get_tabIndex", "set_tabIndex", "get_target", "set_target", "get_type", "set_type", "blur", "focus");
	/**
	 * Declares blur and focus as callable methods and twelve properties, each passed 3; every one
	 * of those twelve has both a get_ and a set_ entry in propertyNames.
	 */
	@Override
	public void registerProperties( )
	{
		addMethod("blur");
		addMethod("focus");
		defineProperty("accessKey", 3);
		defineProperty("charset", 3);
		defineProperty("coords", 3);
		defineProperty("href", 3);
		defineProperty("hreflang", 3);
		defineProperty("name", 3);
		defineProperty("rel", 3);
		defineProperty("rev", 3);
		defineProperty("shape", 3);
		defineProperty("tabIndex", 3);
		defineProperty("target", 3);
		defineProperty("type", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Unwraps the script value into an AnchorElement2 and dispatches on the index of name; for
	 * example "set_href" gives index 7, so setHref receives arguments[0].toString() and the method
	 * then returns undefinedValue.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.AnchorElement2 	AnchorElement2 = (AnchorElement2) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_accessKey
			{
				return wrapString(AnchorElement2.getAccessKey());
			}
			case 1: //set_accessKey
			{
				// Setters read only the first argument, so extra arguments are ignored; an empty
				// array makes arguments[0] throw ArrayIndexOutOfBoundsException.
				AnchorElement2.setAccessKey(arguments[0].toString());
				break;
			}
			case 2: //get_charset
			{
				return wrapString(AnchorElement2.getCharset());
			}
			case 3: //set_charset
			{
				AnchorElement2.setCharset(arguments[0].toString());
				break;
			}
			case 4: //get_coords
			{
				return wrapString(AnchorElement2.getCoords());
			}
			case 5: //set_coords
			{
				AnchorElement2.setCoords(arguments[0].toString());
				break;
			}
			case 6: //get_href
			{
				return wrapString(AnchorElement2.getHref());
			}
			case 7: //set_href
			{
				AnchorElement2.setHref(arguments[0].toString());
				break;
			}
			case 8: //get_hreflang
			{
				return wrapString(AnchorElement2.getHrefLang());
			}
			case 9: //set_hreflang
			{
				AnchorElement2.setHrefLang(arguments[0].toString());
				break;
			}
			case 10: //get_name
			{
				return wrapString(AnchorElement2.getName());
			}
			case 11: //set_name
			{
				AnchorElement2.setName(arguments[0].toString());
				break;
			}
			case 12: //get_rel
			{
				return wrapString(AnchorElement2.getRel());
			}
			case 13: //set_rel
			{
				AnchorElement2.setRel(arguments[0].toString());
				break;
			}
			case 14: //get_rev
			{
				return wrapString(AnchorElement2.getRev());
			}
			case 15: //set_rev
			{
				AnchorElement2.setRev(arguments[0].toString());
				break;
			}
			case 16: //get_shape
			{
				return wrapString(AnchorElement2.getShape());
			}
			case 17: //set_shape
			{
				AnchorElement2.setShape(arguments[0].toString());
				break;
			}
			case 18: //get_tabIndex
			{
				// tabIndex is the only numeric property in this binding, so it is wrapped with
				// wrapNumber and set through toInt instead of toString.
				return wrapNumber(AnchorElement2.getTabIndex());
			}
			case 19: //set_tabIndex
			{
				AnchorElement2.setTabIndex(arguments[0].toInt());
				break;
			}
			case 20: //get_target
			{
				return wrapString(AnchorElement2.getTarget());
			}
			case 21: //set_target
			{
				AnchorElement2.setTarget(arguments[0].toString());
				break;
			}
			case 22: //get_type
			{
				return wrapString(AnchorElement2.getType());
			}
			case 23: //set_type
			{
				AnchorElement2.setType(arguments[0].toString());
				break;
			}
			case 24: //blur
			{
				AnchorElement2.onBeforeRender();
				break;
			}
			case 25: //focus
			{
				AnchorElement2.onAfterRender();
				break;
			}
			// A name whose index matches none of the cases above is reported to the script as a
			// ScriptException.
			default:
			{
				throw new ScriptException("unknown function");
			}
		}

		// Reached only by the setters and the two methods; getters have already returned.
		return undefinedValue();
	}

	/**
	 * Unlike getTypeInfo, which returns a cached field, this builds the HtmlElement parameter type
	 * anew on each call.
	 */
	@Override
	protected ParameterType getDefaultType( )
	{
		return TypeConverter.toParameterType(HtmlElement.class);
	}
}
