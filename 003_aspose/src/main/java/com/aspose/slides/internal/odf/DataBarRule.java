/*
 * Models a data bar rule: minimum and maximum bar length, whether the value is shown, a list of
 * cfvo entries and a color. The reading constructor fills these from attributes and children. The
 * no-argument constructor adds two blank Cfvo entries and a blank ColorValue, so the object can be
 * written straight away. writeTo writes each attribute only when it differs from its default, then
 * the first two cfvo entries and the color.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataBarRule extends ElementReader {

    private long minLength;

    private long maxLength;

    private boolean showValue;

    private List<Cfvo> cfvos;

    private ColorValue color;

    public DataBarRule(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        DataBarRule.this.minLength = parseLong(val);

                        break;
                    case 1:
                        DataBarRule.this.maxLength = parseLong(val);

                        break;
                    case 2:
                        DataBarRule.this.showValue = NumberParser.parseBoolean(val);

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
                // Children are looked up in the same table. cfvo entries (index 3) are appended in
                // document order, so the first becomes the minimum and the second the maximum. A
                // later color child replaces an earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 3:
                        Cfvo cfvo = new Cfvo(reader);
                        DataBarRule.this.cfvos.addItem(cfvo);

                        break;
                    case 4:
                        DataBarRule.this.color = new ColorValue(reader);

                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public DataBarRule() {
        initFields();
        // writeTo reads items 0 and 1 and the color. A rule built without input needs these
        // placeholders before it can be written.
        cfvos.addItem(new Cfvo());
        cfvos.addItem(new Cfvo());
        color = new ColorValue();
    }

    private void initFields() {
        // 10 and 90 are the values writeTo treats as defaults and leaves out.
        minLength = 10L;
        maxLength = 90L;
        showValue = true;
        cfvos = new List<Cfvo>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ln) {
        writer.writeAttribute(prefix, ln, null);
        // Only the low 32 bits are compared. A minLength of 10 is omitted, while 25 is written as
        // "25".
        if ((minLength & 4294967295L) != 10L) {
            writer.writeUriAttribute("minLength", NumberParser.toXmlString(minLength));
        }

        if ((maxLength & 4294967295L) != 90L) {
            writer.writeUriAttribute("maxLength", NumberParser.toXmlString(maxLength));
        }

        if (!showValue) {
            writer.writeUriAttribute("showValue", showValue ? "1" : "0");
        }

        // Only the first two cfvo entries are written; any further ones read from input are
        // dropped. A rule read from input needs at least two cfvo children and a color, or these
        // calls have nothing to write.
        getMinCfvo().writeTo("ssml", writer, "cfvo");
        getMaxCfvo().writeTo("ssml", writer, "cfvo");
        color.writeTo("ssml", writer, "color");
        writer.writeEndElement();
    }

    /**
     * Returns the first cfvo read from input, or the first placeholder added by the no-argument
     * constructor.
     */
    public final Cfvo getMinCfvo() {
        return cfvos.get_Item(0);
    }

    public final Cfvo getMaxCfvo() {
        return cfvos.get_Item(1);
    }

    /**
     * Entries 0 to 2 are attribute names and entries 3 and 4 are child names, matching the case
     * numbers in the two handlers.
     */
    private static final NameIndex attributeNames = new NameIndex("minLength",
            "maxLength",
            "showValue",
            "cfvo",
            "color"
    );
}
