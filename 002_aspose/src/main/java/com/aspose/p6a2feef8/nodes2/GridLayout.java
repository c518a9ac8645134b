/*
 * Lays out ROW children as a grid. A first pass lays out each row's cells, takes the tallest cell
 * as the row height, and records each cell's column span, width from columnWidths, and child index
 * in a CellInfo. A second pass walks column by column and sizes and places each row's cell. Sizing
 * has two modes. If every cell spans 0 or 1 column, each column gets the width of its widest
 * span-1 cell. Otherwise cells keep their declared span widths and offsetX is the widest row.
 * offsetY is the sum of row heights.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.ObjectUtil;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class GridLayout extends FlowBox
{
	/**
	 * The array of columns widths.
	 */
	private float[] columnWidths;

	public GridLayout(Positioned parent)
	{
	    super(parent);

		if (TypeConverter.isInstance(parent, Subform.class))
		{
		    columnWidths = ((Subform) parent).getColumnWidths();
		}
	}

	/**
	 * cursor is a one-element in/out column index that is advanced past the columns consumed.
	 * Example: widths {10, 20, 30}, cursor 1 and span 2 return 50 and leave cursor at 3. A span of
	 * -1 takes all remaining columns, and a cursor past the last column returns -1.
	 */
	private float sumWidths(int[] cursor, int span)
	{
		if (columnWidths == null || columnWidths.length - 1 < cursor[0])
		{
			return -1;
		}

		float offset = 0;

		if (span == -1)
		{
		    span = columnWidths.length - cursor[0];
		}

		while (cursor[0] < columnWidths.length && span-- > 0)
		{
			offset += columnWidths[cursor[0]];

			cursor[0]++;
		}

		return offset;
	}

	@Override
	public void layout()
	{
		List<Element2> rows = new List<Element2>();
		List<List<CellInfo>> rowsDecl = new List<List<CellInfo>>();
		List<Float> rowsSpan;
		int columns = 0;
		float size = 0;
		int span = 0;

		rowsSpan = new List<Float>();

		Iterator i = children.iterator();

		while (i.hasNext())
		{
		    Element2 child = (Element2) i.next();

			Positioned p = TypeConverter.cast(child.getElement(), Positioned.class);

			// A child whose element is not a ROW Positioned ends layout at once, without placing
			// cells or calling updateOffsets.
			if (p == null || !p.getLayout().equals(ElementType2.Layout.ROW))
			{
				return;
			}

			FlowBox row = TypeConverter.cast(child, FlowBox.class);

			// The element is a row, but its box is not a FlowBox with ROW style, which is rejected
			// as an invalid argument.
			if (row == null || !row.getStyle2().equals(ElementType2.Layout.ROW))
			{
				throw new ArgumentException();
			}

			float size2 = 0;

			// The first pass only finds the row height: the tallest cell after each cell is laid
			// out.
			Iterator j = row.children.iterator();

			while (j.hasNext())
			{
			    Element2 cell = (Element2) j.next();

				if (TypeConverter.isInstance(cell, FlowBox.class))
				{
				    ((FlowBox) cell).layout();
				}

				size2 = MathHelper.max(cell.getCurrentTransform().getHeight(), size2);
			}

			rowsSpan.addItem(size2);

			List<CellInfo> decl = new List<CellInfo>();

			int cursor = 0;

			float size3 = 0;

			j = row.children.iterator();

			while (j.hasNext())
			{
			    Element2 cell = (Element2) j.next();

				if (TypeConverter.isInstance(cell, FlowBox.class))
				{
				    ((FlowBox) cell).layout();
				}

				CellInfo cell2 = new CellInfo();
				cell2.kind = cell.getElement().getColSpan();

				// span switches to 1 once any cell in any row spans more than one column (or
				// another value besides 0 and 1), and that switches the whole grid to declared
				// widths.
				if (span == 0 && cell2.kind != 0 && cell2.kind != 1)
				{
					span = 1;
				}

				int[] tmpArr2 = new int[1];
				tmpArr2[0] = cursor;

				// A span of 0 is treated as one column. The cursor carries over, so each cell
				// starts where the previous one ended.
				cell2.size = sumWidths(tmpArr2, cell2.kind == 0 ? 1 : cell2.kind);
				
				cursor = tmpArr2[0];
				
				size3 += cell2.size;
				cell2.index = row.children.indexOf(cell);

				decl.addItem(cell2.copy());
			}

			size = MathHelper.max(size, size3);

			// Row heights add up into offsetY as rows are read, before any cell is placed.
			offsetY += size2;

			rows.addItem(row);
			rowsDecl.addItem(decl);

			columns = MathHelper.max(columns, decl.size());
		}

		if (rows.size() == 0)
		{
			return;
		}

		// In declared-width mode the grid width is the largest row sum from the first pass.
		if (span != 0)
		{
		    offsetX = size;
		}

		float[] vy = new float[rowsDecl.size()];

		for (int c = 0; c < columns; c++)
		{
			float dx = 0;
			float vx = 0;

			// In uniform mode the column width is the widest span-1 cell in this column across all
			// rows. With no span-1 cell the width stays 0.
			if (span == 0)
			{
				for (int r = 0; r < rowsDecl.size(); r++)
				{
					List<CellInfo> e = rowsDecl.get_Item(r);

					if (e.size() > 0)
					{
						if (c >= e.size())
						{
							continue;
						}

						CellInfo decl = e.get_Item(c).copy();

						if (decl.kind == 1)
						{
				            dx = MathHelper.max(decl.size, dx);
						}
					}
				}

				offsetX += dx;
			}

			vx = 0;
        
			for (int r = 0; r < rowsDecl.size(); r++)
			{
				List<CellInfo> e = rowsDecl.get_Item(r);

				if (e.size() > 0 && c < e.size())
				{
					CellInfo decl = e.get_Item(c).copy();
					// decl.index maps the CellInfo back to the cell's position in its row's
					// children.
					Element2 cell = TypeConverter.cast(((FlowBox) rows.get_Item(r)).children.get_Item(decl.index), Element2.class);

					if (span == 0)
					{
						decl.size = dx;
					}

					// The cell's width becomes the column or declared width, and its height is
					// kept. The resulting size is also copied to the element.
					cell.applyTransform(new Dimension2(decl.size, cell.getCurrentTransform().getHeight()));

					cell.getElement().setSize(cell.getCurrentTransform().copy());
					// vy[r] holds row r's running horizontal position, and vx holds the vertical
					// position, which is the sum of the heights of the rows above.
					cell.applyState(new Point2(vy[r], vx));

					vy[r] += decl.size;
				}

				// vx advances for every row, including rows with no cell in this column, so each
				// row stays at its fixed vertical offset.
				vx += rowsSpan.get_Item(r);
			}
		}

		updateOffsets();
	}

	/**
	 * Value-style record: kind is the column span, size is the width in use, and index is the
	 * cell's position in its row.
	 */
	private static class CellInfo extends StructBase
	{ 
	    public int kind;
	    public float size;
	    public int index;

	    public CellInfo()
	    {
	    }

	    public void copyTo(CellInfo info)
	    {
	        info.kind = kind;
	        info.size = size;
	        info.index = index;
	    }

	    public CellInfo copy()
	    {
	        CellInfo clone = new CellInfo();
	    
	    	copyTo(clone);
	    
	        return clone;
	    }

		@Override
	    public Object clone()
	    {
	        return copy();
	    }

		private boolean sameAs(CellInfo value)
		{
			if (value.kind != kind)
			{
				return false;
			}

		    if (value.size != size)
			{
				return false;
			}

		    if (value.index != index)
			{
				return false;
			}
        
		    return true;
		}

		@Override   
		public boolean equals(Object value)
		{
            assert value != null;

			if (ObjectUtil.refEquals(null, value))
			{
				return false;
			}
        
			if (ObjectUtil.refEquals(this, value))
			{
				return true;
			}
        
			if (!(value instanceof CellInfo))
			{
				return false;
			}
        
			return sameAs((CellInfo)value);
		}

		public static boolean equal(CellInfo value1, CellInfo value2)
		{
			return value1.equals(value2);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object value)
		{
			copyTo((CellInfo) value);
		}
	}
}
