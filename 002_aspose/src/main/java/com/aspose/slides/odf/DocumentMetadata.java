/*
 * Holds a document's metadata block. It reads the children of one XML element into an ordered list
 * of named items and keeps any child it does not recognise in a second list. writeElement later
 * writes both lists back out. The shared name table decides, by position, three things: how
 * readElement parses each child, how createMetaItem builds an item with default values, and which
 * prefix writeElement gives it. Other code can also add items through the exposed callback
 * objects, which append to the same two lists. The nested abstract classes wrap a callback that
 * takes or produces a DocumentMetadata, so it can be started and awaited through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class DocumentMetadata extends ElementBase2
{
	
	/**
	 * Recognised items in the order they were read or added. Duplicates are kept and each one is
	 * written, so several user-defined entries all reach the output.
	 */
	private List<StyleAttribute> metaItems;
	/**
	 * Children whose names the table does not map, kept as ChildElement objects so that
	 * writeElement can emit them after all the known items.
	 */
	private List<ChildElement> unknownElements;
	
	/**
	 * Callback objects built in initCallbacks. Each forwards to a private method that appends to
	 * metaItems or unknownElements, so other code can fill this object without touching the lists
	 * directly.
	 */
	private StyleAttribute.StyleAttributeSource metaItemFactory;
	private Cell3DBase.Cell3DFactory contentFactory;
	private ChildElement.ChildElementConsumer unknownElementAdder;

	/**
	 * A name's position in this table is the case number used by the switches in readElement,
	 * writeElement and createMetaItem. Inserting or reordering a name therefore shifts all three
	 * at once. A name that does not map to 0 through 18 reaches the default branch, or no branch
	 * at all in writeElement.
	 */
	private static final StringSwitchMap metaNames 
	= new StringSwitchMap (new String []{
				"generator", 
				"title",
				"description", 
				"subject", 
				"keyword", 
				"initial-creator", 
				"creator", 
				"printed-by", 
				"creation-date",
				"date", 
				"print-date", 
				"template", 
				"auto-reload", 
				"hyperlink-behaviour", 
				"language", 
				"editing-cycles",
				"editing-duration",
				"document-statistic",
				"user-defined"});
	
	public DocumentMetadata (XmlReader streamReader)
	{
		super(streamReader);
	}

	public DocumentMetadata ()
    {
        super();
    }

	@Override
	protected void reset()
	{
		// Both lists are created here, so readElement and every callback depend on reset having
		// run first. Calling it again discards every item collected so far.
		metaItems = new List<StyleAttribute>();
		unknownElements = new List<ChildElement>();
	}

	@Override
	protected void initCallbacks() {
		// Creating an item through this factory also stores it, because createMetaItem appends the
		// item before returning it.
		metaItemFactory = new StyleAttribute.StyleAttributeSource() 
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return DocumentMetadata.this.createMetaItem(name);
			}
		};

		// Returns a new, empty ChildElement that is already in unknownElements, so the caller
		// fills it in place.
		contentFactory = new Cell3DBase.Cell3DFactory() {
			@Override
			public Cell3DBase create()
			{
				return DocumentMetadata.this.newUnknownElement();
			}
		};

		// Appends an element the caller built itself, with no name check.
		unknownElementAdder = new ChildElement.ChildElementConsumer() 
		{
			@Override
			public void accept(ChildElement childElement)
			{
				DocumentMetadata.this.addUnknownElement(childElement);
			}
		};
	}

	@Override
	protected void finish() {
	}
	

	@Override
	protected void readElement(XmlReader streamReader) {

		// depth is never set to nonzero in this method, so every pass of the loop advances with
		// read().
		int depth = 0;
		// The name of the opening element. The loop stops at the end element carrying the same
		// name, which leaves the reader on this element's closing tag.
		String prefix = streamReader.getName();
		readAttributes(streamReader);
		// A self-closing metadata element has no children, so returning here keeps the loop from
		// reading past it into the parent's following nodes.
		if (streamReader.isEmptyElement())
			return;
		// node type 1 is an element start, 15 an element end
		while (((depth != 0 && !streamReader.isEof()) || streamReader.read())
				&& (streamReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(streamReader.getName(), prefix)))
		{
			depth = 0;
			int nodeType = streamReader.getNodeType();
			// Only element starts are dispatched. Text, whitespace and the end tags of children
			// are passed over by the next read.
			if (nodeType == XmlNodeType.Element)
			{
				switch (metaNames.indexOf(streamReader.getName()))
				{
				case 0:
					// For a non-empty text item, read() moves onto its text node so that getValue
					// returns the content. For example, an element mapping to index 1 that holds
					// Quarterly Report becomes the item title = Quarterly Report. The loop's next
					// read then lands on that child's end tag, whose name differs from the outer
					// one, so reading continues.
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String generator = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("generator", generator));
					break;
				case 1:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String title = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("title", title));
					break;
				case 2:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String description = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("description", description));
					break;
				case 3:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String subject = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("subject", subject));
					break;
				case 4:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String keyword = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("keyword", keyword));
					break;
				case 5:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String initCreator = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("initial-creator", initCreator));
					break;
				case 6:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String creator = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("creator", creator));
					break;
				case 7:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String printedBy = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("printed-by", printedBy));
					break;
				case 8:
					// The date text is parsed with the invariant culture, so the stored DateTime
					// does not depend on the machine's locale settings.
					streamReader.read();
					DateTime creationDate = DateTime
					.parse(streamReader.getValue(), CultureInfo.getInvariantCulture(), 
					16);
					metaItems.addItem(StyleAttribute.ofDefaultValue("creation-date", creationDate.copy()));
					break;
				case 9:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String date = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("date", date));
					break;
				case 10:
					streamReader.read();
					DateTime printDate = DateTime
					.parse(streamReader.getValue(), CultureInfo.getInvariantCulture(), 
					16);
					metaItems.addItem(StyleAttribute.ofDefaultValue("print-date", printDate.copy()));
					break;
				case 11:
					// Structured items are parsed by their own element classes, each constructed
					// from the reader while it sits on this child.
					AnnotationElement template = new AnnotationElement(streamReader);
					metaItems.addItem(StyleAttribute.ofElement("template", template));
					break;
				case 12:
					XlinkAttributes autoReload = new XlinkAttributes(streamReader);
					metaItems.addItem(StyleAttribute.ofElement("auto-reload", autoReload));
					break;
				case 13:
					HyperlinkElement2 hyperlinkBehaviour = new HyperlinkElement2(streamReader);
					metaItems.addItem(StyleAttribute.ofElement("hyperlink-behaviour", hyperlinkBehaviour));
					break;
				case 14:
					if (!streamReader.isEmptyElement()) streamReader.read();
					final String language = streamReader.getValue();
					metaItems.addItem(StyleAttribute.ofString("language", language));
					break;
				case 15:
					// The text is parsed as a number and converted to long, matching the ofLong
					// item that writeElement unboxes in its case 15.
					streamReader.read();
					final long editingCycles = TypeConverter.toLong(NumberParser.parseNumber(streamReader.getValue()), 
							11);
					metaItems.addItem(StyleAttribute.ofLong("editing-cycles", editingCycles));
					break;
				case 16:
					streamReader.read();
					// parseDuration turns the text into a Duration. The item is stored through
					// ofVoidValue, and writeElement casts it back to Duration.
					final Duration editingDuration = parseDuration(streamReader.getValue()).copy();
					metaItems.addItem(StyleAttribute.ofVoidValue("editing-duration", editingDuration));
					break;
				case 17:
					DocumentStatistics documentStatistic = new DocumentStatistics(streamReader);
					metaItems.addItem(StyleAttribute.ofElement("document-statistic", documentStatistic));
					break;
				case 18:
					UserDefinedProperty userDefined = new UserDefinedProperty(streamReader);
					metaItems.addItem(StyleAttribute.ofElement("user-defined", userDefined));
					break;
				default:
					// Any other element is kept as a ChildElement built from the reader and
					// written again by writeElement after the known items.
					ChildElement unknownElement	= new ChildElement(streamReader);
					unknownElements.addItem(unknownElement); 
				}
			}
		}
	}

	/**
	 * Takes no attributes from the metadata element, so the reader stays on the element and the
	 * isEmptyElement check in readElement still applies to it.
	 */
	private void readAttributes(XmlReader streamReader) {
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter streamWriter, String name) {
		// Children are written in two groups: all known items first, in list order, then every
		// unknown element. An unknown child that sat between known ones in the input therefore
		// moves to the end.
		streamWriter.writeStartElement(prefix, name, null);
		
		Iterator<StyleAttribute> iter = metaItems.iterator();
		while (iter.hasNext())
		{
			StyleAttribute metaItem = iter.next();
			// The item's stored name picks the branch, and a name outside the table matches no
			// case, so that item is not written. The cast in each branch must match the factory
			// used for that name in readElement and createMetaItem, or a ClassCastException is
			// thrown.
			switch (metaNames.indexOf(metaItem.getName()))
			{
			// Plain text items go through writeTextElement with either the dc or the meta prefix.
			// Title, description, subject, creator, date and language use dc. Generator, keyword,
			// initial-creator and printed-by use meta.
			case 0:
				writeTextElement("meta", streamWriter, "generator", (String) metaItem.readValue(), false
        );
				break;
			case 1:
				writeTextElement("dc", streamWriter, "title", (String) metaItem.readValue(), false
        );
				break;
			case 2:
				writeTextElement("dc", streamWriter, "description", (String) metaItem.readValue(), false
        );
				break;
			case 3:
				writeTextElement("dc", streamWriter, "subject", (String) metaItem.readValue(), false
        );
				break;
			case 4:
				writeTextElement("meta", streamWriter, "keyword", (String) metaItem.readValue(), false
        );
				break;
			case 5:
				writeTextElement("meta", streamWriter, "initial-creator", (String) metaItem.readValue(), false
        );
				break;
			case 6:
				writeTextElement("dc", streamWriter, "creator", (String) metaItem.readValue(), false
        );
				break;
			case 7:
				writeTextElement("meta", streamWriter, "printed-by", (String) metaItem.readValue(), false
        );
				break;
			case 8:
				// Date-times are turned back into text with a fixed format pattern rather than a
				// culture-dependent one, the same pattern that print-date uses.
				writeTextElement("meta", streamWriter, "creation-date",
						NumberParser.formatDateTime(((DateTime) metaItem.readValue()).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false
        );
				break;
			case 9:
				writeTextElement("dc", streamWriter, "date", (String) metaItem.readValue(), false
        );
				break;
			case 10:
				writeTextElement("meta", streamWriter, "print-date",
						NumberParser.formatDateTime(((DateTime) metaItem.readValue()).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false
        );
				break;
			case 11:
				((AnnotationElement) metaItem.readValue()).writeElement("meta", streamWriter, metaItem.getName());
				break;
			case 12:
				((XlinkAttributes) metaItem.readValue()).writeElement("meta", streamWriter, metaItem.getName());
				break;
			case 13:
				((HyperlinkElement2) metaItem.readValue()).writeElement("meta", streamWriter, metaItem.getName());
				break;
			case 14:
				writeTextElement("dc", streamWriter, "language", (String) metaItem.readValue(), false
        );
				break;
			case 15:
				// The value is unboxed from Long, matching the ofLong factory used in readElement
				// and createMetaItem.
				final Long v = (Long) metaItem.readValue();
				writeTextElement("meta", streamWriter, "editing-cycles", NumberParser.toText(v), false
        );
				break;
			case 16:
				Duration editingDuration = (Duration) metaItem.readValue();
				writeTextElement("meta", streamWriter, "editing-duration", formatDuration(editingDuration.copy()), false
        );
				break;
			case 17:
				((DocumentStatistics) metaItem.readValue()).writeElement("meta", streamWriter, metaItem.getName());
				break;
			case 18:
				final UserDefinedProperty userEL = (UserDefinedProperty) metaItem.readValue();
				userEL.writeElement("meta", streamWriter, metaItem.getName());
				break;
			}
		}
		
		Iterator<ChildElement> iterator = unknownElements.iterator();
		while (iterator.hasNext())
		{
			ChildElement childElement = iterator.next();
			// Unknown elements are given an empty prefix and an empty name, unlike the known items
			// above.
			childElement.writeElement("", streamWriter, "");
		}

		streamWriter.writeEndElement();
	}

	public Cell3DBase.Cell3DFactory getContentFactory()
	{
		return contentFactory;
	}

	public ChildElement.ChildElementConsumer getUnknownElementAdder()
	{
		return unknownElementAdder;
	}

	private ChildElement newUnknownElement()
	{
		// The element is appended before it is returned, so it is part of the output even if the
		// caller never fills it.
		ChildElement unknownElement = new ChildElement();
		unknownElements.addItem(unknownElement);
		return unknownElement;
	}

	private void addUnknownElement(ChildElement unknownElement)
	{
		unknownElements.addItem(unknownElement);
	}
	
	public StyleAttribute.StyleAttributeSource getMetaItemFactory()
	{
		return metaItemFactory;
	}
	
	/**
	 * Builds an item with a default value for the given name, appends it to metaItems and returns
	 * it for the caller to fill. For example, editing-cycles adds an item holding 0. A name
	 * outside the table throws SystemException with "Wrong element: " followed by the name, and
	 * nothing is added.
	 */
	private StyleAttribute createMetaItem(String name)
	{
		StyleAttribute metaItem;
		switch (metaNames.indexOf(name))
		{
		case 0:
			metaItem = StyleAttribute.ofString("generator", "");
			break;
		case 1:
			metaItem = StyleAttribute.ofString("title", "");
			break;
		case 2:
			metaItem = StyleAttribute.ofString("description", "");
			break;
		case 3:
			metaItem = StyleAttribute.ofString("subject", "");
			break;
		case 4:
			metaItem = StyleAttribute.ofString("keyword", "");
			break;
		case 5:
			metaItem = StyleAttribute.ofString("initial-creator", "");
			break;
		case 6:
			metaItem = StyleAttribute.ofString("creator", "");
			break;
		case 7:
			metaItem = StyleAttribute.ofString("printed-by", "");
			break;
		case 8:
			metaItem = StyleAttribute.ofDefaultValue("creation-date", new DateTime());
			break;
		case 9:
			metaItem = StyleAttribute.ofString("date", "");
			break;
		case 10:
			metaItem = StyleAttribute.ofDefaultValue("print-date", new DateTime());
			break;
		case 11:
			metaItem = StyleAttribute.ofElement("template", new AnnotationElement());
			break;
		case 12:
			metaItem = StyleAttribute.ofElement("auto-reload", new XlinkAttributes());
			break;
		case 13:
			metaItem = StyleAttribute.ofElement("hyperlink-behaviour", new HyperlinkElement2());
			break;
		case 14:
			metaItem = StyleAttribute.ofString("language", "");
			break;
		case 15:
			metaItem = StyleAttribute.ofLong("editing-cycles", new Long(0));
			break;
		case 16:
			metaItem = StyleAttribute.ofVoidValue("editing-duration", new Duration());
			break;
		case 17:
			metaItem = StyleAttribute.ofElement("document-statistic", new DocumentStatistics());
			break;
		case 18:
			metaItem = StyleAttribute.ofElement("user-defined", new UserDefinedProperty());
			break;
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		metaItems.addItem(metaItem);
		return metaItem;
	}
	
	public void addMetaItem(StyleAttribute metaItem)
	{
		metaItems.addItem(metaItem);
	}
	
	public StyleAttribute[] getMetaItems()
	{
		return metaItems.toArray(new StyleAttribute[0]);
	}
	
	public ChildElement[] getUnknownElements()
	{
		return unknownElements.toArray(new ChildElement[0]);
	}
	
	/**
	 * Wraps run so that schedule can start it through AsyncInvoker with a context and a state
	 * object. await then finishes it by calling endInvoke on the returned AsyncResult.
	 */
	public static abstract class ApplyTask extends MulticastDelegate
		{
			public abstract void run(DocumentMetadata document);

			public final AsyncResult schedule(final DocumentMetadata document, final StreamContext context, final Object state)
			{
				return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						ApplyTask.this.run(document);
					}
				});
			}

			public final void await(AsyncResult workItem)
			{
				AsyncInvoker.endInvoke(this, workItem);
			}
		}

		/**
		 * Same shape as ApplyTask: schedule starts run on the given document, and await waits
		 * through endInvoke. No result is returned.
		 */
		public static abstract class RunTask extends MulticastDelegate
		{
			public abstract void run(DocumentMetadata document);

			public final AsyncResult schedule(final DocumentMetadata document, final StreamContext context, final Object state)
			{
				return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						RunTask.this.run(document);
					}
				});
			}

			public final void await(AsyncResult workItem)
			{
				AsyncInvoker.endInvoke(this, workItem);
			}
		}

		/**
		 * Inside the invoked call, produce()'s result is stored with pushResult. await reads it
		 * back with peekResult only after endInvoke returns, so await should receive the
		 * AsyncResult that schedule returned.
		 */
		public static abstract class ResultTask extends MulticastDelegate
		{
			public abstract DocumentMetadata produce();

			public final AsyncResult schedule(final StreamContext context, final Object state)
			{
				return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						ResultTask.this.pushResult(ResultTask.this.produce());
					}
				});
			}

			public final DocumentMetadata await(AsyncResult workItem)
			{
				AsyncInvoker.endInvoke(this, workItem);
				return (DocumentMetadata) peekResult();
			}
		}

	/**
	 * Produces a DocumentMetadata; the delegate the document elements use.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract DocumentMetadata create();

		/**
		 * create runs inside the invoked call and its result is pushed. end returns that result
		 * through peekResult once endInvoke has completed.
		 */
		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		public final DocumentMetadata end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (DocumentMetadata) peekResult();
		}
	}

	/**
	 * Receives a DocumentMetadata; the delegate the document elements use.
	 */
	public abstract static class ElementSetter extends MulticastDelegate
	{
		public abstract void apply(DocumentMetadata value);

		/**
		 * value is captured when begin is called, so apply receives that same object even if the
		 * caller's variable changes afterwards.
		 */
		public final AsyncResult begin(final DocumentMetadata value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
