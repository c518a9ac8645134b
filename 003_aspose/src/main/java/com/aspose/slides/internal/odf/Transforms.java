/*
 * Holds an ordered list of Transform children and no attributes of its own. The list is filled
 * either by reading each Transform child from an XmlReader or through addTransform, and writeTo
 * writes it back in the same order. It exists before reading begins because the child handler
 * appends to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Transforms extends ElementReader
{
    private List<Transform> transforms;

    private static final NameIndex transformNames = new NameIndex("Transform");

    public Transforms(XmlReader reader)
    {
        initTransforms();

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader node)
            {
                // Children not named Transform return false and are left to readChildren. This
                // element's attributes are never read, so none are kept.
                switch(transformNames.indexOf(reader.getLocalName()))
                {
                    case 0: // Transform
                        Transform transform = new Transform(reader);
                        transforms.addItem(transform);
                        return true;
                }

                return false;
            }
        });
    }

    public Transforms()
    {
        initTransforms();
    }

    private void initTransforms()
    {
        transforms = new List<Transform>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        Iterator iterator = transforms.iterator();

        try
        {
            while(iterator.hasNext())
                ((Transform)iterator.next()).writeTo("", writer, "Transform");
        }
        finally
        {
            // Releases the iterator in finally only when ValueConverter reports it as disposable,
            // even if a Transform write throws.
            if(ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Each new Transform is appended, so transforms are written in the order they were added.
     */
    public final Transform addTransform()
    {
        Transform transform = new Transform();
        transforms.addItem(transform);
        return transform;
    }

    public final Transform[] getTransforms()
    {
        return transforms.toArray(new Transform[] {});
    }
}
