/*
 * Reads one field element, keeping its instruction text, two flag attributes, an optional fldData
 * child and an ordered list of mixed inline children, then writes the same structure back. One
 * name table drives three switches: attribute parsing, child parsing and writing. Each child is
 * stored with the tag name it was read under. writeTo looks that name up again to choose the cast
 * and output prefix, so the read and write switches must agree case by case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FieldSimple extends ElementReader {
	private String instruction;
	private int fldLock;
	private int dirty;
	private TextSpaceElement fldData;
	private List<NamedElement> children;
	/**
	 * Attributes use positions 0 to 2, fldData uses 3, and listed children use 4 to 35. Every case
	 * label below depends on these positions. For example, "sdt" is the seventh name, so it is
	 * index 6 and maps to Sdt in both switches. Inserting or removing a name shifts every later
	 * index and breaks the mapping.
	 */
	private static final NameIndex elementNames = new NameIndex("w_Instr", "w_FldLock", "w_Dirty", "fldData", "customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc");

	public FieldSimple(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Only indices 0 to 2 are accepted as attributes. A child tag name passed here
				// would match a later case but fall through to return false.
				switch (elementNames.indexOf(name)) {
				case 0: {
					instruction = value;
					return true;
				}
				case 1: {
					// Both flags default to 0 in initFields. writeTo treats 0 as absent, so an
					// attribute that parses to 0 is not written back.
					fldLock = BorderStyleCodec.parse(value);
					return true;
				}
				case 2: {
					dirty = BorderStyleCodec.parse(value);
					return true;
				}
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Index 3 is kept in its own field rather than in the list. Indices 4 to 35 are
				// each wrapped with their tag name and appended, which keeps the original order of
				// mixed child types for writeTo.
				switch (elementNames.indexOf(reader.getLocalName())) {
				case 3: {
					// If fldData appears more than once, each later occurrence replaces the
					// earlier one, so only the last is kept.
					fldData = new TextSpaceElement(reader);
					break;
				}
				case 4: {
					CustomXmlBlock customXml = new CustomXmlBlock(reader);
					children.addItem(new NamedElement("customXml", customXml));
					break;
				}
				case 5: {
					SmartTag smartTag = new SmartTag(reader);
					children.addItem(new NamedElement("smartTag", smartTag));
					break;
				}
				case 6: {
					Sdt sdt = new Sdt(reader);
					children.addItem(new NamedElement("sdt", sdt));
					break;
				}
				case 7: {
					RunElement r = new RunElement(reader);
					children.addItem(new NamedElement("r", r));
					break;
				}
				case 8: {
					TypeValueElement proofErr = new TypeValueElement(reader);
					children.addItem(new NamedElement("proofErr", proofErr));
					break;
				}
				case 9: {
					PermissionRangeElement permStart = new PermissionRangeElement(reader);
					children.addItem(new NamedElement("permStart", permStart));
					break;
				}
				case 10: {
					IdMarkerElement permEnd = new IdMarkerElement(reader);
					children.addItem(new NamedElement("permEnd", permEnd));
					break;
				}
				case 11: {
					NameAttribute bookmarkStart = new NameAttribute(reader);
					children.addItem(new NamedElement("bookmarkStart", bookmarkStart));
					break;
				}
				case 12: {
					RangeMarker bookmarkEnd = new RangeMarker(reader);
					children.addItem(new NamedElement("bookmarkEnd", bookmarkEnd));
					break;
				}
				case 13: {
					RangeStart moveFromRangeStart = new RangeStart(reader);
					children.addItem(new NamedElement("moveFromRangeStart", moveFromRangeStart));
					break;
				}
				case 14: {
					RangeMarker moveFromRangeEnd = new RangeMarker(reader);
					children.addItem(new NamedElement("moveFromRangeEnd", moveFromRangeEnd));
					break;
				}
				case 15: {
					RangeStart moveToRangeStart = new RangeStart(reader);
					children.addItem(new NamedElement("moveToRangeStart", moveToRangeStart));
					break;
				}
				case 16: {
					RangeMarker moveToRangeEnd = new RangeMarker(reader);
					children.addItem(new NamedElement("moveToRangeEnd", moveToRangeEnd));
					break;
				}
				case 17: {
					RangeMarker commentRangeStart = new RangeMarker(reader);
					children.addItem(new NamedElement("commentRangeStart", commentRangeStart));
					break;
				}
				case 18: {
					RangeMarker commentRangeEnd = new RangeMarker(reader);
					children.addItem(new NamedElement("commentRangeEnd", commentRangeEnd));
					break;
				}
				case 19: {
					RevisionElement customXmlInsRangeStart = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlInsRangeStart", customXmlInsRangeStart));
					break;
				}
				case 20: {
					CustomXmlRangeEnd customXmlInsRangeEnd = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlInsRangeEnd", customXmlInsRangeEnd));
					break;
				}
				case 21: {
					RevisionElement customXmlDelRangeStart = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlDelRangeStart", customXmlDelRangeStart));
					break;
				}
				case 22: {
					CustomXmlRangeEnd customXmlDelRangeEnd = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlDelRangeEnd", customXmlDelRangeEnd));
					break;
				}
				case 23: {
					RevisionElement customXmlMoveFromRangeStart = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
					break;
				}
				case 24: {
					CustomXmlRangeEnd customXmlMoveFromRangeEnd = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
					break;
				}
				case 25: {
					RevisionElement customXmlMoveToRangeStart = new RevisionElement(reader);
					children.addItem(new NamedElement("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
					break;
				}
				case 26: {
					CustomXmlRangeEnd customXmlMoveToRangeEnd = new CustomXmlRangeEnd(reader);
					children.addItem(new NamedElement("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
					break;
				}
				case 27: {
					InlineContent ins = new InlineContent(reader);
					children.addItem(new NamedElement("ins", ins));
					break;
				}
				case 28: {
					InlineContent del = new InlineContent(reader);
					children.addItem(new NamedElement("del", del));
					break;
				}
				case 29: {
					InlineContent moveFrom = new InlineContent(reader);
					children.addItem(new NamedElement("moveFrom", moveFrom));
					break;
				}
				case 30: {
					InlineContent moveTo = new InlineContent(reader);
					children.addItem(new NamedElement("moveTo", moveTo));
					break;
				}
				case 31: {
					OMathPara oMathPara = new OMathPara(reader);
					children.addItem(new NamedElement("oMathPara", oMathPara));
					break;
				}
				case 32: {
					OMath oMath = new OMath(reader);
					children.addItem(new NamedElement("oMath", oMath));
					break;
				}
				case 33: {
					// A nested field is parsed by this same constructor, so fields can nest to any
					// depth the input has. Its output is written by the recursive writeTo in case
					// 33.
					FieldSimple fldSimple = new FieldSimple(reader);
					children.addItem(new NamedElement("fldSimple", fldSimple));
					break;
				}
				case 34: {
					Hyperlink hyperlink = new Hyperlink(reader);
					children.addItem(new NamedElement("hyperlink", hyperlink));
					break;
				}
				case 35: {
					RelIdElement subDoc = new RelIdElement(reader);
					children.addItem(new NamedElement("subDoc", subDoc));
					break;
				}
				// Unrecognised children return false. Every matched case breaks out and reaches
				// the shared return true.
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds an empty field with no instruction and no children, for callers that set up content
	 * without reading XML.
	 */
	public FieldSimple() {
		initFields();
	}

	/**
	 * Called by both constructors so the child list exists before readChildren adds to it or
	 * writeTo iterates it. It also sets both flags to 0, which means "omit" on output.
	 */
	private void initFields() {
		fldLock = 0;
		dirty = 0;
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		// Opens the element, which the endElement call at the end of writeTo closes. Every
		// attribute and child below is written inside it.
		writer.writeAttribute(prefix, name, null);
		// Unlike the two flags, the instruction attribute is written on every call, whatever value
		// was read.
		writer.writeUriAttribute("w:instr", instruction);
		// For example, with fldLock 0 and dirty 1, only w:dirty is written, formatted back through
		// BorderStyleCodec.
		if (fldLock != 0) {
			writer.writeUriAttribute("w:fldLock", BorderStyleCodec.format(fldLock));
		}
		if (dirty != 0) {
			writer.writeUriAttribute("w:dirty", BorderStyleCodec.format(dirty));
		}
		// fldData is always written before the list children, even if the input placed it among or
		// after them.
		if (fldData != null) {
			fldData.writeTo("w", writer, "fldData");
		}
		Iterator<NamedElement> iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement namedElement = iterator.next();
				// The stored name is looked up in the same table to pick the cast. For example, a
				// child stored as "r" gives index 7 and is written as a RunElement under "w". A
				// name matching no case is skipped without output.
				switch (elementNames.indexOf(namedElement.getName())) {
				case 4: {
					((CustomXmlBlock) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 5: {
					((SmartTag) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 6: {
					((Sdt) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 7: {
					((RunElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 8: {
					((TypeValueElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 9: {
					((PermissionRangeElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 10: {
					((IdMarkerElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 11: {
					((NameAttribute) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 12: {
					((RangeMarker) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 13: {
					((RangeStart) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 14: {
					((RangeMarker) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 15: {
					((RangeStart) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 16: {
					((RangeMarker) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 17: {
					((RangeMarker) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 18: {
					((RangeMarker) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 19: {
					((RevisionElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 20: {
					((CustomXmlRangeEnd) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 21: {
					((RevisionElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 22: {
					((CustomXmlRangeEnd) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 23: {
					((RevisionElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 24: {
					((CustomXmlRangeEnd) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 25: {
					((RevisionElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 26: {
					((CustomXmlRangeEnd) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 27: {
					((InlineContent) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 28: {
					((InlineContent) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 29: {
					((InlineContent) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 30: {
					((InlineContent) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				// The two math element types, cases 31 and 32, are written with the "m" prefix.
				// All other children use "w".
				case 31: {
					((OMathPara) namedElement.getValue()).writeTo("m", writer, namedElement.getName());
					break;
				}
				case 32: {
					((OMath) namedElement.getValue()).writeTo("m", writer, namedElement.getName());
					break;
				}
				case 33: {
					((FieldSimple) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 34: {
					((Hyperlink) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				case 35: {
					((RelIdElement) namedElement.getValue()).writeTo("w", writer, namedElement.getName());
					break;
				}
				}
			}
		} finally {
			// Runs in finally so the iterator is disposed even if writing a child throws, whenever
			// ValueConverter reports it as disposable.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Closes the element opened at the start, after fldData and all list children have been
		// written.
		writer.endElement();
	}
}
