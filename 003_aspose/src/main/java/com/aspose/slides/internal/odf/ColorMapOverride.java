/*
 * Holds one of two alternatives: an EmptyMarkElement under masterClrMapping, or a full ColorMap
 * under overrideClrMapping. As with the color holders, either the reader constructor or
 * createChoice fills a single NamedElement. writeTo then dispatches on that element's name to cast
 * the stored object and write it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMapOverride extends ElementReader {
    private NamedElement choice;

    public ColorMapOverride() {
    }

    public ColorMapOverride(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A later matching child replaces an earlier one, so only the last is kept and
                // written.
                switch (mappingNames.indexOf(reader.getLocalName())) {
                    case 0:
                        choice = new NamedElement("masterClrMapping", new EmptyMarkElement(reader));
                        break;
                    case 1:
                        choice = new NamedElement("overrideClrMapping", new ColorMap(reader));
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // With no choice set, only the wrapper element is written.
        if (choice != null)
            switch (mappingNames.indexOf(choice.getName())) {
                case 0:
                    ((EmptyMarkElement) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 1:
                    ((ColorMap) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
            }

        writer.endElement();
    }

    /**
     * Example: createChoice("overrideClrMapping") hits case 1 and returns a NamedElement wrapping
     * a new, empty ColorMap for the caller to fill. Calling it again, or with any other name,
     * throws.
     */
    public final NamedElement createChoice(String elementName) {
        if (choice != null)
            throw new Exception("ColorMappingOverride already is initialized.");

        switch (mappingNames.indexOf(elementName)) {
            case 0:
                choice = new NamedElement("masterClrMapping", new EmptyMarkElement());
                break;
            case 1:
                choice = new NamedElement("overrideClrMapping", new ColorMap());
                break;
            default:
                throw new Exception(Strings.concat("Wrong element: ", elementName));
        }

        return choice;
    }

    public final NamedElement getChoice() {
        return choice;
    }

    /**
     * Index 0 and 1 here fix the case numbers in all three switches.
     */
    private static final NameIndex mappingNames = new NameIndex("masterClrMapping", "overrideClrMapping");
}
