/*
 * Holds workbookPr settings: mostly flags, plus two enumerated values stored as ints, an optional
 * code name and a theme version, all read from attributes. Both constructors run setDefaults
 * first, so missing attributes keep their defaults. writeTo writes each attribute only when its
 * value differs from that same default, which keeps the output minimal. The values in setDefaults
 * and the tests in writeTo must be changed together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WorkbookPr extends ElementReader {
    private boolean date1904;

    private int showObjects;

    /**
     * The integer code for "all", obtained from ObjectVisibility.parse. setDefaults and writeTo
     * both use it, so they always agree on the default.
     */
    public static final int defaultShowObjects = ObjectVisibility.parse("all");

    private boolean showBorderUnselectedTables;

    private boolean filterPrivacy;

    private boolean promptedSolutions;

    private boolean showInkAnnotation;

    private boolean backupFile;

    private boolean saveExternalLinkValues;

    private int updateLinks;

    /**
     * Same pattern for updateLinks: the parsed "userSet" code is the default and is never written.
     */
    public static final int defaultUpdateLinks = LinkUpdateMode.parse("userSet");

    /**
     * setDefaults does not touch this field, so it stays null unless a codeName attribute was
     * read. A null value writes no attribute.
     */
    private String codeName;

    private boolean hidePivotFieldList;

    private boolean showPivotChartFilter;

    private boolean allowRefreshQuery;

    private boolean publishItems;

    private boolean checkCompatibility;

    private boolean autoCompressPictures;

    private boolean refreshAllConnections;

    /**
     * Read with parseUnsignedInt into a long, so the full unsigned 32-bit range fits.
     */
    private long defaultThemeVersion;

    /**
     * Positions in this list are the case numbers below, from date1904 at 0 to defaultThemeVersion
     * at 17.
     */
    private static final NameIndex nameTable = new NameIndex("date1904", "showObjects", "showBorderUnselectedTables", "filterPrivacy", "promptedSolutions", "showInkAnnotation", "backupFile", "saveExternalLinkValues", "updateLinks", "codeName", "hidePivotFieldList", "showPivotChartFilter", "allowRefreshQuery", "publishItems", "checkCompatibility", "autoCompressPictures", "refreshAllConnections", "defaultThemeVersion");

    public WorkbookPr(final XmlReader reader) {
        super();
        setDefaults();
        // The handler returns false for any name not in nameTable.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.indexOf(name)) {
                    case 0:
                        date1904 = NumberParser.toBoolean(value);
                        return true;
                    case 1:
                        // Stored as the int code from ObjectVisibility.parse and turned back into
                        // text with ObjectVisibility.format when written.
                        showObjects = ObjectVisibility.parse(value);
                        return true;
                    case 2:
                        showBorderUnselectedTables = NumberParser.toBoolean(value);
                        return true;
                    case 3:
                        filterPrivacy = NumberParser.toBoolean(value);
                        return true;
                    case 4:
                        promptedSolutions = NumberParser.toBoolean(value);
                        return true;
                    case 5:
                        showInkAnnotation = NumberParser.toBoolean(value);
                        return true;
                    case 6:
                        backupFile = NumberParser.toBoolean(value);
                        return true;
                    case 7:
                        saveExternalLinkValues = NumberParser.toBoolean(value);
                        return true;
                    case 8:
                        // Parsed with LinkUpdateMode.parse and written back with
                        // LinkUpdateMode.toString.
                        updateLinks = LinkUpdateMode.parse(value);
                        return true;
                    case 9:
                        // Kept as the raw attribute text, with no parsing.
                        codeName = value;
                        return true;
                    case 10:
                        hidePivotFieldList = NumberParser.toBoolean(value);
                        return true;
                    case 11:
                        showPivotChartFilter = NumberParser.toBoolean(value);
                        return true;
                    case 12:
                        allowRefreshQuery = NumberParser.toBoolean(value);
                        return true;
                    case 13:
                        publishItems = NumberParser.toBoolean(value);
                        return true;
                    case 14:
                        checkCompatibility = NumberParser.toBoolean(value);
                        return true;
                    case 15:
                        autoCompressPictures = NumberParser.toBoolean(value);
                        return true;
                    case 16:
                        refreshAllConnections = NumberParser.toBoolean(value);
                        return true;
                    case 17:
                        defaultThemeVersion = ElementReader.parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // All data is in attributes; any child content is skipped.
        skipChildren(reader);
    }

    public WorkbookPr() {
        super();
        setDefaults();
    }

    /**
     * These values are also the omission tests in writeTo. For example, showInkAnnotation defaults
     * to true, so showInkAnnotation="0" is the only form of it ever written.
     */
    private void setDefaults() {
        date1904 = false;
        showObjects = defaultShowObjects;
        showBorderUnselectedTables = true;
        filterPrivacy = false;
        promptedSolutions = false;
        showInkAnnotation = true;
        backupFile = false;
        saveExternalLinkValues = true;
        updateLinks = defaultUpdateLinks;
        hidePivotFieldList = false;
        showPivotChartFilter = false;
        allowRefreshQuery = false;
        publishItems = false;
        checkCompatibility = false;
        autoCompressPictures = true;
        refreshAllConnections = false;
        // 4294967295 marks an unset theme version
        defaultThemeVersion = 4294967295L;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Flags are written as "1" or "0", and only when they differ from their defaults. A flag
        // that defaults to false can therefore only appear as "1", and one that defaults to true
        // only as "0".
        if (date1904 != false)
            writer.writeUriAttribute("date1904", date1904 ? "1" : "0");
        if (showObjects != defaultShowObjects)
            writer.writeUriAttribute("showObjects", (ObjectVisibility.format(showObjects)));
        if (showBorderUnselectedTables != true)
            writer.writeUriAttribute("showBorderUnselectedTables", showBorderUnselectedTables ? "1" : "0");
        if (filterPrivacy != false)
            writer.writeUriAttribute("filterPrivacy", filterPrivacy ? "1" : "0");
        if (promptedSolutions != false)
            writer.writeUriAttribute("promptedSolutions", promptedSolutions ? "1" : "0");
        if (showInkAnnotation != true)
            writer.writeUriAttribute("showInkAnnotation", showInkAnnotation ? "1" : "0");
        if (backupFile != false)
            writer.writeUriAttribute("backupFile", backupFile ? "1" : "0");
        if (saveExternalLinkValues != true)
            writer.writeUriAttribute("saveExternalLinkValues", saveExternalLinkValues ? "1" : "0");
        if (updateLinks != defaultUpdateLinks)
            writer.writeUriAttribute("updateLinks", (LinkUpdateMode.toString(updateLinks)));
        // Any non-null codeName is written exactly as it was read.
        if (codeName != null)
            writer.writeUriAttribute("codeName", codeName);
        if (hidePivotFieldList != false)
            writer.writeUriAttribute("hidePivotFieldList", hidePivotFieldList ? "1" : "0");
        if (showPivotChartFilter != false)
            writer.writeUriAttribute("showPivotChartFilter", showPivotChartFilter ? "1" : "0");
        if (allowRefreshQuery != false)
            writer.writeUriAttribute("allowRefreshQuery", allowRefreshQuery ? "1" : "0");
        if (publishItems != false)
            writer.writeUriAttribute("publishItems", publishItems ? "1" : "0");
        if (checkCompatibility != false)
            writer.writeUriAttribute("checkCompatibility", checkCompatibility ? "1" : "0");
        if (autoCompressPictures != true)
            writer.writeUriAttribute("autoCompressPictures", autoCompressPictures ? "1" : "0");
        if (refreshAllConnections != false)
            writer.writeUriAttribute("refreshAllConnections", refreshAllConnections ? "1" : "0");
        // Only the low 32 bits are compared, so -1L and 4294967295 both count as unset. A value
        // such as 1000 is written as defaultThemeVersion="1000".
        if ((defaultThemeVersion & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("defaultThemeVersion", (NumberParser.toString(defaultThemeVersion)));
        // Closes the element opened at the top of writeTo.
        writer.writeEndElement();
    }

}
