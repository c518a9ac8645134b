/*
 * Maps one XML element's eighteen attributes onto typed fields: fourteen become booleans,
 * showObjects and updateLinks become int codes through ObjectVisibility and LinkUpdateMode,
 * codeName stays a string and defaultThemeVersion becomes a long. Every field but codeName has a
 * DEFAULT_ constant; reset assigns those constants, and writeElement emits an attribute only when
 * its field differs from its default or, for codeName, is non-null. As a result, an attribute that
 * merely restates its default is dropped when the element is read and written back. Child elements
 * are skipped on reading and never written. The nested task classes schedule visit or compute on
 * an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ObjectVisibility;
import com.aspose.slides.internal.odf.LinkUpdateMode;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class WorkbookProperties extends ElementBase2
{
	private boolean date1904;
	private int showObjects;
	private boolean showBorderUnselectedTables;
	private boolean filterPrivacy;
	private boolean promptedSolutions;
	private boolean showInkAnnotation;
	private boolean backupFile;
	private boolean saveExternalLinkValues;
	private int updateLinks;
	private String codeName;
	private boolean hidePivotFieldList;
	private boolean showPivotChartFilter;
	private boolean allowRefreshQuery;
	private boolean publishItems;
	private boolean checkCompatibility;
	private boolean autoCompressPictures;
	private boolean refreshAllConnections;
	private long defaultThemeVersion;
	/**
	 * The DEFAULT_ values are both what reset() assigns and the baseline writeElement compares
	 * against, so changing one changes both what a reset instance holds and which values are left
	 * out on output.
	 */
	public static final boolean DEFAULT_DATE1904 = false;
	/**
	 * Computed at class load by parsing the text "all", so it is the same int code readAttributes
	 * produces for showObjects="all", and writeElement therefore omits that value.
	 */
	public static final int DEFAULT_SHOW_OBJECTS = ObjectVisibility.parse("all");
	public static final boolean DEFAULT_SHOW_BORDER_UNSELECTED_TABLES = true;
	public static final boolean DEFAULT_FILTER_PRIVACY = false;
	public static final boolean DEFAULT_PROMPTED_SOLUTIONS = false;
	public static final boolean DEFAULT_SHOW_INK_ANNOTATION = true;
	public static final boolean DEFAULT_BACKUP_FILE = false;
	public static final boolean DEFAULT_SAVE_EXTERNAL_LINK_VALUES = true;
	/**
	 * Likewise obtained by parsing "userSet", so an explicit updateLinks="userSet" is written back
	 * exactly like an absent attribute, that is, not at all.
	 */
	public static final int DEFAULT_UPDATE_LINKS = LinkUpdateMode.parse("userSet");
	public static final boolean DEFAULT_HIDE_PIVOT_FIELD_LIST = false;
	public static final boolean DEFAULT_SHOW_PIVOT_CHART_FILTER = false;
	public static final boolean DEFAULT_ALLOW_REFRESH_QUERY = false;
	public static final boolean DEFAULT_PUBLISH_ITEMS = false;
	public static final boolean DEFAULT_CHECK_COMPATIBILITY = false;
	public static final boolean DEFAULT_AUTO_COMPRESS_PICTURES = true;
	public static final boolean DEFAULT_REFRESH_ALL_CONNECTIONS = false;
	/**
	 * 0xFFFFFFFFL is 4294967295; the L suffix makes it a positive long rather than the int -1.
	 */
	public static final long DEFAULT_THEME_VERSION = 0xFFFFFFFFL;
	/**
	 * The index of each name is the case label in readAttributes, from "date1904" at 0 to
	 * "defaultThemeVersion" at 17, and the switch must stay in step with this order.
	 */
	private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("date1904", "showObjects", "showBorderUnselectedTables", "filterPrivacy", "promptedSolutions", "showInkAnnotation", "backupFile", "saveExternalLinkValues", "updateLinks", "codeName", "hidePivotFieldList", "showPivotChartFilter", "allowRefreshQuery", "publishItems", "checkCompatibility", "autoCompressPictures", "refreshAllConnections", "defaultThemeVersion");
	/**
	 * Reads the attributes, then advances to this element's end tag, discarding every child
	 * element through skip(). The unknown flag stops the loop from calling read() on a node that
	 * skip() has already moved to. A self-closing element returns right after its attributes.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean unknown = false;
		while ((unknown && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
				break;
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Attribute names absent from the map match no case and leave every field unchanged.
			switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 0:
					// Booleans are parsed with XmlValueConverter.toBoolean but always written back
					// as "1" or "0", so any text read as true is output as "1".
					date1904 = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 1:
					// Both enum-like attributes are kept as the int codes their parse methods
					// return and are turned back into text by ObjectVisibility.format and
					// LinkUpdateMode.toString in writeElement.
					showObjects = ObjectVisibility.parse(reader.getValue());
					break;
				case 2:
					showBorderUnselectedTables = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 3:
					filterPrivacy = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 4:
					promptedSolutions = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 5:
					showInkAnnotation = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 6:
					backupFile = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 7:
					saveExternalLinkValues = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 8:
					updateLinks = LinkUpdateMode.parse(reader.getValue());
					break;
				case 9:
					// Stored as read with no conversion; writeElement checks it only against null.
					codeName = reader.getValue();
					break;
				case 10:
					hidePivotFieldList = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 11:
					showPivotChartFilter = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 12:
					allowRefreshQuery = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 13:
					publishItems = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 14:
					checkCompatibility = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 15:
					autoCompressPictures = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 16:
					refreshAllConnections = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 17:
					// The text is converted by XmlValueConverter.toUInt32 and then by
					// TypeConverter.toLong before it is stored in the long field.
					defaultThemeVersion = TypeConverter.toLong(XmlValueConverter.toUInt32(reader.getValue()), 11);
					break;
			}
		}
		// Puts the reader back on the element after the attribute walk, which readElement needs
		// before it tests isEmptyElement.
		reader.moveToElement();
	}

	public WorkbookProperties(final XmlReader reader)
	{
		super(reader);
	}

	public WorkbookProperties()
	{
	}

	/**
	 * Restores every field except codeName to its DEFAULT_ constant, so afterwards writeElement
	 * would emit none of those seventeen attributes.
	 */
	@Override
	protected void reset()
	{
		date1904 = DEFAULT_DATE1904;
		showObjects = DEFAULT_SHOW_OBJECTS;
		showBorderUnselectedTables = DEFAULT_SHOW_BORDER_UNSELECTED_TABLES;
		filterPrivacy = DEFAULT_FILTER_PRIVACY;
		promptedSolutions = DEFAULT_PROMPTED_SOLUTIONS;
		showInkAnnotation = DEFAULT_SHOW_INK_ANNOTATION;
		backupFile = DEFAULT_BACKUP_FILE;
		saveExternalLinkValues = DEFAULT_SAVE_EXTERNAL_LINK_VALUES;
		updateLinks = DEFAULT_UPDATE_LINKS;
		hidePivotFieldList = DEFAULT_HIDE_PIVOT_FIELD_LIST;
		showPivotChartFilter = DEFAULT_SHOW_PIVOT_CHART_FILTER;
		allowRefreshQuery = DEFAULT_ALLOW_REFRESH_QUERY;
		publishItems = DEFAULT_PUBLISH_ITEMS;
		checkCompatibility = DEFAULT_CHECK_COMPATIBILITY;
		autoCompressPictures = DEFAULT_AUTO_COMPRESS_PICTURES;
		refreshAllConnections = DEFAULT_REFRESH_ALL_CONNECTIONS;
		defaultThemeVersion = DEFAULT_THEME_VERSION;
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
	public void writeElement(final String namespace, final XmlWriter writer, final String name)
	{
		// Attributes follow the order of KNOWN_ATTRIBUTES. For example, with codeName null,
		// date1904 and backupFile set to true and everything else at its default, the output
		// carries only date1904="1" and backupFile="1".
		writer.writeStartElement(namespace, name, null);
		if (DEFAULT_DATE1904 != date1904)
		{
			writer.writeAttributeString("date1904", date1904 ? "1" : "0");
		}
		if (DEFAULT_SHOW_OBJECTS != showObjects)
		{
			writer.writeAttributeString("showObjects", ObjectVisibility.format(showObjects));
		}
		// The default here is true, so this attribute only ever appears as "0"; the same holds for
		// showInkAnnotation, saveExternalLinkValues and autoCompressPictures.
		if (DEFAULT_SHOW_BORDER_UNSELECTED_TABLES != showBorderUnselectedTables)
		{
			writer.writeAttributeString("showBorderUnselectedTables", showBorderUnselectedTables ? "1" : "0");
		}
		if (DEFAULT_FILTER_PRIVACY != filterPrivacy)
		{
			writer.writeAttributeString("filterPrivacy", filterPrivacy ? "1" : "0");
		}
		if (DEFAULT_PROMPTED_SOLUTIONS != promptedSolutions)
		{
			writer.writeAttributeString("promptedSolutions", promptedSolutions ? "1" : "0");
		}
		if (DEFAULT_SHOW_INK_ANNOTATION != showInkAnnotation)
		{
			writer.writeAttributeString("showInkAnnotation", showInkAnnotation ? "1" : "0");
		}
		if (DEFAULT_BACKUP_FILE != backupFile)
		{
			writer.writeAttributeString("backupFile", backupFile ? "1" : "0");
		}
		if (DEFAULT_SAVE_EXTERNAL_LINK_VALUES != saveExternalLinkValues)
		{
			writer.writeAttributeString("saveExternalLinkValues", saveExternalLinkValues ? "1" : "0");
		}
		if (DEFAULT_UPDATE_LINKS != updateLinks)
		{
			writer.writeAttributeString("updateLinks", LinkUpdateMode.toString(updateLinks));
		}
		// codeName has no default constant, so any non-null value is written, including the empty
		// string.
		if (codeName != null)
		{
			writer.writeAttributeString("codeName", codeName);
		}
		if (DEFAULT_HIDE_PIVOT_FIELD_LIST != hidePivotFieldList)
		{
			writer.writeAttributeString("hidePivotFieldList", hidePivotFieldList ? "1" : "0");
		}
		if (DEFAULT_SHOW_PIVOT_CHART_FILTER != showPivotChartFilter)
		{
			writer.writeAttributeString("showPivotChartFilter", showPivotChartFilter ? "1" : "0");
		}
		if (DEFAULT_ALLOW_REFRESH_QUERY != allowRefreshQuery)
		{
			writer.writeAttributeString("allowRefreshQuery", allowRefreshQuery ? "1" : "0");
		}
		if (DEFAULT_PUBLISH_ITEMS != publishItems)
		{
			writer.writeAttributeString("publishItems", publishItems ? "1" : "0");
		}
		if (DEFAULT_CHECK_COMPATIBILITY != checkCompatibility)
		{
			writer.writeAttributeString("checkCompatibility", checkCompatibility ? "1" : "0");
		}
		if (DEFAULT_AUTO_COMPRESS_PICTURES != autoCompressPictures)
		{
			writer.writeAttributeString("autoCompressPictures", autoCompressPictures ? "1" : "0");
		}
		if (DEFAULT_REFRESH_ALL_CONNECTIONS != refreshAllConnections)
		{
			writer.writeAttributeString("refreshAllConnections", refreshAllConnections ? "1" : "0");
		}
		// Both sides pass through the same TypeConverter.toLong conversion before comparing, so a
		// value of 4294967295 is omitted and any other is written through
		// XmlValueConverter.format.
		if (TypeConverter.toLong(DEFAULT_THEME_VERSION, 10) != TypeConverter.toLong(defaultThemeVersion, 10))
		{
			writer.writeAttributeString("defaultThemeVersion", XmlValueConverter.format(defaultThemeVersion));
		}
		writer.writeEndElement();
	}

	public boolean getDate1904()
	{
		return date1904;
	}

	public void setDate1904(boolean value)
	{
		date1904 = value;
	}

	public int getShowObjects()
	{
		return showObjects;
	}

	/**
	 * Accepts any int without checking; writeElement passes it to ObjectVisibility.format whenever
	 * it differs from DEFAULT_SHOW_OBJECTS.
	 */
	public void setShowObjects(int value)
	{
		showObjects = value;
	}

	public boolean getShowBorderUnselectedTables()
	{
		return showBorderUnselectedTables;
	}

	public void setShowBorderUnselectedTables(boolean value)
	{
		showBorderUnselectedTables = value;
	}

	public boolean getFilterPrivacy()
	{
		return filterPrivacy;
	}

	public void setFilterPrivacy(boolean value)
	{
		filterPrivacy = value;
	}

	public boolean getPromptedSolutions()
	{
		return promptedSolutions;
	}

	public void setPromptedSolutions(boolean value)
	{
		promptedSolutions = value;
	}

	public boolean getShowInkAnnotation()
	{
		return showInkAnnotation;
	}

	public void setShowInkAnnotation(boolean value)
	{
		showInkAnnotation = value;
	}

	public boolean getBackupFile()
	{
		return backupFile;
	}

	public void setBackupFile(boolean value)
	{
		backupFile = value;
	}

	public boolean getSaveExternalLinkValues()
	{
		return saveExternalLinkValues;
	}

	public void setSaveExternalLinkValues(boolean value)
	{
		saveExternalLinkValues = value;
	}

	public int getUpdateLinks()
	{
		return updateLinks;
	}

	/**
	 * Accepts any int without checking; writeElement passes it to LinkUpdateMode.toString whenever
	 * it differs from DEFAULT_UPDATE_LINKS.
	 */
	public void setUpdateLinks(int value)
	{
		updateLinks = value;
	}

	public String getCodeName()
	{
		return codeName;
	}

	public void setCodeName(String value)
	{
		codeName = value;
	}

	public boolean getHidePivotFieldList()
	{
		return hidePivotFieldList;
	}

	public void setHidePivotFieldList(boolean value)
	{
		hidePivotFieldList = value;
	}

	public boolean getShowPivotChartFilter()
	{
		return showPivotChartFilter;
	}

	public void setShowPivotChartFilter(boolean value)
	{
		showPivotChartFilter = value;
	}

	public boolean getAllowRefreshQuery()
	{
		return allowRefreshQuery;
	}

	public void setAllowRefreshQuery(boolean value)
	{
		allowRefreshQuery = value;
	}

	public boolean getPublishItems()
	{
		return publishItems;
	}

	public void setPublishItems(boolean value)
	{
		publishItems = value;
	}

	public boolean getCheckCompatibility()
	{
		return checkCompatibility;
	}

	public void setCheckCompatibility(boolean value)
	{
		checkCompatibility = value;
	}

	public boolean getAutoCompressPictures()
	{
		return autoCompressPictures;
	}

	public void setAutoCompressPictures(boolean value)
	{
		autoCompressPictures = value;
	}

	public boolean getRefreshAllConnections()
	{
		return refreshAllConnections;
	}

	public void setRefreshAllConnections(boolean value)
	{
		refreshAllConnections = value;
	}

	public long getDefaultThemeVersion()
	{
		return defaultThemeVersion;
	}

	/**
	 * Any long is stored as given; only 4294967295 counts as the default when writing.
	 */
	public void setDefaultThemeVersion(long value)
	{
		defaultThemeVersion = value;
	}

	/**
	 * Runs visit on the given instance inside an AsyncCall started by AsyncInvoker.beginInvoke.
	 * The returned AsyncResult is what waitFor expects, and waitFor passes it to endInvoke;
	 * ActionTask below works the same way.
	 */
	public static abstract class ConsumerTask extends MulticastDelegate
	{
		public ConsumerTask()
		{
		}

		public abstract void visit(final WorkbookProperties arg);

		public final AsyncResult schedule(final WorkbookProperties arg, StreamContext context, Object state)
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

		public abstract void visit(final WorkbookProperties arg);

		public final AsyncResult schedule(final WorkbookProperties arg, StreamContext context, Object state)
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
	 * The computed instance is pushed onto this task inside the scheduled call, and waitFor reads
	 * it with peekResult only after endInvoke, returning it cast to WorkbookProperties.
	 */
	public static abstract class SupplierTask extends MulticastDelegate
	{
		public SupplierTask()
		{
		}

		public abstract WorkbookProperties compute();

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

		public final WorkbookProperties waitFor(AsyncResult t)
		{
			AsyncInvoker.endInvoke(this, t);
			return (WorkbookProperties)peekResult();
		}
	}
}
