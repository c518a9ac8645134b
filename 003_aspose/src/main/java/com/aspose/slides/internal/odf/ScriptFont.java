/*
 * Reads and writes an element that carries only script and typeface attributes. The reading
 * constructor stores those two strings and skips every child. writeTo emits an element holding
 * just those two attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScriptFont extends ElementReader
{
    private String script;
    private String typeface;
    private static final NameIndex attributeNames = new NameIndex(
        "script",
        "typeface"
    );

    public ScriptFont(final XmlReader input)
    {
        this.readAttributes(input, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        script = value;
                        return true;
                    case 1:
                        typeface = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Children are skipped, so any nested content is dropped and never written back.
        this.skipChildren(input);
    }

    public ScriptFont()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tagName)
    {
        // No namespace argument is passed. Both attributes are written even if never set, and
        // nothing is nested before the element closes.
        writer.writeAttribute(prefix, tagName, null);
        writer.writeUriAttribute("script", this.script);
        writer.writeUriAttribute("typeface", this.typeface);
        writer.endElement();
    }

    public final String getScript()
    {
        return script;
    }

    public final void setScript( String value )
    {
        this.script = value;
    }

    public final String getTypeface()
    {
        return typeface;
    }

    public final void setTypeface( String value )
    {
        this.typeface = value;
    }
}
