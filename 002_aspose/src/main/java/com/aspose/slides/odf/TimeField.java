/*
 * Parses and serialises an XML time field element whose attributes give a fixed flag, a data style
 * name and a time value, with any inner text kept as content. readElement reads the attributes and
 * then accumulates text until the element's own end tag, discarding child elements. writeElement
 * writes back only the attributes that differ from their sentinels, then the text. reset restores
 * UNSET and DEFAULT_VALUE. The nested Visitor, Worker and Producer classes run work on a
 * TimeField, or yield one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.util.Date;

public class TimeField extends ElementBase2 {
	private byte fixed;
	private String dataStyleName;
	private DateTime timeStore = new DateTime();
	private String content;

	@Override
	protected void readElement(XmlReader reader) {
		// Kept before the attribute walk so the matching end tag can be found later.
		String elementQName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipped = false;
		// skip() leaves the reader on the node after the skipped element, so while the flag is set
		// the loop examines that node without another read(), stopping at end of file.
		while ((skipped && !reader.isEof()) || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementQName))
				break;
			skipped = false;

			// node type 1: element; no child elements are recognised
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					// The whole child subtree is discarded, and surrounding text pieces are joined
					// directly.
					reader.skip();
					skipped = true;
					continue;
				}
			}
			// node types 3, 13, 14: text and whitespace
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace
					|| reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				content = StringHelper.concat(content, reader.getValue());
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				// Any value XmlValueConverter treats as true is stored as 1, any other as 0,
				// keeping UNSET (-1) free to mean no value.
				fixed = XmlValueConverter.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
				break;

			case 1:
				dataStyleName = reader.getValue();
				break;

			case 2:
				// The parsed value is copied into the existing timeStore, not assigned, so the
				// instance handed out by getTimeStore stays current.
				DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16)
						.copyTo(timeStore);
				break;

			}
		}
		reader.moveToElement();
	}

	public TimeField(XmlReader reader) {
		super(reader);
	}

	public TimeField() {
		super();
	}

	@Override
	protected void reset() {
		// Restores both sentinels, so a fresh element writes neither text:fixed nor
		// text:time-value until one is set.
		fixed = UNSET;
		DEFAULT_VALUE.copyTo(timeStore);
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String parentNs) {
		writer.writeStartElement(name, parentNs, null);
		// All attributes precede the text. Only a value of 1 writes true; any other value except
		// UNSET, such as 0 or 5, writes false.
		if (fixed != UNSET) {
			writer.writeAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}
		if (dataStyleName != null) {
			writer.writeAttribute("style:data-style-name", dataStyleName);
		}
		// A time equal to DEFAULT_VALUE is treated as unset and omitted.
		if (DateTime.notEquals(timeStore, DEFAULT_VALUE)) {
			writer.writeAttribute("text:time-value", XmlValueConverter.formatDateTime(timeStore.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}

	public byte getFixed() {
		return fixed;
	}

	public void setFixed(byte value) {
		fixed = value;
	}

	public String getDataStyleName() {
		return dataStyleName;
	}

	public void setDataStyleName(String value) {
		dataStyleName = value;
	}

	DateTime getTimeStore() {
		return timeStore;
	}

	public Date getTime() {
		return DateTime.toDate(getTimeStore());
	}

	/**
	 * Copies into the existing timeStore instead of swapping the reference, so an instance from
	 * getTimeStore stays current.
	 */
	void assignTimeStore(DateTime value) {
		value.copyTo(timeStore);
	}

	public void setTime(Date value) {
		assignTimeStore(DateTime.fromDate(value));
	}

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		content = value;
	}

	public final static byte UNSET = -1;
	public final static DateTime DEFAULT_VALUE = DateTime.EMPTY.copy();

	public static abstract class Visitor extends MulticastDelegate {
		public abstract void apply(TimeField documentElement);

		/**
		 * apply is wrapped in an AsyncCall and started by AsyncInvoker.beginInvoke; the returned
		 * AsyncResult goes to await.
		 */
		public final AsyncResult schedule(final TimeField documentElement, StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Visitor.this.apply(documentElement);
				}
			});
		}

		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}

		public Visitor() {
			super();
		}
	}

	public static abstract class Worker extends MulticastDelegate {
		public abstract void apply(TimeField documentElement);

		public final AsyncResult schedule(final TimeField documentElement, StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Worker.this.apply(documentElement);
				}
			});
		}

		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}

		public Worker() {
			super();
		}
	}

	public static abstract class Producer extends MulticastDelegate {
		public abstract TimeField produce();

		public final AsyncResult schedule(StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(produce());
				}
			});
		}

		public final TimeField await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			// Reads the element that invoke pushed through produce, once endInvoke has returned.
			return (TimeField) peekResult();
		}

		public Producer() {
			super();
		}
	}

	/**
	 * Index order here drives readAttributes: 0 is text:fixed, 1 style:data-style-name, 2
	 * text:time-value.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("text:fixed", "style:data-style-name", "text:time-value");
}
