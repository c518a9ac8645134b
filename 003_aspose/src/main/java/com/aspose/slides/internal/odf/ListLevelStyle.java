/*
 * Reads one list level's settings from an element's attributes and its two known child elements,
 * and writes them back out as an element. The constructor fills the fields through an attribute
 * callback and a child callback, and each maps a name to its position in levelNames. writeTo emits
 * each setting only when it differs from the default that initFields sets, except the level, which
 * it always writes. Strings that were never read stay null, and the letter-sync flag holds -1 when
 * the attribute was absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ListLevelStyle extends ElementReader {
    public ListLevelStyle(XmlReader source) {
        // Defaults must be set before the attributes are read, so an attribute missing from the
        // source leaves letterSync at -1 and both counters at 1.
        initFields();
        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Each case number is a position in levelNames, and entries 0 to 7 are attribute
                // names, so "text:style-name" lands in case 1. Returning false leaves any other
                // attribute unhandled by this class.
                switch (levelNames.indexOf(name)) {
                    case 0: {
                        level = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 1: {
                        styleName = value;
                        return true;
                    }
                    case 2: {
                        numFormat = value;
                        return true;
                    }
                    case 3: {
                        letterSync = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 4: {
                        numPrefix = value;
                        return true;
                    }
                    case 5: {
                        numSuffix = value;
                        return true;
                    }
                    case 6: {
                        displayLevels = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 7: {
                        startValue = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        readChildren(source, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Child names use positions 8 and 9 of the same table. A child whose name matches
                // one of the attribute entries still falls to default and returns false.
                switch (levelNames.indexOf(source.getName())) {
                    case 8:
                        listLevelProperties = new ListLevelProperties(source);
                        break;

                    case 9:
                        textProperties = new TextProperties2(source);
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public ListLevelStyle() {
        initFields();
    }

    private void initFields() {
        // -1 marks the flag as not given. writeTo skips it in that case, and otherwise writes
        // "true" only for 1.
        letterSync = -1;
        displayLevels = 1L;
        startValue = 1L;
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);
        // The level is written even when no attribute supplied it, so an object built with the
        // no-argument constructor writes its default of 0.
        dest.writeUriAttribute("text:level", NumberParser.formatLong(level));

        if (styleName != null)
            dest.writeUriAttribute("text:style-name", styleName);

        if (numFormat != null)
            dest.writeUriAttribute("style:num-format", numFormat);

        if (letterSync != -1)
            dest.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

        if (numPrefix != null)
            dest.writeUriAttribute("style:num-prefix", numPrefix);

        if (numSuffix != null)
            dest.writeUriAttribute("style:num-suffix", numSuffix);

        // Counters equal to 1, the default from initFields, are left out, so a source without
        // these attributes gains none on output. An explicit value of 1 is dropped the same way.
        if ((int)displayLevels != 1)
            dest.writeUriAttribute("text:display-levels", NumberParser.formatLong(displayLevels));

        if ((int)startValue != 1)
            dest.writeUriAttribute("text:start-value", NumberParser.formatLong(startValue));

        // Children are written after all the attributes, always list-level-properties first and
        // text-properties second, whatever their order in the source.
        if (listLevelProperties != null)
            listLevelProperties.writeTo("style", dest, "list-level-properties");

        if (textProperties != null)
            textProperties.writeTo("style", dest, "text-properties");

        dest.writeEndElement();
    }

    private long level;
    private String styleName;
    private String numFormat;
    private byte letterSync;
    private String numPrefix;
    private String numSuffix;
    private long displayLevels;
    private long startValue;
    private ListLevelProperties listLevelProperties;
    private TextProperties2 textProperties;

    /**
     * The switch cases in both callbacks index into this list, so inserting a name here shifts
     * every later case number.
     */
    private static final NameIndex levelNames = new NameIndex(
            "text:level", "text:style-name", "style:num-format", "style:num-letter-sync",
            "style:num-prefix", "style:num-suffix", "text:display-levels", "text:start-value",
            "list-level-properties", "text-properties");
}
