package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Shared String Table part.
 */
public class SharedStringTable extends ElementBase2
{
	/**
	 * Holds UNSET_COUNT until an attribute or a setter changes it. That value keeps the count
	 * attribute out of the output.
	 */
	private long count;
	private long uniqueCount;
	/**
	 * Holds the si children in the order they were read or added. Nothing in this class removes an
	 * item.
	 */
	private List<StringItem> items;
	private ExtensionList5 extLst;
	
	private StringItem.Producer itemFactory;
	private StringItem.Applier itemAdder;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSetter;

	@Override
	protected void readElement(XmlReader xr)
	{
		// The element's own name is taken before the reader moves, so the loop below can recognise
		// this element's closing tag.
		String outEl = xr.getLocalName();

		{
				
			// read attributes
			{
				// Attributes are read first, while the reader still sits on the start tag.
				readAttributes(xr);
			}

			//	an empty element has no children to read
			if (xr.isEmptyElement())
				return;
			boolean mustRead = false;

			//	read sub entities
			while (mustRead && !xr.isEof() || xr.read())
			{
				// node type 15: closing tag of this element
				if (xr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xr.getLocalName(), outEl))
					break;

				mustRead = false;
				// node type 1: opening tag of a child element
				if (xr.getNodeType() == XmlNodeType.Element)
				{
					switch (elementNames.indexOf(xr.getLocalName()))
					{

					// Each si is appended, duplicates included, so list order follows document
					// order.
					case 0 /*si*/:
						{

							StringItem item = new StringItem(xr);
							items.addItem(item);
						}
						break;


					case 1 /*extLst*/:
						{

							// While reading, a second extLst replaces the first. Only createExtLst
							// refuses a second one.
							extLst = new ExtensionList5(xr);
						}
						break;

					default:
						xr.skip();
						mustRead = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			// Namespace declarations are skipped so they are never matched against the name table.
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}

			// Attribute names share the name table with child names. Only indices 2 and 3 are
			// handled here, and any other attribute is dropped.
			switch (elementNames.indexOf(getAttributeName(xr)))
			{

			case 2 /*count*/ :
				count = TypeConverter.changeType(NumberParser.parseNumber(xr.getValue()), 11);
				break;


			case 3 /*uniqueCount*/ :
				uniqueCount = TypeConverter.changeType(NumberParser.parseNumber(xr.getValue()), 11);
				break;


			}
		}

		// The reader goes back to the element node so that the isEmptyElement check and the child
		// loop start from the start tag, not from the last attribute.
		xr.moveToElement();
	}

	public SharedStringTable(XmlReader xr)
	{
		super(xr);
	}

	public SharedStringTable()
	{
	}

	@Override
	protected void reset()
	{
		// Both counts start at the sentinel, so a table loaded without these attributes writes
		// none back.
		count = UNSET_COUNT;
		uniqueCount = UNSET_UNIQUE_COUNT;
		items = new List<StringItem>();
		
	}

	@Override
	protected void initCallbacks()
	{
		// Each accessor calls back into this instance, so an item it creates or adds ends up in
		// this table's list.
		itemFactory = new StringItem.Producer() {
			@Override
			public StringItem create() {
				return SharedStringTable.this.createItem();
			}
		};
		itemAdder = new StringItem.Applier() {
			@Override
			public void apply(StringItem value) {
				SharedStringTable.this.addItem(value);
			}
		};
		extLstFactory = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return SharedStringTable.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 value) {
				SharedStringTable.this.setExtLst(value);
			}
		};
	}
	
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter xw, String name)
	{
		xw.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		//	write attributes
		{
			// The attribute is written only when the field differs from the sentinel. A stored
			// value of exactly 4294967295 (2^32 - 1) is therefore never written.
			if (TypeConverter.changeType(Long.valueOf(count), 10) != TypeConverter.changeType(Long.valueOf(UNSET_COUNT), 10))
				xw.writeAttribute("count", NumberParser.formatNumber(count));

			if (TypeConverter.changeType(Long.valueOf(uniqueCount), 10) != TypeConverter.changeType(Long.valueOf(UNSET_UNIQUE_COUNT), 10))
				xw.writeAttribute("uniqueCount", NumberParser.formatNumber(uniqueCount));
		}
		// Items are written first, in list order, and extLst comes last, whatever order they were
		// added in.
		for(StringItem __element : items)
			__element.writeElement("ssml", xw, "si");
		if (extLst != null)
			extLst.writeElement("ssml", xw, "extLst");
		xw.writeEndElement();
	}


	public StringItem.Producer getItemFactory() {
		return itemFactory;
	}

	public StringItem.Applier getItemAdder() {
		return itemAdder;
	}

	/**
	 * The new item is attached before it is returned, so the caller fills it in place.
	 */
	private StringItem createItem()
	{
		StringItem item = new StringItem();
		items.addItem(item);
		return item;
	}
	
	private void addItem(StringItem value)
	{
		items.addItem(value);		
	}

	public ExtensionList5.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * Throws if an extLst already exists, whether it was read or created. setExtLst has no such
	 * check and simply replaces it, null included.
	 */
	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList5();
		return extLst;
	}
	
	private void setExtLst(ExtensionList5 value)
	{
		extLst = value;
	}
	

	
	/**
	 * Gets a count of the total number of times a string was referenced within a workbook.
	 * <p>
	 *
	 * @return long
	 */
	public long getCount()
	{
		return count;
	}
	
	/**
	 * Sets a count of the total number of times a string was referenced within a workbook.
	 * <p>
	 *
	 * @param value long
	 */
	public void setCount(long value)
	{
		// Passing UNSET_COUNT drops the count attribute on the next write.
		count = value;
	}

	/**
	 * Gets a count of the unique strings found within the part.
	 * <p>
	 *
	 * @return long
	 */
	public long getUniqueCount()
	{
		return uniqueCount;
	}
	
	/**
	 * Sets a count of the unique strings found within the part.
	 * <p>
	 *
	 * @param value long
	 */
	public void setUniqueCount(long value)
	{
		uniqueCount = value;
	}

	
	/**
	 * Gets the unique strings used in the SpreadsheetML document.
	 * <p>
	 *
	 * @return StringItem_array
	 */
	public StringItem[] getItems()
	{	
		return items.toArray(new StringItem[] {});		
	}
	
	/**
	 * Gets the extensible storage container placed at the end of the workbook that others can use to add
	 * their own application-specific information.
	 * <p>
	 *
	 * @return ExtensionList5
	 */
	public ExtensionList5 getExtLst()
	{
		return extLst;
	}


	/**
	 * The positions here are the case labels used in readElements and readAttributes. Reordering
	 * the array changes which branch a name takes.
	 */
	private static final NameIndex elementNames = new NameIndex(
			new String[] {
			"si", // 0
			"extLst", // 1
			"count", // 2
			"uniqueCount", // 3
			});

	/**
	 * Value of the count field meaning that the count attribute is not written.
	 * <p>
	 *
	 */
	public static final long UNSET_COUNT = 4294967295L;

	/**
	 * Value of the uniqueCount field meaning that the uniqueCount attribute is not written.
	 * <p>
	 *
	 */
	public static final long UNSET_UNIQUE_COUNT = 4294967295L;


	/** 
	 * Delegate that takes a SharedStringTable. 
	*/
	public static abstract class SharedStringTableVisitor extends MulticastDelegate
	{
		public abstract void visit(SharedStringTable p0);

		/**
		 * The argument is captured and handed to visit when the invocation runs.
		 */
		public final AsyncResult beginInvoke(final SharedStringTable p0, final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					SharedStringTableVisitor.this.visit(p0);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}


	/** 
	 * Delegate that takes a SharedStringTable. 
	*/
	public static abstract class SharedStringTableApplier extends MulticastDelegate
	{
		public abstract void apply(SharedStringTable p0);

		public final AsyncResult beginInvoke(final SharedStringTable p0, final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					SharedStringTableApplier.this.apply(p0);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}


	/** 
	 * Delegate that returns a SharedStringTable. 
	*/
	public static abstract class SharedStringTableFetcher extends MulticastDelegate
	{
		public abstract SharedStringTable get();

		public final AsyncResult beginInvoke(final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					// The fetched value is stored with pushResult so that endInvoke can return it.
					SharedStringTableFetcher.this.pushResult(SharedStringTableFetcher.this.get());
				}
			});
		}

		public final SharedStringTable endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The result is read only after BitState.endInvoke has returned for this invocation.
			return (SharedStringTable)this.peekResult();
		}

	}

}
