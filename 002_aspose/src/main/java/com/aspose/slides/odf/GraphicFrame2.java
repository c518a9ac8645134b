/*
 * Models a graphic frame with its non-visual properties, 2D transform and graphic content, plus
 * the optional macro and fPublished attributes. readElement calls readAttributes first and then
 * builds one object for each recognised child element. reset puts fPublished back to its default,
 * and finish assigns fresh empty children. writeElement writes each attribute only when it carries
 * information, then writes the three children in a fixed order; GraphicFrameAction runs a callback
 * on a frame through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/** 
 Graphic frame element with <code>macro</code> and <code>fPublished</code> attributes.
*/
public class GraphicFrame2 extends GraphicFrameBase {
	
	/**
	 * Null means the element has no macro attribute, and writeElement then leaves the attribute
	 * out.
	 */
	private String macroName;
	public String getMacroName() {
		return macroName;
	}

	public void setMacroName(String value) {
		macroName = value;
	}

	private boolean published;
	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean value) {
		published = value;
	}

	private GraphicFrameNonVisual nonVisualProps;
	/** 
	 Nonvisual properties
	*/
	@Override
	public GraphicFrameNonVisualBase getNonVisualProperties() {
		return nonVisualProps;
	}

	private ShapeTransform transform;
	/** 
	 2D Transform for a graphic frame
	*/
	@Override
	public ShapeTransform getTransform() {
		return transform;
	}

	private GraphicFrame graphic;
	/** 
	 Graphic frame
	*/
	@Override
	public GraphicFrame getGraphic() {
		return graphic;
	}

	/**
	 * This is the value assumed when fPublished is absent; the attribute is written only when the
	 * flag differs from it.
	 */
	public static final boolean defaultPublished = false;

	/**
	 * One table serves both child elements and attributes: indices 0 to 2 are child elements
	 * handled by readElement, and 3 and 4 are attribute names handled by readAttributes. A child
	 * element named "macro" or "fPublished" reaches the default branch in readElement and is
	 * skipped.
	 */
	private static final
	NameIndex childNames =
		new NameIndex(
			new String[] { "nvGraphicFramePr", "xfrm", "graphic", "macro", "fPublished" });
	/** 
	 Reads <code>GraphicFrame2</code> object from XML reader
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

		// While isEmpty is set, the reader already stands on the node after a skipped subtree.
		// That node is examined first, before read() advances again, so a sibling right after an
		// unknown child is not lost.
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
					nonVisualProps = new GraphicFrameNonVisual(reader);
					break;
				case 1:
					transform = new ShapeTransform(reader);
					break;
				case 2:
					graphic = new GraphicFrame(reader);
					break;
				default:
					reader.skip();
					isEmpty = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Attributes named exactly xmlns are passed over before lookup. Every other attribute is
		// matched by the name getAttributeName returns, and only indices 3 and 4 store anything.
		while (reader.moveToNextAttribute()) {
			if (("xmlns").equals(reader.getName())) {
			continue;
			}

			switch (childNames.indexOf(getAttributeName(reader)))
				{
				case 3:
					macroName = reader.getValue();

					break;
				case 4:
					published =
						ValueConverter.parseBoolean(reader.getValue());
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which readElement's
		// isEmptyElement check and child loop work on.
		reader.moveToElement();
	}

	/** 
	 Constructs <code>GraphicFrame2</code> object from element
	 @param reader XML reader
	*/
	public GraphicFrame2(XmlReader reader) {
		super(reader);
	}

	/** 
	 Creates <code>GraphicFrame2</code> object
	*/
	public GraphicFrame2() {
		super();
	}

	@Override
	protected void reset() {
		// Clears fPublished to false so that an element without that attribute reads as
		// unpublished.
		published = defaultPublished;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// The three children are written without null checks, so each must hold an object before
		// writeElement runs.
		nonVisualProps = new GraphicFrameNonVisual();

		transform = new ShapeTransform();

		graphic = new GraphicFrame();
	}

	/** 
	 Writes <code>GraphicFrame2</code> element to stream writer
	 @param writer Output XML writer
	 @param localName Name of XML element
	*/
	@Override
	public void writeElement(String ns, XmlWriter writer, String
		localName)
	{
		writer.writeStartElement(ns, localName, null);

		if (macroName != null) {
			writer.writeAttribute("macro", macroName);
		}

		// Example: published true writes fPublished="1". False equals the default and writes
		// nothing, so this branch only ever emits "1".
		if (published != defaultPublished) {
			writer.writeAttribute("fPublished",
				published ? "1" : "0");
		}

		nonVisualProps.writeElement("cdr", writer, "nvGraphicFramePr");

		transform.writeElement("cdr", writer, "xfrm");

		// The graphic child uses the "a" prefix, while the other two children use "cdr".
		graphic.writeElement("a", writer, "graphic");

		writer.writeEndElement();
	}

	public static abstract class GraphicFrameAction extends MulticastDelegate {
		public abstract void run(GraphicFrame2 source);

		public final AsyncResult beginRun(final GraphicFrame2 source, StreamContext context, Object state) {
			AsyncCall r = new AsyncCall(this
				, context, state) {
					@Override
					public void invoke() {
						GraphicFrameAction.this.run(source);
					}
			};

			return AsyncInvoker.beginInvoke(r);
		}

		public final void endRun(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
