/*
 * Models a text body with three parts: body properties, an optional list style and any number of
 * paragraphs. They are read from bodyPr, lstStyle and p children and written back in that order.
 * Both constructors create the paragraph list, and paragraphs keep the order in which they were
 * read or added. writeTo always writes the body properties. The no-argument constructor creates
 * empty ones, while the reading constructor sets them only from a bodyPr child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextBody extends ElementReader
{
    private BodyProperties bodyProperties;
    private DefaultTextStyle listStyle;
    private List<Paragraph> paragraphs;
    private final static NameIndex attributeIndex = new NameIndex("bodyPr", "lstStyle", "p");

    public TextBody(XmlReader reader)
    {
        this.initParagraphs();
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader element)
            {
                // A repeated bodyPr or lstStyle child replaces the earlier one, while each p child
                // appends a new paragraph. Other names are reported as unhandled.
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
                    case 0:
                        bodyProperties = new BodyProperties(reader);
                        break;
                    case 1:
                        listStyle = new DefaultTextStyle(reader);
                        break;
                    case 2:
                        Paragraph paragraph = new Paragraph(reader);
                        paragraphs.addItem(paragraph);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public TextBody()
    {
        this.initParagraphs();
        // Body properties are created here because writeTo writes them without a null check. This
        // constructor therefore always produces an object that can be written.
        this.bodyProperties = new BodyProperties();
    }

    private void initParagraphs()
    {
        this.paragraphs = new List<Paragraph>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // There is no null check here, so bodyProperties must be set before this method is called.
        // With the reading constructor, that means the input must have had a bodyPr child.
        this.bodyProperties.writeTo("a", writer, "bodyPr");
        if (this.listStyle != null)
        {
            this.listStyle.writeTo("a", writer, "lstStyle");
        }

        // Paragraphs come after the list style, in list order. The iterator is disposed in the
        // finally block when it implements IDisposable.
        Iterator iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Paragraph) iterator.next()).writeTo("a", writer, "p");
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    public final DefaultTextStyle createListStyle()
    {
        // Throws if a list style was already read or created, so the existing one is kept and
        // never replaced.
        if (this.listStyle != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <lstStyle> element can be added.");
        }

        this.listStyle = new DefaultTextStyle();
        return this.listStyle;
    }

    public final Paragraph addParagraph()
    {
        // Each call appends a new empty paragraph, which is written after those already present.
        Paragraph p = new Paragraph();
        this.paragraphs.addItem(p);
        return p;
    }

    public final BodyProperties getBodyProperties()
    {
        return this.bodyProperties;
    }

    public final DefaultTextStyle getListStyle()
    {
        return this.listStyle;
    }

    public final Paragraph[] getParagraphs()
    {
        return this.paragraphs.toArray(new Paragraph[]{});
    }
}
