/*
 * Maps one XML element's five attributes onto two int password fields and three lock flags,
 * skipping any child elements while reading. Passwords are read from hexadecimal text and written
 * back in hexadecimal from their low 16 bits, and the flags are written as "1" or "0". reset puts
 * every field at its DEFAULT_ constant, and writeElement omits any attribute whose field still
 * equals that default. Nested task classes run visit or compute on an instance through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class WorkbookProtection extends ElementBase2
{
	private int workbookPassword;
	private int revisionsPassword;
	private boolean lockStructure;
	private boolean lockWindows;
	private boolean lockRevision;
	/**
	 * 0xFFFF is 65535; this value both seeds reset() and marks the password value for which
	 * writeElement outputs no attribute.
	 */
	public static final int DEFAULT_WORKBOOK_PASSWORD = 0xFFFF;
	public static final int DEFAULT_REVISIONS_PASSWORD = 0xFFFF;
	public static final boolean DEFAULT_LOCK_STRUCTURE = false;
	public static final boolean DEFAULT_LOCK_WINDOWS = false;
	public static final boolean DEFAULT_LOCK_REVISION = false;
	/**
	 * The order fixes the case numbers in readAttributes: the two passwords are 0 and 1, and the
	 * three lock flags are 2 to 4.
	 */
	private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("workbookPassword", "revisionsPassword", "lockStructure", "lockWindows", "lockRevision");
	/**
	 * Attributes are read first, then every child is skipped whole until the end tag named like
	 * the start tag. The unknown flag prevents a read() right after skip() has already advanced
	 * the reader.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknown = false;
		while ((unknown && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
				break;
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (KNOWN_ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						unknown = true;
						break;
				}
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				// password hashes are stored as hexadecimal numbers
				case 0:
					workbookPassword = IntegerParser.parse(reader.getValue(), 0x203);
					break;
				case 1:
					revisionsPassword = IntegerParser.parse(reader.getValue(), 0x203);
					break;
				case 2:
					// Lock flags accept whatever XmlValueConverter.toBoolean accepts but are
					// written back only as "1" or "0".
					lockStructure = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 3:
					lockWindows = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 4:
					lockRevision = XmlValueConverter.toBoolean(reader.getValue());
					break;
			}
		}
		// Returns to the element node so that readElement's isEmptyElement test applies to the
		// element and not to its last attribute.
		reader.moveToElement();
	}

	public WorkbookProtection(final XmlReader reader)
	{
		super(reader);
	}

	public WorkbookProtection()
	{
	}

	/**
	 * Leaves both passwords at 65535 and all locks false, so a reset instance writes a bare
	 * element with no attributes.
	 */
	@Override
	protected void reset()
	{
		workbookPassword = DEFAULT_WORKBOOK_PASSWORD;
		revisionsPassword = DEFAULT_REVISIONS_PASSWORD;
		lockStructure = DEFAULT_LOCK_STRUCTURE;
		lockWindows = DEFAULT_LOCK_WINDOWS;
		lockRevision = DEFAULT_LOCK_REVISION;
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
	public void writeElement(final String namespace, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(namespace, name, null);
		// Both sides go through the same TypeConverter.toInt conversion before the comparison, so
		// a password is written only when its value differs from 65535.
		if (TypeConverter.toInt(DEFAULT_WORKBOOK_PASSWORD, 8) != TypeConverter.toInt(workbookPassword, 8))
		{
			// Masking with 0xFFFF keeps the low 16 bits of the converted value, so 0x11170 becomes
			// 0x1170 before it is formatted with the "X4" pattern.
			writer.writeAttributeString("workbookPassword", Int32Converter.format(TypeConverter.convertInt(workbookPassword, 8) & 0xFFFF, "X4"));
		}
		if (TypeConverter.toInt(DEFAULT_REVISIONS_PASSWORD, 8) != TypeConverter.toInt(revisionsPassword, 8))
		{
			writer.writeAttributeString("revisionsPassword", Int32Converter.format(TypeConverter.convertInt(revisionsPassword, 8) & 0xFFFF, "X4"));
		}
		if (DEFAULT_LOCK_STRUCTURE != lockStructure)
		{
			writer.writeAttributeString("lockStructure", lockStructure ? "1" : "0");
		}
		if (DEFAULT_LOCK_WINDOWS != lockWindows)
		{
			writer.writeAttributeString("lockWindows", lockWindows ? "1" : "0");
		}
		if (DEFAULT_LOCK_REVISION != lockRevision)
		{
			writer.writeAttributeString("lockRevision", lockRevision ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public int getWorkbookPassword()
	{
		return workbookPassword;
	}

	/**
	 * Any int is stored; writeElement masks the converted value to its low 16 bits, so bits above
	 * those are not output.
	 */
	public void setWorkbookPassword(int value)
	{
		workbookPassword = value;
	}

	public int getRevisionsPassword()
	{
		return revisionsPassword;
	}

	public void setRevisionsPassword(int value)
	{
		revisionsPassword = value;
	}

	public boolean getLockStructure()
	{
		return lockStructure;
	}

	public void setLockStructure(boolean value)
	{
		lockStructure = value;
	}

	public boolean getLockWindows()
	{
		return lockWindows;
	}

	public void setLockWindows(boolean value)
	{
		lockWindows = value;
	}

	public boolean getLockRevision()
	{
		return lockRevision;
	}

	public void setLockRevision(boolean value)
	{
		lockRevision = value;
	}

	/**
	 * The three task classes share one protocol: schedule hands an AsyncCall to
	 * AsyncInvoker.beginInvoke and returns its AsyncResult, and waitFor passes that result to
	 * endInvoke on the same task.
	 */
	public static abstract class ConsumerTask extends MulticastDelegate
	{
		public ConsumerTask()
		{
		}

		public abstract void visit(final WorkbookProtection arg);

		public final AsyncResult schedule(final WorkbookProtection arg, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
					{
						@Override
						public void invoke()
						{
							ConsumerTask.this.visit(arg);
						}
					});
		}

		public final void waitFor(AsyncResult t)
		{
			AsyncInvoker.endInvoke(this, t);
		}
	}

	public static abstract class ActionTask extends MulticastDelegate
	{
		public ActionTask()
		{
		}

		public abstract void visit(final WorkbookProtection arg);

		public final AsyncResult schedule(final WorkbookProtection arg, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
					{
						@Override
						public void invoke()
						{
							ActionTask.this.visit(arg);
						}
					});
		}

		public final void waitFor(AsyncResult t)
		{
			AsyncInvoker.endInvoke(this, t);
		}
	}

	/**
	 * The value from compute is stored on this task with pushResult during the call, then fetched
	 * by peekResult after endInvoke in waitFor and returned cast to WorkbookProtection.
	 */
	public static abstract class SupplierTask extends MulticastDelegate
	{
		public SupplierTask()
		{
		}

		public abstract WorkbookProtection compute();

		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
					{
						@Override
						public void invoke()
						{
							SupplierTask.this.pushResult(SupplierTask.this.compute());
						}
					});
		}

		public final WorkbookProtection waitFor(AsyncResult t)
		{
			AsyncInvoker.endInvoke(this, t);
			return (WorkbookProtection)peekResult();
		}
	}
}
