package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.Operation;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlWriter;
import com.aspose.slides.ms.core.System.convert.Job;
import com.aspose.slides.ms.core.System.convert.Scheduler;
import com.aspose.slides.ms.lookup.AttributeIndex;

/**
 * An element with no attributes and no kept children, written back as an empty element.
 */
public class TextContentElement extends ElementBase2
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		String localName0 = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// Children are read past until next() returns false, or until node type 15 appears with
		// this element's local name.
		while (((skip && !reader.isDone()) || reader.next()) && (reader.getNodeType() != 15 || !StringHelper.isEqual(reader.getLocalName(), localName0)))
		{
			skip = false;
			
			if (reader.getNodeType() == 1)
			{
				// The index holds only an empty string and the switch has only a default, so every
				// child element sets skip.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						skip = true;
						break;
				}
			}
		}
	}
	private static final AttributeIndex attributeNames;
	
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public TextContentElement(XmlReader reader)
	{
		super(reader);
	}
	
	public TextContentElement() {}
	
	@Override
	protected void resetFields()
	{
	}
	
	@Override
	protected void createFactories()
	{
	}
	
	@Override
	protected void releaseResources()
	{
	}
	
	@Override
	public void writeAttributes(String prefix, XmlWriter writer, String localName0)
	{
		writer.writeStartElement(prefix, localName0, null);
		writer.writeEndElement();
	}
	
	public static abstract class Callback extends LockCollection
	{
		public abstract void run(TextContentElement obj);
		public final Operation start(final TextContentElement textContentElement0, final StreamContext streamContext0, Object asyncState)
		{
			return Scheduler.schedule(new Job(this, streamContext0, asyncState)
			{
				@Override
				public void run()
				{
					Callback.this.run(textContentElement0);
				}
			});
		}
		public final void finish(final Operation operation0)
		{
			Scheduler.complete(this, operation0);
		}
	}
	
	public static abstract class Action extends LockCollection
	{
		public abstract void run(TextContentElement obj);
		public final Operation start(final TextContentElement textContentElement0, final StreamContext streamContext0, Object asyncState)
		{
			return Scheduler.schedule(new Job(this, streamContext0, asyncState)
			{
				@Override
				public void run()
				{
					Action.this.run(textContentElement0);
				}
			});
		}
		public final void finish(final Operation operation0)
		{
			Scheduler.complete(this, operation0);
		}
	}
	
	public static abstract class Factory extends LockCollection
	{
		public abstract TextContentElement create();
		/**
		 * Schedules create on a Job. finish completes the Operation and returns the result that
		 * create pushed.
		 */
		public final Operation start(final StreamContext streamContext0, Object asyncState)
		{
			return Scheduler.schedule(new Job(this, streamContext0, asyncState)
			{
				@Override
				public void run()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		public final TextContentElement finish(final Operation operation0)
		{
			Scheduler.complete(this, operation0);
			return (TextContentElement) peekResult();
		}
	}
	static
	{
		attributeNames = new AttributeIndex("");
	}
}
