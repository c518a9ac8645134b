/*
 * Models an index-entry element identified by text:id, with optional keys, phonetic forms and a
 * main-entry flag, all held as attributes. parseAttributes fills the fields by looking up each
 * attribute name's position in childNames, and readElement then passes over every child element.
 * writeElement always emits text:id and adds each other attribute only when its field holds a
 * value. The nested Action, Handler and Factory types start apply or create through AsyncInvoker
 * and finish them with awaitResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class IndexEntryWithIdStrings extends ElementBase2 {
	private String textId;
	private String key1;
	private String key2;
	private String stringValuePhonetic;
	private String key1Phonetic;
	private String key2Phonetic;
	/**
	 * reset() gives this field DEFAULT_MAIN_ENTRY. It reaches the output only when true.
	 */
	private boolean mainEntry;

	public static final boolean DEFAULT_MAIN_ENTRY = false;

	/**
	 * The positions here are the case labels in parseAttributes, so reordering or inserting names
	 * changes which field an attribute fills. Child element names are looked up in the same map
	 * but always go to default.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap(
			"text:id",                // 0
			"text:key1",                // 1
			"text:key2",                // 2
			"text:string-value-phonetic",        // 3
			"text:key1-phonetic",        // 4
			"text:key2-phonetic",        // 5
			"text:main-entry"            // 6
	);

	@Override
	protected void readElement(final XmlReader reader) {
		final String  startName = reader.getName();
		// Raised right after reader.skip(), which already moves past the child. On the next test
		// the loop checks only isEof, so hasNext does not move the reader a second time.
		boolean skipElement = false;

		parseAttributes(reader);
		// Self-closing elements have no end tag matching startName, so the loop would otherwise
		// run on past this element.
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
			// The xmlns attribute is skipped. Attribute names that childNames does not know hit no
			// case and are dropped.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (childNames.indexOf(getAttributeName(reader))) {
				case 0: {
					textId = reader.getValue();
					continue;
				}
				case 1: {
					key1 = reader.getValue();
					continue;
				}
				case 2: {
					key2 = reader.getValue();
					continue;
				}
				case 3: {
					stringValuePhonetic = reader.getValue();
					continue;
				}
				case 4: {
					key1Phonetic = reader.getValue();
					continue;
				}
				case 5: {
					key2Phonetic = reader.getValue();
					continue;
				}
				case 6: {
					// Parsed with NumberParser.parseBoolean. When the attribute is missing,
					// mainEntry keeps its current value.
					mainEntry = NumberParser.parseBoolean(reader.getValue());
					continue;
				}
			}
		}
		reader.endAttributes();
	}

	public IndexEntryWithIdStrings(final XmlReader reader) {
		super(reader);
	}

	public IndexEntryWithIdStrings() {
		super();
	}

	@Override
	protected void reset() {
		mainEntry = DEFAULT_MAIN_ENTRY;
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
		// text:id is emitted with no null check, while key1 through key2Phonetic below are each
		// emitted only when non-null.
		writer.writeAttribute("text:id", textId);

		if (key1 != null) {
			writer.writeAttribute("text:key1", key1);
		}

		if (key2 != null) {
			writer.writeAttribute("text:key2", key2);
		}

		if (stringValuePhonetic != null) {
			writer.writeAttribute("text:string-value-phonetic", stringValuePhonetic);
		}

		if (key1Phonetic != null) {
			writer.writeAttribute("text:key1-phonetic", key1Phonetic);
		}

		if (key2Phonetic != null) {
			writer.writeAttribute("text:key2-phonetic", key2Phonetic);
		}

		// The attribute is omitted when false, which is DEFAULT_MAIN_ENTRY. So true gives
		// text:main-entry="true", and false leaves the attribute out.
		if (mainEntry) {
			writer.writeAttribute("text:main-entry", mainEntry ? "true" : "false");
		}

		writer.endElement();
	}

	public String getTextId() {
		return textId;
	}

	public void setTextId(String value) {
		textId = value;
	}

	public String getKey1() {
		return key1;
	}

	public void setKey1(String value) {
		key1 = value;
	}

	public String getKey2() {
		return key2;
	}

	public void setKey2(String value) {
		key2 = value;
	}

	public String getStringValuePhonetic() {
		return stringValuePhonetic;
	}

	public void setStringValuePhonetic(String value) {
		stringValuePhonetic = value;
	}

	public String getKey1Phonetic() {
		return key1Phonetic;
	}

	public void setKey1Phonetic(String value) {
		key1Phonetic = value;
	}

	public String getKey2Phonetic() {
		return key2Phonetic;
	}

	public void setKey2Phonetic(String value) {
		key2Phonetic = value;
	}

	public boolean isMainEntry() {
		return mainEntry;
	}

	public void setMainEntry(boolean value) {
		mainEntry = value;
	}

	public static abstract class IndexEntryWithIdAction extends MulticastDelegate {
		public abstract void apply(IndexEntryWithIdStrings element);

		/**
		 * Wraps apply(element) in an AsyncCall for AsyncInvoker.beginInvoke. The AsyncResult it
		 * returns must be handed to awaitResult to end the call.
		 */
		public final AsyncResult invokeAsync(IndexEntryWithIdStrings element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexEntryWithIdAction.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexEntryWithIdHandler extends MulticastDelegate {
		public abstract void apply(IndexEntryWithIdStrings element);

		public final AsyncResult invokeAsync(IndexEntryWithIdStrings element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexEntryWithIdHandler.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexEntryWithIdFactory extends MulticastDelegate {
		public abstract IndexEntryWithIdStrings create();

		public final AsyncResult createAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					// The element made by create() is kept with pushResult. awaitResult retrieves
					// it with peekResult once endInvoke has returned for the same AsyncResult.
					IndexEntryWithIdFactory.this.pushResult(IndexEntryWithIdFactory.this.create());
				}
			});
		}

		public final IndexEntryWithIdStrings awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);

			return (IndexEntryWithIdStrings) peekResult();
		}
	}

}
