/*
 * Holds four boolean flags that are read from and written to attributes of one element. reset
 * loads each flag's default, and readAttributes then overwrites only the flags whose attribute is
 * present. writeElement emits only the flags that differ from their default, as "1" or "0". Child
 * elements are not kept, because every child is skipped. The nested delegates expose creating,
 * invoking and accepting the object through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;

public class FileRecoveryProperties extends ElementBase2
{

	/**
	 * Factory delegate: beginCreate starts create through AsyncInvoker and pushes its result,
	 * which endCreate reads back after endInvoke.
	 */
	public static abstract class FileRecoveryFactory extends MulticastDelegate
	{
		public abstract FileRecoveryProperties create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileRecoveryFactory.this.pushResult(FileRecoveryFactory.this.create());
				}
			});
		}
		public final FileRecoveryProperties endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FileRecoveryProperties)peekResult();
		}
	}

	/**
	 * Applies an action to a given object, either directly or through the beginInvoke and
	 * endInvoke pair.
	 */
	public static abstract class FileRecoveryCallback extends MulticastDelegate
	{
		public abstract void invoke(FileRecoveryProperties element);
		public final AsyncResult beginInvoke(FileRecoveryProperties element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileRecoveryCallback.this.invoke(element);
				}
			});
		}
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class FileRecoveryConsumer extends MulticastDelegate
	{
		public abstract void accept(FileRecoveryProperties element);
		public final AsyncResult beginAccept(FileRecoveryProperties element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FileRecoveryConsumer.this.accept(element);
				}
			});
		}
		public final void endAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private boolean autoRecover;
	private boolean crashSave;
	private boolean dataExtractLoad;
	private boolean repairLoad;
	/**
	 * These defaults are used by reset and also for comparison when writing. Changing one changes
	 * both the value assumed when the attribute is absent and the value that is left out on
	 * output.
	 */
	public static final boolean DEFAULT_AUTO_RECOVER = true;
	public static final boolean DEFAULT_CRASH_SAVE = false;
	public static final boolean DEFAULT_DATA_EXTRACT_LOAD = false;
	public static final boolean DEFAULT_REPAIR_LOAD = false;
	/**
	 * Indexes 0 to 3 follow this order and select the flag in readAttributes. Child element names
	 * are looked up in the same table, but no case handles them.
	 */
	private static final AttributeLookup attributeLookup = new AttributeLookup("autoRecover", "crashSave", "dataExtractLoad", "repairLoad");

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
						// skip moves past the whole unknown child. unknownChild keeps the loop
						// going while the reader is not at an end of element.
						reader.skip();
						unknownChild = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Namespace declarations are passed over, and attribute names not in the lookup fall through
	 * the switch and are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			int haCode = attributeLookup.lookup(getAttributeName(reader));
			switch (haCode)
			{
				case 0:
					// parseBoolean turns the attribute text into the flag; only attributes that
					// are present change a flag.
					autoRecover = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 1:
					crashSave = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 2:
					dataExtractLoad = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 3:
					repairLoad = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public FileRecoveryProperties(XmlReader reader)
	{
		super(reader);
	}

	public FileRecoveryProperties()
	{
	}

	@Override
	protected void reset()
	{
		// Sets all four defaults. Without this, a flag absent from the input would keep Java's
		// false, which differs from DEFAULT_AUTO_RECOVER.
		autoRecover = DEFAULT_AUTO_RECOVER;
		crashSave = DEFAULT_CRASH_SAVE;
		dataExtractLoad = DEFAULT_DATA_EXTRACT_LOAD;
		repairLoad = DEFAULT_REPAIR_LOAD;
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
		// Example: with autoRecover false and crashSave true, the output carries autoRecover="0"
		// and crashSave="1", while the two flags still at their false default are left out.
		if (autoRecover != DEFAULT_AUTO_RECOVER)
		{
			writer.writeAttribute("autoRecover", autoRecover ? "1" : "0");
		}
		if (crashSave != DEFAULT_CRASH_SAVE)
		{
			writer.writeAttribute("crashSave", crashSave ? "1" : "0");
		}
		if (dataExtractLoad != DEFAULT_DATA_EXTRACT_LOAD)
		{
			writer.writeAttribute("dataExtractLoad", dataExtractLoad ? "1" : "0");
		}
		if (repairLoad != DEFAULT_REPAIR_LOAD)
		{
			writer.writeAttribute("repairLoad", repairLoad ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public boolean isAutoRecover()
	{
		return autoRecover;
	}

	public void setAutoRecover(boolean value)
	{
		autoRecover = value;
	}

	public boolean isCrashSave()
	{
		return crashSave;
	}

	public void setCrashSave(boolean value)
	{
		crashSave = value;
	}

	public boolean isDataExtractLoad()
	{
		return dataExtractLoad;
	}

	public void setDataExtractLoad(boolean value)
	{
		dataExtractLoad = value;
	}

	public boolean isRepairLoad()
	{
		return repairLoad;
	}

	public void setRepairLoad(boolean value)
	{
		repairLoad = value;
	}
}
