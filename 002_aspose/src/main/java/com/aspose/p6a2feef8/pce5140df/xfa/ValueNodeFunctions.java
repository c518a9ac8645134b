/*
 * Exposes an IntegerElement to script with four properties whose getters and setters
 * resolveHandler serves directly from the element's accessors, not from attributes. {default}
 * trades in numbers, while value trades in invariant-culture text for the same int. use and
 * usehref pass strings through, and names outside the eight listed throw a ScriptException.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.IntegerElement;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

public class ValueNodeFunctions extends AbstractFieldElement
{
	final static ParameterType elementType
					= TypeConverter.typeOf(IntegerElement.class);

	/**
	 * Getters and setters alternate, so each even index reads a property and the odd index after
	 * it writes the same property.
	 */
	private static final StringSwitch nameIndex
					= new StringSwitch("get_{default}",
							"set_{default}",
							"get_use",
							"set_use",
							"get_usehref",
							"set_usehref",
							"get_value",
							"set_value"
							);

	@Override
	public void registerProperties()
	{
		this.defineProperty("{default}", 3);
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
		IntegerElement elem = (IntegerElement)thisObj.getObject();
		switch (nameIndex.indexOf(name))
		{
			case 0: // get_{default}
			{
				return this.wrapNumber(elem.getValue());
			}
			case 1: // set_{default}
			{
				// The cast truncates toward zero and saturates, so 2.9 stores 2, -2.9 stores -2,
				// and values beyond the int range store Integer.MAX_VALUE or Integer.MIN_VALUE.
				elem.setValue((int)args[0].toNumber());
				return this.undefinedValue();
			}
			case 2: // get_use
				return this.wrapString(elem.getUse());
			case 3: // set_use
			{
				elem.setUse(args[0].toString());
				return this.undefinedValue();
			}
			case 4: // get_usehref
				return this.wrapString(elem.getUseHref());

			case 5: // set_usehref
			{
				elem.setUseHref(args[0].toString());
				return this.undefinedValue();
			}
			case 6: // get_value
			{
				// Returns the same int as {default}, but as text formatted with the invariant
				// culture, so the output does not follow the host locale.
				return this.wrapString(Int32Converter.formatWithCulture(elem.getValue(), CultureInfo.getInvariantCulture()));
			}
			case 7: // set_value
			{
				// Text is parsed with the invariant culture, so parsing of "42" does not depend on
				// the host locale; unlike {default}, this path never truncates a fraction.
				elem.setValue(Int32Converter.parseWithStyleAndCulture(args[0].toString(), 511, CultureInfo.getInvariantCulture()));
				return this.undefinedValue();
			}
			default:
				throw new ScriptException("unknown function");
		}
	}

}
