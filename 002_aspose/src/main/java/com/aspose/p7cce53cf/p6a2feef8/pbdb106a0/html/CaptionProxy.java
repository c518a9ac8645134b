package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the CaptionProxy proxy.
*/
public class CaptionProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlCaptionElement.class);

	/**
	 * Index 0 is get_align and index 1 is set_align, matching the two switch cases.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_align", "set_align");

	@Override
	public void registerProperties()
	{
		// Registered with 3, since align has both get_ and set_ entries.
		this.defineProperty("align", 3);
	}

	@Override
	public com.aspose.slides.ms.convert.ParameterType getTypeInfo()
	{
		return elementType;
	}
    
	/**
	 Resolves a member call on the wrapped element.
	 @param name The member name.
	 @param target The target object.
	 @param args The arguments.
	 @return The result value.
	*/
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value target, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.HtmlCaptionElement caption = (com.aspose.html.elements.HtmlCaptionElement)target.unwrap();

		// Every branch returns or throws, so no statement follows the switch.
		switch (memberNames.indexOf(name))
		{
			case 0: //get_align
				return this.wrapString(caption.getAlign());
			case 1: //set_align
				// Expects at least one argument; args[0] is read unchecked.
				caption.setAlign(args[0].toString());
				return this.undefinedValue();
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
