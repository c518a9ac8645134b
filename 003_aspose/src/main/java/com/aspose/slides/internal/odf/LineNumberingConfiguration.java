/*
 * Holds line-numbering settings and reads and writes them as XML: ten attributes and an optional
 * separator child. initFields sets fixed defaults and attributes override them. writeTo emits an
 * attribute only when its value differs from that default or, for the nullable and marked ones,
 * when it was set, so attributes that only restated a default are dropped. One NameIndex serves
 * the attribute lookup (indices 0 to 9) and the child lookup (index 10).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineNumberingConfiguration extends ElementReader {

    private void initFields() {
        // These defaults are what writeTo compares against. Changing one here also changes which
        // values are left out on output.
        this.numberLines = true;
        // -1 marks num-letter-sync as not read, and writeTo skips it then.
        this.numLetterSync = -1;
        // all 32 bits set marks the increment as not set
        this.increment = 4294967295L;
        // The position starts at the value TextPositionConverter gives for "left" and is written
        // only when it differs from that.
        this.numberPosition = DEFAULT_POSITION;
        this.countEmptyLines = true;
        this.countInTextBoxes = false;
        this.restartOnPage = false;
    }

    public LineNumberingConfiguration(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (LineNumberingConfiguration.attributeNames.indexOf(attributeName)) {
                    case 0:
                        // The four boolean options use NumberParser.parseBoolean into plain
                        // booleans. num-letter-sync instead uses the unqualified parseBoolean into
                        // a byte, so that "not read" stays distinct.
                        LineNumberingConfiguration.this.numberLines = NumberParser.parseBoolean(attributeValue);
                        return true;
                    case 1:
                        LineNumberingConfiguration.this.numFormat = attributeValue;
                        return true;
                    case 2:
                        LineNumberingConfiguration.this.numLetterSync = parseBoolean(attributeValue);
                        return true;
                    case 3:
                        LineNumberingConfiguration.this.styleName = attributeValue;
                        return true;
                    case 4:
                        // The parsed value replaces the all-ones marker, and writeTo compares only
                        // its low 32 bits.
                        LineNumberingConfiguration.this.increment = parseLong(attributeValue);
                        return true;
                    case 5:
                        LineNumberingConfiguration.this.numberPosition = TextPositionConverter.parse(attributeValue);
                        return true;
                    case 6:
                        // offset is kept as the raw attribute string and written back unchanged
                        // when present.
                        LineNumberingConfiguration.this.offset = attributeValue;
                        return true;
                    case 7:
                        LineNumberingConfiguration.this.countEmptyLines = NumberParser.parseBoolean(attributeValue);
                        return true;
                    case 8:
                        LineNumberingConfiguration.this.countInTextBoxes = NumberParser.parseBoolean(attributeValue);
                        return true;
                    case 9:
                        LineNumberingConfiguration.this.restartOnPage = NumberParser.parseBoolean(attributeValue);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Children use the same table, and only index 10 is accepted. Any name with an
                // attribute index makes the handler return false.
                switch (LineNumberingConfiguration.attributeNames.indexOf(reader.getName())) {
                    case 10:
                        // A later separator child replaces an earlier one.
                        LineNumberingConfiguration.this.separator = new LineNumberingSeparator(reader);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public LineNumberingConfiguration() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        // true is the default, so the attribute is written only when false, and the ternary then
        // always gives "false".
        if (!this.numberLines) {
            writer.writeUriAttribute("text:number-lines", this.numberLines ? "true" : "false");
        }
        if (this.numFormat != null) {
            writer.writeUriAttribute("style:num-format", this.numFormat);
        }
        if (this.numLetterSync != -1) {
            writer.writeUriAttribute("style:num-letter-sync", this.numLetterSync == 1 ? "true" : "false");
        }
        if (this.styleName != null) {
            writer.writeUriAttribute("text:style-name", this.styleName);
        }
        // Masking keeps the low 32 bits, so any value whose low half is all ones counts as unset.
        // The initial 4294967295 and also -1L are skipped, while 5 masks to 5 and is written as
        // "5".
        if ((this.increment & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("text:increment", NumberParser.formatLong(this.increment));
        }
        // For example, a parsed "left" equals DEFAULT_POSITION and is omitted, while any other
        // position code is formatted back.
        if (this.numberPosition != DEFAULT_POSITION) {
            writer.writeUriAttribute("text:number-position", TextPositionConverter.format(this.numberPosition));
        }
        if (this.offset != null) {
            writer.writeUriAttribute("text:offset", this.offset);
        }
        // count-empty-lines defaults to true, so only false is written. The next two default to
        // false, so only true is written.
        if (!this.countEmptyLines) {
            writer.writeUriAttribute("text:count-empty-lines", this.countEmptyLines ? "true" : "false");
        }
        if (this.countInTextBoxes) {
            writer.writeUriAttribute("text:count-in-text-boxes", this.countInTextBoxes ? "true" : "false");
        }
        if (this.restartOnPage) {
            writer.writeUriAttribute("text:restart-on-page", this.restartOnPage ? "true" : "false");
        }

        // The separator is written with prefix text and the local name linenumbering-separator,
        // matching table index 10 used when reading.
        if (this.separator != null) {
            this.separator.writeTo("text", writer, "linenumbering-separator");
        }

        writer.writeEndElement();
    }

    private boolean numberLines;
    private String numFormat;
    private byte numLetterSync;
    private String styleName;
    private long increment;
    private int numberPosition;
    private String offset;
    private boolean countEmptyLines;
    private boolean countInTextBoxes;
    private boolean restartOnPage;
    private LineNumberingSeparator separator;

    /**
     * Computed once at class initialisation by parsing "left". Both initFields and writeTo use it,
     * so they agree on the default.
     */
    public static final int DEFAULT_POSITION = TextPositionConverter.parse("left");

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:number-lines", "style:num-format", "style:num-letter-sync",
            "text:style-name", "text:increment", "text:number-position",
            "text:offset", "text:count-empty-lines", "text:count-in-text-boxes",
            "text:restart-on-page", "linenumbering-separator"
    });
}
