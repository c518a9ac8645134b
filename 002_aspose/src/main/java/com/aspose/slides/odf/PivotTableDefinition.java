/*
 * Holds one pivot table definition element of a SpreadsheetML document as plain fields, fills them
 * from an XmlReader and writes them back through an XmlWriter. Reading goes from readElement to
 * readAttributes for the start tag's attributes, then to a loop that maps each known child element
 * name through ATTRIBUTE_NAMES to a child object built from the same reader. reset() gives every
 * scalar option its DEFAULT or UNSET constant. writeElement emits an optional attribute only when
 * its value differs from that constant or, for a string, when it is non-null, so untouched options
 * stay out of the output. For builders outside the class, initCallbacks pairs each child except
 * location with a factory callback that creates it at most once and a setter callback that
 * replaces it. Three nested delegate types run a setter, a callback or a factory through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Pivot Table Definition
 */
public class PivotTableDefinition extends ElementBase2
{
	/**
	 * Pivot table name
	 */
	private String name;
	/**
	 * Pivot cache id
	 */
	private long cacheId;
	/**
	 * Data fields on rows
	 */
	private boolean dataOnRows;
	/**
	 * Row or Column location of the data field
	 */
	private long dataPosition;
	/**
	 * Unique index to an autoFormat
	 */
	private long autoFormatId;
	/**
	 * Apply number formats on update
	 */
	private byte applyNumberFormats;
	/**
	 * Apply border formats on update
	 */
	private byte applyBorderFormats;
	/**
	 * Apply font formats on update
	 */
	private byte applyFontFormats;
	/**
	 * Apply pattern formats on update
	 */
	private byte applyPatternFormats;
	/**
	 * Apply alignment formats on update
	 */
	private byte applyAlignmentFormats;
	/**
	 * Apply width/height formats on update
	 */
	private byte applyWidthHeightFormats;
	/**
	 * Data field header text
	 */
	private String dataCaption;
	/**
	 * Grand total caption
	 */
	private String grandTotalCaption;
	/**
	 * Error caption
	 */
	private String errorCaption;
	/**
	 * Show error caption
	 */
	private boolean showError;
	/**
	 * Missing value caption
	 */
	private String missingCaption;
	/**
	 * Show missing value
	 */
	private boolean showMissing;
	/**
	 * Page style
	 */
	private String pageStyle;
	/**
	 * Specifier for the PivotTable auto formatting
	 */
	private String pivotTableStyle;
	/**
	 * Vacated PivotTable style
	 */
	private String vacatedStyle;
	/**
	 * Tag
	 */
	private String tag;
	/**
	 * Data cache refresh version
	 */
	private byte updatedVersion;
	/**
	 * Minimum refreshable version
	 */
	private byte minRefreshableVersion;
	/**
	 * Show asterisk (*) for subtotals and totals
	 */
	private boolean asteriskTotals;
	/**
	 * Show items
	 */
	private boolean showItems;
	/**
	 * Enable Edit
	 */
	private boolean editData;
	/**
	 * Disable field list
	 */
	private boolean disableFieldList;
	/**
	 * Show calculated members in column and row headers
	 */
	private boolean showCalcMbrs;
	/**
	 * Calculate visual totals
	 */
	private boolean visualTotals;
	/**
	 * Show multiple filter labels per field
	 */
	private boolean showMultipleLabel;
	/**
	 * Show data drop-downs
	 */
	private boolean showDataDropDown;
	/**
	 * Show expand/collapse buttons
	 */
	private boolean showDrill;
	/**
	 * Print expand/collapse buttons
	 */
	private boolean printDrill;
	/**
	 * Show member property tooltips
	 */
	private boolean showMemberPropertyTips;
	/**
	 * Show cell tool tip values
	 */
	private boolean showDataTips;
	/**
	 * Show the PivotTable wizard menu item
	 */
	private boolean enableWizard;
	/**
	 * Enable drilldown in UI
	 */
	private boolean enableDrill;
	/**
	 * Enable field properties UI
	 */
	private boolean enableFieldProperties;
	/**
	 * Preserve formatting in UI
	 */
	private boolean preserveFormatting;
	/**
	 * Use autoformat automatic formatting in UI
	 */
	private boolean useAutoFormatting;
	/**
	 * Wrap top n labels in a page field
	 */
	private long pageWrap;
	/**
	 * Print over then down
	 */
	private boolean pageOverThenDown;
	/**
	 * Include hidden items in subtotals
	 */
	private boolean subtotalHiddenItems;
	/**
	 * Show row/col grand totals
	 */
	private boolean rowGrandTotals;
	/**
	 * Show row/col grand totals
	 */
	private boolean colGrandTotals;
	/**
	 * Print field headers
	 */
	private boolean fieldPrintTitles;
	/**
	 * Print item headers
	 */
	private boolean itemPrintTitles;
	/**
	 * Merge item cells
	 */
	private boolean mergeItem;
	/**
	 * Support drag-drop in UI
	 */
	private boolean showDropZones;
	/**
	 * Created version
	 */
	private byte createdVersion;
	/**
	 * Indent
	 */
	private long indent;
	/**
	 * Show empty rows
	 */
	private boolean showEmptyRow;
	/**
	 * Show empty columns
	 */
	private boolean showEmptyCol;
	/**
	 * Display row/col header fields
	 */
	private boolean showHeaders;
	/**
	 * Compact on
	 */
	private boolean compact;
	/**
	 * Outline on
	 */
	private boolean outline;
	/**
	 * Outline data
	 */
	private boolean outlineData;
	/**
	 * Compact data
	 */
	private boolean compactData;
	/**
	 * Published
	 */
	private boolean published;
	/**
	 * Grid drop zones
	 */
	private boolean gridDropZones;
	/**
	 * Immersive
	 */
	private boolean immersive;
	/**
	 * Allow multiple field filters
	 */
	private boolean multipleFieldFilters;
	/**
	 * Associated PivotChart
	 */
	private long chartFormat;
	/**
	 * Row header caption
	 */
	private String rowHeaderCaption;
	/**
	 * Column header caption
	 */
	private String colHeaderCaption;
	/**
	 * Ascending sort of field list
	 */
	private boolean fieldListSortAscending;
	/**
	 * Include mdx subqueries
	 */
	private boolean mdxSubqueries;
	/**
	 * Keep a custom order of pivot items
	 */
	private boolean customListSort;
	/**
	 * Location
	 */
	private PivotLocation location;
	/**
	 * Pivot fields
	 */
	private PivotTableField pivotFields;
	/**
	 * Row fields
	 */
	private CacheFields2 rowFields;
	/**
	 * Row items
	 */
	private ItemList2 rowItems;
	/**
	 * Collection of Fields on Columns
	 */
	private ColumnFields colFields;
	/**
	 * Collection of Column Items List
	 */
	private ColumnItems colItems;
	/**
	 * Page fields
	 */
	private PageFields pageFields;
	/**
	 * Collection of Data Fields
	 */
	private DataFields dataFields;
	/**
	 * Formats
	 */
	private ItemList formats;
	/**
	 * Conditional Formats
	 */
	private PivotConditionalFormats conditionalFormats;
	/**
	 * Chart Formats
	 */
	private ChartFormatList chartFormats;
	/**
	 * Pivot hierarchies
	 */
	private PivotHierarchies pivotHierarchies;
	/**
	 * Pivot table styling information
	 */
	private PivotTableStyle pivotTableStyleInfo;
	/**
	 * Filters
	 */
	private AutoFilters filters;
	/**
	 * Row Hierarchies Used Collection
	 */
	private RowHierarchiesUsage rowHierarchiesUsage;
	/**
	 * Column Hierarchies Used Collection
	 */
	private ColHierarchiesUsage colHierarchiesUsage;
	/**
	 * Pivot Table Extensions
	 */
	private ExtensionList5 extLst;
	/**
	 * Sixteen factory/setter pairs follow, one for each child element other than location, and all
	 * are null until initCallbacks assigns them. Each factory calls the matching create method,
	 * which throws if that child already exists, while each setter calls the matching set method,
	 * which overwrites the field with no check.
	 */
	private PivotTableField.PivotTableFieldSupplier pivotFieldsFactory;
	/**
	 * The setter half accepts any instance, including null, and writeElement leaves a null child
	 * out of the output.
	 */
	private PivotTableField.PivotTableFieldApplier pivotFieldsSetter;
	private CacheFields2.CacheFieldsSupplier rowFieldsFactory;
	private CacheFields2.CacheFieldsConsumer rowFieldsSetter;
	private ItemList2.Producer rowItemsFactory;
	private ItemList2.Applier rowItemsSetter;
	private ColumnFields.ColumnFieldsSupplier colFieldsFactory;
	private ColumnFields.ColumnFieldsConsumer colFieldsSetter;
	private ColumnItems.ColumnItemsSupplier colItemsFactory;
	private ColumnItems.ColumnItemsConsumer colItemsSetter;
	private PageFields.PageFieldsSupplier pageFieldsFactory;
	private PageFields.PageFieldsConsumer pageFieldsSetter;
	private DataFields.DataFieldsSupplier dataFieldsFactory;
	private DataFields.DataFieldsConsumer dataFieldsSetter;
	private ItemList.ElementProducer formatsFactory;
	private ItemList.ApplyAction formatsSetter;
	private PivotConditionalFormats.PivotConditionalFormatsFactory conditionalFormatsFactory;
	private PivotConditionalFormats.PivotConditionalFormatsConsumer conditionalFormatsSetter;
	private ChartFormatList.ChartFormatListFactory chartFormatsFactory;
	private ChartFormatList.ChartFormatListHandler chartFormatsSetter;
	private PivotHierarchies.PivotHierarchiesFactory pivotHierarchiesFactory;
	private PivotHierarchies.PivotHierarchiesHandler pivotHierarchiesSetter;
	private PivotTableStyle.StyleFactory pivotTableStyleInfoFactory;
	private PivotTableStyle.StyleHandler pivotTableStyleInfoSetter;
	private AutoFilters.AutoFiltersFactory filtersFactory;
	private AutoFilters.AutoFiltersHandler filtersSetter;
	private RowHierarchiesUsage.RowHierarchiesUsageSupplier rowHierarchiesUsageFactory;
	private RowHierarchiesUsage.RowHierarchiesUsageConsumer rowHierarchiesUsageSetter;
	private ColHierarchiesUsage.ColHierarchiesUsageSupplier colHierarchiesUsageFactory;
	private ColHierarchiesUsage.ColHierarchiesUsageConsumer colHierarchiesUsageSetter;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSetter;
	/**
	 * The boolean DEFAULT constants are both what reset() assigns and what writeElement compares
	 * against, so a flag equal to its default produces no attribute. Changing a default therefore
	 * changes the starting value and also which documents get that attribute written.
	 */
	public static final boolean DEFAULT_DATA_ON_ROWS = false;
	/**
	 * 4294967295 is the largest unsigned 32-bit value and marks the position as not set: reset()
	 * assigns it, and writeElement skips dataPosition while the field still holds it. Example: a
	 * read without dataPosition leaves 4294967295, so nothing is written, while dataPosition="3"
	 * is written back as 3.
	 */
	public static final long UNSET_DATA_POSITION = 4294967295L;
	/**
	 * Same sentinel for autoFormatId; setting the field back to this value removes the attribute
	 * from the next write.
	 */
	public static final long UNSET_AUTO_FORMAT_ID = 4294967295L;
	/**
	 * The six apply*Formats fields are three-state bytes: -1 means absent, 1 means true and 0
	 * means false. readAttributes only ever stores 0 or 1, so once the attribute is read the field
	 * stays out of the unset state unless a setter writes -1.
	 */
	public static final byte UNSET_APPLY_NUMBER_FORMATS = -1;
	public static final byte UNSET_APPLY_BORDER_FORMATS = -1;
	public static final byte UNSET_APPLY_FONT_FORMATS = -1;
	public static final byte UNSET_APPLY_PATTERN_FORMATS = -1;
	public static final byte UNSET_APPLY_ALIGNMENT_FORMATS = -1;
	public static final byte UNSET_APPLY_WIDTH_HEIGHT_FORMATS = -1;
	public static final boolean DEFAULT_SHOW_ERROR = false;
	/**
	 * showMissing defaults to true, so writeElement emits showMissing only when it is false, and
	 * then as "0".
	 */
	public static final boolean DEFAULT_SHOW_MISSING = true;
	/**
	 * Version bytes default to 0 and are written only when they are nonzero.
	 */
	public static final byte DEFAULT_UPDATED_VERSION = 0;
	public static final byte DEFAULT_MIN_REFRESHABLE_VERSION = 0;
	public static final boolean DEFAULT_ASTERISK_TOTALS = false;
	public static final boolean DEFAULT_SHOW_ITEMS = true;
	public static final boolean DEFAULT_EDIT_DATA = false;
	public static final boolean DEFAULT_DISABLE_FIELD_LIST = false;
	public static final boolean DEFAULT_SHOW_CALC_MBRS = true;
	public static final boolean DEFAULT_VISUAL_TOTALS = true;
	public static final boolean DEFAULT_SHOW_MULTIPLE_LABEL = true;
	public static final boolean DEFAULT_SHOW_DATA_DROP_DOWN = true;
	public static final boolean DEFAULT_SHOW_DRILL = true;
	public static final boolean DEFAULT_PRINT_DRILL = false;
	public static final boolean DEFAULT_SHOW_MEMBER_PROPERTY_TIPS = true;
	public static final boolean DEFAULT_SHOW_DATA_TIPS = true;
	public static final boolean DEFAULT_ENABLE_WIZARD = true;
	public static final boolean DEFAULT_ENABLE_DRILL = true;
	public static final boolean DEFAULT_ENABLE_FIELD_PROPERTIES = true;
	public static final boolean DEFAULT_PRESERVE_FORMATTING = true;
	public static final boolean DEFAULT_USE_AUTO_FORMATTING = false;
	/**
	 * A pageWrap of 0 is the default and is not written.
	 */
	public static final long DEFAULT_PAGE_WRAP = 0L;
	public static final boolean DEFAULT_PAGE_OVER_THEN_DOWN = false;
	public static final boolean DEFAULT_SUBTOTAL_HIDDEN_ITEMS = false;
	public static final boolean DEFAULT_ROW_GRAND_TOTALS = true;
	public static final boolean DEFAULT_COL_GRAND_TOTALS = true;
	public static final boolean DEFAULT_FIELD_PRINT_TITLES = false;
	public static final boolean DEFAULT_ITEM_PRINT_TITLES = false;
	public static final boolean DEFAULT_MERGE_ITEM = false;
	public static final boolean DEFAULT_SHOW_DROP_ZONES = true;
	public static final byte DEFAULT_CREATED_VERSION = 0;
	/**
	 * indent defaults to 1, not 0, so an indent of 0 is written out as indent="0" while 1 is
	 * omitted.
	 */
	public static final long DEFAULT_INDENT = 1L;
	public static final boolean DEFAULT_SHOW_EMPTY_ROW = false;
	public static final boolean DEFAULT_SHOW_EMPTY_COL = false;
	public static final boolean DEFAULT_SHOW_HEADERS = true;
	public static final boolean DEFAULT_COMPACT = true;
	public static final boolean DEFAULT_OUTLINE = false;
	public static final boolean DEFAULT_OUTLINE_DATA = false;
	public static final boolean DEFAULT_COMPACT_DATA = true;
	public static final boolean DEFAULT_PUBLISHED = false;
	public static final boolean DEFAULT_GRID_DROP_ZONES = false;
	public static final boolean DEFAULT_IMMERSIVE = true;
	public static final boolean DEFAULT_MULTIPLE_FIELD_FILTERS = true;
	/**
	 * A chartFormat of 0 is treated as absent on write.
	 */
	public static final long DEFAULT_CHART_FORMAT = 0L;
	public static final boolean DEFAULT_FIELD_LIST_SORT_ASCENDING = false;
	public static final boolean DEFAULT_MDX_SUBQUERIES = false;
	public static final boolean DEFAULT_CUSTOM_LIST_SORT = true;
	
