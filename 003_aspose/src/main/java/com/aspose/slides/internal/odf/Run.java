/*
 * Reads one run element into two optional property blocks (m:rPr and a:rPr) and an ordered list of
 * named child elements, then writes them back in that order. The static runElementNames table
 * drives both directions. The constructor maps each child's "prefix:name" to a case that builds
 * the matching element type. writeTo looks the stored name up again to pick the cast and the tag
 * to write. A run can also be built empty and filled through addRunProperties,
 * addSecondRunProperties and addChild before writeTo is called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Run extends ElementReader {
    /**
     * Filled from an m:rPr child or by addRunProperties; null means there is none, and writeTo
     * emits it first, as prefix "m" and local name "rPr".
     */
    private RunProperties3 runProperties;
    /**
     * Filled from an a:rPr child or by addSecondRunProperties; null means there is none, and
     * writeTo emits it second, as prefix "a" and local name "rPr".
     */
    private DefaultRunProperties secondRunProperties;
    /**
     * Ordered run content. Each entry pairs a qualified name with its parsed element, and writeTo
     * only recognises names found at index 2 to 34 of runElementNames. List order is the output
     * order.
     */
    private List<NamedElement> children;


    /**
     * A name's position in this table is the case number used in both the constructor and writeTo,
     * so inserting or reordering entries shifts every case in both switches. Index 0 and 1 go to
     * the two property fields and 2 to 34 become children; for example "w:tab" is entry 23 and
     * "m:t" is entry 34.
     */
    private static final NameIndex runElementNames = new NameIndex(
        "m:rPr", "a:rPr",
        "w:br", "w:t", "w:delText", "w:instrText", "w:delInstrText","w:noBreakHyphen", "w:softHyphen",
        "w:dayShort", "w:monthShort", "w:yearShort", "w:dayLong", "w:monthLong", "w:yearLong",
        "w:annotationRef", "w:footnoteRef", "w:endnoteRef", "w:separator", "w:continuationSeparator",
        "w:sym", "w:pgNum", "w:cr", "w:tab", "w:object", "w:pict", "w:fldChar", "w:ruby", "w:footnoteReference",
        "w:endnoteReference", "w:commentReference", "w:drawing", "w:ptab", "w:lastRenderedPageBreak",
        "m:t");

    /**
     * Expects the reader to stand on the run's start tag, since it reads isEmptyElement and
     * getLocalName from that node.
     */
    public Run(XmlReader reader) {
        // Runs before the early return, so an empty run element still gets an empty child list
        // rather than null.
        initChildren();
        if (reader.isEmptyElement()) {
            return;
        }
        // Only the local name is kept, so the loop stops at the first end tag with that local name
        // whatever its prefix.
        String startName = reader.getLocalName();
        // Set only after an unknown element is skipped; read by the loop condition on the next
        // pass.
        boolean encodingErrorDetected = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while (encodingErrorDetected && !reader.isEof() || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement) {
                // Any other end tag, text or other node kind falls through both checks and is
                // ignored, and the loop reads on.
                if (StringExtensions.equals(reader.getLocalName(), startName)) {
                    break;
                }
            }

            // Cleared on every pass, so only a skip in the current pass lets the next pass avoid
            // calling read().
            encodingErrorDetected = false;
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The lookup key is prefix, colon, local name. "w:t" finds 3 and "m:t" finds 34,
                // while the same local name under any other prefix matches no case and is skipped
                // by default.
                switch (runElementNames.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName()))) {
                case 0:
                    // A second m:rPr in the input replaces the first without error, unlike
                    // addRunProperties, which throws.
                    runProperties = new RunProperties3(reader);
                    break;
                case 1:
                    // As with case 0, a repeated a:rPr overwrites the earlier one.
                    secondRunProperties = new DefaultRunProperties(reader);
                    break;
                case 2:
                     // Cases 2 to 34 all follow one pattern: parse the child with the type tied to
                     // that name and append it under the same qualified name. writeTo relies on
                     // that name to choose the cast back.
                     BreakElement br = new BreakElement(reader);
                    // The concatenation yields "w:br", which equals table entry 2, so writeTo
                    // lands in its case 2.
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "br"), br));
                    break;
                case 3:
                    TextSpaceElement t = new TextSpaceElement(reader);
                    // Entries 3 to 6 (t, delText, instrText, delInstrText) all parse as
                    // TextSpaceElement and differ only by the name stored with them.
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "t"), t));
                    break;
                case 4:
                    TextSpaceElement delText = new TextSpaceElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "delText"), delText));
                    break;
                case 5:
                    TextSpaceElement instrText = new TextSpaceElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "instrText"), instrText));
                    break;
                case 6:
                    TextSpaceElement delInstrText = new TextSpaceElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "delInstrText"), delInstrText));
                    break;
                case 7:
                    // Most entries from 7 to 23, plus 33, parse as EmptyMarkElement; only the
                    // stored name tells them apart on write.
                    EmptyMarkElement noBreakHyphen = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "noBreakHyphen"), noBreakHyphen));
                    break;
                case 8:
                    EmptyMarkElement softHyphen = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "softHyphen"), softHyphen));
                    break;
                case 9:
                    EmptyMarkElement dayShort = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "dayShort"), dayShort));
                    break;
                case 10:
                    EmptyMarkElement monthShort = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "monthShort"), monthShort));
                    break;
                case 11:
                     EmptyMarkElement yearShort = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "yearShort"), yearShort));
                    break;
                case 12:
                    EmptyMarkElement dayLong = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "dayLong"), dayLong));
                    break;
                case 13:
                     EmptyMarkElement monthLong = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "monthLong"), monthLong));
                    break;
                case 14:
                     EmptyMarkElement yearLong = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "yearLong"), yearLong));
                    break;
                case 15:
                     EmptyMarkElement annotationRef = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "annotationRef"), annotationRef));
                    break;
                case 16:
                     EmptyMarkElement footnoteRef = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "footnoteRef"), footnoteRef));
                    break;
                case 17:
                     EmptyMarkElement endnoteRef = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "endnoteRef"), endnoteRef));
                    break;
                case 18:
                     EmptyMarkElement separator = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "separator"), separator));
                    break;
                case 19:
                     EmptyMarkElement continuationSeparator = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "continuationSeparator"), continuationSeparator));
                    break;
                case 20:
                     FontCharElement sym = new FontCharElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "sym"), sym));
                    break;
                case 21:
                     EmptyMarkElement pgNum = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "pgNum"), pgNum));
                    break;
                case 22:
                     EmptyMarkElement cr = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "cr"), cr));
                    break;
                case 23:
                     EmptyMarkElement tab = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "tab"), tab));
                    break;
                case 24:
                     ObjectElement2 o = new ObjectElement2(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "object"), o));
                    break;
                case 25:
                     PictElement pict = new PictElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "pict"), pict));
                    break;
                case 26:
                    FieldChar fldChar = new FieldChar(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "fldChar"), fldChar));
                    break;
                case 27:
                    RubyElement ruby = new RubyElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "ruby"), ruby));
                    break;
                case 28:
                    // footnoteReference and endnoteReference share CustomMark, so their stored
                    // names are what keep them distinct.
                    CustomMark footnoteReference = new CustomMark(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "footnoteReference"), footnoteReference));
                    break;
                case 29:
                     CustomMark endnoteReference = new CustomMark(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "endnoteReference"), endnoteReference));
                    break;
                case 30:
                     CustomXmlRangeEnd commentReference = new CustomXmlRangeEnd(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "commentReference"), commentReference));
                    break;
                case 31:
                     DrawingPlacement drawing = new DrawingPlacement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "drawing"), drawing));
                    break;
                case 32:
                    PositionalTabElement ptab = new PositionalTabElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "ptab"), ptab));
                    break;
                case 33:
                    EmptyMarkElement lastRenderedPageBreak = new EmptyMarkElement(reader);
                    children.addItem(new NamedElement(StringExtensions.concat("w:", "lastRenderedPageBreak"), lastRenderedPageBreak));
                    break;
                case 34:
                   TextSpaceElement t2 = new TextSpaceElement(reader);
                    // Stored under prefix "m" rather than "w", so writeTo's case 34 re-emits it as
                    // m:t.
                    children.addItem(new NamedElement(StringExtensions.concat("m:", "t"), t2));
                    break;
                default:
                    // An element not in the table is passed over with its content and not stored,
                    // so it is absent from anything writeTo produces.
                    reader.skip();
                    // The loop condition then tests isEof instead of reading again; at end of
                    // input it falls through to read(), which returns false and ends the loop.
                    encodingErrorDetected = true;
                    break;
                }
            }
        }
    }

    /**
     * Builds an empty run with no property blocks and no children, to be filled through the add
     * methods.
     */
    public Run() {
        initChildren();
    }

    /**
     * Shared by both constructors, so children is never null after construction.
     */
    private void initChildren() {
        children = new List<>();
    }

    /**
     * Writes, in fixed order, the m:rPr block, the a:rPr block, then every child in list order,
     * between an opening call and writeEndElement.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        // Paired with writeEndElement at the end; everything written in between is emitted inside
        // this element.
        w.writeAttribute(prefix, localName, null);


        // The property prefixes are fixed here and do not follow the prefix argument.
        if (runProperties != null)
            runProperties.writeTo("m", w, "rPr");
        if (secondRunProperties != null)
            secondRunProperties.writeTo("a", w, "rPr");

        {
            Iterator<NamedElement> iterator = children.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedElement child = iterator.next();
                    // The cast in each case must match the element type stored with that name, or
                    // a ClassCastException is thrown. A name at index 0 or 1 or outside the table
                    // matches no case and is silently not written.
                    switch (runElementNames.indexOf(child.getName())) {
                    case 2:
                        ((BreakElement) child.getElement()).writeTo("w", w, "br");
                        break;
                    case 3:
                        ((TextSpaceElement) child.getElement()).writeTo("w", w, "t");
                        break;
                    case 4:
                        ((TextSpaceElement) child.getElement()).writeTo("w", w, "delText");
                        break;
                    case 5:
                        ((TextSpaceElement) child.getElement()).writeTo("w", w, "instrText");
                        break;
                    case 6:
                        ((TextSpaceElement) child.getElement()).writeTo("w", w, "delInstrText");
                        break;
                    case 7:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "noBreakHyphen");
                        break;
                    case 8:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "softHyphen");
                        break;
                    case 9:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "dayShort");
                        break;
                    case 10:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "monthShort");
                        break;
                    case 11:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "yearShort");
                        break;
                    case 12:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "dayLong");
                        break;
                    case 13:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "monthLong");
                        break;
                    case 14:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "yearLong");
                        break;
                    case 15:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "annotationRef");
                        break;
                    case 16:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "footnoteRef");
                        break;
                    case 17:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "endnoteRef");
                        break;
                    case 18:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "separator");
                        break;
                    case 19:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "continuationSeparator");
                        break;
                    case 20:
                        ((FontCharElement) child.getElement()).writeTo("w", w, "sym");
                        break;
                    case 21:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "pgNum");
                        break;
                    case 22:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "cr");
                        break;
                    case 23:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "tab");
                        break;
                    case 24:
                        ((ObjectElement2) child.getElement()).writeTo("w", w, "object");
                        break;
                    case 25:
                        ((PictElement) child.getElement()).writeTo("w", w, "pict");
                        break;
                    case 26:
                        ((FieldChar) child.getElement()).writeTo("w", w, "fldChar");
                        break;
                    case 27:
                        ((RubyElement) child.getElement()).writeTo("w", w, "ruby");
                        break;
                    case 28:
                        ((CustomMark) child.getElement()).writeTo("w", w, "footnoteReference");
                        break;
                    case 29:
                        ((CustomMark) child.getElement()).writeTo("w", w, "endnoteReference");
                        break;
                    case 30:
                        ((CustomXmlRangeEnd) child.getElement()).writeTo("w", w, "commentReference");
                        break;
                    case 31:
                        ((DrawingPlacement) child.getElement()).writeTo("w", w, "drawing");
                        break;
                    case 32:
                        ((PositionalTabElement) child.getElement()).writeTo("w", w, "ptab");
                        break;
                    case 33:
                        ((EmptyMarkElement) child.getElement()).writeTo("w", w, "lastRenderedPageBreak");
                        break;
                    case 34:
                        ((TextSpaceElement) child.getElement()).writeTo("m", w, "t");
                        break;
                    }
                }
            } finally {
                // Sits in finally so the iterator is released even when a child's writeTo throws.
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Closes the element opened at the top of this method.
        w.writeEndElement();
    }


    /**
     * Creates the m:rPr block for the caller to fill and returns it. It throws if one already
     * exists, whether from parsing or from an earlier call.
     */
    public final RunProperties3 addRunProperties() {
        if (runProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
        runProperties = new RunProperties3();
        return runProperties;
    }

    /**
     * Same rule for the a:rPr block: a second call, or a call after an a:rPr was parsed, throws.
     */
    public final DefaultRunProperties addSecondRunProperties() {
        if (secondRunProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr2> element can be added.");
        secondRunProperties = new DefaultRunProperties();
        return secondRunProperties;
    }

    /**
     * Accepts any name and element unchecked. For writeTo to emit it, the name must be a table
     * entry from 2 to 34 with the element type its case casts to; for example
     * NamedElement("w:tab", anEmptyMarkElement) is written as w:tab.
     */
    public final void addChild(NamedElement child) {
        children.addItem(child);
    }

    public final DefaultRunProperties getSecondRunProperties() {
        return secondRunProperties;
    }

    /**
     * Returns the field itself, so items added or removed through it are what writeTo later emits.
     */
    public final List<NamedElement> getChildren() {
        return children;
    }
}
