/*
 * Holds at most one color element for a shape, chosen from six element names, and moves it between
 * XML and objects. The reader constructor or createChoice stores a NamedElement pairing one of
 * those names with a matching object, and getChoice exposes it. writeTo dispatches on the stored
 * name to cast the object back to the type it was created as. This relies on the same name-to-type
 * pairs being kept in the reading, writing and creating switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeColorChoice extends ElementReader {
    /**
     * Stays null until a matching child is read or createChoice is called, and writeTo treats null
     * as no color.
     */
    private NamedElement choice;

    public ShapeColorChoice() {
    }

    public ShapeColorChoice(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A later matching child overwrites an earlier one, so only the last survives.
                // Unmatched names return false and leave choice untouched.
                switch (choiceNames.indexOf(reader.getLocalName())) {
                    case 0:
                        choice = new NamedElement("scrgbClr", new SrgbColor(reader));
                        break;
                    case 1:
                        choice = new NamedElement("srgbClr", new ColorTransforms(reader));
                        break;
                    case 2:
                        choice = new NamedElement("hslClr", new ColorTransform2(reader));
                        break;
                    case 3:
                        choice = new NamedElement("sysClr", new SysColor(reader));
                        break;
                    case 4:
                        choice = new NamedElement("schemeClr", new ColorTransformList(reader));
                        break;
                    case 5:
                        choice = new NamedElement("prstClr", new PresetColor(reader));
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
        // Paired with endElement at the end; with no choice, only the empty wrapper is produced.
        writer.writeAttribute(prefix, elementName, null);

        // Whatever prefix was passed, the chosen child is written with the "a" prefix under the
        // name it was stored with.
        if (choice != null)
            switch (choiceNames.indexOf(choice.getName())) {
                case 0:
                    ((SrgbColor) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 1:
                    ((ColorTransforms) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 2:
                    ((ColorTransform2) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 3:
                    ((SysColor) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 4:
                    ((ColorTransformList) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
                case 5:
                    ((PresetColor) choice.getElement()).writeTo("a", writer, choice.getName());
                    break;
            }

        writer.endElement();
    }

    /**
     * Example: createChoice("sysClr") matches index 3 and stores and returns a NamedElement named
     * "sysClr" holding a new SysColor. It throws if a color is already set or the name is not one
     * of the six.
     */
    public final NamedElement createChoice(String elementName) {
        if (choice != null)
            throw new Exception("Color already is initialized.");

        switch (choiceNames.indexOf(elementName)) {
            case 0:
                choice = new NamedElement("scrgbClr", new SrgbColor());
                break;
            case 1:
                choice = new NamedElement("srgbClr", new ColorTransforms());
                break;
            case 2:
                choice = new NamedElement("hslClr", new ColorTransform2());
                break;
            case 3:
                choice = new NamedElement("sysClr", new SysColor());
                break;
            case 4:
                choice = new NamedElement("schemeClr", new ColorTransformList());
                break;
            case 5:
                choice = new NamedElement("prstClr", new PresetColor());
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
     * The order of these names defines the case numbers shared by all three switches.
     */
    private static final NameIndex choiceNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
        "schemeClr", "prstClr");
}
