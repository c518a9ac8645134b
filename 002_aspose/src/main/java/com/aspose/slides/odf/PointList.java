/*
 * Reads and writes an element whose content is a sequence of pt children, each parsed into a
 * StringPoint and kept in a list; other children are skipped and no attributes are read. Points
 * can also be added in code through the factory, which creates and appends a new point, or the
 * consumer, which appends a given one. writeElement emits each point as pt with "c" as its ns
 * argument, inside the start and end tags named by the caller. reset must create the list before
 * any reading or adding.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class PointList extends ElementBase2
{
	private List<StringPoint> points;

	private StringPoint.StringPointFactory pointSupplier;
	private StringPoint.StringPointConsumer pointSetter;

	private static final StringSwitchMap pointNames =
		new StringSwitchMap("pt");

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean read = false;

		// read marks that reader.skip() already moved onto the next node, so the condition looks
		// at that node instead of calling read() past it.
		while (read && !reader.isEof() || reader.read())
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
				break;

			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			// Only pt, at index 0, is kept; any other child is skipped whole, including its nested
			// content.
			switch (pointNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					StringPoint point = new StringPoint(reader);
					points.addItem(point);
				}
				break;
				default:
					reader.skip();
					read = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader ntr)
	{
	}

	public PointList(XmlReader ntr)
	{
		super(ntr);
	}

	public PointList()
	{
	}

	@Override
	protected void reset()
	{
		// Fresh empty list; the reading loop and both add paths call addItem on it.
		points = new List<StringPoint>();
	}

	@Override
	protected void initCallbacks()
	{
		this.pointSupplier = new StringPoint.StringPointFactory()
		{
			@Override
			public StringPoint compute()
			{
				return createPoint();
			}
		};

		this.pointSetter = new StringPoint.StringPointConsumer()
		{
			@Override
			public void execute(StringPoint value)
			{
				addPoint(value);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, XmlWriter mw, String _name)
	{
		mw.writeStartElement(ns, _name, null);

		// An empty list still writes the start and end tags, with no pt children between them.
		for (StringPoint element : this.points)
			element.writeElement("c", mw, "pt");

		mw.writeEndElement();
	}

	public StringPoint.StringPointFactory getPointSupplier()
	{
		return this.pointSupplier;
	}
	public StringPoint.StringPointConsumer getPointSetter()
	{
		return this.pointSetter;
	}

	/**
	 * Appends the new point before returning it, so it must not also be passed to addPoint or it
	 * is written twice.
	 */
	private StringPoint createPoint()
	{
		StringPoint i = new StringPoint();
		points.addItem(i);
		return i;
	}

	private void addPoint(StringPoint value)
	{
		points.addItem(value);
	}

	public StringPoint[] getPoints()
	{
		return points.toArray(new StringPoint[0]);
	}

	public static abstract class PointCallback extends MulticastDelegate
		{ public abstract void apply(PointList obj);

			public final AsyncResult schedule(PointList obj, StreamContext sc, Object owner) { final PointList o_ = obj; return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ PointCallback.this.apply(o_); } }); }

			public final void run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
		}
	public static abstract class PointHandler extends MulticastDelegate
		{ public abstract void apply(PointList obj);

			public final AsyncResult schedule(PointList obj, StreamContext sc, Object owner) { final PointList o_ = obj; return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ PointHandler.this.apply(o_); } }); }

			public final void run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
		}
	/**
	 * supply's result is pushed by the scheduled call and read back by run through peekResult
	 * after endInvoke.
	 */
	public static abstract class PointSupplierCallback extends MulticastDelegate
		{public abstract PointList supply();

			public final AsyncResult schedule(StreamContext sc, Object owner) { return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ PointSupplierCallback.this.pushResult(PointSupplierCallback.this.supply()); } }); }

			public final PointList run(AsyncResult result) { AsyncInvoker.endInvoke(this, result); return (PointList)peekResult(); }
		}
}
