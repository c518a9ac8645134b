/*
 * Maps a list style to fields and back. It reads the name, display name and consecutive-numbering
 * flag, and gathers each list-level-style-number, -bullet or -image child into an ordered list of
 * name and element pairs. writeTo walks that list and writes each entry through its matching class
 * under the text prefix, so level styles come out in the order they were read or added. addChild
 * and getLevels let callers build or change the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ListStyle extends ElementReader
{
    private String name;
    private String displayName;
    private boolean consecutiveNumbering;
    /**
     * Each entry pairs a child element name with the object parsed or created for it; writeTo
     * picks its cast by the name, so the two must match.
     */
    private List<NamedElement> levels;


    /**
     * Entries 0 to 2 are attribute names and entries 3 to 5 are child local names; the case labels
     * in the handlers, writeTo and addChild rely on these indexes.
     */
    private static final NameIndex attributeNames = new NameIndex
            (
            "style:name",
            "style:display-name",
            "text:consecutive-numbering",
            "list-level-style-number",
            "list-level-style-bullet",
            "list-level-style-image"
            );

    public ListStyle(XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: /*style:name*/
                        // The qualified field reference is needed because the handler parameter
                        // called name hides the field.
                        ListStyle.this.name = value;
                        return true;

                    case 1: /*style:display-name*/
                        ListStyle.this.displayName = value;
                        return true;

                    case 2: /*text:consecutive-numbering*/
                        // Parsed with NumberParser.toBoolean, so unlike the byte flags in the
                        // level classes this flag has only two states.
                        ListStyle.this.consecutiveNumbering = NumberParser.toBoolean(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader elementReader)
            {
                // Children are appended in document order; any other child name returns false and
                // adds nothing.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 3: /*list-level-style-number*/
                        ListLevelStyleNumber numberStyle = new ListLevelStyleNumber(reader);
                        levels.addItem(new NamedElement("list-level-style-number", numberStyle));
                        return true;

                    case 4: /*list-level-style-bullet*/
                        ListLevelStyleBullet bulletStyle = new ListLevelStyleBullet(reader);
                        levels.addItem(new NamedElement("list-level-style-bullet", bulletStyle));
                        return true;

                    case 5: /*list-level-style-image*/
                        ListLevelImage imageStyle = new ListLevelImage(reader);
                        levels.addItem(new NamedElement("list-level-style-image", imageStyle));
                        return true;

                    default:
                        return false;
                }

            }
        });

    }

    public ListStyle()
    {
        reset();
    }

    private void reset()
    {
        consecutiveNumbering = false;
        // The list is created here, so the reader constructor must call reset before readChildren
        // appends to it.
        levels = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        writer.writeUriAttribute("style:name", name);

        if (displayName != null)
            writer.writeUriAttribute("style:display-name", displayName);

        // The attribute is written only when true, so a false value and an absent attribute give
        // the same output.
        if (consecutiveNumbering)
            writer.writeUriAttribute("text:consecutive-numbering", consecutiveNumbering ? "true" : "false");

        Iterator iterator = levels.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement child = (NamedElement)iterator.next();
                switch (attributeNames.indexOf(child.getName()))
                {
                    case 3: /*list-level-style-number*/
                        ((ListLevelStyleNumber)child.getElement()).writeTo("text", writer, child.getName());
                        continue;

                    case 4: /*list-level-style-bullet*/
                        ((ListLevelStyleBullet)child.getElement()).writeTo("text", writer, child.getName());
                        continue;

                    case 5: /*list-level-style-image*/
                        ((ListLevelImage)child.getElement()).writeTo("text", writer, child.getName());
                        continue;

                    // Entries whose name is none of the three level styles, which can reach the
                    // list through getLevels, are passed over without output.
                    default:
                        continue;
                }
            }
        }
        finally
        {
            // In finally, the iterator is disposed only when it implements IDisposable, and this
            // runs even if a child write throws.
            if (TypeChecks.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.endElement();
    }

    public final NamedElement addChild(String elementName)
    {
        NamedElement child;
        switch (attributeNames.indexOf(elementName))
        {
            case 3: /*list-level-style-number*/
                child = new NamedElement("list-level-style-number", new ListLevelStyleNumber());
                break;

            case 4: /*list-level-style-bullet*/
                child = new NamedElement("list-level-style-bullet", new ListLevelStyleBullet());
                break;

            case 5: /*list-level-style-image*/
                child = new NamedElement("list-level-style-image", new ListLevelImage());
                break;

            default:
                // Any other name throws, so the list only gains entries that writeTo knows how to
                // write.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatObjects("Wrong element: ", elementName));
        }

        levels.addItem(child);
        return child;
    }


    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final List<NamedElement> getLevels()
    {
        return levels;
    }
}
