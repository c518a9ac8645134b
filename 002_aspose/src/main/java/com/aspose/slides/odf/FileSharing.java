/*
 * Holds a read-only-recommended flag, an optional user name and a reservation password value for
 * one element. reset sets the flag and the password to their defaults but leaves userName null,
 * which writeElement treats as absent. Reading takes the three values from attributes and skips
 * every child element. Writing emits the flag and the password only when they differ from their
 * defaults, and the user name only when it is not null. The password is written as hex text cut to
 * its low 16 bits.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.NumberConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;
import com.aspose.slides.ms.lang.TypeConverter;

public class FileSharing extends ElementBase2
{

	/**
	 * Factory delegate, paired like the others: beginCreate pushes the created object and
	 * endCreate returns it after endInvoke.
	 */
	public static abstract class FileSharingFactory extends MulticastDelegate
	{
		public abstract FileSharing create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileSharingFactory.this.pushResult(FileSharingFactory.this.create());
				}
			});
		}
		public final FileSharing endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FileSharing)peekResult();
		}
	}

	public static abstract class FileSharingCallback extends MulticastDelegate
	{
		public abstract void invoke(FileSharing element);
		public final AsyncResult beginInvoke(FileSharing element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileSharingCallback.this.invoke(element);
				}
			});
		}
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class FileSharingConsumer extends MulticastDelegate
	{
		public abstract void accept(FileSharing element);
		public final AsyncResult beginAccept(FileSharing element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileSharingConsumer.this.accept(element);
				}
			});
		}
		public final void endAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private boolean readOnlyRecommended;
	private String userName;
	/**
	 * Kept as an int; only its low 16 bits reach the output.
	 */
	private int reservationPassword;
	public static final boolean DEFAULT_READ_ONLY_RECOMMENDED = false;
	/**
	 * Also serves as the "not set" value: writeElement omits the attribute while the field equals
	 * it.
	 */
	public static final int DEFAULT_RESERVATION_PASSWORD = 65535;
	private static final AttributeLookup attributeLookup = new AttributeLookup("readOnlyRecommended", "userName", "reservationPassword");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		// node type 1 is a start element, 15 an end element
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEndOfElement() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				int haCode = attributeLookup.lookup(reader.getName());
				switch (haCode)
				{
					default:
					{
						reader.skip();
						unknownChild = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Index 0 is readOnlyRecommended, 1 is userName and 2 is reservationPassword,
			// following the lookup's order.
			int haCode = attributeLookup.lookup(getAttributeName(reader));
			switch (haCode)
			{
				case 0:
					readOnlyRecommended = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 1:
					// Stored as read. An empty attribute gives an empty string, which, unlike
					// null, is still written back.
					userName = reader.getAttributeValue();
					break;
				case 2:
					// Parsed by NumberConverter.parse with the given style code. A missing
					// attribute leaves the default set by reset.
					reservationPassword = NumberConverter.parse(reader.getAttributeValue(), 515);
					break;
			}
		}
		reader.moveToElement();
	}

	public FileSharing(XmlReader reader)
	{
		super(reader);
	}

	public FileSharing()
	{
	}

	@Override
	protected void reset()
	{
		// userName is not touched here, so a fresh object keeps it null until an attribute or the
		// setter gives it a value.
		readOnlyRecommended = DEFAULT_READ_ONLY_RECOMMENDED;
		reservationPassword = DEFAULT_RESERVATION_PASSWORD;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String rootName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(rootName, ns, null);
		if (readOnlyRecommended != DEFAULT_READ_ONLY_RECOMMENDED)
		{
			writer.writeAttribute("readOnlyRecommended", readOnlyRecommended ? "1" : "0");
		}
		if (userName != null)
		{
			writer.writeAttribute("userName", userName);
		}
		// Both sides pass through the same conversion before they are compared, so a password
		// still at the default leaves the attribute out.
		if (TypeConverter.convertInt(Integer.valueOf(reservationPassword), 8)
			!= TypeConverter.convertInt(Integer.valueOf(DEFAULT_RESERVATION_PASSWORD), 8))
		{
			// The value is masked with 0xFFFF before it is formatted with "X4", so higher bits are
			// dropped. For example, 0x12345 becomes 0x2345 before formatting.
			writer.writeAttribute("reservationPassword", Int32Converter.format(TypeConverter.toInt(reservationPassword, 8) & 0xFFFF, "X4"));
		}
		writer.writeEndElement();
	}

	public boolean isReadOnlyRecommended()
	{
		return readOnlyRecommended;
	}

	public void setReadOnlyRecommended(boolean value)
	{
		readOnlyRecommended = value;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String value)
	{
		userName = value;
	}

	public int getReservationPassword()
	{
		return reservationPassword;
	}

	/**
	 * No range check is made, so values beyond 16 bits are kept here but cut on output.
	 */
	public void setReservationPassword(int value)
	{
		reservationPassword = value;
	}
}
