package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 A base class for host objects whose script properties map onto node attributes.
 
*/ abstract class AttributeFunctionBase extends AbstractFieldElement
{
	/** 
	 Reads or writes the attribute named by the part of the property name after the "get_" or "set_" prefix.
	 
	 @param name js property name.
	 @param thisObj Object associated with the js name object.
	 @param args set value.
	 
	 @return the attribute value for a getter, otherwise the undefined value.
	*/
	@Override
	protected Value resolveHandler(String name, Value thisObj, Value[] args)
	{
		// The host object must be an ObjectNode. Any other type fails with ClassCastException.
		ObjectNode elem = (ObjectNode)thisObj.getObject();
		NodeAttribute attribute = null;
		if (StringHelper.startsWith(name, "get_"))
		{
			// Dropping the 4-character prefix gives the attribute key, so "get_size" looks up
			// "size".
			if ((attribute = elem.getAttributes().get_Item(StringHelper.substring(name, 4))) != null)
			{
				return this.wrapString(attribute.getStringValue());
			}

		}
		else if (StringHelper.startsWith(name, "set_"))
		{
			// Setting an attribute the node lacks changes nothing and reports no error.
			if ((attribute = elem.getAttributes().get_Item(StringHelper.substring(name, 4))) != null)
			{
				attribute.setStringValue(args[0].toString());
			}

		}
		// Also returned for names with neither prefix.
		return this.undefinedValue();
	}

}
