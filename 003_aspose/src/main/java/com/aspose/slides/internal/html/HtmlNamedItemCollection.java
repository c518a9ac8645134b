/*
 * Makes a NamedItemCollection2 host object usable from script through the HostObjectWrapper base,
 * with NodeList2 as its parent type. Script can look items up by name through the namedItem method
 * or by index through item. Both take exactly one argument and return a node wrapped with Node2
 * type info.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlNamedItemCollection extends HostObjectWrapper {
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(NamedItemCollection2.class);

    /**
     * Here "namedItem" is 0 and "get_item" 1, the reverse of HtmlElementCollection's order, so
     * case numbers are not shared between the two classes.
     */
    private final static NameIndex memberNames = new NameIndex(
            "namedItem",
            "get_item"
    );

    @Override
    public void registerMembers() {
        registerMethod("namedItem");
        // item is registered as a property with 1, yet invokeMember still requires exactly one
        // argument for it, converted to an integer index.
        registerProperty("item", 1);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        NamedItemCollection2 namedItemCollection = (NamedItemCollection2)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                return wrapObject(namedItemCollection.namedItem(args[0].toString()), ValueConverter.getTypeInfo(Node2.class));
            case 1:
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                return wrapObject(namedItemCollection.itemAt(args[0].toInteger()), ValueConverter.getTypeInfo(Node2.class));
            default:
                // Each case returns or throws, so there is no shared return after the switch.
                throw new ScriptException("unknown function");
        }
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(NodeList2.class);
    }
}
