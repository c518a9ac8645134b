/*
 * Parses a run-level XML element into an ordered list of typed children and writes them back. The
 * list mixes runs, range markers, revision wrappers and math constructs. The constructor walks the
 * reader until the end tag that matches the starting element. It looks up each child's prefixed
 * name in elementNames, builds the matching type and stores it with that name in a NamedElement.
 * writeTo looks the stored name up in the same table to choose the cast and tag, so the read and
 * write switches and the table must stay in step. Revision wrappers such as insertions and
 * deletions recurse into a nested InlineContent that shares the same reader.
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

public class InlineContent
    extends ElementReader
{
    /**
     * Child elements in document order, each paired with the qualified name it was read under. The
     * name, not the element's type, decides which tag writeTo emits. Several names share one type,
     * so the type alone cannot do this.
     */
    private List<NamedElement> items;
    
    /**
     * The position of each entry is the case number in both switches. Inserting or reordering an
     * entry shifts every later case and breaks the mapping in both places. Keys are matched as the
     * reader's prefix, a colon and the name. For example, prefix "m" with name "r" gives "m:r",
     * which is index 48, while "w:r" is index 3.
     */
    private static final NameIndex elementNames = new NameIndex("w:customXml", "w:smartTag", "w:sdt", "w:r", "w:proofErr", "w:permStart", "w:permEnd",
            "w:bookmarkStart", "w:bookmarkEnd", "w:moveFromRangeStart", "w:moveFromRangeEnd", "w:moveToRangeStart", "w:moveToRangeEnd", "w:commentRangeStart",
            "w:commentRangeEnd", "w:customXmlInsRangeStart", "w:customXmlInsRangeEnd", "w:customXmlDelRangeStart", "w:customXmlDelRangeEnd",
            "w:customXmlMoveFromRangeStart", "w:customXmlMoveFromRangeEnd", "w:customXmlMoveToRangeStart", "w:customXmlMoveToRangeEnd", "w:ins", "w:del",
            "w:moveFrom", "w:moveTo", "m:oMathPara", "m:oMath", "m:acc", "m:bar", "m:box", "m:borderBox", "m:d", "m:eqArr", "m:f", "m:func", "m:groupChr",
            "m:limLow", "m:limUpp", "m:m", "m:nary", "m:phant", "m:rad", "m:sPre", "m:sSub", "m:sSubSup", "m:sSup", "m:r");
    
    public InlineContent(final XmlReader reader)
    {
        initItems();
        // An empty element has no children and no end tag to wait for, so the list is left empty.
        // Without this check the loop would read past the element's close.
        if (reader.isEmptyElement())
            return;
        
        // Captured per instance so the loop stops only at this element's own end tag. A nested
        // InlineContent has its own rootName, so a closing tag inside it does not end the outer
        // loop.
        String rootName = reader.getName();
        
        // Becomes true after reader.skip() has already moved the reader past an unknown element.
        // It tells the next loop test not to advance again.
        boolean skip = false;
        
        // When the last step was a skip, the reader already sits on the next node, so it is
        // processed without moveNext unless it is an end-of-element node. In that case moveNext
        // advances past it. Otherwise moveNext advances as usual, and the loop also stops when
        // moveNext returns false.
        while ((skip && !reader.isEndOfElement()) || reader.moveNext())
        {            
            // Cleared at once so only the node right after a skip gets the no-advance treatment.
            skip = false;
            
            // 15: end element closing the root
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), rootName))
                break;
            
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element)
            {            
                // Text, whitespace and other non-element nodes never reach this switch and are
                // ignored. Elements whose prefix and name build no key in the table go to the
                // default case.
                switch (elementNames.indexOf(StringExtensions.concat(reader.getPrefix(), ":" , reader.getName())))
                {
              
                    // Each case hands the reader to the child's constructor to read that element.
                    // The child is stored under a name equal to the table entry for the same
                    // index, so writeTo finds the same case again.
                    case 0: 
                    {
                        
                        final CustomXmlBlock element = new CustomXmlBlock(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXml"), element));
                        break;
                    }
              
                    case 1: 
                    {
                        
                        final SmartTag element = new SmartTag(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "smartTag"), element));
                        break;
                    }
              
                    case 2: 
                    {
                        
                        final Sdt element = new Sdt(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "sdt"), element));
                        break;
                    }

                    // A "w:r" run is stored as RunElement. The math run "m:r" at index 48 is a
                    // separate Run type, and only the prefix tells them apart.
                    case 3: 
                    {
                        
                        final RunElement element = new RunElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "r"), element));
                        break;
                    }

                    case 4: 
                    {
                        
                        final TypeValueElement element = new TypeValueElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "proofErr"), element));
                        break;
                    }

                    case 5: 
                    {
                        
                        final PermissionRangeElement element = new PermissionRangeElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "permStart"), element));
                        break;
                    }

                    // Start and end markers use different types here: the start is a
                    // PermissionRangeElement and the end an IdMarkerElement. writeTo must cast
                    // each back to the type chosen here.
                    case 6: 
                    {
                        
                        final IdMarkerElement element = new IdMarkerElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "permEnd"), element));
                        break;
                    }

                    case 7: 
                    {
                        
                        final NameAttribute element = new NameAttribute(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "bookmarkStart"), element));
                        break;
                    }

                    case 8: 
                    {
                        
                        // RangeMarker serves indices 8, 10, 12, 13 and 14. The stored name is what
                        // lets writeTo restore bookmarkEnd rather than one of the other tags.
                        final RangeMarker element = new RangeMarker(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "bookmarkEnd"), element));
                        break;
                    }

                    case 9: 
                    {
                        
                        // RangeStart is shared by the two move range starts at indices 9 and 11,
                        // and the stored name keeps them apart.
                        final RangeStart element = new RangeStart(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveFromRangeStart"), element));
                        break;
                    }

                    case 10: 
                    {
                        
                        final RangeMarker element = new RangeMarker(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveFromRangeEnd"), element));
                        break;
                    }

                    case 11: 
                    {
                        
                        final RangeStart element = new RangeStart(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveToRangeStart"), element));
                        break;
                    }

                    case 12: 
                    {
                        
                        final RangeMarker element = new RangeMarker(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveToRangeEnd"), element));
                        break;
                    }

                    case 13: 
                    {
                        
                        final RangeMarker element = new RangeMarker(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "commentRangeStart"), element));
                        break;
                    }

                    case 14: 
                    {
                        
                        final RangeMarker element = new RangeMarker(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "commentRangeEnd"), element));
                        break;
                    }

                    case 15: 
                    {
                        
                        // RevisionElement is shared by the four custom XML range starts at indices
                        // 15, 17, 19 and 21. CustomXmlRangeEnd is shared by the matching ends at
                        // 16, 18, 20 and 22.
                        final RevisionElement element = new RevisionElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlInsRangeStart"), element));
                        break;
                    }

                    case 16: 
                    {
                        
                        final CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlInsRangeEnd"), element));
                        break;
                    }

                    case 17: 
                    {
                        
                        final RevisionElement element = new RevisionElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlDelRangeStart"), element));
                        break;
                    }

                    case 18: 
                    {
                        
                        final CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlDelRangeEnd"), element));
                        break;
                    }

                    case 19: 
                    {
                        
                        final RevisionElement element = new RevisionElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlMoveFromRangeStart"), element));
                        break;
                    }

                    case 20: 
                    {
                        
                        final CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlMoveFromRangeEnd"), element));
                        break;
                    }

                    case 21: 
                    {
                        
                        final RevisionElement element = new RevisionElement(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlMoveToRangeStart"), element));
                        break;
                    }

                    case 22: 
                    {
                        
                        final CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "customXmlMoveToRangeEnd"), element));
                        break;
                    }

                    case 23: 
                    {
                        
                        // Recursion: the nested instance reads from the same reader until the end
                        // tag named like this child, then stops on that end tag. The outer loop's
                        // next moveNext steps past it. For example, an insertion holding one run
                        // yields an outer item named "w:ins" whose own list holds one "w:r" item.
                        final InlineContent element = new InlineContent(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "ins"), element));
                        break;
                    }

                    case 24: 
                    {
                        
                        // Same recursion as the insertion case. The nested instance keeps its own
                        // item list, and the stored name decides which wrapper tag it is written
                        // back under.
                        final InlineContent element = new InlineContent(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "del"), element));
                        break;
                    }

                    case 25: 
                    {
                        final InlineContent element = new InlineContent(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveFrom"), element));
                        break;
                    }

                    case 26: 
                    {
                        final InlineContent element = new InlineContent(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("w:", "moveTo"), element));
                        break;
                    }

                    case 27: 
                    {
                        // Math entries start at index 27 and use the "m:" prefix both in their
                        // keys and when written back.
                        final OMathPara element = new OMathPara(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "oMathPara"), element));
                        break;
                    }

                    case 28: 
                    {
                        final OMath element = new OMath(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "oMath"), element));
                        break;
                    }

                    case 29: 
                    {
                        final MathAccent element = new MathAccent(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "acc"), element));
                        break;
                    }

                    case 30: 
                    {
                        final MathBar element = new MathBar(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "bar"), element));
                        break;
                    }

                    case 31: 
                    {
                        final MathBox element = new MathBox(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "box"), element));
                        break;
                    }

                    case 32: 
                    {
                        final MathBorderBox element = new MathBorderBox(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "borderBox"), element));
                        break;
                    }

                    case 33: 
                    {
                        final MathDelimiter element = new MathDelimiter(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "d"), element));
                        break;
                    }

                    case 34: 
                    {
                        final MathEqArray element = new MathEqArray(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "eqArr"), element));
                        break;
                    }

                    case 35: 
                    {
                        final MathFraction element = new MathFraction(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "f"), element));
                        break;
                    }

                    case 36: 
                    {
                        final MathFunction element = new MathFunction(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "func"), element));
                        break;
                    }

                    case 37: 
                    {
                        final MathGroupChar element = new MathGroupChar(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "groupChr"), element));
                        break;
                    }

                    case 38: 
                    {
                        final LowerLimit element = new LowerLimit(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "limLow"), element));
                        break;
                    }

                    case 39: 
                    {
                        final UpperLimit element = new UpperLimit(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "limUpp"), element));
                        break;
                    }

                    case 40: 
                    {
                        final MathMatrix element = new MathMatrix(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "m"), element));
                        break;
                    }

                    case 41: 
                    {
                        final Nary element = new Nary(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "nary"), element));
                        break;
                    }

                    case 42: 
                    {
                        final Phantom element = new Phantom(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "phant"), element));
                        break;
                    }

                    case 43: 
                    {
                        final Radical element = new Radical(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "rad"), element));
                        break;
                    }

                    case 44: 
                    {
                        final PreSubSuperscript element = new PreSubSuperscript(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "sPre"), element));
                        break;
                    }

                    case 45: 
                    {
                        final Subscript element = new Subscript(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "sSub"), element));
                        break;
                    }

                    case 46: 
                    {
                        final SubSuperscript element = new SubSuperscript(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "sSubSup"), element));
                        break;
                    }

                    case 47: 
                    {
                        final Superscript element = new Superscript(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "sSup"), element));
                        break;
                    }

                    case 48: 
                    {
                        // Last entry in the table. A new element type would need a new table
                        // entry, a case here and a matching case in writeTo at the same index.
                        final Run element = new Run(reader);
                        items.addItem(new NamedElement(StringExtensions.concat("m:", "r"), element));
                        break;
                    }

                    
                    default:
                        // An unrecognised element is skipped with all its content. It adds nothing
                        // to items, so writeTo never writes it back.
                        reader.skip();
                        // reader.skip() has already moved the reader on, so the next loop test
                        // must not call moveNext and pass over a sibling.
                        skip = true;
                        break;
                }
                
            }
            
        }
    }

    
    /**
     * Starts with an empty item list.
     */
    public InlineContent()
    {
        initItems();
    }

    
    private void initItems()
    {
        this.items = new List<NamedElement>();
    }

    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName)
    {
        // The prefix and localName are supplied by the caller. This lets one class be written as a
        // paragraph body or as an insertion, deletion or move wrapper. Children follow and
        // endElement closes them.
        writer.writeAttribute(prefix, localName, null);

        // Items are written in the order they were read, which keeps ranges and runs in their
        // original sequence.
        Iterator<NamedElement> iterator = items.iterator();

        try
        {
            for (;;)
            {
                if (!iterator.hasNext())
                    break;
                
                final NamedElement item = iterator.next();
                
                // The stored name is looked up again to get the index it was read under. The cast
                // in each case relies on the constructor having built that exact type for that
                // index. A name not found in the table matches no case, and the item is written as
                // nothing.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 0: 
                        ((CustomXmlBlock)item.getElement()).writeTo("w", writer, "customXml");
                        break;
                    case 1: 
                        ((SmartTag)item.getElement()).writeTo("w",writer, "smartTag");
                        break;
                    case 2: 
                        ((Sdt)item.getElement()).writeTo("w", writer, "sdt");
                        break;
                    case 3: 
                        ((RunElement)item.getElement()).writeTo("w", writer, "r");
                        break;
                    // From here on the prefix and local name passed to each child are fixed per
                    // case rather than taken from the stored name. Each literal must match the
                    // table entry for the same index.
                    case 4:
                         ((TypeValueElement)item.getElement()).writeTo("w", writer, "proofErr");
                        break;
                    case 5:
                         ((PermissionRangeElement)item.getElement()).writeTo("w", writer, "permStart");
                         break;
                    case 6:
                         ((IdMarkerElement)item.getElement()).writeTo("w", writer, "permEnd");
                         break;
                    case 7:
                         ((NameAttribute)item.getElement()).writeTo("w", writer, "bookmarkStart");
                         break;
                    case 8:
                         ((RangeMarker)item.getElement()).writeTo("w", writer, "bookmarkEnd");
                         break;
                    case 9:
                         ((RangeStart)item.getElement()).writeTo("w", writer, "moveFromRangeStart");
                         break;
                    case 10:
                         ((RangeMarker)item.getElement()).writeTo("w", writer, "moveFromRangeEnd");
                         break;
                    case 11:
                         ((RangeStart)item.getElement()).writeTo("w", writer, "moveToRangeStart");
                         break;
                    case 12:
                         ((RangeMarker)item.getElement()).writeTo("w", writer, "moveToRangeEnd");
                         break;
                    case 13:
                         ((RangeMarker)item.getElement()).writeTo("w", writer, "commentRangeStart");
                         break;
                    case 14:
                         ((RangeMarker)item.getElement()).writeTo("w", writer, "commentRangeEnd");
                         break;
                    case 15:
                         ((RevisionElement)item.getElement()).writeTo("w", writer, "customXmlInsRangeStart");
                         break;
                    case 16:
                         ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, "customXmlInsRangeEnd");
                         break;
                    case 17:
                         ((RevisionElement)item.getElement()).writeTo("w", writer, "customXmlDelRangeStart");
                         break;
                    case 18:
                         ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, "customXmlDelRangeEnd");
                         break;
                    case 19:
                         ((RevisionElement)item.getElement()).writeTo("w", writer, "customXmlMoveFromRangeStart");
                         break;
                    case 20:
                         ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, "customXmlMoveFromRangeEnd");
                         break;
                    case 21:
                         ((RevisionElement)item.getElement()).writeTo("w", writer, "customXmlMoveToRangeStart");
                         break;
                    case 22:
                         ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, "customXmlMoveToRangeEnd");
                         break;
                    case 23: 
                        ((InlineContent)item.getElement()).writeTo("w", writer, "ins");
                        break;
                    case 24: 
                        ((InlineContent)item.getElement()).writeTo("w", writer, "del");
                        break;
                    case 25: 
                        ((InlineContent)item.getElement()).writeTo("w", writer, "moveFrom");
                        break;
                    case 26: 
                        ((InlineContent)item.getElement()).writeTo("w", writer, "moveTo");
                        break;
                    case 27: 
                        ((OMathPara)item.getElement()).writeTo("m", writer, "oMathPara");
                        break;
                    case 28: 
                        ((OMath)item.getElement()).writeTo("m", writer, "oMath");
                        break;
                    case 29: 
                        ((MathAccent)item.getElement()).writeTo("m", writer, "acc");
                        break;
                    case 30: 
                        ((MathBar)item.getElement()).writeTo("m", writer, "bar");
                        break;
                    case 31: 
                        ((MathBox)item.getElement()).writeTo("m", writer, "box");
                        break;
                    case 32: 
                        ((MathBorderBox)item.getElement()).writeTo("m", writer, "borderBox");
                        break;
                    case 33: 
                        ((MathDelimiter)item.getElement()).writeTo("m", writer, "d");
                        break;
                    case 34: 
                        ((MathEqArray)item.getElement()).writeTo("m", writer, "eqArr");
                        break;
                    case 35: 
                        ((MathFraction)item.getElement()).writeTo("m", writer, "f");
                        break;
                    case 36: 
                        ((MathFunction)item.getElement()).writeTo("m", writer, "func");
                        break;
                    case 37: 
                        ((MathGroupChar)item.getElement()).writeTo("m", writer, "groupChr");
                        break;
                    case 38: 
                        ((LowerLimit)item.getElement()).writeTo("m", writer, "limLow");
                        break;
                    case 39: 
                        ((UpperLimit)item.getElement()).writeTo("m", writer, "limUpp");
                        break;
                    case 40: 
                        ((MathMatrix)item.getElement()).writeTo("m", writer, "m");
                        break;
                    case 41: 
                        ((Nary)item.getElement()).writeTo("m", writer, "nary");
                        break;
                    case 42: 
                        ((Phantom)item.getElement()).writeTo("m", writer,"phant");
                        break;
                    case 43: 
                        ((Radical)item.getElement()).writeTo("m", writer, "rad");
                        break;
                    case 44: 
                        ((PreSubSuperscript)item.getElement()).writeTo("m", writer, "sPre");
                        break;
                    case 45: 
                        ((Subscript)item.getElement()).writeTo("m", writer, "sSub");
                        break;
                    case 46: 
                        ((SubSuperscript)item.getElement()).writeTo("m", writer, "sSubSup");
                        break;
                    case 47: 
                        ((Superscript)item.getElement()).writeTo("m", writer, "sSup");
                        break;
                    case 48: 
                        ((Run)item.getElement()).writeTo("m", writer, "r");
                        break;
                   
                }
            }

        }
        finally
        {
            // Runs even if a child's writeTo throws, so a disposable iterator is released either
            // way.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                (( IDisposable ) iterator ).dispose();
        }

        
        // Closes the wrapper element opened at the start of this method, after every child has
        // been written.
        writer.endElement();
    }

    
}
