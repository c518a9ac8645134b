/*
 * Reads and writes an element made of an optional argPr, an ordered list of named child elements
 * and an optional ctrlPr. The reading constructor first creates the list. It then passes
 * readChildren a handler that looks up each child's local name in nameIndex and either fills argPr
 * or ctrlPr, or builds the matching element class and appends it under that name. writeTo replays
 * the model in a fixed order: argPr first, then the list in insertion order, each item cast back
 * by its name and written under prefix m or w, then ctrlPr, then endElement. The positions in
 * nameIndex and the case numbers in both switches must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * items keeps the mixed children in the order they were read, so their relative order survives a
 * read and write. argPr and ctrlPr are held outside the list, and their position among the input
 * children is lost.
 */
public class MathArgument extends ElementReader {
	
	public MathArgument(XmlReader reader) {
		// initItems must run before readChildren, because the handler appends to items during the
		// read. With the order reversed, the first list child, such as acc, would be added to a
		// null list.
		initItems();
	readChildren(reader, new ElementReader.ChildHandler2()
      {
			    @Override
			    public boolean handle(XmlReader current) {
			           // the element is read from the reader passed to the constructor
			           switch (nameIndex.indexOf(reader.getLocalName()))
                  {
                      // argPr goes to its own field, not the list. A second argPr child simply
                      // overwrites the first.
                      case 0: //argPr
                          argPr = new MathArgPr(reader);
                          break;
                      // From index 1 on, each name maps to a fixed element class. For example, a
                      // child named acc gives indexOf 1, so a MathAccent is built from the reader
                      // and appended after any earlier items as a NamedElement named acc.
                      case 1: //acc
                      {
                          MathAccent element = new MathAccent(reader);
                          items.addItem(new NamedElement("acc", element));
                          break;
                      }
                      case 2: //bar
                      {
                          MathBar element = new MathBar(reader);
                          items.addItem(new NamedElement("bar", element));
                          break;
                      }
                      case 3: //box
                      {
                          MathBox element = new MathBox(reader);
                          items.addItem(new NamedElement("box", element));
                          break;
                      }
                      case 4: //borderBox
                      {
                          MathBorderBox element = new MathBorderBox(reader);
                          items.addItem(new NamedElement("borderBox", element));
                          break;
                      }
                      case 5: //d
                      {
                          MathDelimiter element = new MathDelimiter(reader);
                          items.addItem(new NamedElement("d", element));
                          break;
                      }
                      case 6: //eqArr
                      {
                          MathEqArray element = new MathEqArray(reader);
                          items.addItem(new NamedElement("eqArr", element));
                          break;
                      }
                      case 7: //f
                      {
                          MathFraction element = new MathFraction(reader);
                          items.addItem(new NamedElement("f", element));
                          break;
                      }
                      case 8: //func
                      {
                          MathFunction element = new MathFunction(reader);
                          items.addItem(new NamedElement("func", element));
                          break;
                      }
                      case 9: //groupChr
                      {
                          MathGroupChar element = new MathGroupChar(reader);
                          items.addItem(new NamedElement("groupChr", element));
                          break;
                      }
                      case 10: //limLow
                      {
                          LowerLimit element = new LowerLimit(reader);
                          items.addItem(new NamedElement("limLow", element));
                          break;
                      }
                      case 11: //limUpp
                      {
                          UpperLimit element = new UpperLimit(reader);
                          items.addItem(new NamedElement("limUpp", element));
                          break;
                      }
                      case 12: //m
                      {
                          MathMatrix element = new MathMatrix(reader);
                          items.addItem(new NamedElement("m", element));
                          break;
                      }
                      case 13: //nary
                      {
                          Nary element = new Nary(reader);
                          items.addItem(new NamedElement("nary", element));
                          break;
                      }
                      case 14: //phant
                      {
                          Phantom element = new Phantom(reader);
                          items.addItem(new NamedElement("phant", element));
                          break;
                      }
                      case 15: //rad
                      {
                          Radical element = new Radical(reader);
                          items.addItem(new NamedElement("rad", element));
                          break;
                      }
                      case 16: //sPre
                      {
                          PreSubSuperscript element = new PreSubSuperscript(reader);
                          items.addItem(new NamedElement("sPre", element));
                          break;
                      }
                      case 17: //sSub
                      {
                          Subscript element = new Subscript(reader);
                          items.addItem(new NamedElement("sSub", element));
                          break;
                      }
                      case 18: //sSubSup
                      {
                          SubSuperscript element = new SubSuperscript(reader);
                          items.addItem(new NamedElement("sSubSup", element));
                          break;
                      }
                      case 19: //sSup
                      {
                          Superscript element = new Superscript(reader);
                          items.addItem(new NamedElement("sSup", element));
                          break;
                      }
                      case 20: //r
                      {
                          // r builds a Run and, like the cases above it, is later written back
                          // under prefix m.
                          Run element = new Run(reader);
                          items.addItem(new NamedElement("r", element));
                          break;
                      }
                      // Indices 21 to 43, proofErr through moveTo, are built the same way, but
                      // writeTo emits them under prefix w instead of m.
                      case 21: //proofErr
                      {
                          TypeValueElement element = new TypeValueElement(reader);
                          items.addItem(new NamedElement("proofErr", element));
                          break;
                      }
                      case 22: //permStart
                      {
                          PermissionRangeElement element = new PermissionRangeElement(reader);
                          items.addItem(new NamedElement("permStart", element));
                          break;
                      }
                      case 23: //permEnd
                      {
                          IdMarkerElement element = new IdMarkerElement(reader);
                          items.addItem(new NamedElement("permEnd", element));
                          break;
                      }
                      case 24: //bookmarkStart
                      {
                          NameAttribute element = new NameAttribute(reader);
                          items.addItem(new NamedElement("bookmarkStart", element));
                          break;
                      }
                      // bookmarkEnd, moveFromRangeEnd, moveToRangeEnd and both commentRange names
                      // all build a RangeMarker. Only the name stored in the NamedElement tells
                      // them apart when writing.
                      case 25: //bookmarkEnd
                      {
                          RangeMarker element = new RangeMarker(reader);
                          items.addItem(new NamedElement("bookmarkEnd", element));
                          break;
                      }
                      // moveFromRangeStart and moveToRangeStart both build a RangeStart, and again
                      // the stored name keeps them distinct.
                      case 26: //moveFromRangeStart
                      {
                          RangeStart element = new RangeStart(reader);
                          items.addItem(new NamedElement("moveFromRangeStart", element));
                          break;
                      }
                      case 27: //moveFromRangeEnd
                      {
                          RangeMarker element = new RangeMarker(reader);
                          items.addItem(new NamedElement("moveFromRangeEnd", element));
                          break;
                      }
                      case 28: //moveToRangeStart
                      {
                          RangeStart element = new RangeStart(reader);
                          items.addItem(new NamedElement("moveToRangeStart", element));
                          break;
                      }
                      case 29: //moveToRangeEnd
                      {
                          RangeMarker element = new RangeMarker(reader);
                          items.addItem(new NamedElement("moveToRangeEnd", element));
                          break;
                      }
                      case 30: //commentRangeStart
                      {
                          RangeMarker element = new RangeMarker(reader);
                          items.addItem(new NamedElement("commentRangeStart", element));
                          break;
                      }
                      case 31: //commentRangeEnd
                      {
                          RangeMarker element = new RangeMarker(reader);
                          items.addItem(new NamedElement("commentRangeEnd", element));
                          break;
                      }
                      // The customXml names alternate by index: each RangeStart name, at 32, 34,
                      // 36 and 38, builds a RevisionElement, and each RangeEnd name, at 33, 35, 37
                      // and 39, builds a CustomXmlRangeEnd.
                      case 32: //customXmlInsRangeStart
                      {
                          RevisionElement element = new RevisionElement(reader);
                          items.addItem(new NamedElement("customXmlInsRangeStart", element));
                          break;
                      }
                      case 33: //customXmlInsRangeEnd
                      {
                          CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                          items.addItem(new NamedElement("customXmlInsRangeEnd", element));
                          break;
                      }
                      case 34: //customXmlDelRangeStart
                      {
                          RevisionElement element = new RevisionElement(reader);
                          items.addItem(new NamedElement("customXmlDelRangeStart", element));
                          break;
                      }
                      case 35: //customXmlDelRangeEnd
                      {
                          CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                          items.addItem(new NamedElement("customXmlDelRangeEnd", element));
                          break;
                      }
                      case 36: //customXmlMoveFromRangeStart
                      {
                          RevisionElement element = new RevisionElement(reader);
                          items.addItem(new NamedElement("customXmlMoveFromRangeStart", element));
                          break;
                      }
                      case 37: //customXmlMoveFromRangeEnd
                      {
                          CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                          items.addItem(new NamedElement("customXmlMoveFromRangeEnd", element));
                          break;
                      }
                      case 38: //customXmlMoveToRangeStart
                      {
                          RevisionElement element = new RevisionElement(reader);
                          items.addItem(new NamedElement("customXmlMoveToRangeStart", element));
                          break;
                      }
                      case 39: //customXmlMoveToRangeEnd
                      {
                          CustomXmlRangeEnd element = new CustomXmlRangeEnd(reader);
                          items.addItem(new NamedElement("customXmlMoveToRangeEnd", element));
                          break;
                      }
                      // ins, del, moveFrom and moveTo all produce InlineContent and differ only by
                      // name.
                      case 40: //ins
                      {
                          InlineContent element = new InlineContent(reader);
                          items.addItem(new NamedElement("ins", element));
                          break;
                      }
                      case 41: //del
                      {
                          InlineContent element = new InlineContent(reader);
                          items.addItem(new NamedElement("del", element));
                          break;
                      }
                      case 42: //moveFrom
                      {
                          InlineContent element = new InlineContent(reader);
                          items.addItem(new NamedElement("moveFrom", element));
                          break;
                      }
                      case 43: //moveTo
                      {
                          InlineContent element = new InlineContent(reader);
                          items.addItem(new NamedElement("moveTo", element));
                          break;
                      }
                      // oMathPara and oMath are written back under prefix m again, not w.
                      case 44: //oMathPara
                      {
                          OMathPara element = new OMathPara(reader);
                          items.addItem(new NamedElement("oMathPara", element));
                          break;
                      }
                      case 45: //oMath
                      {
                          OMath element = new OMath(reader);
                          items.addItem(new NamedElement("oMath", element));
                          break;
                      }
                      // ctrlPr, like argPr, is kept outside the list, and a repeated ctrlPr
                      // overwrites the earlier one. writeTo emits it last, wherever it appeared in
                      // the input.
                      case 46: //ctrlPr
                          ctrlPr = new MathControlProperties(reader);
                          break;
                      // A name not found in the table stores nothing and returns false. What
                      // readChildren does with that child is left to readChildren.
                      default:
                          return false;
                  }
			             // Every matched case, indices 0 to 46, breaks to this shared return.
			             return true;
			    }
      });
	}
	
