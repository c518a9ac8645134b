package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.TableModeCodes;

//* <summary>
//* Table with source.
//* </summary>
public class TableSource extends ElementBase2
{
	// * <summary>
	// * string table:mode.
	// * </summary>
	private int mode;
	// * <summary>
	// * string table:table-name.
	// * </summary>
	private String tableName;
	// * <summary>
	// * string xlink:type.
	// * </summary>
	private int type;
	// * <summary>
	// * string xlink:actuate.
	// * </summary>
	private int actuate;
	// * <summary>
	// * string xlink:href.
	// * </summary>
	private String href;
	// * <summary>
	// * string table:filter-name.
	// * </summary>
	private String filterName;
	// * <summary>
	// * string table:filter-options.
	// * </summary>
	private String filterOptions;
	// * <summary>
	// * string table:refresh-delay.
	// * </summary>
	private Duration refreshDelay = new Duration();
	// * <summary>
	// * TableSource mode.
	// * </summary>
	public static final int MODE_COPY_ALL = TableModeCodes.parse("copy-all");
	// * <summary>
	// * TableSource type.
	// * </summary>
	public static final int TYPE_SIMPLE = LinkTypeConverter.parse("simple");
	// * <summary>
	// * TableSource actuate.
	// * </summary>
	public static final int ACTUATE_NONE = 0;

