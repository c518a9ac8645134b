/*
 * Models an object-index source: a scope, six boolean switches and two optional templates, read
 * from attributes and children and written back. resetFields sets the defaults before parsing.
 * writeTo emits an attribute only when its value differs from that default, so a source built by
 * the writing constructor writes just the bare element. Attribute and child names share
 * indexSourceAttributeNames, with 0–6 as attributes and 7–8 as children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexSource2 extends ElementReader {
    // Fields

    private int indexScope;
    // "document"

    private boolean relativeTabStopPosition;
    private boolean useSpreadsheetObjects;
    private boolean useMathObjects;
    private boolean useDrawObjects;
    private boolean useChartObjects;
    private boolean useOtherObjects;

    private IndexTitleTemplate titleTemplate;
    private IndexEntryTemplate3 entryTemplate;
    // <object-index-entry-template>

    public static final int documentScope = IndexScope.parse("document");

    /**
     * Positions 0–6 are attribute names and 7–8 are child element names; both switches depend on
     * this order.
     */
    private static final NameIndex indexSourceAttributeNames
        = new NameIndex(
            "text:index-scope",
            "text:relative-tab-stop-position",
            "text:use-spreadsheet-objects",
            "text:use-math-objects",
            "text:use-draw-objects",
            "text:use-chart-objects",
            "text:use-other-objects",
            "index-title-template",
            "object-index-entry-template"
        );

    // Parser fromXml

    public IndexSource2(XmlReader reader) {
        // Defaults must be in place before readAttributes, because an attribute missing from the
        // XML leaves its field untouched.
        resetFields();

        readAttributes(
            reader,
            new AttributeHandler() {

                @Override
                public boolean handle(String name, String value) {
                    switch (indexSourceAttributeNames.indexOf(name)) {
                        case 0:
                            indexScope = IndexScope.parse(value);
                            return true;

                        case 1:
                            // Boolean attributes go through NumberParser.parseBoolean and are
                            // stored as plain booleans. There is no unset state, so a missing
                            // attribute simply means the default.
                            relativeTabStopPosition = NumberParser.parseBoolean(value);
                            return true;

                        case 2:
                            useSpreadsheetObjects = NumberParser.parseBoolean(value);
                            return true;

                        case 3:
                            useMathObjects = NumberParser.parseBoolean(value);
                            return true;

                        case 4:
                            useDrawObjects = NumberParser.parseBoolean(value);
                            return true;

                        case 5:
                            useChartObjects = NumberParser.parseBoolean(value);
                            return true;

                        case 6:
                            useOtherObjects = NumberParser.parseBoolean(value);
                            return true;
                    }
                    return false;
                }
            }
        );

        readChildren(
            reader,
            new ChildHandler2() {

                @Override
                public boolean handle(XmlReader childReader) {
                    // Templates stay null unless their child appears, and a repeated child
                    // replaces the earlier one.
                    switch (indexSourceAttributeNames.indexOf(reader.getName())) {
                        case 7:
                            titleTemplate = new IndexTitleTemplate(reader);
                            break;
                        case 8:
                            entryTemplate = new IndexEntryTemplate3(reader);
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            }
        );
    }

    // Writer to fromXml

    public IndexSource2() {
        resetFields();
    }

    /**
     * Defaults: scope "document", relative tab stop position on, and every object kind off.
     */
    private void resetFields() {
        indexScope = documentScope;
        // "document"
        relativeTabStopPosition = true;
        useSpreadsheetObjects = false;
        useMathObjects = false;
        useDrawObjects = false;
        useChartObjects = false;
        useOtherObjects = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // documentScope is computed once from IndexScope.parse("document"). Example: a scope
        // parsed from "document" equals it and is omitted, while a different scope value is
        // formatted back with IndexScope.format.
        if (indexScope != documentScope) {
            writer.writeUriAttribute("text:index-scope", IndexScope.format(indexScope));
        }

        // This is reached only when the flag is false, so it always writes "false".
        if (relativeTabStopPosition != true) {
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
        }

        // The five object flags default to false; each is written only when true, and then always
        // as "true".
        if (useSpreadsheetObjects != false) {
            writer.writeUriAttribute("text:use-spreadsheet-objects", useSpreadsheetObjects ? "true" : "false");
        }

        if (useMathObjects != false) {
            writer.writeUriAttribute("text:use-math-objects", useMathObjects ? "true" : "false");
        }

        if (useDrawObjects != false) {
            writer.writeUriAttribute("text:use-draw-objects", useDrawObjects ? "true" : "false");
        }

        if (useChartObjects != false) {
            writer.writeUriAttribute("text:use-chart-objects", useChartObjects ? "true" : "false");
        }

        if (useOtherObjects != false) {
            writer.writeUriAttribute("text:use-other-objects", useOtherObjects ? "true" : "false");
        }

        // Templates are optional and are written after all attributes, title first, then entry.
        if (titleTemplate != null) {
            titleTemplate.writeTo("text", writer, "index-title-template");
        }
        if (entryTemplate != null) {
            entryTemplate.writeTo("text", writer, "object-index-entry-template");
        }

        writer.endElement();
    }

}
