/*
 * Models a layout node whose children are a mixed, ordered sequence of algorithm, shape, presOf,
 * constraint list, rule list, forEach, nested layout node, choose and extension list elements.
 * Reading wraps each recognised child in a NamedElement that carries its tag name and appends it
 * to one list, so document order is kept across kinds. writeTo walks that list and uses the stored
 * name both to choose the cast back to the concrete type and as the element name to write, so name
 * and element type must stay paired.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LayoutNode3 extends ElementReader {
	private String name;
	/**
	 * Live list returned by getChildren; entries added there are written by writeTo.
	 */
	private List<NamedElement> children;

	public LayoutNode3(XmlReader reader) {
		initDefaults();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String attrValue) {
				switch (attributeNames.indexOf(attrName)) {
					case 0:
						name = attrValue;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Index 0 is the name attribute, so children are matched from 1 to 9; a child
				// tagged name, or anything unknown, returns false to readChildren.
				switch (attributeNames.indexOf(reader.getName())) {
					case 1:
						Algorithm algorithm = new Algorithm(reader);
						children.addItem(new NamedElement("alg", algorithm));
						break;
					case 2:
						SmartArtShape shape = new SmartArtShape(reader);
						children.addItem(new NamedElement("shape", shape));
						break;
					case 3:
						LayoutVariables presOf = new LayoutVariables(reader);
						children.addItem(new NamedElement("presOf", presOf));
						break;
					case 4:
						ConstraintList constrLst = new ConstraintList(reader);
						children.addItem(new NamedElement("constrLst", constrLst));
						break;
					case 5:
						RuleList ruleLst = new RuleList(reader);
						children.addItem(new NamedElement("ruleLst", ruleLst));
						break;
					case 6:
						// forEach is read as LayoutNode and a nested layoutNode as LayoutNode2,
						// and writeTo casts them back the same way.
						LayoutNode forEachNode = new LayoutNode(reader);
						children.addItem(new NamedElement("forEach", forEachNode));
						break;
					case 7:
						LayoutNode2 layoutNode = new LayoutNode2(reader);
						children.addItem(new NamedElement("layoutNode", layoutNode));
						break;
					case 8:
						ChooseElement choose = new ChooseElement(reader);
						children.addItem(new NamedElement("choose", choose));
						break;
					case 9:
						ExtensionList3 extensionList = new ExtensionList3(reader);
						children.addItem(new NamedElement("extLst", extensionList));
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public LayoutNode3() {
		initDefaults();
	}

	private void initDefaults() {
		// An empty name means writeTo omits the name attribute.
		name = "";
		children = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (!"".equals(name)) {
			writer.writeUriAttribute("name", name);
		}
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement child = (NamedElement) iterator.next();
				// Example: children read as alg, shape, alg are written as dgm:alg, dgm:shape,
				// dgm:alg in that order. An entry whose name is not one of the nine child tags
				// matches no case and is skipped without error.
				switch (attributeNames.indexOf(child.getName())) {
					// The cast must match the class created on read for that name; an element of
					// another type stored under the same name throws ClassCastException.
					case 1:
						((Algorithm) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 2:
						((SmartArtShape) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 3:
						((LayoutVariables) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 4:
						((ConstraintList) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 5:
						((RuleList) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 6:
						((LayoutNode) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 7:
						((LayoutNode2) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 8:
						((ChooseElement) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
					case 9:
						((ExtensionList3) child.getElement()).writeTo("dgm", writer, child.getName());
						break;
				}
			}
		} finally {
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final List<NamedElement> getChildren() {
		return children;
	}

	private static final NameIndex attributeNames = new NameIndex(
		"name",
		"alg",
		"shape",
		"presOf",
		"constrLst",
		"ruleLst",
		"forEach",
		"layoutNode",
		"choose",
		"extLst"
	);
}
