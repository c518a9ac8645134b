/*
 * Lets script code read string values from a DocumentType host object. registerProperties declares
 * six property names and getTypeInfo ties the proxy to the DocumentType class. resolveHandler
 * answers each lookup by finding the name's position in methodNames, casting the script value's
 * host object to DocumentType and wrapping the chosen getter's string result. A name with no case
 * ends in a ScriptException, and getDefaultType reports the Node2 class.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.p7cce53cf.dom.DocumentType;

public class DocumentInfoProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {
    /**
     * Static and final, so it is built once when the class loads and every instance returns this
     * same converted type from getTypeInfo.
     */
    private static final ParameterType documentType = com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom.DocumentType.class);
    // The position of each name is the case index used in resolveHandler.
    private static final com.aspose.slides.ms.lang.StringSwitchMap methodNames = new com.aspose.slides.ms.lang.StringSwitchMap("get_publicId", "get_systemId", "get_notationName", "get_inputEncoding", "get_xmlEncoding", "get_xmlVersion");

    /**
     * resolveHandler looks names up only in methodNames, so a property added here also needs an
     * entry there and a case at that entry's position.
     */
    @Override
    public void registerProperties() {
        defineProperty("publicId", 1);
        defineProperty("systemId", 1);
        defineProperty("notationName", 1);
        defineProperty("inputEncoding", 1);
        defineProperty("xmlEncoding", 1);
        defineProperty("xmlVersion", 1);
    }

    @Override
    public ParameterType getTypeInfo() {
        return documentType;
    }

    @Override
    protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value target, com.aspose.javascript.Value[] args) {
        // The cast requires the script value to wrap a DocumentType; any other host object fails
        // with ClassCastException before the switch runs.
        DocumentType document = (DocumentType) target.getHostObject();
        // The switch index is the name's position in methodNames; for example get_systemId sits at
        // position 1 and reaches case 1. A name matching no case leaves the switch and reaches the
        // exception below.
        switch (methodNames.indexOf(name)) {
            case 0:
                return wrapString(document.getPublicId());
            case 1:
                return wrapString(document.getSystemId());
            case 2:
                return wrapString(document.getInternalSubset());
            case 3:
                return wrapString(document.getEntityDecl());
            case 4:
                return wrapString(document.getNotations());
            case 5:
                return wrapString(document.getEntities());
        }
        throw new com.aspose.javascript.ScriptException("unknown function");
    }

    /**
     * Converts Node2 on each call rather than keeping it in a field, unlike the type returned by
     * getTypeInfo.
     */
    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.fromClass(com.aspose.p7cce53cf.dom2.Node2.class);
    }
}
