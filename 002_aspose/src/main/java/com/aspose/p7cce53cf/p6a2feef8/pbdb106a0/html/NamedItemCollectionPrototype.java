/*
 * Lets scripts look up members of a NamedItemCollection2, either by name through the namedItem
 * method or by position through the read-only item property. Both paths demand exactly one
 * argument and wrap the found node under the Node2 type.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.html.elements.NamedItemCollection2;

public class NamedItemCollectionPrototype extends PropertyHost {
    private static final ParameterType namedItemCollectionType = TypeConverter.typeOf(NamedItemCollection2.class);

    /**
     * "namedItem" is a method and has no prefix, while the item property appears only as its
     * getter, at index 1.
     */
    private static final StringSwitchTable namedItemMemberTable = new StringSwitchTable("namedItem", "get_item");

    @Override
    public void registerProperties()
    {
        addMethod("namedItem");
        // 1 = read-only
        defineProperty("item", 1);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return NamedItemCollectionPrototype.namedItemCollectionType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        NamedItemCollection2 namedItem = (NamedItemCollection2) thisObject.getHostObject();
        switch (NamedItemCollectionPrototype.namedItemMemberTable.indexOf(name))
        {
            case 0:
                // Zero or two arguments both throw a ScriptException here. The single argument is
                // converted with toString before the name lookup.
                if (ArrayBase.wrap(arguments).getLength() != 1)
                {
                    throw new ScriptException("invalid arguments count.");
                }
                return wrapObject(namedItem.findNamedItem(arguments[0].toString()),
                        TypeConverter.typeOf(Node2.class));

            case 1:
                if (ArrayBase.wrap(arguments).getLength() != 1)
                {
                    throw new ScriptException("invalid arguments count.");
                }
                // For item, the argument is converted with toInt, so a script number such as 2 is
                // passed to itemAt as 2 and the node found there is wrapped.
                return wrapObject(namedItem.itemAt(
                        arguments[0].toInt()), TypeConverter.typeOf(Node2.class));
        }

        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        // The default type here is NodeList2 rather than HtmlElement.
        return TypeConverter.typeOf(NodeList2.class);
    }
}
