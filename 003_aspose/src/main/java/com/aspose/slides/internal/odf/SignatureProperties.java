/*
 * Collects a list of SignatureProperty children plus an optional Id attribute, either parsed from
 * an XmlReader or built through addSignatureProperty, and writes them back in list order. Both
 * constructors create the list first, because the reading constructor's child handler adds to it
 * during the read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SignatureProperties extends ElementReader
{
    private String id;
    private List<SignatureProperty> signatureProperties;

    /**
     * One table serves two lookups: index 0 matches the Id attribute and index 1 the
     * SignatureProperty child. A child named Id or an attribute named SignatureProperty falls
     * through and is reported as unhandled.
     */
    private static final NameIndex propertyNames = new NameIndex(
        "Id",
        "SignatureProperty"
        );

    public SignatureProperties(XmlReader reader)
    {
        initSignatureProperties();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(propertyNames.indexOf(name))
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
                switch(propertyNames.indexOf(reader.getLocalName()))
                {
                    case 1: // SignatureProperty
                        // The child's own constructor reads its attributes and children from the
                        // same reader before the next sibling is examined.
                        SignatureProperty property = new SignatureProperty(reader);
                        signatureProperties.addItem(property);
                        return true;
                }

                return false;
            }
        });
    }

    public SignatureProperties()
    {
        initSignatureProperties();
    }

    private void initSignatureProperties()
    {
        signatureProperties = new List<SignatureProperty>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if(id != null)
            writer.writeUriAttribute("Id", id);

        // The finally block releases the iterator only when ValueConverter reports it as
        // disposable, and does so even if a child's writeTo throws.
        Iterator iterator = signatureProperties.iterator();

        try
        {
            while(iterator.hasNext())
                ((SignatureProperty)iterator.next()).writeTo("", writer, "SignatureProperty");
        }
        finally
        {
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * The new property is empty and is written after every property already in the list; the
     * caller fills it through the returned reference.
     */
    public final SignatureProperty addSignatureProperty()
    {
        SignatureProperty property = new SignatureProperty();
        signatureProperties.addItem(property);
        return property;
    }

    public final SignatureProperty[] getSignatureProperties()
    {
        return signatureProperties.toArray(new SignatureProperty[] {});
    }
}
