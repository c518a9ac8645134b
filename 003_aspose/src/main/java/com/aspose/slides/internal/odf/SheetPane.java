/*
 * Reads the split position, top-left cell, active pane and state of a sheet pane from attributes
 * and writes them back, omitting each value equal to its default. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetPane extends ElementReader {
    private double xSplit;
    private double ySplit;
    private String topLeftCell;
    private int activePane;
    private int state;

    /**
     * Default codes computed once at class load; initDefaults assigns them and writeTo compares
     * against them, so an unchanged activePane or state is never written.
     */
    public static final int defaultActivePane = PaneStateConverter.parse("topLeft");
    public static final int defaultState = SheetPaneStateConverter.parse("split");

    private static final NameIndex attributeNames = new NameIndex(
            "xSplit", 
            "ySplit", 
            "topLeftCell", 
            "activePane", 
            "state");


    public SheetPane(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                // Each recognised attribute sets one field; unrecognised names return false and
                // leave every field as initDefaults set it.
                switch (attributeNames.getIndex(localName)) {
                    case 0: //xSplit
                        xSplit = parseDouble(value);
                        return true;
                    case 1: //ySplit
                        ySplit = parseDouble(value);
                        return true;
                    case 2: //topLeftCell
                        topLeftCell = value;
                        return true;
                    case 3: //activePane
                        activePane = PaneStateConverter.parse(value);
                        return true;
                    case 4: //state
                        state = SheetPaneStateConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public SheetPane() {
        initDefaults();
    }

    /**
     * topLeftCell gets no default and stays null unless read, which writeTo takes as absent.
     */
    private void initDefaults() {
        xSplit = 0;
        ySplit = 0;
        activePane = defaultActivePane;
        state = defaultState;
    }

    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader reader, String elementName) {
        reader.writeAttribute(namespaceUri, elementName, null);

        // A plain != 0 test on doubles: a split of -0.0 compares equal to 0 and is omitted, while
        // NaN compares unequal and is written.
        if (xSplit != 0)
            reader.writeUriAttribute("xSplit", NumberParser.toString(xSplit));
        if (ySplit != 0)
            reader.writeUriAttribute("ySplit", NumberParser.toString(ySplit));
        if (topLeftCell != null)
            reader.writeUriAttribute("topLeftCell", topLeftCell);
        // Enumerated values are written through the format method of the same converter that
        // parsed them.
        if (activePane != defaultActivePane)
            reader.writeUriAttribute("activePane", PaneStateConverter.format(activePane));
        if (state != defaultState)
            reader.writeUriAttribute("state", SheetPaneStateConverter.format(state));
        reader.writeEndElement();
    }
}
