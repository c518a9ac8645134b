/*
 * Reads the inline children of a word-processing XML element into an ordered list and writes them
 * back out in the same order. The parsing constructor walks the reader's children and looks each
 * local name up in a fixed table of 32 names. For each match it builds the element class for that
 * name from the reader and stores it with its name as a NamedElement. writeTo walks that list and
 * switches on each stored name again to cast the object back to its class. Each object then writes
 * itself between the writer's opening and closing calls, so the two switches must map every index
 * to the same class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Holds a mixed sequence of inline content. The list is its only state, and the order in which
 * children were read is the order in which they are written.
 */
public class InlineContentList extends ElementReader {
    /**
     * Each entry pairs an element name with its parsed object. The name decides the cast in
     * writeTo, so an entry's object must be of the class that name maps to, or writeTo fails with
     * a ClassCastException.
     */
    private List<NamedElement> contents;
    /**
     * Positions in this table are the case labels in both switches, so inserting or reordering a
     * name shifts every later case. A new name belongs at the end, with a matching case in each
     * switch. For example, "r" is index 3: it is read as a RunElement and cast back to RunElement
     * on output.
     */
    private static final NameIndex elementNames = new NameIndex("customXml", "smartTag", "sdt", "r", 
            "proofErr", "permStart", "permEnd", "bookmarkStart", 
            "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", 
            "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", 
            "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", 
            "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", 
            "del", "moveFrom", "moveTo", "oMathPara", 
            "oMath", "fldSimple", "hyperlink", "subDoc");

