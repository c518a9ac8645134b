/*
 * Holds one border edge: a style code parsed from the style attribute and an optional color child.
 * The reader constructor applies defaults, reads attributes, then consumes children, building a
 * ColorValue from a color child. writeTo emits style only when it differs from none, and the color
 * only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class BorderEdgeElement extends ElementReader
{
    private int _style;
    /**
     * Null until a color child is read; writeTo skips it while null.
     */
    private ColorValue _color;

    public BorderEdgeElement(XmlReader reader)
    {
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        _style = BorderStyle.parse(value);
                        return true;

                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // The color name sits at position 1 of attributeNames, which serves both attribute
                // and child lookups; the handler returns false for any other child.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 1:
                        _color = new ColorValue(reader);
                        return true;
                }

                return false;
            }
        });
    }

    public BorderEdgeElement()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        _style = STYLE_NONE;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if (_style != STYLE_NONE)
            writer.writeUriAttribute("style", BorderStyle.format(_style));
        if (_color != null)
            _color.writeTo("ssml", writer, "color");

        writer.endElement();
    }

    /**
     * Style code for "none", computed once through BorderStyle.parse; it is both the default and
     * the value writeTo leaves out.
     */
    public static final int STYLE_NONE = BorderStyle.parse("none");

    private static final NameIndex attributeNames = new NameIndex(
            "style",
            "color"
    );
}
