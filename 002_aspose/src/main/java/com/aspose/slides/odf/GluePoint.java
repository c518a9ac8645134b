/*
 * Represents a glue-point element: readAttributes copies the draw:id, svg:x, svg:y and draw:align
 * attributes into fields, readElement discards any child elements, and writeElement writes the
 * same four values back out. The getters and setters give direct access to these fields between
 * reading and writing. The three nested delegate types let a caller run an action on a GluePoint,
 * or create one, through AsyncInvoker and collect the result afterwards.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.FillImageRefPoint;

public class GluePoint extends ElementBase2 {
	private long glueId;
	private java.lang.String xCoordinate;
	private java.lang.String yCoordinate;
	private int alignment;
	public static final int ALIGNMENT_NONE = 0;
	private static final NameIndex KNOWN_NAMES = new NameIndex("draw:id", "svg:x", "svg:y", "draw:align");
	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured first so the loop below can stop at the closing tag that carries
		// this same name.
		java.lang.String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no closing tag, so nothing more is consumed.
		if (reader.isEmpty()) {
			return;
		}
		// After skip() the reader already sits on the next node, so a nonzero flag makes the loop
		// test that node instead of calling read() again, except at end of document.
		int unknownFlag = 0;
		while ((unknownFlag != 0 && !reader.isEndOfDocument() ? true : reader.read()) && !(reader.getEventType() == 15 && StringExtensions.isEqual(reader.getName(), elementName))) {
			unknownFlag = 0;
			// The switch has no named cases, so every child element goes to default and is
			// skipped; none of them is kept.
			if (reader.getEventType() == 1) {
				switch (KNOWN_NAMES.indexOf(reader.getName())) {
					default: {
						reader.skip();
						unknownFlag = 1;
						break;
					}
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// Names come from the inherited getAttributeName helper, and any name outside the four
			// known ones falls to default and is dropped, so it is not written back.
			switch (KNOWN_NAMES.indexOf(getAttributeName(reader))) {
				case 0: {
					// draw:id is parsed as a number and then converted into the long field.
					glueId = TypeConverter.convert(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 1: {
					xCoordinate = reader.getAttributeValue();
					break;
				}
				case 2: {
					yCoordinate = reader.getAttributeValue();
					break;
				}
				case 3: {
					alignment = FillImageRefPoint.parse(reader.getAttributeValue());
					break;
				}
				default: {
					break;
				}
			}
		}
		reader.finishAttributes();
	}
	public GluePoint(XmlReader reader) {
		super(reader);
	}
	public GluePoint() {
	}
	@Override
	protected void reset() {
		alignment = ALIGNMENT_NONE;
	}
	@Override
	protected void initCallbacks() {
	}
	@Override
	protected void finish() {
	}
	@Override
	public void writeElement(java.lang.String ns, XmlWriter writer, java.lang.String elementName) {
		writer.startElement(ns, elementName, null);
		// draw:id, svg:x and svg:y are written without any null or default check, unlike
		// draw:align below.
		writer.writeAttribute("draw:id", ValueConverter.format(glueId));
		writer.writeAttribute("svg:x", xCoordinate);
		writer.writeAttribute("svg:y", yCoordinate);
		if (alignment != ALIGNMENT_NONE) {
			writer.writeAttribute("draw:align", FillImageRefPoint.format(alignment));
		}
		writer.endElement();
	}
	public long getGlueId() {
		return glueId;
	}
	public void setGlueId(long value) {
		glueId = value;
	}
	public java.lang.String getXCoordinate() {
		return xCoordinate;
	}
	public void setXCoordinate(java.lang.String value) {
		xCoordinate = value;
	}
	public java.lang.String getYCoordinate() {
		return yCoordinate;
	}
	public void setYCoordinate(java.lang.String value) {
		yCoordinate = value;
	}
	public int getAlignment() {
		return alignment;
	}
	public void setAlignment(int value) {
		alignment = value;
	}
	/**
	 * Runs caller code on a GluePoint, either directly through execute or through beginExecute and
	 * endExecute, where endExecute takes the AsyncResult returned by beginExecute.
	 */
	public static abstract class GluePointAction extends MulticastDelegate {
		public abstract void execute(GluePoint gluePoint);
		public final AsyncResult beginExecute(final GluePoint gluePoint, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GluePointAction.this.execute(gluePoint);
				}
			});
		}
		public final void endExecute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * Has the same shape as GluePointAction; GroupShape3 supplies an instance whose execute
	 * appends the glue point to its list.
	 */
	public static abstract class GluePointHandler extends MulticastDelegate {
		public abstract void execute(GluePoint gluePoint);
		public final AsyncResult beginExecute(final GluePoint gluePoint, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GluePointHandler.this.execute(gluePoint);
				}
			});
		}
		public final void endExecute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * beginCreate runs create() through AsyncInvoker and stores its return value with pushResult;
	 * endCreate waits in endInvoke and then reads that stored value with peekResult, so it needs
	 * the AsyncResult from the matching beginCreate.
	 */
	public static abstract class GluePointFactory extends MulticastDelegate {
		public abstract GluePoint create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					GluePointFactory.this.pushResult(GluePointFactory.this.create());
				}
			});
		}
		public final GluePoint endCreate(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (GluePoint)peekResult();
		}
	}
}
