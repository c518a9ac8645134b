/*
 * Models one customWorkbookView element: a name and guid, window size and position, visibility
 * flags, merge and sync settings, comment and object display modes, and an optional extLst child.
 * Both constructors begin from the defaults set in initFields. The reading constructor then
 * overwrites each field whose attribute it recognises and reads an extLst child if one is present.
 * writeTo always writes name, guid, windowWidth, windowHeight and activeSheetId. It writes every
 * other attribute only when the value differs from its initFields default, so an attribute that
 * was absent on input stays absent on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomWorkbookView extends ElementReader {

    /**
     * Parsed once, when the class loads. initFields uses it as the starting value, and writeTo
     * compares against it to decide whether to write showComments.
     */
    public static final int defaultShowComments = CommentIndicator.parse("commIndicator");

    /**
     * Plays the same role as defaultShowComments, but for showObjects.
     */
    public static final int defaultShowObjects = ObjectVisibility.parse("all");

    private String name;

    private Guid guid;

    private boolean autoUpdate;

    /**
     * Starts at 4294967295. writeTo treats a value whose low 32 bits equal that number as unset
     * and does not write it.
     */
    private long mergeInterval;

    private boolean changesSavedWin;

    private boolean onlySync;

    private boolean personalView;

    private boolean includePrintSettings;

    private boolean includeHiddenRowCol;

    private boolean maximized;

    private boolean minimized;

    private boolean showHorizontalScroll;

    private boolean showVerticalScroll;

    private boolean showSheetTabs;

    private int xWindow;

    private int yWindow;

    /**
     * windowWidth, windowHeight and activeSheetId get no value in initFields. They are 0 when the
     * input lacks them, yet writeTo still writes them.
     */
    private long windowWidth;

    private long windowHeight;

    private long tabRatio;

    private long activeSheetId;

    private boolean showFormulaBar;

    private boolean showStatusbar;

    private int showComments;

    private int showObjects;

    private ExtensionList2 extLst;

    public CustomWorkbookView(XmlReader reader) {
        // guid is created before initFields runs, because initFields passes it to
        // Guid.EMPTY.copyTo as the target.
        guid = new Guid();
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                // Attribute names are looked up by their position in attributeNames. Positions 0
                // to 23 are handled here. "extLst" (position 24) and unknown names return false,
                // and the field keeps its default.
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        CustomWorkbookView.this.name = val;

                        break;
                    case 1:
                        CustomWorkbookView.this.guid = new Guid(val);

                        break;
                    case 2:
                        CustomWorkbookView.this.autoUpdate = NumberParser.parseBoolean(val);

                        break;
                    case 3:
                        CustomWorkbookView.this.mergeInterval = parseLong(val);

                        break;
                    case 4:
                        CustomWorkbookView.this.changesSavedWin = NumberParser.parseBoolean(val);

                        break;
                    case 5:
                        CustomWorkbookView.this.onlySync = NumberParser.parseBoolean(val);

                        break;
                    case 6:
                        CustomWorkbookView.this.personalView = NumberParser.parseBoolean(val);

                        break;
                    case 7:
                        CustomWorkbookView.this.includePrintSettings = NumberParser.parseBoolean(val);

                        break;
                    case 8:
                        CustomWorkbookView.this.includeHiddenRowCol = NumberParser.parseBoolean(val);

                        break;
                    case 9:
                        CustomWorkbookView.this.maximized = NumberParser.parseBoolean(val);

                        break;
                    case 10:
                        CustomWorkbookView.this.minimized = NumberParser.parseBoolean(val);

                        break;
                    case 11:
                        CustomWorkbookView.this.showHorizontalScroll = NumberParser.parseBoolean(val);

                        break;
                    case 12:
                        CustomWorkbookView.this.showVerticalScroll = NumberParser.parseBoolean(val);

                        break;
                    case 13:
                        CustomWorkbookView.this.showSheetTabs = NumberParser.parseBoolean(val);

                        break;
                    case 14:
                        CustomWorkbookView.this.xWindow = NumberParser.parseInt(val);

                        break;
                    case 15:
                        CustomWorkbookView.this.yWindow = NumberParser.parseInt(val);

                        break;
                    case 16:
                        CustomWorkbookView.this.windowWidth = parseLong(val);

                        break;
                    case 17:
                        CustomWorkbookView.this.windowHeight = parseLong(val);

                        break;
                    case 18:
                        CustomWorkbookView.this.tabRatio = parseLong(val);

                        break;
                    case 19:
                        CustomWorkbookView.this.activeSheetId = parseLong(val);

                        break;
                    case 20:
                        CustomWorkbookView.this.showFormulaBar = NumberParser.parseBoolean(val);

                        break;
                    case 21:
                        CustomWorkbookView.this.showStatusbar = NumberParser.parseBoolean(val);

                        break;
                    case 22:
                        CustomWorkbookView.this.showComments = CommentIndicator.parse(val);

                        break;
                    case 23:
                        CustomWorkbookView.this.showObjects = ObjectVisibility.parse(val);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                // Child elements are looked up in the same attributeNames table, using the
                // constructor's reader. Only position 24, extLst, is accepted. If a second extLst
                // appears, it replaces the first.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 24:
                        extLst = new ExtensionList2(reader);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public CustomWorkbookView() {
        guid = new Guid();
        initFields();
    }

    private void initFields() {
        // Resets guid in place to Guid.EMPTY. A view read without a guid attribute keeps this
        // value, and writeTo writes it out anyway.
        Guid.EMPTY.copyTo(guid);
        autoUpdate = false;
        // These defaults must agree with the tests in writeTo. A boolean that defaults to false is
        // written only when true, and one that defaults to true only when false. A numeric default
        // is the value writeTo skips.
        mergeInterval = 4294967295L;
        changesSavedWin = false;
        onlySync = false;
        personalView = false;
        includePrintSettings = true;
        includeHiddenRowCol = true;
        maximized = false;
        minimized = false;
        showHorizontalScroll = true;
        showVerticalScroll = true;
        showSheetTabs = true;
        xWindow = 0;
        yWindow = 0;
        tabRatio = 600L;
        showFormulaBar = true;
        showStatusbar = true;
        showComments = defaultShowComments;
        showObjects = defaultShowObjects;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        // Paired with the writeEndElement call at the end. Every attribute and the extLst child
        // are written between the two calls.
        writer.writeAttribute(prefix, ln, null);
        writer.writeUriAttribute("name", name);
        // The guid is formatted, upper-cased and wrapped in braces. The written form is therefore
        // upper-case, whatever case the input attribute used.
        writer.writeUriAttribute("guid", StringExtensions.concat("{", StringExtensions.toUpperCase(NumberParser.formatGuid(guid.copy())), "}"));

        // This flag defaults to false and is written only when true, so the ternary can only
        // produce "1". changesSavedWin, onlySync, personalView, maximized and minimized follow the
        // same pattern.
        if (autoUpdate) {
            writer.writeUriAttribute("autoUpdate", autoUpdate ? "1" : "0");
        }

        // Only the low 32 bits are compared with the default. A stored 4294967295 is skipped,
        // while 15 masks to 15 and is written as "15".
        if ((mergeInterval & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("mergeInterval", NumberParser.toXmlString(mergeInterval));
        }

        if (changesSavedWin) {
            writer.writeUriAttribute("changesSavedWin", changesSavedWin ? "1" : "0");
        }

        if (onlySync) {
            writer.writeUriAttribute("onlySync", onlySync ? "1" : "0");
        }

        if (personalView) {
            writer.writeUriAttribute("personalView", personalView ? "1" : "0");
        }

        // This flag defaults to true and is written only when false, so the ternary can only
        // produce "0". The scroll, sheet-tab, formula-bar and status-bar flags follow the same
        // pattern.
        if (!includePrintSettings) {
            writer.writeUriAttribute("includePrintSettings", includePrintSettings ? "1" : "0");
        }

        if (!includeHiddenRowCol) {
            writer.writeUriAttribute("includeHiddenRowCol", includeHiddenRowCol ? "1" : "0");
        }

        if (maximized) {
            writer.writeUriAttribute("maximized", maximized ? "1" : "0");
        }

        if (minimized) {
            writer.writeUriAttribute("minimized", minimized ? "1" : "0");
        }

        if (!showHorizontalScroll) {
            writer.writeUriAttribute("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
        }

        if (!showVerticalScroll) {
            writer.writeUriAttribute("showVerticalScroll", showVerticalScroll ? "1" : "0");
        }

        if (!showSheetTabs) {
            writer.writeUriAttribute("showSheetTabs", showSheetTabs ? "1" : "0");
        }

        // Window offsets default to 0 and are written only when non-zero. For example, xWindow 120
        // is written, while 0 is left out.
        if (xWindow != 0) {
            writer.writeUriAttribute("xWindow", NumberParser.toXmlString(xWindow));
        }

        if (yWindow != 0) {
            writer.writeUriAttribute("yWindow", NumberParser.toXmlString(yWindow));
        }

        // Written unconditionally, even when the input lacked these attributes and they are still
        // 0.
        writer.writeUriAttribute("windowWidth", NumberParser.toXmlString(windowWidth));
        writer.writeUriAttribute("windowHeight", NumberParser.toXmlString(windowHeight));
        // Masked compare against the default of 600. A read value of 600 is dropped; 750 is
        // written.
        if ((tabRatio & 4294967295L) != 600L) {
            writer.writeUriAttribute("tabRatio", NumberParser.toXmlString(tabRatio));
        }

        writer.writeUriAttribute("activeSheetId", NumberParser.toXmlString(activeSheetId));
        if (!showFormulaBar) {
            writer.writeUriAttribute("showFormulaBar", showFormulaBar ? "1" : "0");
        }

        if (!showStatusbar) {
            writer.writeUriAttribute("showStatusbar", showStatusbar ? "1" : "0");
        }

        // Compared as parsed int values. An input of "commIndicator" matches the default and is
        // not written; any other mode is formatted back through CommentIndicator.format.
        if (showComments != defaultShowComments) {
            writer.writeUriAttribute("showComments", CommentIndicator.format(showComments));
        }

        if (showObjects != defaultShowObjects) {
            writer.writeUriAttribute("showObjects", ObjectVisibility.format(showObjects));
        }

        // extLst stays null unless the input contained that child.
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * One table serves both handlers. Entries 0 to 23 line up with the attribute switch cases, and
     * entry 24 is the extLst child. Reordering the entries would change which field each name
     * sets.
     */
    private static final NameIndex attributeNames = new NameIndex("name",
            "guid",
            "autoUpdate",
            "mergeInterval",
            "changesSavedWin",
            "onlySync",
            "personalView",
            "includePrintSettings",
            "includeHiddenRowCol",
            "maximized",
            "minimized",
            "showHorizontalScroll",
            "showVerticalScroll",
            "showSheetTabs",
            "xWindow",
            "yWindow",
            "windowWidth",
            "windowHeight",
            "tabRatio",
            "activeSheetId",
            "showFormulaBar",
            "showStatusbar",
            "showComments",
            "showObjects",
            "extLst"
    );
}
