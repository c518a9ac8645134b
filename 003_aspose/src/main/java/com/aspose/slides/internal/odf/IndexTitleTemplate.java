/*
 * Reads an index title template and writes it back: an optional text:style-name attribute plus the
 * element's text content, with nested elements skipped. Both values stay null unless they were
 * found, and writeTo emits only the ones that are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IndexTitleTemplate extends ElementReader {

    public IndexTitleTemplate(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (IndexTitleTemplate.attributeNames.indexOf(attributeName)) {
                    case 0:
                        // The style name is kept as the raw attribute string, with no lookup or
                        // check.
                        IndexTitleTemplate.this.styleName = attributeValue;
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // An empty element has no content or end tag, so the loop below must not start.
        if (reader.isEmptyElement()) return;

        // Collect the text content up to the matching end tag, skipping child elements.
        boolean nextElement = false;
        String tagName = reader.getName();
        while (true) {
            // Once skip() has moved the reader onto the following node, read() is called again
            // only when that node reports isEndElement().
            if (!nextElement || reader.isEndElement()) {
                if (!reader.read()) {
                    break;
                }
            }

            nextElement = false;
            // The walk ends at the end tag matching the name captured before the loop, or when
            // input runs out.
            if (reader.nodeType() == 15 && (StringExtensions.equals(reader.getName(), tagName))) {
                break;
            }
            if (reader.nodeType() == 1) {
                // With only a default branch, every nested element is skipped, whatever its name.
                switch (IndexTitleTemplate.attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        nextElement = true;
                        break;
                }
            } else if (reader.nodeType() == 3 || reader.nodeType() == 13 || reader.nodeType() == 14) {
                // Text pieces are concatenated in order. For example, "Index" and " of tables"
                // give "Index of tables".
                this.text = StringExtensions.concat(this.text, reader.getValue());
            }
        }
    }

    public IndexTitleTemplate() {
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        // The style name is optional on output and is written only when one was read.
        if (this.styleName != null) {
            writer.writeUriAttribute("text:style-name", this.styleName);
        }
        if (this.text != null) {
            writer.writeString(this.text);
        }
        writer.writeEndElement();
    }

    private String styleName;
    private String text;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "text:style-name"
    });
}
