/*
 * Gives scripts map-style access to an IndexedNodeList: lookup, insertion and removal by name or
 * by name and namespace, indexed access and a read-only length. resolveHandler finds the requested
 * name's position in methodNames, rejects a wrong argument count with ScriptException, calls the
 * list and wraps any returned node under its own runtime type. When the list returns null, the
 * script receives undefined instead of a wrapped object.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom2.IndexedNodeList;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes a named node map to scripts.
*/
public class NamedNodeMapWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(IndexedNodeList.class);

    /**
     * The case labels in resolveHandler are indexes into this array, for example item is 3 and
     * get_length 4; inserting a name shifts every later case.
     */
    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[] {
        "getNamedItem", "setNamedItem", "removeNamedItem", "item", "get_length",  
        "getNamedItemNS", "setNamedItemNS", "removeNamedItemNS"});

    @Override
    public void registerProperties()
    {
        addMethod("getNamedItem");
        addMethod("setNamedItem");
        addMethod("removeNamedItem");
        addMethod("item");
        addMethod("getNamedItemNS");
        addMethod("setNamedItemNS");
        addMethod("removeNamedItemNS");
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
        IndexedNodeList obj = (IndexedNodeList)thisArg.getHostObject();
        // Shared by the lookup, replacement and removal cases; item uses its own local instead.
        Node2 node;
        switch (methodNames.indexOf(name))
        {
            case 0:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                node = obj.findByName(args[0].toString());
                if(node == null) return undefinedValue();
                // TypeUtil.getType picks the node's runtime type, so the result is wrapped under
                // its concrete class rather than the declared Node2.
                return wrapObject(node, TypeUtil.getType(node));

            case 1:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // The argument must convert to a Node2, or the cast throws ClassCastException; the
                // node replaceItem gives back is wrapped like a lookup result.
                node = obj.replaceItem((Node2)args[0].toObject());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 2:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                node = obj.removeByName(args[0].toString());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 3:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                Node2 item = obj.getItem(args[0].toInteger());
                if (item == null) return undefinedValue();
                return wrapObject(item, TypeUtil.getType(item));

            case 4:
                // length needs no argument check because it is reached as the property getter
                // get_length.
                return wrapNumber(obj.size());

            case 5:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                // Both strings are passed in script order to findByNameNs; removeNamedItemNS below
                // uses the same order with removeByNameNs.
                node = obj.findByNameNs(args[0].toString(),args[1].toString());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 6:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                node = obj.setItem((Node2)args[0].toObject());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));

            case 7:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                node = obj.removeByNameNs(args[0].toString(),args[1].toString());
                if(node == null) return undefinedValue();
                return wrapObject(node, TypeUtil.getType(node));
                
            default:
                throw new ScriptException("unknown function");
        }
    }

}
