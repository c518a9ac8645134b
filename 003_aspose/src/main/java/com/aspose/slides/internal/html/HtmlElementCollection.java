/*
 * Makes a NamedItemCollection host object usable from script through the HostObjectWrapper base.
 * registerMembers declares the names script may use. invokeMember turns an incoming member string
 * into its position in memberNames and switches on that position to call the collection.
 * getSuperType reports NodeList2's type info as the parent type. Items come back wrapped with
 * Node2 type info, and the count comes back as an integer.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.html.elements.NamedItemCollection;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlElementCollection extends HostObjectWrapper {
    /**
     * Type info of the wrapped NamedItemCollection, computed once when the class loads and
     * returned unchanged by getWrappedType.
     */
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(NamedItemCollection.class);

    /**
     * Case numbers in invokeMember are positions in this list: "get_length" is 0, "Item" 1 and
     * "namedItem" 2, so inserting a name shifts every later case.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_length",
            "Item",
            "namedItem");

    @Override
    public void registerMembers() {
        // Methods are registered under the names the dispatch table holds.
        registerMethod("namedItem");
        registerMethod("Item");
        // Registered with 1, and only a get_length entry exists, so length has no setter.
        registerProperty("length", 1);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        NamedItemCollection collection = (NamedItemCollection)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                return wrapInteger(collection.getCount());
            case 1:
                // Item takes exactly one argument, converted to an integer index; Item(2) reaches
                // case 1 and calls itemAt(2).
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                return wrapObject(collection.itemAt(args[0].toInteger()), ValueConverter.getTypeInfo(Node2.class));
            case 2:
                // namedItem also takes exactly one argument, converted to a string for the name
                // lookup.
                if (args.length != 1) {
                    throw new ScriptException("invalid arguments count.");
                }
                return wrapObject(collection.namedItem(args[0].toString()), ValueConverter.getTypeInfo(Node2.class));
            default:
                throw new ScriptException("unknown function");
        }
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(NodeList2.class);
    }
}
