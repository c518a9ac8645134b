/*
 * Exposes the align attribute of an HtmlLegendElement to script as a read/write string property.
 * registerProperties declares "align", and resolveHandler turns "get_align" or "set_align" into
 * the matching call on the unwrapped host.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlLegendElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class DivElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlLegendElement.class);
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_align", "set_align"
	);
			
	public DivElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		defineProperty	 ("align", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return DivElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        // The cast throws ClassCastException if the host wraps anything other than an
        // HtmlLegendElement.
        HtmlLegendElement _this = (HtmlLegendElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (DivElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapString(_this.getAlign());
            case 1:
                // Converts the first argument with toString, then returns undefinedValue rather
                // than the new value.
                _this.setAlign(args[0].toString());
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
