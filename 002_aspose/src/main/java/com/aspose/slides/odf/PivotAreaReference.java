/*
 * Models one pivot-area reference element: a long field index and count, a selected flag plus
 * fourteen other boolean attributes, a list of x child items held as VersionInfo objects, and at
 * most one extension list. readElement takes attributes through readAttributes and then turns each
 * recognised child into an object. writeElement emits attributes only where they differ from their
 * defaults, then the children. The supplier and consumer delegates set up in initCallbacks let
 * outside code grow the item list and set the extension list through createItem, addItem,
 * createExtLst and setExtLst. The three nested abstract delegate classes wrap a single call in
 * AsyncInvoker's begin and end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.internal.conversion.NameIndex;

public class PivotAreaReference extends ElementBase2 {

	public PivotAreaReference(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
	}
	public PivotAreaReference() {
		super();
	}
	@Override
	protected void reset() {
		fieldIndex = NOT_SET;
		count = NOT_SET;
		selected = UNUSED_TRUE_FLAG;
		byPosition = UNUSED_FLAG_1;
		relative = UNUSED_FLAG_2;
		defaultSubtotal = UNUSED_FLAG_3;
		sumSubtotal = UNUSED_FLAG_4;
		countASubtotal = UNUSED_FLAG_5;
		avgSubtotal = UNUSED_FLAG_6;
		maxSubtotal = UNUSED_FLAG_7;
		minSubtotal = UNUSED_FLAG_8;
		productSubtotal = UNUSED_FLAG_9;
		countSubtotal = UNUSED_FLAG_8;
		stdDevSubtotal = UNUSED_FLAG_9;
		stdDevPSubtotal = UNUSED_FLAG_10;
		varSubtotal = UNUSED_FLAG_11;
		varPSubtotal = UNUSED_FLAG_12;
		items = new List<VersionInfo>();
	}
	@Override
	protected void initCallbacks() {
		{
			_itemSupplier = new VersionInfo.VersionInfoFactory() {
				@Override
				public VersionInfo get() {
					return PivotAreaReference.this.createItem();
				}
			};
		}
		{
			_itemConsumer = new VersionInfo.VersionInfoSetter() {
				@Override
				public void accept(VersionInfo value) {
					PivotAreaReference.this.addItem(value);
				}
			};
		}
		{
			_extLstSupplier = new com.aspose.slides.odf.ExtensionList5.ExtensionFactory() {
				@Override
				public ExtensionList5 create() {
					return PivotAreaReference.this.createExtLst();
				}
			};
		}
		{
			_extLstConsumer = new com.aspose.slides.odf.ExtensionList5.ExtensionProcessor() {
				@Override
				public void process(ExtensionList5 value) {
					PivotAreaReference.this.setExtLst(value);
				}
			};
		}
	}
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		java.lang.String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Records that reader.skip() has already moved the reader onto the next node. While it is
		// set and that node is not an end of element, the loop condition reuses the current node
		// instead of calling reader.moveNext() again, which would pass over a sibling.
		boolean moveNext = false;
		// Reads child nodes until the closing node (type 15) with this element's name.
		while ((moveNext && !reader.isEndOfElement() || reader.moveNext())
				&& !(reader.getEventType() == 15
						&& com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getName(), name))) {
			moveNext = false;
			// Only start-element events are dispatched; text and other nodes fall through and the
			// loop advances. Child names are looked up in the same ATTRIBUTE_NAMES table as
			// attributes, so index 0 is x and index 1 is extLst.
			if (reader.getEventType() == 1) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				case 0: {
					// Each x child becomes a VersionInfo built from the reader at its start and is
					// appended, so items keeps document order.
					VersionInfo obj = new VersionInfo(reader);
					items.addItem(obj);
					break;
				}
				case 1: {
					// A second extLst child simply replaces the first here, unlike createExtLst,
					// which refuses a second one.
					extLst = new ExtensionList5(reader);
					break;
				}
				default:
					// Unknown children are skipped whole, subtree included.
					reader.skip();
					moveNext = true;
					break;
				}
			}
		}
	}
	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(java.lang.String tagValue, com.aspose.slides.ms.System.Xml.XmlWriter writer,
			java.lang.String tagName) {
		// Attributes are written in a fixed order, each only when it differs from its default. For
		// example, with selected set false, sumSubtotal set true and the rest at defaults, the
		// start tag gets selected="0" and sumSubtotal="1" and nothing else.
		writer.writeStartElement(tagValue, tagName, null);
		// Both sides pass through the same TypeConverter.convert call, so a fieldIndex still at
		// NOT_SET is left out.
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(fieldIndex), 10) != com.aspose.slides.ms.lang.TypeConverter
				.convert(Long.valueOf(NOT_SET), 10))
			writer.writeAttributeString("field",
					com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(fieldIndex));
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(count), 10) != com.aspose.slides.ms.lang.TypeConverter
				.convert(Long.valueOf(NOT_SET), 10))
			writer.writeAttributeString("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(count));
		// selected defaults to true, so only a false value is written, as "0".
		if (selected != UNUSED_TRUE_FLAG)
			writer.writeAttributeString("selected", selected ? "1" : "0");
		if (byPosition != UNUSED_FLAG_1)
			writer.writeAttributeString("byPosition", byPosition ? "1" : "0");
		if (relative != UNUSED_FLAG_2)
			writer.writeAttributeString("relative", relative ? "1" : "0");
		if (defaultSubtotal != UNUSED_FLAG_3)
			writer.writeAttributeString("defaultSubtotal", defaultSubtotal ? "1" : "0");
		if (sumSubtotal != UNUSED_FLAG_4)
			writer.writeAttributeString("sumSubtotal", sumSubtotal ? "1" : "0");
		if (countASubtotal != UNUSED_FLAG_5)
			writer.writeAttributeString("countASubtotal", countASubtotal ? "1" : "0");
		if (avgSubtotal != UNUSED_FLAG_6)
			writer.writeAttributeString("avgSubtotal", avgSubtotal ? "1" : "0");
		if (maxSubtotal != UNUSED_FLAG_7)
			writer.writeAttributeString("maxSubtotal", maxSubtotal ? "1" : "0");
		if (minSubtotal != UNUSED_FLAG_7)
			writer.writeAttributeString("minSubtotal", minSubtotal ? "1" : "0");
		if (productSubtotal != UNUSED_FLAG_8)
			writer.writeAttributeString("productSubtotal", productSubtotal ? "1" : "0");
		if (countSubtotal != UNUSED_FLAG_8)
			writer.writeAttributeString("countSubtotal", countSubtotal ? "1" : "0");
		if (stdDevSubtotal != UNUSED_FLAG_9)
			writer.writeAttributeString("stdDevSubtotal", stdDevSubtotal ? "1" : "0");
		if (stdDevPSubtotal != UNUSED_FLAG_10)
			writer.writeAttributeString("stdDevPSubtotal", stdDevPSubtotal ? "1" : "0");
		if (varSubtotal != UNUSED_FLAG_11)
			writer.writeAttributeString("varSubtotal", varSubtotal ? "1" : "0");
		if (varPSubtotal != UNUSED_FLAG_12)
			writer.writeAttributeString("varPSubtotal", varPSubtotal ? "1" : "0");
		// Children come after all attributes: each item is written as an x element in list order,
		// then extLst when one is present.
		for (com.aspose.slides.odf.VersionInfo x_tmp : items)
			x_tmp.writeElement("ssml", writer, "x");
		if (extLst != null)
			extLst.writeElement("ssml", writer, "extLst");
		writer.writeEndElement();
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Namespace declarations with the xmlns prefix are skipped. Other names are matched in
		// ATTRIBUTE_NAMES, where the attribute indexes run from 2 to 18; a name that matches no
		// case is ignored.
		while (reader.moveNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 2:
				// field and count are parsed by XmlValueConverter.parseValue and converted by
				// TypeConverter.convert before being stored as long.
				fieldIndex = com.aspose.slides.ms.lang.TypeConverter.convert(
						com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader.getValue()), 11);
				break;
			case 3:
				count = com.aspose.slides.ms.lang.TypeConverter.convert(
						com.aspose.slides.ms.convert.formula.XmlValueConverter.parseValue(reader.getValue()), 11);
				break;
			case 4:
				// Booleans are parsed by XmlValueConverter.parseBoolean; if an attribute is
				// repeated, the later value overwrites the earlier one.
				selected = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 5:
				byPosition = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 6:
				relative = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 7:
				defaultSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 8:
				sumSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 9:
				countASubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 10:
				avgSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 11:
				maxSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 12:
				minSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 13:
				productSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 14:
				countSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 15:
				stdDevSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 16:
				stdDevPSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 17:
				varSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 18:
				varPSubtotal = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
		}
		// Called once after the attribute loop, before readElement looks for children.
		reader.finishAttributes();
	}
	/**
	 * Delegates built by initCallbacks; the getters return them as they are, so they stay null
	 * until initCallbacks has run.
	 */
	private VersionInfo.VersionInfoFactory _itemSupplier;
	private VersionInfo.VersionInfoSetter _itemConsumer;
	private ExtensionList5.ExtensionFactory _extLstSupplier;
	private ExtensionList5.ExtensionProcessor _extLstConsumer;

	/**
	 * Gets the <c>VersionInfo.VersionInfoFactory</c> delegate that creates a
	 * {@link VersionInfo} object and adds it to the internal list.
	 * 
	 * @return The <c>VersionInfoFactory</c> instance
	 */
	public VersionInfo.VersionInfoFactory getItemSupplier() {
		return _itemSupplier;
	}

	/**
	 * Gets the <c>VersionInfo.VersionInfoSetter</c> delegate that adds a
	 * {@link VersionInfo} object to the internal list.
	 * 
	 * @return The <c>VersionInfoSetter</c> instance
	 */
	public VersionInfo.VersionInfoSetter getItemConsumer() {
		return _itemConsumer;
	}

	/**
	 * Creates an empty VersionInfo and appends it before returning it, so the caller fills in the
	 * very object held in items.
	 */
	private VersionInfo createItem() {
		VersionInfo obj = new VersionInfo();
		items.addItem(obj);
		return obj;
	}
	private void addItem(VersionInfo item) {
		items.addItem(item);
	}

	public ExtensionList5.ExtensionFactory getExtLstSupplier() {
		return _extLstSupplier;
	}

	public ExtensionList5.ExtensionProcessor getExtLstConsumer() {
		return _extLstConsumer;
	}

	/**
	 * Only one extension list may be created this way: a second call throws SystemException,
	 * whereas setExtLst replaces any existing one without a check.
	 */
	private ExtensionList5 createExtLst() {
		if (extLst != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLst(ExtensionList5 value) {
		extLst = value;
	}
	public long getFieldIndex() {
		return fieldIndex;
	}
	public void setFieldIndex(long value) {
		fieldIndex = value;
	}
	public long getCount() {
		return count;
	}
	public void setCount(long value) {
		count = value;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean value) {
		selected = value;
	}
	public boolean isByPosition() {
		return byPosition;
	}
	public void setByPosition(boolean value) {
		byPosition = value;
	}
	public boolean isRelative() {
		return relative;
	}
	public void setRelative(boolean value) {
		relative = value;
	}
	public boolean isDefaultSubtotal() {
		return defaultSubtotal;
	}
	public void setDefaultSubtotal(boolean value) {
		defaultSubtotal = value;
	}
	public boolean isSumSubtotal() {
		return sumSubtotal;
	}
	public void setSumSubtotal(boolean value) {
		sumSubtotal = value;
	}
	public boolean isCountASubtotal() {
		return countASubtotal;
	}
	public void setCountASubtotal(boolean value) {
		countASubtotal = value;
	}
	public boolean isAvgSubtotal() {
		return avgSubtotal;
	}
	public void setAvgSubtotal(boolean value) {
		avgSubtotal = value;
	}
	public boolean isMaxSubtotal() {
		return maxSubtotal;
	}
	public void setMaxSubtotal(boolean value) {
		maxSubtotal = value;
	}
	public boolean isMinSubtotal() {
		return minSubtotal;
	}
	public void setMinSubtotal(boolean value) {
		minSubtotal = value;
	}
	public boolean isProductSubtotal() {
		return productSubtotal;
	}
	public void setProductSubtotal(boolean value) {
		productSubtotal = value;
	}
	public boolean isCountSubtotal() {
		return countSubtotal;
	}
	public void setCountSubtotal(boolean value) {
		countSubtotal = value;
	}
	public boolean isStdDevSubtotal() {
		return stdDevSubtotal;
	}
	public void setStdDevSubtotal(boolean value) {
		stdDevSubtotal = value;
	}
	public boolean isStdDevPSubtotal() {
		return stdDevPSubtotal;
	}
	public void setStdDevPSubtotal(boolean value) {
		stdDevPSubtotal = value;
	}
	public boolean isVarSubtotal() {
		return varSubtotal;
	}
	public void setVarSubtotal(boolean value) {
		varSubtotal = value;
	}
	public boolean isVarPSubtotal() {
		return varPSubtotal;
	}
	public void setVarPSubtotal(boolean value) {
		varPSubtotal = value;
	}
	public VersionInfo[] getItems() {
		return items.toArray(new VersionInfo[0]);
	}
	public ExtensionList5 getExtLst() {
		return extLst;
	}

	/*
	 * Delegate that receives a PivotAreaReference.
	 */
	public abstract static class ReferenceProcessor extends MulticastDelegate {
		/**
		 * Subclasses supply apply; beginInvoke below runs it through AsyncInvoker with the given
		 * reference.
		 */
		public abstract void apply(PivotAreaReference item);

		/**
		 * Wraps apply(item) in an AsyncCall carrying the callback and state and hands it to
		 * AsyncInvoker.beginInvoke. The AsyncResult returned is what endInvoke expects.
		 */
		public final AsyncResult beginInvoke(PivotAreaReference item, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ReferenceProcessor.this.apply(item);
				}
			});
		}

		/**
		 * Completes a call started by beginInvoke on this same delegate, using the AsyncResult
		 * that beginInvoke returned.
		 */
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/*
	 * Delegate that returns a PivotAreaReference.
	 */
	public abstract static class ReferenceSupplier extends MulticastDelegate {
		/**
		 * get produces the reference; the async path stores it with pushResult so that endInvoke
		 * can return it.
		 */
		public abstract PivotAreaReference get();

		public final AsyncResult beginInvoke(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// invoke has no return value, so the value from get is pushed as the call's
					// result.
					ReferenceSupplier.this.pushResult(ReferenceSupplier.this.get());
				}
			});
		}

		/**
		 * Reads the stored result with peekResult only after AsyncInvoker.endInvoke returns, then
		 * casts it back to PivotAreaReference.
		 */
		public final PivotAreaReference endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PivotAreaReference) peekResult();
		}
	}

	/*
	 * Delegate that receives a PivotAreaReference.
	 */
	public abstract static class ReferenceConsumer extends MulticastDelegate {
		/**
		 * Same shape as ReferenceProcessor: apply takes one reference and returns nothing.
		 * PivotAreaReferences uses this type for its item consumer.
		 */
		public abstract void apply(PivotAreaReference item);

		public final AsyncResult beginInvoke(PivotAreaReference item, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ReferenceConsumer.this.apply(item);
				}
			});
		}

		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Sentinel meaning no value for fieldIndex and count: reset sets both to it, and writeElement
	 * skips either attribute while it holds it. 0xffffffffL is 4294967295.
	 */
	public static final long NOT_SET = 0xffffffffL;
	public static final long UNSET = 0xffffffffL;
	/**
	 * Defaults used by reset and writeElement for the flags: UNUSED_TRUE_FLAG, which is true, for
	 * selected, and the numbered ones, which are all false, for the rest.
	 */
	public static final boolean UNUSED_TRUE_FLAG = true;
	public static final boolean UNUSED_FLAG_1 = false;
	public static final boolean UNUSED_FLAG_2 = false;
	public static final boolean UNUSED_FLAG_3 = false;
	public static final boolean UNUSED_FLAG_4 = false;
	public static final boolean UNUSED_FLAG_5 = false;
	public static final boolean UNUSED_FLAG_6 = false;
	public static final boolean UNUSED_FLAG_7 = false;
	public static final boolean UNUSED_FLAG_8 = false;
	public static final boolean UNUSED_FLAG_9 = false;
	public static final boolean UNUSED_FLAG_10 = false;
	public static final boolean UNUSED_FLAG_11 = false;
	public static final boolean UNUSED_FLAG_12 = false;
	public static final boolean UNUSED_FLAG_13 = false;
	public static final boolean UNUSED_FLAG_14 = false;
	private long fieldIndex;
	private long count;
	private boolean selected;
	private boolean byPosition;
	private boolean relative;
	private boolean defaultSubtotal;
	private boolean sumSubtotal;
	private boolean countASubtotal;
	private boolean avgSubtotal;
	private boolean maxSubtotal;
	private boolean minSubtotal;
	private boolean productSubtotal;
	private boolean countSubtotal;
	private boolean stdDevSubtotal;
	private boolean stdDevPSubtotal;
	private boolean varSubtotal;
	private boolean varPSubtotal;
	/**
	 * Child x items in the order they were read or added; writeElement emits them in iteration
	 * order.
	 */
	private List<VersionInfo> items;
	/**
	 * Optional extension list; while it is null, no extLst element is written.
	 */
	private ExtensionList5 extLst;
	/**
	 * One table serves both the child element names (x at 0, extLst at 1) and the attribute names
	 * (field at 2 through varPSubtotal at 18), so readElement and readAttributes switch on indexes
	 * into the same list.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("x", "extLst", "field", "count", "selected",
			"byPosition", "relative", "defaultSubtotal", "sumSubtotal", "countASubtotal", "avgSubtotal", "maxSubtotal", "minSubtotal",
			"productSubtotal", "countSubtotal", "stdDevSubtotal", "stdDevPSubtotal", "varSubtotal", "varPSubtotal");
}
