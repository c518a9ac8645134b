/*
 * Models an index-entry element whose only data is the text:id attribute. readElement reads the
 * attributes through parseAttributes and then skips every child element, because its switch has no
 * case but default. writeElement emits the element with text:id. The nested Action, Handler and
 * Factory types run apply or create through AsyncInvoker, and awaitResult ends the call that
 * invokeAsync or createAsync started.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class IndexEntryIdElement extends ElementBase2 {
	private String textId;

	/**
	 * Both attributes and child elements are looked up here, but readElement has no case for index
	 * 0, so even a child element named text:id is skipped.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap(
			"text:id"                // 0
	);

	@Override
	protected void readElement(final XmlReader reader) {
		final String  startName = reader.getName();
		// This flag is set after reader.skip(), which already leaves the reader on the next node.
		// While it is set, the loop tests isEof rather than hasNext, so that node is not stepped
		// over.
		boolean skipElement = false;

		parseAttributes(reader);
		// An empty element has no end tag for the loop to stop at, so returning here keeps reading
		// inside this element.
		if (reader.isEmptyElement()) {
			return;
		}
		// node type 1 is an element start, 15 an element end
		while ((skipElement && !reader.isEof() || reader.hasNext()) && (reader.nodeType() != 15 || !StringHelper.isEqual(reader.getName(), startName))) {
			skipElement = false;
			if (reader.nodeType() == 1) {
				switch (childNames.indexOf(reader.getName())) {

					default:
						reader.skip();
						skipElement = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over, and names absent from childNames fall out of
			// the switch and are ignored.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (childNames.indexOf(getAttributeName(reader))) {
				case 0: {
					textId = reader.getValue();
					continue;
				}
			}
		}
		reader.endAttributes();
	}

	public IndexEntryIdElement(final XmlReader reader) {
		super(reader);
	}

	public IndexEntryIdElement() {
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
	}

	@Override
	public void writeElement(String elementName, final XmlWriter writer, final String xmlns) {
		writer.startElement(elementName, xmlns, null);
		writer.writeAttribute("text:id", textId);

		writer.endElement();
	}

	public String getTextId() {
		return textId;
	}

	public void setTextId(String value) {
		textId = value;
	}

	public static abstract class IndexEntryIdAction extends MulticastDelegate {
		public abstract void apply(IndexEntryIdElement element);

		public final AsyncResult invokeAsync(IndexEntryIdElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexEntryIdAction.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexEntryIdHandler extends MulticastDelegate {
		public abstract void apply(IndexEntryIdElement element);

		public final AsyncResult invokeAsync(IndexEntryIdElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexEntryIdHandler.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexEntryIdFactory extends MulticastDelegate {
		public abstract IndexEntryIdElement create();

		public final AsyncResult createAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					// create() runs inside the async call and its result is stored with
					// pushResult. awaitResult returns that result through peekResult only after
					// endInvoke, so it must be given the AsyncResult that createAsync returned.
					IndexEntryIdFactory.this.pushResult(IndexEntryIdFactory.this.create());
				}
			});
		}

		public final IndexEntryIdElement awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);

			return (IndexEntryIdElement) peekResult();
		}
	}

}
