/*
 * Maps script reads, writes and calls on a TextAreaElement onto its Java accessors.
 * registerProperties declares eleven properties and three methods, and resolveHandler dispatches
 * on the handler name's position in propertyNames. Values are converted by kind: strings through
 * toString, cols, rows and tabIndex through toInt, and disabled and readOnly through toBoolean.
 * form is returned as a wrapped HtmlFormElement object.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.TextAreaElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextAreaBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(TextAreaElement.class);
	/**
	 * form and type have only a get_ entry here, which is why their index sequence is not strictly
	 * in pairs; blur, focus and select occupy the last three indices, 20 to 22.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_defaultValue", "set_defaultValue", "get_form", "get_accessKey", "set_accessKey", "get_cols", "set_cols", "get_disabled", "set_disabled", "get_name", "set_name", "get_readOnly", "set_readOnly", "get_rows", "set_rows", "get_tabIndex", "set_tabIndex", "get_type", "get_value", "set_value", "blur", "focus", "select");
	/**
	 * form and type are the properties declared with 1, and they match the two names above that
	 * have no set_ handler.
	 */
	@Override
	public void registerProperties( )
	{
		addMethod("blur");
		addMethod("focus");
		addMethod("select");
		defineProperty("defaultValue", 3);
		defineProperty("form", 1);
		defineProperty("accessKey", 3);
		defineProperty("cols", 3);
		defineProperty("disabled", 3);
		defineProperty("name", 3);
		defineProperty("readOnly", 3);
		defineProperty("rows", 3);
		defineProperty("tabIndex", 3);
		defineProperty("type", 1);
		defineProperty("value", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Casts the unwrapped target to TextAreaElement; "get_cols" is index 5, so the result is
	 * wrapNumber(getCols()).
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.TextAreaElement 	TextAreaElement = (TextAreaElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_defaultValue
			{
				// defaultValue is served by getText and setText, separate from value, which uses
				// getValue and setValue at indices 18 and 19.
				return wrapString(TextAreaElement.getText());
			}
			case 1: //set_defaultValue
			{
				TextAreaElement.setText(arguments[0].toString());
				break;
			}
			case 2: //get_form
			{
				// The owning form is wrapped as an object typed with the HtmlFormElement parameter
				// type.
				return wrapObject(TextAreaElement.getForm(), TypeConverter.toParameterType(HtmlFormElement.class));
			}
			case 3: //get_accessKey
			{
				return wrapString(TextAreaElement.getAccessKey());
			}
			case 4: //set_accessKey
			{
				TextAreaElement.setAccessKey(arguments[0].toString());
				break;
			}
			case 5: //get_cols
			{
				return wrapNumber(TextAreaElement.getCols());
			}
			case 6: //set_cols
			{
				TextAreaElement.setCols(arguments[0].toInt());
				break;
			}
			case 7: //get_disabled
			{
				// disabled and readOnly are booleans, read through isDisabled/isReadOnly and
				// written from arguments[0].toBoolean().
				return wrapBoolean(TextAreaElement.isDisabled());
			}
			case 8: //set_disabled
			{
				TextAreaElement.setDisabled(arguments[0].toBoolean());
				break;
			}
			case 9: //get_name
			{
				return wrapString(TextAreaElement.getName());
			}
			case 10: //set_name
			{
				TextAreaElement.setName(arguments[0].toString());
				break;
			}
			case 11: //get_readOnly
			{
				return wrapBoolean(TextAreaElement.isReadOnly());
			}
			case 12: //set_readOnly
			{
				TextAreaElement.setReadOnly(arguments[0].toBoolean());
				break;
			}
			case 13: //get_rows
			{
				return wrapNumber(TextAreaElement.getRows());
			}
			case 14: //set_rows
			{
				TextAreaElement.setRows(arguments[0].toInt());
				break;
			}
			case 15: //get_tabIndex
			{
				return wrapNumber(TextAreaElement.getTabIndex());
			}
			case 16: //set_tabIndex
			{
				TextAreaElement.setTabIndex(arguments[0].toInt());
				break;
			}
			case 17: //get_type
			{
				// The type handler returns getDefaultTag wrapped as a string.
				return wrapString(TextAreaElement.getDefaultTag());
			}
			case 18: //get_value
			{
				return wrapString(TextAreaElement.getValue());
			}
			case 19: //set_value
			{
				TextAreaElement.setValue(arguments[0].toString());
				break;
			}
			case 20: //blur
			{
				break;
			}
			case 21: //focus
			{
				break;
			}
			case 22: //select
			{
				break;
			}
			// Any name whose index is outside 0 to 22 raises a ScriptException.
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
