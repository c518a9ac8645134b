/*
 * Models a border set: two tri-state diagonal flags, an outline boolean and up to seven
 * BorderEdgeElement children (left, right, top, bottom, diagonal, vertical, horizontal). Reading
 * parses the three attributes, then dispatches each child by name to a new BorderEdgeElement,
 * which consumes that child's own subtree. writeTo mirrors this. It writes only attributes that
 * differ from their defaults, then each non-null edge in a fixed order that does not depend on the
 * order the children were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class BorderElement2 extends ElementReader
{
    /**
     * Tri-state held in a byte: when set, 1 is written as "1" and any other value as "0".
     */
    private byte _diagonalUp;
    private byte _diagonalDown;
    /**
     * Defaults to true; writeTo emits outline="0" only when it is false.
     */
    private boolean _outline;
    /**
     * Each edge stays null until its child is read; a repeated child replaces the earlier one,
     * since each case assigns rather than collects.
     */
    private BorderEdgeElement _left;
    private BorderEdgeElement _right;
    private BorderEdgeElement _top;
    private BorderEdgeElement _bottom;
    private BorderEdgeElement _diagonal;
    private BorderEdgeElement _vertical;
    private BorderEdgeElement _horizontal;

    public BorderElement2(XmlReader reader)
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
                        _diagonalUp = parseBoolean(value);
                        return true;
                    case 1:
                        _diagonalDown = parseBoolean(value);
                        return true;
                    case 2:
                        _outline = NumberParser.parseBoolean(value);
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
                // Child names share attributeNames with the attributes, so edge names start at
                // index 3; an attribute name such as outline appearing as a child element matches
                // no case and is rejected through default.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 3:
                        _left = new BorderEdgeElement(reader);
                        // break rather than return, so the single return true after the switch
                        // covers all seven edge cases.
                        break;
                    case 4:
                        _right = new BorderEdgeElement(reader);
                        break;
                    case 5:
                        _top = new BorderEdgeElement(reader);
                        break;
                    case 6:
                        _bottom = new BorderEdgeElement(reader);
                        break;
                    case 7:
                        _diagonal = new BorderEdgeElement(reader);
                        break;
                    case 8:
                        _vertical = new BorderEdgeElement(reader);
                        break;
                    case 9:
                        _horizontal = new BorderEdgeElement(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public BorderElement2()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        // 0xff marks a tri-state flag as not set
        this._diagonalUp = (byte) 0xff;
        this._diagonalDown = (byte) 0xff;
        this._outline = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if (this._diagonalUp != (byte) 0xff)
            writer.writeUriAttribute("diagonalUp", this._diagonalUp == 1 ? "1" : "0");
        if (this._diagonalDown != (byte) 0xff)
            writer.writeUriAttribute("diagonalDown", this._diagonalDown == 1 ? "1" : "0");
        if (!this._outline)
            writer.writeUriAttribute("outline", _outline ? "1" : "0");
        // Edges are written left, right, top, bottom, diagonal, vertical, horizontal, whatever the
        // input order was.
        if (this._left != null)
            this._left.writeTo("ssml", writer, "left");
        if (this._right != null)
            this._right.writeTo("ssml", writer, "right");
        if (this._top != null)
            this._top.writeTo("ssml", writer, "top");
        if (this._bottom != null)
            this._bottom.writeTo("ssml", writer, "bottom");
        if (this._diagonal != null)
            this._diagonal.writeTo("ssml", writer, "diagonal");
        if (this._vertical != null)
            this._vertical.writeTo("ssml", writer, "vertical");
        if (this._horizontal != null)
            this._horizontal.writeTo("ssml", writer, "horizontal");

        writer.endElement();
    }

    private static final NameIndex attributeNames = new NameIndex(
            "diagonalUp",
            "diagonalDown",
            "outline",
            "left",
            "right",
            "top",
            "bottom",
            "diagonal",
            "vertical",
            "horizontal"
    );
}
