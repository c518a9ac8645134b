/*
 * Keeps an ordered list of AlternateContent controls and writes them back in that order. The
 * controls come either from control child elements or from addControl. The reading constructor
 * creates the list first and then walks the children, building one AlternateContent for each
 * control element. Any other child is reported as not handled.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ControlList extends ElementReader
{
    private List<AlternateContent> controls;

    private static final NameIndex elementNames = new NameIndex
    (
        "control"
    );

    public ControlList(final XmlReader reader)
    {
        // The list has to exist before readChildren runs, because the handler appends to it.
        initControls();
        final XmlReader reader0 = reader;
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // The name comes from reader0, the reader passed to readChildren, and the same
                // reader is handed to AlternateContent so it parses the element that reader is on.
                // Returning false marks the child as not handled here.
                switch (elementNames.indexOf(reader0.getLocalName()))
                {
                    case 0/*control*/:
                    {
                        AlternateContent control = new AlternateContent(reader0);
                        controls.addItem(control);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public ControlList()
    {
        initControls();
    }

    private void initControls()
    {
        controls = new List<AlternateContent>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Each control is written as a control element with the p prefix, whatever prefix this
        // list was given. An empty list still writes the enclosing element.
        writer.writeAttribute(prefix, localName, null);
        Iterator iterator = controls.iterator();
        try
        {
            while (iterator.hasNext())
                ((AlternateContent) iterator.next()).writeTo("p", writer, "control");
        }
        finally
        {
            // Release the iterator if it is disposable.
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final AlternateContent addControl()
    {
        AlternateContent control = new AlternateContent();
        controls.addItem(control);
        return control;
    }

    public final AlternateContent[] getControls()
    {
        return controls.toArray(new AlternateContent[0]);
    }
}
