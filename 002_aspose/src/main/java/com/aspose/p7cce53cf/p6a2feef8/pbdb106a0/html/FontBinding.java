/*
 * Maps script reads and writes of color, face and size onto a FontElement. resolveHandler turns
 * each handler name into its propertyNames index and calls the matching accessor, converting
 * values through toString or toInt.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.FontElement;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class FontBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(FontElement.class);
	/**
	 * The order here fixes the case numbers in resolveHandler: color is 0–1, face 2–3 and size
	 * 4–5.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_color", "set_color", "get_face", "set_face", "get_size", "set_size");
	@Override
	public void registerProperties( )
	{
		defineProperty("color", 3);
		defineProperty("face", 3);
		defineProperty("size", 3);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Getters return wrapped values; the setters break out of the switch and return
	 * undefinedValue.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.FontElement 	FontElement = (com.aspose.html.elements.FontElement) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_color
			{
				return wrapString(FontElement.getColor());
			}
			case 1: //set_color
			{
				FontElement.setColor(arguments[0].toString());
				break;
			}
			case 2: //get_face
			{
				return wrapString(FontElement.getFace());
			}
			case 3: //set_face
			{
				FontElement.setFace(arguments[0].toString());
				break;
			}
			case 4: //get_size
			{
				// size is numeric, so it is wrapped with wrapNumber and set through toInt, whereas
				// color and face stay strings.
				return wrapNumber(FontElement.getSize());
			}
			case 5: //set_size
			{
				FontElement.setSize(arguments[0].toInt());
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
