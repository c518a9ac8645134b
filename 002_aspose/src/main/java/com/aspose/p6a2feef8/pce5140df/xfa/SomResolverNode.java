/*
 * Exposes a SomNode to script: registerProperties declares resolveNode, resolveNodes and eight
 * properties, and resolveHandler maps each accessor name to the SomNode call behind it. Nodes and
 * lists are wrapped with their runtime type; all, classAll and classIndex always read as
 * undefined, and name is the only property with a setter here.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.reflect.TypeRegistry;

public class SomResolverNode extends PropertyHost {
     static final ParameterType nodeType = TypeRegistry.getParameterType(SomNode.class);

     @Override
     public void registerProperties() {
         addMethod("resolveNode");
         addMethod("resolveNodes");
         defineProperty("all", 1);
         defineProperty("classAll", 1);
         defineProperty("classIndex", 1);
         defineProperty("index", 1);
         defineProperty("name", 3);
         defineProperty("nodes", 1);
         defineProperty("parent", 1);
         defineProperty("somExpression", 1);
     }

     @Override
     public ParameterType getTypeInfo() {
         return nodeType;
     }

    /**
     * Case labels in resolveHandler are positions in this index, which does not follow the
     * registration order (get_name is 5, get_index 6); keep the two in step when editing.
     */
    private static final NameIndex accessorNames = new NameIndex(
                    "resolveNode",
                    "resolveNodes",
                    "get_all",
                    "get_classAll",
                    "get_classIndex",
                    "get_name",
                    "get_index",
                    "set_name",
                    "get_nodes",
                    "get_parent",
                    "get_somExpression");

     @Override
     protected Value resolveHandler(String methodName, Value self, Value[] args) {
            SomNode o = (SomNode) self.unwrap();
            switch (accessorNames.indexOf(methodName)) {
                case 0: // "resolveNode"
                {
                   // Resolution starts from the receiving node with no node filter; a miss gives
                   // undefined.
                   ObjectNode res = o.resolveNode(args[0].toString());
                   if (res == null)
                       return undefinedValue();
                     return wrapObject(res, TypeHelper.typeOf(res));
                }
                case 1: // "resolveNodes"
                {
                    // An empty result is still wrapped as a NodeList2 rather than returned as
                    // undefined.
                    NodeList2 res2 = o.resolveNodes(args[0].toString());
                    return wrapObject(res2, TypeHelper.typeOf(res2));
                }
                case 2: // "get_all"
                    return undefinedValue();
                case 3: // "get_classAll"
                    return undefinedValue();
                case 4: // "get_classIndex"
                    return undefinedValue();
                case 5: // "get_name"
                    return wrapString(o.getName());
                case 6: // "get_index"
                    // Position among same-named siblings, as computed by getSiblingIndex.
                    return wrapInt(o.getSiblingIndex());
                case 7: // "set_name"
                    o.setName(args[0].toString());
                    return undefinedValue();
                case 8: // "get_nodes"
                    return wrapObject(o.getChildren(), TypeHelper.typeOf(o.getChildren()));
                case 9: // "get_parent"
                    return wrapObject(o.getParent(), TypeHelper.typeOf(o.getParent()));
                case 10: // "get_somExpression"
                    return wrapString(o.getSomExpression());
            }
            // Names matching no case end in a script error.
            throw new ScriptException("unknown function");

        }

     @Override
     protected ParameterType getDefaultType() {
         // The default type comes from SomResolverType rather than ElementTypes.
         return SomResolverType.nodeType;
     }
 }
