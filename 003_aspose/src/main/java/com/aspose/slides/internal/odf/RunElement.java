/*
 * Reads and writes a text run: three revision-id attributes, an optional run-properties child and
 * an ordered list of content children such as text, breaks, marks, fields, pictures and drawings.
 * The constructor reads the attributes first, then the children. Each recognised child is built by
 * its own element class and stored in content as a NamedElement that carries its tag name. writeTo
 * writes the nonzero ids, then rPr, then walks content in stored order, looking up each item's
 * name in runKeys and casting its element back to the class that read it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

import java.util.Iterator;

public class RunElement extends ElementReader {
    
    /**
     * rsidRPr, rsidDel and rsidR hold the w_RsidRPr, w_RsidDel and w_RsidR values parsed from hex
     * text. 0 means absent and suppresses the attribute on write.
     */
    private int rsidRPr;
    
    private int rsidDel;
    
    private int rsidR;
    
    /**
     * Kept apart from content, so it is written before all content children whatever its position
     * in the input. A second rPr child replaces the first.
     */
    private RunProperties2 rPrGroup;
    
    /**
     * Content children in input order. Each entry pairs the tag name with the element read for it,
     * and writeTo uses that name to choose the cast.
     */
    private List<NamedElement> content;
    
    /**
     * One table serves both passes: indexes 0 to 2 are attribute names and 3 to 35 are child tag
     * names. The attribute handler accepts only 0 to 2 and the child handler only 3 to 35, so a
     * name from the wrong range goes to default. Reordering this list means changing the
     * constructor's two switches and the one in writeTo together.
     */
    private static final NameIndex runKeys = new NameIndex("w_RsidRPr", 
    "w_RsidDel", 
    "w_RsidR", 
    "rPr", 
    "br", 
    "t", 
    "delText", 
    "instrText", 
    "delInstrText", 
    "noBreakHyphen", 
    "softHyphen", 
    "dayShort", 
    "monthShort", 
    "yearShort", 
    "dayLong", 
    "monthLong", 
    "yearLong", 
    "annotationRef", 
    "footnoteRef", 
    "endnoteRef", 
    "separator", 
    "continuationSeparator", 
    "sym", 
    "pgNum", 
    "cr", 
    "tab", 
    "object", 
    "pict", 
    "fldChar", 
    "ruby", 
    "footnoteReference", 
    "endnoteReference", 
    "commentReference", 
    "drawing", 
    "ptab", 
    "lastRenderedPageBreak");
    
    public RunElement(XmlReader reader) 
    {
        // Resetting first creates the content list that the child handler appends to.
        this.resetFields();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String attrValue) {
                switch (runKeys.indexOf(attrName)) 
                {
                    case 0:
                        
                        // The rsid values are read as hexadecimal text.
                        rsidRPr = IntegerParser.parse(attrValue, 515);
                        return true;
                    case 1:
                        
                        rsidDel = IntegerParser.parse(attrValue, 515);
                        return true;
                    case 2:
                        
                        rsidR = IntegerParser.parse(attrValue, 515);
                        return true;
                    default:
                        
                        return false;
                }
            }
        });
        // The handler returns true for a child it consumed and false for one it does not
        // recognise, leaving that child to readChildren. It reads through the constructor's reader
        // rather than the child parameter.
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (runKeys.indexOf(reader.name())) 
                {
                    case 3:
                        
                        // Stored outside content; see rPrGroup.
                        rPrGroup = new RunProperties2(reader);
                        break;
                    case 4:
                        
                        // Each case from here builds the element and appends it under a literal
                        // tag name. That name must equal the runKeys entry at the same index, so
                        // that writeTo reaches the matching case.
                        BreakElement element = new BreakElement(reader);
                        content.addItem(new NamedElement("br", element));
                        break;
                    case 5:
                        
                        // t, delText, instrText and delInstrText all use TextSpaceElement; only
                        // the stored name tells them apart on write.
                        TextSpaceElement element2 = new TextSpaceElement(reader);
                        content.addItem(new NamedElement("t", element2));
                        break;
                    case 6:
                        
                        TextSpaceElement element3 = new TextSpaceElement(reader);
                        content.addItem(new NamedElement("delText", element3));
                        break;
                    case 7:
                        
                        TextSpaceElement element4 = new TextSpaceElement(reader);
                        content.addItem(new NamedElement("instrText", element4));
                        break;
                    case 8:
                        
                        TextSpaceElement element5 = new TextSpaceElement(reader);
                        content.addItem(new NamedElement("delInstrText", element5));
                        break;
                    case 9:
                        
                        // noBreakHyphen, softHyphen, the six date parts, annotationRef,
                        // footnoteRef, endnoteRef, the two separators, pgNum, cr, tab and
                        // lastRenderedPageBreak all share EmptyMarkElement and differ only by
                        // name.
                        EmptyMarkElement element6 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("noBreakHyphen", element6));
                        break;
                    case 10:
                        
                        EmptyMarkElement element7 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("softHyphen", element7));
                        break;
                    case 11:
                        
                        EmptyMarkElement element8 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("dayShort", element8));
                        break;
                    case 12:
                        
                        EmptyMarkElement element9 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("monthShort", element9));
                        break;
                    case 13:
                        
                        EmptyMarkElement element10 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("yearShort", element10));
                        break;
                    case 14:
                        
                        EmptyMarkElement element11 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("dayLong", element11));
                        break;
                    case 15:
                        
                        EmptyMarkElement element12 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("monthLong", element12));
                        break;
                    case 16:
                        
                        EmptyMarkElement element13 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("yearLong", element13));
                        break;
                    case 17:
                        
                        EmptyMarkElement element14 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("annotationRef", element14));
                        break;
                    case 18:
                        
                        EmptyMarkElement element15 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("footnoteRef", element15));
                        break;
                    case 19:
                        
                        EmptyMarkElement element16 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("endnoteRef", element16));
                        break;
                    case 20:
                        
                        EmptyMarkElement element17 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("separator", element17));
                        break;
                    case 21:
                        
                        EmptyMarkElement element18 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("continuationSeparator", element18));
                        break;
                    case 22:
                        
                        // sym is the only child read with FontCharElement.
                        FontCharElement element19 = new FontCharElement(reader);
                        content.addItem(new NamedElement("sym", element19));
                        break;
                    case 23:
                        
                        EmptyMarkElement element21 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("pgNum", element21));
                        break;
                    case 24:
                        
                        EmptyMarkElement element22 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("cr", element22));
                        break;
                    case 25:
                        
                        EmptyMarkElement element23 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("tab", element23));
                        break;
                    case 26:
                        
                        // object children use ObjectElement2, not the ObjectElement that
                        // PictElement uses for its control child.
                        ObjectElement2 element24 = new ObjectElement2(reader);
                        content.addItem(new NamedElement("object", element24));
                        break;
                    case 27:
                        
                        // The nested PictElement walks its own children until its matching end
                        // tag, so reading resumes after the whole pict.
                        PictElement element25 = new PictElement(reader);
                        content.addItem(new NamedElement("pict", element25));
                        break;
                    case 28:
                        
                        // fldChar stays in content at its input position, so its order relative to
                        // the surrounding text items is kept on write.
                        FieldChar element26 = new FieldChar(reader);
                        content.addItem(new NamedElement("fldChar", element26));
                        break;
                    case 29:
                        
                        RubyElement element27 = new RubyElement(reader);
                        content.addItem(new NamedElement("ruby", element27));
                        break;
                    case 30:
                        
                        // footnoteReference and endnoteReference share CustomMark.
                        CustomMark element28 = new CustomMark(reader);
                        content.addItem(new NamedElement("footnoteReference", element28));
                        break;
                    case 31:
                        
                        CustomMark element29 = new CustomMark(reader);
                        content.addItem(new NamedElement("endnoteReference", element29));
                        break;
                    case 32:
                        
                        // commentReference is read with CustomXmlRangeEnd, and writeTo casts it
                        // back to that same class.
                        CustomXmlRangeEnd element30 = new CustomXmlRangeEnd(reader);
                        content.addItem(new NamedElement("commentReference", element30));
                        break;
                    case 33:
                        
                        DrawingPlacement element31 = new DrawingPlacement(reader);
                        content.addItem(new NamedElement("drawing", element31));
                        break;
                    case 34:
                        
                        // ptab uses PositionalTabElement, which writes all three of its attributes
                        // even when they are 0.
                        PositionalTabElement element32 = new PositionalTabElement(reader);
                        content.addItem(new NamedElement("ptab", element32));
                        break;
                    case 35:
                        
                        EmptyMarkElement element33 = new EmptyMarkElement(reader);
                        content.addItem(new NamedElement("lastRenderedPageBreak", element33));
                        break;
                    default:
                    
                        // Unrecognised children are never added to content, so writeTo does not
                        // write them back.
                        return false;
                }
                // Every matched case breaks to here, marking the child as consumed.
                return true;
            }
        });
    }
    
    /**
     * A new empty run has ids of 0, no rPr and empty content, so writeTo emits just the bare
     * element.
     */
    public RunElement() {
        this.resetFields();
    }
    
    /**
     * Both constructors call this, so content is never null when writeTo iterates it.
     */
    private void resetFields() {
        this.rsidRPr = 0;
        this.rsidDel = 0;
        this.rsidR = 0;
        this.content = new List<>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // X8 gives eight zero-padded uppercase hex digits, matching the hex parse on read; for
        // example, 0xA1B2C3 is written as 00A1B2C3. A stored 0 is skipped.
        if (this.rsidRPr != 0) {
            writer.writeUriAttribute("w:rsidRPr", IntegerParser.format(this.rsidRPr, "X8"));
        }
        if (this.rsidDel != 0) {
            writer.writeUriAttribute("w:rsidDel", IntegerParser.format(this.rsidDel, "X8"));
        }
        if (this.rsidR != 0) {
            writer.writeUriAttribute("w:rsidR", IntegerParser.format(this.rsidR, "X8"));
        }
        // rPr is written before any content item.
        if (this.rPrGroup != null) {
            this.rPrGroup.writeTo("w", writer, "rPr");
        }
        // Iterating the list in order keeps the input order of the content children.
        Iterator<NamedElement> enumerator = this.content.iterator();
        try {
            while (enumerator.hasNext()) {
                NamedElement item = enumerator.next();
                // The constructor only stores names from indexes 4 to 35. Each case's cast must
                // match the class the constructor's case with the same index built, or a
                // ClassCastException is thrown.
                int index = runKeys.indexOf(item.getName());
                switch (index) 
                {
                    // For example, an item named br gives index 4, is cast to BreakElement, and is
                    // written with prefix w and br as its local name.
                    case 4:
                    
                        ((BreakElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    // Indexes 5 to 8 all cast to TextSpaceElement, as built in the constructor.
                    case 5:
                    
                        ((TextSpaceElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 6:
                    
                        ((TextSpaceElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 7:
                    
                        ((TextSpaceElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 8:
                    
                        ((TextSpaceElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 9:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 10:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 11:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 12:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 13:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 14:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 15:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 16:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 17:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 18:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 19:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 20:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 21:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    // Index 22, sym, is the one FontCharElement case; 23 to 25 go back to
                    // EmptyMarkElement.
                    case 22:
                    
                        ((FontCharElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 23:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 24:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 25:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 26:
                    
                        ((ObjectElement2)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    // A pict item writes its own children in its fixed order: arbitrary content,
                    // then movie, then control.
                    case 27:
                    
                        ((PictElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 28:
                    
                        ((FieldChar)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 29:
                    
                        ((RubyElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 30:
                    
                        ((CustomMark)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 31:
                    
                        ((CustomMark)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    // This cast must stay CustomXmlRangeEnd to match what the constructor stores
                    // for commentReference.
                    case 32:
                    
                        ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 33:
                    
                        ((DrawingPlacement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 34:
                    
                        ((PositionalTabElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                    
                    case 35:
                    
                        ((EmptyMarkElement)item.getElement()).writeTo("w", writer, item.getName());
                        continue;
                }
                // An item whose name is not in 4 to 35 matches no case and is skipped without
                // output.
                continue;
            }
        }
        finally {
            // Runs even if a nested writeTo throws; the iterator is disposed only when it
            // implements IDisposable.
            if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) 
            {
                ((IDisposable)enumerator).dispose();
            }
        }
        // Closes the run after all content, pairing with the writeAttribute call that opened it.
        writer.writeEndElement();
    }
}
