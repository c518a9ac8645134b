/*
 * Keeps four show flags, for slide number, header, footer and date-time, plus an optional
 * extension list. All four flags default to true. Reading overwrites only the flags whose
 * attributes are present. Writing emits a flag only when it is false, so an object left at its
 * defaults writes a bare element. The setters change the flags in place between reading and
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooter2 extends ElementReader
{
    public HeaderFooter2(XmlReader reader)
    {
        // Defaults are set before the attributes are read, so a missing attribute leaves its flag
        // true.
        initDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Indexes 0 to 3 map sldNum, hdr, ftr and dt onto the four flags, and parseBoolean
                // converts each attribute text.
                switch (elementNames.getIndex(name)) {
                    case 0:
                        showSldNum = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        showHeader = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        showFooter = NumberParser.parseBoolean(value);
                        return true;
                    case 3:
                        showDateTime = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (elementNames.getIndex(reader.getLocalName())) {
                    // Index 4, extLst, is the only child that is kept.
                    case 4:
                        extList = new ExtensionContainer(reader);
                        return true;
                }
                return false;
            }
        });
    }
    public HeaderFooter2()
    {
        initDefaults();
    }

    /**
     * Shared by both constructors so that every flag starts true.
     */
    private void initDefaults()
    {
        showSldNum = true;
        showHeader = true;
        showFooter = true;
        showDateTime = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // A flag is written only when it is false, because true is the default. For example, after
        // setShowHeader(false) the element carries hdr="0" and no other flag attributes.
        if (!showSldNum)
        {
            writer.writeUriAttribute("sldNum", showSldNum ? "1" : "0");
        }
        if (!showHeader)
        {
            writer.writeUriAttribute("hdr", showHeader ? "1" : "0");
        }
        if (!showFooter)
        {
            writer.writeUriAttribute("ftr", showFooter ? "1" : "0");
        }
        if (!showDateTime)
        {
            writer.writeUriAttribute("dt", showDateTime ? "1" : "0");
        }
        // extLst comes after the attributes and is written only when one was read or set.
        if (extList != null)
        {
            extList.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * The cast requires an ExtensionContainer; any other Extension type throws ClassCastException.
     */
    public final void setExtList(Extension extension) {
        extList = (ExtensionContainer) extension;
    }

    public final boolean isShowSldNum() { return showSldNum; }

    public final void setShowSldNum(boolean value) { showSldNum = value; }

    public final boolean isShowHeader() { return showHeader; }

    public final void setShowHeader(boolean value) { showHeader = value; }

    public final boolean isShowFooter() { return showFooter; }

    public final void setShowFooter(boolean value) { showFooter = value; }

    public final boolean isShowDateTime() { return showDateTime; }

    public final void setShowDateTime(boolean value) { showDateTime = value; }

    public final Extension getExtList() { return extList; }

    private boolean showSldNum;
    private boolean showHeader;
    private boolean showFooter;
    private boolean showDateTime;
    private ExtensionContainer extList;

    /**
     * The attribute switch uses positions 0 to 3 and the child switch uses position 4, so this
     * order must not change.
     */
    private static final NameIndex elementNames = new NameIndex("sldNum", "hdr", "ftr",
            "dt", "extLst");
}
