/*
 * Reads and writes an extension list that carries an optional mod flag and any number of ext
 * parts. The constructor walks the child nodes itself: it reads until the matching end element,
 * turns each ext element into an ExtensionPart, and skips every other element. Building code
 * appends parts with addExtension, and createInstance gives the base class a fresh, empty
 * container of the same kind. writeTo emits mod only when it is true, then the parts in order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtensionContainer extends Extension
{
    private boolean modified;
    private List<ExtensionPart> extensions;
    /**
     * One table serves both passes: index 0 names the mod attribute and index 1 names the ext
     * child.
     */
    private static final NameIndex childKeys = new NameIndex("mod", "ext");

    public ExtensionContainer(XmlReader reader)
    {
        initFields();
        readAttributes(reader, new AttributeHandler()
        {
            public boolean handle(String name, String value)
            {
                switch (childKeys.indexOf(name))
                {
                    case 0:
                        // NumberParser.parseBoolean decides which spellings count as true.
                        modified = NumberParser.parseBoolean(value);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        // A self-closing element has no children and no end tag to look for, so reading stops
        // here.
        if (reader.isEmptyElement())
            return;
        // Taken before the loop, while the reader still sits on this element, so the loop can
        // recognise this element's own end tag.
        final String endName = reader.getName();
        boolean advance = false;
        // a parsed child leaves the reader on the following node, so only read again when nothing was parsed
        while ((advance && !reader.isEof() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isNameMatch(reader.getName(), endName)))
        {
            // Reset so that the next pass reads a new node unless this pass parses or skips a
            // child.
            advance = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Text, comments and other non-element nodes fall through, and the loop reads on.
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 1:
                        ExtensionPart ext;
                        ext = new ExtensionPart(reader);
                        extensions.addItem(ext);
                        // Set after parsing so the loop examines the node the child parser stopped
                        // on, instead of reading past it.
                        advance = true;
                        break;
                    default:
                        // Any element other than ext is skipped with its subtree, including an
                        // element named mod.
                        reader.skip();
                        advance = true;
                        break;
                }
            }
        }
    }

    public ExtensionContainer()
    {
        initFields();
    }

    private void initFields()
    {
        modified = false;
        extensions = new List<ExtensionPart>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Only a true flag is written, so the value emitted is always "1"; a false flag is left
        // out.
        if (modified)
            writer.writeUriAttribute("mod", modified ? "1" : "0");
        Iterator iterator = extensions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((ExtensionPart)iterator.next()).writeTo("p", writer, "ext");
            }
        }
        finally
        {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Returns an empty container, with mod false and no parts.
     */
    protected Extension createInstance()
    {
        return new ExtensionContainer();
    }

    public XmlFragment addExtension()
    {
        ExtensionPart ext = new ExtensionPart();
        extensions.addItem(ext);
        return ext;
    }

    public XmlFragment[] getExtensions()
    {
        // The parts come back as XmlFragment values, in the order they were read or added.
        return extensions.toArray(new ExtensionPart[0]);
    }
}
