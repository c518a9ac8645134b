/*
 * Keeps one defined name read from an XML element: the name, the refersTo text and an optional
 * sheet id. readElement fills the three fields through readAttributes and skips any child
 * elements. writeElement writes them back, leaving out refersTo when it is null and sheetId when
 * it still holds UNSET_SHEET_ID. The nested delegate types run an apply or create step on a
 * DefinedName2 through AsyncInvoker.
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class DefinedName2 extends ElementBase2
{
	private String name;
	private String refersTo;
	private long sheetId;

	/**
	 * Marks that no sheet id was given. It is the largest unsigned 32-bit value (2^32 − 1); reset
	 * assigns it and writeElement checks for it before writing sheetId.
	 */
	public static final long UNSET_SHEET_ID = 4294967295L;

	/**
	 * The position in this index picks the case in readAttributes: 0 is name, 1 is refersTo and 2
	 * is sheetId.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("name", "refersTo", "sheetId");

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
				// The switch has only a default branch, so each child element start sets skip and
				// the loop condition then calls skip() to pass over that child; nothing from the
				// children is kept.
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
		// Attributes are matched by their position in ATTRIBUTE_NAMES. Namespace declarations
		// named xmlns are passed over, and any other name outside the index falls to default and
		// is ignored.
		while (xmlReader.hasNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(xmlReader))) {
				default:
					break;
				case 0:
					name = xmlReader.getAttributeValue();
					break;
				case 1:
					refersTo = xmlReader.getAttributeValue();
					break;
				case 2:
					// The text is parsed as a long and passed through TypeConverter before it is
					// stored in sheetId.
					sheetId = TypeConverter.convert(NumberParser.parseLong(xmlReader.getAttributeValue()), 11);
					break;
			}
		}
		// Moves the reader from the attribute list back to the element, so the empty-element check
		// and the child loop in readElement start from the element itself.
		xmlReader.moveToElement();
	}
	public DefinedName2(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
		// Only sheetId is set back to the unset marker; name and refersTo keep their values.
		sheetId = UNSET_SHEET_ID;
	}

	public DefinedName2()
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
		// name is written on every call; refersTo is written only when it is set.
		w.writeAttribute("name", name);
		if (refersTo != null)
			w.writeAttribute("refersTo", refersTo);
		// Both sides go through the same TypeConverter call before they are compared. For example,
		// a sheetId of 0 is written, while 4294967295 is left out.
		if (TypeConverter.convert(Long.valueOf(sheetId), 10) != TypeConverter.convert(Long.valueOf(UNSET_SHEET_ID), 10))
			w.writeAttribute("sheetId", NumberParser.format(sheetId));
		w.writeEndElement();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getRefersTo()
	{
		return refersTo;
	}

	public void setRefersTo(String value)
	{
		this.refersTo = value;
	}

	public long getSheetId()
	{
		return sheetId;
	}

	public void setSheetId(long value)
	{
		this.sheetId = value;
	}

	/**
	 * beginInvoke wraps apply and its argument in an AsyncCall and hands it to AsyncInvoker;
	 * endInvoke passes the AsyncResult back to AsyncInvoker.
	 */
	public static abstract class DefinedNameAction extends MulticastDelegate
	{
		public abstract void apply(DefinedName2 definedName);

		public final AsyncResult beginInvoke(final DefinedName2 definedName, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNameAction.this.apply(definedName);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Same shape as DefinedNameAction; DefinedNames2 builds one of these to add a given name to
	 * its list.
	 */
	public static abstract class DefinedNameConsumer extends MulticastDelegate
	{
		public abstract void apply(DefinedName2 definedName);

		public final AsyncResult beginInvoke(final DefinedName2 definedName, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNameConsumer.this.apply(definedName);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Inside the asynchronous call, pushResult stores the value returned by create. endInvoke
	 * returns what peekResult holds after AsyncInvoker.endInvoke, which is that pushed value once
	 * the call has run.
	 */
	public static abstract class DefinedNameFactory extends MulticastDelegate
	{
		public abstract DefinedName2 create();

		public final AsyncResult beginInvoke(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							DefinedNameFactory.this.pushResult(DefinedNameFactory.this.create());
						}
					});
		}

		public final DefinedName2 endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (DefinedName2) peekResult();
		}
	}
}