	/**
	 * Shared lookup for both child element names and attribute names. Positions 0–16 are the child
	 * elements handled by readElement, and positions 17–84 are the attributes handled by
	 * readAttributes. The switch cases in both methods use these positions as literals, so
	 * inserting, removing or reordering a name shifts every case after it.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"location",
		"pivotFields",
		"rowFields",
		"rowItems",
		"colFields",
		"colItems",
		"pageFields",
		"dataFields",
		"formats",
		"conditionalFormats",
		"chartFormats",
		"pivotHierarchies",
		"pivotTableStyleInfo",
		"filters",
		"rowHierarchiesUsage",
		"colHierarchiesUsage",
		"extLst",
		"name",
		"cacheId",
		"dataOnRows",
		"dataPosition",
		"autoFormatId",
		"applyNumberFormats",
		"applyBorderFormats",
		"applyFontFormats",
		"applyPatternFormats",
		"applyAlignmentFormats",
		"applyWidthHeightFormats",
		"dataCaption",
		"grandTotalCaption",
		"errorCaption",
		"showError",
		"missingCaption",
		"showMissing",
		"pageStyle",
		"pivotTableStyle",
		"vacatedStyle",
		"tag",
		"updatedVersion",
		"minRefreshableVersion",
		"asteriskTotals",
		"showItems",
		"editData",
		"disableFieldList",
		"showCalcMbrs",
		"visualTotals",
		"showMultipleLabel",
		"showDataDropDown",
		"showDrill",
		"printDrill",
		"showMemberPropertyTips",
		"showDataTips",
		"enableWizard",
		"enableDrill",
		"enableFieldProperties",
		"preserveFormatting",
		"useAutoFormatting",
		"pageWrap",
		"pageOverThenDown",
		"subtotalHiddenItems",
		"rowGrandTotals",
		"colGrandTotals",
		"fieldPrintTitles",
		"itemPrintTitles",
		"mergeItem",
		"showDropZones",
		"createdVersion",
		"indent",
		"showEmptyRow",
		"showEmptyCol",
		"showHeaders",
		"compact",
		"outline",
		"outlineData",
		"compactData",
		"published",
		"gridDropZones",
		"immersive",
		"multipleFieldFilters",
		"chartFormat",
		"rowHeaderCaption",
		"colHeaderCaption",
		"fieldListSortAscending",
		"mdxSubqueries",
		"customListSort"
	);

	/**
	 * Reads the element the reader is on: attributes first, then child elements until the matching
	 * end tag. A recognised child is built from the reader and stored in its field. A repeated
	 * child of the same name simply replaces the earlier object, unlike the create methods, which
	 * throw on a second instance.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start tag's local name is kept so the loop can recognise this element's own end tag;
		// the comparison uses the local name only, not prefix or namespace.
		String startName = reader.getLocalName();
		// Attributes must be taken while the reader still sits on the start tag. readAttributes
		// moves back to the element afterwards, so isEmptyElement below sees the element node.
		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so returning here keeps the loop from
		// reading past this element.
		if ( reader.isEmptyElement() )
			return;

		// Set to 1 right after reader.skip() passes over an unknown child. While it is set and the
		// reader is not at end, the || short-circuits and hasMoreChildren is not called for that
		// pass, so the node the skip moved to is examined in the body directly.
		int skipped = 0;
		while ( (skipped != 0 && ! reader.isAtEnd()) || reader.hasMoreChildren() )
		{
			// Reaching the end tag with the saved name finishes the element. This check runs
			// before any dispatch, so the end tag is never treated as a child.
			if ( reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getLocalName(), startName) )
				return;
			// Cleared on every pass, so the skip branch of the loop condition applies only to the
			// pass straight after a skip.
			skipped = 0;

			// Only element nodes are dispatched; any other node type does nothing in the body, and
			// control returns to the loop condition.
			if ( reader.getNodeType() == XmlNodeType.Element )
			{
				// Unknown names and the attribute names at positions 17 and above all reach
				// default. Each known case passes the reader to the child type's reader
				// constructor and continues without touching skipped.
				switch ( ATTRIBUTE_NAMES.indexOf(reader.getLocalName()) )
				{
					// This is an ordinary field assignment. finish() also assigns location, so
					// whichever of the two runs last decides what writeElement emits.
					case 0:
						location = new PivotLocation(reader);
						continue;
					case 1:
						// Assignment, not createPivotFields, so a second pivotFields element in
						// the input quietly replaces the first instead of throwing.
						pivotFields = new PivotTableField(reader);
						continue;
					case 2:
						rowFields = new CacheFields2(reader);
						continue;
					case 3:
						rowItems = new ItemList2(reader);
						continue;
					case 4:
						colFields = new ColumnFields(reader);
						continue;
					case 5:
						colItems = new ColumnItems(reader);
						continue;
					case 6:
						pageFields = new PageFields(reader);
						continue;
					case 7:
						dataFields = new DataFields(reader);
						continue;
					case 8:
						formats = new ItemList(reader);
						continue;
					case 9:
						conditionalFormats = new PivotConditionalFormats(reader);
						continue;
					case 10:
						chartFormats = new ChartFormatList(reader);
						continue;
					case 11:
						pivotHierarchies = new PivotHierarchies(reader);
						continue;
					case 12:
						pivotTableStyleInfo = new PivotTableStyle(reader);
						continue;
					case 13:
						filters = new AutoFilters(reader);
						continue;
					case 14:
						rowHierarchiesUsage = new RowHierarchiesUsage(reader);
						continue;
					case 15:
						colHierarchiesUsage = new ColHierarchiesUsage(reader);
						continue;
					case 16:
						extLst = new ExtensionList5(reader);
						continue;
					// Any element not at positions 0–16 is passed over with reader.skip(). Its
					// content is dropped, so it does not appear in writeElement's output.
					default:
						reader.skip();
						// Tells the loop condition that the skip has already moved the reader.
						skipped = 1;
						continue;
				}
			}
		}
	}

	/**
	 * Walks every attribute of the current element and stores the known ones, parsing each
	 * according to its field type. An attribute whose name matches no case falls out of the switch
	 * and is ignored, and the loop moves on to the next one.
	 */
	private void readAttributes(XmlReader reader)
	{
		while ( reader.moveToNextAttribute() )
		{
			// Namespace declarations named exactly xmlns are passed over before the lookup. This
			// test uses reader.getAttributeName(), while the lookup below uses the inherited
			// getAttributeName(reader) helper.
			if ( "xmlns".equals(reader.getAttributeName()) )
				continue;

			switch ( ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)) )
			{
				// name is kept as the raw attribute text; writeElement writes it back
				// unconditionally.
				case 17:
					name = reader.getAttributeValue();
					continue;
				case 18:
					// Integer attributes are first parsed by ValueConverter.parseNumber and then
					// narrowed with TypeConverter.convertToLong. dataPosition, autoFormatId,
					// pageWrap, indent and chartFormat take the same path.
					cacheId = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 19:
					// Flags go through ValueConverter.parseBoolean and overwrite the default that
					// reset() assigned.
					dataOnRows = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 20:
					dataPosition = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 21:
					autoFormatId = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 22:
					// The parsed boolean becomes 1 or 0, never -1, so a present attribute always
					// moves the field out of the unset state. Example: applyNumberFormats="0"
					// stores 0, which differs from -1, so writeElement writes
					// applyNumberFormats="0" back.
					applyNumberFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 23:
					applyBorderFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 24:
					applyFontFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 25:
					applyPatternFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 26:
					applyAlignmentFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 27:
					applyWidthHeightFormats = ValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					continue;
				case 28:
					// Caption and style strings are kept exactly as read. A string attribute that
					// is absent keeps whatever the field held before, which on a new instance is
					// null, since reset() does not touch strings.
					dataCaption = reader.getAttributeValue();
					continue;
				case 29:
					grandTotalCaption = reader.getAttributeValue();
					continue;
				case 30:
					errorCaption = reader.getAttributeValue();
					continue;
				case 31:
					showError = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 32:
					missingCaption = reader.getAttributeValue();
					continue;
				case 33:
					showMissing = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 34:
					pageStyle = reader.getAttributeValue();
					continue;
				case 35:
					pivotTableStyle = reader.getAttributeValue();
					continue;
				case 36:
					vacatedStyle = reader.getAttributeValue();
					continue;
				case 37:
					tag = reader.getAttributeValue();
					continue;
				case 38:
					// Version attributes are parsed to a byte with ValueConverter.parseByte;
					// writeElement omits them again if they parse to 0.
					updatedVersion = ValueConverter.parseByte(reader.getAttributeValue());
					continue;
				case 39:
					minRefreshableVersion = ValueConverter.parseByte(reader.getAttributeValue());
					continue;
				case 40:
					asteriskTotals = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 41:
					showItems = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 42:
					editData = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 43:
					disableFieldList = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 44:
					showCalcMbrs = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 45:
					visualTotals = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 46:
					showMultipleLabel = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 47:
					showDataDropDown = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 48:
					showDrill = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 49:
					printDrill = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 50:
					showMemberPropertyTips = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 51:
					showDataTips = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 52:
					enableWizard = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 53:
					enableDrill = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 54:
					enableFieldProperties = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 55:
					preserveFormatting = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 56:
					useAutoFormatting = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 57:
					pageWrap = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 58:
					pageOverThenDown = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 59:
					subtotalHiddenItems = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 60:
					rowGrandTotals = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 61:
					colGrandTotals = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 62:
					fieldPrintTitles = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 63:
					itemPrintTitles = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 64:
					mergeItem = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 65:
					showDropZones = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 66:
					createdVersion = ValueConverter.parseByte(reader.getAttributeValue());
					continue;
				case 67:
					// indent takes the number path. An explicit indent="1" reads fine but is not
					// written back, since 1 is the default.
					indent = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 68:
					showEmptyRow = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 69:
					showEmptyCol = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 70:
					showHeaders = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 71:
					compact = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 72:
					outline = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 73:
					outlineData = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 74:
					compactData = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 75:
					published = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 76:
					gridDropZones = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 77:
					immersive = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 78:
					multipleFieldFilters = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 79:
					chartFormat = TypeConverter.convertToLong(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					continue;
				case 80:
					rowHeaderCaption = reader.getAttributeValue();
					continue;
				case 81:
					colHeaderCaption = reader.getAttributeValue();
					continue;
				case 82:
					fieldListSortAscending = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 83:
					mdxSubqueries = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 84:
					customListSort = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
			}
		}
		// Returns the reader from the last attribute to the owning element node, which readElement
		// needs for its isEmptyElement and child checks.
		reader.moveToElement();
	}
	
	/**
	 * Returns the callback built by initCallbacks, or null if that has not run yet; calling the
	 * callback creates the pivotFields child through createPivotFields.
	 */
	public PivotTableField.PivotTableFieldSupplier getPivotFieldsFactory()
	{
		return pivotFieldsFactory;
	}

	public PivotTableField.PivotTableFieldApplier getPivotFieldsSetter()
	{
		return pivotFieldsSetter;
	}

	/**
	 * Creates an empty pivotFields child, stores it and returns the same object so the caller
	 * fills it in place. Throws SystemException when a pivotFields child already exists, whether
	 * it came from parsing or from an earlier call; the setter callback with null clears it first.
	 */
	private PivotTableField createPivotFields()
	{
		if ( pivotFields != null )
			throw new SystemException("Only one <pivotFields> element can be added.");

		pivotFields = new PivotTableField();
		return pivotFields;
	}

	/**
	 * Replaces the field without the single-instance check that the create method applies; null
	 * removes the child from output.
	 */
	private void setPivotFields(PivotTableField pivotFields)
	{
		this.pivotFields = pivotFields;
	}

	/**
	 * Same pattern for rowFields: the factory callback creates through createRowFields, and the
	 * setter replaces through setRowFields.
	 */
	public CacheFields2.CacheFieldsSupplier getRowFieldsFactory()
	{
		return rowFieldsFactory;
	}

	public CacheFields2.CacheFieldsConsumer getRowFieldsSetter()
	{
		return rowFieldsSetter;
	}

	/**
	 * Guarded like the other create methods: a second rowFields throws SystemException instead of
	 * replacing the first.
	 */
	private CacheFields2 createRowFields()
	{
		if ( rowFields != null )
			throw new SystemException("Only one <rowFields> element can be added.");

		rowFields = new CacheFields2();
		return rowFields;
	}

	private void setRowFields(CacheFields2 rowFields)
	{
		this.rowFields = rowFields;
	}

	public ItemList2.Producer getRowItemsFactory()
	{
		return rowItemsFactory;
	}

	public ItemList2.Applier getRowItemsSetter()
	{
		return rowItemsSetter;
	}

	/**
	 * A second rowItems throws; the returned empty ItemList2 is the object writeElement later
	 * writes under rowItems.
	 */
	private ItemList2 createRowItems()
	{
		if ( rowItems != null )
			throw new SystemException("Only one <rowItems> element can be added.");

		rowItems = new ItemList2();
		return rowItems;
	}

	private void setRowItems(ItemList2 rowItems)
	{
		this.rowItems = rowItems;
	}

	public ColumnFields.ColumnFieldsSupplier getColFieldsFactory()
	{
		return colFieldsFactory;
	}

	public ColumnFields.ColumnFieldsConsumer getColFieldsSetter()
	{
		return colFieldsSetter;
	}

	/**
	 * colFields follows the same one-instance rule; the new ColumnFields is later written through
	 * its writeXml method.
	 */
	private ColumnFields createColFields()
	{
		if ( colFields != null )
			throw new SystemException("Only one <colFields> element can be added.");

		colFields = new ColumnFields();
		return colFields;
	}

	private void setColFields(ColumnFields colFields)
	{
		this.colFields = colFields;
	}

	public ColumnItems.ColumnItemsSupplier getColItemsFactory()
	{
		return colItemsFactory;
	}

	public ColumnItems.ColumnItemsConsumer getColItemsSetter()
	{
		return colItemsSetter;
	}

	/**
	 * Same single-instance guard for colItems, which is also written through writeXml.
	 */
	private ColumnItems createColItems()
	{
		if ( colItems != null )
			throw new SystemException("Only one <colItems> element can be added.");

		colItems = new ColumnItems();
		return colItems;
	}

	private void setColItems(ColumnItems colItems)
	{
		this.colItems = colItems;
	}

	public PageFields.PageFieldsSupplier getPageFieldsFactory()
	{
		return pageFieldsFactory;
	}

	public PageFields.PageFieldsConsumer getPageFieldsSetter()
	{
		return pageFieldsSetter;
	}

	/**
	 * pageFields may be created once; use the setter callback to replace it.
	 */
	private PageFields createPageFields()
	{
		if ( pageFields != null )
			throw new SystemException("Only one <pageFields> element can be added.");

		pageFields = new PageFields();
		return pageFields;
	}

	private void setPageFields(PageFields pageFields)
	{
		this.pageFields = pageFields;
	}

	public DataFields.DataFieldsSupplier getDataFieldsFactory()
	{
		return dataFieldsFactory;
	}

	public DataFields.DataFieldsConsumer getDataFieldsSetter()
	{
		return dataFieldsSetter;
	}

	/**
	 * dataFields may be created once; the exception message names the element tag.
	 */
	private DataFields createDataFields()
	{
		if ( dataFields != null )
			throw new SystemException("Only one <dataFields> element can be added.");

		dataFields = new DataFields();
		return dataFields;
	}

	private void setDataFields(DataFields dataFields)
	{
		this.dataFields = dataFields;
	}

	public ItemList.ElementProducer getFormatsFactory()
	{
		return formatsFactory;
	}

	public ItemList.ApplyAction getFormatsSetter()
	{
		return formatsSetter;
	}

	/**
	 * formats is an ItemList, a different type from the ItemList2 used for rowItems, and it may be
	 * created once.
	 */
	private ItemList createFormats()
	{
		if ( formats != null )
			throw new SystemException("Only one <formats> element can be added.");

		formats = new ItemList();
		return formats;
	}

	private void setFormats(ItemList formats)
	{
		this.formats = formats;
	}

	public PivotConditionalFormats.PivotConditionalFormatsFactory getConditionalFormatsFactory()
	{
		return conditionalFormatsFactory;
	}

	public PivotConditionalFormats.PivotConditionalFormatsConsumer getConditionalFormatsSetter()
	{
		return conditionalFormatsSetter;
	}

	/**
	 * conditionalFormats may be created once; later calls throw until the field is cleared through
	 * its setter.
	 */
	private PivotConditionalFormats createConditionalFormats()
	{
		if ( conditionalFormats != null )
			throw new SystemException("Only one <conditionalFormats> element can be added.");

		conditionalFormats = new PivotConditionalFormats();
		return conditionalFormats;
	}

	private void setConditionalFormats(PivotConditionalFormats conditionalFormats)
	{
		this.conditionalFormats = conditionalFormats;
	}

	public ChartFormatList.ChartFormatListFactory getChartFormatsFactory()
	{
		return chartFormatsFactory;
	}

	public ChartFormatList.ChartFormatListHandler getChartFormatsSetter()
	{
		return chartFormatsSetter;
	}

	/**
	 * chartFormats holds the child list, separate from the chartFormat number attribute, and may
	 * be created once.
	 */
	private ChartFormatList createChartFormats()
	{
		if ( chartFormats != null )
			throw new SystemException("Only one <chartFormats> element can be added.");

		chartFormats = new ChartFormatList();
		return chartFormats;
	}

	private void setChartFormats(ChartFormatList chartFormats)
	{
		this.chartFormats = chartFormats;
	}

	public PivotHierarchies.PivotHierarchiesFactory getPivotHierarchiesFactory()
	{
		return pivotHierarchiesFactory;
	}

	public PivotHierarchies.PivotHierarchiesHandler getPivotHierarchiesSetter()
	{
		return pivotHierarchiesSetter;
	}

	/**
	 * pivotHierarchies may be created once.
	 */
	private PivotHierarchies createPivotHierarchies()
	{
		if ( pivotHierarchies != null )
			throw new SystemException("Only one <pivotHierarchies> element can be added.");

		pivotHierarchies = new PivotHierarchies();
		return pivotHierarchies;
	}

	private void setPivotHierarchies(PivotHierarchies pivotHierarchies)
	{
		this.pivotHierarchies = pivotHierarchies;
	}

	public PivotTableStyle.StyleFactory getPivotTableStyleInfoFactory()
	{
		return pivotTableStyleInfoFactory;
	}

	public PivotTableStyle.StyleHandler getPivotTableStyleInfoSetter()
	{
		return pivotTableStyleInfoSetter;
	}

	/**
	 * pivotTableStyleInfo is the child element, separate from the pivotTableStyle string
	 * attribute, and may be created once.
	 */
	private PivotTableStyle createPivotTableStyleInfo()
	{
		if ( pivotTableStyleInfo != null )
			throw new SystemException("Only one <pivotTableStyleInfo> element can be added.");

		pivotTableStyleInfo = new PivotTableStyle();
		return pivotTableStyleInfo;
	}

	private void setPivotTableStyleInfo(PivotTableStyle pivotTableStyleInfo)
	{
		this.pivotTableStyleInfo = pivotTableStyleInfo;
	}

	public AutoFilters.AutoFiltersFactory getFiltersFactory()
	{
		return filtersFactory;
	}

	public AutoFilters.AutoFiltersHandler getFiltersSetter()
	{
		return filtersSetter;
	}

	/**
	 * filters may be created once.
	 */
	private AutoFilters createFilters()
	{
		if ( filters != null )
			throw new SystemException("Only one <filters> element can be added.");

		filters = new AutoFilters();
		return filters;
	}

	private void setFilters(AutoFilters filters)
	{
		this.filters = filters;
	}

	public RowHierarchiesUsage.RowHierarchiesUsageSupplier getRowHierarchiesUsageFactory()
	{
		return rowHierarchiesUsageFactory;
	}

	public RowHierarchiesUsage.RowHierarchiesUsageConsumer getRowHierarchiesUsageSetter()
	{
		return rowHierarchiesUsageSetter;
	}

	/**
	 * rowHierarchiesUsage may be created once.
	 */
	private RowHierarchiesUsage createRowHierarchiesUsage()
	{
		if ( rowHierarchiesUsage != null )
			throw new SystemException("Only one <rowHierarchiesUsage> element can be added.");

		rowHierarchiesUsage = new RowHierarchiesUsage();
		return rowHierarchiesUsage;
	}

	private void setRowHierarchiesUsage(RowHierarchiesUsage rowHierarchiesUsage)
	{
		this.rowHierarchiesUsage = rowHierarchiesUsage;
	}

	public ColHierarchiesUsage.ColHierarchiesUsageSupplier getColHierarchiesUsageFactory()
	{
		return colHierarchiesUsageFactory;
	}

	public ColHierarchiesUsage.ColHierarchiesUsageConsumer getColHierarchiesUsageSetter()
	{
		return colHierarchiesUsageSetter;
	}

	/**
	 * colHierarchiesUsage may be created once; it is written through writeXml, unlike the row
	 * variant.
	 */
	private ColHierarchiesUsage createColHierarchiesUsage()
	{
		if ( colHierarchiesUsage != null )
			throw new SystemException("Only one <colHierarchiesUsage> element can be added.");

		colHierarchiesUsage = new ColHierarchiesUsage();
		return colHierarchiesUsage;
	}

	private void setColHierarchiesUsage(ColHierarchiesUsage colHierarchiesUsage)
	{
		this.colHierarchiesUsage = colHierarchiesUsage;
	}

	public ExtensionList5.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * extLst may be created once; it is the last child written, just before the end tag.
	 */
	private ExtensionList5 createExtLst()
	{
		if ( extLst != null )
			throw new SystemException("Only one <extLst> element can be added.");

		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLst(ExtensionList5 extLst)
	{
		this.extLst = extLst;
	}

	/**
	 * Builds an instance without reading anything. The constructor body assigns no fields, so
	 * scalars keep Java defaults (false, 0, null) unless reset() is called.
	 */
	public PivotTableDefinition()
	{
	}

	/**
	 * All work is delegated to the ElementBase2 constructor; this class contributes the reset,
	 * initCallbacks, readElement and finish overrides.
	 */
	public PivotTableDefinition(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Assigns every scalar option its DEFAULT or UNSET constant. name, cacheId, the string
	 * attributes and the child objects are not touched here, so they keep their current values.
	 */
	@Override
	protected void reset()
	{
		dataOnRows = DEFAULT_DATA_ON_ROWS;
		// Using the sentinel here instead of 0 lets writeElement tell a value that was never set
		// from a real position of 0.
		dataPosition = UNSET_DATA_POSITION;
		autoFormatId = UNSET_AUTO_FORMAT_ID;
		// -1 marks all six apply*Formats flags as absent until an attribute or a setter gives them
		// 0 or 1.
		applyNumberFormats = UNSET_APPLY_NUMBER_FORMATS;
		applyBorderFormats = UNSET_APPLY_BORDER_FORMATS;
		applyFontFormats = UNSET_APPLY_FONT_FORMATS;
		applyPatternFormats = UNSET_APPLY_PATTERN_FORMATS;
		applyAlignmentFormats = UNSET_APPLY_ALIGNMENT_FORMATS;
		applyWidthHeightFormats = UNSET_APPLY_WIDTH_HEIGHT_FORMATS;
		showError = DEFAULT_SHOW_ERROR;
		showMissing = DEFAULT_SHOW_MISSING;
		updatedVersion = DEFAULT_UPDATED_VERSION;
		minRefreshableVersion = DEFAULT_MIN_REFRESHABLE_VERSION;
		asteriskTotals = DEFAULT_ASTERISK_TOTALS;
		showItems = DEFAULT_SHOW_ITEMS;
		editData = DEFAULT_EDIT_DATA;
		disableFieldList = DEFAULT_DISABLE_FIELD_LIST;
		showCalcMbrs = DEFAULT_SHOW_CALC_MBRS;
		visualTotals = DEFAULT_VISUAL_TOTALS;
		showMultipleLabel = DEFAULT_SHOW_MULTIPLE_LABEL;
		showDataDropDown = DEFAULT_SHOW_DATA_DROP_DOWN;
		showDrill = DEFAULT_SHOW_DRILL;
		printDrill = DEFAULT_PRINT_DRILL;
		showMemberPropertyTips = DEFAULT_SHOW_MEMBER_PROPERTY_TIPS;
		showDataTips = DEFAULT_SHOW_DATA_TIPS;
		enableWizard = DEFAULT_ENABLE_WIZARD;
		enableDrill = DEFAULT_ENABLE_DRILL;
		enableFieldProperties = DEFAULT_ENABLE_FIELD_PROPERTIES;
		preserveFormatting = DEFAULT_PRESERVE_FORMATTING;
		useAutoFormatting = DEFAULT_USE_AUTO_FORMATTING;
		pageWrap = DEFAULT_PAGE_WRAP;
		pageOverThenDown = DEFAULT_PAGE_OVER_THEN_DOWN;
		subtotalHiddenItems = DEFAULT_SUBTOTAL_HIDDEN_ITEMS;
		rowGrandTotals = DEFAULT_ROW_GRAND_TOTALS;
		colGrandTotals = DEFAULT_COL_GRAND_TOTALS;
		fieldPrintTitles = DEFAULT_FIELD_PRINT_TITLES;
		itemPrintTitles = DEFAULT_ITEM_PRINT_TITLES;
		mergeItem = DEFAULT_MERGE_ITEM;
		showDropZones = DEFAULT_SHOW_DROP_ZONES;
		createdVersion = DEFAULT_CREATED_VERSION;
		// indent starts at 1, and writeElement compares against the same constant.
		indent = DEFAULT_INDENT;
		showEmptyRow = DEFAULT_SHOW_EMPTY_ROW;
		showEmptyCol = DEFAULT_SHOW_EMPTY_COL;
		showHeaders = DEFAULT_SHOW_HEADERS;
		compact = DEFAULT_COMPACT;
		outline = DEFAULT_OUTLINE;
		outlineData = DEFAULT_OUTLINE_DATA;
		compactData = DEFAULT_COMPACT_DATA;
		published = DEFAULT_PUBLISHED;
		gridDropZones = DEFAULT_GRID_DROP_ZONES;
		immersive = DEFAULT_IMMERSIVE;
		multipleFieldFilters = DEFAULT_MULTIPLE_FIELD_FILTERS;
		chartFormat = DEFAULT_CHART_FORMAT;
		fieldListSortAscending = DEFAULT_FIELD_LIST_SORT_ASCENDING;
		mdxSubqueries = DEFAULT_MDX_SUBQUERIES;
		customListSort = DEFAULT_CUSTOM_LIST_SORT;
	}

	/**
	 * Creates the sixteen callback pairs declared above. Each factory forwards to its create
	 * method and each setter to its set method, so the callbacks share state with this instance: a
	 * child made through a factory is the very object stored in the field.
	 */
	@Override
	protected void initCallbacks()
	{
		// The interface method names differ by child type (supply, produce, create, compute), but
		// each factory does the same thing.
		pivotFieldsFactory = new PivotTableField.PivotTableFieldSupplier()
		{
			@Override
			public PivotTableField supply() { return createPivotFields(); }
		};
		// Setter callbacks replace the child unconditionally, so passing null clears it and lets
		// the factory create a new one.
		pivotFieldsSetter = new PivotTableField.PivotTableFieldApplier()
		{
			@Override
			public void applyTo(PivotTableField pivotFields1) { setPivotFields(pivotFields1); }
		};
		rowFieldsFactory = new CacheFields2.CacheFieldsSupplier()
		{
			@Override
			public CacheFields2 produce() { return createRowFields(); }
		};
		rowFieldsSetter = new CacheFields2.CacheFieldsConsumer()
		{
			@Override
			public void accept(CacheFields2 rowFields1) { setRowFields(rowFields1); }
		};
		rowItemsFactory = new ItemList2.Producer()
		{
			@Override
			public ItemList2 produce() { return createRowItems(); }
		};
		rowItemsSetter = new ItemList2.Applier()
		{
			@Override
			public void apply(ItemList2 rowItems1) { setRowItems(rowItems1); }
		};
		colFieldsFactory = new ColumnFields.ColumnFieldsSupplier()
		{
			@Override
			public ColumnFields produce() { return createColFields(); }
		};
		colFieldsSetter = new ColumnFields.ColumnFieldsConsumer()
		{
			@Override
			public void accept(ColumnFields colFields1) { setColFields(colFields1); }
		};
		colItemsFactory = new ColumnItems.ColumnItemsSupplier()
		{
			@Override
			public ColumnItems produce() { return createColItems(); }
		};
		colItemsSetter = new ColumnItems.ColumnItemsConsumer()
		{
			@Override
			public void accept(ColumnItems colItems1) { setColItems(colItems1); }
		};
		pageFieldsFactory = new PageFields.PageFieldsSupplier()
		{
			@Override
			public PageFields produce() { return createPageFields(); }
		};
		pageFieldsSetter = new PageFields.PageFieldsConsumer()
		{
			@Override
			public void accept(PageFields pageFields1) { setPageFields(pageFields1); }
		};
		dataFieldsFactory = new DataFields.DataFieldsSupplier()
		{
			@Override
			public DataFields produce() { return createDataFields(); }
		};
		dataFieldsSetter = new DataFields.DataFieldsConsumer()
		{
			@Override
			public void accept(DataFields dataFields1) { setDataFields(dataFields1); }
		};
		// formats uses the ItemList callback interfaces, while rowItems above uses the ItemList2
		// ones.
		formatsFactory = new ItemList.ElementProducer()
		{
			@Override
			public ItemList create() { return createFormats(); }
		};
		formatsSetter = new ItemList.ApplyAction()
		{
			@Override
			public void apply(ItemList formats1) { setFormats(formats1); }
		};
		conditionalFormatsFactory = new PivotConditionalFormats.PivotConditionalFormatsFactory()
		{
			@Override
			public PivotConditionalFormats produce() { return createConditionalFormats(); }
		};
		conditionalFormatsSetter = new PivotConditionalFormats.PivotConditionalFormatsConsumer()
		{
			@Override
			public void accept(PivotConditionalFormats conditionalFormats1) { setConditionalFormats(conditionalFormats1); }
		};
		chartFormatsFactory = new ChartFormatList.ChartFormatListFactory()
		{
			@Override
			public ChartFormatList create() { return createChartFormats(); }
		};
		chartFormatsSetter = new ChartFormatList.ChartFormatListHandler()
		{
			@Override
			public void accept(ChartFormatList chartFormats1) { setChartFormats(chartFormats1); }
		};
		pivotHierarchiesFactory = new PivotHierarchies.PivotHierarchiesFactory()
		{
			@Override
			public PivotHierarchies create() { return createPivotHierarchies(); }
		};
		pivotHierarchiesSetter = new PivotHierarchies.PivotHierarchiesHandler()
		{
			@Override
			public void applyTo(PivotHierarchies pivotHierarchies1) { setPivotHierarchies(pivotHierarchies1); }
		};
		// The style factory's method is compute, but it behaves like the other factories and
		// throws on a second creation.
		pivotTableStyleInfoFactory = new PivotTableStyle.StyleFactory()
		{
			@Override
			public PivotTableStyle compute() { return createPivotTableStyleInfo(); }
		};
		pivotTableStyleInfoSetter = new PivotTableStyle.StyleHandler()
		{
			@Override
			public void apply(PivotTableStyle pivotTableStyleInfo1) { setPivotTableStyleInfo(pivotTableStyleInfo1); }
		};
		filtersFactory = new AutoFilters.AutoFiltersFactory()
		{
			@Override
			public AutoFilters create() { return createFilters(); }
		};
		filtersSetter = new AutoFilters.AutoFiltersHandler()
		{
			@Override
			public void applyTo(AutoFilters filters1) { setFilters(filters1); }
		};
		rowHierarchiesUsageFactory = new RowHierarchiesUsage.RowHierarchiesUsageSupplier()
		{
			@Override
			public RowHierarchiesUsage produce() { return createRowHierarchiesUsage(); }
		};
		rowHierarchiesUsageSetter = new RowHierarchiesUsage.RowHierarchiesUsageConsumer()
		{
			@Override
			public void accept(RowHierarchiesUsage rowHierarchiesUsage1) { setRowHierarchiesUsage(rowHierarchiesUsage1); }
		};
		colHierarchiesUsageFactory = new ColHierarchiesUsage.ColHierarchiesUsageSupplier()
		{
			@Override
			public ColHierarchiesUsage produce() { return createColHierarchiesUsage(); }
		};
		colHierarchiesUsageSetter = new ColHierarchiesUsage.ColHierarchiesUsageConsumer()
		{
			@Override
			public void accept(ColHierarchiesUsage colHierarchiesUsage1) { setColHierarchiesUsage(colHierarchiesUsage1); }
		};
		extLstFactory = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create() { return createExtLst(); }
		};
		// The last pair, for extLst.
		extLstSetter = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 extLst1) { setExtLst(extLst1); }
		};
	}

	/**
	 * Assigns a new PivotLocation to location, overwriting any earlier value, including one read
	 * from a location child. writeElement writes location without a null test, so location must be
	 * non-null at that point.
	 */
	@Override
	protected void finish()
	{
		location = new PivotLocation();
	}

	/**
	 * Writes this element and its children. Optional attributes appear only when they differ from
	 * their default or unset constant, or, for strings, only when non-null; name, cacheId and
	 * dataCaption are always written. Children follow the order of positions 0–16 of
	 * ATTRIBUTE_NAMES, with location always present and the rest only when non-null.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		// Uses prefix ssml with the SpreadsheetML main namespace, under the element name the
		// caller passes.
		writer.writeStartElement("ssml", elementName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		writer.writeAttribute("name", name);
		// cacheId is converted to text with ValueConverter.toText and written even when it is 0.
		writer.writeAttribute("cacheId", ValueConverter.toText(cacheId));
		// Flags are written as "1" or "0", and only when they differ from their default. Example:
		// dataOnRows true gives dataOnRows="1", while false gives no attribute.
		if (dataOnRows != DEFAULT_DATA_ON_ROWS)
			writer.writeAttribute("dataOnRows", dataOnRows ? "1" : "0");
		// Both sides are narrowed with TypeConverter.convertToLong before the comparison. The
		// attribute is left out while dataPosition holds the unset sentinel.
		if (TypeConverter.convertToLong(dataPosition, 10) != TypeConverter.convertToLong(UNSET_DATA_POSITION, 10))
			writer.writeAttribute("dataPosition", ValueConverter.toText(dataPosition));
		if (TypeConverter.convertToLong(autoFormatId, 10) != TypeConverter.convertToLong(UNSET_AUTO_FORMAT_ID, 10))
			writer.writeAttribute("autoFormatId", ValueConverter.toText(autoFormatId));
		// Written unless the value is -1: 1 gives "1", and any other value, for example 0 or 5
		// from the setter, gives "0".
		if (applyNumberFormats != UNSET_APPLY_NUMBER_FORMATS)
			writer.writeAttribute("applyNumberFormats", applyNumberFormats == 1 ? "1" : "0");
		if (applyBorderFormats != UNSET_APPLY_BORDER_FORMATS)
			writer.writeAttribute("applyBorderFormats", applyBorderFormats == 1 ? "1" : "0");
		if (applyFontFormats != UNSET_APPLY_FONT_FORMATS)
			writer.writeAttribute("applyFontFormats", applyFontFormats == 1 ? "1" : "0");
		if (applyPatternFormats != UNSET_APPLY_PATTERN_FORMATS)
			writer.writeAttribute("applyPatternFormats", applyPatternFormats == 1 ? "1" : "0");
		if (applyAlignmentFormats != UNSET_APPLY_ALIGNMENT_FORMATS)
			writer.writeAttribute("applyAlignmentFormats", applyAlignmentFormats == 1 ? "1" : "0");
		if (applyWidthHeightFormats != UNSET_APPLY_WIDTH_HEIGHT_FORMATS)
			writer.writeAttribute("applyWidthHeightFormats", applyWidthHeightFormats == 1 ? "1" : "0");
		// dataCaption is written with no null test, unlike the captions below it.
		writer.writeAttribute("dataCaption", dataCaption);
		// Optional strings such as grandTotalCaption are written only when the field is non-null.
		if (grandTotalCaption != null)
			writer.writeAttribute("grandTotalCaption", grandTotalCaption);
		if (errorCaption != null)
			writer.writeAttribute("errorCaption", errorCaption);
		if (showError != DEFAULT_SHOW_ERROR)
			writer.writeAttribute("showError", showError ? "1" : "0");
		if (missingCaption != null)
			writer.writeAttribute("missingCaption", missingCaption);
		if (showMissing != DEFAULT_SHOW_MISSING)
			writer.writeAttribute("showMissing", showMissing ? "1" : "0");
		if (pageStyle != null)
			writer.writeAttribute("pageStyle", pageStyle);
		if (pivotTableStyle != null)
			writer.writeAttribute("pivotTableStyle", pivotTableStyle);
		if (vacatedStyle != null)
			writer.writeAttribute("vacatedStyle", vacatedStyle);
		if (tag != null)
			writer.writeAttribute("tag", tag);
		// Version bytes are compared after TypeConverter.convertToByte on both sides and are
		// written as text only when not 0.
		if (TypeConverter.convertToByte(updatedVersion, 6) != TypeConverter.convertToByte(DEFAULT_UPDATED_VERSION, 6))
			writer.writeAttribute("updatedVersion", ValueConverter.toText(updatedVersion));
		if (TypeConverter.convertToByte(minRefreshableVersion, 6) != TypeConverter.convertToByte(DEFAULT_MIN_REFRESHABLE_VERSION, 6))
			writer.writeAttribute("minRefreshableVersion", ValueConverter.toText(minRefreshableVersion));
		if (asteriskTotals != DEFAULT_ASTERISK_TOTALS)
			writer.writeAttribute("asteriskTotals", asteriskTotals ? "1" : "0");
		if (showItems != DEFAULT_SHOW_ITEMS)
			writer.writeAttribute("showItems", showItems ? "1" : "0");
		if (editData != DEFAULT_EDIT_DATA)
			writer.writeAttribute("editData", editData ? "1" : "0");
		if (disableFieldList != DEFAULT_DISABLE_FIELD_LIST)
			writer.writeAttribute("disableFieldList", disableFieldList ? "1" : "0");
		if (showCalcMbrs != DEFAULT_SHOW_CALC_MBRS)
			writer.writeAttribute("showCalcMbrs", showCalcMbrs ? "1" : "0");
		if (visualTotals != DEFAULT_VISUAL_TOTALS)
			writer.writeAttribute("visualTotals", visualTotals ? "1" : "0");
		if (showMultipleLabel != DEFAULT_SHOW_MULTIPLE_LABEL)
			writer.writeAttribute("showMultipleLabel", showMultipleLabel ? "1" : "0");
		if (showDataDropDown != DEFAULT_SHOW_DATA_DROP_DOWN)
			writer.writeAttribute("showDataDropDown", showDataDropDown ? "1" : "0");
		if (showDrill != DEFAULT_SHOW_DRILL)
			writer.writeAttribute("showDrill", showDrill ? "1" : "0");
		if (printDrill != DEFAULT_PRINT_DRILL)
			writer.writeAttribute("printDrill", printDrill ? "1" : "0");
		if (showMemberPropertyTips != DEFAULT_SHOW_MEMBER_PROPERTY_TIPS)
			writer.writeAttribute("showMemberPropertyTips", showMemberPropertyTips ? "1" : "0");
		if (showDataTips != DEFAULT_SHOW_DATA_TIPS)
			writer.writeAttribute("showDataTips", showDataTips ? "1" : "0");
		if (enableWizard != DEFAULT_ENABLE_WIZARD)
			writer.writeAttribute("enableWizard", enableWizard ? "1" : "0");
		if (enableDrill != DEFAULT_ENABLE_DRILL)
			writer.writeAttribute("enableDrill", enableDrill ? "1" : "0");
		if (enableFieldProperties != DEFAULT_ENABLE_FIELD_PROPERTIES)
			writer.writeAttribute("enableFieldProperties", enableFieldProperties ? "1" : "0");
		if (preserveFormatting != DEFAULT_PRESERVE_FORMATTING)
			writer.writeAttribute("preserveFormatting", preserveFormatting ? "1" : "0");
		if (useAutoFormatting != DEFAULT_USE_AUTO_FORMATTING)
			writer.writeAttribute("useAutoFormatting", useAutoFormatting ? "1" : "0");
		// pageWrap appears only when nonzero; for example, 3 is written as pageWrap="3".
		if (TypeConverter.convertToLong(pageWrap, 10) != TypeConverter.convertToLong(DEFAULT_PAGE_WRAP, 10))
			writer.writeAttribute("pageWrap", ValueConverter.toText(pageWrap));
		if (pageOverThenDown != DEFAULT_PAGE_OVER_THEN_DOWN)
			writer.writeAttribute("pageOverThenDown", pageOverThenDown ? "1" : "0");
		if (subtotalHiddenItems != DEFAULT_SUBTOTAL_HIDDEN_ITEMS)
			writer.writeAttribute("subtotalHiddenItems", subtotalHiddenItems ? "1" : "0");
		if (rowGrandTotals != DEFAULT_ROW_GRAND_TOTALS)
			writer.writeAttribute("rowGrandTotals", rowGrandTotals ? "1" : "0");
		if (colGrandTotals != DEFAULT_COL_GRAND_TOTALS)
			writer.writeAttribute("colGrandTotals", colGrandTotals ? "1" : "0");
		if (fieldPrintTitles != DEFAULT_FIELD_PRINT_TITLES)
			writer.writeAttribute("fieldPrintTitles", fieldPrintTitles ? "1" : "0");
		if (itemPrintTitles != DEFAULT_ITEM_PRINT_TITLES)
			writer.writeAttribute("itemPrintTitles", itemPrintTitles ? "1" : "0");
		if (mergeItem != DEFAULT_MERGE_ITEM)
			writer.writeAttribute("mergeItem", mergeItem ? "1" : "0");
		if (showDropZones != DEFAULT_SHOW_DROP_ZONES)
			writer.writeAttribute("showDropZones", showDropZones ? "1" : "0");
		if (TypeConverter.convertToByte(createdVersion, 6) != TypeConverter.convertToByte(DEFAULT_CREATED_VERSION, 6))
			writer.writeAttribute("createdVersion", ValueConverter.toText(createdVersion));
		// indent is written only when it is not 1; a value of 0 gives indent="0".
		if (TypeConverter.convertToLong(indent, 10) != TypeConverter.convertToLong(DEFAULT_INDENT, 10))
			writer.writeAttribute("indent", ValueConverter.toText(indent));
		if (showEmptyRow != DEFAULT_SHOW_EMPTY_ROW)
			writer.writeAttribute("showEmptyRow", showEmptyRow ? "1" : "0");
		if (showEmptyCol != DEFAULT_SHOW_EMPTY_COL)
			writer.writeAttribute("showEmptyCol", showEmptyCol ? "1" : "0");
		if (showHeaders != DEFAULT_SHOW_HEADERS)
			writer.writeAttribute("showHeaders", showHeaders ? "1" : "0");
		if (compact != DEFAULT_COMPACT)
			writer.writeAttribute("compact", compact ? "1" : "0");
		if (outline != DEFAULT_OUTLINE)
			writer.writeAttribute("outline", outline ? "1" : "0");
		if (outlineData != DEFAULT_OUTLINE_DATA)
			writer.writeAttribute("outlineData", outlineData ? "1" : "0");
		if (compactData != DEFAULT_COMPACT_DATA)
			writer.writeAttribute("compactData", compactData ? "1" : "0");
		if (published != DEFAULT_PUBLISHED)
			writer.writeAttribute("published", published ? "1" : "0");
		if (gridDropZones != DEFAULT_GRID_DROP_ZONES)
			writer.writeAttribute("gridDropZones", gridDropZones ? "1" : "0");
		if (immersive != DEFAULT_IMMERSIVE)
			writer.writeAttribute("immersive", immersive ? "1" : "0");
		if (multipleFieldFilters != DEFAULT_MULTIPLE_FIELD_FILTERS)
			writer.writeAttribute("multipleFieldFilters", multipleFieldFilters ? "1" : "0");
		// chartFormat is left out when it is 0.
		if (TypeConverter.convertToLong(chartFormat, 10) != TypeConverter.convertToLong(DEFAULT_CHART_FORMAT, 10))
			writer.writeAttribute("chartFormat", ValueConverter.toText(chartFormat));
		if (rowHeaderCaption != null)
			writer.writeAttribute("rowHeaderCaption", rowHeaderCaption);
		if (colHeaderCaption != null)
			writer.writeAttribute("colHeaderCaption", colHeaderCaption);
		if (fieldListSortAscending != DEFAULT_FIELD_LIST_SORT_ASCENDING)
			writer.writeAttribute("fieldListSortAscending", fieldListSortAscending ? "1" : "0");
		if (mdxSubqueries != DEFAULT_MDX_SUBQUERIES)
			writer.writeAttribute("mdxSubqueries", mdxSubqueries ? "1" : "0");
		if (customListSort != DEFAULT_CUSTOM_LIST_SORT)
			writer.writeAttribute("customListSort", customListSort ? "1" : "0");
		// location is written first and without a null check, so it must already be set, as
		// finish() does.
		location.writeXml("ssml", writer, "location");
		if (pivotFields != null)
			pivotFields.writeElement("ssml", writer, "pivotFields");
		if (rowFields != null)
			rowFields.writeElement("ssml", writer, "rowFields");
		if (rowItems != null)
			rowItems.writeElement("ssml", writer, "rowItems");
		// Some child types write through writeXml and others through writeElement; each call uses
		// the method that child type provides.
		if (colFields != null)
			colFields.writeXml("ssml", writer, "colFields");
		if (colItems != null)
			colItems.writeXml("ssml", writer, "colItems");
		if (pageFields != null)
			pageFields.writeXml("ssml", writer, "pageFields");
		if (dataFields != null)
			dataFields.writeXml("ssml", writer, "dataFields");
		if (formats != null)
			formats.writeElement("ssml", writer, "formats");
		if (conditionalFormats != null)
			conditionalFormats.writeElement("ssml", writer, "conditionalFormats");
		if (chartFormats != null)
			chartFormats.writeElement("ssml", writer, "chartFormats");
		if (pivotHierarchies != null)
			pivotHierarchies.writeElement("ssml", writer, "pivotHierarchies");
		if (pivotTableStyleInfo != null)
			pivotTableStyleInfo.writeElement("ssml", writer, "pivotTableStyleInfo");
		if (filters != null)
			filters.writeElement("ssml", writer, "filters");
		if (rowHierarchiesUsage != null)
			rowHierarchiesUsage.writeElement("ssml", writer, "rowHierarchiesUsage");
		if (colHierarchiesUsage != null)
			colHierarchiesUsage.writeXml("ssml", writer, "colHierarchiesUsage");
		// extLst comes last among the children, right before the end tag.
		if (extLst != null)
			extLst.writeElement("ssml", writer, "extLst");
		// Closes the element opened at the start of this method.
		writer.writeEndElement();
	}

	public String getName()
	{
		return name;
	}

	/**
	 * name is always written, whatever it holds.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	public long getCacheId()
	{
		return cacheId;
	}

	/**
	 * cacheId is always written, including 0.
	 */
	public void setCacheId(long cacheId)
	{
		this.cacheId = cacheId;
	}

	public boolean isDataOnRows()
	{
		return dataOnRows;
	}

	public void setDataOnRows(boolean dataOnRows)
	{
		this.dataOnRows = dataOnRows;
	}

	public long getDataPosition()
	{
		return dataPosition;
	}

	/**
	 * Passing UNSET_DATA_POSITION makes writeElement leave dataPosition out.
	 */
	public void setDataPosition(long dataPosition)
	{
		this.dataPosition = dataPosition;
	}

	public long getAutoFormatId()
	{
		return autoFormatId;
	}

	/**
	 * Passing UNSET_AUTO_FORMAT_ID makes writeElement leave autoFormatId out.
	 */
	public void setAutoFormatId(long autoFormatId)
	{
		this.autoFormatId = autoFormatId;
	}

	/**
	 * -1 means the attribute is absent, so test for 1 rather than for a nonzero value.
	 */
	public byte getApplyNumberFormats()
	{
		return applyNumberFormats;
	}

	/**
	 * Accepts any byte: -1 drops the attribute on write, 1 writes "1", and every other value
	 * writes "0".
	 */
	public void setApplyNumberFormats(byte applyNumberFormats)
	{
		this.applyNumberFormats = applyNumberFormats;
	}

	public byte getApplyBorderFormats()
	{
		return applyBorderFormats;
	}

	public void setApplyBorderFormats(byte applyBorderFormats)
	{
		this.applyBorderFormats = applyBorderFormats;
	}

	public byte getApplyFontFormats()
	{
		return applyFontFormats;
	}

	public void setApplyFontFormats(byte applyFontFormats)
	{
		this.applyFontFormats = applyFontFormats;
	}

	public byte getApplyPatternFormats()
	{
		return applyPatternFormats;
	}

	public void setApplyPatternFormats(byte applyPatternFormats)
	{
		this.applyPatternFormats = applyPatternFormats;
	}

	public byte getApplyAlignmentFormats()
	{
		return applyAlignmentFormats;
	}

	public void setApplyAlignmentFormats(byte applyAlignmentFormats)
	{
		this.applyAlignmentFormats = applyAlignmentFormats;
	}

	public byte getApplyWidthHeightFormats()
	{
		return applyWidthHeightFormats;
	}

	/**
	 * Same three-state rule as the other apply*Formats setters.
	 */
	public void setApplyWidthHeightFormats(byte applyWidthHeightFormats)
	{
		this.applyWidthHeightFormats = applyWidthHeightFormats;
	}

	public String getDataCaption()
	{
		return dataCaption;
	}

	/**
	 * dataCaption is written unconditionally, unlike the other captions.
	 */
	public void setDataCaption(String dataCaption)
	{
		this.dataCaption = dataCaption;
	}

	public String getGrandTotalCaption()
	{
		return grandTotalCaption;
	}

	/**
	 * Setting null removes grandTotalCaption from the output.
	 */
	public void setGrandTotalCaption(String grandTotalCaption)
	{
		this.grandTotalCaption = grandTotalCaption;
	}

	public String getErrorCaption()
	{
		return errorCaption;
	}

	public void setErrorCaption(String errorCaption)
	{
		this.errorCaption = errorCaption;
	}

	public boolean isShowError()
	{
		return showError;
	}

	public void setShowError(boolean showError)
	{
		this.showError = showError;
	}

	public String getMissingCaption()
	{
		return missingCaption;
	}

	public void setMissingCaption(String missingCaption)
	{
		this.missingCaption = missingCaption;
	}

	public boolean isShowMissing()
	{
		return showMissing;
	}

	public void setShowMissing(boolean showMissing)
	{
		this.showMissing = showMissing;
	}

	public String getPageStyle()
	{
		return pageStyle;
	}

	public void setPageStyle(String pageStyle)
	{
		this.pageStyle = pageStyle;
	}

	public String getPivotTableStyle()
	{
		return pivotTableStyle;
	}

	public void setPivotTableStyle(String pivotTableStyle)
	{
		this.pivotTableStyle = pivotTableStyle;
	}

	public String getVacatedStyle()
	{
		return vacatedStyle;
	}

	public void setVacatedStyle(String vacatedStyle)
	{
		this.vacatedStyle = vacatedStyle;
	}

	public String getTag()
	{
		return tag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public byte getUpdatedVersion()
	{
		return updatedVersion;
	}

	/**
	 * A value of 0 drops updatedVersion from the output.
	 */
	public void setUpdatedVersion(byte updatedVersion)
	{
		this.updatedVersion = updatedVersion;
	}

	public byte getMinRefreshableVersion()
	{
		return minRefreshableVersion;
	}

	/**
	 * A value of 0 drops minRefreshableVersion from the output.
	 */
	public void setMinRefreshableVersion(byte minRefreshableVersion)
	{
		this.minRefreshableVersion = minRefreshableVersion;
	}

	public boolean isAsteriskTotals()
	{
		return asteriskTotals;
	}

	public void setAsteriskTotals(boolean asteriskTotals)
	{
		this.asteriskTotals = asteriskTotals;
	}

	public boolean isShowItems()
	{
		return showItems;
	}

	public void setShowItems(boolean showItems)
	{
		this.showItems = showItems;
	}

	public boolean isEditData()
	{
		return editData;
	}

	public void setEditData(boolean editData)
	{
		this.editData = editData;
	}

	public boolean isDisableFieldList()
	{
		return disableFieldList;
	}

	public void setDisableFieldList(boolean disableFieldList)
	{
		this.disableFieldList = disableFieldList;
	}

	public boolean isShowCalcMbrs()
	{
		return showCalcMbrs;
	}

	public void setShowCalcMbrs(boolean showCalcMbrs)
	{
		this.showCalcMbrs = showCalcMbrs;
	}

	public boolean isVisualTotals()
	{
		return visualTotals;
	}

	public void setVisualTotals(boolean visualTotals)
	{
		this.visualTotals = visualTotals;
	}

	public boolean isShowMultipleLabel()
	{
		return showMultipleLabel;
	}

	public void setShowMultipleLabel(boolean showMultipleLabel)
	{
		this.showMultipleLabel = showMultipleLabel;
	}

	public boolean isShowDataDropDown()
	{
		return showDataDropDown;
	}

	public void setShowDataDropDown(boolean showDataDropDown)
	{
		this.showDataDropDown = showDataDropDown;
	}

	public boolean isShowDrill()
	{
		return showDrill;
	}

	public void setShowDrill(boolean showDrill)
	{
		this.showDrill = showDrill;
	}

	public boolean isPrintDrill()
	{
		return printDrill;
	}

	public void setPrintDrill(boolean printDrill)
	{
		this.printDrill = printDrill;
	}

	public boolean isShowMemberPropertyTips()
	{
		return showMemberPropertyTips;
	}

	public void setShowMemberPropertyTips(boolean showMemberPropertyTips)
	{
		this.showMemberPropertyTips = showMemberPropertyTips;
	}

	public boolean isShowDataTips()
	{
		return showDataTips;
	}

	public void setShowDataTips(boolean showDataTips)
	{
		this.showDataTips = showDataTips;
	}

	public boolean isEnableWizard()
	{
		return enableWizard;
	}

	public void setEnableWizard(boolean enableWizard)
	{
		this.enableWizard = enableWizard;
	}

	public boolean isEnableDrill()
	{
		return enableDrill;
	}

	public void setEnableDrill(boolean enableDrill)
	{
		this.enableDrill = enableDrill;
	}

	public boolean isEnableFieldProperties()
	{
		return enableFieldProperties;
	}

	public void setEnableFieldProperties(boolean enableFieldProperties)
	{
		this.enableFieldProperties = enableFieldProperties;
	}

	public boolean isPreserveFormatting()
	{
		return preserveFormatting;
	}

	public void setPreserveFormatting(boolean preserveFormatting)
	{
		this.preserveFormatting = preserveFormatting;
	}

	public boolean isUseAutoFormatting()
	{
		return useAutoFormatting;
	}

	public void setUseAutoFormatting(boolean useAutoFormatting)
	{
		this.useAutoFormatting = useAutoFormatting;
	}

	public long getPageWrap()
	{
		return pageWrap;
	}

	public void setPageWrap(long pageWrap)
	{
		this.pageWrap = pageWrap;
	}

	public boolean isPageOverThenDown()
	{
		return pageOverThenDown;
	}

	public void setPageOverThenDown(boolean pageOverThenDown)
	{
		this.pageOverThenDown = pageOverThenDown;
	}

	public boolean isSubtotalHiddenItems()
	{
		return subtotalHiddenItems;
	}

	public void setSubtotalHiddenItems(boolean subtotalHiddenItems)
	{
		this.subtotalHiddenItems = subtotalHiddenItems;
	}

	public boolean isRowGrandTotals()
	{
		return rowGrandTotals;
	}

	public void setRowGrandTotals(boolean rowGrandTotals)
	{
		this.rowGrandTotals = rowGrandTotals;
	}

	public boolean isColGrandTotals()
	{
		return colGrandTotals;
	}

	public void setColGrandTotals(boolean colGrandTotals)
	{
		this.colGrandTotals = colGrandTotals;
	}

	public boolean isFieldPrintTitles()
	{
		return fieldPrintTitles;
	}

	public void setFieldPrintTitles(boolean fieldPrintTitles)
	{
		this.fieldPrintTitles = fieldPrintTitles;
	}

	public boolean isItemPrintTitles()
	{
		return itemPrintTitles;
	}

	public void setItemPrintTitles(boolean itemPrintTitles)
	{
		this.itemPrintTitles = itemPrintTitles;
	}

	public boolean isMergeItem()
	{
		return mergeItem;
	}

	public void setMergeItem(boolean mergeItem)
	{
		this.mergeItem = mergeItem;
	}

	public boolean isShowDropZones()
	{
		return showDropZones;
	}

	public void setShowDropZones(boolean showDropZones)
	{
		this.showDropZones = showDropZones;
	}

	public byte getCreatedVersion()
	{
		return createdVersion;
	}

	/**
	 * A value of 0 drops createdVersion from the output.
	 */
	public void setCreatedVersion(byte createdVersion)
	{
		this.createdVersion = createdVersion;
	}

	public long getIndent()
	{
		return indent;
	}

	/**
	 * Setting 1 omits indent on write, since 1 is the default.
	 */
	public void setIndent(long indent)
	{
		this.indent = indent;
	}

	public boolean isShowEmptyRow()
	{
		return showEmptyRow;
	}

	public void setShowEmptyRow(boolean showEmptyRow)
	{
		this.showEmptyRow = showEmptyRow;
	}

	public boolean isShowEmptyCol()
	{
		return showEmptyCol;
	}

	public void setShowEmptyCol(boolean showEmptyCol)
	{
		this.showEmptyCol = showEmptyCol;
	}

	public boolean isShowHeaders()
	{
		return showHeaders;
	}

	public void setShowHeaders(boolean showHeaders)
	{
		this.showHeaders = showHeaders;
	}

	public boolean isCompact()
	{
		return compact;
	}

	public void setCompact(boolean compact)
	{
		this.compact = compact;
	}

	public boolean isOutline()
	{
		return outline;
	}

	public void setOutline(boolean outline)
	{
		this.outline = outline;
	}

	public boolean isOutlineData()
	{
		return outlineData;
	}

	public void setOutlineData(boolean outlineData)
	{
		this.outlineData = outlineData;
	}

	public boolean isCompactData()
	{
		return compactData;
	}

	public void setCompactData(boolean compactData)
	{
		this.compactData = compactData;
	}

	public boolean isPublished()
	{
		return published;
	}

	public void setPublished(boolean published)
	{
		this.published = published;
	}

	public boolean isGridDropZones()
	{
		return gridDropZones;
	}

	public void setGridDropZones(boolean gridDropZones)
	{
		this.gridDropZones = gridDropZones;
	}

	public boolean isImmersive()
	{
		return immersive;
	}

	public void setImmersive(boolean immersive)
	{
		this.immersive = immersive;
	}

	public boolean isMultipleFieldFilters()
	{
		return multipleFieldFilters;
	}

	public void setMultipleFieldFilters(boolean multipleFieldFilters)
	{
		this.multipleFieldFilters = multipleFieldFilters;
	}

	public long getChartFormat()
	{
		return chartFormat;
	}

	/**
	 * Setting 0 omits chartFormat on write.
	 */
	public void setChartFormat(long chartFormat)
	{
		this.chartFormat = chartFormat;
	}

	public String getRowHeaderCaption()
	{
		return rowHeaderCaption;
	}

	/**
	 * Setting null omits rowHeaderCaption on write.
	 */
	public void setRowHeaderCaption(String rowHeaderCaption)
	{
		this.rowHeaderCaption = rowHeaderCaption;
	}

	public String getColHeaderCaption()
	{
		return colHeaderCaption;
	}

	public void setColHeaderCaption(String colHeaderCaption)
	{
		this.colHeaderCaption = colHeaderCaption;
	}

	public boolean isFieldListSortAscending()
	{
		return fieldListSortAscending;
	}

	public void setFieldListSortAscending(boolean fieldListSortAscending)
	{
		this.fieldListSortAscending = fieldListSortAscending;
	}

	public boolean isMdxSubqueries()
	{
		return mdxSubqueries;
	}

	public void setMdxSubqueries(boolean mdxSubqueries)
	{
		this.mdxSubqueries = mdxSubqueries;
	}

	public boolean isCustomListSort()
	{
		return customListSort;
	}

	public void setCustomListSort(boolean customListSort)
	{
		this.customListSort = customListSort;
	}

	/**
	 * location is non-null once finish() has run; the other child getters return null for any
	 * child that was neither read, created nor set.
	 */
	public PivotLocation getLocation()
	{
		return location;
	}

	/**
	 * Returns null when no pivotFields child was read, created or set.
	 */
	public PivotTableField getPivotFields()
	{
		return pivotFields;
	}

	public CacheFields2 getRowFields()
	{
		return rowFields;
	}

	public ItemList2 getRowItems()
	{
		return rowItems;
	}

	public ColumnFields getColFields()
	{
		return colFields;
	}

	public ColumnItems getColItems()
	{
		return colItems;
	}

	public PageFields getPageFields()
	{
		return pageFields;
	}

	public DataFields getDataFields()
	{
		return dataFields;
	}

	public ItemList getFormats()
	{
		return formats;
	}

	public PivotConditionalFormats getConditionalFormats()
	{
		return conditionalFormats;
	}

	public ChartFormatList getChartFormats()
	{
		return chartFormats;
	}

	public PivotHierarchies getPivotHierarchies()
	{
		return pivotHierarchies;
	}

	public PivotTableStyle getPivotTableStyleInfo()
	{
		return pivotTableStyleInfo;
	}

	public AutoFilters getFilters()
	{
		return filters;
	}

	public RowHierarchiesUsage getRowHierarchiesUsage()
	{
		return rowHierarchiesUsage;
	}

	public ColHierarchiesUsage getColHierarchiesUsage()
	{
		return colHierarchiesUsage;
	}

	public ExtensionList5 getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate holding an action on a PivotTableDefinition. start hands a call to apply to
	 * AsyncInvoker.beginInvoke with the given stream context and state, and finish completes that
	 * call through AsyncInvoker.endInvoke.
	 */
	public static abstract class PivotTableSetterAction extends MulticastDelegate
	{
		public abstract void apply(PivotTableDefinition pivotTableDefinition);

		/**
		 * pivot is final so the anonymous AsyncCall can capture it. finish passes this delegate
		 * together with the result to endInvoke, so the result should go back to the same
		 * delegate.
		 */
		public final AsyncResult start(final PivotTableDefinition pivot, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// The qualified this is needed because plain this inside the anonymous
					// AsyncCall would refer to the call object.
					PivotTableSetterAction.this.apply(pivot);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Identical in shape to PivotTableSetterAction: start hands apply(pivot) to
	 * AsyncInvoker.beginInvoke, and finish completes it with endInvoke.
	 */
	public static abstract class PivotTableCallbackAction extends MulticastDelegate
	{
		public abstract void apply(PivotTableDefinition pivotTableDefinition);

		public final AsyncResult start(final PivotTableDefinition pivot, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PivotTableCallbackAction.this.apply(pivot);
				}
			});
		}

		/**
		 * Completes a call started by start on this same delegate.
		 */
		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Delegate that creates a PivotTableDefinition through AsyncInvoker; the created object
	 * travels from invoke to finish through pushResult and peekResult on the delegate itself.
	 */
	public static abstract class PivotTableFactoryAction extends MulticastDelegate
	{
		public abstract PivotTableDefinition create();

		public final AsyncResult start(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// invoke returns void, so the created definition is stored with pushResult on
					// the delegate instead of being returned.
					PivotTableFactoryAction.this.pushResult(PivotTableFactoryAction.this.create());
				}
			});
		}

		public final PivotTableDefinition finish(AsyncResult asyncResult)
		{
			// peekResult is read only after endInvoke returns; the cast matches the type that
			// create declares.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (PivotTableDefinition)peekResult();
		}
	}
}
