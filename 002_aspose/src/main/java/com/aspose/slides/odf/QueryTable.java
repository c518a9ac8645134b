package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 
 <p>Represents OOXML query table.</p> 
*/
public class QueryTable extends ElementBase2 {
	/**
	 * Has no default in initFields, so it stays null until read or set. writeTo writes it
	 * unconditionally.
	 */
	private String name;
	private boolean headers;
	private boolean rowNumbers;
	private boolean disableRefresh;
	private boolean backgroundRefresh;
	private boolean firstBackgroundRefresh;
	private boolean refreshOnLoad;
	private int growShrinkType;
	private boolean fillFormulas;
	private boolean removeDataOnSave;
	private boolean disableEdit;
	private boolean preserveFormatting;
	private boolean adjustColumnWidth;
	private boolean intermediate;
	/**
	 * Not set in initFields, so it stays 0 unless read or set. writeTo always writes it, including
	 * 0.
	 */
	private long connectionId;
	/**
	 * UNSET_AUTO_FORMAT_ID (4294967295) marks the attribute as absent. writeTo omits it only for
	 * that value.
	 */
	private long autoFormatId;
	/**
	 * Each apply*Formats byte is tri-state: -1 means unset, 1 means true and 0 means false.
	 * readAttributes only ever stores 0 or 1.
	 */
	private byte applyNumberFormats;
	private byte applyBorderFormats;
	private byte applyFontFormats;
	private byte applyPatternFormats;
	private byte applyAlignmentFormats;
	private byte applyWidthHeightFormats;
	/**
	 * Optional children. Null means the element is not written.
	 */
	private QueryTableDefinition queryTableRefresh;
	private ExtensionList5 extLst;
	/**
	 * The factories create and attach a child, and the sinks attach a given child. All four are
	 * assigned in initHandlers.
	 */
	private QueryTableDefinition.QueryTableDefinitionSupplier refreshFactory;
	private QueryTableDefinition.QueryTableDefinitionCallback refreshSink;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSink;
	/** Default value for headers. */
	public static final boolean DEFAULT_HEADERS = true;
	/** Default value for rowNumbers. */
	public static final boolean DEFAULT_ROW_NUMBERS = false;
	/** Default value for disableRefresh. */
	public static final boolean DEFAULT_DISABLE_REFRESH = false;
	/** Default value for backgroundRefresh. */
	public static final boolean DEFAULT_BACKGROUND_REFRESH = true;
	/** Default value for firstBackgroundRefresh. */
	public static final boolean DEFAULT_FIRST_BACKGROUND_REFRESH = false;
	/** Default value for refreshOnLoad. */
	public static final boolean DEFAULT_REFRESH_ON_LOAD = false;
	/** Default value for growShrinkType. */
	public static final int DEFAULT_GROWSHRINK_TYPE = GrowShrinkTypes.parse("insertDelete");
	/** Default value for fillFormulas. */
	public static final boolean DEFAULT_FILL_FORMULAS = false;
	/** Default value for removeDataOnSave. */
	public static final boolean DEFAULT_REMOVE_DATA_ON_SAVE = false;
	/** Default value for disableEdit. */
	public static final boolean DEFAULT_DISABLE_EDIT = false;
	/** Default value for preserveFormatting. */
	public static final boolean DEFAULT_PRESERVE_FORMATTING = true;
	/** Default value for adjustColumnWidth. */
	public static final boolean DEFAULT_ADJUST_COLUMN_WIDTH = true;
	/** Default value for intermediate. */
	public static final boolean DEFAULT_INTERMEDIATE = false;
	/** Value meaning that autoFormatId is not set. */
	public static final long UNSET_AUTO_FORMAT_ID = 4294967295L;
	/** Default value for applyNumberFormats. */
	public static final byte UNSET_APPLY_NUMBER_FORMATS = -1;
	/** Default value for applyBorderFormats. */
	public static final byte UNSET_APPLY_BORDER_FORMATS = -1;
	/** Default value for applyFontFormats. */
	public static final byte UNSET_APPLY_FONT_FORMATS = -1;
	/** Default value for applyPatternFormats. */
	public static final byte UNSET_APPLY_PATTERN_FORMATS = -1;
	/** Default value for applyAlignmentFormats. */
	public static final byte UNSET_APPLY_ALIGNMENT_FORMATS = -1;
	/** Default value for applyWidthHeightFormats. */
	public static final byte UNSET_APPLY_WIDTH_HEIGHT_FORMATS = -1;
	/** Attribute names storage. */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("queryTableRefresh", "extLst", "name", "headers", "rowNumbers", "disableRefresh", "backgroundRefresh", "firstBackgroundRefresh", "refreshOnLoad", "growShrinkType", "fillFormulas", "removeDataOnSave", "disableEdit", "preserveFormatting", "adjustColumnWidth", "intermediate", "connectionId", "autoFormatId", "applyNumberFormats", "applyBorderFormats", "applyFontFormats", "applyPatternFormats", "applyAlignmentFormats", "applyWidthHeightFormats");
	@Override
	protected void readElement(XmlReader reader) {
		// Captured before readAttributes moves the reader onto attributes. The child loop stops at
		// the end tag with this name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Runs after moveToElement, so it tests the element itself. A self-closing element keeps
		// both children null.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknownSeen=false;
		// Node type 15 closes this element, node type 1 opens a child element.
		while (((unknownSeen && !reader.isEndElement()) || (reader.hasNext()))
				&& ((reader.getEventType() != 15) || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
			unknownSeen = false;
			if (reader.getEventType() == 1)
			{
				// Only indexes 0 and 1 are child element names. The attribute names at 2 to 23
				// fall through to the default branch here.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					// A repeated queryTableRefresh child replaces the earlier one without error,
					// unlike createQueryTableRefresh, which throws.
					queryTableRefresh = new QueryTableDefinition(reader);
					break;
				case 1:
					// A repeated extLst child likewise replaces the earlier one without error.
					extLst = new ExtensionList5(reader);
					break;
				default:
					reader.skip();
					unknownSeen=true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped so they are never matched against attribute
			// names.
			if ("xmlns".equals(reader.getAttributePrefix())) {
				continue;
			}
			// Indexes 2 to 23 are attributes. An attribute named like a child element (0 or 1), or
			// not listed at all, is ignored. An absent attribute keeps the value set in
			// initFields.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
			case 2:
				name = reader.getValue();
				break;
			case 3:
				headers = NumberParser.toBoolean(reader.getValue());
				break;
			case 4:
				rowNumbers = NumberParser.toBoolean(reader.getValue());
				break;
			case 5:
				disableRefresh = NumberParser.toBoolean(reader.getValue());
				break;
			case 6:
				backgroundRefresh = NumberParser.toBoolean(reader.getValue());
				break;
			case 7:
				firstBackgroundRefresh = NumberParser.toBoolean(reader.getValue());
				break;
			case 8:
				refreshOnLoad = NumberParser.toBoolean(reader.getValue());
				break;
			case 9:
				growShrinkType = GrowShrinkTypes.parse(reader.getValue());
				break;
			case 10:
				fillFormulas = NumberParser.toBoolean(reader.getValue());
				break;
			case 11:
				removeDataOnSave = NumberParser.toBoolean(reader.getValue());
				break;
			case 12:
				disableEdit = NumberParser.toBoolean(reader.getValue());
				break;
			case 13:
				preserveFormatting = NumberParser.toBoolean(reader.getValue());
				break;
			case 14:
				adjustColumnWidth = NumberParser.toBoolean(reader.getValue());
				break;
			case 15:
				intermediate = NumberParser.toBoolean(reader.getValue());
				break;
			case 16:
				connectionId = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
				break;
			case 17:
				autoFormatId = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
				break;
			case 18:
				// Stores 1 or 0, never the unset -1, so an attribute present on read is always
				// written back.
				applyNumberFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			case 19:
				applyBorderFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			case 20:
				applyFontFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			case 21:
				applyPatternFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			case 22:
				applyAlignmentFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			case 23:
				applyWidthHeightFormats = (byte)(NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
				break;
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check in readContent refers to the element.
		reader.moveToElement();
	}
	/** Initializes a new instance of the <see cref='QueryTable'/> class. 
	 @param xmlReader XML reader. */
	public QueryTable(XmlReader xmlReader) {
		super(xmlReader);
	}
	/** Initializes a new instance of the <see cref='QueryTable'/> class. */
	public QueryTable() {
	}
	@Override
	protected void reset() {
		// These are the values writeTo treats as defaults. A field left at its default produces no
		// attribute on write.
		headers = DEFAULT_HEADERS;
		rowNumbers = DEFAULT_ROW_NUMBERS;
		disableRefresh = DEFAULT_DISABLE_REFRESH;
		backgroundRefresh = DEFAULT_BACKGROUND_REFRESH;
		firstBackgroundRefresh = DEFAULT_FIRST_BACKGROUND_REFRESH;
		refreshOnLoad = DEFAULT_REFRESH_ON_LOAD;
		// Parsed from "insertDelete", the same constant writeTo compares against.
		growShrinkType = DEFAULT_GROWSHRINK_TYPE;
		fillFormulas = DEFAULT_FILL_FORMULAS;
		removeDataOnSave = DEFAULT_REMOVE_DATA_ON_SAVE;
		disableEdit = DEFAULT_DISABLE_EDIT;
		preserveFormatting = DEFAULT_PRESERVE_FORMATTING;
		adjustColumnWidth = DEFAULT_ADJUST_COLUMN_WIDTH;
		intermediate = DEFAULT_INTERMEDIATE;
		// autoFormatId and the apply*Formats bytes start unset, so they are written only after
		// being read or set.
		autoFormatId = UNSET_AUTO_FORMAT_ID;
		applyNumberFormats = UNSET_APPLY_NUMBER_FORMATS;
		applyBorderFormats = UNSET_APPLY_BORDER_FORMATS;
		applyFontFormats = UNSET_APPLY_FONT_FORMATS;
		applyPatternFormats = UNSET_APPLY_PATTERN_FORMATS;
		applyAlignmentFormats = UNSET_APPLY_ALIGNMENT_FORMATS;
		applyWidthHeightFormats = UNSET_APPLY_WIDTH_HEIGHT_FORMATS;
	}
	@Override
	protected void initCallbacks() {
		refreshFactory = new QueryTableDefinition.QueryTableDefinitionSupplier() {
			@Override
			public QueryTableDefinition get() {
				return QueryTable.this.createQueryTableRefresh();
			}
		};
		refreshSink = new QueryTableDefinition.QueryTableDefinitionCallback() {
			@Override
			public void accept(QueryTableDefinition value) {
				QueryTable.this.setQueryTableRefresh(value);
			}
		};
		extLstFactory = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return QueryTable.this.createExtLst();
			}
		};
		extLstSink = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 value) {
				QueryTable.this.setExtLst(value);
			}
		};
	}
	@Override
	protected void finish() {
	}
	/** Saves current node to <see cref='XmlWriter'/>.  
	 @param nsPrefix Namespace prefix.  
	 @param xmlWriter XML writer.  
	 @param xmlName XML name of the current node. */
	@Override
	public void writeElement(String nsPrefix, XmlWriter xmlWriter, String xmlName) {
		// nsPrefix is ignored. The element always uses the ssml prefix and the SpreadsheetML main
		// namespace, and its children use ssml too.
		xmlWriter.writeStartElement("ssml", xmlName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		xmlWriter.writeAttribute("name", name);
		// Each boolean is written, as 1 or 0, only when it differs from its DEFAULT_ constant. The
		// tests hard-code those defaults: true for headers, backgroundRefresh, preserveFormatting
		// and adjustColumnWidth, and false for the rest. Changing a constant therefore means
		// changing its test too.
		if (headers != true) {
			xmlWriter.writeAttribute("headers", headers ?"1":"0");
		}
		if (rowNumbers) {
			xmlWriter.writeAttribute("rowNumbers", rowNumbers ?"1":"0");
		}
		if (disableRefresh) {
			xmlWriter.writeAttribute("disableRefresh", disableRefresh ?"1":"0");
		}
		if (!backgroundRefresh) {
			xmlWriter.writeAttribute("backgroundRefresh", backgroundRefresh ?"1":"0");
		}
		if (firstBackgroundRefresh) {
			xmlWriter.writeAttribute("firstBackgroundRefresh", firstBackgroundRefresh ?"1":"0");
		}
		if (refreshOnLoad) {
			xmlWriter.writeAttribute("refreshOnLoad", refreshOnLoad ?"1":"0");
		}
		// Written only when it differs from insertDelete. GrowShrinkTypes.format converts the
		// stored int back to its text form.
		if (growShrinkType != DEFAULT_GROWSHRINK_TYPE) {
			xmlWriter.writeAttribute("growShrinkType", GrowShrinkTypes.format(growShrinkType));
		}
		if (fillFormulas) {
			xmlWriter.writeAttribute("fillFormulas", fillFormulas ?"1":"0");
		}
		if (removeDataOnSave) {
			xmlWriter.writeAttribute("removeDataOnSave", removeDataOnSave ?"1":"0");
		}
		if (disableEdit) {
			xmlWriter.writeAttribute("disableEdit", disableEdit ?"1":"0");
		}
		if (!preserveFormatting) {
			xmlWriter.writeAttribute("preserveFormatting", preserveFormatting ?"1":"0");
		}
		if (!adjustColumnWidth) {
			xmlWriter.writeAttribute("adjustColumnWidth", adjustColumnWidth ?"1":"0");
		}
		if (intermediate) {
			xmlWriter.writeAttribute("intermediate", intermediate ?"1":"0");
		}
		xmlWriter.writeAttribute("connectionId", NumberParser.formatLong (connectionId));
		// Both sides go through the same conversion before comparing, so only the unset value
		// suppresses the attribute.
		if (TypeConverter.convert(autoFormatId, 10) != TypeConverter.convert(UNSET_AUTO_FORMAT_ID, 10)) {
			xmlWriter.writeAttribute("autoFormatId", NumberParser.formatLong (autoFormatId));
		}
		// Any value other than -1 is written. Only 1 becomes "1", and every other value becomes
		// "0".
		if (applyNumberFormats != UNSET_APPLY_NUMBER_FORMATS) {
			xmlWriter.writeAttribute("applyNumberFormats", applyNumberFormats==1?"1":"0");
		}
		if (applyBorderFormats != UNSET_APPLY_BORDER_FORMATS) {
			xmlWriter.writeAttribute("applyBorderFormats", applyBorderFormats==1?"1":"0");
		}
		if (applyFontFormats != UNSET_APPLY_FONT_FORMATS) {
			xmlWriter.writeAttribute("applyFontFormats", applyFontFormats==1?"1":"0");
		}
		if (applyPatternFormats != UNSET_APPLY_PATTERN_FORMATS) {
			xmlWriter.writeAttribute("applyPatternFormats", applyPatternFormats==1?"1":"0");
		}
		if (applyAlignmentFormats != UNSET_APPLY_ALIGNMENT_FORMATS) {
			xmlWriter.writeAttribute("applyAlignmentFormats", applyAlignmentFormats==1?"1":"0");
		}
		if (applyWidthHeightFormats != UNSET_APPLY_WIDTH_HEIGHT_FORMATS) {
			xmlWriter.writeAttribute("applyWidthHeightFormats", applyWidthHeightFormats==1?"1":"0");
		}
		// Children are written with queryTableRefresh first and extLst second, regardless of the
		// order they were read in.
		if (queryTableRefresh != null) {
			queryTableRefresh.writeElement("ssml", xmlWriter, "queryTableRefresh");
		}
		if (extLst != null) {
			extLst.writeElement("ssml", xmlWriter, "extLst");
		}
		xmlWriter.writeEndElement();
	}
	/** Creation method. */
	public QueryTableDefinition.QueryTableDefinitionSupplier getRefreshFactory() {
		return refreshFactory;
	}
	/** Handler of new nodes. */
	public QueryTableDefinition.QueryTableDefinitionCallback getRefreshSink() {
		return refreshSink;
	}
	/**
	 * Throws if the child already exists, so the factory can create at most one. Reading and
	 * setQueryTableRefresh do not perform this check.
	 */
	private QueryTableDefinition createQueryTableRefresh() {
		if (queryTableRefresh != null) {
			throw new SystemException("Only one <queryTableRefresh> element can be added.");
		}
		queryTableRefresh = new QueryTableDefinition();
		return queryTableRefresh;
	}
	/**
	 * Replaces without checking. Passing null drops the child from the written output.
	 */
	private void setQueryTableRefresh(QueryTableDefinition value) {
		queryTableRefresh = value;
	}
	/** Creation method. */
	public ExtensionList5.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}
	/** Handler of new nodes. */
	public ExtensionList5.ExtensionProcessor getExtLstSink() {
		return extLstSink;
	}
	/**
	 * Throws if extLst already exists. Reading and setExtLst replace it without this check.
	 */
	private ExtensionList5 createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList5();
		return extLst;
	}
	/**
	 * Replaces without checking. Passing null drops extLst from the written output.
	 */
	private void setExtLst(ExtensionList5 value) {
		extLst = value;
	}
	public String getName() {
		return name;
	}
	public void setName(String value) {
		name = value;
	}
	/** Gets whether column headers were included in the query table. */
	public boolean getHeaders() {
		return headers;
	}
	/** Sets whether column headers were included in the query table. */
	public void setHeaders(boolean value) {
		headers = value;
	}
	/** Gets whether row numbers were included in the query table. */
	public boolean getRowNumbers() {
		return rowNumbers;
	}
	/** Sets whether row numbers were included in the query table. */
	public void setRowNumbers(boolean value) {
		rowNumbers = value;
	}
	/** Gets whether refreshing the query table is disabled. */
	public boolean getDisableRefresh() {
		return disableRefresh;
	}
	/** Sets whether refreshing the query table is disabled. */
	public void setDisableRefresh(boolean value) {
		disableRefresh = value;
	}
	/** Gets whether the query table is refreshed in the background. */
	public boolean getBackgroundRefresh() {
		return backgroundRefresh;
	}
	/** Sets whether the query table is refreshed in the background. */
	public void setBackgroundRefresh(boolean value) {
		backgroundRefresh = value;
	}
	/** Gets whether the background refresh occurs the first time. */
	public boolean getFirstBackgroundRefresh() {
		return firstBackgroundRefresh;
	}
	/** Sets whether the background refresh occurs the first time. */
	public void setFirstBackgroundRefresh(boolean value) {
		firstBackgroundRefresh = value;
	}
	/** Gets whether the query table is refreshed when the file is opened. */
	public boolean getRefreshOnLoad() {
		return refreshOnLoad;
	}
	/** Sets whether the query table is refreshed when the file is opened. */
	public void setRefreshOnLoad(boolean value) {
		refreshOnLoad = value;
	}
	/** Gets how the query table expands when data is refreshed. */
	public int getGrowShrinkType() {
		return growShrinkType;
	}
	/** Sets how the query table expands when data is refreshed. */
	public void setGrowShrinkType(int value) {
		growShrinkType = value;
	}
	/** Gets whether formulas drop to the right of the query table as it expands and contracts. */
	public boolean getFillFormulas() {
		return fillFormulas;
	}
	/** Sets whether formulas drop to the right of the query table as it expands and contracts. */
	public void setFillFormulas(boolean value) {
		fillFormulas = value;
	}
	/** Gets whether the query table data is removed before the workbook is saved.  */
	public boolean getRemoveDataOnSave() {
		return removeDataOnSave;
	}
	/** Sets whether the query table data is removed before the workbook is saved.  */
	public void setRemoveDataOnSave(boolean value) {
		removeDataOnSave = value;
	}
	/** Gets whether editing the query table is disabled. */
	public boolean getDisableEdit() {
		return disableEdit;
	}
	/** Sets whether editing the query table is disabled. */
	public void setDisableEdit(boolean value) {
		disableEdit = value;
	}
	/** Gets whether formatting is preserved. */
	public boolean getPreserveFormatting() {
		return preserveFormatting;
	}
	/** Sets whether formatting is preserved. */
	public void setPreserveFormatting(boolean value) {
		preserveFormatting = value;
	}
	/** Gets whether column widths are adjusted to fit data. */
	public boolean getAdjustColumnWidth() {
		return adjustColumnWidth;
	}
	/** Sets whether column widths are adjusted to fit data. */
	public void setAdjustColumnWidth(boolean value) {
		adjustColumnWidth = value;
	}
	/** Gets whether the query table is in an intermediate state. */
	public boolean getIntermediate() {
		return intermediate;
	}
	/** Sets whether the query table is in an intermediate state. */
	public void setIntermediate(boolean value) {
		intermediate = value;
	}
	/** Gets the connection id of the query table. */
	public long getConnectionId() {
		return connectionId;
	}
	/** Sets the connection id of the query table. */
	public void setConnectionId(long value) {
		connectionId = value;
	}
	public long getAutoFormatId() {
		return autoFormatId;
	}
	public void setAutoFormatId(long value) {
		autoFormatId = value;
	}
	public byte getApplyNumberFormats() {
		return applyNumberFormats;
	}
	/**
	 * Accepts any byte. -1 leaves the attribute out, 1 is written as "1", and anything else is
	 * written as "0".
	 */
	public void setApplyNumberFormats(byte value) {
		applyNumberFormats = value;
	}
	public byte getApplyBorderFormats() {
		return applyBorderFormats;
	}
	public void setApplyBorderFormats(byte value) {
		applyBorderFormats = value;
	}
	public byte getApplyFontFormats() {
		return applyFontFormats;
	}
	public void setApplyFontFormats(byte value) {
		applyFontFormats = value;
	}
	public byte getApplyPatternFormats() {
		return applyPatternFormats;
	}
	public void setApplyPatternFormats(byte value) {
		applyPatternFormats = value;
	}
	public byte getApplyAlignmentFormats() {
		return applyAlignmentFormats;
	}
	public void setApplyAlignmentFormats(byte value) {
		applyAlignmentFormats = value;
	}
	public byte getApplyWidthHeightFormats() {
		return applyWidthHeightFormats;
	}
	public void setApplyWidthHeightFormats(byte value) {
		applyWidthHeightFormats = value;
	}
	/** Gets the query table refresh data. */
	public QueryTableDefinition getQueryTableRefresh() {
		return queryTableRefresh;
	}
	/** Gets the <see cref='ExtensionList5'/> of the current node. */
	public ExtensionList5 getExtLst() {
		return extLst;
	}
	
	/**
	 * beginApply runs apply on the given item as a BitState operation, and finishApply ends the
	 * operation identified by the AsyncResult.
	 */
	public static abstract class QueryTableApplier extends MulticastDelegate {
		public abstract void apply(QueryTable item);
		public final AsyncResult beginApply(final QueryTable item, final StreamContext state, final Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					QueryTableApplier.this.apply(item);
				}
			});
		}
		public final void finishApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/**
	 * beginVisit runs visit on the given item as a BitState operation, and finishVisit ends it.
	 */
	public static abstract class QueryTableVisitor extends MulticastDelegate {
		public abstract void visit(QueryTable item);
		public final AsyncResult beginVisit(final QueryTable item, final StreamContext state, final Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					QueryTableVisitor.this.visit(item);
				}
			});
		}
		public final void finishVisit(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class QueryTableProducer extends MulticastDelegate {
		public abstract QueryTable produce();
		public final AsyncResult beginProduce(final StreamContext state, final Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, userState) {
				@Override
				public void invoke() {
					// The produced table is stored with pushResult so that finishProduce can
					// return it through peekResult once the operation has ended.
					QueryTableProducer.this.pushResult(QueryTableProducer.this.produce());
				}
			});
		}
		public final QueryTable finishProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (QueryTable)peekResult();
		}
	}
}
