/*
 * Exposes an HtmlOptGroupElement's disabled flag and label to script as read/write properties.
 * resolveHandler matches get_ and set_ names by position in propertyNames, calls the element, and
 * returns undefinedValue after any setter.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlOptGroupElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class OptGroupElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlOptGroupElement.class);
	/**
	 * Order sets the case numbers: "get_disabled" 0, "set_disabled" 1, "get_label" 2, "set_label"
	 * 3.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_disabled", "set_disabled",
		"get_label", "set_label"
	);
			
	public OptGroupElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		defineProperty	 ("disabled", 3);
        defineProperty	 ("label", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return OptGroupElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        HtmlOptGroupElement _this = (HtmlOptGroupElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (OptGroupElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapBoolean(_this.isDisabled());
            case 1:
                // disabled is converted with toBoolean and label with toString; both setters need
                // at least one argument since args[0] is read unchecked.
                _this.setDisabled(args[0].toBoolean());
                break;
            case 2:
                return wrapString(_this.getLabel());
            case 3:
                _this.setLabel(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }
        // Only the two setter cases reach here; getters return inside the switch and unknown names
        // throw.
        return undefinedValue();
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
