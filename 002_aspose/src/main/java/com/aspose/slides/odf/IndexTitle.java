/*
 * Models an index title template: an outline level and a style name held as attributes, plus an
 * ordered list of typed parts. readElement builds each known child from the reader, wraps it in a
 * StyleAttribute under its element name and appends it to entries. createEntry, reached through
 * the factory set by initCallbacks, appends a blank part of the matching type instead.
 * writeElement writes both attributes and then each entry in list order, choosing its type by the
 * stored name. entries is created in reset(), which must run before anything appends to it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class IndexTitle extends ElementBase2 {
	private int outlineLevel;
	private String styleName;
	/**
	 * Holds the parts in the order they were read or added. Each StyleAttribute's name decides its
	 * concrete type when written.
	 */
	private List<StyleAttribute> entries;
	/**
	 * Set by initCallbacks. Each createStyle call on it goes to createEntry and appends a new
	 * empty part.
	 */
	private StyleAttribute.StyleAttributeSource factory;

	/**
	 * Indexes 0 to 4 are child element names and 5 and 6 are attribute names. readElement,
	 * writeElement and createEntry use 0 to 4, while parseAttributes uses only 5 and 6, so the
	 * positions must stay in step with those switches.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap(
			"index-entry-chapter",                        // 0
			"index-entry-page-number",            // 1
			"index-entry-text",                        // 2
			"index-entry-span",                        	// 3
			"index-entry-tab-stop",                    // 4
			"text:outline-level",                // 5
			"text:style-name"                        // 6
	);

	@Override
	protected void readElement(final XmlReader reader) {
		final String  startName = reader.getName();
		// Set after reader.skip() on an unknown child, which leaves the reader on the next node.
		// The loop then tests isEof instead of calling hasNext.
		boolean skipElement = false;

		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// node type 1 is an element start, 15 an element end
		while ((skipElement && !reader.isEof() || reader.hasNext()) && (reader.nodeType() != 15 || !StringHelper.isEqual(reader.getName(), startName))) {
			skipElement = false;
			if (reader.nodeType() == 1) {
				switch (childNames.indexOf(reader.getName())) {
					case 0:
						// Each known child is built from the reader and stored under its element
						// name. Indexes 1 and 2 both hold a FrameStyleRef, so only the stored name
						// tells them apart when writing.
						TextDisplayStyle elem0 = new TextDisplayStyle(reader);
						entries.addItem(StyleAttribute.ofElement("index-entry-chapter", elem0));
						break;
					case 1:
						FrameStyleRef elem1 = new FrameStyleRef(reader);
						entries.addItem(StyleAttribute.ofElement("index-entry-page-number", elem1));
						break;
					case 2:
						FrameStyleRef elem2 = new FrameStyleRef(reader);
						entries.addItem(StyleAttribute.ofElement("index-entry-text", elem2));
						break;
					case 3:
						TextStyleWithContent elem3 = new TextStyleWithContent(reader);
						entries.addItem(StyleAttribute.ofElement("index-entry-span", elem3));
						break;
					case 4:
						TabStopStyle elem4 = new TabStopStyle(reader);
						entries.addItem(StyleAttribute.ofElement("index-entry-tab-stop", elem4));
						break;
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
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (childNames.indexOf(getAttributeName(reader))) {
				case 5: {
					// NumberParser.parseInt converts the level. A missing attribute leaves
					// outlineLevel unchanged, and reset() sets it to 0.
					outlineLevel = NumberParser.parseInt(reader.getValue());
					continue;
				}
				case 6: {
					styleName = reader.getValue();
					continue;
				}
			}
		}
		reader.endAttributes();
	}

	public IndexTitle(final XmlReader reader) {
		super(reader);
	}

	public IndexTitle() {
		super();
	}

	@Override
	protected void reset() {
		outlineLevel = 0;
		// readElement, createEntry and addEntry all append to this list, so it must exist before
		// any of them run.
		entries = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		factory = new StyleAttribute.StyleAttributeSource(){
			@Override
			public StyleAttribute createStyle(String name){
				return createEntry(name);
			}};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String elementName, final XmlWriter writer, final String xmlns) {
		writer.startElement(elementName, xmlns, null);
		// Both attributes are written unconditionally, so a title read without text:outline-level
		// is still written with the field's value, which is 0 after reset().
		writer.writeAttribute("text:outline-level", NumberParser.toString(outlineLevel));
		writer.writeAttribute("text:style-name", styleName);

		for (StyleAttribute entry : entries) {
			// Entries are dispatched by their stored name, not their object type. A name outside
			// indexes 0 to 4, such as one added through addEntry, matches no case and is not
			// written.
			switch (childNames.indexOf(entry.getName())) {
				case 0: {
					TextDisplayStyle dispStyle0 = (TextDisplayStyle) entry.readValue();
					dispStyle0.writeElement("text", writer, entry.getName());
					break;
				}
				case 1: {
					FrameStyleRef frmStyle0 = (FrameStyleRef) entry.readValue();
					frmStyle0.writeElement("text", writer, entry.getName());
					break;
				}
				case 2: {
					FrameStyleRef idxEntryText2 = (FrameStyleRef) entry.readValue();
					idxEntryText2.writeElement("text", writer, entry.getName());
					break;
				}
				case 3: {
					TextStyleWithContent elem3 = (TextStyleWithContent) entry.readValue();
					elem3.writeElement("text", writer, entry.getName());
					break;
				}
				case 4: {
					TabStopStyle elem4 = (TabStopStyle) entry.readValue();
					elem4.writeElement("text", writer, entry.getName());
					break;
				}
			}
		}
		writer.endElement();
	}

	public  StyleAttribute.StyleAttributeSource getFactory() {
		return factory;
	}

	private StyleAttribute createEntry(String name) {
		StyleAttribute entry;

		// Only names at indexes 0 to 4 produce an entry. For example,
		// createEntry("text:style-name") finds index 6, reaches default and throws SystemException
		// without appending anything. A valid name appends the new part before returning it, so
		// the caller fills an entry already in the list.
		switch (childNames.indexOf(name)) {
			case 0:
				entry = StyleAttribute.ofElement("index-entry-chapter", new TextDisplayStyle());
				break;
			case 1:
				entry = StyleAttribute.ofElement("index-entry-page-number", new FrameStyleRef());
				break;
			case 2:
				entry = StyleAttribute.ofElement("index-entry-text", new FrameStyleRef());
				break;
			case 3:
				entry = StyleAttribute.ofElement("index-entry-span", new TextStyleWithContent());
				break;
			case 4:
				entry = StyleAttribute.ofElement("index-entry-tab-stop", new TabStopStyle());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}

		entries.addItem(entry);
		return entry;
	}

	/**
	 * Appends the entry as given, with no check on its name.
	 */
	public void addEntry(StyleAttribute entry) {
		entries.addItem(entry);
	}

	public int getOutlineLevel() {
		return outlineLevel;
	}

	public void setOutlineLevel(int value) {
		outlineLevel = value;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String value) {
		styleName = value;
	}

	public StyleAttribute[] getEntries() {
		return entries.toArray(new StyleAttribute[0]);
	}

	public static abstract class IndexTitleAction extends MulticastDelegate {
		public abstract void apply(IndexTitle element);

		public final AsyncResult invokeAsync(IndexTitle element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexTitleAction.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexTitleHandler extends MulticastDelegate {
		public abstract void apply(IndexTitle element);

		public final AsyncResult invokeAsync(IndexTitle element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexTitleHandler.this.apply(element);
				}
			});
		}

		public final void awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class IndexTitleFactory extends MulticastDelegate {
		public abstract IndexTitle create();

		/**
		 * create() runs inside the async call and its result is pushed. awaitResult returns it
		 * through peekResult after endInvoke.
		 */
		public final AsyncResult createAsync(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state){
				@Override
				public void invoke() {
					IndexTitleFactory.this.pushResult(IndexTitleFactory.this.create());
				}
			});
		}

		public final IndexTitle awaitResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);

			return (IndexTitle) peekResult();
		}
	}

}
