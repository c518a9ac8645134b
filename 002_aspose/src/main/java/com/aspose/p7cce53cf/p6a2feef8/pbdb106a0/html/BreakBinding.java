/*
 * Exposes the single clear attribute of a BrElement to script code, with get_clear and set_clear
 * at indices 0 and 1 of propertyNames driving the switch in resolveHandler.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.BrElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class BreakBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(BrElement.class);
	private static final MemberNames propertyNames = new MemberNames("get_clear", "set_clear");
	@Override
	public void registerProperties( )
	{
		defineProperty("clear", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Index 0 returns the clear value as a script string; index 1 stores arguments[0].toString()
	 * and falls through to undefinedValue; any other index throws a ScriptException.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.BrElement 	BrElement = (com.aspose.html.elements.BrElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_clear
			{
				return wrapString(BrElement.getClear());
			}
			case 1: //set_clear
			{
				// An empty arguments array makes this index throw ArrayIndexOutOfBoundsException
				// before setClear runs.
				BrElement.setClear(arguments[0].toString());
				break;
			}
			default:
			{
				throw new ScriptException("unknown function");
			}
		}

		return undefinedValue();
	}

	@Override
	protected ParameterType getDefaultType( )
	{
		return TypeConverter.toParameterType(HtmlElement.class);
	}
}
