/*
 * Models a hyperlink element. The constructor pulls six optional attributes into fields. It then
 * walks the element's children, builds a typed reader for each recognised child and stores it with
 * its tag name in a list that keeps document order. writeTo replays that state: it opens the
 * element, emits each attribute that was set, then writes each stored child by looking its name up
 * again in the same name table and casting the value to the type built for that index. Nested
 * hyperlinks are read and written by this same class, so the structure recurses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Hyperlink
 */
public class Hyperlink extends ElementReader
{
	private String targetFrame;
	private String tooltip;
	private String docLocation;
	private int history;
	private String anchor;
	private String relationshipId;
	/**
	 * Holds the children in the order they were read. Each entry pairs the tag name with the
	 * reader object built for it, and that name is what writeTo later switches on.
	 */
	private List<NamedElement> children;

	/**
	 * One table serves both passes: indexes 0 to 5 are attribute names and 6 to 37 are child
	 * element names. The read handlers and the write switch share these indexes. A new child kind
	 * therefore needs an entry here plus a matching case in both switches, and reordering the
	 * entries shifts every case number.
	 */
	private static final NameIndex childNames = new NameIndex(
		"w_TgtFrame",
		"w_Tooltip",
		"w_DocLocation",
		"w_History",
		"w_Anchor",
		"r:id",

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

	/**
	 *  ctor
	 */
	public Hyperlink()
	{
		initialize();
	}

	/**
	 *  ctor
	 */
	public Hyperlink(final XmlReader reader)
	{
		// initialize must run before reading, because the child handler appends to the list that
		// initialize creates.
		initialize();

		// Attributes are read before any child. Each recognised name sets its field, and a string
		// field that is never set stays null, which writeTo treats as absent.
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (childNames.indexOf(name))
			{
			case 0://w_TgtFrame
				targetFrame = value;
				return true;
			case 1://w_Tooltip
				tooltip = value;
				return true;
			case 2://w_DocLocation
				docLocation = value;
				return true;
			case 3://w_History
				// history is stored as an int through BorderStyleCodec and turned back into text
				// with the same codec in writeTo.
				history = BorderStyleCodec.parse(value);
				return true;
			case 4://w_Anchor
				anchor = value;
				return true;
			case 5://r_id
				relationshipId = value;
				return true;
			default:
				return false;
			}
		}});

		// Each call handles the child the reader currently stands on. The matching case builds a
		// reader for that child and records it under its literal tag name.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
			switch (childNames.indexOf(reader.getLocalName()))
			{
			case 6://customXml
				{
					CustomXmlBlock v = new CustomXmlBlock(reader);
					children.addItem(new NamedElement("customXml", v));
				}
				return true;
			case 7://smartTag
				{
					SmartTag v = new SmartTag(reader);
					children.addItem(new NamedElement("smartTag", v));
				}
				return true;
			case 8://sdt
				{
					Sdt v = new Sdt(reader);
					children.addItem(new NamedElement("sdt", v));
				}
				return true;
			case 9://r
				{
					RunElement v = new RunElement(reader);
					children.addItem(new NamedElement("r", v));
				}
				return true;
			case 10://proofErr
				{
					TypeValueElement v = new TypeValueElement(reader);
					children.addItem(new NamedElement("proofErr", v));
				}
				return true;
			case 11://permStart
				{
					PermissionRangeElement v = new PermissionRangeElement(reader);
					children.addItem(new NamedElement("permStart", v));
				}
				return true;
			case 12://permEnd
				{
					IdMarkerElement v = new IdMarkerElement(reader);
					children.addItem(new NamedElement("permEnd", v));
				}
				return true;
			case 13://bookmarkStart
				{
					NameAttribute v = new NameAttribute(reader);
					children.addItem(new NamedElement("bookmarkStart", v));
				}
				return true;
			case 14://bookmarkEnd
				{
					// Several tags share one reader type: bookmarkEnd, moveFromRangeEnd,
					// moveToRangeEnd and both commentRange markers all use RangeMarker. The stored
					// name, not the object's class, decides which tag is written back.
					RangeMarker v = new RangeMarker(reader);
					children.addItem(new NamedElement("bookmarkEnd", v));
				}
				return true;
			case 15://moveFromRangeStart
				{
					RangeStart v = new RangeStart(reader);
					children.addItem(new NamedElement("moveFromRangeStart", v));
				}
				return true;
			case 16://moveFromRangeEnd
				{
					RangeMarker v = new RangeMarker(reader);
					children.addItem(new NamedElement("moveFromRangeEnd", v));
				}
				return true;
			case 17://moveToRangeStart
				{
					RangeStart v = new RangeStart(reader);
					children.addItem(new NamedElement("moveToRangeStart", v));
				}
				return true;
			case 18://moveToRangeEnd
				{
					RangeMarker v = new RangeMarker(reader);
					children.addItem(new NamedElement("moveToRangeEnd", v));
				}
				return true;
			case 19://commentRangeStart
				{
					RangeMarker v = new RangeMarker(reader);
					children.addItem(new NamedElement("commentRangeStart", v));
				}
				return true;
			case 20://commentRangeEnd
				{
					RangeMarker v = new RangeMarker(reader);
					children.addItem(new NamedElement("commentRangeEnd", v));
				}
				return true;
			case 21://customXmlInsRangeStart
				{
					// Each of the four customXml range pairs uses RevisionElement for its start
					// and CustomXmlRangeEnd for its end.
					RevisionElement v = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlInsRangeStart", v));
				}
				return true;
			case 22://customXmlInsRangeEnd
				{
					CustomXmlRangeEnd v = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlInsRangeEnd", v));
				}
				return true;
			case 23://customXmlDelRangeStart
				{
					RevisionElement v = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlDelRangeStart", v));
				}
				return true;
			case 24://customXmlDelRangeEnd
				{
					CustomXmlRangeEnd v = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlDelRangeEnd", v));
				}
				return true;
			case 25://customXmlMoveFromRangeStart
				{
					RevisionElement v = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlMoveFromRangeStart", v));
				}
				return true;
			case 26://customXmlMoveFromRangeEnd
				{
					CustomXmlRangeEnd v = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlMoveFromRangeEnd", v));
				}
				return true;
			case 27://customXmlMoveToRangeStart
				{
					RevisionElement v = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlMoveToRangeStart", v));
				}
				return true;
			case 28://customXmlMoveToRangeEnd
				{
					CustomXmlRangeEnd v = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlMoveToRangeEnd", v));
				}
				return true;
			case 29://ins
				{
					// ins, del, moveFrom and moveTo all share InlineContent, and only the stored
					// name tells them apart.
					InlineContent v = new InlineContent(reader);
					children.addItem(new NamedElement("ins", v));
				}
				return true;
			case 30://del
				{
					InlineContent v = new InlineContent(reader);
					children.addItem(new NamedElement("del", v));
				}
				return true;
			case 31://moveFrom
				{
					InlineContent v = new InlineContent(reader);
					children.addItem(new NamedElement("moveFrom", v));
				}
				return true;
			case 32://moveTo
				{
					InlineContent v = new InlineContent(reader);
					children.addItem(new NamedElement("moveTo", v));
				}
				return true;
			case 33://oMathPara
				{
					OMathPara v = new OMathPara(reader);
					children.addItem(new NamedElement("oMathPara", v));
				}
				return true;
			case 34://oMath
				{
					OMath v = new OMath(reader);
					children.addItem(new NamedElement("oMath", v));
				}
				return true;
			case 35://fldSimple
				{
					FieldSimple v = new FieldSimple(reader);
					children.addItem(new NamedElement("fldSimple", v));
				}
				return true;
			case 36://hyperlink
				{
					// A nested hyperlink is parsed by this same constructor, which recurses once
					// per nesting level.
					Hyperlink v = new Hyperlink(reader);
					children.addItem(new NamedElement("hyperlink", v));
				}
				return true;
			case 37://subDoc
				{
					RelIdElement v = new RelIdElement(reader);
					children.addItem(new NamedElement("subDoc", v));
				}
				return true;
			default:
				// An unrecognised child is not added to the list, so writeTo has nothing to emit
				// for it.
				return false;
			}
		}});
	}

	private void initialize()
	{
		// A history of 0 means not set, and writeTo skips the attribute in that case.
		history = 0;

		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		// The attributes below are written onto the element opened here, so they come before any
		// child.
		w.writeAttribute(prefix, name, null);
		if (targetFrame != null) //w_tgtFrame
		{
			w.writeUriAttribute("w:tgtFrame", targetFrame);
		}
		if (tooltip != null) //w_tooltip
		{
			w.writeUriAttribute("w:tooltip", tooltip);
		}
		if (docLocation != null) //w_docLocation
		{
			w.writeUriAttribute("w:docLocation", docLocation);
		}
		// A history that decoded to 0 is treated like a missing attribute and omitted.
		if (history != 0) //w_history
		{
			w.writeUriAttribute("w:history", BorderStyleCodec.format(history));
		}
		if (anchor != null) //w_anchor
		{
			w.writeUriAttribute("w:anchor", anchor);
		}
		if (relationshipId != null) //r_id
		{
			// Declares the r prefix on this element when the writer has no mapping for the
			// relationships namespace yet, so r:id is written with a bound prefix. If the
			// namespace is already resolvable, no second declaration is added.
			if (w.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) w.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			w.writeUriAttribute("r:id", relationshipId);
		}

		// Children are written in stored order, which is the order in which they appeared when
		// read.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement child = (NamedElement)iterator.next();
				// Each name the constructor stores sits at an index from 6 to 37 and has a case
				// below, so every child is written. The cast in each case must match the type the
				// constructor built for that index, or a ClassCastException follows.
				switch (childNames.indexOf(child.getName()))
				{
				case 6: //customXml
					((CustomXmlBlock)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 7: //smartTag
					((SmartTag)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 8: //sdt
					((Sdt)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 9: //r
					((RunElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 10: //proofErr
					((TypeValueElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 11: //permStart
					((PermissionRangeElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 12: //permEnd
					((IdMarkerElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 13: //bookmarkStart
					((NameAttribute)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 14: //bookmarkEnd
					((RangeMarker)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 15: //moveFromRangeStart
					((RangeStart)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 16: //moveFromRangeEnd
					((RangeMarker)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 17: //moveToRangeStart
					((RangeStart)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 18: //moveToRangeEnd
					((RangeMarker)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 19: //commentRangeStart
					((RangeMarker)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 20: //commentRangeEnd
					((RangeMarker)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 21: //customXmlInsRangeStart
					((RevisionElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 22: //customXmlInsRangeEnd
					((CustomXmlRangeEnd)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 23: //customXmlDelRangeStart
					((RevisionElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 24: //customXmlDelRangeEnd
					((CustomXmlRangeEnd)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 25: //customXmlMoveFromRangeStart
					((RevisionElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 26: //customXmlMoveFromRangeEnd
					((CustomXmlRangeEnd)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 27: //customXmlMoveToRangeStart
					((RevisionElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 28: //customXmlMoveToRangeEnd
					((CustomXmlRangeEnd)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 29: //ins
					((InlineContent)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 30: //del
					((InlineContent)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 31: //moveFrom
					((InlineContent)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 32: //moveTo
					((InlineContent)child.getValue()).writeTo("w", w, child.getName());
					break;
				// The two math elements are written with prefix m, and all other children use w.
				case 33: //oMathPara
					((OMathPara)child.getValue()).writeTo("m", w, child.getName());
					break;
				case 34: //oMath
					((OMath)child.getValue()).writeTo("m", w, child.getName());
					break;
				case 35: //fldSimple
					((FieldSimple)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 36: //hyperlink
					((Hyperlink)child.getValue()).writeTo("w", w, child.getName());
					break;
				case 37: //subDoc
					((RelIdElement)child.getValue()).writeTo("w", w, child.getName());
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed if it is IDisposable. This sits in finally so that it still
			// happens when a child write throws.
			if (Operators.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// The hyperlink is closed only after all children have been written, which keeps them
		// nested inside it.
		w.writeEndElement();
	}
}
