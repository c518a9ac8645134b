/*
 * Models a container element with two optional children, manualLayout and extLst, held as a Layout
 * and an ExtensionList2. Parsing builds each child from the reader when its tag appears and skips
 * unknown elements. Writing emits only the children that are set, layout first. Both constructors
 * wire four public helper objects around this instance. The create methods allow at most one of
 * each child, while the setters and parsing replace silently.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.odf.ExtensionBase;
import com.aspose.slides.odf.ExtensionList2;
import com.aspose.slides.odf.Layout;

public class LayoutContainerElement extends XmlElementBase {

	public Layout.LayoutChildFactory childOne;
	public Layout.LayoutChildConsumer childTwo;
	public ExtensionBase.ExtensionFactory childThree;
	public ExtensionBase.ExtensionSetter childFour;
	private Layout manualLayout;
	private ExtensionList2 extLst;
	/**
	 * Index 0 is manualLayout and index 1 is extLst; if a tag repeats while parsing, the later one
	 * replaces the earlier.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap childKeys = new com.aspose.slides.ms.lang.StringSwitchMap(
			"manualLayout", "extLst");

	@Override
	protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unprocessed = false;
		// Reads up to the end element of this node; 1 is a start element, 15 an end element.
		while ((unprocessed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement
						|| !com.aspose.slides.ms.convert.StringHelper.isSame(reader.getLocalName(), name))) {
			unprocessed = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (childKeys.indexOf(reader.getLocalName())) {
				case 0: {
					// unprocessed stays false here, so the loop calls read() past wherever the
					// child constructor left the reader.
					manualLayout = new Layout(reader);
					break;
				}
				case 1: {
					extLst = new ExtensionList2(reader);
					break;
				}
				default: {
					reader.skip();
					// skip() has already advanced to the next node, so the loop must not read
					// again before testing it.
					unprocessed = true;
				}
				}
			}
		}
	}

	/**
	 * The container has no attributes of its own to read, so nothing is consumed here.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public LayoutContainerElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
		initChildren();
	}

	public LayoutContainerElement() {
		super();
		initChildren();
	}

	/**
	 * Initializes the children within the layout
	 */
	private void initChildren() {
		// Both constructors run this, so all four public helper fields hold a new object built
		// around this container.
		childOne = new ChildOneImpl(this);
		childTwo = new ChildTwoImpl(this);
		childThree = new ChildThreeImpl(this);
		childFour = new ChildFourImpl(this);
	}

	@Override
	public void writeElement(String localName, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			String ns) {
		writer.writeStartElement(localName, ns, null);
		// Absent children are simply not written, so an empty container produces a bare element.
		if (manualLayout != null) {
			manualLayout.writeElement("c", writer, "manualLayout");
		}
		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Unlike parsing or setManualLayout, this refuses to replace an existing layout and throws
	 * InvalidOperationException instead.
	 */
	final Layout createManualLayout() {
		if (manualLayout != null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException(
					"Only one <manualLayout> element can be added.");
		}
		manualLayout = new Layout();
		return manualLayout;
	}

	/**
	 * Replaces any current layout without a check; passing null removes it from output.
	 */
	final void setManualLayout(Layout manualLayout) {
		this.manualLayout = manualLayout;
	}

	/**
	 * Guarded the same way as createManualLayout: a second call throws while extLst is set.
	 */
	final ExtensionBase createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.InvalidOperationException(
					"Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * An ExtensionBase that is not an ExtensionList2 throws ClassCastException. Null
	 * passes the cast and clears the child.
	 */
	public void setExtLst(ExtensionBase value) {
		extLst = (ExtensionList2) value;
	}

	public Layout getManualLayout() {
		return manualLayout;
	}

	/**
	 * Exposed through the wider ExtensionBase type; the stored object is always an ExtensionList2
	 * or null.
	 */
	public ExtensionBase getExtLst() {
		return extLst;
	}
}
