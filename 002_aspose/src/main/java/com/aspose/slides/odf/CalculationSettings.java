package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 <p>The table calculation settings: the optional null-date and iteration child elements and the table:case-sensitive, table:precision-as-shown, table:search-criteria-must-apply-to-whole-cell, table:automatic-find-labels, table:use-regular-expressions and table:null-year attributes.</p>  <p>The table:null-year attribute defaults to 1930.</p> */
public class CalculationSettings extends ElementBase2
{
	private boolean caseSensitive;
	private boolean precisionAsShown;
	private boolean searchCriteriaMustApplyToWholeCell;
	private boolean automaticFindLabels;
	private boolean useRegularExpressions;
	private long nullYear;
	private DateCell nullDate;
	private IterationSettings iteration;
	private DateCell.DateCellResult nullDateFactory;
	private DateCell.DateCellWriter nullDateSetter;
	private IterationSettings.IterationSettingsFactory iterationFactory;
	private IterationSettings.IterationSettingsAction iterationSetter;
	public static final boolean DEFAULT_PRECISION_AS_SHOWN = false;
	public static final boolean DEFAULT_SEARCH_CRITERIA_MUST_APPLY_TO_WHOLE_CELL = true;
	public static final boolean DEFAULT_AUTOMATIC_FIND_LABELS = true;
	public static final boolean DEFAULT_USE_REGULAR_EXPRESSIONS = true;
	public static final long DEFAULT_NULL_YEAR = 1930L;
	/**
	 * The list mixes child element local names (indices 0 and 1) with qualified attribute names (2
	 * to 7). The case labels in parseElement and parseAttributes are positions in this list, so
	 * reordering it changes which field each name fills.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("null-date", "iteration", "table:case-sensitive", "table:precision-as-shown", "table:search-criteria-must-apply-to-whole-cell", "table:automatic-find-labels", "table:use-regular-expressions", "table:null-year");
	
	/**
	 * Fills this object from the reader, which starts on this element's start tag. Unknown
	 * attributes are ignored, and a repeated null-date or iteration child replaces the earlier
	 * one.
	 */
	@Override protected void readElement(XmlReader reader)
	{
		// The name is taken before parseAttributes moves the reader onto the attributes, where the
		// local name would be an attribute's.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// A self-closing element has no end tag to wait for, so reading on would consume the
		// parent's content.
		if (reader.isEmptyElement()) {return;}
		int verif = 0;
		// Reads the child elements up to this element's end tag.
		while ((verif != 0 && !reader.isEof()) || reader.read())
		{
			verif = 0;
			// Returns only on a node of type 15 whose local name equals this element's own name,
			// and leaves the reader on that node.
			if (reader.getNodeType() == XmlNodeType.EndElement) {if (StringExtensions.areEqual(reader.getLocalName(), elementName)) {return;}}
			else if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Children are matched by local name alone, so their prefix plays no part.
				switch (CalculationSettings.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						nullDate = new DateCell(reader);
						break;
					case 1:
						iteration = new IterationSettings(reader);
						break;
					default: reader.skip(); verif = 1; break;
				}
			}
		}
	}
	
	/**
	 * Reads the attributes of the current element and leaves the reader back on the element.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no setting and are skipped.
			if ("xmlns".equals(reader.getPrefix())) {continue;}
			// Attributes are matched by qualified name, so the same local name under another
			// prefix is ignored.
			switch (CalculationSettings.ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					caseSensitive = NumberParser.toBoolean(reader.getValue());
					break;
				case 3:
					precisionAsShown = NumberParser.toBoolean(reader.getValue());
					break;
				case 4:
					searchCriteriaMustApplyToWholeCell = NumberParser.toBoolean(reader.getValue());
					break;
				case 5:
					automaticFindLabels = NumberParser.toBoolean(reader.getValue());
					break;
				case 6:
					useRegularExpressions = NumberParser.toBoolean(reader.getValue());
					break;
				case 7:
					nullYear = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
					break;
			}
		}
		// The following calls on the reader need the element, not its last attribute.
		reader.moveToElement();
	}
	
	public CalculationSettings(XmlReader reader)
	{
		super(reader);
	}
	
	public CalculationSettings()
	{
	}
	
	/**
	 * These values equal the DEFAULT_ constants that writeElement compares against. caseSensitive
	 * is not set here and keeps false.
	 */
	@Override protected void reset()
	{
		precisionAsShown = false;
		searchCriteriaMustApplyToWholeCell = true;
		automaticFindLabels = true;
		useRegularExpressions = true;
		nullYear = CalculationSettings.DEFAULT_NULL_YEAR;
	}
	
	/**
	 * Builds the callbacks handed out by the factory and setter getters. Each one forwards to the
	 * private method of this instance.
	 */
	@Override protected void initCallbacks()
	{
		
		nullDateFactory = new DateCell.DateCellResult()
		{
			@Override
			public DateCell createResult()
			{
				return CalculationSettings.this.createNullDate();
			}
		};
		
		
		nullDateSetter = new DateCell.DateCellWriter()
		{
			@Override
			public void applyTo(DateCell dateCell)
			{
				CalculationSettings.this.setNullDate(dateCell);
			}
		};
		
		
		iterationFactory = new IterationSettings.IterationSettingsFactory()
		{
			@Override
			public IterationSettings compute()
			{
				return CalculationSettings.this.createIteration();
			}
		};
		
		
		iterationSetter = new IterationSettings.IterationSettingsAction()
		{
			@Override
			public void run(IterationSettings settings)
			{
				CalculationSettings.this.setIteration(settings);
			}
		};
	}
	
	@Override protected void finish()
	{
	}
	
	/**
	 * Flags equal to their defaults are omitted, except table:case-sensitive, which is always
	 * written. precision-as-shown appears only when true, and the other three only when false.
	 * Children follow in the order null-date, iteration, each only when present and under the
	 * table prefix.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String qName)
	{
		writer.writeStartElement(prefix, qName, null);
		writer.writeAttributeString("table:case-sensitive", caseSensitive ? "true" : "false");
		if (precisionAsShown) {writer.writeAttributeString("table:precision-as-shown", precisionAsShown ? "true" : "false");}
		if (!searchCriteriaMustApplyToWholeCell) {writer.writeAttributeString("table:search-criteria-must-apply-to-whole-cell", searchCriteriaMustApplyToWholeCell ? "true" : "false");}
		if (!automaticFindLabels) {writer.writeAttributeString("table:automatic-find-labels", automaticFindLabels ? "true" : "false");}
		if (!useRegularExpressions) {writer.writeAttributeString("table:use-regular-expressions", useRegularExpressions ? "true" : "false");}
		// Both sides go through the same conversion, so a null year of 1930 writes no attribute.
		if (TypeConverter.convert(nullYear, 10) != TypeConverter.convert(CalculationSettings.DEFAULT_NULL_YEAR, 10)) {writer.writeAttributeString("table:null-year", NumberParser.formatNumber(nullYear));}
		if (nullDate != null) {nullDate.writeElement("table", writer, "null-date");}
		if (iteration != null) {iteration.writeElement("table", writer, "iteration");}
		writer.writeEndElement();
	}
	
	public DateCell.DateCellResult getNullDateFactory()
	{
		return nullDateFactory;
	}
	
	public DateCell.DateCellWriter getNullDateSetter()
	{
		return nullDateSetter;
	}
	
	/**
	 * Backs getNullDateFactory by attaching a new empty null-date child and returning it. It
	 * throws SystemException if one is already present, so a second call cannot drop the first.
	 */
	private DateCell createNullDate()
	{
		if (nullDate != null) {throw new SystemException("Only one <null_date> element can be added.");}
		nullDate = new DateCell();
		return nullDate;
	}
	
	/**
	 * Backs getNullDateSetter. It replaces the child without the duplicate check, and null removes
	 * it so writeElement skips it.
	 */
	private void setNullDate(DateCell dateCell)
	{
		nullDate = dateCell;
	}
	
	public IterationSettings.IterationSettingsFactory getIterationFactory()
	{
		return iterationFactory;
	}
	
	public IterationSettings.IterationSettingsAction getIterationSetter()
	{
		return iterationSetter;
	}
	
	/**
	 * Same contract as createNullDate, for the iteration child.
	 */
	private IterationSettings createIteration()
	{
		if (iteration != null) {throw new SystemException("Only one <iteration> element can be added.");}
		iteration = new IterationSettings();
		return iteration;
	}
	
	/**
	 * Replaces the iteration child, or removes it when given null.
	 */
	private void setIteration(IterationSettings settings)
	{
		iteration = settings;
	}
	
	public boolean getCaseSensitive()
	{
		return caseSensitive;
	}
	
	public void setCaseSensitive(boolean value)
	{
		caseSensitive = value;
	}
	
	public boolean getPrecisionAsShown()
	{
		return precisionAsShown;
	}
	
	public void setPrecisionAsShown(boolean value)
	{
		precisionAsShown = value;
	}
	
	public boolean getSearchCriteriaMustApplyToWholeCell()
	{
		return searchCriteriaMustApplyToWholeCell;
	}
	
	public void setSearchCriteriaMustApplyToWholeCell(boolean value)
	{
		searchCriteriaMustApplyToWholeCell = value;
	}
	
	public boolean getAutomaticFindLabels()
	{
		return automaticFindLabels;
	}
	
	public void setAutomaticFindLabels(boolean value)
	{
		automaticFindLabels = value;
	}
	
	public boolean getUseRegularExpressions()
	{
		return useRegularExpressions;
	}
	
	public void setUseRegularExpressions(boolean value)
	{
		useRegularExpressions = value;
	}
	
	public long getNullYear()
	{
		return nullYear;
	}
	
	public void setNullYear(long value)
	{
		nullYear = value;
	}
	
	public DateCell getNullDate()
	{
		return nullDate;
	}
	
	public IterationSettings getIteration()
	{
		return iteration;
	}
	/** 
	 <p>Represents a method that has a <strong>CalculationSettings</strong> 
	 parameter and it does not return any value. the <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Action extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @param target - the destination object.
		*/
		public abstract void invoke(final CalculationSettings target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final CalculationSettings target, final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						Action.this.invoke(target);
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		*/
		public final void endInvoke(final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/** 
	 <p>Represents a method that has a <strong>CalculationSettings</strong> 
	 parameter and it does not return any value. The <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Consumer extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @param target - the destination object.
		*/
		public abstract void invoke(final CalculationSettings target);
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final CalculationSettings target, final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						Consumer.this.invoke(target);
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		*/
		public final void endInvoke(final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	/** 
	 <p>Represents a method that has no parameters and returns a 
	 <strong>CalculationSettings</strong>. The <strong>invoke</strong> method 
	 is a placeholder for a method that will be specified at run time.</p> 
	*/
	public static abstract class Producer extends MulticastDelegate
	{
		/** 
		 <p>Depicts the <strong>invoke</strong> method. The <strong>invoke</strong> method is a placeholder 
		 for a method that will be specified at run time.</p> 
		 @return The <strong>CalculationSettings</strong> result.
		*/
		public abstract CalculationSettings invoke();
		
		/** 
		 <p>Starts an asynchronous call of <strong>invoke</strong>.</p> 
		*/
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, callback, state) {
					@Override public void invoke() {
						// The result is stored on this object so that endInvoke can read it back.
						Producer.this.pushResult(Producer.this.invoke());
					}
				}
			);
		}
		/** 
		 <p>Waits for the asynchronous call to end.</p> 
		 @return The <strong>CalculationSettings</strong> result.
		*/
		public final CalculationSettings endInvoke(final AsyncResult asyncResult) {
			// The wait comes before peekResult so that the value stored by execute is the one
			// returned.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CalculationSettings)peekResult();
		}
	}
}
