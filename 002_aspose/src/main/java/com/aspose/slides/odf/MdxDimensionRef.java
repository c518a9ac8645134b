/*
 * Reads and writes an XML element with two numeric attributes, measureGroup and dimension, and
 * keeps no child content. readElement takes the attributes through readAttributes and skips every
 * child element. writeElement writes each attribute only when it differs from 0xFFFFFFFF, the
 * value reset gives both. The nested delegate classes start and finish a call on an
 * MdxDimensionRef through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.QuickLookup2;
import com.aspose.slides.ms.lang.TypeConverter;

public class MdxDimensionRef extends ElementBase
{
	private long measureGroup;
	private long dimension;
	/**
	 * 0xFFFFFFFF means unset for both fields, and a field holding it produces no attribute on
	 * write.
	 */
	public static final long UNSET_MEASURE_GROUP = 0xFFFFFFFFL;
	public static final long UNSET_DIMENSION = 0xFFFFFFFFL;
	/**
	 * measureGroup is position 0 and dimension position 1, matching the cases in readAttributes;
	 * readElement looks up child names here too but keeps none.
	 */
	private static final QuickLookup2 TAG_LOOKUP = new QuickLookup2(
			"measureGroup", "dimension");

	public MdxDimensionRef(XmlReader in)
	{
		super(in);
	}

	public MdxDimensionRef()
	{
	}

	@Override
	protected void reset()
	{
		this.measureGroup = UNSET_MEASURE_GROUP;
		this.dimension = UNSET_DIMENSION;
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
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop can tell this element's own end tag from others.
		String outerName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no end tag, so without this return the loop would read on
		// into the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already moves to the next node, so the following pass
		// tests that node instead of reading past it.
		boolean skipped = false;

		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), outerName)))
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (TAG_LOOKUP.get(reader.getName()))
				{
					// No child name is recognised, so each child element is skipped with its whole
					// subtree.
					default:
						reader.skip();
						skipped = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String elemName)
	{

		writer.startElement(ns, elemName, null);

		// For example, measureGroup 2 writes measureGroup="2", while the unset value writes
		// nothing.
		if (TypeConverter.toInt64(Long.valueOf(this.measureGroup), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_MEASURE_GROUP), 10))
		{ writer.writeAttributeString("measureGroup", Convert.toString(this.measureGroup)); }

		if (TypeConverter.toInt64(Long.valueOf(this.dimension), 10) != TypeConverter.toInt64(Long.valueOf(UNSET_DIMENSION), 10))
		{ writer.writeAttributeString("dimension", Convert.toString(this.dimension)); }

		writer.endElement();
	}

	private void readAttributes(XmlReader in)
	{

		while (in.moveToNextAttribute())
		{
			if ("xmlns".equals(in.getPrefix()))
			{
				continue;
			}

			switch (TAG_LOOKUP.get(getAttributeName(in)))
			{
				case 0:
					// Parsed as a 32-bit int with Convert.toInt32, then converted to long.
					this.measureGroup = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				case 1:
					this.dimension = TypeConverter.toInt64(Convert.toInt32(in.getValue()), 11);
					break;
				default:
					break;
			}
		}

		// Returns from the attributes to the element node, where readElement continues.
		in.moveToElement();
	}

	public long getMeasureGroup()
	{
		return measureGroup;
	}
	
	/**
	 * Passing UNSET_MEASURE_GROUP makes writeElement leave the attribute out.
	 */
	public void setMeasureGroup(long value)
	{
		measureGroup = value;
	}

	public long getDimension()
	{
		return dimension;
	}
	
	public void setDimension(long value)
	{
		dimension = value;
	}



	/**
	 * Wraps execute so it can be started with beginExecute and finished by passing the returned
	 * AsyncResult to endExecute.
	 */
	public static abstract class MdxDimensionRefAction extends MulticastDelegate
	{
		public abstract void execute(MdxDimensionRef ref);

		public final AsyncResult beginExecute(final MdxDimensionRef ref, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxDimensionRefAction.this.execute(ref);
				}
			});
		}

		public final void endExecute(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class MdxDimensionRefConsumer extends MulticastDelegate
	{
		public abstract void accept(MdxDimensionRef ref);

		public final AsyncResult beginAccept(final MdxDimensionRef ref, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxDimensionRefConsumer.this.accept(ref);
				}
			});
		}

		public final void endAccept(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke hands the produced value to pushResult, and endProduce fetches it with peekResult
	 * after endInvoke, cast to MdxDimensionRef.
	 */
	public static abstract class MdxDimensionRefSupplier extends MulticastDelegate
	{
		public abstract MdxDimensionRef produce();

		public final AsyncResult beginProduce(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					MdxDimensionRefSupplier.this.pushResult(MdxDimensionRefSupplier.this.produce());
				}
			});
		}

		public final MdxDimensionRef endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (MdxDimensionRef) peekResult();
		}
	}
}
