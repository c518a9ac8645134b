/*
 * Represents one sort condition as seven attributes: a descending flag, the sort-by kind, a
 * reference, a custom list, dxfId, an icon set and an icon id. initDefaults sets the starting
 * values. The reading constructor then overwrites only the attributes the element carries and
 * keeps no children. writeTo writes ref in every case and each other attribute only when it
 * differs from its default or absent marker, so values equal to a default are not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SortCondition extends ElementReader {
    private boolean descending;

    private int sortBy;

    private String ref;

    private String customList;

    /**
     * 4294967295 marks dxfId as absent, and iconId uses the same marker. writeTo compares only
     * their low 32 bits against it.
     */
    private long dxfId;

    private int iconSet;

    private long iconId;

    private void initDefaults() {
        descending = false;
        sortBy = defaultSortBy;
        dxfId = 4294967295L;
        iconSet = defaultIconSet;
        iconId = 4294967295L;
    }

    /**
     * These enum-like int codes are parsed once at class load. writeTo compares sortBy and iconSet
     * against them by int equality.
     */
    public static final int defaultSortBy = SortByType.parse("value");

    public static final int defaultIconSet = IconSetType.parse("3Arrows");

    public SortCondition(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers follow the order of the names in childNames. Reordering that
                // list changes which field each attribute sets.
                switch (childNames.indexOf(name)) {
                    case 0:
                        descending = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        sortBy = SortByType.parse(value);
                        return true;
                    case 2:
                        ref = value;
                        return true;
                    case 3:
                        customList = value;
                        return true;
                    case 4:
                        dxfId = parseUnsignedInt(value);
                        return true;
                    case 5:
                        iconSet = IconSetType.parse(value);
                        return true;
                    case 6:
                        iconId = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public SortCondition() {
        initDefaults();
    }

    private static final NameIndex childNames = new NameIndex("descending", "sortBy", "ref", "customList", "dxfId", "iconSet", "iconId");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        if (descending != false)
            writer.writeUriAttribute("descending", (descending) ? "1" : "0");
        if (sortBy != defaultSortBy)
            writer.writeUriAttribute("sortBy", SortByType.format(sortBy));
        // ref has no default or null check, unlike every other attribute here, so it is written
        // for every condition.
        writer.writeUriAttribute("ref", ref);
        if (customList != null)
            writer.writeUriAttribute("customList", customList);
        // For example, a dxfId of 5 is written as 5, while an unset dxfId (4294967295) writes
        // nothing.
        if ((dxfId & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("dxfId", NumberParser.toUnsignedString(dxfId));
        if (iconSet != defaultIconSet)
            writer.writeUriAttribute("iconSet", IconSetType.format(iconSet));
        if ((iconId & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("iconId", NumberParser.toUnsignedString(iconId));
        writer.writeEndElement();
    }
}
