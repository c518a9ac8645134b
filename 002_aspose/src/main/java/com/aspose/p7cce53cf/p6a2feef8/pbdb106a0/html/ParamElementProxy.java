/*
 * Exposes four string attributes of an HtmlParamElement (name, type, value and valueType) to
 * script as read/write properties. resolveHandler maps each accessor name to its index in
 * propertyNames and calls the paired getter or setter on the unwrapped element, returning
 * undefinedValue once a setter has run.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlParamElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ParamElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlParamElement.class);
	/**
	 * Each property takes two slots, getter then setter, so property n sits at 2n and 2n+1:
	 * valueType is 6 and 7.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_name", "set_name",
		"get_type", "set_type",
		"get_value", "set_value",
		"get_valueType", "set_valueType"
	);
			
	public ParamElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		defineProperty	 ("name", 3);
		defineProperty	 ("type", 3);
		defineProperty	 ("value", 3);
		defineProperty	 ("valueType", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return ParamElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        // Throws ClassCastException if the host does not wrap an HtmlParamElement.
        HtmlParamElement _this = (HtmlParamElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (ParamElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapString(_this.getName());
            case 1:
                _this.setName(args[0].toString());
                break;
            case 2:
                return wrapString(_this.getType());
            case 3:
                _this.setType(args[0].toString());
                break;
            case 4:
                return wrapString(_this.getValue());
            case 5:
                _this.setValue(args[0].toString());
                break;
            case 6:
                // valueType is served by getValuetype and setValuetype; all four setters take
                // args[0].toString() and need at least one argument.
                return wrapString(_this.getValuetype());
            case 7:
                _this.setValuetype(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }
        // Reached only after a setter; getters return inside the switch.
        return undefinedValue();
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
