/*
 * Lets script read a NamedItemCollection through a read-only length plus two methods, Item by
 * index and namedItem by name. registerProperties declares them, and resolveHandler dispatches on
 * the name through propertyNames, checks argument counts for the two methods and wraps found items
 * typed as Node2.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.html.elements.NamedItemCollection;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.NodeList2;

public class HtmlCollectionProxy extends PropertyHost
{
	private final static ParameterType typeRef = TypeConverter.typeOf(NamedItemCollection.class);
	/**
	 * Case numbers in resolveHandler follow this order: "get_length" 0, "Item" 1, "namedItem" 2;
	 * the method entries match the addMethod names exactly, including the capital I.
	 */
	private final static StringSwitchMap propertyNames = new StringSwitchMap
	(
		"get_length",
		"Item",
		"namedItem"
	);

	@Override
	public void registerProperties() 
	{
		addMethod("namedItem");
		addMethod("Item");
		// length is registered with 1, like the get-only properties in the other proxies, and has
		// no set case.
		defineProperty	 ("length", 1);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return HtmlCollectionProxy.typeRef;
	}

	@Override
	protected Value resolveHandler(String property, Value host, Value[] args)
    {
        NamedItemCollection _this = (NamedItemCollection)host.unwrap();
        // cases follow the order of propertyNames
        switch (HtmlCollectionProxy.propertyNames.indexOf(property))
        {
            case 0:
                return wrapInt(_this.getCount());
            case 1:
                // Exactly one argument is accepted; Item() or Item(0, 1) throws a ScriptException
                // before args[0] is read.
                if (ArrayBase.wrap(args).getLength() != 1) 
                    throw new ScriptException("invalid arguments count.");
                return wrapObject(_this.itemAt(args[0].toInt()), TypeConverter.typeOf(Node2.class));
            case 2:
                if (ArrayBase.wrap(args).getLength() != 1)
                    throw new ScriptException("invalid arguments count.");
                return wrapObject(_this.namedItem(args[0].toString()), TypeConverter.typeOf(Node2.class));
            default:
                throw new ScriptException("unknown function");
        }
    }
	
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(NodeList2.class);
	}
}