	/**
	 * argPr and ctrlPr stay null, so a new instance writes only the opening and closing calls
	 * until argPr is set or items are added.
	 */
	public MathArgument() {
		initItems();
	}
	
	/**
	 * Both constructors call this, so items is never null. It is the only place the list is
	 * created, and there is no setter for it.
	 */
	private void initItems() {
		items = new List<NamedElement>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		// writeAttribute with the caller's prefix and localName comes first, and endElement comes
		// last. Every child write happens between the two calls, in a fixed order.
		writer.writeAttribute(prefix, localName, null);
        // argPr is always written first, under prefix m with the fixed name argPr, however it was
        // placed among the input children.
        if (argPr != null) argPr.writeTo("m", writer, "argPr");
        
        
        // The Iterator is driven by hand so that the finally block below can dispose it.
        Iterator enumerator = items.iterator();
    	 try {
        while (enumerator.hasNext()) {
            NamedElement item = (NamedElement) enumerator.next();
            // Items are dispatched on their stored name, not on the class of their element. An
            // item added through addElement whose name and element class disagree therefore fails
            // at the cast with a ClassCastException.
            switch (nameIndex.indexOf(item.getName()))
            {
                // Cases 1 to 20 write under prefix m and pass the item's own name as the local
                // name. For example, an item named f is cast to MathFraction and written with
                // prefix m and local name f.
                case 1: //acc
                    ((MathAccent)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 2: //bar
                    ((MathBar)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 3: //box
                    ((MathBox)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 4: //borderBox
                    ((MathBorderBox)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 5: //d
                    ((MathDelimiter)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 6: //eqArr
                    ((MathEqArray)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 7: //f
                    ((MathFraction)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 8: //func
                    ((MathFunction)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 9: //groupChr
                    ((MathGroupChar)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 10: //limLow
                    ((LowerLimit)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 11: //limUpp
                    ((UpperLimit)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 12: //m
                    ((MathMatrix)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 13: //nary
                    ((Nary)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 14: //phant
                    ((Phantom)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 15: //rad
                    ((Radical)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 16: //sPre
                    ((PreSubSuperscript)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 17: //sSub
                    ((Subscript)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 18: //sSubSup
                    ((SubSuperscript)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 19: //sSup
                    ((Superscript)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                case 20: //r
                    ((Run)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                // Cases 21 to 43 make the same kind of call under prefix w.
                case 21: //proofErr
                    ((TypeValueElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 22: //permStart
                    ((PermissionRangeElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 23: //permEnd
                    ((IdMarkerElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 24: //bookmarkStart
                    ((NameAttribute)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 25: //bookmarkEnd
                    ((RangeMarker)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 26: //moveFromRangeStart
                    ((RangeStart)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 27: //moveFromRangeEnd
                    ((RangeMarker)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 28: //moveToRangeStart
                    ((RangeStart)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 29: //moveToRangeEnd
                    ((RangeMarker)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 30: //commentRangeStart
                    ((RangeMarker)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 31: //commentRangeEnd
                    ((RangeMarker)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 32: //customXmlInsRangeStart
                    ((RevisionElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 33: //customXmlInsRangeEnd
                    ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 34: //customXmlDelRangeStart
                    ((RevisionElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 35: //customXmlDelRangeEnd
                    ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 36: //customXmlMoveFromRangeStart
                    ((RevisionElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 37: //customXmlMoveFromRangeEnd
                    ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 38: //customXmlMoveToRangeStart
                    ((RevisionElement)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 39: //customXmlMoveToRangeEnd
                    ((CustomXmlRangeEnd)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 40: //ins
                    ((InlineContent)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 41: //del
                    ((InlineContent)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 42: //moveFrom
                    ((InlineContent)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                case 43: //moveTo
                    ((InlineContent)item.getElement()).writeTo("w", writer, item.getName());
                    break;
                // The last two list kinds go back to prefix m.
                case 44: //oMathPara
                    ((OMathPara)item.getElement()).writeTo("m", writer, item.getName());
                    break;
                // No default branch follows. An item named argPr, ctrlPr or any name outside the
                // table is left out of the output without error.
                case 45: //oMath
                ((OMath)item.getElement()).writeTo("m", writer, item.getName());
                break;
            }
        }
    	 }
    	 finally{
    	            // This runs even when an item's writeTo throws. The iterator is disposed only
    	            // when ValueConverter reports it as a disposable iterator.
    	            if(ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) {
    	                ( (IDisposable)enumerator ).dispose();
    	            }
    	        }
        // Written after all items, so ctrlPr always ends up as the last child before endElement.
        if (ctrlPr != null) ctrlPr.writeTo("m", writer, "ctrlPr");
        writer.endElement();
	}
	
	/**
	 * Replaces argPr outright. Passing null makes writeTo leave it out.
	 */
	public final void setArgPr(MathArgPr value) {
        argPr = value;
    }

    /**
     * Appends without checking the name. Only names at indices 1 to 45 of nameIndex are ever
     * written, and the element must be of the class that writeTo casts that name to.
     */
    public final void addElement(NamedElement value) {
        items.addItem(value);
    }
    
    public final MathArgPr getArgPr() {
    	return argPr;
    }
    
    /**
     * Returns the list itself, not a copy, so changes made through it change what writeTo emits.
     */
    public final List<NamedElement> getItems() {
    	return items;
    }
    
    /**
     * Written first when non-null. It is set by the reading constructor or by setArgPr.
     */
    private MathArgPr argPr;
    /**
     * Holds the ordered children other than argPr and ctrlPr. Each NamedElement's name picks the
     * cast and the prefix used when writing.
     */
    private List<NamedElement> items;
    /**
     * Only the reading constructor assigns this field, since the class has no setter for it. When
     * null, writeTo omits it.
     */
    private MathControlProperties ctrlPr;
    /**
     * A name's position here is its case number in both switches: argPr is 0, acc is 1, oMath is
     * 45 and ctrlPr is 46. Inserting or reordering a name shifts every later case, so both
     * switches would need renumbering.
     */
    private static final NameIndex nameIndex = new NameIndex(
            "argPr",
            "acc",
            "bar",
            "box",
            "borderBox",
            "d",
            "eqArr",
            "f",
            "func",
            "groupChr",
            "limLow",
            "limUpp",
            "m",
            "nary",
            "phant",
            "rad",
            "sPre",
            "sSub",
            "sSubSup",
            "sSup",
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
            "ctrlPr");
}
