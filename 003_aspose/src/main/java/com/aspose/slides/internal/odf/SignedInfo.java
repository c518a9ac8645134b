/*
 * Models a signed-info element: an optional Id attribute, one canonicalization method (a
 * SignatureMethod), one signature method (a SignatureMethod2) and an ordered list of Reference2
 * entries. The reading constructor dispatches each child by local name to that type's reader
 * constructor, while the no-argument constructor creates both method objects up front for building
 * output. writeTo emits the two methods before the references, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignedInfo extends ElementReader
{
    private String id;
    private SignatureMethod canonicalizationMethod;
    private SignatureMethod2 signatureMethod;
    private List<Reference2> references;

    /**
     * Index 0 is the only attribute entry; indices 1 to 3 are matched against child element names.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "Id",
        "CanonicalizationMethod",
        "SignatureMethod",
        "Reference"
        );

    public SignedInfo(XmlReader reader)
    {
        initReferences();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(attributeNames.indexOf(name))
                {
                    case 0: // Id
                        id = value;
                        return true;
                }

                return false;
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader node)
            {
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                    case 1: // CanonicalizationMethod
                        // A second CanonicalizationMethod or SignatureMethod child overwrites the
                        // first, while every Reference child is kept in document order.
                        canonicalizationMethod = new SignatureMethod(reader);
                        break;
                    case 2: // SignatureMethod
                        signatureMethod = new SignatureMethod2(reader);
                        break;
                    case 3: // Reference
                        Reference2 reference = new Reference2(reader);
                        references.addItem(reference);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Both method objects are created empty here because writeTo calls them without null checks;
     * callers reach them through the getters to fill them in.
     */
    public SignedInfo()
    {
        initReferences();

        canonicalizationMethod = new SignatureMethod();
        signatureMethod = new SignatureMethod2();
    }

    private void initReferences()
    {
        references = new List<Reference2>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if(id != null)
            writer.writeUriAttribute("Id", id);

        // Both fields must be non-null here; the reading constructor sets them only when the
        // matching child element is present.
        canonicalizationMethod.writeTo("", writer, "CanonicalizationMethod");
        signatureMethod.writeTo("", writer, "SignatureMethod");

        Iterator iterator = references.iterator();

        try
        {
            while(iterator.hasNext())
                ((Reference2)iterator.next()).writeTo("", writer, "Reference");
        }
        finally
        {
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Appends an empty reference that is written after all existing ones, and returns it for the
     * caller to fill in.
     */
    public final Reference2 addReference()
    {
        Reference2 reference = new Reference2();
        references.addItem(reference);
        return reference;
    }

    public final SignatureMethod getCanonicalizationMethod()
    {
        return canonicalizationMethod;
    }

    public final SignatureMethod2 getSignatureMethod()
    {
        return signatureMethod;
    }
}
