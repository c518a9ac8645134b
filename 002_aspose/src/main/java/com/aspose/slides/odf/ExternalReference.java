/*
 * Carries one relationship id, taken from the r:id attribute of an external reference element and
 * written back as that attribute. readElement reads the attribute through readAttributes and skips
 * every child element. The nested delegate types run apply or create steps on an ExternalReference
 * through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class ExternalReference extends ElementBase2
{
	/**
	 * Null until it is read from r:id or set; writeElement writes it whatever its value.
	 */
	private String relationshipId;

	/**
	 * The only entry is the attribute name with its r prefix, so a match happens only when
	 * getAttributeName reports that exact prefixed name.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("r:id");

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean skip = false;
		// Event type 1 starts a child element, 15 ends an element; unknown children are skipped.
		while ((skip && !xmlReader.skip() || xmlReader.hasNextChild())
				&& (xmlReader.getEventType() != 15 || !StringHelper.isSameName(xmlReader.getLocalName(), elementName)))
		{
			skip = false;
			if (xmlReader.getEventType() == 1)
			{
				// The switch has only a default branch, so each child element is skipped and
				// nothing from the children is kept.
				switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
					default:
						skip = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.hasNextAttribute())
		{
			// Namespace declarations named xmlns are passed over, and any attribute other than
			// r:id is ignored.
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(xmlReader))) {
				default:
					break;
				case 0:
					relationshipId = xmlReader.getAttributeValue();
					break;
			}
		}
		// Moves back from the attributes to the element, so the empty-element check and the child
		// loop in readElement start from the element itself.
		xmlReader.moveToElement();
	}
	public ExternalReference(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public ExternalReference()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initCallbacks()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter w, String localname)
	{
		w.writeStartElement(prefix, localname, null);
		// Written with a literal r: prefix on every call, so this relies on the r prefix being
		// declared by an enclosing element.
		w.writeAttribute("r:id", relationshipId);
		w.writeEndElement();
	}

	public String getRelationshipId()
	{
		return relationshipId;
	}

	public void setRelationshipId(String value)
	{
		this.relationshipId = value;
	}

	/**
	 * beginInvoke packages apply and its argument as an AsyncCall for AsyncInvoker; endInvoke
	 * hands the AsyncResult back.
	 */
	public static abstract class ExternalReferenceAction extends MulticastDelegate
	{
		public abstract void apply(ExternalReference externalReference);

		public final AsyncResult beginInvoke(final ExternalReference externalReference,
				StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferenceAction.this.apply(externalReference);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ExternalReferenceConsumer extends MulticastDelegate
	{
		public abstract void apply(ExternalReference externalReference);

		public final AsyncResult beginInvoke(final ExternalReference externalReference,
				StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferenceConsumer.this.apply(externalReference);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * create runs inside the asynchronous call and its value is pushed; endInvoke returns it
	 * through peekResult after AsyncInvoker.endInvoke.
	 */
	public static abstract class ExternalReferenceFactory extends MulticastDelegate
	{
		public abstract ExternalReference create();

		public final AsyncResult beginInvoke(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalReferenceFactory.this.pushResult(ExternalReferenceFactory.this.create());
						}
					});
		}

		public final ExternalReference endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ExternalReference) peekResult();
		}
	}
}
