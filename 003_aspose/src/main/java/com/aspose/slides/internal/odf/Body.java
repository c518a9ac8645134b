/*
 * Holds the single content element of an ODF office body, chosen from six names, and either reads
 * it from XML or builds it empty for writing. The reading constructor, createBody and writeTo all
 * map a name through bodyChildNames to an index, so that list's order ties each name to its
 * element class. When reading, each matching child replaces the stored one. When writing, the
 * stored element is emitted with the "office" prefix between the writer's opening call and
 * endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Body extends ElementReader
{
    // Fields

    private NamedElement child; // {text, drawing, presentation, spreadsheet, chart, image}

    /**
     * Indexes 0 to 5 select the cases in the constructor, writeTo and createBody, so inserting or
     * reordering a name shifts all three switches.
     */
    private static final NameIndex bodyChildNames = new NameIndex(
        "text",
        "drawing",
        "presentation",
        "spreadsheet",
        "chart",
        "image"
    );

    // Parser fromXml

    public Body(XmlReader reader) {
        // The handler keys on reader.getName(). An unknown name returns false and is left to
        // readChildren; a known one builds its element from the reader. If two known children
        // appear, the later one replaces the earlier, so only one is kept.
        readChildren(
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader) {
                    switch (bodyChildNames.indexOf(reader.getName() )) {
                        case 0:
                            child = new NamedElement("text", new TextDocumentWriter(reader));
                            break;

                        case 1:
                            child = new NamedElement("drawing", new DrawingContent(reader));
                            break;

                        case 2:
                            // The name "presentation" is paired with SpreadsheetContent here, and
                            // also in createBody and writeTo, so the three switches agree on it.
                            child = new NamedElement("presentation", new SpreadsheetContent(reader));
                            break;

                        case 3:
                            child = new NamedElement("spreadsheet", new SpreadsheetBody(reader));
                            break;

                        case 4:
                            child = new NamedElement("chart", new DeclarationsElement(reader));
                            break;

                        case 5:
                            child = new NamedElement("image", new FrameContainer(reader));
                            break;

                        default:
                            return false;
                    }
                    return true;
                }
            }
        );
    }

    // Writer to fromXml

    public Body() {
    }

    /**
     * Emits the body, then its one child if one is set; a body with no child writes an element
     * with no content.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (child != null) {
            // Names stored in child come only from the literals in bodyChildNames, so each one
            // maps back to the class it was built with and the cast matches. Example: a child
            // created by createBody("chart") has index 4 and is written through
            // DeclarationsElement.
            switch (bodyChildNames.indexOf(child.getName())) {
                case 0:
                    ((TextDocumentWriter)child.getElement()).writeTo("office", writer, child.getName());
                    break;

                case 1:
                    ((DrawingContent)child.getElement()).writeTo("office", writer, child.getName());
                    break;

                case 2:
                    ((SpreadsheetContent)child.getElement()).writeTo("office", writer, child.getName());
                    break;

                case 3:
                    ((SpreadsheetBody)child.getElement()).writeTo("office", writer, child.getName());
                    break;

                case 4:
                    ((DeclarationsElement)child.getElement()).writeTo("office", writer, child.getName());
                    break;

                case 5:
                    ((FrameContainer)child.getElement()).writeTo("office", writer, child.getName());
                    break;
            }
        }

        // Closes the element begun by the writeAttribute call at the top; both the empty and the
        // filled path reach it.
        writer.endElement();
    }

    /**
     * Builds an empty child for writing and returns it so the caller can fill it. Precondition:
     * there is no child yet, whether from parsing or from an earlier call, and a second call
     * throws. Example: createBody("image") gives index 5 and a FrameContainer, while a name
     * outside the list reaches default and throws with that name in the message.
     */
    public final NamedElement createBody(String name) {
        if (child != null) {
            throw new Exception("Body already is initialized.");
        }

        switch (bodyChildNames.indexOf(name)) {
            case 0:
                child = new NamedElement("text", new TextDocumentWriter());
                break;

            case 1:
                child = new NamedElement("drawing", new DrawingContent());
                break;

            case 2:
                child = new NamedElement("presentation", new SpreadsheetContent());
                break;

            case 3:
                child = new NamedElement("spreadsheet", new SpreadsheetBody());
                break;

            case 4:
                child = new NamedElement("chart", new DeclarationsElement());
                break;

            case 5:
                child = new NamedElement("image", new FrameContainer());
                break;

            default:
                throw new Exception(StringExtensions.combine("Wrong element: ",name));
        }
        return child;
    }

    /**
     * Returns null until the reading constructor finds a known child or createBody is called.
     */
    public final NamedElement getBody() {
        return child;
    }
}
