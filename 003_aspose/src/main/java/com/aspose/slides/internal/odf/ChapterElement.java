/*
 * Reads a chapter field element and writes it back: its display mode, its outline level and the
 * text it contains. The constructor reads the attributes first. It then walks the content with its
 * own read loop, which keeps the text and skips every nested element. writeTo emits both
 * attributes on every call and adds the text only when some was collected.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChapterElement extends ElementReader {

    private void initFields() {
        // display starts at 0, and that value is formatted and written back when no text:display
        // attribute was read.
        this.display = 0;
    }

    public ChapterElement(XmlReader reader) {
        initFields();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ChapterElement.attributeNames.indexOf(attributeName)) {
                    case 0:
                        ChapterElement.this.display = DisplayMode2.parse(attributeValue);
                        return true;
                    case 1:
                        // outlineLevel stays 0 when the attribute is absent. writeTo still emits
                        // it, so it is written as text:outline-level formatted from 0.
                        ChapterElement.this.outlineLevel = parseLong(attributeValue);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // An empty element has no content and no end tag, so reading on would run past it into the
        // nodes that follow.
        if (reader.isEmptyElement()) return;

        // Collect the text content up to the matching end tag, skipping child elements.
        boolean nextElement = false;
        String tagName = reader.getName();
        while (true) {
            // nextElement is set after skip(), which already leaves the reader on the next node.
            // read() is called again only when isEndElement() reports true for that node.
            if (!nextElement || reader.isEndElement()) {
                if (!reader.read()) {
                    break;
                }
            }

            nextElement = false;
            // The loop ends at the end tag whose name equals the name captured above, or when
            // read() returns false at the end of input.
            if (reader.nodeType() == 15 && (StringExtensions.equals(reader.getName(), tagName))) {
                break;
            }
            if (reader.nodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped whatever
                // its name.
                switch (ChapterElement.attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        nextElement = true;
                        break;
                }
            } else if (reader.nodeType() == 3 || reader.nodeType() == 13 || reader.nodeType() == 14) {
                // Text values are appended in the order they appear. For example, "Part" followed
                // by " 2" gives "Part 2".
                this.text = StringExtensions.concat(this.text, reader.getValue());
            }
        }
    }

    public ChapterElement() {
        initFields();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        writer.writeUriAttribute("text:display", DisplayMode2.format(display));
        writer.writeUriAttribute("text:outline-level", NumberParser.formatLong(this.outlineLevel));

        // text stays null for an empty element or one with no text, and then no content is
        // written.
        if (this.text != null) {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }

    private int display;
    private long outlineLevel;
    private String text;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:display", "text:outline-level"
    });
}
