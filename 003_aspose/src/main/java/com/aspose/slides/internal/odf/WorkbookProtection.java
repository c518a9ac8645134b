/*
 * Holds workbook protection settings: two 16-bit password values and three lock flags, all read
 * from attributes. setDefaults runs first, so a missing password stays at 65535, which writeTo
 * treats as absent. Each lock flag is written only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.UInt16;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WorkbookProtection extends ElementReader {
    /**
     * Kept in an int, but writeTo uses only the low 16 bits; 65535 means no password.
     */
    private int workbookPassword;

    private int revisionsPassword;

    private boolean lockStructure;

    private boolean lockWindows;

    private boolean lockRevision;

    private static final NameIndex nameTable = new NameIndex("workbookPassword", "revisionsPassword", "lockStructure", "lockWindows", "lockRevision");

    public WorkbookProtection(final XmlReader reader) {
        super();
        setDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.indexOf(name)) {
                    case 0:
                        // passwords are stored as hexadecimal numbers
                        workbookPassword = UInt16.parse(value, 515);
                        return true;
                    case 1:
                        // Parsed the same way as workbookPassword.
                        revisionsPassword = UInt16.parse(value, 515);
                        return true;
                    case 2:
                        lockStructure = NumberParser.toBoolean(value);
                        return true;
                    case 3:
                        lockWindows = NumberParser.toBoolean(value);
                        return true;
                    case 4:
                        lockRevision = NumberParser.toBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child content is skipped; only attributes are stored.
        skipChildren(reader);
    }

    public WorkbookProtection() {
        super();
        setDefaults();
    }

    private void setDefaults() {
        // 65535 is the value writeTo omits, so a newly built protection element carries no
        // password attributes.
        workbookPassword = 65535;
        revisionsPassword = 65535;
        lockStructure = false;
        lockWindows = false;
        lockRevision = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The value is masked to 16 bits for both the test and the output. For example, 0x00AB is
        // written as the four-digit uppercase hex text 00AB, while 0xFFFF is omitted.
        if ((workbookPassword & 65535) != 65535)
            writer.writeUriAttribute("workbookPassword", (IntegerParser.format(workbookPassword & 65535 & 65535, "X4")));
        if ((revisionsPassword & 65535) != 65535)
            writer.writeUriAttribute("revisionsPassword", (IntegerParser.format(revisionsPassword & 65535 & 65535, "X4")));
        // Lock flags default to false, so each one appears only as "1".
        if (lockStructure != false)
            writer.writeUriAttribute("lockStructure", lockStructure ? "1" : "0");
        if (lockWindows != false)
            writer.writeUriAttribute("lockWindows", lockWindows ? "1" : "0");
        if (lockRevision != false)
            writer.writeUriAttribute("lockRevision", lockRevision ? "1" : "0");
        // Closes the element opened at the top of writeTo.
        writer.writeEndElement();
    }

}
