/*
 * Holds an image reference element: a relationship id from r:embed, plus optional name and builtIn
 * attributes. The reading constructor takes those three attributes and skips any children. writeTo
 * emits them back and declares the relationships namespace prefix r when the writer does not
 * already resolve it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BlipReference extends ElementReader
{
    private String embedId; // r:embed
    private String name; // name 0..1
    private boolean builtIn; // builtIn 0..1

    private final static NameIndex NAMES = new NameIndex(
            "r:embed",
            "name",
            "builtIn"
    );

    public BlipReference(XmlReader reader)
    {
        // Defaults are set first, so when those attributes are absent from the input, name stays
        // an empty string and builtIn stays false.
        resetDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String key, String value)
            {
                switch (NAMES.indexOf(key))
                {
                    case 0:
                        embedId = value;
                        return true;
                    case 1:
                        name = value;
                        return true;
                    case 2:
                        builtIn = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public BlipReference()
    {
        resetDefaults();
    }

    private void resetDefaults()
    {
        name = "";
        builtIn = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Emitting xmlns:r only when resolveValue returns null gives r:embed a bound prefix
        // without repeating a declaration that an enclosing element already made.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:embed", embedId);
        // Optional attributes at their defaults are left out: an empty name or a false builtIn
        // writes nothing, so reading and then writing does not add them.
        if (!"".equals(this.name))
            writer.writeUriAttribute("name", this.name);
        if (builtIn)
            writer.writeUriAttribute("builtIn", builtIn ? "1" : "0");
        writer.endElement();
    }

    public final String getEmbedId()
    {
        return embedId;
    }

    public final void setEmbedId(String embedId)
    {
        this.embedId = embedId;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final boolean getBuiltIn()
    {
        return builtIn;
    }

    public final void setBuiltIn(boolean builtIn)
    {
        this.builtIn = builtIn;
    }
}
