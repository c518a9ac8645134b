/*
 * Lets scripts call the four methods of a DomImplementation host. callMethod looks the name up in
 * implementationMethods and checks the exact argument count for that method. It converts the
 * arguments to strings (for createDocument, the third becomes a DomDocumentType) and wraps the
 * result. Documents and document types are wrapped with fixed runtime types, hasFeature gives a
 * boolean, and getFeature gives a generically wrapped object. A name not matched by any case
 * raises a ScriptException.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.dom2.DomDocument;
import com.aspose.slides.internal.dom2.DomImplementation;
import com.aspose.slides.internal.dom2.DomDocumentType;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * Script binding for the DOM implementation object.
 */
public class DOMImplementationObject extends ScriptObjectBase
{

    /**
     * Shared by all instances and returned by getHostType.
     */
    private static final RuntimeType implementationType = ValueConverter.getTypeInfo(DomImplementation.class);

    /**
     * Case numbers in callMethod are positions in this list (createDocument is 2, getFeature is
     * 3), so the list and the switch must be edited together.
     */
    private static final NameIndex implementationMethods = new NameIndex("hasFeature", "createDocumentType", "createDocument", "getFeature");

    @Override
    public void registerMembers()
    {
        registerMethod("hasFeature");
        registerMethod("createDocumentType");
        registerMethod("createDocument");
        registerMethod("getFeature");
    }

    @Override
    public com.aspose.slides.ms.System.RuntimeType getHostType()
    {
        return implementationType;
    }

    @Override
    protected com.aspose.slides.internal.jsfunction.ScriptValue callMethod(String methodName, ScriptValue caller, 
            ScriptValue[] parameters)
    {
        // The cast runs before the lookup, so a host of another type fails with ClassCastException
        // even when the method name is unknown.
        DomImplementation implementation = (DomImplementation)caller.getHostObject();
        com.aspose.javascript.ScriptException exception;
        switch (implementationMethods.indexOf(methodName))
        {
            case 0:
                {
                    // hasFeature takes exactly two arguments, both converted with toString before
                    // the implementation is asked.
                    if (parameters.length != 2)
                    {
                        exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                        throw exception;
                    }

                    return wrapBoolean(implementation.hasFeature(parameters[0].toString(), parameters[1].toString()));
                }
            case 1:
                {
                    // createDocumentType needs three arguments, each passed on as a string, and
                    // the new type is wrapped as DomDocumentType.
                    if (parameters.length != 3)
                    {
                        exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                        throw exception;
                    }
                    return wrap(implementation.createDocumentType(parameters[0].toString(), parameters[1].toString(), parameters[2].toString()), ValueConverter.getTypeInfo(DomDocumentType.class));
                }
            case 2:
                {
                    if (parameters.length != 3)
                    {
                        exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                        throw exception;
                    }
                    // The third argument is cast to DomDocumentType after toObject. A script value
                    // that does not convert to one fails with ClassCastException rather than a
                    // ScriptException.
                    return wrap(implementation.createDocument(parameters[0].toString(), parameters[1].toString(), (DomDocumentType)parameters[2].toObject()), ValueConverter.getTypeInfo(DomDocument.class));
                }
            case 3:
                {
                    if (parameters.length != 2)
                    {
                        exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                        throw exception;
                    }

                    // The feature object is wrapped by wrapObject without a fixed type, unlike the
                    // document and document type results above.
                    return wrapObject(implementation.getFeature(parameters[0].toString(), parameters[1].toString()));
                }
            default:
                {
                    exception = new com.aspose.javascript.ScriptException("unknown function");
                    throw exception;
                }
        }
    }

}
