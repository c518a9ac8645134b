/*
 * Gives script access to an HtmlOptionElement: form, text and index are read-only, while
 * defaultSelected, disabled, label, selected and value can be read and written. resolveHandler
 * looks up the accessor name in propertyNames and switches on that position, returning getter
 * results directly and undefinedValue after a setter runs.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class OptionElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlOptionElement.class);
	/**
	 * Read-only properties have just a get_ entry, so indices are uneven: "get_text" is 3,
	 * "get_index" 4, and "set_selected" lands on 10, which calls setSelected with
	 * args[0].toBoolean().
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_form",
		"get_defaultSelected", "set_defaultSelected",
		"get_text",
		"get_index",
		"get_disabled", "set_disabled",
		"get_label", "set_label",
		"get_selected", "set_selected",
		"get_value", "set_value"
	);
			
	public OptionElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		// Properties with only a get_ entry are registered with 1, the read/write ones with 3;
		// keep this in step with propertyNames.
		defineProperty	 ("form", 1);
        defineProperty	 ("defaultSelected", 3);
        defineProperty	 ("text", 1);
        defineProperty	 ("index", 1);
        defineProperty	 ("disabled", 3);
        defineProperty	 ("label", 3);
        defineProperty	 ("selected", 3);
        defineProperty	 ("value", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return OptionElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        HtmlOptionElement _this = (HtmlOptionElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (OptionElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                // getForm's result is wrapped as an object typed HtmlFormElement.
                return wrapObject(_this.getForm(), TypeConverter.typeOf(HtmlFormElement.class));
            case 1:
                return wrapBoolean(_this.isDefaultSelected());
            case 2:
                // Boolean setters use toBoolean and string setters toString; each reads args[0]
                // without checking that an argument was passed.
                _this.setDefaultSelected(args[0].toBoolean());
                break;
            case 3:
                return wrapString(_this.getText());
            case 4:
                // index is an integer, wrapped with wrapInt; there is no set_index case, so such a
                // name falls to default and throws.
                return wrapInt(_this.getIndex());
            case 5:
                return wrapBoolean(_this.isDisabled());
            case 6:
                _this.setDisabled(args[0].toBoolean());
                break;
            case 7:
                return wrapString(_this.getLabel());
            case 8:
                _this.setLabel(args[0].toString());
                break;
            case 9:
                return wrapBoolean(_this.isSelected());
            case 10:
                _this.setSelected(args[0].toBoolean());
                break;
            case 11:
                return wrapString(_this.getValue());
            case 12:
                _this.setValue(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
