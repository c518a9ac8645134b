/*
 * Represents a group of shapes: its non-visual properties, its group shape properties and an
 * ordered list of child shapes of five kinds (sp, grpSp, graphicFrame, cxnSp, pic). readElement
 * builds each recognised child and appends it to the list, wrapped in a StyleAttribute tagged with
 * its element name. writeElement reads that tag back to choose the cast and writes the children in
 * list order. reset creates the list and both reading and createChild append to it, so reset must
 * have run first; initCallbacks installs childFactory, which routes createStyle calls to
 * createChild.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

/** 
 Group shape holding non-visual and group properties plus child shapes.
*/
public class GroupShape extends ContainerShapeBase {
	
	private GroupShapeNonVisual nonVisualProps;
	@Override
	public GroupShapeNonVisualBase getNonVisualProps() {
		return nonVisualProps;
	}

	private ShapeProperties groupProps;
	@Override
	public ShapeProperties getShapeProperties() {
		return groupProps;
	}

	/** 
	 Collection of autoshapes/groups/frames/connections/pictures
	*/
	private List<StyleAttribute> children;
	/**
	 * Builds an array from the list as it stands at the time of the call, in insertion order.
	 */
	@Override
	public StyleAttribute[] getChildren() {
		return children.toArray(new StyleAttribute[0]);
	}

	/**
	 * Null until initCallbacks assigns the factory.
	 */
	private StyleAttribute.StyleAttributeSource childFactory;
	@Override
	public StyleAttribute.StyleAttributeSource getChildFactory() {
		return childFactory;
	}

