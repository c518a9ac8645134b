/*
 * Bridges an HtmlStyleElement to scripts. registerProperties declares disabled, media and type as
 * properties, and resolveHandler dispatches their get_ and set_ names to the element by their
 * position in memberNames. Getters return wrapped values, setters convert args[0] and return
 * undefined, and names without a case throw a ScriptException.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the StyleProxy proxy.
*/
public class StyleProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlStyleElement.class);
	
	/**
	 * A name's position in this list is its case label in resolveHandler, running from
	 * get_disabled at 0 to set_type at 5.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_disabled", "set_disabled", "get_media", "set_media", "get_type", "set_type");

	@Override
	public void registerProperties()
	{
		this.defineProperty("disabled", 3);
		this.defineProperty("media", 3);
		this.defineProperty("type", 3);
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
		// A target that does not wrap an HtmlStyleElement fails this cast with ClassCastException.
		com.aspose.html.elements.HtmlStyleElement style = (com.aspose.html.elements.HtmlStyleElement)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0: //get_disabled
				return this.wrapBoolean(style.isScoped());
			case 1: //set_disabled
				style.setScoped((args[0].toBoolean()));				
				break;
			case 2: //get_media
				return this.wrapString(style.getMedia());
			case 3: //set_media
			{
				// args[0] must exist; an empty args array throws ArrayIndexOutOfBoundsException
				// before setMedia runs.
				style.setMedia((args[0].toString()));
			}
			break;
			case 4: //get_type
				return this.wrapString(style.getType());
			case 5: //set_type
			{
				style.setType((args[0].toString()));
			}
			break;
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
