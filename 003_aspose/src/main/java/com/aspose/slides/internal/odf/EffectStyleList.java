/*
 * Keeps an ordered list of effectStyle entries, each an EffectProperties, that are read from child
 * elements or appended with addEffectStyle, and writes them back in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EffectStyleList extends ElementReader
{
    private List<EffectProperties> effectStyles;

    private final static NameIndex NAMES = new NameIndex(
            "effectStyle"
    );

    public EffectStyleList(XmlReader reader)
    {
        // The list is created before reading so that the child handler can append to it.
        initList();
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        EffectProperties effect = new EffectProperties(reader);
                        effectStyles.addItem(effect);
                        return true;
                }
                return false;
            }
        });
    }

    public EffectStyleList()
    {
        initList();
    }

    private void initList()
    {
        effectStyles = new List<EffectProperties>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // writing an entry throws.
        Iterator iterator = effectStyles.iterator();
        try
        {
            while (iterator.hasNext())
                ((EffectProperties)iterator.next()).writeTo("a", writer, "effectStyle");
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.endElement();
    }

    /**
     * Appends an empty entry and returns it so the caller can fill it; entries are written in the
     * order they were added.
     */
    public final EffectProperties addEffectStyle()
    {
        EffectProperties effect = new EffectProperties();
        effectStyles.addItem(effect);
        return effect;
    }

    /**
     * Returns the entries as an array in list order, the same order in which writeTo emits them.
     */
    public final EffectProperties[] getEffectStyles()
    {
        return effectStyles.toArray(new EffectProperties[0]);
    }

}
