/*
 * Models a sort element with three boolean attributes and two kinds of children: at most one
 * sort-groups element, held as a SortBy, and any number of subtotal-rule elements, held as
 * DataPilotSubtotals2 items. A single NameIndex covers both, with children at positions 0–1 and
 * attributes at 2–4, and readAttributes and readElement dispatch on those positions. Children can
 * also be built in code through the factory and applier callbacks created in initCallbacks, which
 * call the private create, set and add methods. writeElement writes the attributes first, then
 * sort-groups, then the subtotal rules in list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TableSort extends ElementBase2
{
	// 
	// Initializes a new instance of <code>TableSort</code>.
	// 
	public TableSort()
	{
	}
	
	public TableSort(XmlReader reader)
	{
		super(reader);
	}
	
	// The value of property <property>table:bind-styles-to-content</property> of the instance is true by default.
	public static final boolean DEFAULT_BIND_STYLES_TO_CONTENT = true;
	
	// The value of property <property>table:page-breaks-on-group-change</property> of the instance is false by default.
	public static final boolean DEFAULT_PAGE_BREAKS_ON_GROUP_CHANGE = false;
	
	/**
	 * Restores the two flags that have defaults and replaces the subtotal list; caseSensitive and
	 * sortGroups are not touched here.
	 */
	@Override
	protected void reset()
	{
		bindStylesToContent = DEFAULT_BIND_STYLES_TO_CONTENT;
		pageBreaksOnGroupChange = DEFAULT_PAGE_BREAKS_ON_GROUP_CHANGE;
		subtotalRules = new List<DataPilotSubtotals2>();
	}
	
	/**
	 * Maps attribute names to positions 2, 3 and 4 of NAMES; xmlns declarations and names at any
	 * other position are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				// Each flag goes through XmlValues.parseBoolean, which turns the attribute text
				// into true or false.
				case 2: this.bindStylesToContent = XmlValues.parseBoolean(reader.getAttributeValue());
				break;
				case 3: this.caseSensitive = XmlValues.parseBoolean(reader.getAttributeValue());
				break;
				case 4: this.pageBreaksOnGroupChange = XmlValues.parseBoolean(reader.getAttributeValue());
				break;
			}
		}
		reader.endAttributes();
	}
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept to recognise this element's own end tag.
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// an unknown child is skipped, and the node after it is looked at without reading again
		for (boolean bDone = false; bDone && !reader.isEndOfDocument() || reader.hasNextNode(); )
		{
			bDone = false;
			if (reader.getNodeType() == XmlNodeType.Element) // element node
			{
				// Dispatches on the child's name through the same NAMES index that the attributes
				// use, here at positions 0 and 1.
				switch (NAMES.indexOf(reader.getName()))
				{
					// A sort-groups child replaces any earlier one, so when there are two of them
					// only the last is kept.
					case 0: sortGroups = new SortBy(reader);
					break;
					case 1:
					{
						// Subtotal rules accumulate in document order.
						DataPilotSubtotals2 element = new DataPilotSubtotals2(reader);
						subtotalRules.addItem(element);
						break;
					}
					// Unknown children are skipped whole and are lost on write.
					default: reader.skip();
					bDone = true;
					break;
				}
			}
			else if (reader.getNodeType() == XmlNodeType.EndElement) // end element node
			{
				if (StringHelper.equalsName(reader.getName(), localName))
				{
					break;
				}
			}
		}
	}
	
	@Override
	protected void initCallbacks()
	{
		// The sort-groups factory refuses a second creation, while the setter replaces without
		// checking; the subtotal factory and applier both append.
		sortGroupsFactory = new SortBy.Factory()
		{
			@Override
			public SortBy create()
			{
				return createSortGroups();
			}
		}
		;
		sortGroupsSetter = new SortBy.Applier2()
		{
			@Override
			public void apply(SortBy value)
			{
				setSortGroups(value);
			}
		}
		;
		subtotalRuleFactory = new DataPilotSubtotals2.Factory()
		{
			@Override
			public DataPilotSubtotals2 create()
			{
				return createSubtotalRule();
			}
		}
		;
		subtotalRuleSetter = new DataPilotSubtotals2.Applier()
		{
			@Override
			public void apply(DataPilotSubtotals2 value)
			{
				addSubtotalRule(value);
			}
		}
		;
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Written only when false, the non-default value.
		if (bindStylesToContent != DEFAULT_BIND_STYLES_TO_CONTENT)
		{
			writer.writeAttribute("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
		}
		// Unlike the other flags, case sensitivity has no default constant and is written every
		// time, as either "true" or "false".
		writer.writeAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
		if (pageBreaksOnGroupChange != DEFAULT_PAGE_BREAKS_ON_GROUP_CHANGE)
		{
			writer.writeAttribute("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");
		}
		// sort-groups is optional and is written before any subtotal rule, which keeps the child
		// order fixed.
		if (sortGroups != null)
		{
			sortGroups.writeElement("table", writer, "sort-groups");
		}
		// Each rule is written as subtotal-rule in list order; an empty list writes none.
		for (DataPilotSubtotals2 subtotals : subtotalRules)
		{
			subtotals.writeElement("table", writer, "subtotal-rule");
		}
		writer.writeEndElement();
	}
	
	private SortBy.Factory sortGroupsFactory;
	
	public SortBy.Factory getSortGroupsFactory()
	{
		return sortGroupsFactory;
	}
	
	private SortBy.Applier2 sortGroupsSetter;
	
	public SortBy.Applier2 getSortGroupsSetter()
	{
		return sortGroupsSetter;
	}
	
	/**
	 * Enforces a single sort-groups child: if one already exists, from parsing or an earlier call,
	 * a SystemException is thrown; otherwise a new empty SortBy is stored and returned for the
	 * caller to fill.
	 */
	private SortBy createSortGroups()
	{
		if (sortGroups != null)
		{
			throw new SystemException("Only one <sort_groups> element can be added.");
		}
		sortGroups = new SortBy();
		return sortGroups;
	}
	
	/**
	 * Replaces the current sort-groups without any check; passing null removes it, and
	 * writeElement then omits it.
	 */
	private void setSortGroups(SortBy sortGroups)
	{
		this.sortGroups = sortGroups;
	}
	
	private DataPilotSubtotals2.Factory subtotalRuleFactory;
	
	public DataPilotSubtotals2.Factory getSubtotalRuleFactory()
	{
		return subtotalRuleFactory;
	}
	
	private DataPilotSubtotals2.Applier subtotalRuleSetter;
	
	public DataPilotSubtotals2.Applier getSubtotalRuleSetter()
	{
		return subtotalRuleSetter;
	}
	
	/**
	 * Creates an empty rule, appends it and returns it, so the caller fills a rule that is already
	 * in the list.
	 */
	private DataPilotSubtotals2 createSubtotalRule()
	{
		DataPilotSubtotals2 subtotals = new DataPilotSubtotals2();
		subtotalRules.addItem(subtotals);
		return subtotals;
	}
	
	private void addSubtotalRule(DataPilotSubtotals2 subtotalRule)
	{
		subtotalRules.addItem(subtotalRule);
	}
	
	// 
	// Gets the value of the <code>table:bind-styles-to-content</code> attribute.
	// 
	private boolean bindStylesToContent;
	
	public boolean getBindStylesToContent()
	{
		return bindStylesToContent;
	}
	
	public void setBindStylesToContent(boolean value)
	{
		bindStylesToContent = value;
	}
	
	// 
	// Gets the value of the <code>table:case-sensitive</code> attribute.
	// 
	private boolean caseSensitive;
	
	public boolean getCaseSensitive()
	{
		return caseSensitive;
	}
	
	public void setCaseSensitive(boolean value)
	{
		caseSensitive = value;
	}
	
	// 
	// Gets the value of the <code>table:page-breaks-on-group-change</code> attribute.
	// 
	private boolean pageBreaksOnGroupChange;
	
	public boolean getPageBreaksOnGroupChange()
	{
		return pageBreaksOnGroupChange;
	}
	
	public void setPageBreaksOnGroupChange(boolean value)
	{
		pageBreaksOnGroupChange = value;
	}
	
	// The nested <code>sort-groups</code> element.
	private SortBy sortGroups;
	
	/**
	 * Null until a sort-groups child is read, created or set.
	 */
	public SortBy getSortGroups()
	{
		return sortGroups;
	}
	
	// 
	// The nested <code>subtotal-rule</code> elements.
	// 
	private List<DataPilotSubtotals2> subtotalRules;
	
	/**
	 * Returns the rules as an array in list order.
	 */
	public DataPilotSubtotals2[] getSubtotalRules()
	{
		return subtotalRules.toArray(new DataPilotSubtotals2[0]);
	}
	
	/**
	 * Positions 0–1 are child element names matched without a prefix; positions 2–4 are the
	 * attributes read by readAttributes.
	 */
	private static final NameIndex NAMES = new NameIndex("sort-groups","subtotal-rule","table:bind-styles-to-content","table:case-sensitive","table:page-breaks-on-group-change");
	
	/**
	 * Same asynchronous create pattern as the other elements: begin queues create() and pushes its
	 * result, and resolve waits and returns it as a TableSort.
	 */
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TableSort create();
		
		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		
		public final TableSort resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (TableSort)peekResult();
		}
	}
	
	/**
	 * Runs apply on a given sort element through AsyncInvoker; call resolve with the AsyncResult
	 * from begin to wait for it.
	 */
	public static abstract class Applier extends MulticastDelegate
	{
		public abstract void apply(TableSort element);
		
		public final AsyncResult begin(TableSort element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	/**
	 * Same begin and resolve contract as Applier, under a separate delegate type.
	 */
	public static abstract class Applier2 extends MulticastDelegate
	{
		public abstract void apply(TableSort element);
		
		public final AsyncResult begin(TableSort element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier2.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
