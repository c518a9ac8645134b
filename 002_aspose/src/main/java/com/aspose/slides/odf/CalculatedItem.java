/*
 * Models one XML element with an optional field index, an optional formula attribute, and
 * pivotArea and extLst children, reading it from an XmlReader and writing it back with an
 * XmlWriter. readElement takes the attributes through readAttributes, then walks the child nodes
 * until this element's own end tag. It builds a PivotField or ExtensionList5 for known children
 * and skips the others. writeElement emits the attributes first, then pivotArea, then extLst when
 * present. The extLst factory and setter built in initCallbacks let outside code create or replace
 * the extension list, and the nested delegate classes run accept or create calls through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;

public class CalculatedItem extends ElementBase2
{
	/**
	 * reset() sets this to UNSET, and writeElement leaves out the field attribute for as long as
	 * it still equals UNSET.
	 */
	private long fieldIndex;
	private String formula;
	private PivotField pivotArea;
	private ExtensionList5 extLst;

	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSetter;

	/**
	 * Sentinel for an absent field attribute: reset() assigns it, and writeElement compares
	 * against it to decide whether to write the attribute.
	 */
	public static final long UNSET = 4294967295L;

	/**
	 * One lookup is shared by child elements and attributes: readElement acts only on indexes 0
	 * and 1, and readAttributes only on 2 and 3. So a child named field or formula is skipped, and
	 * an attribute named pivotArea or extLst is ignored.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("pivotArea", "extLst", "field", "formula");

	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		// Attributes are read before this check, so an empty element still gets its field and
		// formula; it simply has no children to walk.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknown = false;
		// After a skip(), short-circuiting keeps hasNext() from being called, so the node the
		// reader is on after skip() is examined before the reader moves again. At end of file the
		// loop falls back to hasNext().
		while ((unknown && !reader.isEof()) || reader.hasNext())
		{
			unknown = false;
			// node type 15 is the end tag of this element, 1 is a child start tag
			if (reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), name))
			{
				break;
			}

			if (reader.getEventType() == 1)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
						// A repeated pivotArea or extLst child replaces the one read before it, so
						// the last one in the document wins.
						pivotArea = new PivotField(reader);
						break;
					case 1:
						extLst = new ExtensionList5(reader);
						break;
					default:
						reader.skip();
						unknown = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasAttributes())
		{
			// An attribute named xmlns is passed over before the name lookup.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					fieldIndex = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				case 3:
					formula = reader.getAttributeValue();
					break;
			}
		}

		reader.endAttributes();
	}

	public CalculatedItem(XmlReader reader)
	{
		super(reader);
	}

	public CalculatedItem()
	{
	}

	@Override
	protected void reset()
	{
		// Only fieldIndex is set here; formula, pivotArea and extLst are left as they are.
		fieldIndex = UNSET;

	}

	@Override
	protected void initCallbacks()
	{
		// The factory goes through createExtLst and so refuses a second extension list, while the
		// setter below replaces whatever is stored without any check.
		extLstFactory = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return CalculatedItem.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 el)
			{
				CalculatedItem.this.assignExtLst(el);
			}
		};
	}

	@Override
	protected void finish()
	{
		// writeElement calls pivotArea.writeElement with no null check, so pivotArea must be
		// non-null before writing; this assigns a fresh empty PivotField.
		pivotArea = new PivotField();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Example: after reset() with no field attribute read, fieldIndex equals UNSET and nothing
		// is written. After setFieldIndex(3) the values differ, and field is written.
		if (TypeConverter.convert(fieldIndex, 10) != TypeConverter.convert(UNSET, 10))
		{
			writer.writeAttributeString("field", NumberParser.format(fieldIndex));
		}

		if (formula != null)
		{
			writer.writeAttributeString("formula", formula);
		}

		// Children always use the ssml prefix, whatever prefix this element was given. pivotArea
		// is always emitted; extLst is emitted only when present.
		pivotArea.writeElement("ssml", writer, "pivotArea");
		if (extLst != null)
		{
			extLst.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public ExtensionList5.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
		{
			// Thrown when the factory is used a second time, or after an extLst has already been
			// parsed or assigned.
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList5();
		return extLst;
	}

	private void assignExtLst(ExtensionList5 el)
	{
		extLst = el;
	}

	public long getFieldIndex()
	{
		return this.fieldIndex;
	}

	public void setFieldIndex(long value)
	{
		this.fieldIndex = value;
	}

	public String getFormula()
	{
		return this.formula;
	}

	public void setFormula(String value)
	{
		this.formula = value;
	}

	public PivotField getPivotArea()
	{
		return this.pivotArea;
	}

	public ExtensionList5 getExtLst()
	{
		return this.extLst;
	}

	/**
	 * Delegate that receives a finished CalculatedItem. beginAccept runs accept through
	 * AsyncInvoker, and endAccept completes that call with the AsyncResult that beginAccept
	 * returned.
	 */
	public static abstract class CalculatedItemWriter extends MulticastDelegate
	{
		public abstract void accept(CalculatedItem value);

		public final AsyncResult beginAccept(CalculatedItem value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemWriter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * Same shape as CalculatedItemWriter; CalculatedItems uses this type for the callback that
	 * appends an item to its list.
	 */
	public static abstract class CalculatedItemSetter extends MulticastDelegate
	{
		public abstract void accept(CalculatedItem value);

		public final AsyncResult beginAccept(CalculatedItem value, StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemSetter.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	/**
	 * The async call pushes the result of create(). endCreate finishes the call and then reads
	 * that result back with peekResult, so it must be given the AsyncResult of the call it ends.
	 */
	public static abstract class CalculatedItemFactory extends MulticastDelegate
	{
		public abstract CalculatedItem create();

		public final AsyncResult beginCreate(StreamContext ctx, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state)
			{
				@Override
				public void invoke()
				{
					CalculatedItemFactory.this.pushResult(CalculatedItemFactory.this.create());
				}
			});
		}

		public final CalculatedItem endCreate(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (CalculatedItem) peekResult();
		}
	}

}
