/*
 * Reads and writes a plain list of ext parts, like ExtensionContainer but without the mod flag.
 * The constructor walks the child nodes itself until it reaches the end tag with this element's
 * name. It parses each ext element into an ExtensionPart and skips every other element.
 * addExtension appends new parts, writeTo emits them in order, and createInstance hands the base
 * class an empty list of the same type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtensionList extends Extension
{
    private List<ExtensionPart> extensions;
    /**
     * Index 0 is ext, the only child that is kept.
     */
    private static final NameIndex childKeys = new NameIndex("ext");

    public ExtensionList(XmlReader reader)
    {
        initList();
        // A self-closing element has no children, so there is nothing to read.
        if (reader.isEmptyElement())
            return;
        // Captured before reading on, so the loop can tell this element's end tag from a nested
        // end tag with another name.
        final String endName = reader.getName();
        boolean advance = false;
        // a parsed child leaves the reader on the following node, so only read again when nothing was parsed
        while ((advance && !reader.isEof() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isNameMatch(reader.getName(), endName)))
        {
            advance = false;
            // Only element nodes are dispatched; whitespace, text and comments are read past.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        ExtensionPart ext;
                        ext = new ExtensionPart(reader);
                        extensions.addItem(ext);
                        // For example, if an ext element is followed directly by this list's end
                        // tag, the child parser stops on that end tag, and the loop condition must
                        // see it there.
                        advance = true;
                        break;
                    default:
                        // Unknown elements are skipped whole, and advance is set because skip has
                        // already moved the reader on.
                        reader.skip();
                        advance = true;
                        break;
                }
            }
        }
    }

    public ExtensionList()
    {
        initList();
    }

    private void initList()
    {
        extensions = new List<ExtensionPart>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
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

    protected Extension createInstance()
    {
        // Returns an empty ExtensionList with no parts.
        return new ExtensionList();
    }

    public XmlFragment addExtension()
    {
        ExtensionPart ext = new ExtensionPart();
        extensions.addItem(ext);
        return ext;
    }

    public XmlFragment[] getExtensions()
    {
        return extensions.toArray(new ExtensionPart[0]);
    }
}
