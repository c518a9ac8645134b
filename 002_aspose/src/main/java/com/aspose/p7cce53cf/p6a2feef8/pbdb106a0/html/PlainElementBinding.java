/*
 * Binds DivElement to the script bridge with no properties or methods of its own:
 * registerProperties declares nothing, and resolveHandler rejects every name.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.DivElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class PlainElementBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(DivElement.class);
	@Override
	public void registerProperties( )
	{
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * The switch has only a default branch, so every call ends in a ScriptException; the cast of
	 * the target runs before that.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.DivElement 	DivElement = (com.aspose.html.elements.DivElement) target.unwrap();
		switch(0)
		{
			default:
			{
				throw new ScriptException("unknown function");
			}
		}

	}

	@Override
	protected ParameterType getDefaultType( )
	{
		return TypeConverter.toParameterType(HtmlElement.class);
	}
}
