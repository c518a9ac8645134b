/*
 * Models one level of a list style: level number, style name, bullet character, number prefix and
 * suffix, relative bullet size, and optional list-level-properties and text-properties children.
 * Instances come either from XML through the reading constructor or empty from the default one,
 * after which setters and the add methods fill them. writeTo writes the level and the bullet
 * character on every call, other attributes only when non-null, and then whichever children exist.
 * Reading and the add methods share the child fields, so a child read from XML blocks a later add
 * of the same kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ListLevel extends ElementReader {

    private void initFields() {
        // bulletChar starts as '\0'. It has no unset check, so writeTo formats it even when no
        // bullet-char attribute was read.
        bulletChar = '\0';
    }

    public ListLevel(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ListLevel.attributeNames.indexOf(attributeName)) {
                    case 0:
                        // level stays 0 when the attribute is absent, and writeTo still emits
                        // text:level for it.
                        ListLevel.this.level = parseLong(attributeValue);
                        return true;
                    case 1:
                        ListLevel.this.styleName = attributeValue;
                        return true;
                    case 2:
                        ListLevel.this.bulletChar = NumberParser.parseChar(attributeValue);
                        return true;
                    case 3:
                        ListLevel.this.numPrefix = attributeValue;
                        return true;
                    case 4:
                        ListLevel.this.numSuffix = attributeValue;
                        return true;
                    case 5:
                        ListLevel.this.bulletRelativeSize = attributeValue;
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
                // Child names use table indices 6 and 7. A name that maps to one of the attribute
                // indices makes the handler return false.
                switch (ListLevel.attributeNames.indexOf(reader.getName())) {
                    case 6:
                        // A repeated child replaces the earlier one while reading, whereas the add
                        // methods throw instead.
                        ListLevel.this.listLevelProperties = new ListLevelProperties(reader);
                        return true;
                    case 7:
                        ListLevel.this.textProperties = new TextProperties2(reader);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public ListLevel() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        // Written on every call, even for an instance built with the default constructor whose
        // level was never set.
        writer.writeUriAttribute("text:level", NumberParser.formatLong(this.level));
        if (this.styleName != null) {
            writer.writeUriAttribute("text:style-name", this.styleName);
        }
        // Also written on every call, using the '\0' default when no bullet character was read or
        // set.
        writer.writeUriAttribute("text:bullet-char", NumberParser.formatChar(this.bulletChar));
        if (this.numPrefix != null) {
            writer.writeUriAttribute("style:num-prefix", this.numPrefix);
        }
        if (this.numSuffix != null) {
            writer.writeUriAttribute("style:num-suffix", this.numSuffix);
        }
        if (this.bulletRelativeSize != null) {
            writer.writeUriAttribute("text:bullet-relative-size", this.bulletRelativeSize);
        }

        // Children are written in a fixed order, list-level-properties before text-properties,
        // both with prefix style.
        if (this.listLevelProperties != null) {
            this.listLevelProperties.writeTo("style", writer, "list-level-properties");
        }
        if (this.textProperties != null) {
            this.textProperties.writeTo("style", writer, "text-properties");
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty ListLevelProperties, stores it and returns it for the caller to fill in,
     * and writeTo outputs this same object. Throws if one is already present, whether it was added
     * earlier or read from XML.
     */
    public final ListLevelProperties addListLevelProperties() {
        if (this.listLevelProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
        }
        this.listLevelProperties = new ListLevelProperties();
        return this.listLevelProperties;
    }

    /**
     * Creates, stores and returns an empty TextProperties2 for the caller to fill. Throws if a
     * text-properties child already exists, including one read from XML.
     */
    public final TextProperties2 addTextProperties() {
        if (this.textProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }
        this.textProperties = new TextProperties2();
        return this.textProperties;
    }

    public final long getLevel() {
        return this.level;
    }

    /**
     * The value is stored without any range check, and writeTo formats it as it is.
     */
    public final void setLevel(long value) {
        this.level = value;
    }

    public final char getBulletChar() {
        return this.bulletChar;
    }

    /**
     * Any char is accepted, including '\0', which writeTo still emits.
     */
    public final void setBulletChar(char value) {
        this.bulletChar = value;
    }

    /**
     * Returns null when no such child was read or added. addListLevelProperties creates one.
     */
    public final ListLevelProperties getListLevelProperties() {
        return this.listLevelProperties;
    }

    /**
     * Returns null unless a text-properties child was read or added through addTextProperties.
     */
    public final TextProperties2 getTextProperties() {
        return this.textProperties;
    }

    private long level;
    private String styleName;
    private char bulletChar;
    private String numPrefix;
    private String numSuffix;
    private String bulletRelativeSize;
    private ListLevelProperties listLevelProperties;
    private TextProperties2 textProperties;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:level", "text:style-name", "text:bullet-char",
            "style:num-prefix", "style:num-suffix", "text:bullet-relative-size",
            "list-level-properties", "text-properties"
    });
}