	/**
	 * Order is significant: each name's index is the case label used in parseAttributes, so
	 * inserting or reordering entries shifts every attribute onto the wrong field.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("table:mode",
	"table:table-name",
	"xlink:type",
	"xlink:actuate",
	"xlink:href",
	"table:filter-name",
	"table:filter-options",
	"table:refresh-delay");

	/**
	 * Reads this element's attributes, then walks its children until the matching end tag. No
	 * child element is kept.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before any reading moves on. The loop ends only at a type 15 node whose local
		// name equals this one, so nested elements with other names do not stop it.
		String localName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no end tag to stop the loop at. Reading on from here would
		// consume the parent's content.
		if (reader.isEmptyElement()) {
			return;
		}

		// When set, the child just seen has been skipped, so the next loop test examines the node
		// after it without reading further.
		boolean handled = false;
		// Go ahead until we're at end of this element
		while ((handled && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			handled = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				// ATTRIBUTE_NAMES holds only attribute names, so every child element lands here
				// and is passed over.
				default:
					// Element is not handled
					reader.skip();
					handled = true;
					break;
				}
			}
		}
	}

	/**
	 * Reads every attribute of the current element. Names not in ATTRIBUTE_NAMES are ignored. The
	 * reader is moved back to the element at the end, so the caller's isEmptyElement and
	 * getLocalName see the element and not the last attribute.
	 */
	private void parseAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute();) {
			// Namespace declarations are skipped before the lookup, so they never reach the
			// switch.
			if ("xmlns".equals(reader.getPrefix())) {
				continue; // Don't consider xmlns as unknown attribute.
			}

			// The key must equal a "prefix:name" entry such as "xlink:href". Any other name gives
			// an index with no case and leaves the fields unchanged.
			int i = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
			switch (i) {
			case 0: // "table:mode";
			{
				mode = TableModeCodes.parse(reader.getValue());
				break;
			}
			case 1: // "table:table-name";
			{
				tableName = reader.getValue();
				break;
			}
			case 2: // "xlink:type";
			{
				type = LinkTypeConverter.parse(reader.getValue());
				break;
			}
			case 3: // "xlink:actuate";
			{
				actuate = ActuateCodes.parse(reader.getValue());
				break;
			}
			case 4: // "xlink:href";
			{
				href = reader.getValue();
				break;
			}
			case 5: // "table:filter-name";
			{
				filterName = reader.getValue();
				break;
			}
			case 6: // "table:filter-options";
			{
				filterOptions = reader.getValue();
				break;
			}
			case 7: // "table:refresh-delay";
			{
				// Parses into a temporary value and writes it into the existing refreshDelay
				// object, so the field is never replaced. This is the last case and has no break;
				// any case added after it would fall through.
				parseDuration(reader.getValue()).copyTo(refreshDelay);
			}
			}
		}
		reader.moveToElement();
	}

	// * <summary>
	// * Initialize a new instance of the TableSource class with the specified context.
	// * </summary>
	// * <param name="reader">XML reader.</param>
	public TableSource(XmlReader reader)
	{
		super(reader);
	}

	// * <summary>
	// * Initialize a new instance of the TableSource class.
	// * </summary>
	public TableSource()
	{
	}

	/**
	 * Defaults here match the ones writeElement compares against, so a value left at its default
	 * is written with no attribute. The string fields are not touched.
	 */
	@Override
	protected void reset()
	{
		mode = MODE_COPY_ALL;
		type = TYPE_SIMPLE;
		actuate = ACTUATE_NONE;
		Duration.ZERO.copyTo(refreshDelay);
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
	 * Attributes equal to their default, and strings that are null, are left out. xlink:href and
	 * table:refresh-delay are always written, even when unset.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String elementName)
	{
		xmlWriter.writeStartElement(prefix, elementName, null);
		if (mode != MODE_COPY_ALL) {
			xmlWriter.writeAttributeString("table:mode", TableModeCodes.format(mode));
		}
		if (tableName != null) {
			xmlWriter.writeAttributeString("table:table-name", tableName);
		}
		if (type != TYPE_SIMPLE) {
			xmlWriter.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
		}
		if (actuate != ACTUATE_NONE) {
			xmlWriter.writeAttributeString("xlink:actuate", ActuateCodes.format(actuate));
		}
		xmlWriter.writeAttributeString("xlink:href", href);
		if (filterName != null) {
			xmlWriter.writeAttributeString("table:filter-name", filterName);
		}
		if (filterOptions != null) {
			xmlWriter.writeAttributeString("table:filter-options", filterOptions);
		}
		// Written even when refreshDelay still holds Duration.DEFAULT_VALUE.
		xmlWriter.writeAttributeString("table:refresh-delay", formatDuration(refreshDelay.copy()));
		xmlWriter.writeEndElement();
	}

	// * <summary>
	// * Get string table:mode value.
	// * </summary>
	// * <return></return>
	public int getMode()
	{
		return mode;
	}
	// * <summary>
	// * Set string table:mode value.
	// * <param></param>
	// * </summary>
	public void setMode(int value)
	{
		mode = value;
	}
	// * <summary>
	// * Get string table:table-name value.
	// * </summary>
	// * <return></return>
	public String getTableName()
	{
		return tableName;
	}
	// * <summary>
	// * Set string table:table-name value.
	// * <param></param>
	// * </summary>
	public void setTableName(String value)
	{
		tableName = value;
	}
	// * <summary>
	// * Get string xlink:type value.
	// * </summary>
	// * <return></return>
	public int getType()
	{
		return type;
	}
	// * <summary>
	// * Set string xlink:type value.
	// * <param></param>
	// * </summary>
	public void setType(int value)
	{
		type = value;
	}
	// * <summary>
	// * Get string xlink:actuate value.
	// * </summary>
	// * <return></return>
	public int getActuate()
	{
		return actuate;
	}
	// * <summary>
	// * Set string xlink:actuate value.
	// * <param></param>
	// * </summary>
	public void setActuate(int value)
	{
		actuate = value;
	}
	// * <summary>
	// * Get string xlink:href value.
	// * </summary>
	// * <return></return>
	public String getHref()
	{
		return href;
	}
	// * <summary>
	// * Set string xlink:href value.
	// * <param></param>
	// * </summary>
	public void setHref(String value)
	{
		href = value;
	}
	// * <summary>
	// * Get string table:filter-name value.
	// * </summary>
	// * <return></return>
	public String getFilterName()
	{
		return filterName;
	}
	// * <summary>
	// * Set string table:filter-name value.
	// * <param></param>
	// * </summary>
	public void setFilterName(String value)
	{
		filterName = value;
	}
	// * <summary>
	// * Get string table:filter-options value.
	// * </summary>
	// * <return></return>
	public String getFilterOptions()
	{
		return filterOptions;
	}
	// * <summary>
	// * Set string table:filter-options value.
	// * <param></param>
	// * </summary>
	public void setFilterOptions(String value)
	{
		filterOptions = value;
	}
	// * <summary>
	// * Get string table:refresh-delay value.
	// * </summary>
	Duration getRefreshDelayRaw()
	{
		// Returns the held object itself, so changing it changes this element.
		return refreshDelay;
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TableSourceAction extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableSource.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TableSource instance);

		// <summary>
		// Calls the TableSourceAction.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TableSource instance, final StreamContext callback, final Object state)
		{
			// Wraps invoke in an AsyncCall so AsyncDispatcher can run it. The instance is captured
			// by the anonymous class.
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TableSourceAction.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			// Waits on the same dispatcher that began the call; context must come from this
			// object's beginInvoke.
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a task for begin invoke calls.
	// </summary>
	public abstract static class TableSourceTask extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableSource.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TableSource instance);

		// <summary>
		// Calls the TableSourceTask.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TableSource instance, final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TableSourceTask.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TableSourceResult extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableSource.
		// </summary>
		public abstract TableSource invoke();

		// <summary>
		// Calls the TableSourceResult.Invoke method asynchronously.
		// </summary>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					// The value from invoke is stored with pushResult so that endInvoke can return
					// it with peekResult.
					TableSourceResult.this.pushResult(TableSourceResult.this.invoke());
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		// <returns>The value which was produced by an executed operation.</returns>
		public final TableSource endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			// Returns whatever invoke produced, null included, cast back to TableSource.
			return (TableSource)peekResult();
		}
	}

	// * <summary>
	// * Get string table:refresh-delay value.
	// * </summary>
	// * <return></return>
	public double getRefreshDelay()
	{
		Duration v = getRefreshDelayRaw();
		return Duration.toDouble(v);
	}

	void setRefreshDelayRaw(Duration value)
	{
		// The field keeps its own object, and value is written into it with copyTo. value must not
		// be null.
		value.copyTo(refreshDelay);
	}

	// * <summary>
	// * Set string table:refresh-delay value.
	// * <param></param>
	// * </summary>
	public void setRefreshDelay(double value)
	{
		// Goes through the raw setter, so the double is first turned into a Duration by
		// Duration.fromDouble.
		setRefreshDelayRaw(Duration.fromDouble(value));
	}
}
