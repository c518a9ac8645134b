/*
 * Reads and writes a style element: its scalar attributes, an ordered list of property child
 * elements and a separate list of map elements. One static NameIndex, childIndex, covers attribute
 * names (indices 0 to 10), property element names (11 to 21) and map (22), so the constructor,
 * writeTo and newChild all switch on the same numbers. Property elements are stored as
 * NamedElement pairs, and on output the stored name decides which concrete type each element is
 * cast to. writeTo emits attributes, then children in list order, then map elements, so map
 * elements always follow the properties whatever the input order was.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OdfStyle extends ElementReader {

	/**
	 * Fields are set up before parsing so that the outline-level sentinel, family 0 and both lists
	 * exist even when the element has no attributes or children.
	 */
	public OdfStyle(XmlReader reader) {
		initFields();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Only indices 0 to 10 set a field here; any other name matches no case and is
				// reported as unhandled.
				switch (childIndex.indexOf(name)) {
				case 0:
					OdfStyle.this.name = value;
					return true;
				case 1:
					OdfStyle.this.displayName = value;
					return true;
				case 2:
					OdfStyle.this.parentStyleName = value;
					return true;
				case 3:
					OdfStyle.this.nextStyleName = value;
					return true;
				case 4:
					OdfStyle.this.listStyleName = value;
					return true;
				case 5:
					OdfStyle.this.masterPageName = value;
					return true;
				case 6:
					OdfStyle.this.autoUpdate = NumberParser.parseBoolean(value);
					return true;
				case 7:
					OdfStyle.this.dataStyleName = value;
					return true;
				case 8:
					OdfStyle.this.styleClass = value;
					return true;
				case 9:
					// parseUnsignedInt's result is stored in a long, and writeTo compares only its
					// low 32 bits against the sentinel.
					OdfStyle.this.defaultOutlineLevel = parseUnsignedInt(value);
					return true;
				case 10:
					OdfStyle.this.family = StyleFamily.parse(value);
					return true;
				}
				return false;
			}
		});

		// Each recognised child is parsed by its own type's reading constructor and appended, so
		// the children list keeps document order; map children go to mapElements instead.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				switch (childIndex.indexOf(reader.getName())) {
				// Cases 11 to 21 wrap the element under its literal name, which must match the
				// childIndex entry for writeTo and newChild to recognise it later.
				case 11: {
					ChartOptionsXml chartProperties = new ChartOptionsXml(reader);
					OdfStyle.this.children.addItem(new NamedElement("chart-properties", chartProperties));
				}
					break;
				case 12: {
					GraphicStyle graphicProperties = new GraphicStyle(reader);
					OdfStyle.this.children.addItem(new NamedElement("graphic-properties", graphicProperties));
				}
					break;
				case 13: {
					TableCellProperties tableCellProperties = new TableCellProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("table-cell-properties", tableCellProperties));
				}
					break;
				case 14: {
					ParagraphProperties paragraphProperties = new ParagraphProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("paragraph-properties", paragraphProperties));
				}
					break;
				case 15: {
					TextProperties2 textProperties = new TextProperties2(reader);
					OdfStyle.this.children.addItem(new NamedElement("text-properties", textProperties));
				}
					break;
				case 16: {
					SectionProperties sectionProperties = new SectionProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("section-properties", sectionProperties));
				}
					break;
				case 17: {
					RubyProperties rubyProperties = new RubyProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("ruby-properties", rubyProperties));
				}
					break;
				case 18: {
					TableStyle2 tableProperties = new TableStyle2(reader);
					OdfStyle.this.children.addItem(new NamedElement("table-properties", tableProperties));
				}
					break;
				case 19: {
					ColumnStyle columnProperties = new ColumnStyle(reader);
					OdfStyle.this.children.addItem(new NamedElement("table-column-properties", columnProperties));
				}
					break;
				case 20: {
					TableRowProperties rowProperties = new TableRowProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("table-row-properties", rowProperties));
				}
					break;
				case 21: {
					DrawPageProperties drawPageProperties = new DrawPageProperties(reader);
					OdfStyle.this.children.addItem(new NamedElement("drawing-page-properties", drawPageProperties));
					break;
				}
				// Map elements are not wrapped in NamedElement; they have their own list and are
				// always written under the fixed name map.
				case 22: {
					ConditionalCellStyle mapElement = new ConditionalCellStyle(reader);
					OdfStyle.this.mapElements.addItem(mapElement);
				}
					break;
				// Any other element, including one carrying an attribute name, is reported as
				// unhandled by returning false.
				default:
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Creates an empty style with the same defaults as the reading constructor, to be filled
	 * through the setters, newChild and addChild.
	 */
	public OdfStyle() {
		initFields();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// This call, with a null third argument, opens the element; the endElement at the end of
		// the method closes it, and every attribute and child is written between the two.
		writer.writeAttribute(prefix, elementName, null);
		// The name is written with no null check, unlike the optional attributes that follow.
		writer.writeUriAttribute("style:name", name);
		if (displayName != null)
			writer.writeUriAttribute("style:display-name", displayName);
		if (parentStyleName != null)
			writer.writeUriAttribute("style:parent-style-name", parentStyleName);
		if (nextStyleName != null)
			writer.writeUriAttribute("style:next-style-name", nextStyleName);
		if (listStyleName != null)
			writer.writeUriAttribute("style:list-style-name", listStyleName);
		if (masterPageName != null)
			writer.writeUriAttribute("style:master-page-name", masterPageName);
		// auto-update is written only when true, so the ternary always yields "true"; a false
		// value produces no attribute.
		if (autoUpdate) {
			writer.writeUriAttribute("style:auto-update", autoUpdate ? "true" : "false");
		}
		if (dataStyleName != null)
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		if (styleClass != null)
			writer.writeUriAttribute("style:class", styleClass);
		// 0xffffffff marks an unset outline level
		if ((defaultOutlineLevel & 0xffffffffL) != 0xffffffffL) {
			writer.writeUriAttribute("style:default-outline-level", NumberParser.formatUnsigned(defaultOutlineLevel));
		}
		// family is always written, including its initial value 0 when it was never parsed or set.
		writer.writeUriAttribute("style:family", StyleFamily.format(family));

		// Children are written in list order, each cast to the concrete type its stored name maps
		// to in childIndex; a NamedElement whose name is not at indices 11 to 21, which addChild
		// allows, is skipped without output.
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement namedElement = (NamedElement) iterator.next();
				switch (childIndex.indexOf(namedElement.getName())) {
				case 11:
					((ChartOptionsXml) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 12:
					((GraphicStyle) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 13:
					((TableCellProperties) namedElement.getElement()).writeTo("style", writer,
							namedElement.getName());
					break;
				case 14:
					((ParagraphProperties) namedElement.getElement()).writeTo("style", writer,
							namedElement.getName());
					break;
				case 15:
					((TextProperties2) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 16:
					((SectionProperties) namedElement.getElement()).writeTo("style", writer,
							namedElement.getName());
					break;
				case 17:
					((RubyProperties) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 18:
					((TableStyle2) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 19:
					((ColumnStyle) namedElement.getElement()).writeTo("style", writer, namedElement.getName());
					break;
				case 20:
					((TableRowProperties) namedElement.getElement()).writeTo("style", writer,
							namedElement.getName());
					break;
				case 21:
					((DrawPageProperties) namedElement.getElement()).writeTo("style", writer,
							namedElement.getName());
					break;
				}
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does this even when a child's writeTo throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Map elements come after all property children, each written with the style prefix under
		// the element name map.
		Iterator mapIterator = this.mapElements.iterator();
		try {
			while (mapIterator.hasNext()) {
				((ConditionalCellStyle) mapIterator.next()).writeTo("style", writer, "map");
			}
		} finally {
			if (TypeCheck.isInstanceOf(mapIterator, IDisposable.class)) {
				((IDisposable) mapIterator).dispose();
			}
		}

		writer.endElement();
	}

	/**
	 * Creates an empty property element for a child name, appends it to children and returns it
	 * for the caller to fill. For example, newChild("text-properties") finds index 15, builds a
	 * TextProperties2 and appends it after any existing children.
	 */
	public final NamedElement newChild(String name) {
		NamedElement namedElement;

		switch (childIndex.indexOf(name)) {
		case 11:
			namedElement = new NamedElement("chart-properties", new ChartOptionsXml());
			break;
		case 12:
			namedElement = new NamedElement("graphic-properties", new GraphicStyle());
			break;
		case 13:
			namedElement = new NamedElement("table-cell-properties", new TableCellProperties());
			break;
		case 14:
			namedElement = new NamedElement("paragraph-properties", new ParagraphProperties());
			break;
		case 15:
			namedElement = new NamedElement("text-properties", new TextProperties2());
			break;
		case 16:
			namedElement = new NamedElement("section-properties", new SectionProperties());
			break;
		case 17:
			namedElement = new NamedElement("ruby-properties", new RubyProperties());
			break;
		case 18:
			namedElement = new NamedElement("table-properties", new TableStyle2());
			break;
		case 19:
			namedElement = new NamedElement("table-column-properties", new ColumnStyle());
			break;
		case 20:
			namedElement = new NamedElement("table-row-properties", new TableRowProperties());
			break;
		case 21:
			namedElement = new NamedElement("drawing-page-properties", new DrawPageProperties());
			break;
		// Attribute names (0 to 10), map (22) and unknown names all reach this case; for example,
		// newChild("map") throws with the message "Wrong element: map".
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}

		// Calling again with the same name appends a second child rather than replacing the first.
		children.addItem(namedElement);
		return namedElement;
	}

	/**
	 * Appends the element as given, without checking its name; writeTo later skips it if the name
	 * is not a known property element.
	 */
	public final void addChild(NamedElement namedElement) {
		children.addItem(namedElement);
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getParentStyleName() {
		return parentStyleName;
	}

	public final int getFamily() {
		return family;
	}

	public final void setFamily(int family) {
		this.family = family;
	}

	/**
	 * Returns the field itself, so changes made through the returned list show up in the next
	 * writeTo.
	 */
	public final List<NamedElement> getChildren() {
		return children;
	}

	/**
	 * Defaults shared by both constructors; the outline level starts at the unset sentinel, so it
	 * is left out on output until a value is parsed.
	 */
	private void initFields() {
		autoUpdate = false;
		defaultOutlineLevel = 0xffffffffL;
		family = 0;

		children = new List();
		mapElements = new List();
	}

	private String name;
	private String displayName;
	private String parentStyleName;
	private String nextStyleName;
	private String listStyleName;
	private String masterPageName;
	private boolean autoUpdate;
	private String dataStyleName;
	private String styleClass;
	/**
	 * Held as a long so the full unsigned 32-bit range, including the 0xffffffff sentinel, fits
	 * without a sign.
	 */
	private long defaultOutlineLevel;
	/**
	 * Integer code from StyleFamily.parse, written back through StyleFamily.format.
	 */
	private int family;
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.NamedElement> children;
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.ConditionalCellStyle> mapElements;

	/**
	 * Index order matters: positions 0 to 10 are read as attributes, 11 to 21 as property elements
	 * and 22 as map, and every switch in the class depends on those numbers.
	 */
	private static final NameIndex childIndex = new NameIndex("style:name", "style:display-name",
			"style:parent-style-name", "style:next-style-name", "style:list-style-name", "style:master-page-name",
			"style:auto-update", "style:data-style-name", "style:class", "style:default-outline-level",
			"style:family", "chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties",
			"text-properties", "section-properties", "ruby-properties", "table-properties", "table-column-properties",
			"table-row-properties", "drawing-page-properties", "map");
}
