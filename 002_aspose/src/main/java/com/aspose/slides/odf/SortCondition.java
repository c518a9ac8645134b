package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.IconSetType;
import com.aspose.slides.internal.odf.SortByType;

/**
 * Represents a single sort condition in a range of data.
 */
public class SortCondition extends ElementBase2 {
	private boolean descending;
	private int sortBy;
	private String ref;
	private String customList;
	private long dxfId;
	private int iconSet;
	private long iconId;

	public static final boolean DEFAULT_DESCENDING = false;
	public static final int DEFAULT_SORT_BY = SortByType.parse("value");
	/**
	 * All 32 bits set, 4294967295, the largest unsigned 32-bit value; while dxfId holds it, write
	 * leaves the attribute out.
	 */
	public static final long NO_DXF_ID = 0xffffffffL;
	public static final int DEFAULT_ICON_SET = IconSetType.parse("3Arrows");
	/**
	 * Same all-ones value as NO_DXF_ID; while iconId holds it, write leaves the attribute out.
	 */
	public static final long NO_ICON_ID = 0xffffffffL;

	/**
	 * Positions here are the case labels in parseAttributes, so reordering the names needs the
	 * cases changed to match.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("descending", "sortBy", "ref",
			"customList", "dxfId", "iconSet", "iconId");

	@Override
	protected void readElement(XmlReader x) {
		// Read before parseAttributes moves the reader onto the attributes, so this is the
		// element's own name.
		String endName = x.getLocalName();
		parseAttributes(x);

		if (x.isEmptyElement()) {
			return;
		}

		// Set after an unrecognized child element.
		boolean skipped = false;
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getLocalName(), endName))) {
			skipped = false;
			if (x.getNodeType() == XmlNodeType.Element) {
				// None of the listed names is handled as a child element, so every child takes the
				// default branch.
				switch (ATTRIBUTE_NAMES.indexOf(x.getLocalName())) {
				default:
					x.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader x) {
		while (x.moveToNextAttribute()) {
			// Namespace declarations are passed over so they never match an attribute name.
			if ("xmlns".equals(x.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(x))) {
			case 0:
				descending = XmlValueConverter.toBoolean(x.getValue());
				break;
			case 1:
				sortBy = SortByType.parse(x.getValue());
				break;
			case 2:
				ref = x.getValue();
				break;
			case 3:
				customList = x.getValue();
				break;
			case 4:
				// Read as unsigned 32-bit and widened to long, so values up to 4294967295 stay
				// positive.
				dxfId = TypeConverter.toLong(XmlValueConverter.toUInt32(x.getValue()), 11);
				break;
			case 5:
				iconSet = IconSetType.parse(x.getValue());
				break;
			case 6:
				iconId = TypeConverter.toLong(XmlValueConverter.toUInt32(x.getValue()), 11);
				break;
			default:
				break;
			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement and the
		// child loop see the element itself.
		x.moveToElement();
	}

	public SortCondition(XmlReader x) {
		super(x);
	}

	public SortCondition() {
	}

	@Override
	protected void reset() {
		// write compares against these values and omits any attribute still at its default; ref
		// and customList stay null until set or read.
		descending = DEFAULT_DESCENDING;
		sortBy = DEFAULT_SORT_BY;
		dxfId = NO_DXF_ID;
		iconSet = DEFAULT_ICON_SET;
		iconId = NO_ICON_ID;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);

		// Written only when true, so the value is always "1"; false is the default and is left
		// out.
		if (descending)
			writer.writeAttributeString("descending", descending ? "1" : "0");
		if (sortBy != DEFAULT_SORT_BY)
			writer.writeAttributeString("sortBy", SortByType.format(sortBy));
		// Unlike every other attribute here, ref is written unconditionally.
		writer.writeAttributeString("ref", ref);
		if (customList != null)
			writer.writeAttributeString("customList", customList);
		// Omitted only while dxfId equals NO_DXF_ID; any other value, 0 included, is written.
		if (TypeConverter.toLong(Long.valueOf(dxfId), 10) != TypeConverter.toLong(
				Long.valueOf(NO_DXF_ID), 10))
			writer.writeAttributeString("dxfId", XmlValueConverter.formatUInt32(dxfId));
		if (iconSet != DEFAULT_ICON_SET)
			writer.writeAttributeString("iconSet", IconSetType.format(iconSet));
		// Omitted only while iconId equals NO_ICON_ID; any other value, 0 included, is written.
		if (TypeConverter.toLong(Long.valueOf(iconId), 10) != TypeConverter.toLong(
				Long.valueOf(NO_ICON_ID), 10))
			writer.writeAttributeString("iconId", XmlValueConverter.formatUInt32(iconId));

		writer.writeEndElement();
	}

	/**
	 * descending (Descending)
	 * 
	 * @return Returns a value indicating whether the value is descending.
	 */
	public boolean isDescending() {
		return descending;
	}

