/*
 * Presents a NodeCollection to scripts as a list with an item method and a read-only length.
 * resolveHandler maps the name to its index in methodNames, checks that item gets exactly one
 * argument, and wraps the node at that position under its runtime type, answering undefined when
 * itemAt returns null.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes a node list to scripts.
*/
public class NodeListWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(NodeCollection.class);
    /**
     * item is case 0 and get_length case 1 in resolveHandler.
     */
    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[] {"item", "get_length"});

    @Override
    public void registerProperties()
    {
    	addMethod("item");
        // 1 marks a read-only property
        defineProperty("length", 1);    	
    }
    
    @Override
    public ParameterType getTypeInfo()
    {
        return typeInfo;
    }

    @Override
    protected Value resolveHandler(String name, Value thisArg, Value[] args) 
    {
        NodeCollection obj = (NodeCollection)thisArg.getHostObject();
        Node2 node;
        switch (methodNames.indexOf(name))
        {
            case 0:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // The index goes through toInteger before itemAt is asked.
                node = obj.itemAt(args[0].toInteger());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 1:
                // Reached as get_length when a script reads length, returning getCount as a
                // number.
                return wrapNumber(obj.getCount());
                
            default:
                throw new ScriptException("unknown function");
        }
    }
    
    
}
