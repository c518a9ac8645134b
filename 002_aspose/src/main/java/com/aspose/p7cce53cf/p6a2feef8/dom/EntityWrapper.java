/*
 * Lets scripts read two identifier strings from a host object as read-only properties.
 * registerProperties declares publicId and systemId, and when a script reads one, resolveHandler
 * receives get_publicId or get_systemId, finds its position in methodNames and returns the
 * matching getter of the wrapped Comment as a script string.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.Comment;
import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
    Exposes the public and system identifiers of a node to scripts.
*/
public class EntityWrapper extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
    private static final ParameterType typeInfo = com.aspose.slides.ms.lang.TypeConverter.typeOf(Comment.class);

    /**
     * Case numbers in resolveHandler are positions in this array, so get_publicId is 0 and
     * get_systemId is 1; reordering it changes which getter runs.
     */
    private static final StringSwitchMap methodNames = new StringSwitchMap(new String[]{
        "get_publicId", "get_systemId"});

    @Override
    public void registerProperties()
    {
        // 1 marks a read-only property
        defineProperty("publicId", 1);
        defineProperty("systemId", 1);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return typeInfo;
    }

    @Override
    protected Value resolveHandler(String name, Value thisArg, Value[] args)
    {
        // The host object must be a Comment; any other type fails here with ClassCastException
        // before the name is looked up.
        Comment obj = (Comment)thisArg.getHostObject();
        switch (methodNames.indexOf(name))
        {
            case 0:
                return wrapString(obj.getPublicId());

            case 1:
                return wrapString(obj.getSystemId());

            default:
                throw new ScriptException("unknown function");
        }
    }
    
    @Override
    protected ParameterType getDefaultType()
    {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(Node2.class);
    }
}
