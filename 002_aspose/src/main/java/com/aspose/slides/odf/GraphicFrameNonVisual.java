/*
 * Holds the non-visual part of a graphic frame: the cNvPr drawing properties and the
 * cNvGraphicFramePr frame properties. readElement creates one object for each recognised child of
 * the current element and skips unknown ones. finish assigns fresh empty objects to both fields,
 * and writeElement writes both inside a wrapper element whose name the caller gives. GraphicFrame2
 * reads and writes this type as its nvGraphicFramePr child, and GraphicFrameNonVisualAction runs a
 * callback on an instance through AsyncInvoker.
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
 Non-visual properties of a graphic frame: <code>cNvPr</code> and <code>cNvGraphicFramePr</code>.
*/
public class GraphicFrameNonVisual extends GraphicFrameNonVisualBase {
	
	private NonVisualDrawingProps nonVisualProps;
	/** 
	 Generic nonvisual drawing properties
	*/
	@Override
	public NonVisualDrawingProps getDrawingProperties() {
		return nonVisualProps;
	}

	private GraphicFrameProperties frameProps;
	/** 
	 Nonvisual GraphicFrameProperties
	*/
	@Override
	public GraphicFrameProperties getGraphicFrameProperties() {
		return frameProps;
	}

	/**
	 * Index 0 is cNvPr and index 1 is cNvGraphicFramePr; any other child name goes to the default
	 * branch and is skipped.
	 */
	private static final
	NameIndex childNames =
		new NameIndex(
			new String[] { "cNvPr", "cNvGraphicFramePr" });
	/** 
	 Reads <code>GraphicFrameNonVisual</code> object from XML reader
	 @param reader XML reader
	*/
	@Override
	protected void readElement(XmlReader reader) {
		boolean isEmpty;
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has nothing to read, so the fields keep their current values.
		if (reader.isEmptyElement()) {
			return;
		}
		// Set when the last child element was not recognised
		isEmpty = false;

		// After skip() the reader is already on the next node, so while isEmpty is set the loop
		// tests that node instead of calling read(). At end of file the test falls through to
		// read(), which returns false and ends the loop.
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

			// A repeated child replaces the object read earlier, so only the last occurrence is
			// kept.
			switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
					nonVisualProps = new NonVisualDrawingProps(reader);
					break;
				case 1:
					frameProps = new GraphicFrameProperties(reader);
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
	 Constructs <code>GraphicFrameNonVisual</code> object from element
	 @param reader XML reader
	*/
	public GraphicFrameNonVisual(XmlReader reader) {
		super(reader);
	}

	/** 
	 Creates <code>GraphicFrameNonVisual</code> object
	*/
	public GraphicFrameNonVisual() {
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

		frameProps = new GraphicFrameProperties();
	}

	/** 
	 Writes <code>GraphicFrameNonVisual</code> element to stream writer
	 @param writer Output XML writer
	 @param localName Name of XML element
	*/
	@Override
	public void writeElement(String ns, XmlWriter writer, String
		localName)
	{
		// The ns argument applies only to the wrapper; both children are written with the "cdr"
		// prefix.
		writer.writeStartElement(ns, localName, null);

		nonVisualProps.writeElement("cdr", writer, "cNvPr");

		frameProps.writeElement("cdr", writer, "cNvGraphicFramePr");

		writer.writeEndElement();
	}

	/**
	 * Delegate type whose beginRun wraps run(source) in an AsyncCall for AsyncInvoker.beginInvoke,
	 * and whose endRun hands the AsyncResult to AsyncInvoker.endInvoke.
	 */
	public static abstract class GraphicFrameNonVisualAction extends MulticastDelegate {
		public abstract void run(GraphicFrameNonVisual source);

		public final AsyncResult beginRun(final GraphicFrameNonVisual source, StreamContext
			context, Object state)
		{
			AsyncCall r = new AsyncCall(this
				, context, state) {
					@Override
					public void invoke() {
						GraphicFrameNonVisualAction.this.run(source);
					}
			};

			return AsyncInvoker.beginInvoke(r);
		}

		public final void endRun(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
