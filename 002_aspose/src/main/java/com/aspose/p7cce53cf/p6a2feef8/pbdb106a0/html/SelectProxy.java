/*
 * Exposes an HtmlSelectElement to scripts through the PropertyHost bridge. registerProperties
 * declares the script-visible methods and properties, and resolveHandler maps each accessor or
 * method name to a call on the unwrapped element. A name becomes a case index through memberNames,
 * so each string's position in that list must match its case label. Getters wrap the element's
 * value as a script string, int, boolean or object; setters convert args[0] and return undefined;
 * names without a case throw a ScriptException.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the SelectProxy proxy.
*/
public class SelectProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Type descriptor for HtmlSelectElement, built once when the class loads and returned by
	 * getTypeInfo.
	 */
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlSelectElement.class);
	
	/**
	 * Order matters: indexOf gives a name's position here, and that position is its case label in
	 * resolveHandler, so get_type is 0 and focus is 22; inserting a name shifts every later index.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_type", "get_selectedIndex", "set_selectedIndex", "get_value", "set_value", "get_length", "set_length", "get_form", "get_options", 
		"get_disabled", "set_disabled", "get_multiple", "set_multiple", "get_name", "set_name", "get_size", "set_size", "get_tabIndex", 
		"set_tabIndex", "add", "remove", "blur", "focus");

	@Override
	public void registerProperties()
	{
		this.addMethod("add");
		this.addMethod("remove");
		this.addMethod("blur");
		this.addMethod("focus");
		// Properties registered with 1 (type, form, options) have only a get_ entry in
		// memberNames, while those registered with 3 have both get_ and set_ entries.
		this.defineProperty("type", 1);
		this.defineProperty("selectedIndex", 3);
		this.defineProperty("value", 3);
		this.defineProperty("length", 3);
		this.defineProperty("form", 1);
		this.defineProperty("options", 1);
		this.defineProperty("disabled", 3);
		this.defineProperty("multiple", 3);
		this.defineProperty("name", 3);
		this.defineProperty("size", 3);
		this.defineProperty("tabIndex", 3);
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
		// The cast requires the wrapped object to be an HtmlSelectElement; any other type throws
		// ClassCastException.
		com.aspose.html.elements.HtmlSelectElement select = (com.aspose.html.elements.HtmlSelectElement)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0:/*get_type*/
				return wrapString(select.getType());
			case 1: /*get_selectedIndex*/					
				return wrapInt(select.getSelectedIndex());
			case 2: //set_selectedIndex
				// Setters read args[0] without a length check, so a call with no arguments throws
				// ArrayIndexOutOfBoundsException.
				select.setSelectedIndex(args[0].toInt()); 
				break;
			case 3: //get_value
				return wrapString(select.getValue()); 
			case 4: //set_value
				select.setValue(args[0].toString()); 
				break;
			case 5: //get_length	
				return wrapInt(select.getLength()); 
			case 6: //set_length
				select.setLength(args[0].toInt()); 
				break;
			case 7: //get_form
				// Object results carry an explicit ParameterType, here HtmlFormElement, which
				// names the type they are wrapped as.
				return wrapObject(select.getForm(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlFormElement.class)); 
			case 8: //get_options
				return wrapObject(select.getOptions(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.NamedItemCollection.class));
			case 9: //get_disabled
				return wrapBoolean(select.isDisabled()); 
			case 10: //set_disabled
				select.setDisabled(args[0].toBoolean()); 
				break;
			case 11: //get_multiple
				return wrapBoolean(select.isMultiple()); 
			case 12: //set_multiple	
				select.setMultiple(args[0].toBoolean());
				break;
			case 13: //get_name
				return wrapString(select.getName());
			case 14: //set_name
				select.setName(args[0].toString());
				break;
			case 15: //get_size
				return wrapInt(select.getSize()); 
			case 16: //set_size	
				select.setSize(args[0].toInt());
				break;
			case 17: //get_tabIndex
				return wrapInt(select.getTabindex()); 
			case 18: //set_tabIndex	
				select.setTabindex(args[0].toInt());
				break;
			case 19: //add 
				// ArrayBase.wrap(args).getLength() counts the script arguments; add needs exactly
				// two, so add(option) alone throws "invalid arguments count."
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
				break;
			case 20: //remove	
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
				break;
			case 21: //blur
				break;
			
			case 22: //focus
					break;
				
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Setters and the method cases break out of the switch and return the script undefined
		// value.
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
