/*
 * Holds cell alignment settings: horizontal and vertical alignment codes, unsigned values for
 * rotation, indent and reading order, a signed relative indent and three tri-state flags. Reading
 * applies defaults, parses only the attributes present and skips children. writeTo emits each
 * attribute only when it differs from its default, so a freshly constructed element writes an
 * element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class CellAlignmentElement extends ElementReader
{
    /**
     * Zero means no alignment was given; writeTo omits the attribute while the code is 0 and
     * otherwise formats it through HorizontalAlignment.
     */
    private int _horizontal;
    private int _vertical;
    /**
     * Unsigned 32-bit value held in a long, with 0xffffffff meaning unset; indent and readingOrder
     * follow the same rule.
     */
    private long _textRotation;
    /**
     * Tri-state byte: 0xff is unset, 1 is written as "1" and other values as "0"; justifyLastLine
     * and shrinkToFit use the same encoding.
     */
    private byte _wrapText;
    private long _indent;
    /**
     * Signed int parsed with NumberParser.parseInt, unlike the unsigned fields; 0 is the default
     * and is not written, while a value such as -2 is written through formatInt.
     */
    private int _relativeIndent;
    private byte _justifyLastLine;
    private byte _shrinkToFit;
    private long _readingOrder;
    
    public CellAlignmentElement(XmlReader reader)
    {
        initDefaults();
        
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Case numbers match positions in attributeNames; an unmatched name returns false.
                switch (attributeNames.indexOf(name))
                {
                    case 0: 
                        _horizontal = HorizontalAlignment.parse(value);
                        return true;
                        
                    case 1: 
                        _vertical = VerticalAlignment.parse(value);
                        return true;
                        
                    case 2: 
                        _textRotation = parseLong(value);
                        return true;
                        
                    case 3: 
                        _wrapText = parseBoolean(value);
                        return true;
                        
                    case 4: 
                        _indent = parseLong(value);
                        return true;
                        
                    case 5: 
                        _relativeIndent = NumberParser.parseInt(value);
                        return true;
                        
                    case 6: 
                        _justifyLastLine = parseBoolean(value);
                        return true;
                        
                    case 7: 
                        _shrinkToFit = parseBoolean(value);
                        return true;
                        
                    case 8: 
                        _readingOrder = parseLong(value);
                        return true;
                    
                }
                
                return false;
            }
        });
        
        skipChildren(reader);
    }
    
    public CellAlignmentElement()
    {
        initDefaults();
    }
    
    private void initDefaults()
    {
        _horizontal = 0;
        _vertical = 0;
        _textRotation = 0xffffffffL;
        _wrapText = (byte) 0xff;
        _indent = 0xffffffffL;
        _relativeIndent = 0;
        _justifyLastLine = (byte) 0xff;
        _shrinkToFit = (byte) 0xff;
        _readingOrder = 0xffffffffL;
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        
        if (_horizontal != 0)
            writer.writeUriAttribute("horizontal", HorizontalAlignment.format(_horizontal));
        if (_vertical != 0)
            writer.writeUriAttribute("vertical", VerticalAlignment.format(_vertical));
        // Only the low 32 bits are compared, so 0xffffffff in the low half counts as unset, while
        // a rotation of 90 is written as textRotation="90".
        if ((_textRotation & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("textRotation", NumberParser.formatUnsigned(_textRotation));
        if (_wrapText != (byte) 0xff)
            writer.writeUriAttribute("wrapText", _wrapText == 1 ? "1" : "0");
        if ((_indent & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("indent", NumberParser.formatUnsigned(_indent));
        if (_relativeIndent != 0)
            writer.writeUriAttribute("relativeIndent", NumberParser.formatInt(_relativeIndent));
        if (_justifyLastLine != (byte) 0xff)
            writer.writeUriAttribute("justifyLastLine", _justifyLastLine == 1 ? "1" : "0");
        if (_shrinkToFit != (byte) 0xff)
            writer.writeUriAttribute("shrinkToFit", _shrinkToFit == 1 ? "1" : "0");
        if ((_readingOrder & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeUriAttribute("readingOrder", NumberParser.formatUnsigned(_readingOrder));
        
        writer.endElement();
    }
    
    private static final NameIndex attributeNames = new NameIndex(
        "horizontal",
        "vertical",
        "textRotation",
        "wrapText",
        "indent",
        "relativeIndent",
        "justifyLastLine",
        "shrinkToFit",
        "readingOrder"
    );
}
