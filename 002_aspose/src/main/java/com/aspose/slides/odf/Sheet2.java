/*
 * Parses one XML element into four optional string fields taken from its ref, name, sheet and r:id
 * attributes, and writes the same element back with only the non-null fields. readElement calls
 * readAttributes first, which leaves the reader back on the element, then consumes and discards
 * any child content up to the element's own end tag. The three nested task classes run visit or
 * compute on a Sheet2 through AsyncInvoker, and each is finished with waitFor.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class Sheet2 extends ElementBase2
{
	private String reference;
	private String sheetName;
	private String sheetId;
	private String relationshipId;
	/**
	 * Position in this list is the case label used in readAttributes: "ref" is 0 and "r:id" is 3,
	 * so inserting a name shifts every later case.
	 */
	private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("ref", "name", "sheet", "r:id");
	/**
	 * A self-closing element returns right after its attributes because it has no end tag to find;
	 * otherwise the loop reads until the end tag whose local name equals the start name.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After skip() the reader already stands on the node that follows the skipped subtree, so
		// this flag makes the loop test that node instead of calling read() and stepping past it.
		boolean unknown = false;
		while ((unknown && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
				break;
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The switch has only a default branch, so every child element goes through
				// skip(), which consumes its whole subtree; a nested element with the same local
				// name never reaches the end-tag test.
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
			// Namespace declarations such as xmlns:r are attributes to the reader but carry no
			// data for this element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 0:
					reference = reader.getValue();
					break;
				case 1:
					sheetName = reader.getValue();
					break;
				case 2:
					sheetId = reader.getValue();
					break;
				case 3:
					relationshipId = reader.getValue();
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, which the
		// isEmptyElement test and the child loop in readElement rely on.
		reader.moveToElement();
	}

	public Sheet2(final XmlReader reader)
	{
		super(reader);
	}

	public Sheet2()
	{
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
	protected void finish()
	{
	}

	/**
	 * Emits a childless element with attributes in the fixed order ref, name, sheet, r:id; a null
	 * field omits its attribute, while an empty string still writes one.
	 */
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(namespace, name, null);
		if (reference != null)
		{
			writer.writeAttributeString("ref", reference);
		}
		if (sheetName != null)
		{
			writer.writeAttributeString("name", sheetName);
		}
		if (sheetId != null)
		{
			writer.writeAttributeString("sheet", sheetId);
		}
		if (relationshipId != null)
		{
			writer.writeAttributeString("r:id", relationshipId);
		}
		writer.writeEndElement();
	}

	public String getReference()
	{
		return reference;
	}

	public void setReference(String value)
	{
		reference = value;
	}

	public String getSheetName()
	{
		return sheetName;
	}

	public void setSheetName(String value)
	{
		sheetName = value;
	}

	public String getSheetId()
	{
		return sheetId;
	}

	public void setSheetId(String value)
	{
		sheetId = value;
	}

	public String getRelationshipId()
	{
		return relationshipId;
	}

	public void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	/**
	 * Wraps visit in an AsyncCall handed to AsyncInvoker.beginInvoke, and waitFor passes the
	 * returned AsyncResult to endInvoke; ActionTask below has the same shape.
	 */
	public static abstract class ConsumerTask extends MulticastDelegate
	{
		public ConsumerTask()
		{
		}

		public abstract void visit(final Sheet2 arg);

		public final AsyncResult schedule(final Sheet2 arg, StreamContext context, Object state)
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

		public abstract void visit(final Sheet2 arg);

		public final AsyncResult schedule(final Sheet2 arg, StreamContext context, Object state)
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
	 * compute runs inside the scheduled call and its value is stored on this task with pushResult;
	 * waitFor reads it with peekResult only after endInvoke and returns it cast to Sheet2.
	 */
	public static abstract class SupplierTask extends MulticastDelegate
	{
		public SupplierTask()
		{
		}

		public abstract Sheet2 compute();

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

		public final Sheet2 waitFor(AsyncResult t)
		{
			AsyncInvoker.endInvoke(this, t);
			return (Sheet2)peekResult();
		}
	}
}
