/*
 * Reads the settings of a date control: an optional full-date attribute plus dateFormat, lid,
 * storeMappedDataAs and calendar children, each parsed by its own element class. writeTo emits the
 * date only when it differs from a shared default. It emits each child only when that child was
 * read, always in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SdtDate extends ElementReader {
    private DateTime dateValue = new DateTime();
    private StringValueElement dateFormat;
    private LanguageElement language;
    private IntegerValueElement2 storageMapping;
    private ValueElement2 calendar;
    
    /**
     * Shared by all instances. dateValue receives copies through copyTo instead of referring to
     * this object, so parsing a date into dateValue leaves the default untouched.
     */
    public static final DateTime defaultDate;
    
    static {
        defaultDate = DateTime.EMPTY.copy();
    }

    /**
     * One table serves both attributes and children. The attribute handler acts only on index 0
     * and the child handler only on indexes 1 to 4, so a child named like the attribute, or an
     * attribute named like a child, is ignored.
     */
    private static final NameIndex nameTable = new NameIndex("w_FullDate", 
            "dateFormat", "lid", "storeMappedDataAs",
                    "calendar");

    public SdtDate(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch(nameTable.indexOf(name))
                {
                    case 0 /*w_FullDate*/:
                    {
                        // The invariant culture keeps the parsed result independent of the
                        // machine's locale.
                        DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(dateValue);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader2) {

                // A repeated child replaces the earlier one, so only the last of each kind is
                // written.
                switch(nameTable.indexOf(reader.getLocalName()))
                {
                    case 1 /*dateFormat*/:
                    {
                        dateFormat = new StringValueElement(reader);
                        return true;
                    }
                    case 2 /*lid*/:
                    {
                        language = new LanguageElement(reader);
                        return true;
                    }
                    case 3 /*storeMappedDataAs*/:
                    {
                        storageMapping = new IntegerValueElement2(reader);
                        return true;
                    }
                    case 4 /*calendar*/:
                    {
                        calendar = new ValueElement2(reader);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public SdtDate() {
        initFields();
    }

    private void initFields()
    {
        defaultDate.copyTo(dateValue);
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        // A date equal to the default, including one never set, produces no w:fullDate. The format
        // writes seven fractional-second digits followed by the K zone designator.
        if (DateTime.notEquals(dateValue, defaultDate)) writer.writeUriAttribute("w:fullDate", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (dateFormat != null)
            dateFormat.writeTo("w", writer, "dateFormat");
        if (language != null)
            language.writeTo("w", writer, "lid");
        if (storageMapping != null)
            storageMapping.writeTo("w", writer, "storeMappedDataAs");
        if (calendar != null)
            calendar.writeTo("w", writer, "calendar");
        writer.writeEndElement();
    }
}
