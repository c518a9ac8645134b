/*
 * Exposes a NodeList2 to script: registerProperties declares append, insert, item, namedItem,
 * remove and a length property, and resolveHandler routes each call by name to the matching
 * NodeList2 operation. Node arguments are unwrapped and cast to ObjectNode, found nodes are
 * wrapped with their runtime type, and lookups that find nothing return undefined.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class NodeCollection extends PropertyHost {
     private static final ParameterType nodeType = TypeRegistry.getParameterType(
             NodeList2.class);

    /**
     * Positions in this index are the case labels in resolveHandler, so adding or reordering a
     * name means renumbering the switch to match.
     */
    private static final NameIndex accessorNames = new NameIndex(
                    "append",
                    "insert",
                    "item",
                    "namedItem",
                    "remove",
                    "get_length");

    @Override
    public void registerProperties() {
        addMethod("append");
        addMethod("insert");
        addMethod("item");
        addMethod("namedItem");
        addMethod("remove");
        defineProperty("length", 1);
    }

    @Override
    public ParameterType getTypeInfo() {
        return nodeType;
    }

    @Override
    protected Value resolveHandler(String methodName, Value self,
            Value[] args) {
        // The script receiver must wrap a NodeList2, or the cast fails.
        NodeList2 o = (NodeList2) self.unwrap();
        switch (accessorNames.indexOf(methodName)) {
            case 0: // "append"
                o.add((ObjectNode) args[0].unwrap());
                return undefinedValue();
            case 1: // "insert"
                // The first argument is the node to insert, the second the existing node it goes
                // before.
                o.insertBefore((ObjectNode) args[0].unwrap(),
                        (ObjectNode) args[1].unwrap());
                return undefinedValue();
            case 2: // "item"
            {
                ObjectNode res2 = o.get(args[0].toInt());
                if (res2 == null)
                    return undefinedValue();
                return wrapObject(res2, TypeHelper.typeOf(res2));
            }
            case 3: // "namedItem"
            {
                ObjectNode res3 = o.findByName(args[0].toString());
                if (res3 == null)
                    return undefinedValue();
                return wrapObject(res3, TypeHelper.typeOf(res3));
            }
            case 4: // "remove"
                o.remove((ObjectNode) args[0].unwrap());
                return undefinedValue();
            case 5: // "get_length"
                return wrapInt(o.getCount());
        }
        // Any name that reaches no case ends here with a script error.
        throw new ScriptException("unknown function");

    }

 }
