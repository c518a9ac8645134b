/*
 * Reads one drawing element's attributes from an XmlReader into fields and writes them back
 * through an XmlWriter; child elements are passed over and not kept. Attribute names become switch
 * indexes through the shared attributeIndex table, so the case numbers in readAttributes must
 * match the order of names in that table. Both int fields use DEFAULT_INT as their reset value,
 * and writeElement leaves out optional attributes that are null or, for angle, DEFAULT_INT. The
 * nested abstract delegate classes let callers apply an operation to an instance, or produce one,
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.StyleConverter;

public class DrawGeometry extends ElementBase2 {
	private String name;
	private String displayName;
	/**
	 * Holds the int that StyleConverter.parse returns for draw:style; writeElement always converts
	 * it back with StyleConverter.format, even when it still holds DEFAULT_INT.
	 */
	private int style;
	private String cx;
	private String cy;
	/**
	 * Parsed with NumberParser.toInt; DEFAULT_INT also means absent here, so an angle read as "0"
	 * is not written back.
	 */
	private int angle;
	private String border;
	private String start;
	private String end;

	public static final int DEFAULT_INT = 0;

	/**
	 * Positions run from 0 for draw:name to 8 for draw:end and are the case labels in
	 * readAttributes, so inserting a name shifts every later case.
	 */
	private static final StringSwitchMap attributeIndex = new StringSwitchMap("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start", "draw:end");

	@Override
	protected void readElement(XmlReader reader) {
		// Saved before readAttributes moves the reader onto attributes, so the closing tag can be
		// matched by name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag of its own for the loop below to stop on.
		if (reader.isEmptyElement()) {
			return;
		}
		// every child element is unknown and skipped; reading stops at this element's end tag (node type 15)
		boolean prohibitRecursion = false;
		// With the flag set, skip() is called first and read() runs only when skip() returns true;
		// otherwise read() alone advances. The loop ends when read() returns false or this
		// element's end tag is reached.
		while ((prohibitRecursion && !reader.skip()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			prohibitRecursion = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// The switch has no cases, so every child element goes on to set the flag.
				switch (attributeIndex.indexOf(reader.getLocalName())) {
				}
				// Makes the next iteration call skip() on this child instead of reading into its
				// content.
				prohibitRecursion = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Names with no case below are ignored.
			switch (attributeIndex.indexOf(getAttributeName(reader))) {
				case 0:
					name = reader.getValue();
					break;
				case 1:
					displayName = reader.getValue();
					break;
				case 2:
					style = StyleConverter.parse(reader.getValue());
					break;
				case 3:
					cx = reader.getValue();
					break;
				case 4:
					cy = reader.getValue();
					break;
				case 5:
					angle = NumberParser.toInt(reader.getValue());
					break;
				case 6:
					border = reader.getValue();
					break;
				case 7:
					start = reader.getValue();
					break;
				case 8:
					end = reader.getValue();
					break;
			}
		}
		// Puts the reader back on the element node so readElement's isEmptyElement check refers to
		// the element, not to its last attribute.
		reader.moveToElement();
	}

	public DrawGeometry(XmlReader reader) {
		super(reader);
	}

	public DrawGeometry() {
	}

	@Override
	protected void reset() {
		style = DEFAULT_INT;
		angle = DEFAULT_INT;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttribute("draw:name", name);
		if (displayName != null) {
			writer.writeAttribute("draw:display-name", displayName);
		}
		writer.writeAttribute("draw:style", StyleConverter.format(style));
		if (cx != null) {
			writer.writeAttribute("draw:cx", cx);
		}
		if (cy != null) {
			writer.writeAttribute("draw:cy", cy);
		}
		// Example: an angle of 0, whether read or set, writes no draw:angle, while 45 is written
		// through formatInt.
		if (angle != DEFAULT_INT) {
			writer.writeAttribute("draw:angle", NumberParser.formatInt(angle));
		}
		if (border != null) {
			writer.writeAttribute("draw:border", border);
		}
		if (start != null) {
			writer.writeAttribute("draw:start", start);
		}
		if (end != null) {
			writer.writeAttribute("draw:end", end);
		}
		writer.writeEndElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String value) {
		displayName = value;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int value) {
		style = value;
	}

	public String getCx() {
		return cx;
	}

	public void setCx(String value) {
		cx = value;
	}

	public String getCy() {
		return cy;
	}

	public void setCy(String value) {
		cy = value;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int value) {
		angle = value;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String value) {
		border = value;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String value) {
		start = value;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String value) {
		end = value;
	}

	/**
	 * beginApply wraps apply(context) in an AsyncCall started by AsyncInvoker.beginInvoke, and
	 * endApply completes it with the AsyncResult that beginApply returned.
	 */
	public static abstract class GeometryHandler extends MulticastDelegate {
		public abstract void apply(DrawGeometry context);

		public final AsyncResult beginApply(final DrawGeometry context, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					GeometryHandler.this.apply(context);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same structure as GeometryHandler; pair each beginApply with an endApply on its result.
	 */
	public static abstract class GeometryConsumer extends MulticastDelegate {
		public abstract void apply(DrawGeometry context);

		public final AsyncResult beginApply(final DrawGeometry context, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					GeometryConsumer.this.apply(context);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke stores call()'s return value with pushResult, and endCall reads it back with
	 * peekResult after endInvoke, so endCall needs the result from beginCall.
	 */
	public static abstract class GeometryProducer extends MulticastDelegate {
		public abstract DrawGeometry call();

		public final AsyncResult beginCall(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public final void invoke() {
					GeometryProducer.this.pushResult(GeometryProducer.this.call());
				}
			});
		}

		public final DrawGeometry endCall(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DrawGeometry) peekResult();
		}
	}
}
