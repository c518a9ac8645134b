/*
 * Exposes the cite attribute of an HtmlQuoteElement to script as a read/write string.
 * registerProperties declares "cite", and resolveHandler maps "get_cite" and "set_cite" to getCite
 * and setCite on the unwrapped host.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlQuoteElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class QuoteElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlQuoteElement.class);
	/**
	 * Index here is the case number: "get_cite" 0, "set_cite" 1; any other name reaches the
	 * default case and throws ScriptException.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_cite", "set_cite"
	);
			
	public QuoteElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		defineProperty	 ("cite", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return QuoteElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        HtmlQuoteElement _this = (HtmlQuoteElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (QuoteElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapString(_this.getCite());
            case 1:
                // Reads args[0] unchecked, so a call with no arguments throws
                // ArrayIndexOutOfBoundsException; the setter then returns undefinedValue.
                _this.setCite(args[0].toString());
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
