/*
 * Reads an audio timing element's attributes into fields and writes them back out. The reading
 * constructor first sets defaults. It then lets readAttributes pass each name and value to a
 * handler, which looks the name up in ATTRIBUTE_NAMES and stores the value in the matching field.
 * Every child element is skipped, so only attributes are kept. writeTo emits an attribute only
 * when its field differs from its unset value: null for strings, the two parsed defaults for node
 * type and preset class, and NaN for the audio level.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioNode extends ElementReader
{
    private int nodeType;

    private String presetId;

    private String presetSubType;

    private int presetClass;

    private String masterElement;

    private String groupId;

    private String animId;

    private String hrefTarget;

    /**
     * NaN marks the level as absent. writeTo tests it with FloatUtil.isNaN, because NaN never
     * compares equal to itself.
     */
    private double audioLevel;

    private String begin;

    private String end;

    private String dur;

    private String repeatDur;

    private String repeatCount;

    /**
     * Parsed once from "default". A node type equal to this is left out on write, so an input that
     * states node-type="default" explicitly comes back without the attribute.
     */
    public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");

    /**
     * Same rule as the node type: a preset class that parses to the "custom" value is treated as
     * unset and is not written.
     */
    public static final int CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");

    /**
     * The constructor's switch cases use these positions, so this order must stay in step with
     * them; inserting a name shifts every later index.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "presentation:node-type",    // 0
        "presentation:preset-id",    // 1
        "presentation:preset-sub-type",    // 2
        "presentation:preset-class",    // 3
        "presentation:master-element",    // 4
        "presentation:group-id",    // 5
        "anim:id",    // 6
        "xlink:href",    // 7
        "anim:audio-level",    // 8
        "smil:begin",    // 9
        "smil:end",    // 10
        "smil:dur",    // 11
        "smil:repeatDur",    // 12
        "smil:repeatCount");    // 13

    public AudioNode(XmlReader reader)
    {
        initDefaults();
        // The handler returns true only for the fourteen names in the table; for any other name,
        // indexOf falls through the switch to false.
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:    // presentation:node-type
                        nodeType = NodeTypeEnum.parse(value);
                        return true;
                    case 1:    // presentation:preset-id
                        presetId = value;
                        return true;
                    case 2:    // presentation:preset-sub-type
                        presetSubType = value;
                        return true;
                    case 3:    // presentation:preset-class
                        presetClass = PresetClasses.parse(value);
                        return true;
                    case 4:    // presentation:master-element
                        masterElement = value;
                        return true;
                    case 5:    // presentation:group-id
                        groupId = value;
                        return true;
                    case 6:    // anim:id
                        animId = value;
                        return true;
                    case 7:    // xlink:href
                        hrefTarget = value;
                        return true;
                    case 8:    // anim:audio-level
                        // The text goes through parseDouble, so "0.5" is stored as 0.5. Because it
                        // is no longer NaN, writeTo formats it back through
                        // NumberParser.formatDouble.
                        audioLevel = parseDouble(value);
                        return true;
                    case 9:    // smil:begin
                        begin = value;
                        return true;
                    case 10:    // smil:end
                        end = value;
                        return true;
                    case 11:    // smil:dur
                        dur = value;
                        return true;
                    case 12:    // smil:repeatDur
                        repeatDur = value;
                        return true;
                    case 13:    // smil:repeatCount
                        repeatCount = value;
                        return true;
                }
                return false;
            }
        });
        // Children are read past and dropped; nothing nested under the element ever reaches
        // writeTo.
        skipChildren(reader);
    }

    /**
     * Builds a node with only the defaults, so writeTo emits no attributes for it until fields are
     * set some other way.
     */
    public AudioNode()
    {
        initDefaults();
    }

    /**
     * Both constructors call this before anything else. String fields keep Java's null default,
     * which writeTo treats as absent.
     */
    private void initDefaults()
    {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = CUSTOM_PRESET_CLASS;
        audioLevel = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // This call with a null value is paired with the endElement call at the end, and every
        // attribute is written between the two.
        writer.writeAttribute(prefix, localName, null);
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeUriAttribute("presentation:node-type", NodeTypeEnum.format(nodeType));
        if (presetId != null)
            writer.writeUriAttribute("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);
        if (presetClass != CUSTOM_PRESET_CLASS)
            writer.writeUriAttribute("presentation:preset-class", PresetClasses.format(presetClass));
        if (masterElement != null)
            writer.writeUriAttribute("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeUriAttribute("presentation:group-id", groupId);
        if (animId != null)
            writer.writeUriAttribute("anim:id", animId);
        if (hrefTarget != null)
            writer.writeUriAttribute("xlink:href", hrefTarget);
        if (!FloatUtil.isNaN(audioLevel))
            writer.writeUriAttribute("anim:audio-level", NumberParser.formatDouble(audioLevel));
        if (begin != null)
            writer.writeUriAttribute("smil:begin", begin);
        if (end != null)
            writer.writeUriAttribute("smil:end", end);
        if (dur != null)
            writer.writeUriAttribute("smil:dur", dur);
        if (repeatDur != null)
            writer.writeUriAttribute("smil:repeatDur", repeatDur);
        if (repeatCount != null)
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        writer.endElement();
    }
}
