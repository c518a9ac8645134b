/*
 * Holds the two non-visual parts of a connector, the cNvPr drawing properties and the cNvCxnSpPr
 * connector properties, and reads them from an XML element and writes them back. readElement walks
 * the element's children, builds one object for each recognised child and skips the rest. finish
 * assigns fresh empty objects to both fields, and writeElement emits the wrapper element with both
 * parts in a fixed order. ConnectionShapeAction runs a callback that takes this shape through
 * AsyncInvoker.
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
 Non-visual properties of a connection shape: <code>cNvPr</code> and <code>cNvCxnSpPr</code>.
*/
public class ConnectionShape extends ConnectionShapeBase {
	
	private NonVisualDrawingProps nonVisualProps;
	@Override
	public NonVisualDrawingProps getDrawingProperties() {
		return nonVisualProps;
	}

	private ConnectorNonVisualProps connectorProps;
	@Override
	public ConnectorNonVisualProps getConnectorProps() {
		return connectorProps;
	}

	/**
	 * Position in this list is the switch key in readElement: "cNvPr" gives 0 and "cNvCxnSpPr"
	 * gives 1. Any other name goes to the default branch and is skipped.
	 */
	private static final NameIndex childNames =
		new NameIndex(
			new String[] { "cNvPr", "cNvCxnSpPr" });
	/** 
	 Reads ConnectionShape object from XML reader
	 @param reader XML reader
	*/
	@Override
	protected void readElement(XmlReader reader) {
		boolean isEmpty;
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has no children, so both fields keep whatever values they already
		// hold.
		if (reader.isEmptyElement()) {
			return;
		}
		// Set when the last child element was not recognised
		isEmpty = false;

		// After skip() the reader already sits on the node that follows the skipped subtree. While
		// isEmpty is set, the loop therefore examines that node without calling read(); calling
		// read() here would step over a sibling that directly follows an unknown element. At end
		// of file the test falls back to read(), which ends the loop.
		while ((isEmpty && !reader.isEof()) ||
			reader.read()) {
			// Only an end tag with this element's own local name stops the loop; end tags with
			// other names are passed over.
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
					nonVisualProps = new NonVisualDrawingProps(reader);
					break;
				case 1:
					connectorProps = new ConnectorNonVisualProps(reader);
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
	 Constructs <see cref="ConnectionShape"/> object from element
	 @param reader XML reader
	*/
	public ConnectionShape(XmlReader reader) {
		super(reader);
	}

	/** 
	 Creates <see cref="ConnectionShape"/> object
	*/
	public ConnectionShape() {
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
		// writeElement calls both objects without a null check, so they must be set, either by
		// reading or here, before anything is written.
		nonVisualProps = new NonVisualDrawingProps();

		connectorProps = new ConnectorNonVisualProps();
	}

	/** 
	 Writes <see cref="ConnectionShape"/> element to stream writer
	 @param writer Output XML writer
	 @param localName Name of XML element
	*/
	@Override
	public void writeElement(String ns, XmlWriter writer, String localName) {
		writer.writeStartElement(ns, localName, null);

		// Children are written in this fixed order, cNvPr first, whatever order they were read in.
		nonVisualProps.writeElement("cdr", writer, "cNvPr");

		connectorProps.writeElement("cdr", writer, "cNvCxnSpPr");

		writer.writeEndElement();
	}

	/**
	 * Delegate type for a callback on a ConnectionShape. beginRun wraps run(source) in an
	 * AsyncCall and hands it to AsyncInvoker.beginInvoke, and endRun passes the returned
	 * AsyncResult to AsyncInvoker.endInvoke.
	 */
	public static abstract class ConnectionShapeAction extends MulticastDelegate {
		public abstract void run(ConnectionShape source);

		public final AsyncResult beginRun(final ConnectionShape source, StreamContext
			context, Object state)
		{
			AsyncCall r = new AsyncCall(this
				, context, state) {
					@Override
					public void invoke() {
						ConnectionShapeAction.this.run(source);
					}
			};

			return AsyncInvoker.beginInvoke(r);
		}

		public final void endRun(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