	/**
	 * Sets a value indicating whether descending (Descending) Set the value.
	 * 
	 * @param value Boolean value.
	 */
	public void setDescending(boolean value) {
		descending = value;
	}

	/**
	 * sortBy (Sort Operation) Get the type of sort operation being performed
	 * 
	 * @return Sort operation.
	 */
	public int getSortBy() {
		return sortBy;
	}

	/**
	 * sortBy (Sort Operation) Set the type of sort operation being performed
	 * 
	 * @param value Sort operation.
	 */
	public void setSortBy(int value) {
		sortBy = value;
	}

	/**
	 * ref (Reference) Get the A1 style cell reference for the start of the range being sorted.
	 * 
	 * @return Cell Reference.
	 */
	public String getRef() {
		return ref;
	}

	/**
	 * ref (Reference) Set the A1 style cell reference for the start of the range being sorted.
	 * 
	 * @param value Cell Reference.
	 */
	public void setRef(String value) {
		ref = value;
	}

	/**
	 * customList (Custom List) Gets the name of the Custom List that is being used to sort the range.
	 * 
	 * @return Custom List name.
	 */
	public String getCustomList() {
		return customList;
	}

	/**
	 * customList (Custom List) Sets the name of the Custom List that is being used to sort the range.
	 * 
	 * @param value Custom List name.
	 */
	public void setCustomList(String value) {
		customList = value;
	}

	/**
	 * dxfId (Format Index) Gets the index to the set of color formatting styles being applied to the sort.
	 * 
	 * @return Format Index.
	 */
	public long getDxfId() {
		return dxfId;
	}

	/**
	 * dxfId (Format Index) Sets the index to the set of color formatting styles being applied to the sort.
	 * 
	 * @param value Format Index.
	 */
	public void setDxfId(long value) {
		dxfId = value;
	}

	/**
	 * iconSet (Icon Set) Gets the ID of the Icon set being used in the sort.
	 * 
	 * @return Icon Set ID.
	 */
	public int getIconSet() {
		return iconSet;
	}

	/**
	 * iconSet (Icon Set) Sets the ID of the Icon set being used in the sort.
	 * 
	 * @param value Icon Set ID.
	 */
	public void setIconSet(int value) {
		iconSet = value;
	}

	/**
	 * iconId (Icon Id) Gets the icon id.
	 * 
	 * @return Icon ID.
	 */
	public long getIconId() {
		return iconId;
	}

	/**
	 * iconId (Icon Id) Sets the icon id.
	 * 
	 * @param value Icon ID.
	 */
	public void setIconId(long value) {
		iconId = value;
	}

	/**
	 * post runs apply on the given SortCondition through AsyncInvoker; finish ends the invocation
	 * that post began.
	 */
	public static abstract class SortConditionSetter extends MulticastDelegate {
		public abstract void apply(SortCondition sortCondition);

		public final AsyncResult post(SortCondition sortCondition, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortConditionSetter.this.apply(sortCondition);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class SortConditionPatcher extends MulticastDelegate {
		public abstract void apply(SortCondition sortCondition);

		public final AsyncResult post(SortCondition sortCondition, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortConditionPatcher.this.apply(sortCondition);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * create runs inside the invocation and its result is pushed; finish ends the invocation
	 * before reading that result back.
	 */
	public static abstract class SortConditionCreator extends MulticastDelegate {
		public abstract SortCondition create();

		public final AsyncResult post(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortConditionCreator.this.pushResult(SortConditionCreator.this.create());
				}
			});
		}

		public final SortCondition finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (SortCondition) peekResult();
		}
	}
}
