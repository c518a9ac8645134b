/*
 * Exposes a FloatElement to script with four properties whose getters and setters resolveHandler
 * serves directly from the element's accessors, not from attributes. {default} trades in numbers,
 * while value trades in invariant-culture text for the same float. use and usehref pass strings
 * through, and names outside the eight listed throw a ScriptException.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.FloatElement;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

public class ValueFunctions extends AbstractFieldElement
{
	final static ParameterType elementType
					= TypeConverter.typeOf(FloatElement.class);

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
		FloatElement elem = (FloatElement)thisObj.getObject();
		switch (nameIndex.indexOf(name))
		{
			case 0: // get_{default}
			{
				return this.wrapNumber(elem.getValue());
			}
			case 1: // set_{default}
			{
				// The script number is narrowed to float, so precision beyond float is lost; for
				// example, 0.1 is stored as the nearest float, not the exact double.
				elem.setValue((float)args[0].toNumber());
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
				// Returns the same float as {default}, but as text formatted with the invariant
				// culture, so the decimal separator does not follow the host locale.
				return this.wrapString(FloatUtils.formatWithCulture(elem.getValue(), CultureInfo.getInvariantCulture()));
			}
			case 7: // set_value
			{
				// Text is parsed with the invariant culture, so "1.5" reads as one and a half
				// whatever the host locale is.
				elem.setValue(FloatUtils.parseWithStyleAndCulture(args[0].toString(), 511, CultureInfo.getInvariantCulture()));
				return this.undefinedValue();
			}
			default:
				throw new ScriptException("unknown function");
		}
	}

}
