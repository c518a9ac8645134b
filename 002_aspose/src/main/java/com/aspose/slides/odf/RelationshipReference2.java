/*
 * Models an element whose only data is a numeric rId attribute. readAttributes parses rId into
 * relationshipId, and readElement then skips every child element with its content. writeElement
 * writes an empty element that carries rId. ReviewedCollection uses the nested supplier and
 * callback types as its factory and appender.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RelationshipReference2 extends ElementBase2
{
	/**
	 * beginSupply runs supply inside an AsyncCall and stores the result with pushResult. endSupply
	 * must receive the AsyncResult from beginSupply; it finishes the call and casts the stored
	 * value back.
	 */
	public abstract static class ReferenceSupplier extends MulticastDelegate
	{
		public abstract RelationshipReference2 supply();

		public final AsyncResult beginSupply(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReferenceSupplier.this.pushResult(ReferenceSupplier.this.supply());
				}
			});
		}

		public final RelationshipReference2 endSupply(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
			return (RelationshipReference2) peekResult();
		}
	}

	/**
	 * Passes the captured target to invoke when the AsyncCall runs. endInvoke finishes the call
	 * and returns nothing.
	 */
	public abstract static class ReferenceCallback extends MulticastDelegate
	{
		public abstract void invoke(RelationshipReference2 target);

		public final AsyncResult beginInvoke(RelationshipReference2 target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReferenceCallback.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	public abstract static class ReferenceVisitor extends MulticastDelegate
	{
		public abstract void invoke(RelationshipReference2 target);

		public final AsyncResult beginInvoke(RelationshipReference2 target, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ReferenceVisitor.this.invoke(target);
				}
			});
		}

		public final void endInvoke(AsyncResult iAsyncResult)
		{
			AsyncInvoker.endInvoke(this, iAsyncResult);
		}
	}

	/**
	 * reset leaves this field alone, so a new instance holds 0 until it is set or read.
	 */
	private long relationshipId;

	private static final NameIndex attributeNames
		= new NameIndex("rId");

	public long getRelationshipId()
	{
		return relationshipId;
	}

	public void setRelationshipId(long value)
	{
		relationshipId = value;
	}

	public RelationshipReference2()
	{
		super();
	}

	public RelationshipReference2(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// rId is written unconditionally. A fresh instance that was never read or set writes it
		// from 0.
		writer.writeAttribute("rId",
			NumberParser.formatLong(relationshipId));
		writer.writeEndElement();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		String ownerName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) return;

		boolean jumpToNextElem = false;

		while (jumpToNextElem && !reader.isEndElement() || reader.hasNextNode())
		{
			jumpToNextElem = false;
			// stop at the closing node of this element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), ownerName)) break;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				String name = reader.getName();

				// attributeNames holds no child element names to match here, so the switch has
				// only a default. Every child element is skipped with its content.
				switch (attributeNames.indexOf(name))
				{
					default:
					{
						reader.skip();
						jumpToNextElem = true;
						break;
					}
				}
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// xmlns is tested by its raw name before getAttributeName is applied. Other names than
			// rId fall through unread.
			if ("xmlns".equals(reader.getAttributeName())) continue;
			String name = getAttributeName(reader);

			switch (attributeNames.indexOf(name))
			{
				case 0:
				{
					relationshipId = TypeConverter.
						toLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}

			}
		}
		// Runs once every attribute has been read, before readElement checks isEmptyElement.
		reader.skipElement();
	}
}