	/**
	 * Indices 0 and 1 are the group's own property elements, and 2 to 6 are the child shape kinds.
	 * readElement, writeElement and createChild all switch on these same positions, so reordering
	 * the array changes all three.
	 */
	private static final NameIndex childNames =
		new NameIndex(
			new String[] { "nvGrpSpPr", "grpSpPr", "sp", "grpSp", "graphicFrame", "cxnSp", "pic" });
	/** 
	 Reads <code>GroupShape</code> object from XML reader
	 @param reader XML reader
	*/
	@Override
	protected void readElement(XmlReader reader) {
		boolean isEmpty;
		String elementName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Set when the last child element was not recognised
		isEmpty = false;

		// While isEmpty is set, the reader already stands on the node after a skipped subtree, so
		// that node is tested before read() advances again.
		while ((isEmpty && !reader.isEof()) ||
			reader.read()) {
			if ((reader.getNodeType() == XmlNodeType.EndElement) &&
				(StringHelper.areEqual(reader.getLocalName(), elementName))) {
				break;
			}
			isEmpty = false;

			if (reader.getNodeType() != XmlNodeType.Element) {
			continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
					nonVisualProps = new GroupShapeNonVisual(reader);
					break;
				case 1:
					groupProps = new ShapeProperties(reader);
					break;
				case 2:
					// Each child keeps its element name beside it so that writeElement can recover
					// its concrete type; for example, an sp element becomes an AutoShape tagged
					// "sp".
					AutoShape child_sp = new AutoShape(reader);
					children.addItem(StyleAttribute.ofElement("sp", child_sp));
					break;
				case 3:
					// A nested group is parsed by a new GroupShape, so groups nest to any depth
					// through this same method.
					GroupShape child_grpSp = new GroupShape(reader);
					children.addItem(StyleAttribute.ofElement("grpSp", child_grpSp));
					break;
				case 4:
					GraphicFrame2 child_graphicFrame =
						new GraphicFrame2(reader);
					children.addItem(StyleAttribute.ofElement("graphicFrame", child_graphicFrame));
					break;
				case 5:
					ConnectorShape child_cxnSp = new ConnectorShape(reader);
					children.addItem(StyleAttribute.ofElement("cxnSp", child_cxnSp));
					break;
				case 6:
					PictureElement child_pic = new PictureElement(reader);
					children.addItem(StyleAttribute.ofElement("pic", child_pic));
					break;
				default:
					reader.skip();
					isEmpty = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	/** 
	 Constructs <code>GroupShape</code> object from element
	 @param reader XML reader
	*/
	public GroupShape(XmlReader reader) {
		super(reader);
	}

	/** 
	 Creates <code>GroupShape</code> object
	*/
	public GroupShape() {
		super();
	}

	@Override
	protected void reset() {
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		childFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createChild(name);
			}
		};
	}

	@Override
	protected void finish() {
		// writeElement calls both objects without null checks, so both must be set before writing.
		nonVisualProps = new GroupShapeNonVisual();

		groupProps = new ShapeProperties();
	}

	/** 
	 Writes <code>GroupShape</code> element to stream writer
	 @param writer Output XML writer
	 @param localName Name of XML element
	*/
	@Override
	public void writeElement(String ns, XmlWriter writer, String
		localName)
	{
		writer.writeStartElement(ns, localName, null);

		nonVisualProps.writeElement("cdr", writer, "nvGrpSpPr");

		groupProps.writeElement("cdr", writer, "grpSpPr");

		// Children are written in list order. Shapes read from a document therefore come back in
		// document order, followed by any shapes added later through addChild or createChild.
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			StyleAttribute child = (StyleAttribute) iterator.next();
			// Example: a child tagged "grpSp" gives index 3, so it is cast to GroupShape and
			// written as grpSp, recursing into its own children. A tag outside 2 to 6 matches no
			// case, and nothing is written for that child.
			switch (childNames.indexOf(child.getName()))
				{
				case 2:
					((AutoShape)child.readValue()).
						writeElement("cdr", writer, child.getName());
					break;
				case 3:
					((GroupShape)child.readValue()).
						writeElement("cdr", writer, child.getName());
					break;
				case 4:
					((GraphicFrame2)child.readValue()).
						writeElement("cdr", writer, child.getName());
					break;
				case 5:
					((ConnectorShape)child.readValue()).
						writeElement("cdr", writer, child.getName());
					break;
				case 6:
					((PictureElement)child.readValue()).
						writeElement("cdr", writer, child.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	private StyleAttribute createChild(String name) {
		StyleAttribute child;

		// Example: "pic" gives 6 and produces a new empty PictureElement tagged "pic". "nvGrpSpPr"
		// gives 0, which is not a child kind, so it throws the same way an unknown name does.
		switch (childNames.indexOf(name))
			{
			case 2:
				child = StyleAttribute.ofElement("sp", new AutoShape());
				break;
			case 3:
				child = StyleAttribute.ofElement("grpSp", new GroupShape())
					;
				break;
			case 4:
				child = StyleAttribute.ofElement("graphicFrame",
					new GraphicFrame2());
				break;
			case 5:
				child = StyleAttribute.ofElement("cxnSp", new ConnectorShape())
					;
				break;
			case 6:
				child = StyleAttribute.ofElement("pic", new PictureElement());
				break;
			default:
				throw new SystemException(
					StringHelper.concat("Wrong element: ", name));
			}

		// The new child is appended to this group before it is returned, so the caller fills in an
		// object that is already in the list.
		children.addItem(child);

		return child;
	}

	/**
	 * Appends without checking the tag; writeElement writes only children tagged with one of the
	 * five shape names.
	 */
	public void addChild(StyleAttribute child) {
		children.addItem(child);
	}

	/**
	 * Delegate type that routes run(source) through AsyncInvoker.beginInvoke and completes the
	 * call with endInvoke in endRun.
	 */
	public static abstract class GroupShapeAction extends MulticastDelegate {
		public abstract void run(GroupShape source);

		public final AsyncResult beginRun(final GroupShape source, StreamContext context, Object state) {
			AsyncCall r = new AsyncCall(this
				, context, state) {
					@Override
					public void invoke() {
						GroupShapeAction.this.run(source);
					}
			};

			return AsyncInvoker.beginInvoke(r);
		}

		public final void endRun(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
