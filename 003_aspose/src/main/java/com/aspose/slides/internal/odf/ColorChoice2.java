/*
 * Holds at most one color element, picked from six element names, and moves it between XML and an
 * object tree. The reader constructor scans the children and keeps a NamedElement that pairs the
 * matched name with the parsed object. createChoice builds an empty one instead, and getChoice
 * hands that object out for editing. writeTo dispatches on the stored name to cast the object back
 * to the type that name was built with, so the name-to-type pairs in all three switches must match
 * each other and the order of choiceNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoice2 extends ElementReader {
    /**
     * Null until a matching child is read or createChoice runs. Once set, the name inside is one
     * of the literals used in the switches, which are the same strings as in choiceNames.
     */
    private NamedElement choice;

    public ColorChoice2() {
    }

    public ColorChoice2(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each matching child overwrites choice, so if several appear only the last is
                // kept. Other names return false and leave choice unchanged.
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
        // Paired with endElement at the end, with the chosen color written between the two calls.
        // When nothing is chosen, only the bare wrapper is written.
        writer.writeAttribute(prefix, elementName, null);

        // The child is written under its stored name and always with the "a" prefix, whatever
        // prefix the caller passed.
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
     * Example: createChoice("hslClr") finds index 2 and stores a NamedElement named "hslClr"
     * around a new ColorTransform2. That element is returned so the caller can fill it in. A
     * second call throws, and so does any name outside choiceNames.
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
     * The position of each name fixes the case number used in all three switches, so inserting a
     * name shifts every later case.
     */
    private static final NameIndex choiceNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
        "schemeClr", "prstClr");
}
