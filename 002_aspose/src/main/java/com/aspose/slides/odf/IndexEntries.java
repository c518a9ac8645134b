/*
 * Parses and writes an element holding an outline level, a style name and an ordered list of index
 * entries, each a StyleAttribute that pairs one of five child element names with a typed value.
 * readElement reads the attributes first. It then walks the children, building a typed value for
 * each recognised name and skipping any other element, until it reaches its own end tag. Entries
 * can also be added through addEntry, or through the factory from getEntryFactory, which builds an
 * empty value and appends it. writeElement replays the entries in list order, so written children
 * follow reading or insertion order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexer;
import com.aspose.slides.ms.lang.TypeConverter;

public class IndexEntries extends ElementBase2 {
	private long outlineLevel;
	private String styleName;
	/**
	 * Ordered entries. The list is created in reset, and every read, factory call and addEntry
	 * appends to it, so it must exist before any of them runs.
	 */
	private List<StyleAttribute> entries;
	private StyleAttribute.StyleAttributeSource entryFactory;

	/**
	 * Indexes 0 to 4 are child element names and are matched against local names. Indexes 5 and 6
	 * are attribute names and are matched against getAttributeName.
	 */
	private static final StringIndexer attributeNames = new StringIndexer(
			"index-entry-chapter",
			"index-entry-page-number",
			"index-entry-text",
			"index-entry-span",
			"index-entry-tab-stop",
			"text:outline-level",
			"text:style-name"
	);

	@Override
	protected void readElement(XmlReader reader) {
		String elName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean skip = false;
		// After reader.skip() the reader already sits on the node that follows the skipped
		// element. With skip set, the condition short-circuits and that node is examined without
		// another readNext, so it is not passed over. The loop also stops at end of input.
		while ((skip && !reader.isEof()) || reader.readNext()) {
			// Only an end tag with this element's own local name ends the loop; any other node
			// keeps it going.
			if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elName)) {
				skip = false;
				if (reader.getNodeType() == XmlNodeType.Element) {
					int attributeName = attributeNames.indexOf(reader.getLocalName());
					switch (attributeName) {
						case 0: {
							TextDisplayStyle textDisplayStyle = new TextDisplayStyle(reader);
							entries.addItem(StyleAttribute.ofElement("index-entry-chapter", textDisplayStyle));
							break;
						}
						case 1: {
							FrameStyleRef frameStyleRef = new FrameStyleRef(reader);
							entries.addItem(StyleAttribute.ofElement("index-entry-page-number", frameStyleRef));
							break;
						}
						case 2: {
							FrameStyleRef indexEntryText = new FrameStyleRef(reader);
							entries.addItem(StyleAttribute.ofElement("index-entry-text", indexEntryText));
							break;
						}
						case 3: {
							TextStyleWithContent textStyleWithContent = new TextStyleWithContent(reader);
							entries.addItem(StyleAttribute.ofElement("index-entry-span", textStyleWithContent));
							break;
						}
						case 4: {
							TabStopStyle tabStopStyle = new TabStopStyle(reader);
							entries.addItem(StyleAttribute.ofElement("index-entry-tab-stop", tabStopStyle));
							break;
						}
						// Unknown child elements are skipped whole and never stored, so they are
						// not written back.
						default: {
							reader.skip();
							skip = true;
							break;
						}
					}
				}
			} else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			// Namespace declarations named exactly "xmlns" are ignored, and other names outside
			// indexes 5 and 6 fall through the switch unread.
			if (!"xmlns".equals(reader.getAttributeName())) {
				int attributeName = attributeNames.indexOf(getAttributeName(reader));
				switch (attributeName) {
					case 5:
						outlineLevel = TypeConverter.convert(XmlValues.parseValue(reader.getValue()), 11);
						break;
					case 6:
						styleName = reader.getValue();
						break;
				}
			}
		}

		// Returns the reader from the attribute list to the element node, so the isEmptyElement
		// check and the child loop start from the element itself.
		reader.moveToElement();
	}

	public IndexEntries(XmlReader reader) {
		super(reader);
	}

	public IndexEntries() {
	}

	@Override
	protected void reset() {
		entries = new List<>();
	}

	@Override
	protected void initCallbacks() {
		// The factory delegates to createEntry, so every style it creates is also appended to this
		// element's entries.
		entryFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String styleAttributeName) {
				return createEntry(styleAttributeName);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttribute("text:outline-level", XmlValues.format(outlineLevel));
		writer.writeAttribute("text:style-name", styleName);
		// An entry whose name is not one of the five child names matches no case and produces no
		// output.
		for (StyleAttribute rt : entries) {
			int attributeName = attributeNames.indexOf(rt.getName());
			switch (attributeName) {
				case 0: {
					TextDisplayStyle value = ((TextDisplayStyle) rt.readValue());
					{
						value.writeElement("text", writer, rt.getName());
					}
					break;
				}
				case 1: {
					FrameStyleRef value = ((FrameStyleRef) rt.readValue());
					{
						value.writeElement("text", writer, rt.getName());
					}
					break;
				}
				case 2: {
					FrameStyleRef value = ((FrameStyleRef) rt.readValue());
					{
						value.write("text", writer, rt.getName());
					}
					break;
				}
				case 3: {
					TextStyleWithContent value = ((TextStyleWithContent) rt.readValue());
					{
						value.writeElement("text", writer, rt.getName());
					}
					break;
				}
				case 4: {
					TabStopStyle value = ((TabStopStyle) rt.readValue());
					{
						value.writeElement("text", writer, rt.getName());
					}
					break;
				}
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getEntryFactory() {
		return entryFactory;
	}

	/**
	 * Maps a name to an empty typed value, wraps it, appends it to entries and returns the same
	 * object for the caller to fill in. For example, "index-entry-tab-stop" has index 4 and yields
	 * a StyleAttribute holding a new TabStopStyle. Any other name, including the two attribute
	 * names at 5 and 6, throws SystemException before anything is appended.
	 */
	private StyleAttribute createEntry(String styleAttributeName) {
		StyleAttribute rt;
		int attributeName = attributeNames.indexOf(styleAttributeName);

		switch (attributeName) {
			case 0:
				rt = StyleAttribute.ofElement("index-entry-chapter", new TextDisplayStyle());
				break;
			case 1:
				rt = StyleAttribute.ofElement("index-entry-page-number", new FrameStyleRef());
				break;
			case 2:
				rt = StyleAttribute.ofElement("index-entry-text", new FrameStyleRef());
				break;
			case 3:
				rt = StyleAttribute.ofElement("index-entry-span", new TextStyleWithContent());
				break;
			case 4:
				rt = StyleAttribute.ofElement("index-entry-tab-stop", new TabStopStyle());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", styleAttributeName));
		}

		entries.addItem(rt);
		return rt;
	}

	/**
	 * Appends without checking the name, so a value that createEntry would reject is accepted here
	 * but skipped by writeElement.
	 */
	public void addEntry(StyleAttribute value) {
		entries.addItem(value);
	}

	public long getOutlineLevel() {
		return outlineLevel;
	}

	public void setOutlineLevel(long value) {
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

	/**
	 * schedule wraps apply for the given instance in an AsyncCall started through
	 * AsyncInvoker.beginInvoke, and await hands the returned AsyncResult to endInvoke.
	 */
	abstract public static class IndexEntriesVoidAction extends MulticastDelegate {
		public abstract void apply(IndexEntries instance);

		public final AsyncResult schedule(final IndexEntries instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexEntriesVoidAction.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	abstract public static class IndexEntriesVoidCallback extends MulticastDelegate {
		public abstract void apply(IndexEntries instance);

		public final AsyncResult schedule(final IndexEntries instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexEntriesVoidCallback.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	/**
	 * compute runs inside the scheduled call and its result is stored with pushResult. After
	 * endInvoke, await returns that stored result cast to IndexEntries.
	 */
	abstract public static class IndexEntriesResultAction extends MulticastDelegate {
		public abstract IndexEntries compute();

		public final AsyncResult schedule(StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					IndexEntriesResultAction.this.pushResult(IndexEntriesResultAction.this.compute());
				}
			});
		}

		public final IndexEntries await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
			return ((IndexEntries) peekResult());
		}
	}
}
