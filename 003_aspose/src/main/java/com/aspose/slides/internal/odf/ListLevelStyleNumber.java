/*
 * Maps a numbered list-level style to fields and back. The XmlReader constructor reads level,
 * style name, number format, letter sync, prefix, suffix, display levels and start value, plus
 * optional list-level-properties and text-properties children, and writeTo emits them again. reset
 * runs in both constructors and sets the defaults that writeTo checks, so optional attributes that
 * still hold their defaults are left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ListLevelStyleNumber extends ElementReader
{
    private long level;
    private String styleName;
    private String numFormat;
    private byte letterSync;
    /**
     * Three states in one byte: -1 means the attribute was absent, 1 writes "true" and any other
     * value writes "false".
     */
    private String numPrefix;
    private String numSuffix;
    /**
     * Both this and startValue default to 1 and are parsed and written as unsigned numbers held in
     * a long.
     */
    private long displayLevels;
    private long startValue;
    private ListLevelProperties listLevelProperties;
    private TextProperties2 textProperties;


    /**
     * Entries 0 to 7 are qualified attribute names and entries 8 to 9 are child local names; the
     * case labels in both handlers rely on these indexes.
     */
    private static final NameIndex attributeNames = new NameIndex
            (
            "text:level",
            "text:style-name",
            "style:num-format",
            "style:num-letter-sync",
            "style:num-prefix",
            "style:num-suffix",
            "text:display-levels",
            "text:start-value",
            "list-level-properties",
            "text-properties"
            );

    public ListLevelStyleNumber(XmlReader reader)
    {
        reset();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (attributeNames.indexOf(name))
                {
                    case 0: /*text:level*/
                        level = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 1: /*text:style-name*/
                        styleName = value;
                        return true;

                    case 2: /*style:num-format*/
                        numFormat = value;
                        return true;

                    case 3: /*style:num-letter-sync*/
                        letterSync = ElementReader.parseBoolean(value);
                        return true;

                    case 4: /*style:num-prefix*/
                        numPrefix = value;
                        return true;

                    case 5: /*style:num-suffix*/
                        numSuffix = value;
                        return true;

                    case 6: /*text:display-levels*/
                        displayLevels = ElementReader.parseUnsignedInt(value);
                        return true;

                    case 7: /*text:start-value*/
                        startValue = ElementReader.parseUnsignedInt(value);
                        return true;

                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader elementReader)
            {
                // Children are matched by local name, so they are recognized under any prefix; a
                // repeated child replaces the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 8: /*list-level-properties*/
                        listLevelProperties = new ListLevelProperties(reader);
                        return true;

                    case 9: /*text-properties*/
                        textProperties = new TextProperties2(reader);
                        return true;

                    default:
                        return false;
                }

            }
        });

    }

    public ListLevelStyleNumber()
    {
        reset();
    }

    private void reset()
    {
        // The reader constructor applies these defaults first, so any attribute found in the input
        // overwrites its default and any absent one keeps it.
        letterSync = -1;
        displayLevels = 1;
        startValue = 1;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Unlike the other attributes, level has no unset state and is always written.
        writer.writeUriAttribute("text:level", NumberParser.toUnsignedString(level));

        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);

        if (numFormat != null)
            writer.writeUriAttribute("style:num-format", numFormat);

        if (letterSync != -1)
            writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");

        if (numPrefix != null)
            writer.writeUriAttribute("style:num-prefix", numPrefix);

        if (numSuffix != null)
            writer.writeUriAttribute("style:num-suffix", numSuffix);

        // Only the low 32 bits are compared. For example, 1 and 0x100000001 are both omitted,
        // while 2 is written as "2".
        if ((displayLevels & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("text:display-levels", NumberParser.toUnsignedString(displayLevels));

        if ((startValue & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("text:start-value", NumberParser.toUnsignedString(startValue));

        // Children come after all attributes: list-level-properties first, then text-properties,
        // both under the style prefix.
        if (listLevelProperties != null)
            listLevelProperties.writeTo("style", writer, "list-level-properties");

        if (textProperties != null)
            textProperties.writeTo("style", writer, "text-properties");

        writer.endElement();
    }

    public final ListLevelProperties createListLevelProperties()
    {
        // Each create method throws once its child exists, whether it came from reading or from an
        // earlier call, so at most one of each is kept.
        if (listLevelProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");

        listLevelProperties = new ListLevelProperties();
        return listLevelProperties;
    }

    public final TextProperties2 createTextProperties()
    {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");

        textProperties = new TextProperties2();
        return textProperties;
    }


    public final long getLevel()
    {
        return level;
    }

    public final void setLevel(long value)
    {
        level = value;
    }

    /**
     * The text:style-name of the level (the character style of the number), or null.
     */
    public final String getStyleName()
    {
        return styleName;
    }

    public final String getNumFormat()
    {
        return numFormat;
    }

    public final void setNumFormat(String value)
    {
        numFormat = value;
    }

    public final String getNumPrefix()
    {
        return numPrefix;
    }

    public final void setNumPrefix(String value)
    {
        numPrefix = value;
    }

    public final String getNumSuffix()
    {
        return numSuffix;
    }

    public final void setNumSuffix(String value)
    {
        numSuffix = value;
    }

    public final long getStartValue()
    {
        return startValue;
    }

    public final void setStartValue(long value)
    {
        startValue = value;
    }

    public final ListLevelProperties getListLevelProperties()
    {
        return listLevelProperties;
    }

    public final TextProperties2 getTextProperties()
    {
        return textProperties;
    }
}
