/*
 * Holds at most one animation target, picked from five child element kinds, and moves it between
 * XML and objects. The reading constructor parses each recognised child into a NamedElement that
 * pairs the tag name with the parsed element. createTarget builds an empty one for the caller to
 * fill in. writeTo uses the stored name to pick the cast and the namespace prefix. All three go
 * through the shared attrNames index, so its order must match the case numbers in every switch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;

public class AnimationTarget extends ElementReader {
    /**
     * The single chosen target, null until a matching child is read or createTarget is called;
     * when several matching children appear, each overwrites it, so the last one read wins.
     */
    private NamedElement target;

    public AnimationTarget(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader , new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // The current tag name is looked up in attrNames, and a known name is paired with
                // an element parsed from the reader's current position; any other name returns
                // false and leaves target unchanged.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 0: // sldTgt
                        target = new NamedElement("sldTgt", new EndSoundNode(reader));
                        break;
                    case 1: // sndTgt
                        target = new NamedElement("sndTgt", new BlipReference(reader));
                        break;
                    case 2: // spTgt
                        target = new NamedElement("spTgt", new TargetShapeElement(reader));
                        break;
                    case 3: // inkTgt
                        target = new NamedElement("inkTgt", new ShapeId(reader));
                        break;
                    case 4: // bmkTgt
                        target = new NamedElement("bmkTgt", new Bookmark(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public AnimationTarget() {
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        // Opens the element under the caller's prefix and name; the stored target, if any, becomes
        // its only child.
        writer.writeAttribute(prefix, name, null);

        if (target != null) {
            // The stored name selects the cast, so an element created through the reading
            // constructor or createTarget is always written back with the type it was built as.
            switch (attrNames.indexOf(target.getName())) {
                case 0: // sldTgt
                    ((EndSoundNode)target.getElement()).writeTo("p", writer, target.getName());
                    break;
                case 1: // sndTgt
                    ((BlipReference)target.getElement()).writeTo("p", writer, target.getName());
                    break;
                case 2: // spTgt
                    ((TargetShapeElement)target.getElement()).writeTo("p", writer, target.getName());
                    break;
                case 3: // inkTgt
                    ((ShapeId)target.getElement()).writeTo("p", writer, target.getName());
                    break;
                // Unlike the other four kinds, which use the p prefix, the bookmark target is
                // written under p14.
                case 4: // bmkTgt
                    ((Bookmark)target.getElement()).writeTo("p14", writer, target.getName());
                    break;
            }
        }

        writer.endElement();
    }

    /**
     * Fails if a target already exists, so there is at most one per instance; for example
     * createTarget("spTgt") stores and returns a pair holding an empty TargetShapeElement, a
     * second call throws "Target already is initialized.", and createTarget("foo") throws "Wrong
     * element: foo".
     */
    public final NamedElement createTarget(String name) {
        if (target != null) throw new com.aspose.slides.exceptions.Exception("Target already is initialized.");

        switch (attrNames.indexOf(name)) {
            case 0: // sldTgt
                target = new NamedElement("sldTgt", new EndSoundNode());
                break;
            case 1: // sndTgt
                target = new NamedElement("sndTgt", new BlipReference());
                break;
            case 2: // spTgt
                target = new NamedElement("spTgt", new TargetShapeElement());
                break;
            case 3: // inkTgt
                target = new NamedElement("inkTgt", new ShapeId());
                break;
            case 4: // bmkTgt
                target = new NamedElement("bmkTgt", new Bookmark());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return target;
    }

    public final NamedElement getTarget() {
        return target;
    }

    /**
     * Position in this list is the case number used by every switch above: sldTgt 0 through bmkTgt
     * 4.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("sldTgt", "sndTgt", "spTgt", "inkTgt", "bmkTgt");
}
