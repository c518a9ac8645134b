/*
 * Models one transform element: its Algorithm attribute plus an ordered list of
 * RelationshipReference children, each held as a DigitalSignatureSource. The list is created
 * before reading because the child handler appends to it, and writeTo emits the algorithm followed
 * by the references in list order. Instances come either from an XmlReader or from the no-argument
 * constructor plus setAlgorithm and addRelationshipReference.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Transform extends ElementReader
{
    private String algorithm;
    private List<DigitalSignatureSource> relationshipReferences;

    /**
     * Algorithm at index 0 is checked only as an attribute, and RelationshipReference at index 1
     * only as a child element name.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "Algorithm",
        "RelationshipReference"
        );

    public Transform(XmlReader reader)
    {
        initRelationshipReferences();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(attributeNames.indexOf(name))
                {
                    case 0: // Algorithm
                        algorithm = value;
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
                    case 1: // RelationshipReference
                        // Each matching child is parsed by DigitalSignatureSource's reader
                        // constructor and kept in document order; other child names return false
                        // and are left to readChildren.
                        DigitalSignatureSource source = new DigitalSignatureSource(reader);
                        relationshipReferences.addItem(source);
                        return true;
                }

                return false;
            }
        });
    }

    public Transform()
    {
        initRelationshipReferences();
    }

    private void initRelationshipReferences()
    {
        relationshipReferences = new List<DigitalSignatureSource>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Algorithm is written with no null check, so a built instance needs setAlgorithm before
        // writeTo.
        writer.writeUriAttribute("Algorithm", algorithm);

        Iterator iterator = relationshipReferences.iterator();
        try
        {
            while(iterator.hasNext())
                ((DigitalSignatureSource)iterator.next()).writeTo("", writer, "RelationshipReference");
        }
        finally
        {
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Appends an empty reference, written after those already present, and returns it to be filled
     * in.
     */
    public final DigitalSignatureSource addRelationshipReference()
    {
        DigitalSignatureSource item = new DigitalSignatureSource();
        relationshipReferences.addItem(item);
        return item;
    }

    public final String getAlgorithm()
    {
        return algorithm;
    }
    public final void setAlgorithm(String value)
    {
        algorithm = value;
    }

    public final DigitalSignatureSource[] getRelationshipReferences()
    {
        return relationshipReferences.toArray(new DigitalSignatureSource[] {});
    }
}
