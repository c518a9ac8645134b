/*
 * Parses an element's style:display attribute and its children into fields and an ordered list,
 * then serializes them again. The reading constructor calls the no-argument constructor first so
 * that defaults are in place, then dispatches attributes and children through one name index.
 * Declaration blocks and the left, center and right regions are single fields; headings,
 * paragraphs, lists, tables, sections, indexes and change marks are appended to children in
 * document order. writeTo emits the attribute, the declarations, the children list and the
 * regions, in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextBodyContainerV2 extends ElementReader {
	private boolean display;
	private TrackedChanges trackedChanges;
	private VariableDeclarations variableDecls;
	private SequenceDeclarations sequenceDecls;
	private UserFieldDeclarations userFieldDecls;
	private DdeConnectionList ddeConnectionDecls;
	private Hyperlink3 alphabeticalIndexAutoMarkFile;
	/**
	 * Ordered body content. Each entry holds the local name it was read under together with the
	 * parsed object, and writeTo turns that name back into an index to choose the cast, so name
	 * and object type must stay matched.
	 */
	private List<NamedElement> children;
	private TextBlockList regionLeft;
	private TextBlockList regionCenter;
	private TextBlockList regionRight;
	/**
	 * One table serves both dispatch switches: position 0 is the only attribute, and positions
	 * 1-25 are child local names. Positions 1-6 and 23-25 fill single fields, and 7-22 become
	 * children entries. Any insertion or reordering shifts the case numbers in both constructor
	 * handlers and in writeTo, so they must be edited together.
	 */
	private static final NameIndex elementNames = new NameIndex("style:display", "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right");
	
	public TextBodyContainerV2(XmlReader reader) {
		// Must run before the handlers: it sets display to true and creates children, which the
		// body-content cases append to.
		this();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String AttributeName, String value) {
				// Without this attribute, display stays true; other attribute names return false
				// as unhandled.
				switch (TextBodyContainerV2.elementNames.indexOf(AttributeName)) {
				case 0:
					display = NumberParser.parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
			
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Only the local name is matched, so the prefix is ignored; an unknown local name,
				// or one equal to the index-0 entry, returns false.
				switch (TextBodyContainerV2.elementNames.indexOf(reader.localName())) {
				case 1:
					// Repeated declaration elements overwrite each other, so only the last one
					// read survives.
					trackedChanges = new TrackedChanges(reader);
					break;
				case 2:
					variableDecls = new VariableDeclarations(reader);
					break;
				case 3:
					sequenceDecls = new SequenceDeclarations(reader);
					break;
				case 4:
					userFieldDecls = new UserFieldDeclarations(reader);
					break;
				case 5:
					ddeConnectionDecls = new DdeConnectionList(reader);
					break;
				case 6:
					alphabeticalIndexAutoMarkFile = new Hyperlink3(reader);
					break;
				case 7:
					OdfParagraph paragraph = new OdfParagraph(reader);
					// The name stored here is resolved again in writeTo: for example, "p" gives
					// index 8 and is cast back to OdfTextContainer.
					children.addItem(new NamedElement("h", paragraph));
					break;
				case 8:
					OdfTextContainer textContainer = new OdfTextContainer(reader);
					children.addItem(new NamedElement("p", textContainer));
					break;
				case 9:
					OdfList list_ = new OdfList(reader);
					children.addItem(new NamedElement("list", list_));
					break;
				case 10:
					Table2 table = new Table2(reader);
					children.addItem(new NamedElement("table", table));
					break;
				case 11:
					SectionElement section = new SectionElement(reader);
					children.addItem(new NamedElement("section", section));
					break;
				case 12:
					TableOfContentElement table_of_content = new TableOfContentElement(reader);
					children.addItem(new NamedElement("table-of-content", table_of_content));
					break;
				case 13:
					IllustrationIndexElement illustration_index = new IllustrationIndexElement(reader);
					children.addItem(new NamedElement("illustration-index", illustration_index));
					break;
				case 14:
					TableIndexElement table_index = new TableIndexElement(reader);
					children.addItem(new NamedElement("table-index", table_index));
					break;
				case 15:
					IndexSection object_index = new IndexSection(reader);
					children.addItem(new NamedElement("object-index", object_index));
					break;
				case 16:
					TableOfContents user_index = new TableOfContents(reader);
					children.addItem(new NamedElement("user-index", user_index));
					break;
				case 17:
					IndexTitle alphabetical_index = new IndexTitle(reader);
					children.addItem(new NamedElement("alphabetical-index", alphabetical_index));
					break;
				case 18:
					IndexBlock bibliography = new IndexBlock(reader);
					children.addItem(new NamedElement("bibliography", bibliography));
					break;
				case 19:
					IndexContent index_title = new IndexContent(reader);
					children.addItem(new NamedElement("index-title", index_title));
					break;
				case 20:
					ChangeMark change = new ChangeMark(reader);
					children.addItem(new NamedElement("change", change));
					break;
				case 21:
					ChangeMark change_start = new ChangeMark(reader);
					children.addItem(new NamedElement("change-start", change_start));
					break;
				case 22:
					ChangeMark change_end = new ChangeMark(reader);
					children.addItem(new NamedElement("change-end", change_end));
					break;
				case 23:
					// Because regions live in fields rather than in children, their position
					// relative to body content is not kept, and writeTo puts them after it.
					regionLeft = new TextBlockList(reader);
					break;
				case 24:
					regionCenter = new TextBlockList(reader);
					break;
				case 25:
					regionRight = new TextBlockList(reader);
					break;
				default:
					return false;
				}
				// Reached by every matched case, reporting the child as handled.
				return true;
			}
			
		});
	}
	
	public TextBodyContainerV2() {
		initFields();
	}
	
	private void initFields() {
		// A fresh object and a read element without style:display both end up with display true.
		display = true;
		children = new List<>();
	}
	
	@Override
	public void writeTo(String NamespacePrefix, UriMappingXmlReader writer, String Name) {
		// Brackets the element together with writeEndElement below; the attribute must be written
		// before any child element.
		writer.writeAttribute(NamespacePrefix, Name, null);
		// only written when it differs from the default
		if (!this.display) {
			writer.writeUriAttribute("style:display", this.display ? "true" : "false");
		}
		// Each declaration is written only when present, always in this fixed order, whatever the
		// input order was.
		if (this.trackedChanges != null) {
			this.trackedChanges.writeTo("text", writer, "tracked-changes");
		}
		if (this.variableDecls != null) {
			this.variableDecls.writeTo("text", writer, "variable-decls");
		}
		if (this.sequenceDecls != null) {
			this.sequenceDecls.writeTo("text", writer, "sequence-decls");
		}
		if (this.userFieldDecls != null) {
			this.userFieldDecls.writeTo("text", writer, "user-field-decls");
		}
		if (this.ddeConnectionDecls != null) {
			this.ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
		}
		if (this.alphabeticalIndexAutoMarkFile != null) {
			this.alphabeticalIndexAutoMarkFile.writeTo("text", writer, "alphabetical-index-auto-mark-file");
		}
		Iterator<NamedElement> iterator = this.children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement element = iterator.next();
				// The index recovered from the stored name picks the cast; a name outside 7-22
				// hits default and is dropped from the output.
				switch (TextBodyContainerV2.elementNames.indexOf(element.getName())) {
				case 7:
					((OdfParagraph) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 8:
					((OdfTextContainer) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 9:
					((OdfList) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 10:
					((Table2) element.getContent()).writeTo("table", writer, element.getName());
					break;
				case 11:
					((SectionElement) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 12:
					((TableOfContentElement) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 13:
					((IllustrationIndexElement) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 14:
					((TableIndexElement) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 15:
					((IndexSection) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 16:
					((TableOfContents) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 17:
					((IndexTitle) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 18:
					((IndexBlock) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 19:
					((IndexContent) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 20:
					((ChangeMark) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 21:
					((ChangeMark) element.getContent()).writeTo("text", writer, element.getName());
					break;
				case 22:
					((ChangeMark) element.getContent()).writeTo("text", writer, element.getName());
					break;
				default:
					break;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Regions are written last under the "style" prefix, each only when non-null.
		if (this.regionLeft != null) {
			this.regionLeft.writeTo("style", writer, "region-left");
		}
		if (this.regionCenter != null) {
			this.regionCenter.writeTo("style", writer, "region-center");
		}
		if (this.regionRight != null) {
			this.regionRight.writeTo("style", writer, "region-right");
		}
		writer.writeEndElement();
	}
}
