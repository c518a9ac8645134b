/*
 * Reads a workbook view's window and tab settings from attributes, plus an optional extension
 * list, and writes them back. Both constructors first set the defaults in initDefaults, and the
 * reading constructor then overwrites only the attributes present. writeTo emits an attribute only
 * when its value differs from that default. A view read with default values, or never changed,
 * therefore writes just the element and any extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WorkbookViewItem extends ElementReader {
    private int visibility;
    private boolean minimized;
    private boolean showHorizontalScroll;
    private boolean showVerticalScroll;
    private boolean showSheetTabs;
    private int xWindow;
    private int yWindow;
    /**
     * Unsigned 32-bit values are kept in long so the full range up to 0xFFFFFFFF fits without
     * turning negative.
     */
    private long windowWidth;
    private long windowHeight;
    private long tabRatio;
    private long firstSheet;
    private long activeTab;
    private boolean autoFilterDateGrouping;
    private ExtensionList2 extensionList;

    /**
     * The parsed "visible" state is both the initial visibility and the value writeTo leaves out.
     */
    public static final int VISIBLE_DEFAULT = SheetState.parse("visible");

    /**
     * Indices 0 to 12 are attributes and 13 is the only child name, and the case numbers in both
     * handlers follow this order.
     */
    private static final NameIndex viewKeys = new NameIndex("visibility", "minimized", "showHorizontalScroll",
            "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight",
            "tabRatio", "firstSheet", "activeTab", "autoFilterDateGrouping", "extLst");

    public WorkbookViewItem(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (viewKeys.indexOf(name)) {
                    case 0: // "visibility"
                        visibility = SheetState.parse(value);
                        return true;
                    case 1: // "minimized"
                        minimized = NumberParser.parseBoolean(value);
                        return true;
                    case 2: // "showHorizontalScroll":
                        showHorizontalScroll = NumberParser.parseBoolean(value);
                        return true;
                    case 3: // "showVerticalScroll":
                        showVerticalScroll = NumberParser.parseBoolean(value);
                        return true;
                    case 4: // "showSheetTabs":
                        showSheetTabs = NumberParser.parseBoolean(value);
                        return true;
                    case 5: // "xWindow"
                        xWindow = NumberParser.parseInt(value);
                        return true;
                    case 6: // "yWindow"
                        yWindow = NumberParser.parseInt(value);
                        return true;
                    case 7: // "windowWidth"
                        // Parsed as unsigned 32-bit through ElementReader.parseUnsignedInt into a
                        // long, unlike xWindow and yWindow, which are signed int.
                        windowWidth = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 8: // "windowHeight":
                        windowHeight = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 9: // "tabRatio"
                        tabRatio = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 10: // "firstSheet"
                        firstSheet = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 11: // "activeTab"
                        activeTab = ElementReader.parseUnsignedInt(value);
                        return true;
                    case 12: // "autoFilterDateGrouping":
                        autoFilterDateGrouping = NumberParser.parseBoolean(value);
                        return true;
                }

                return false;
            }
        });

        // Only extLst is taken as a child; any other name is reported unhandled by returning
        // false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (viewKeys.indexOf(reader.getLocalName())) {
                    case 13: // "extLst"
                        extensionList = new ExtensionList2(reader);
                        return true;
                }

                return false;
            }
        });
    }

    public WorkbookViewItem() {
        initDefaults();
    }

    /**
     * These defaults must match the checks in writeTo, because a field equal to its default here
     * is not written. Changing one side without the other drops or adds attributes on output.
     */
    private void initDefaults() {
        visibility = VISIBLE_DEFAULT;
        minimized = false;
        showHorizontalScroll = true;
        showVerticalScroll = true;
        showSheetTabs = true;
        xWindow = 0;
        yWindow = 0;
        // 0xFFFFFFFF is the default width and height rather than a measured size, and writeTo
        // leaves it out.
        windowWidth = 0xFFFFFFFFL;
        windowHeight = 0xFFFFFFFFL;
        tabRatio = 600;
        firstSheet = 0;
        activeTab = 0;
        autoFilterDateGrouping = true;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (visibility != VISIBLE_DEFAULT)
            writer.writeUriAttribute("visibility", SheetState.format(visibility));
        if (minimized)
            writer.writeUriAttribute("minimized", minimized ? "1" : "0");
        if (!showHorizontalScroll)
            writer.writeUriAttribute("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
        if (!showVerticalScroll)
            writer.writeUriAttribute("showVerticalScroll", showVerticalScroll ? "1" : "0");
        if (!showSheetTabs)
            writer.writeUriAttribute("showSheetTabs", showSheetTabs ? "1" : "0");
        if (xWindow != 0)
            writer.writeUriAttribute("xWindow", NumberParser.formatInt(xWindow));
        if (yWindow != 0)
            writer.writeUriAttribute("yWindow", NumberParser.formatInt(yWindow));
        // Masking compares only the low 32 bits with the default, so a width read as 4294967295 is
        // omitted while 1200 is written as "1200".
        if ((windowWidth & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("windowWidth", NumberParser.formatLong(windowWidth));
        if ((windowHeight & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("windowHeight", NumberParser.formatLong(windowHeight));
        // Example: a tabRatio of 600 is dropped, while 500 is written as "500".
        if ((tabRatio & 0xFFFFFFFFL) != 600L)
            writer.writeUriAttribute("tabRatio", NumberParser.formatLong(tabRatio));
        if ((firstSheet & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("firstSheet", NumberParser.formatLong(firstSheet));
        if ((activeTab & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("activeTab", NumberParser.formatLong(activeTab));
        if (!autoFilterDateGrouping)
            writer.writeUriAttribute("autoFilterDateGrouping", autoFilterDateGrouping ? "1" : "0");

        if (extensionList != null)
            extensionList.writeTo("ssml", writer, "extLst");

        writer.writeEndElement();
    }
}
