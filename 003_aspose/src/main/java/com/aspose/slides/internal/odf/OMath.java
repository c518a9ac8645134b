/*
 * Reads the children of a math element into one ordered list of name/object pairs and writes them
 * back in that same order. The constructor matches each child's local name against ELEMENT_NAMES
 * and builds the matching reader type from the same XmlReader. writeTo maps each stored name back
 * through the same table to pick the cast and the namespace prefix. Nested oMath and oMathPara
 * children are read and written recursively. Code that builds a tree by hand must add each element
 * under the name the table pairs with its type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OMath extends ElementReader {
    /**
     * Children are kept in document order, each tagged with the element name it was read under.
     * writeTo relies on that name both to choose the output tag and to decide which type to cast
     * the stored object to.
     */
    private com.aspose.slides.Collections.Generic.List<NamedElement> elements;

    /**
     * Each recognised child is fully read by its own constructor before control returns to
     * readChildren. The list therefore grows one entry per child, in input order, including
     * repeats of the same name.
     */
    public OMath(final XmlReader reader) {
        initElements();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // The index is the position of the name in ELEMENT_NAMES, so the case numbers
                // below must stay aligned with that array. For example, "nary" sits at position 12
                // and lands in case 12.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Cases 0 to 18 build math structure objects, one type per name.
                        MathAccent accentedValue = new MathAccent(reader);
                        elements.addItem(new NamedElement("acc", accentedValue));
                        return true;

                    case 1:
                        MathBar bar = new MathBar(reader);
                        elements.addItem(new NamedElement("bar", bar));
                        return true;

                    case 2:
                        MathBox box = new MathBox(reader);
                        elements.addItem(new NamedElement("box", box));
                        return true;

                    case 3:
                        MathBorderBox borderBox = new MathBorderBox(reader);
                        elements.addItem(new NamedElement("borderBox", borderBox));
                        return true;

                    case 4:
                        MathDelimiter d = new MathDelimiter(reader);
                        elements.addItem(new NamedElement("d", d));
                        return true;

                    case 5:
                        MathEqArray eqArray = new MathEqArray(reader);
                        elements.addItem(new NamedElement("eqArr", eqArray));
                        return true;

                    case 6:
                        MathFraction f = new MathFraction(reader);
                        elements.addItem(new NamedElement("f", f));
                        return true;

                    case 7:
                        MathFunction function = new MathFunction(reader);
                        elements.addItem(new NamedElement("func", function));
                        return true;

                    case 8:
                        MathGroupChar groupChar = new MathGroupChar(reader);
                        elements.addItem(new NamedElement("groupChr", groupChar));
                        return true;

                    case 9:
                        LowerLimit lowerLimitValue = new LowerLimit(reader);
                        elements.addItem(new NamedElement("limLow", lowerLimitValue));
                        return true;

                    case 10:
                        UpperLimit upperLimitValue = new UpperLimit(reader);
                        elements.addItem(new NamedElement("limUpp", upperLimitValue));
                        return true;

                    case 11:
                        MathMatrix m = new MathMatrix(reader);
                        elements.addItem(new NamedElement("m", m));
                        return true;

                    case 12:
                        Nary nary = new Nary(reader);
                        elements.addItem(new NamedElement("nary", nary));
                        return true;

                    case 13:
                        Phantom phantom = new Phantom(reader);
                        elements.addItem(new NamedElement("phant", phantom));
                        return true;

                    case 14:
                        Radical radical = new Radical(reader);
                        elements.addItem(new NamedElement("rad", radical));
                        return true;

                    case 15:
                        PreSubSuperscript preSubSuperscript = new PreSubSuperscript(reader);
                        elements.addItem(new NamedElement("sPre", preSubSuperscript));
                        return true;

                    case 16:
                        Subscript subscript = new Subscript(reader);
                        elements.addItem(new NamedElement("sSub", subscript));
                        return true;

                    case 17:
                        SubSuperscript subSuperscript = new SubSuperscript(reader);
                        elements.addItem(new NamedElement("sSubSup", subSuperscript));
                        return true;

                    case 18:
                        Superscript superscript = new Superscript(reader);
                        elements.addItem(new NamedElement("sSup", superscript));
                        return true;

                    case 19:
                        // A run child, stored under "r" and written later with the "m" prefix like
                        // the structures above.
                        Run r = new Run(reader);
                        elements.addItem(new NamedElement("r", r));
                        return true;

                    case 20:
                        // Cases 20 to 42 hold markers and revision wrappers that writeTo emits
                        // with the "w" prefix rather than "m".
                        TypeValueElement proofErr = new TypeValueElement(reader);
                        elements.addItem(new NamedElement("proofErr", proofErr));
                        return true;

                    case 21:
                        PermissionRangeElement permStart = new PermissionRangeElement(reader);
                        elements.addItem(new NamedElement("permStart", permStart));
                        return true;

                    case 22:
                        IdMarkerElement permEnd = new IdMarkerElement(reader);
                        elements.addItem(new NamedElement("permEnd", permEnd));
                        return true;

                    case 23:
                        NameAttribute bookmarkStart = new NameAttribute(reader);
                        elements.addItem(new NamedElement("bookmarkStart", bookmarkStart));
                        return true;

                    case 24:
                        // One reader type can serve several names. RangeMarker is used for
                        // bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and
                        // commentRangeEnd, so only the stored name tells these apart when writing.
                        RangeMarker bookmarkEnd = new RangeMarker(reader);
                        elements.addItem(new NamedElement("bookmarkEnd", bookmarkEnd));
                        return true;

                    case 25:
                        // RangeStart is shared by moveFromRangeStart and moveToRangeStart.
                        RangeStart moveFromRangeStart = new RangeStart(reader);
                        elements.addItem(new NamedElement("moveFromRangeStart", moveFromRangeStart));
                        return true;

                    case 26:
                        RangeMarker moveFromRangeEnd = new RangeMarker(reader);
                        elements.addItem(new NamedElement("moveFromRangeEnd", moveFromRangeEnd));
                        return true;

                    case 27:
                        RangeStart moveToRangeStart = new RangeStart(reader);
                        elements.addItem(new NamedElement("moveToRangeStart", moveToRangeStart));
                        return true;

                    case 28:
                        RangeMarker moveToRangeEnd = new RangeMarker(reader);
                        elements.addItem(new NamedElement("moveToRangeEnd", moveToRangeEnd));
                        return true;

                    case 29:
                        RangeMarker commentRangeStart = new RangeMarker(reader);
                        elements.addItem(new NamedElement("commentRangeStart", commentRangeStart));
                        return true;

                    case 30:
                        RangeMarker commentRangeEnd = new RangeMarker(reader);
                        elements.addItem(new NamedElement("commentRangeEnd", commentRangeEnd));
                        return true;

                    case 31:
                        // The customXml range pairs alternate between RevisionElement for each
                        // start and CustomXmlRangeEnd for each end, across the Ins, Del, MoveFrom
                        // and MoveTo variants.
                        RevisionElement customXmlInsRangeStart = new RevisionElement(reader);
                        elements.addItem(new NamedElement("customXmlInsRangeStart", customXmlInsRangeStart));
                        return true;

                    case 32:
                        CustomXmlRangeEnd customXmlInsRangeEnd = new CustomXmlRangeEnd(reader);
                        elements.addItem(new NamedElement("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        return true;

                    case 33:
                        RevisionElement customXmlDelRangeStart = new RevisionElement(reader);
                        elements.addItem(new NamedElement("customXmlDelRangeStart", customXmlDelRangeStart));
                        return true;

                    case 34:
                        CustomXmlRangeEnd customXmlDelRangeEnd = new CustomXmlRangeEnd(reader);
                        elements.addItem(new NamedElement("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        return true;

                    case 35:
                        RevisionElement customXmlMoveFromRangeStart = new RevisionElement(reader);
                        elements.addItem(
                                new NamedElement("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        return true;

                    case 36:
                        CustomXmlRangeEnd customXmlMoveFromRangeEnd = new CustomXmlRangeEnd(reader);
                        elements.addItem(
                                new NamedElement("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        return true;

                    case 37:
                        RevisionElement customXmlMoveToRangeStart = new RevisionElement(reader);
                        elements.addItem(new NamedElement("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        return true;

                    case 38:
                        CustomXmlRangeEnd customXmlMoveToRangeEnd = new CustomXmlRangeEnd(reader);
                        elements.addItem(new NamedElement("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        return true;

                    case 39:
                        // ins, del, moveFrom and moveTo all use InlineContent, and the name kept
                        // in the NamedElement is what separates them.
                        InlineContent ins = new InlineContent(reader);
                        elements.addItem(new NamedElement("ins", ins));
                        return true;

                    case 40:
                        InlineContent del = new InlineContent(reader);
                        elements.addItem(new NamedElement("del", del));
                        return true;

                    case 41:
                        InlineContent moveFrom = new InlineContent(reader);
                        elements.addItem(new NamedElement("moveFrom", moveFrom));
                        return true;

                    case 42:
                        InlineContent moveTo = new InlineContent(reader);
                        elements.addItem(new NamedElement("moveTo", moveTo));
                        return true;

                    case 43:
                        // A nested paragraph-level math element is read as a whole OMathPara,
                        // which in turn reads its own OMath children.
                        OMathPara oMathPara = new OMathPara(reader);
                        elements.addItem(new NamedElement("oMathPara", oMathPara));
                        return true;

                    case 44:
                        // An oMath child is read recursively into a new OMath. Nesting depth is
                        // bounded only by the input.
                        OMath oMath = new OMath(reader);
                        elements.addItem(new NamedElement("oMath", oMath));
                        return true;

                    default:
                        // Names not in the table return false and get no entry in the list, so
                        // they are not written back by writeTo.
                        return false;
                }
            }
        });
    }

    private void initElements() {
        // A fresh empty list is created for every instance. Each constructor calls this first, so
        // the list is never null before reading or adding.
        elements = new com.aspose.slides.Collections.Generic.List<NamedElement>();
    }

    /**
     * The position of each name here is the case number used in both switch statements, from "acc"
     * at 0 to "oMath" at 44. Inserting or reordering a name shifts every later case.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(new String[]{
            "acc", "bar", "box", "borderBox", "d", "eqArr", "f", "func", "groupChr", "limLow", "limUpp", "m", "nary",
            "phant", "rad", "sPre", "sSub", "sSubSup", "sSup", "r", "proofErr", "permStart", "permEnd",
            "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart",
            "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd",
            "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart",
            "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del",
            "moveFrom", "moveTo", "oMathPara", "oMath"});

    /**
     * Creates an empty element to be filled through addElement or getElements.
     */
    public OMath() {
        initElements();
    }

    /**
     * The output tag is the caller's tagName, while each child is written under the name stored
     * with it.
     */
    @Override
    public void writeTo(String namespaceName, UriMappingXmlReader writer, String tagName) {
        // This call and the writeEndElement at the end enclose every child written in between.
        writer.writeAttribute(namespaceName, tagName, (null));
        Iterator iterator = this.elements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement elm = (NamedElement) iterator.next();
                // The stored name picks the case. For example, an entry named "sSub" gives index
                // 16, is cast to Subscript and written under "m". An entry whose object does not
                // match the type its name maps to fails with a ClassCastException here. If indexOf
                // yields a value outside 0 to 44, no case matches and that entry produces no
                // output.
                switch (ELEMENT_NAMES.indexOf(elm.getName())) {
                    case 0:
                        ((MathAccent) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 1:
                        ((MathBar) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 2:
                        ((MathBox) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 3:
                        ((MathBorderBox) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 4:
                        ((MathDelimiter) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 5:
                        ((MathEqArray) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 6:
                        ((MathFraction) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 7:
                        ((MathFunction) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 8:
                        ((MathGroupChar) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 9:
                        ((LowerLimit) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 10:
                        ((UpperLimit) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 11:
                        ((MathMatrix) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 12:
                        ((Nary) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 13:
                        ((Phantom) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 14:
                        ((Radical) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 15:
                        ((PreSubSuperscript) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 16:
                        ((Subscript) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 17:
                        ((SubSuperscript) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 18:
                        ((Superscript) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 19:
                        ((Run) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 20:
                        ((TypeValueElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 21:
                        ((PermissionRangeElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 22:
                        ((IdMarkerElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 23:
                        ((NameAttribute) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 24:
                        ((RangeMarker) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 25:
                        ((RangeStart) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 26:
                        ((RangeMarker) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 27:
                        ((RangeStart) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 28:
                        ((RangeMarker) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 29:
                        ((RangeMarker) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 30:
                        ((RangeMarker) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 31:
                        ((RevisionElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 32:
                        ((CustomXmlRangeEnd) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 33:
                        ((RevisionElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 34:
                        ((CustomXmlRangeEnd) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 35:
                        ((RevisionElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 36:
                        ((CustomXmlRangeEnd) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 37:
                        ((RevisionElement) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 38:
                        ((CustomXmlRangeEnd) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 39:
                        ((InlineContent) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 40:
                        ((InlineContent) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 41:
                        ((InlineContent) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 42:
                        ((InlineContent) elm.getElement()).writeTo("w", writer, elm.getName());
                        break;

                    case 43:
                        ((OMathPara) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;

                    case 44:
                        ((OMath) elm.getElement()).writeTo("m", writer, elm.getName());
                        break;
                }
            }
        } finally {
            // Runs whether or not a nested write throws, disposing the iterator when the check
            // reports it as disposable.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Written only after every stored entry, so children always appear inside this element.
        writer.writeEndElement();
    }

    /**
     * Appends at the end, so the element is written after everything already in the list. Its name
     * must be one of ELEMENT_NAMES, paired with the type that name maps to, or writeTo fails or
     * skips it.
     */
    public final void addElement(NamedElement localNamedElement) {
        elements.addItem(localNamedElement);
    }

    /**
     * Returns the live list rather than a copy, so callers can reorder or remove entries and
     * writeTo will follow those changes.
     */
    public final com.aspose.slides.Collections.Generic.List<NamedElement> getElements() {
        return elements;
    }
}
