/*
 * Reads w:uri and w:element into strings, then dispatches each child by its local name. A
 * customXmlPr child becomes the properties, and each of the 32 content names builds its matching
 * reader object, which is stored with its name in one list. writeTo emits the attributes, then the
 * properties, then the content list, choosing each child's prefix from its position in childNames.
 * A nested customXml child is read by this class again, so blocks can nest to any depth.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A custom XML element around paragraph content, w:customXml inside a paragraph, smart tag,
 * hyperlink or field (CT_CustomXmlRun): the namespace URI and name of the custom element, its
 * properties (w:customXmlPr) and the paragraph content it wraps. The content children are those a
 * smart tag holds; they are kept in document order, each under its element name, and written back
 * after the properties.
 */
public class CustomXmlBlock extends ElementReader {
    private String uri;
    private String element;
    private CustomXmlProperties properties;
    /**
     * Each child is stored with its element name, so writeTo can recover both the tag and, through
     * childNames, the prefix.
     */
    private final List<NamedElement> children = new List<NamedElement>();

    /**
     * Positions are the case labels of the child handler: 0 is the properties child, 1 to 32 the
     * paragraph content.
     */
    private static final NameIndex childNames = new NameIndex(
            "customXmlPr",
            "customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd",
            "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd",
            "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd",
            "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart",
            "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd",
            "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom",
            "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc");

    /**
     * Positions 0 and 1 are the case labels of the attribute handler.
     */
    private static final NameIndex attributeNames = new NameIndex("w:uri", "w:element");

    public CustomXmlBlock(final XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        uri = text;
                        return true;
                    case 1:
                        element = text;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The local name drives both the dispatch and the name saved for writing, so input
                // prefixes are not kept; the output prefix is chosen in writeTo.
                String name = reader.getLocalName();
                ElementReader content;
                switch (childNames.indexOf(name)) {
                    case 0:
                        // A second customXmlPr replaces the first, so only the last one read is
                        // written.
                        properties = new CustomXmlProperties(reader);
                        return true;
                    case 1: content = new CustomXmlBlock(reader); break;
                    case 2: content = new SmartTag(reader); break;
                    case 3: content = new Sdt(reader); break;
                    case 4: content = new RunElement(reader); break;
                    case 5: content = new TypeValueElement(reader); break;
                    case 6: content = new PermissionRangeElement(reader); break;
                    case 7: content = new IdMarkerElement(reader); break;
                    case 8: content = new NameAttribute(reader); break;
                    // Cases 9, 11, 13, 14 and 15 are bookmarkEnd, moveFromRangeEnd,
                    // moveToRangeEnd, commentRangeStart and commentRangeEnd, and all are read by
                    // RangeMarker.
                    case 9:
                    case 11:
                    case 13:
                    case 14:
                    case 15:
                        content = new RangeMarker(reader);
                        break;
                    // The two move range starts, 10 and 12, get their own reader.
                    case 10:
                    case 12:
                        content = new RangeStart(reader);
                        break;
                    // Even indexes 16 to 22 are the customXml range start markers, and the odd
                    // indexes 17 to 23 that follow them are the matching ends.
                    case 16:
                    case 18:
                    case 20:
                    case 22:
                        content = new RevisionElement(reader);
                        break;
                    case 17:
                    case 19:
                    case 21:
                    case 23:
                        content = new CustomXmlRangeEnd(reader);
                        break;
                    // ins, del, moveFrom and moveTo share one reader, and the saved name keeps
                    // them apart on write.
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        content = new InlineContent(reader);
                        break;
                    case 28: content = new OMathPara(reader); break;
                    case 29: content = new OMath(reader); break;
                    case 30: content = new FieldSimple(reader); break;
                    case 31: content = new Hyperlink(reader); break;
                    case 32: content = new RelIdElement(reader); break;
                    // Any other name returns false and is not added to the list.
                    default:
                        return false;
                }
                // Only content cases reach this line, because case 0 returned early, so the
                // properties never enter the list.
                children.addItem(new NamedElement(name, content));
                return true;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (uri != null) {
            writer.writeUriAttribute("w:uri", uri);
        }
        // w:element is written even when it was absent in the input.
        writer.writeUriAttribute("w:element", element);
        if (properties != null) {
            properties.writeTo("w", writer, "customXmlPr");
        }
        for (NamedElement child : children) {
            // the two math elements belong to the math namespace, everything else to w
            int index = childNames.indexOf(child.getName());
            // For example, a child stored as oMath has index 29 and is written as m:oMath, while
            // one stored as r has index 4 and gets w.
            String childPrefix = (index == 28 || index == 29) ? "m" : "w";
            ((ElementReader) child.getElement()).writeTo(childPrefix, writer, child.getName());
        }
        writer.writeEndElement();
    }
}
