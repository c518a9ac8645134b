/*
 * Exposes seven attributes of an HtmlScriptElement to script as read/write properties: text,
 * htmlFor, event, charset, src and type as strings and defer as a boolean. registerProperties
 * declares them, and resolveHandler turns an accessor name into its position in propertyNames,
 * calls the matching getter or setter on the unwrapped element, and returns undefinedValue after a
 * setter.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.HtmlScriptElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ScriptElementProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(HtmlScriptElement.class);
	/**
	 * Two slots per property in declaration order, getter first: "get_defer" is 8, "set_defer" 9,
	 * and "set_type" is the last at 13.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_text", "set_text",
		"get_htmlFor", "set_htmlFor",
		"get_event", "set_event",
		"get_charset", "set_charset",
		"get_defer", "set_defer",
		"get_src", "set_src",
		"get_type", "set_type"
	);
			
	public ScriptElementProxy()
		 {
	}

	@Override
	public void registerProperties() 
	{
		// All seven use 3, matching the get_/set_ pairs in propertyNames; a property added here
		// needs both entries there and two new cases.
		defineProperty	 ("text", 3);
		defineProperty	 ("htmlFor", 3);
		defineProperty	 ("event", 3);
		defineProperty	 ("charset", 3);
		defineProperty	 ("defer", 3);
		defineProperty	 ("src", 3);
		defineProperty	 ("type", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return ScriptElementProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        HtmlScriptElement _this = (HtmlScriptElement)host.unwrap();
        // cases follow the order of propertyNames
        switch (ScriptElementProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapString(_this.getText());
            case 1:
                // String setters convert args[0] with toString; args must be non-empty or the read
                // throws.
                _this.setText(args[0].toString());
                break;
            case 2:
                return wrapString(_this.getHtmlFor());
            case 3:
                _this.setHtmlFor(args[0].toString());
                break;
            case 4:
                return wrapString(_this.getEvent());
            case 5:
                _this.setEvent(args[0].toString());
                break;
            case 6:
                return wrapString(_this.getCharset());
            case 7:
                _this.setCharset(args[0].toString());
                break;
            case 8:
                // defer is the only boolean: read with isDefer and written from
                // args[0].toBoolean().
                return wrapBoolean(_this.isDefer());
            case 9:
                _this.setDefer(args[0].toBoolean());
                break;
            case 10:
                return wrapString(_this.getSrc());
            case 11:
                _this.setSrc(args[0].toString());
                break;
            case 12:
                return wrapString(_this.getType());
            case 13:
                _this.setType(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }
        // Setters break to here; getters have already returned.
        return undefinedValue();
    }
	    
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
