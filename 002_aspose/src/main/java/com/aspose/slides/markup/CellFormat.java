/*
 * Wraps an "xf" format element, reading and writing each attribute through XmlElement2 helpers:
 * the apply flags as bytes, the ids as unsigned 32-bit values carried in long, and two booleans.
 * CellFormatFactory creates these elements as CellFormat.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class CellFormat extends XmlElement2
{
    public static final String ELEMENT_NAME = "xf";

    public CellFormat
    (
        String namespaceURI,
        String name,
        String qname,
        XmlDocument factory
    )
    {
        super(namespaceURI, name, qname, factory);
    }

    static ElementFactory newFactory() 
    {
        return new CellFormatFactory();
    }

    public byte getApplyAlignment() 
    {
        return getByte("applyAlignment", "");
    }

    public void setApplyAlignment(byte value)
    {
        // Each apply setter goes through setByteIfChanged, while the id setters use setInt.
        setByteIfChanged("applyAlignment", "", value);
    }

    public byte getApplyBorder() 
    {
        return getByte("applyBorder", "");
    }

    public void setApplyBorder(byte value)
    {
        setByteIfChanged("applyBorder", "", value);
    }

    public byte getApplyFill() 
    {
        return getByte("applyFill", "");
    }

    public void setApplyFill(byte value)
    {
        setByteIfChanged("applyFill", "", value);
    }

    public byte getApplyFont() 
    {
        return getByte("applyFont", "");
    }

    public void setApplyFont(byte value) 
    {
        setByteIfChanged("applyFont", "", value);
    }

    public byte getApplyNumberFormat() 
    {
        return getByte("applyNumberFormat", "");
    }

    public void setApplyNumberFormat(byte value) 
    {
        setByteIfChanged("applyNumberFormat", "", value);
    }

    public byte getApplyProtection() 
    {
        return getByte("applyProtection", "");
    }

    public void setApplyProtection(byte value) 
    {
        setByteIfChanged("applyProtection", "", value);
    }

    public long getBorderId() 
    {
        // Read with default 0 and widened to long; every id getter follows this pattern.
        return getInt("borderId", "", 0);
    }

    public void setBorderId(long value) 
    {
        // Masking keeps the low 32 bits: 4294967295 becomes int -1 and 4294967296 becomes 0.
        setInt("borderId", "", (int)(value & 0xFFFFFFFFL));
    }

    public long getFillId() 
    {
        return getInt("fillId", "", 0);
    }

    public void setFillId(long value) 
    {
        setInt("fillId", "", (int)(value & 0xFFFFFFFFL));
    }

    public long getFontId() 
    {
        return getInt("fontId", "", 0);
    }

    public void setFontId(long value) 
    {
        setInt("fontId", "", (int)(value & 0xFFFFFFFFL));
    }

    public long getNumFmtId() 
    {
        return getInt("numFmtId", "", 0);
    }

    public void setNumFmtId(long value) 
    {
        setInt("numFmtId", "", (int)(value & 0xFFFFFFFFL));
    }

    public boolean isPivotButton() 
    {
        // false is the default passed when the attribute is read.
        return getBoolean("pivotButton", "", false);
    }

    public void setPivotButton(boolean value) 
    {
        setBoolean("pivotButton", "", value);
    }

    public boolean isQuotePrefix() 
    {
        return getBoolean("quotePrefix", "", false);
    }

    public void setQuotePrefix(boolean value) 
    {
        setBoolean("quotePrefix", "", value);
    }

    public long getXfId() 
    {
        return getInt("xfId", "", 0);
    }

    public void setXfId(long value) 
    {
        setInt("xfId", "", (int)(value & 0xFFFFFFFFL));
    }

    /**
     * Returned by newFactory so elements of this name are built as CellFormat.
     */
    static class CellFormatFactory implements ElementFactory 
    {
        @Override
        public XmlElement create(String uri, String name, String prefix, XmlDocument factory)
        {
            return new CellFormat(uri, name, prefix, factory);
        }
    }
}
