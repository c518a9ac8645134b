/*
 * Exposes the width of an HtmlHrElement to script code as a read/write integer property.
 * registerProperties declares "width", and resolveHandler maps each accessor name to a getter or
 * setter call on the unwrapped element.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlHrElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ColElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlHrElement.class);
	/**
	 * Position in this list is the case number in resolveHandler, so "get_width" is 0 and
	 * "set_width" is 1; reorder both together.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_width", "set_width"
	);
			
	public ColElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		defineProperty	 ("width", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return ColElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        HtmlHrElement _this = (HtmlHrElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (ColElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapInt(_this.getWidth());
            case 1:
                // Takes the first argument converted with toInt; args must hold at least one entry
                // or the array read throws.
                _this.setWidth(args[0].toInt());
                return undefinedValue();
            default:
                throw new ScriptException("unknown function");
        }
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
