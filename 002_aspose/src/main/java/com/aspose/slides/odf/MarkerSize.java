/*
 * Represents a marker size element whose only data is the integer attribute val, which reset sets
 * to the default of 5. readAttributes parses val from the element's attributes, readElement skips
 * every child element because none are recognised, and writeElement writes val only when it
 * differs from DEFAULT_VAL. The nested delegates let AsyncInvoker run a MarkerSize callback, and
 * Marker uses the factory and consumer types for its size child.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class MarkerSize extends ElementBase2 {
	public abstract static class MarkerSizeChildConsumer extends MulticastDelegate {
		public abstract void accept(MarkerSize markerSize);

		public final AsyncResult invoke(final MarkerSize markerSize, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerSizeChildConsumer.this.accept(markerSize);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class MarkerSizeChildAction extends MulticastDelegate {
		public abstract void accept(MarkerSize markerSize);

		public final AsyncResult invoke(final MarkerSize markerSize, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerSizeChildAction.this.accept(markerSize);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class MarkerSizeChildFactory extends MulticastDelegate {
		public abstract MarkerSize create();

		public final AsyncResult invoke(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerSizeChildFactory.this.pushResult(MarkerSizeChildFactory.this.create());
				}
			});
		}

		public final MarkerSize finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (MarkerSize) peekResult();
		}
	}

	private int val;

	/**
	 * The list holds only "val" and is matched against attribute names here, not child element
	 * names.
	 */
	private static final StringSwitchMap childNames;
	/**
	 * The value reset gives val, and the value for which writeElement omits the attribute.
	 */
	public static final int DEFAULT_VAL = 5;

	@Override
	protected void readElement(XmlReader reader) {
		String outerElementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean processIt = false;

		// An unrecognised child is skipped before the next node is read.
		while ((processIt && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), outerElementName))) {
			processIt = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// childNames names no child element, so only the default branch runs and every
				// child is skipped.
				switch (childNames.indexOf(reader.getName())) {
				default:
					processIt = true;
					continue;
				}
			}

		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Index 0 is "val", and other attributes are ignored. For example, val="7" sets val to
			// 7, while an absent val leaves the current value in place.
			switch (childNames.indexOf(getAttributeName(reader))) {
			case 0:
				val = NumberParser.parseInt(reader.getValue());
				break;
			}
		}

		// Returns the reader to the element node, so readElement's isEmptyElement check and child
		// loop start from the element rather than from its last attribute.
		reader.moveToElement();
	}

	public MarkerSize(XmlReader reader) {
		super(reader);
	}

	public MarkerSize() {
	}

	/**
	 * Restores val to DEFAULT_VAL, which is 5.
	 */
	@Override
	protected void reset() {
		val = DEFAULT_VAL;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Both values pass through the same TypeConverter.convert call before the comparison. For
		// example, val 5 writes the element with no attribute, and val 9 writes val formatted by
		// NumberParser.
		if (TypeConverter.convert(Integer.valueOf(val), 8) != TypeConverter.convert(Integer.valueOf(DEFAULT_VAL), 8)) {
			writer.writeAttribute("val", NumberParser.format(val));
		}
		writer.writeEndElement();

	}

	public int getVal() {
		return val;
	}

	/**
	 * No range check is made, so any int is stored and later written as it is.
	 */
	public void setVal(int value) {
		val = value;
	}

	static {
		childNames = new StringSwitchMap("val");
	}

}
