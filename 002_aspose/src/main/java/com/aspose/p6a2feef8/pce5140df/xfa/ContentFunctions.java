/*
 * Exposes an Image2 element to script through eight registered properties. The {default} and value
 * names are read and written as the element's inner text. Every other name goes to the base
 * handler, which strips the get_ or set_ prefix and reads or writes the node attribute of that
 * name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Image2;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

public class ContentFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Image2.class);

	/**
	 * Each string's position is the case number below: 0 and 1 are the two getters and 2 and 3 the
	 * two setters, so reordering the list changes which branch serves a name.
	 */
	private static final StringSwitch nameIndex
					= new StringSwitch("get_{default}",
							"get_value",
							"set_{default}",
							"set_value"
							);

	@Override
	public void registerProperties()
	{
		this.defineProperty("{default}", 3);
		this.defineProperty("aspect", 3);
		this.defineProperty("contentType", 3);
		this.defineProperty("href", 3);
		this.defineProperty("transferEncoding", 3);
		this.defineProperty("use", 3);
		this.defineProperty("usehref", 3);
		this.defineProperty("value", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}

	@Override
	protected ParameterType getDefaultType()
	{
		return ElementTypes.elementType;
	}

	@Override
	protected Value resolveHandler(String name, Value thisObj, Value[] args)
	{
		Image2 elem = (Image2)thisObj.getObject();

		switch (nameIndex.indexOf(name))
		{
			case 0: // get_{default}
			case 1: // get_value
			{
				return this.wrapString(elem.getInnerText());
			}
			case 2: // set_{default}
			case 3: // set_value
			{
				// Only the first argument is used; its string form replaces the whole inner text.
				elem.setInnerText(args[0].toString());
				return this.undefinedValue();

			}
			default:
				// A name such as get_href reaches the base handler, which casts the same object to
				// ObjectNode and looks up the attribute href.
				return super.resolveHandler(name, thisObj, args);
		}
	}

}
