package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ActuateConverter;
import com.aspose.slides.internal.odf.LinkShowModeConverter;
import com.aspose.slides.internal.odf.RepeatConverter;
import com.aspose.slides.internal.odf.XlinkTypeConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * ODF background image element (style:background-image of the style properties): the repeat,
 * position, filter name and opacity of the image, its link (xlink:href, type, show, actuate) and
 * the image itself inline as the text of an office:binary-data child. Repeat and link type are
 * written only when they differ from repeat and simple, show and actuate only when set.
 */
public class BackgroundImageElement extends ElementBase2
{
    /**
     * The code of repeat, the repeat of an element without style:repeat.
     */
    public static final int DEFAULT_REPEAT = RepeatConverter.parse("repeat");

    /**
     * The code of simple, the link type of an element without xlink:type.
     */
    public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("style:repeat",
            "style:position", "style:filter-name", "draw:opacity", "xlink:href", "xlink:type",
            "xlink:show", "xlink:actuate");

    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("binary-data");

    private int repeat;
    private String position;
    private String filterName;
    private String opacity;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private String binaryData;

    public BackgroundImageElement(XmlReader reader)
    {
        super(reader);
    }

    public BackgroundImageElement()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The text content of the child; an empty child gives an empty string. The
                    // reader is left on the child's end tag.
                    binaryData = reader.isEmptyElement() ? "" : readText(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Joins the text nodes of the element the reader is on, up to its end tag.
     */
    private static String readText(XmlReader reader)
    {
        StringBuilder text = new StringBuilder();
        int depth = reader.getDepth();
        while (reader.read() && !(reader.getNodeType() == XmlNodeType.EndElement && reader.getDepth() == depth))
        {
            int nodeType = reader.getNodeType();
            // Text, CDATA, whitespace and significant whitespace.
            if (nodeType == XmlNodeType.Text || nodeType == XmlNodeType.CDATA || nodeType == XmlNodeType.Whitespace || nodeType == XmlNodeType.SignificantWhitespace)
                text.append(reader.getValue());
        }
        return text.toString();
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    repeat = RepeatConverter.parse(reader.getValue());
                    break;
                case 1:
                    position = reader.getValue();
                    break;
                case 2:
                    filterName = reader.getValue();
                    break;
                case 3:
                    opacity = reader.getValue();
                    break;
                case 4:
                    href = reader.getValue();
                    break;
                case 5:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 6:
                    show = LinkShowModeConverter.parse(reader.getValue());
                    break;
                case 7:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        repeat = DEFAULT_REPEAT;
        type = DEFAULT_TYPE;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (repeat != DEFAULT_REPEAT)
            writer.writeAttributeString("style:repeat", RepeatConverter.format(repeat));
        if (position != null)
            writer.writeAttributeString("style:position", position);
        if (filterName != null)
            writer.writeAttributeString("style:filter-name", filterName);
        if (opacity != null)
            writer.writeAttributeString("draw:opacity", opacity);
        if (href != null)
            writer.writeAttributeString("xlink:href", href);
        if (type != DEFAULT_TYPE)
            writer.writeAttributeString("xlink:type", XlinkTypeConverter.format(type));
        if (show != 0)
            writer.writeAttributeString("xlink:show", LinkShowModeConverter.format(show));
        if (actuate != 0)
            writer.writeAttributeString("xlink:actuate", ActuateConverter.format(actuate));
        if (binaryData != null)
        {
            writer.writeStartElement("office", "binary-data", null);
            writer.writeString(binaryData);
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Creates the background image child of a style's properties.
     */
    public static abstract class BackgroundImageFactory extends MulticastDelegate
    {
        public abstract BackgroundImageElement execute();
    }

    /**
     * Sets the background image child of a style's properties; null removes it.
     */
    public static abstract class BackgroundImageConsumer extends MulticastDelegate
    {
        public abstract void run(BackgroundImageElement value);
    }
}