    public InlineContentList(XmlReader reader) {
        // contents must exist before readChildren runs, because the handler adds to it on the
        // first recognised child.
        initFields();
        // The handler is called per child element, and its boolean result reports whether that
        // child was taken into contents.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader2) {

                // Only the local name is looked up, so the child's namespace prefix plays no part
                // in the match. Any index without a case falls through to return false.
                switch(elementNames.indexOf(reader.getLocalName()))
                {
                    case 0 /*customXml*/:
                    {
                        // Each case lets the element class's constructor read the current child
                        // from the reader, then records the object under the literal name of that
                        // case.
                        CustomXmlBlock customXml = new CustomXmlBlock(reader);
                        // The literal stored here must equal the table entry, because writeTo
                        // looks it up again in elementNames. A misspelt name would match no case
                        // there, and the entry would produce no output.
                        contents.addItem(new NamedElement("customXml", customXml));
                        return true;
                    }
                    case 1 /*smartTag*/:
                    {
                        SmartTag smartTag = new SmartTag(reader);
                        contents.addItem(new NamedElement("smartTag", smartTag));
                        return true;
                    }
                    case 2 /*sdt*/:
                    {
                        Sdt sdt = new Sdt(reader);
                        contents.addItem(new NamedElement("sdt", sdt));
                        return true;
                    }
                    case 3 /*r*/:
                    {
                        RunElement r = new RunElement(reader);
                        contents.addItem(new NamedElement("r", r));
                        return true;
                    }
                    case 4 /*proofErr*/:
                    {
                        TypeValueElement proofErr = new TypeValueElement(reader);
                        contents.addItem(new NamedElement("proofErr", proofErr));
                        return true;
                    }
                    // Start and end markers of one kind use different classes: permStart is a
                    // PermissionRangeElement and permEnd an IdMarkerElement, and bookmarkStart is
                    // a NameAttribute but bookmarkEnd a RangeMarker. The cast for each name in
                    // writeTo must follow the same split.
                    case 5 /*permStart*/:
                    {
                        PermissionRangeElement permStart = new PermissionRangeElement(reader);
                        contents.addItem(new NamedElement("permStart", permStart));
                        return true;
                    }
                    case 6 /*permEnd*/:
                    {
                        IdMarkerElement permEnd = new IdMarkerElement(reader);
                        contents.addItem(new NamedElement("permEnd", permEnd));
                        return true;
                    }
                    case 7 /*bookmarkStart*/:
                    {
                        NameAttribute bookmarkStart = new NameAttribute(reader);
                        contents.addItem(new NamedElement("bookmarkStart", bookmarkStart));
                        return true;
                    }
                    case 8 /*bookmarkEnd*/:
                    {
                        // From here through case 14 several names share a class. bookmarkEnd,
                        // moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd
                        // are all RangeMarker, and the two move range starts are both RangeStart.
                        // Only the stored name records which element each one was.
                        RangeMarker bookmarkEnd = new RangeMarker(reader);
                        contents.addItem(new NamedElement("bookmarkEnd", bookmarkEnd));
                        return true;
                    }
                    case 9 /*moveFromRangeStart*/:
                    {
                        RangeStart moveFromRangeStart = new RangeStart(reader);
                        contents.addItem(new NamedElement("moveFromRangeStart", moveFromRangeStart));
                        return true;
                    }
                    case 10 /*moveFromRangeEnd*/:
                    {
                        RangeMarker moveFromRangeEnd = new RangeMarker(reader);
                        contents.addItem(new NamedElement("moveFromRangeEnd", moveFromRangeEnd));
                        return true;
                    }
                    case 11 /*moveToRangeStart*/:
                    {
                        RangeStart moveToRangeStart = new RangeStart(reader);
                        contents.addItem(new NamedElement("moveToRangeStart", moveToRangeStart));
                        return true;
                    }
                    case 12 /*moveToRangeEnd*/:
                    {
                        RangeMarker moveToRangeEnd = new RangeMarker(reader);
                        contents.addItem(new NamedElement("moveToRangeEnd", moveToRangeEnd));
                        return true;
                    }
                    case 13 /*commentRangeStart*/:
                    {
                        RangeMarker commentRangeStart = new RangeMarker(reader);
                        contents.addItem(new NamedElement("commentRangeStart", commentRangeStart));
                        return true;
                    }
                    case 14 /*commentRangeEnd*/:
                    {
                        RangeMarker commentRangeEnd = new RangeMarker(reader);
                        contents.addItem(new NamedElement("commentRangeEnd", commentRangeEnd));
                        return true;
                    }
                    // Cases 15 to 22 come in pairs. Each odd index is a range start read as a
                    // RevisionElement, and the even index after it is the matching end, read as a
                    // CustomXmlRangeEnd.
                    case 15 /*customXmlInsRangeStart*/:
                    {
                        RevisionElement customXmlInsRangeStart = new RevisionElement(reader);
                        contents.addItem(new NamedElement("customXmlInsRangeStart", customXmlInsRangeStart));
                        return true;
                    }
                    case 16 /*customXmlInsRangeEnd*/:
                    {
                        CustomXmlRangeEnd customXmlInsRangeEnd = new CustomXmlRangeEnd(reader);
                        contents.addItem(new NamedElement("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        return true;
                    }
                    case 17 /*customXmlDelRangeStart*/:
                    {
                        RevisionElement customXmlDelRangeStart = new RevisionElement(reader);
                        contents.addItem(new NamedElement("customXmlDelRangeStart", customXmlDelRangeStart));
                        return true;
                    }
                    case 18 /*customXmlDelRangeEnd*/:
                    {
                        CustomXmlRangeEnd customXmlDelRangeEnd = new CustomXmlRangeEnd(reader);
                        contents.addItem(new NamedElement("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        return true;
                    }
                    case 19 /*customXmlMoveFromRangeStart*/:
                    {
                        RevisionElement customXmlMoveFromRangeStart = new RevisionElement(reader);
                        contents.addItem(new NamedElement("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        return true;
                    }
                    case 20 /*customXmlMoveFromRangeEnd*/:
                    {
                        CustomXmlRangeEnd customXmlMoveFromRangeEnd = new CustomXmlRangeEnd(reader);
                        contents.addItem(new NamedElement("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        return true;
                    }
                    case 21 /*customXmlMoveToRangeStart*/:
                    {
                        RevisionElement customXmlMoveToRangeStart = new RevisionElement(reader);
                        contents.addItem(new NamedElement("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        return true;
                    }
                    case 22 /*customXmlMoveToRangeEnd*/:
                    {
                        CustomXmlRangeEnd customXmlMoveToRangeEnd = new CustomXmlRangeEnd(reader);
                        contents.addItem(new NamedElement("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        return true;
                    }
                    // ins, del, moveFrom and moveTo are all read as InlineContent, so only the
                    // stored name records which of the four a given entry was.
                    case 23 /*ins*/:
                    {
                        InlineContent ins = new InlineContent(reader);
                        contents.addItem(new NamedElement("ins", ins));
                        return true;
                    }
                    case 24 /*del*/:
                    {
                        InlineContent del = new InlineContent(reader);
                        contents.addItem(new NamedElement("del", del));
                        return true;
                    }
                    case 25 /*moveFrom*/:
                    {
                        InlineContent moveFrom = new InlineContent(reader);
                        contents.addItem(new NamedElement("moveFrom", moveFrom));
                        return true;
                    }
                    case 26 /*moveTo*/:
                    {
                        InlineContent moveTo = new InlineContent(reader);
                        contents.addItem(new NamedElement("moveTo", moveTo));
                        return true;
                    }
                    // The two math elements are read in the same loop as the rest, but writeTo
                    // gives them the prefix "m" instead of "w".
                    case 27 /*oMathPara*/:
                    {
                        OMathPara oMathPara = new OMathPara(reader);
                        contents.addItem(new NamedElement("oMathPara", oMathPara));
                        return true;
                    }
                    case 28 /*oMath*/:
                    {
                        OMath oMath = new OMath(reader);
                        contents.addItem(new NamedElement("oMath", oMath));
                        return true;
                    }
                    case 29 /*fldSimple*/:
                    {
                        FieldSimple fldSimple = new FieldSimple(reader);
                        contents.addItem(new NamedElement("fldSimple", fldSimple));
                        return true;
                    }
                    case 30 /*hyperlink*/:
                    {
                        Hyperlink hyperlink = new Hyperlink(reader);
                        contents.addItem(new NamedElement("hyperlink", hyperlink));
                        return true;
                    }
                    case 31 /*subDoc*/:
                    {
                        RelIdElement subDoc = new RelIdElement(reader);
                        contents.addItem(new NamedElement("subDoc", subDoc));
                        return true;
                    }
                }

                // Reached for any child whose name has no case. That child is not added to
                // contents, so writeTo writes nothing for it.
                return false;
            }
        });
    }

    /**
     * Starts with an empty list. writeTo then makes only its opening and closing calls, with
     * nothing between them.
     */
    public InlineContentList() {
        initFields();
    }

    /**
     * Both constructors call this, so contents is never null when writeTo iterates it.
     */
    private void initFields()
    {
        contents = new List<>();
    }

    /**
     * The caller's ns and name are used only for the outer element. Each child is written with its
     * own stored name and a prefix chosen by the switch.
     */
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        // Paired with the writeEndElement at the end of the method, so every child written in
        // between nests inside this element.
        writer.writeAttribute(ns, name, null);
        Iterator iterator = contents.iterator();
        // The try/finally disposes of the iterator even when a child's writeTo throws partway
        // through the list.
        try {
            while (iterator.hasNext()) {
                NamedElement item = (NamedElement) iterator.next();
                // Entries reach contents only through the parsing constructor, which stores table
                // names, so each entry lands on the case for the class it was created as.
                switch(elementNames.indexOf(item.getName()))
                {
                    case 0 /*customXml*/: {
                        // Each case casts back to the class its index was created as and passes
                        // the stored name. An entry named "ins", for instance, is written with
                        // prefix "w" and name "ins".
                        CustomXmlBlock customXml = (CustomXmlBlock) item.getElement();
                        customXml.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 1 /*smartTag*/: {
                        SmartTag smartTag = (SmartTag) item.getElement();
                        smartTag.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 2 /*sdt*/: {
                        Sdt sdt = (Sdt) item.getElement();
                        sdt.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 3 /*r*/: {
                        RunElement r = (RunElement) item.getElement();
                        r.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 4 /*proofErr*/: {
                        TypeValueElement proofErr = (TypeValueElement) item.getElement();
                        proofErr.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 5 /*permStart*/: {
                        PermissionRangeElement permStart = (PermissionRangeElement) item.getElement();
                        permStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 6 /*permEnd*/: {
                        IdMarkerElement permEnd = (IdMarkerElement) item.getElement();
                        permEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 7 /*bookmarkStart*/: {
                        NameAttribute bookmarkStart = (NameAttribute) item.getElement();
                        bookmarkStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    // As in the constructor, several names cast to RangeMarker here. Changing the
                    // class for one of them there needs the same change in its case here.
                    case 8 /*bookmarkEnd*/: {
                        RangeMarker bookmarkEnd = (RangeMarker) item.getElement();
                        bookmarkEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 9 /*moveFromRangeStart*/: {
                        RangeStart moveFromRangeStart = (RangeStart) item.getElement();
                        moveFromRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 10 /*moveFromRangeEnd*/: {
                        RangeMarker moveFromRangeEnd = (RangeMarker) item.getElement();
                        moveFromRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 11 /*moveToRangeStart*/: {
                        RangeStart moveToRangeStart = (RangeStart) item.getElement();
                        moveToRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 12 /*moveToRangeEnd*/: {
                        RangeMarker moveToRangeEnd = (RangeMarker) item.getElement();
                        moveToRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 13 /*commentRangeStart*/: {
                        RangeMarker commentRangeStart = (RangeMarker) item.getElement();
                        commentRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 14 /*commentRangeEnd*/: {
                        RangeMarker commentRangeEnd = (RangeMarker) item.getElement();
                        commentRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 15 /*customXmlInsRangeStart*/: {
                        RevisionElement customXmlInsRangeStart = (RevisionElement) item.getElement();
                        customXmlInsRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 16 /*customXmlInsRangeEnd*/: {
                        CustomXmlRangeEnd customXmlInsRangeEnd = (CustomXmlRangeEnd) item.getElement();
                        customXmlInsRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 17 /*customXmlDelRangeStart*/: {
                        RevisionElement customXmlDelRangeStart = (RevisionElement) item.getElement();
                        customXmlDelRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 18 /*customXmlDelRangeEnd*/: {
                        CustomXmlRangeEnd customXmlDelRangeEnd = (CustomXmlRangeEnd) item.getElement();
                        customXmlDelRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 19 /*customXmlMoveFromRangeStart*/: {
                        RevisionElement customXmlMoveFromRangeStart = (RevisionElement) item.getElement();
                        customXmlMoveFromRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 20 /*customXmlMoveFromRangeEnd*/: {
                        CustomXmlRangeEnd customXmlMoveFromRangeEnd = (CustomXmlRangeEnd) item.getElement();
                        customXmlMoveFromRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 21 /*customXmlMoveToRangeStart*/: {
                        RevisionElement customXmlMoveToRangeStart = (RevisionElement) item.getElement();
                        customXmlMoveToRangeStart.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 22 /*customXmlMoveToRangeEnd*/: {
                        CustomXmlRangeEnd customXmlMoveToRangeEnd = (CustomXmlRangeEnd) item.getElement();
                        customXmlMoveToRangeEnd.writeTo("w", writer, item.getName());
                        break;
                    }
                    // The four tracked-change names all cast to InlineContent. The name passed on
                    // is what keeps an insertion from being written back as a deletion.
                    case 23 /*ins*/: {
                        InlineContent ins = (InlineContent) item.getElement();
                        ins.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 24 /*del*/: {
                        InlineContent del = (InlineContent) item.getElement();
                        del.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 25 /*moveFrom*/: {
                        InlineContent moveFrom = (InlineContent) item.getElement();
                        moveFrom.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 26 /*moveTo*/: {
                        InlineContent moveTo = (InlineContent) item.getElement();
                        moveTo.writeTo("w", writer, item.getName());
                        break;
                    }
                    // Only the two math entries pass the prefix "m"; every other case passes "w".
                    case 27 /*oMathPara*/: {
                        OMathPara oMathPara = (OMathPara) item.getElement();
                        oMathPara.writeTo("m", writer, item.getName());
                        break;
                    }
                    case 28 /*oMath*/: {
                        OMath oMath = (OMath) item.getElement();
                        oMath.writeTo("m", writer, item.getName());
                        break;
                    }
                    case 29 /*fldSimple*/: {
                        FieldSimple fldSimple = (FieldSimple) item.getElement();
                        fldSimple.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 30 /*hyperlink*/: {
                        Hyperlink hyperlink = (Hyperlink) item.getElement();
                        hyperlink.writeTo("w", writer, item.getName());
                        break;
                    }
                    case 31 /*subDoc*/: {
                        RelIdElement subDoc = (RelIdElement) item.getElement();
                        subDoc.writeTo("w", writer, item.getName());
                        break;
                    }
                }
            }
        } finally {
            // the iterator may hold resources that need releasing
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the start. It sits after the finally block, so it is not
        // reached if writing a child threw.
        writer.writeEndElement();
    }
}
