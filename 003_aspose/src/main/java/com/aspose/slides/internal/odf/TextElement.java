/*
 * Holds an element's text as one of two alternatives, a strRef reference or a rich TextBody, kept
 * in a single NamedElement tagged with the child name. The reader constructor fills it from the
 * child elements, createText builds an empty one by name, and writeTo uses the tag to choose the
 * cast when writing it back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextElement extends ElementReader {

    // private fields

    private NamedElement text;

    /**
     * Index 0 is strRef and index 1 is rich in all three switches that use this list.
     */
    private static final NameIndex textKeys = new NameIndex
    (
        "strRef",
        "rich"
    );

    // constructors

    public TextElement(final XmlReader reader) {
        readChildren
        (
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    switch (textKeys.indexOf(reader.getName()))
                    {
                        // Both alternatives share the text field, so if both appear, the later one
                        // replaces the earlier.
                        case 0:
                            text = new NamedElement("strRef", new StrRef(reader));
                            break;

                        case 1:
                            text = new NamedElement("rich", new TextBody(reader));
                            break;

                        // Any other child name returns false to report it as not handled.
                        default:
                            return false;
                    }

                    return true;
                }
            }
        );
    }

    public TextElement() {
        // empty constructor
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // With no text set, the element is written with no children.
        if (text != null) {
            switch (textKeys.indexOf(text.getName())) {
                case 0:
                    ((StrRef)text.getElement()).writeTo("c", writer, text.getName());
                    break;

                case 1:
                    ((TextBody)text.getElement()).writeTo("c", writer, text.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    // public methods

    public final NamedElement createText(String name) {
        // Throws if text is already set, whether it was read or created, and for any name other
        // than "strRef" or "rich"; for example, createText("rich") yields a NamedElement named
        // rich that wraps a new TextBody.
        if (text != null) {
            throw new Exception("Text already is initialized.");
        }
        else {
            switch (textKeys.indexOf(name)) {
                case 0:
                    text = new NamedElement("strRef", new StrRef());
                    break;

                case 1:
                    text = new NamedElement("rich", new TextBody());
                    break;

                default:
                    throw new Exception(StringExtensions.concat("Wrong element: ", name));
            }

            return text;
        }
    }

    public final NamedElement getText() {
        return text;
    }

}
