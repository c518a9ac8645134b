/*
 * Holds the non-visual part of a group shape: the cNvPr drawing properties and the cNvGrpSpPr
 * group properties. readElement builds one object for each recognised child and skips everything
 * else. finish gives both fields fresh empty objects, and writeElement writes them inside a
 * wrapper element whose name the caller gives. GroupShape uses this type for its nvGrpSpPr child,
 * and GroupShapeNonVisualAction runs a callback on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/** 
 Non-visual properties of a group shape: <code>cNvPr</code> and <code>cNvGrpSpPr</code>.
*/
public class GroupShapeNonVisual extends GroupShapeNonVisualBase {
	
	private NonVisualDrawingProps nonVisualProps;
	/** 
	 Generic nonvisual drawing properties
	*/
	@Override
	public NonVisualDrawingProps getDrawingProperties() {
		return nonVisualProps;
	}

	private GroupShapeProperties groupProps;
	/** 
	 Nonvisual group drawing properties
	*/
	@Override
	public GroupShapeProperties getGroupShapeProperties() {
		return groupProps;
	}

	/**
	 * Index 0 is cNvPr and index 1 is cNvGrpSpPr; any other name goes to the default branch and is
	 * skipped.
	 */
	private static final
	NameIndex childNames =
		new NameIndex(
			new String[] { "cNvPr", "cNvGrpSpPr" });
	/** 
	 Reads <code>GroupShapeNonVisual</code> object from XML reader
	 @param reader XML reader
	*/
	@Override
	protected void readElement(XmlReader reader) {
		boolean isEmpty;
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has no children, so both fields stay as they are.
		if (reader.isEmptyElement()) {
			return;
		}
		// Set when the last child element was not recognised
		isEmpty = false;

		// After an unknown child is skipped, the reader is already on the next node. The isEmpty
		// test lets the loop examine that node without another read(), so a sibling that directly
		// follows is not lost.
		while ((isEmpty && !reader.isEof()) ||
			reader.read()) {
			// The loop ends only at the end tag that carries this element's own local name.
			if ((reader.getNodeType() == XmlNodeType.EndElement) &&
				(StringHelper.areEqual(reader.getLocalName(), elementName))) {
				break;
			}
			isEmpty = false;

			if (reader.getNodeType() != XmlNodeType.Element) {
			continue;
			}

			// A repeated child overwrites the earlier object, so the last occurrence wins.
			switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
					nonVisualProps = new NonVisualDrawingProps(reader);
					break;
				case 1:
					groupProps = new GroupShapeProperties(reader);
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
	 Constructs <code>GroupShapeNonVisual</code> object from element
	 @param reader XML reader
	*/
	public GroupShapeNonVisual(XmlReader reader) {
		super(reader);
	}

	/** 
	 Creates <code>GroupShapeNonVisual</code> object
	*/
	public GroupShapeNonVisual() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// Both fields must be non-null before writeElement runs, because it calls them without
		// checks.
		nonVisualProps = new NonVisualDrawingProps();

		groupProps = new GroupShapeProperties();
	}

	/** 
	 Writes <code>GroupShapeNonVisual</code> element to stream writer
	 @param writer Output XML writer
	 @param localName Name of XML element
	*/
	@Override
	public void writeElement(String ns, XmlWriter writer, String
		localName)
	{
		// The wrapper takes the caller's ns argument, while both children are written with the
		// "cdr" prefix.
		writer.writeStartElement(ns, localName, null);

		nonVisualProps.writeElement("cdr", writer, "cNvPr");

		groupProps.writeElement("cdr", writer, "cNvGrpSpPr");

		writer.writeEndElement();
	}

	/**
	 * Delegate type whose beginRun wraps run(source) in an AsyncCall for AsyncInvoker, and whose
	 * endRun completes the call through endInvoke.
	 */
	public static abstract class GroupShapeNonVisualAction extends MulticastDelegate {
		public abstract void run(GroupShapeNonVisual source);

		public final AsyncResult beginRun(final GroupShapeNonVisual source, StreamContext
			context, Object state)
		{
			AsyncCall r = new AsyncCall(this
				, context, state) {
					@Override
					public void invoke() {
						GroupShapeNonVisualAction.this.run(source);
					}
			};

			return AsyncInvoker.beginInvoke(r);
		}

		public final void endRun(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
