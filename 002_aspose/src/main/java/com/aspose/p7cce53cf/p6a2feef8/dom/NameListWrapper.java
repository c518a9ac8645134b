/*
 * Lets scripts query an AttributeMap as a list of names paired with namespace URIs. getName,
 * getNamespaceURI, contains and containsNS are registered as methods and length as a read-only
 * property; resolveHandler dispatches them by position in methodNames, checks the argument count
 * and converts arguments with toInteger or toString.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.AttributeMap;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes a list of names with their namespace URIs to scripts.
*/
public class NameListWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(AttributeMap.class);

    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[]{
        "getName", "getNamespaceURI", "get_length", "contains", "containsNS"});
    
    @Override
    public void registerProperties()
    {
        addMethod("getName");
        addMethod("getNamespaceURI");
        addMethod("contains");
        addMethod("containsNS");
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
        AttributeMap obj = (AttributeMap)thisArg.getHostObject();
        switch (methodNames.indexOf(name))
        {
            case 0:
                // Exactly one argument is required; getName() or getName(0, 1) throws before the
                // map is read, and the index goes through toInteger.
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapString(obj.getNameAt(args[0].toInteger()));

            case 1:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                // The namespace URI is taken as the value stored at the same index the name lives
                // at.
                return wrapString(obj.getValueAt(args[0].toInteger()));

            case 2:
                // length is a property, so it arrives as get_length with no arguments and is not
                // count-checked.
                return wrapNumber(obj.getSize());

            case 3:
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new ScriptException("invalid arguments count."); 
                return wrapBoolean(obj.containsName(args[0].toString()));

            case 4:
                // containsNS takes two arguments, passed to matchesName in script order after
                // toString conversion.
                if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 2) throw new ScriptException("invalid arguments count."); 
                return wrapBoolean(obj.matchesName(args[0].toString(), args[1].toString()));

            default:
                throw new ScriptException("unknown function");
        }
    }
}
