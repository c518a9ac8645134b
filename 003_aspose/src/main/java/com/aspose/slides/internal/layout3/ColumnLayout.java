/*
 * Lays out table columns by expanding the document's column definitions into one slot per column
 * index and collecting their width specs into a parallel list. The constructor fills both lists
 * once; the query methods then read these lists and mostly work on 1-based column indexes. Some
 * methods read widths through a layout context: they sum fixed widths, compute a per-part factor
 * for proportional widths, and report whether any column lacks a fixed width. Others write widths
 * back into the columns: distribute scales measured widths to a target, and reduce and trimCaches
 * apply percentages and minimum widths. Asking getColumn for an index past the end raises the
 * count that getColumnCount reports.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.weights.ArgumentInfo;
import com.aspose.slides.internal.widths.ProportionalWidth;
import com.aspose.slides.internal.widths.DocumentContainer;
import com.aspose.slides.internal.widths.LengthValue;
import com.aspose.slides.internal.tables.DocumentPasswordInfo;
import com.aspose.slides.internal.tables.TableColumn;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ColumnLayout
{
	private DocumentPasswordInfo info;
	private com.aspose.slides.internal.props.TableSettings settings;
	/**
	 * Slot k holds the column covering 1-based index k+1; slots no definition covers stay null.
	 */
	private List<TableColumn> columns = new List<TableColumn>();	
	/**
	 * Width specs of the non-null columns in column order, preceded by a null at position 0 so
	 * that the first spec sits at index 1.
	 */
	private List<com.aspose.slides.internal.measure.WidthSpec> items = new List<com.aspose.slides.internal.measure.WidthSpec>();
	/**
	 * Highest index ever requested past the end through getColumn; getColumnCount reports it when
	 * it exceeds the slot count.
	 */
	private int maxIndex = 0;
	
	public ColumnLayout(DocumentPasswordInfo info)
	{
		this.info = info;
		this.settings = com.aspose.slides.internal.props.TableSettingsReader.read(info);
			
		// Must run before buildItems, which reads the slots this fills.
		fillColumns();
		buildItems();
	}
	
	private void fillColumns()
	{
		List list = this.info.getColumns();
		if ( list != null )
		{
			int id = 1;
			for ( Object entry : list )
			{
				TableColumn r = (TableColumn) entry;
				if ( r == null )
					continue;				
				
				// Start indexes are 1-based. A column with start 2 and span 2 yields slots [null,
				// r, r]. A later definition overwrites an earlier one where their spans overlap.
				int numIndex = r.getStartIndex();

				for ( int i = 0; i < r.getSpan(); i++ )
				{						
					// increase capacity
					while ( numIndex > this.columns.size() )
						this.columns.addItem( null );

					this.columns.set_Item(numIndex - 1, r);
					numIndex++;
				}
			}

			int i = 1;
			for ( TableColumn column : this.columns )
			{
				if ( column == null )
				{
				}
				i++;
			}
		}
	}
	
	
	/**
	 * Index is 1-based. Any index beyond the slot count returns the last slot, so a table with 3
	 * slots answers getColumn(7) with slot 2 and remembers 7 as the new maxIndex. A slot left
	 * empty by fillColumns comes back as null.
	 */
	public final TableColumn getColumn(int index)
	{
		int count = this.columns.size();
		
		if ( index > count )
		{
			if ( index > this.maxIndex )
			{
				this.maxIndex = index;

				// single column
				TableColumn sample = this.getColumn(1);
				if ( ( count == 1 && sample.isDefaultColumn() )
					|| !this.info.isFixedLayout() )
				{
				}

			}

			return this.columns.get_Item(count - 1);
		}

		return this.columns.get_Item(index - 1);		
	}
	
	@Override
	public String toString()
	{
		return this.columns.toString();
	}
	
	public final int getColumnCount()
	{
		if ( this.maxIndex > this.columns.size() )
			return this.maxIndex;

		return this.columns.size();
	}
	
	private void buildItems()
	{		
		// Walks backwards and inserts at the front, so column order is kept while null slots are
		// skipped. Slots [A, null, B] become items [null, A, B].
		int id = this.columns.size();
		while ( --id >= 0 )
		{
			// order not changes
			if (this.columns.get_Item(id) != null)
			{
				com.aspose.slides.internal.measure.WidthSpec spec = this.columns.get_Item(id).getWidthSpec();
				this.items.insertItem(0, spec);
			}
		}

		this.items.insertItem( 0, null );
	}	
	
	public final double computeScale(ParagraphLayouter layouter)
	{
		return computeFactor(layouter, layouter.getLevel());
	}
	
	/**
	 * Adds the resolved widths of all specs and, separately, the weights or proportions of
	 * proportional specs. It then shares the leftover space per part. For example, available 1000,
	 * fixed total 400 and parts 3 give 200. If there are no parts, or the fixed total already
	 * fills the space, the result is 0.
	 */
	public final float computeFactor(com.aspose.slides.internal.measure.LayoutContext ctx, int available)
	{
		int defaults = 0;
		float parts = 0;
		float result = 0.0f;
		Iterator iterator = this.items.iterator();
		try
		{
			while ( iterator.hasNext() )
			{
				com.aspose.slides.internal.measure.WidthSpec item = (com.aspose.slides.internal.measure.WidthSpec) iterator.next();
				if ( item == null )
					continue;

				defaults += item.resolve(ctx);
				
				// calculate weight
				if( Operators.isInstanceOf(item, ArgumentInfo.class))
				{
					parts += (float)((ArgumentInfo)item).getWeight();				
				}
				else if(Operators.isInstanceOf(item, ProportionalWidth.class))
				{				
					parts += (float)((ProportionalWidth)item).getProportion();
				}
			}
		}
		finally
		{
			// the enumerator may hold resources
			if ( Operators.is(iterator, IDisposable.class) )
				((IDisposable) iterator).dispose();
		}

		if ( parts > 0 && defaults < available )
		{
			result = (float)(available - defaults) / parts;
		}

		return result;
	}
	
	public final int sumUpTo(int till, com.aspose.slides.internal.measure.LayoutContext ctx)
	{
		return sumBefore(till, ctx);
	}

	/**
	 * Sums items 1 to till-1, which are the widths of the columns before column till; item 0 is
	 * the null placeholder and adds nothing. Indexes past the end repeat the last item: with items
	 * [null, a, b], till 5 yields a + 3b.
	 */
	private int sumBefore(int till, com.aspose.slides.internal.measure.LayoutContext ctx)
	{
		int result = 0;
		int idx = till;

		while ( --idx >= 0 )
		{
			// indexes past the end reuse the last item
			int index = idx < this.items.size() ? 
				idx : this.items.size() - 1;

			if (this.items.get_Item(index) != null)
				result += this.items.get_Item(index).resolve(ctx);
		}

		return result;
	}
	
    /**
     * Counts up to getColumnCount, so columns added through maxIndex reuse the last item. With
     * items [null, a, b] and a count of 4, the sum is a + 3b.
     */
    public final int sumAll(com.aspose.slides.internal.measure.LayoutContext ctx)
    {
        int result = 0;
        int count = this.getColumnCount();

        for (int idx = 1; idx <= count; idx++)
        {
            // indexes past the end reuse the last item
            int index = idx < this.items.size() ? 
                idx : this.items.size() - 1;

            if (this.items.get_Item(index) != null)
                result += this.items.get_Item(index).resolve(ctx);
        }

        return result;
    }

    /**
     * Raises any fixed width that resolves below the column's minimum up to that minimum; widths
     * of other kinds are left as they are.
     */
    public final void trimCaches(com.aspose.slides.internal.measure.LayoutContext ctx)
    {
        int count = this.getColumnCount();

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);

            if (item.getWidthSpec().isAbsolute())
            {
                int values = item.getWidthSpec().resolve(ctx);

                if (item.getMinWidth() != null && item.getMinWidth().getValue() > values)
                    item.setWidth(LengthValue.of(item.getMinWidth().getValue()));
            }
        }
    }

    public final int sumMeasured(com.aspose.slides.internal.measure.LayoutContext ctx)
    {
        int count = this.getColumnCount();
        int result = 0;

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);

            // Zero-width fixed specs are excluded here, so they count as free in hasFreeColumn.
            if (item.getWidthSpec().isAbsolute() && item.getWidthSpec().resolve(ctx) != 0)
            {
                result += item.getWidthSpec().resolve(ctx);
            }
        }

        return result;
    }

    public final boolean hasFreeColumn(com.aspose.slides.internal.measure.LayoutContext ctx)
    {
        int count = this.getColumnCount();

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);

            if (!item.getWidthSpec().isAbsolute() || item.getWidthSpec().resolve(ctx) == 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Same test as hasFreeColumn, except that percentage specs (DocumentContainer) do not count as
     * free.
     */
    public final boolean hasFreeItem(com.aspose.slides.internal.measure.LayoutContext ctx)
    {
        int count = this.getColumnCount();

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);

            if ((!item.getWidthSpec().isAbsolute() || item.getWidthSpec().resolve(ctx) == 0)
                && !Operators.isInstanceOf(item.getWidthSpec(), DocumentContainer.class))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Scales each column's resolved width by the remaining width over the remaining measured
     * total. Width 600 with columns 100 and 200 gives 200, then 400. A column whose scaled value
     * does not exceed its minimum is skipped, and its share stays in the pool for the columns
     * after it.
     */
    public final void distribute(com.aspose.slides.internal.measure.LayoutContext ctx, int width)
    {
        int count = this.getColumnCount();
        int factor = sumMeasured(ctx);

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);
            double part = (double)width / factor;
            int defl = item.getWidthSpec().resolve(ctx);
            int val = Operators.toInt32(defl * part, 14);

            if (item.getMinWidth() == null || val > item.getMinWidth().getValue())
            {
                factor -= defl;
                width -= val;
                item.setWidth(LengthValue.withUnit(val, "mpt"));
            }
        }
    }

    /**
     * Adds each percentage column's share of width, raised to its minimum when the share is below
     * it. For example, 25% of 800 gives 200, which a minimum of 250 raises to 250; other columns
     * add nothing.
     */
    public final int totalFor(com.aspose.slides.internal.measure.LayoutContext ctx, int width)
    {
        int count = this.getColumnCount();
        float result = 0;

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);
           
    			DocumentContainer container = Operators.castTo(item.getWidthSpec(), DocumentContainer.class);
    			
            if (container != null)
            {
                float part = (float)((container.getPercent() / 100.0) * width);

                if (item.getMinWidth() != null && item.getMinWidth().getValue() > part)
                {
                    part = item.getMinWidth().getIntValue();
                }

                result += part;
            }
        }

        return Operators.toInt32(result, 13);
    }

    
    public final void reduce(com.aspose.slides.internal.measure.LayoutContext ctx, int width)
    {
        int count = this.getColumnCount();

        // Hidden columns are not counted, so a table with at most one visible column is left
        // unchanged.
        for (int i = 1; i <= this.getColumnCount(); i++)
        {
            if (this.getColumn(i).hidden)
                count--;
        }

        if (count <= 1)
            return;

        count = this.getColumnCount();

        for (int idx = 1; idx <= count; idx++)
        {
            TableColumn item = this.getColumn(idx);
            
    			DocumentContainer container = Operators.castTo(item.getWidthSpec(), DocumentContainer.class);

            if (container != null)
            {
                // Sets each percentage column to its share of width, clamped up to its minimum,
                // the same as totalFor but written back into the column.
                int val = Operators.toInt32(container.getPercent() / 100.0 * width, 14);

                if (item.getMinWidth() != null && item.getMinWidth().getValue() > val)
                    val = item.getMinWidth().getIntValue();

                item.setWidth( LengthValue.of(val));
            }
        }
    }      
    
}
