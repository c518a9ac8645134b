/*
 * Models a placeholder style element with a name, an optional display name and any number of
 * placeholder children, read from an XmlReader and written with an XmlWriter. readElement reads
 * the attributes first, then appends each placeholder child to one list. The producer and callback
 * made in initCallbacks append to that same list. The list is created only in reset, so reset must
 * have run before any placeholder is read or added.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PlaceholderStyle extends ElementBase2
{
	private String name;
	private String displayName;
	private List<PresentationObjectElement> placeholders;
	private PresentationObjectElement.PresentationObjectProducer placeholderFactory;
	private PresentationObjectElement.PresentationObjectCallback placeholderSetter;


	@Override
	@SuppressWarnings("WeakerAccess")
	protected void readElement(XmlReader __reader)
	{
		String __initialElementName = __reader.getLocalName();

		readAttributes(__reader);

		if (__reader.isEmptyElement())
			return;

		boolean isUnknown = false;

		// After skip() the reader is already on the node following the unknown element, so read()
		// is passed over once to avoid losing that node.
		while ((isUnknown && !__reader.isEOF()) || __reader.read())
		{
			if (__reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(__reader.getLocalName(), __initialElementName)) break;

			isUnknown = false;

			switch (__reader.getNodeType())
			{
			case XmlNodeType.Element:
				// Each placeholder child is appended, so repeats and their order are kept. Any
				// other child element is skipped.
				switch (PLACEHOLDER_ATTRIBUTES.indexOf(__reader.getLocalName()))
				{
				case 0:
					PresentationObjectElement placeholder = new PresentationObjectElement(__reader);
					placeholders.addItem(placeholder);
					break;
				default:
					__reader.skip();
					isUnknown = true;
				}
				break;
			}
		}
	}

	private void readAttributes(XmlReader __reader)
	{
		while (__reader.moveToNextAttribute())
		{
			//Support default namespace
			if ("xmlns".equals(__reader.getName())) continue;
			// Indexes 1 and 2 are the attribute entries of the shared map. Other attributes are
			// ignored.
			switch (PLACEHOLDER_ATTRIBUTES.indexOf(getAttributeName(__reader)))
			{
			case 1:
				this.name = __reader.getValue();
				break;
			case 2:
				this.displayName = __reader.getValue();
				break;
			}
		}

		// Moves back from the attributes to the element, so isEmptyElement in readElement tests
		// the element itself.
		__reader.moveToElement();
	}

	public PlaceholderStyle(XmlReader __reader)
	{
		super(__reader);
	}

	public PlaceholderStyle()
	{
	}

	@Override
	protected void reset()
	{
		// Every style starts with an empty list, so writeElement and getPlaceholders find zero
		// placeholders rather than null when none were read.
		placeholders = new List<PresentationObjectElement>();
	}

	@Override
	protected void initCallbacks()
	{
		this.placeholderFactory = new PresentationObjectElement.PresentationObjectProducer()
		{
			@Override
			public PresentationObjectElement produce()
			{
				return createPlaceholder();
			}
		};
		this.placeholderSetter = new PresentationObjectElement.PresentationObjectCallback()
		{
			@Override
			public void apply(PresentationObjectElement item)
			{
				addPlaceholder(item);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter __writer, String elementName)
	{
		__writer.writeStartElement((prefix), (elementName), null);
		__writer.writeAttributeString("style:name", this.name);

		// The display name is omitted when unset, while style:name is written in every case.
		if (this.displayName != null)
			__writer.writeAttributeString("style:display-name", this.displayName);

		// Placeholders are written in list order: those read first, then any added through the
		// callbacks.
		for (PresentationObjectElement placeholder : placeholders)
		{
			placeholder.writeElement("presentation", __writer, "placeholder");
		}

		__writer.writeEndElement();
	}

	/**
	 * beginCreate runs create through AsyncInvoker and keeps its result with pushResult. endCreate
	 * completes the call and returns that result through peekResult.
	 */
	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract PlaceholderStyle create();

		public final AsyncResult beginCreate(StreamContext context, Object state)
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

		public final PlaceholderStyle endCreate(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (PlaceholderStyle)peekResult();
		}
	}

	public static abstract class ElementAction extends MulticastDelegate
	{
		public abstract void accept(PlaceholderStyle value);

		public final AsyncResult beginAccept(PlaceholderStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementAction.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public static abstract class ElementHandler extends MulticastDelegate
	{
		public abstract void apply(PlaceholderStyle value);

		public final AsyncResult beginApply(PlaceholderStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementHandler.this.apply(value);
				}
			});
		}

		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public PresentationObjectElement.PresentationObjectProducer getPlaceholderFactory()
	{
		return placeholderFactory;
	}

	public PresentationObjectElement.PresentationObjectCallback getPlaceholderSetter()
	{
		return placeholderSetter;
	}

	/**
	 * Places no limit on count: each call appends a new empty placeholder and returns it for the
	 * caller to fill.
	 */
	private PresentationObjectElement createPlaceholder()
	{
		PresentationObjectElement placeholder = new PresentationObjectElement();
		placeholders.addItem(placeholder);
		return placeholder;
	}

	/**
	 * Appends without a duplicate check, so the same instance added twice is written twice.
	 */
	private void addPlaceholder(PresentationObjectElement value)
	{
		placeholders.addItem(value);
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	/**
	 * Gives the current placeholders in list order. A style with none gives a zero-length array.
	 */
	public PresentationObjectElement[] getPlaceholders()
	{
		return this.placeholders.toArray(new PresentationObjectElement[0]);
	}


	/**
	 * One map serves both lookups: index 0 is the child element name, and 1 and 2 are the
	 * attribute names.
	 */
	private static final StringSwitchMap PLACEHOLDER_ATTRIBUTES = new StringSwitchMap("placeholder", "style:name", "style:display-name");
}
