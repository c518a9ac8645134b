/*
 * Reads a text:ruby element into its style name, a base part and an annotation part, and writes it
 * back out. The constructor reads the text:style-name attribute first and then the children:
 * ruby-base goes to OdfTextContent, ruby-text goes to RubyText, and any other child is reported as
 * unhandled. writeTo writes the style name only when it is set, then the base, then the
 * annotation, all under the text prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

// text:ruby
public class RubyElement2 extends ElementReader {

    // attributes
    private String styleName; // text:style-name

    // children
    private OdfTextContent rubyBase; // text:ruby-base
    /**
     * The XML constructor fills these only for children that appear, and a repeated ruby-base or
     * ruby-text replaces the earlier one. The empty constructor always creates both.
     */
    private RubyText rubyText; // text:ruby-text

    // attribute names
    private static final NameIndex attributeNames
            = new NameIndex("text:style-name", "ruby-base", "ruby-text");

    // load from XML
    public RubyElement2(XmlReader reader) {
        // read attributes
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // One index serves both handlers. Entry 0 is the qualified attribute name, and
                // entries 1 and 2 are bare element names used by the child handler.
                switch (attributeNames.indexOf(name)) {
                    case 0: // text:style-name
                        styleName = value;
                        return true;

                    default:
                        return false;
                }
            }
        });

        // read children
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Only indices 1 and 2 are taken here. Any other child returns false and is not
                // stored.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 1: // text:ruby-base
                    {
                        rubyBase = new OdfTextContent(reader);
                        break;
                    }

                    case 2: // text:ruby-text
                    {
                        rubyText = new RubyText(reader);
                        break;
                    }
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    // create empty
    public RubyElement2() {
        // Both children exist from the start, so writeTo can emit them at once.
        rubyBase = new OdfTextContent();
        rubyText = new RubyText();
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // This call with a null value and endElement bracket everything written for the element,
        // so the attribute has to be written before the children.
        writer.writeAttribute(prefix, localName, null);

        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName); // text:style-name

        // The base is always written first and the text second, whatever order they had when read.
        rubyBase.writeTo("text", writer, "ruby-base"); // text:ruby-base
        rubyText.writeTo("text", writer, "ruby-text"); // text:ruby-text

        writer.endElement();
    }
}
