/*
 * Represents one merge-cell element whose only data is the ref attribute string. readElement reads
 * ref through readAttributes, then walks to the element's end tag without building anything for
 * its children. writeElement writes the element back with ref as its only attribute. The nested
 * Updater, Applier and Creator delegates run an action on a MergeCell, or the creation of one,
 * through AsyncInvoker and collect the outcome with waitFor.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class MergeCell extends ElementBase2
{
	private String ref;

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String startName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;

		boolean textRead = false;
		while ((textRead && !xmlReader.isAtEnd()) || xmlReader.hasNext())
		{
			if (xmlReader.getNodeType() == XmlNodeType.EndElement && Strings.areEqual(xmlReader.getName(), startName))
				break;
			textRead = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element)
			{
				// Every child element reaches default, which only sets textRead, so the next pass
				// checks isAtEnd instead of calling hasNext.
				switch (attributeNames.indexOf(xmlReader.getName()))
				{
					default:
						textRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Skip xmlns definitions
			if ("xmlns".equals(xmlReader.getAttributeName()))
				continue;
			
			// Only index 0, ref, is kept, and its value is stored as text without parsing.
			switch (attributeNames.indexOf(getAttributeName(xmlReader)))
			{
				case 0:
					ref = xmlReader.getAttributeValue();
					break;
				default:
					break;
			}
		}
		xmlReader.moveToElement();
	}

	public MergeCell(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public MergeCell()
	{
	}

	/**
	 * ref is left unchanged here.
	 */
	@Override
	protected void reset()
	{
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
	public void writeElement(String prefix, XmlWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// ref is written whether or not it has been set.
		xmlWriter.writeAttributeString("ref", ref);
		xmlWriter.writeEndElement();
	}

	public String getRef()
	{
		return ref;
	}

	public void setRef(String value)
	{
		ref = value;
	}

	private static final NameIndex attributeNames = new NameIndex("ref");

	/**
	 * schedule hands apply to AsyncInvoker.beginInvoke with the session and state, and waitFor
	 * ends that call with the handle schedule returned.
	 */
	public abstract static class MergeCellUpdater extends MulticastDelegate
	{
		public abstract void apply(MergeCell mergeCell);

		public final AsyncResult schedule(final MergeCell mergeCell, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellUpdater.this.apply(mergeCell);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class MergeCellApplier extends MulticastDelegate
	{
		public abstract void apply(MergeCell mergeCell);

		public final AsyncResult schedule(final MergeCell mergeCell, StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellApplier.this.apply(mergeCell);
				}
			});
		}

		public final void waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * create runs inside the async call, and its result is saved with pushResult. waitFor calls
	 * endInvoke, then returns that saved value through peekResult, cast to MergeCell.
	 */
	public abstract static class MergeCellCreator extends MulticastDelegate
	{
		public abstract MergeCell create();

		public final AsyncResult schedule(StreamContext session, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, session, state)
			{
				@Override
				public void invoke()
				{
					MergeCellCreator.this.pushResult(MergeCellCreator.this.create());
				}
			});
		}

		public final MergeCell waitFor(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (MergeCell) peekResult();
		}
	}
}
