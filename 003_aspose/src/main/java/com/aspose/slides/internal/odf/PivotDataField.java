/*
 * Models a pivot data field: an aggregation function, leftLabels, topLabels and link flags, and an
 * optional DataReferences child. The reading constructor starts from the initFields defaults,
 * overwrites them from the attributes it recognises, and reads a dataRefs child if present.
 * writeTo writes each attribute only when it differs from its default, then the dataRefs child if
 * it exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PivotDataField extends ElementReader {

    /**
     * Parsed once from "sum" when the class loads. It serves both as the starting value and as the
     * value writeTo leaves out.
     */
    public static final int defaultFunction = DataFunction.parse("sum");

    private int function;

    private boolean leftLabels;

    private boolean topLabels;

    private boolean link;

    private DataReferences dataRefs;

    public PivotDataField(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        PivotDataField.this.function = DataFunction.parse(val);

                        break;
                    case 1:
                        PivotDataField.this.leftLabels = NumberParser.parseBoolean(val);

                        break;
                    case 2:
                        PivotDataField.this.topLabels = NumberParser.parseBoolean(val);

                        break;
                    case 3:
                        PivotDataField.this.link = NumberParser.parseBoolean(val);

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
                // Children are looked up in the same table; only index 4, "dataRefs", is taken. If
                // a second dataRefs child appears, it replaces the first.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 4:
                        PivotDataField.this.dataRefs = new DataReferences(reader);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public PivotDataField() {
        initFields();
    }

    private void initFields() {
        // These defaults must agree with writeTo, which writes an attribute only when it differs
        // from the value set here.
        function = defaultFunction;
        leftLabels = false;
        topLabels = false;
        link = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);
        // Compared as parsed int values. An input of "sum" equals the default and is not written;
        // any other function is formatted back through DataFunction.format.
        if (function != defaultFunction) {
            writer.writeUriAttribute("function", DataFunction.format(function));
        }

        // All three flags default to false and are written only when true, so each ternary can
        // only produce "1".
        if (leftLabels) {
            writer.writeUriAttribute("leftLabels", leftLabels ? "1" : "0");
        }

        if (topLabels) {
            writer.writeUriAttribute("topLabels", topLabels ? "1" : "0");
        }

        if (link) {
            writer.writeUriAttribute("link", link ? "1" : "0");
        }

        // dataRefs stays null unless the input had that child. When present, it writes itself as
        // "dataRefs" under the fixed "ssml" prefix.
        if (dataRefs != null) {
            dataRefs.writeTo("ssml", writer, "dataRefs");
        }

        writer.writeEndElement();
    }

    /**
     * Entries 0 to 3 are attribute names and entry 4 is the dataRefs child, matching the case
     * numbers in the two handlers.
     */
    private static final NameIndex attributeNames = new NameIndex("function",
            "leftLabels",
            "topLabels",
            "link",
            "dataRefs"
    );
}
