/*
 * Holds one slide comment that is read from or written to XML: author id, timestamp, index,
 * position, text and an optional extension list. readElement first takes the authorId, dt and idx
 * attributes. It then walks the child elements, building a Position for pos, joining text nodes
 * for text and building an ExtensionList3 for extLst. writeElement emits the same attributes and
 * children in the order pos, text, extLst, and leaves dt out while it still equals
 * DEFAULT_DATE_TIME. The extension list can also be created once or replaced through the callback
 * pair that initCallbacks builds, and the three nested delegate classes run a create or apply call
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Date;

public class Comment extends ElementBase2
{
	private long authorId;
	private DateTime dateTime;
	private long index;
	private Position position;
	private String text;
	private ExtensionList3 extensionList;

	private ExtensionBase.ExtensionFactory extensionFactory;
	private ExtensionBase.ExtensionSetter extensionSetter;

	/**
	 * Marks "no timestamp". reset fills each instance's own dateTime from it, and writeElement
	 * omits dt while the value still matches it. The dateTime field is never assigned this object
	 * itself.
	 */
	public static final DateTime DEFAULT_DATE_TIME = DateTime.MIN_VALUE.copy();

	/**
	 * Lookup is by position. pos, text and extLst (0 to 2) are child elements handled in
	 * readElement, while authorId, dt and idx (3 to 5) are attributes handled in parseAttributes.
	 * A child element named authorId therefore falls to the default branch and is skipped.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("pos", "text", "extLst", "authorId", "dt", "idx");

	@Override
	protected void readElement(XmlReader parserContext)
	{
		// Saved before anything is read, because the reader's name changes as children are
		// visited. The loop below stops on the end element carrying this name.
		String endName = parserContext.getName();

		parseAttributes(parserContext);

		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (parserContext.isEmptyElement())
		{
			return;
		}

		// Node type 1 is a start element, 15 an end element.
		boolean done = false;
		// done is true only after skip(), which already leaves the reader on the next node. In
		// that case the condition checks only for end of file instead of calling read(), which
		// would step past that node. Example: for <x/><pos/>, skipping x lands on pos, and pos is
		// handled on the next pass.
		while ((done && !parserContext.isEof() || parserContext.read()) && !(parserContext.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.equal(parserContext.getName(), endName)))
		{
			done = false;

			if (parserContext.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(parserContext.getName()))
				{
					case 0:
						position = new Position(parserContext);
						break;
					case 1:
						text = parserContext.readString();
						if (parserContext.isEmptyElement())
						{
							continue;
						}

						// Read the whole element, even if it trivial.

						while (parserContext.getNodeType() != XmlNodeType.EndElement)
						{
							parserContext.read();
							// Each string read before an end element is appended, so content split
							// over several nodes ends up joined into one text value.
							text = StringHelper.concat(text, parserContext.readString());
						}

						break;
					case 2:
						extensionList = new ExtensionList3(parserContext);
						break;
					default:
						parserContext.skip();
						done = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader parserContext)
	{
		while (parserContext.moveToNextAttribute())
		{
			if ("xmlns".equals(parserContext.getPrefix()))
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(parserContext)))
			{
				case 3:
					// The value is parsed as an unsigned 32-bit number, and a long holds that
					// whole range; idx below is handled the same way.
					authorId = TypeConverter.changeType(NumberParser.parseUInt32(parserContext.getValue()), 11);
					break;
				case 4:
					// copyTo fills the existing dateTime object rather than replacing it, so that
					// object must already exist when attributes are read; reset allocates it.
					DateTime.parse(parserContext.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(),
							16).copyTo(dateTime);
					break;
				case 5:
					index = TypeConverter.changeType(NumberParser.parseUInt32(parserContext.getValue()), 11);
					break;
				default:
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which readElement's
		// empty-element check and loop start from.
		parserContext.moveToElement();
	}

	public Comment(XmlReader parserContext)

	{
		super(parserContext);
	}

	public Comment()

	{
	}

	@Override
	protected void reset()
	{
		// dateTime is allocated once and from then on only overwritten in place, so
		// getDateTimeValue keeps returning the same instance across reset and the setters.
		if (dateTime == null)

		{
			dateTime = new DateTime();
		}

		DEFAULT_DATE_TIME.copyTo(dateTime);
	}

	@Override
	protected void initCallbacks()
	{
		// Both callbacks act on this instance. The factory creates and stores a new list but
		// throws if one already exists, while the setter replaces whatever is stored.
		extensionFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};

		extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				setExtensionList(value);
			}
		};
	}

	@Override
	protected void finish()
	{
		// writeElement calls position.writeXml with no null check, so position must hold a value
		// before writing; this gives it a default Position.
		position = new Position();
	}

	@Override
	public void writeElement(String elementDesc, XmlWriter serializerContext, String elementPartName)
	{
		serializerContext.writeStartElement(elementDesc, elementPartName, null);

		// authorId and idx are always written, even when zero, while dt is written only when it
		// has been set.
		serializerContext.writeAttributeString("authorId", NumberParser.formatLong(authorId));

		if (DateTime.notEquals(dateTime, DEFAULT_DATE_TIME))
		{
			serializerContext.writeAttributeString("dt", NumberParser.formatDateTime(dateTime.copy(),
					"yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		serializerContext.writeAttributeString("idx", NumberParser.formatLong(index));

		position.writeXml("p", serializerContext, "pos");
		writeTextElement("p", serializerContext, "text", text, false);

		// extLst appears only when a list was read, created through the factory, or set.
		if (extensionList != null)
		{
			extensionList.writeElement("p", serializerContext, "extLst");
		}

		serializerContext.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtensionFactory()
	{
		return extensionFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionSetter()
	{
		return extensionSetter;
	}

	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList3();
		return extensionList;
	}

	private void setExtensionList(ExtensionBase value)
	{
		// The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList3;
		// null is accepted and clears the list.
		extensionList = (ExtensionList3)value;
	}

	public long getAuthorId()
	{
		return authorId;
	}

	public void setAuthorId(long value)
	{
		authorId = value;
	}

	public DateTime getDateTimeValue()
	{
		return dateTime;
	}

	public Date getDateTime()
	{
		return DateTime.toDate(getDateTimeValue());
	}

	public void setDateTimeValue(DateTime value)
	{
		// Writes value into the held dateTime instead of storing the caller's reference.
		value.copyTo(dateTime);
	}

	public void setDateTime(Date value)
	{
		setDateTimeValue(DateTime.fromDate(value));
	}

	public long getIndex()
	{
		return index;
	}

	public void setIndex(long value)
	{
		index = value;
	}

	public Position getPosition()
	{
		return position;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	public static abstract class CommentSupplier extends MulticastDelegate
	{
		public abstract Comment create();

		public final AsyncResult begin(StreamContext context, Object state)
		{
			// create() runs inside the AsyncCall and its result is stored with pushResult. end
			// passes the same handle to endInvoke, then reads that result back with peekResult and
			// casts it to Comment.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CommentSupplier.this.pushResult(CommentSupplier.this.create());
				}
			});
		}

		public final Comment end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Comment)peekResult();
		}
	}

	public static abstract class CommentSetter extends MulticastDelegate
	{
		public abstract void apply(Comment comment);

		public final AsyncResult begin(final Comment comment, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CommentSetter.this.apply(comment);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class CommentConsumer extends MulticastDelegate
	{
		public abstract void apply(Comment comment);

		public final AsyncResult begin(final Comment comment, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CommentConsumer.this.apply(comment);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
