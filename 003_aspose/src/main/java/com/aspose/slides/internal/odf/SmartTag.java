/*
 * Reads a w:smartTag element into a tree and writes it back. The constructor fills uri and element
 * from attributes and keeps a single smartTagPr properties object. Every other recognised child
 * becomes a typed object appended to the children list under its local name: runs, nested smart
 * tags, structured document tags, revision and range markers, math, fields, hyperlinks and
 * subdocuments. writeTo emits the attributes, then the properties, then the children in their
 * stored order, finding each child's type again by looking its name up in KNOWN_ELEMENTS. The
 * table therefore ties reader and writer together, and a child class changed in one switch must be
 * changed in the other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SmartTag extends ElementReader {
    private String uri;
    private String element;
    /**
     * Kept apart from children so it is always written before them; if the input holds a second
     * smartTagPr, the later one replaces the earlier.
     */
    private SmartTagProperties smartTagPr;
    /**
     * Ordered pairs of local name and parsed element, in input order. Duplicates are kept, and the
     * name alone decides which cast writeTo applies.
     */
    private List<NamedElement> children;
    
    /**
     * Entries 0 and 1 are compared with attribute names, and entries from 2 upward with child
     * local names. Each index is a case label in both the constructor and writeTo, so inserting an
     * entry shifts every later case in both switches.
     */
    private static final NameIndex KNOWN_ELEMENTS = new NameIndex(
            "w_Uri",
            "w_Element",
            "smartTagPr",
            "customXml",
            "smartTag",
            "sdt",
            "r",
            "proofErr",
            "permStart",
            "permEnd",
            "bookmarkStart",
            "bookmarkEnd",
            "moveFromRangeStart",
            "moveFromRangeEnd",
            "moveToRangeStart",
            "moveToRangeEnd",
            "commentRangeStart",
            "commentRangeEnd",
            "customXmlInsRangeStart",
            "customXmlInsRangeEnd",
            "customXmlDelRangeStart",
            "customXmlDelRangeEnd",
            "customXmlMoveFromRangeStart",
            "customXmlMoveFromRangeEnd",
            "customXmlMoveToRangeStart",
            "customXmlMoveToRangeEnd",
            "ins",
            "del",
            "moveFrom",
            "moveTo",
            "oMathPara",
            "oMath",
            "fldSimple",
            "hyperlink",
            "subDoc"
    );
    
    public SmartTag(final XmlReader reader) {
        initFields();
        
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only attributes whose names match the first two table entries are stored; any
                // other name falls to default, returns false and leaves uri and element untouched.
                switch (KNOWN_ELEMENTS.indexOf(name)) {
                    case 0:
                        uri = value;
                        return true;
                    case 1:
                        element = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Children are matched by the captured reader's local name, so their namespace
                // prefix does not affect which case is chosen.
                switch (KNOWN_ELEMENTS.indexOf(reader.getLocalName())) {
                    case 2:
                        // Not added to children: it goes into its own field and is written ahead
                        // of every child.
                        smartTagPr = new SmartTagProperties(reader);
                        break;
                    case 3:
                    {
                        CustomXmlBlock customXml = new CustomXmlBlock(reader);
                        children.addItem(new NamedElement("customXml", customXml));
                        break;
                    }
                    case 4:
                    {
                        // A nested smart tag is parsed recursively by this same constructor, so
                        // the depth of the resulting tree follows the nesting in the input.
                        SmartTag smartTag = new SmartTag(reader);
                        children.addItem(new NamedElement("smartTag", smartTag));
                        break;
                    }
                    case 5:
                    {
                        Sdt sdt = new Sdt(reader);
                        children.addItem(new NamedElement("sdt", sdt));
                        break;
                    }
                    case 6:
                    {
                        // Each run is wrapped under the name "r", which writeTo resolves back to
                        // index 6 and casts to RunElement.
                        RunElement run = new RunElement(reader);
                        children.addItem(new NamedElement("r", run));
                        break;
                    }
                    case 7:
                    {
                        // proofErr is parsed by TypeValueElement, and writeTo casts back to that
                        // class at index 7.
                        TypeValueElement proofErr = new TypeValueElement(reader);
                        children.addItem(new NamedElement("proofErr", proofErr));
                        break;
                    }
                    case 8:
                    {
                        // Permission start and end use different classes, PermissionRangeElement
                        // here and IdMarkerElement at index 9, and writeTo applies the same
                        // pairing.
                        PermissionRangeElement permStart = new PermissionRangeElement(reader);
                        children.addItem(new NamedElement("permStart", permStart));
                        break;
                    }
                    case 9:
                    {
                        IdMarkerElement permEnd = new IdMarkerElement(reader);
                        children.addItem(new NamedElement("permEnd", permEnd));
                        break;
                    }
                    case 10:
                    {
                        // bookmarkStart is kept as a NameAttribute, while bookmarkEnd at index 11
                        // uses RangeMarker.
                        NameAttribute bookmarkStart = new NameAttribute(reader);
                        children.addItem(new NamedElement("bookmarkStart", bookmarkStart));
                        break;
                    }
                    case 11:
                    {
                        RangeMarker bookmarkEnd = new RangeMarker(reader);
                        children.addItem(new NamedElement("bookmarkEnd", bookmarkEnd));
                        break;
                    }
                    case 12:
                    {
                        // Move range starts (12 and 14) use RangeStart; their ends (13 and 15) use
                        // RangeMarker.
                        RangeStart moveFromRangeStart = new RangeStart(reader);
                        children.addItem(new NamedElement("moveFromRangeStart", moveFromRangeStart));
                        break;
                    }
                    case 13:
                    {
                        RangeMarker moveFromRangeEnd = new RangeMarker(reader);
                        children.addItem(new NamedElement("moveFromRangeEnd", moveFromRangeEnd));
                        break;
                    }
                    case 14:
                    {
                        RangeStart moveToRangeStart = new RangeStart(reader);
                        children.addItem(new NamedElement("moveToRangeStart", moveToRangeStart));
                        break;
                    }
                    case 15:
                    {
                        RangeMarker moveToRangeEnd = new RangeMarker(reader);
                        children.addItem(new NamedElement("moveToRangeEnd", moveToRangeEnd));
                        break;
                    }
                    case 16:
                    {
                        // commentRangeStart is read with RangeMarker, the same class as the end
                        // markers, unlike the move range starts above; writeTo casts index 16 to
                        // RangeMarker to match.
                        RangeMarker commentRangeStart = new RangeMarker(reader);
                        children.addItem(new NamedElement("commentRangeStart", commentRangeStart));
                        break;
                    }
                    case 17:
                    {
                        RangeMarker commentRangeEnd = new RangeMarker(reader);
                        children.addItem(new NamedElement("commentRangeEnd", commentRangeEnd));
                        break;
                    }
                    case 18:
                    {
                        // The four custom XML range pairs alternate classes: RevisionElement for
                        // the starts at 18, 20, 22 and 24, and CustomXmlRangeEnd for the ends at
                        // 19, 21, 23 and 25.
                        RevisionElement customXmlInsRangeStart = new RevisionElement(reader);
                        children.addItem(new NamedElement("customXmlInsRangeStart", customXmlInsRangeStart));
                        break;
                    }
                    case 19:
                    {
                        CustomXmlRangeEnd customXmlInsRangeEnd = new CustomXmlRangeEnd(reader);
                        children.addItem(new NamedElement("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        break;
                    }
                    case 20:
                    {
                        RevisionElement customXmlDelRangeStart = new RevisionElement(reader);
                        children.addItem(new NamedElement("customXmlDelRangeStart", customXmlDelRangeStart));
                        break;
                    }
                    case 21:
                    {
                        CustomXmlRangeEnd customXmlDelRangeEnd = new CustomXmlRangeEnd(reader);
                        children.addItem(new NamedElement("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        break;
                    }
                    case 22:
                    {
                        RevisionElement customXmlMoveFromRangeStart = new RevisionElement(reader);
                        children.addItem(new NamedElement("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        break;
                    }
                    case 23:
                    {
                        CustomXmlRangeEnd customXmlMoveFromRangeEnd = new CustomXmlRangeEnd(reader);
                        children.addItem(new NamedElement("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        break;
                    }
                    case 24:
                    {
                        RevisionElement customXmlMoveToRangeStart = new RevisionElement(reader);
                        children.addItem(new NamedElement("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        break;
                    }
                    case 25:
                    {
                        CustomXmlRangeEnd customXmlMoveToRangeEnd = new CustomXmlRangeEnd(reader);
                        children.addItem(new NamedElement("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        break;
                    }
                    case 26:
                    {
                        // ins, del, moveFrom and moveTo (26 to 29) all use InlineContent, so only
                        // the stored name tells them apart when they are written back.
                        InlineContent ins = new InlineContent(reader);
                        children.addItem(new NamedElement("ins", ins));
                        break;
                    }
                    case 27:
                    {
                        InlineContent del = new InlineContent(reader);
                        children.addItem(new NamedElement("del", del));
                        break;
                    }
                    case 28:
                    {
                        InlineContent moveFrom = new InlineContent(reader);
                        children.addItem(new NamedElement("moveFrom", moveFrom));
                        break;
                    }
                    case 29:
                    {
                        InlineContent moveTo = new InlineContent(reader);
                        children.addItem(new NamedElement("moveTo", moveTo));
                        break;
                    }
                    case 30:
                    {
                        // Math children are parsed like the others here, but writeTo emits them
                        // under the m prefix rather than w.
                        OMathPara oMathPara = new OMathPara(reader);
                        children.addItem(new NamedElement("oMathPara", oMathPara));
                        break;
                    }
                    case 31:
                    {
                        OMath oMath = new OMath(reader);
                        children.addItem(new NamedElement("oMath", oMath));
                        break;
                    }
                    case 32:
                    {
                        // Simple fields and hyperlinks (32 and 33) each get their own class, and
                        // the same casts appear in writeTo.
                        FieldSimple fldSimple = new FieldSimple(reader);
                        children.addItem(new NamedElement("fldSimple", fldSimple));
                        break;
                    }
                    case 33:
                    {
                        Hyperlink hyperlink = new Hyperlink(reader);
                        children.addItem(new NamedElement("hyperlink", hyperlink));
                        break;
                    }
                    case 34:
                    {
                        // subDoc is read as a RelIdElement and written back through that class at
                        // index 34.
                        RelIdElement subDoc = new RelIdElement(reader);
                        children.addItem(new NamedElement("subDoc", subDoc));
                        break;
                    }
                    default:
                        // An unrecognised child makes the handler return false and adds nothing to
                        // children.
                        return false;
                }
                return true;
            }
        });
    }
    
    /**
     * Builds an empty tag with no attributes, no properties and an empty children list.
     */
    public SmartTag() {
        initFields();
    }
    
    /**
     * Creates a list for each instance; uri, element and smartTagPr stay null until read from
     * input.
     */
    private void initFields() {
        children = new List<NamedElement>();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Starts the output using the caller's prefix and local name; everything up to
        // writeEndElement belongs to this element.
        writer.writeAttribute(prefix, localName, null);

        // Written as w:uri only when a value was read.
        if (uri != null) {
            writer.writeUriAttribute("w:uri", uri);
        }

        // element is written without a null check, unlike uri.
        writer.writeUriAttribute("w:element", element);

        // Properties go first, before any child, regardless of where smartTagPr stood in the
        // input.
        if (smartTagPr != null) {
            smartTagPr.writeTo("w", writer, "smartTagPr");
        }

        // Children are written in the same order they were read, with no sorting by type.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement column = (NamedElement) iterator.next();
                // Each stored name is one of the table strings used when the entry was added, so
                // this lookup returns the constructor's index and the cast matches its class. For
                // example, an entry named "bookmarkEnd" resolves to 11 and is cast to RangeMarker.
                switch (KNOWN_ELEMENTS.indexOf(column.getName())) {
                    case 3:
                        ((CustomXmlBlock) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 4:
                        ((SmartTag) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 5:
                        ((Sdt) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 6:
                        ((RunElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 7:
                        ((TypeValueElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 8:
                        ((PermissionRangeElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 9:
                        ((IdMarkerElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 10:
                        ((NameAttribute) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    // Cases 11, 13, 15, 16 and 17 all cast to RangeMarker, matching the five names
                    // read with that class.
                    case 11:
                        ((RangeMarker) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 12:
                        ((RangeStart) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 13:
                        ((RangeMarker) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 14:
                        ((RangeStart) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 15:
                        ((RangeMarker) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 16:
                        ((RangeMarker) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 17:
                        ((RangeMarker) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    // Starts at 18, 20, 22 and 24 cast to RevisionElement, and the ends between
                    // them to CustomXmlRangeEnd, mirroring the constructor.
                    case 18:
                        ((RevisionElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 19:
                        ((CustomXmlRangeEnd) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 20:
                        ((RevisionElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 21:
                        ((CustomXmlRangeEnd) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 22:
                        ((RevisionElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 23:
                        ((CustomXmlRangeEnd) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 24:
                        ((RevisionElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 25:
                        ((CustomXmlRangeEnd) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 26:
                        ((InlineContent) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 27:
                        ((InlineContent) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 28:
                        ((InlineContent) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 29:
                        ((InlineContent) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    // Math content keeps the m prefix on output.
                    case 30:
                        ((OMathPara) column.getElement()).writeTo("m", writer, column.getName());
                        break;
                    case 31:
                        ((OMath) column.getElement()).writeTo("m", writer, column.getName());
                        break;
                    case 32:
                        ((FieldSimple) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 33:
                        ((Hyperlink) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    case 34:
                        ((RelIdElement) column.getElement()).writeTo("w", writer, column.getName());
                        break;
                    // Every name the constructor stores has a case above, so for list contents
                    // built here this branch is not taken; an entry with any other name would be
                    // skipped without output.
                    default:
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if a child's writeTo
            // throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes this element only after the properties and all children have been written.
        writer.writeEndElement();
    }
}
