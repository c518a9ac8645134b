/*
 * Holds the value items of one chart series as an indexed list, tied to the chart and series it
 * was built with. Items enter only through addValueItem, which sets the collection as their parent
 * and signals that they were added. The bulk setters overwrite existing items in order, and
 * getSortedValues returns the items ordered by sort key without changing the stored order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.CollectionBase;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IList;

class ChartDataValueCollection extends CollectionBase implements IValueItemCollection
{
	private SeriesModel series;
	private ChartModel chart;

	ChartDataValueCollection(ChartModel chart, SeriesModel series)
	{
		this.chart = chart;
		this.series = series;
	}


	SeriesModel getSeries()
	{
		return series;
	}

	@Override
	public IValueItem getPoint(int index)
	{
		// An index outside 0..size()-1 gives null rather than an exception, and so does any index
		// on an empty collection.
		if (index < 0 || index > size() - 1)
		{
			return null;
		}

		return (IValueItem)getInnerList().get_Item(index);
	}

	public ValueItem getValue(int index)
	{
		if (index < 0 || index > size() - 1)
		{
			return null;
		}

		return (ValueItem)getInnerList().get_Item(index);
	}

	ChartModel getChart()
	{
		return chart;
	}

	/**
	 * The item is stored before its parent is set, and onAdded runs last, so the item is already
	 * in the list and linked to this collection when it reacts.
	 */
	private int addValueItem(ValueItem item)
	{
		int index = getInnerList().addItem(item);
		item.setParent(this);
		item.onAdded();
		return index;
	}

	@Override
	public void addValues(double... values)
	{
		for (int index = 0; index < values.length; index++)
		{
			addValueItem(new ValueItem(chart, values[index]));
		}
	}

	@Override
	public int addValue(double value)
	{
		return addValueItem(new ValueItem(chart, value));
	}

	@Override
	public void setValues(double... newValues)
	{
		// Only the first min(newValues.length, size) items change; extra values are ignored and no
		// items are added.
		for (int i = 0; i < newValues.length && getList().size() >= i + 1; i++)
		{
			getPoint(i).setValue(newValues[i]);
		}
	}

	@Override
	public void setValueData(double... newValueData)
	{
		for (int i = 0; i < newValueData.length && getList().size() >= i + 1; i++)
		{
			getPoint(i).setValueData(newValueData[i]);
		}
	}

	IList getValueList()
	{
		return getList();
	}

	/**
	 * Insertion sort: each item goes before the first one with a strictly greater key, so equal
	 * keys keep their stored order; keys 3, 1, 3 give 1, then the first 3, then the second 3.
	 */
	List<ValueItem> getSortedValues()
	{
		List<ValueItem> sortedValues = new List<ValueItem>();

		for (int i = 0; i < getList().size(); i++)
		{
			ValueItem value = getValue(i);

			if (i != 0)
			{
				boolean isAdded = false;

				for (int j = 0; j < sortedValues.size(); j++)
				{
					if (sortedValues.get_Item(j).getSortKey() > value.getSortKey())
					{
						sortedValues.insertItem(j, value);
						isAdded = true;

						break;
					}
				}

				if (!isAdded)
				{
					sortedValues.addItem(value);
				}
			}
			else
			{
				sortedValues.addItem(value);
			}
		}

		return sortedValues;
	}

	@Override
	public int getCount()
	{
		return getInnerList().size();
	}

	@Override
	public Object get_Item(int index)
	{
		return getPoint(index);
	}
}
