/*
 * Turns a tree of recognized layout nodes into nested Table, Row and Cell output nodes.
 * tryRecognize resets the nesting state and tries visitTableNode; it falls back to the base
 * strategy when the element is not a LayoutNode or the visit fails. Nodes with tree children
 * become tables whose children are visited recursively, or are laid out as a grid when rows share
 * column starts. Leaf nodes go to layoutCell, which writes their content through the base
 * strategy. Every begin method pushes the current output node and makes the new element current;
 * each matching end pops it back, so calls must stay nested and balanced.
 */
package com.aspose.recognition;

import com.aspose.apsrender.LayoutUtils;
import com.aspose.layout.drawing.ClusterFactory;
import com.aspose.layout.nodes.Cell;
import com.aspose.layout.nodes.OutputNode;
import com.aspose.document.nodes.Row;
import com.aspose.document.nodes.Table;
import com.aspose.layout.path.Edge;
import com.aspose.layout.path.TreeNode;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LayoutElement;
import com.aspose.layout.text.LayoutNode;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.util.ListMath;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;

import java.util.Iterator;

/** 
 Writes recognized layout nodes as nested table, row and cell elements.
*/
public class TableLayoutWriter extends RecognitionStrategy
{
	/**
	 * Holds the output node that was current before each open table, row or cell; each begin
	 * pushes and the matching end pops.
	 */
	private final Stack stack = new Stack();
	/**
	 * Nesting level matching the ElementKind values: 0 none, 1 table, 2 row, 3 cell. It is set by
	 * the begin and end methods and read by layoutCell.
	 */
	private int state;

	/** 
	 Initializes the TableLayoutWriter class.
	*/
	public TableLayoutWriter(RecognitionStrategy next, RecognitionContext context)
	{
		super(next, context);
	}

	/** 
	 Initializes the TableLayoutWriter class.
	*/
	public TableLayoutWriter(RecognitionContext context)
	{
		// Uses a new TextLayouter as the next strategy in the chain.
		super(new TextLayouter(context), context);
	}

	/** 
	 Recognizes the element as a table when it is a layout node, otherwise falls back to the base strategy.
	*/
	@Override
	public boolean tryRecognize(LayoutElement element)
	{
		boolean ok = false;

		LayoutNode table = com.aspose.slides.ms.lang.TypeConverter.as(element, LayoutNode.class);

		// Only the state is reset here; the stack relies on earlier calls having been balanced.
		state = 0;
		if (table != null)
		{
			ok = visitTableNode(table);
		}

		if (!ok)
		{
			ok = super.tryRecognize(element);
		}
		else if (element.getParent() != null)
		{
			// The offset is applied only after a successful table visit and only for elements that
			// have a parent.
			applyOffset(element, context);
		}

		return ok;
	}

	private boolean visitTableNode(LayoutNode table)
	{
		// Bounds are refreshed before the tree's children and bounds are read.
		table.updateBounds();

		boolean result;
		// A node with tree children becomes a table; a node without becomes a single wrapped cell.
		if (table.getTree().getChildCount() != 0)
		{
			result = layoutBlock(table);
		}
		else
		{
			result = layoutCell(table);
		}
		return result;
	}

	private boolean layoutBlock(LayoutNode node)
	{
		boolean result = true;
		// The table's start attribute receives the node's extent, and its end attribute receives
		// the spacing.
		beginElement(classifyPosition(node), extentOf(node), computeSpacing(node));

		// Uniform rows take the grid path; otherwise each child is visited as a nested table
		// inside a cell.
		if (isUniformRowWidths(node))
		{
			result = layoutColumns(node);
		}
		else
		{
			// Reverse trees get one row per child, each with a single cell; other trees get one
			// row starting at the first child, with one cell per child.
			if (node.getTree().isReverse())
			{
				for (int r = 0; r < node.getTree().getChildCount(); r++)
				{
					beginRow(node.getTree().getChild(r).getBounds().getStart());
					beginCell(node.getTree().getChild(r).getBounds().getEnd(), node.getTree().getChild(r).isEnabled());

					// The &= keeps a failure sticky; the cell and row are closed before the break,
					// so the stack stays balanced.
					result &= visitTableNode((LayoutNode)node.getTree().getChild(r).getParentGroup());

					endCell();
					endRow();

					if (!result)
					{
						break;
					}
				}
			}
			else
			{
				beginRow(node.getTree().getChild(0).getBounds().getStart());

				for (int r = 0; r < node.getTree().getChildCount(); r++)
				{
					beginCell(node.getTree().getChild(r).getBounds().getEnd(), node.getTree().getChild(r).isEnabled());

					result &= visitTableNode((LayoutNode)node.getTree().getChild(r).getParentGroup());

					endCell();

					if (!result)
					{
						break;
					}
				}

				endRow();
			}
		}
		// The table is closed even after a failure.
		endElement();
		return result;
	}

	private boolean layoutColumns(LayoutNode table)
	{
		boolean result = true;
		if (table.getTree().isReverse())
		{
			result = layoutRows(table, result);
		}
		else
		{
			result = layoutGrid(table, result);
		}
		return result;
	}

	private boolean layoutRows(LayoutNode table, boolean result)
	{
		// Each child is a row and its children are cells; a row without children becomes one cell
		// spanning its own bounds.
		for (int r = 0; r < table.getTree().getChildCount(); r++)
		{
			beginRow(table.getTree().getChild(r).getBounds().getStart());

			if (table.getTree().getChild(r).getChildCount() != 0)
			{
				for (int c = 0; c < table.getTree().getChild(r).getChildCount(); c++)
				{
					beginCell(table.getTree().getChild(r).getChild(c).getBounds().getEnd(), table.getTree().getChild(r).getChild(c).isEnabled());
					result &= layoutCell((LayoutNode)table.getTree().getChild(r).getChild(c).getParentGroup());
					endCell();

					if (!result)
					{
						break;
					}
				}
			}
			else
			{
				beginCell(table.getTree().getChild(r).getBounds().getEnd(), table.getTree().getChild(r).isEnabled());
				result &= layoutCell((LayoutNode)table.getTree().getChild(r).getParentGroup());
				endCell();
			}
			endRow();

			// The inner break only leaves the cell loop; this check ends the row loop once the row
			// is closed.
			if (!result)
			{
				break;
			}
		}
		return result;
	}

	private boolean layoutGrid(LayoutNode table, boolean result)
	{
		//transposed layout
		if (table.getTree().getChild(0).getChildCount() != 0)
		{
			// Transposed: column c of the first child drives row c. A child with fewer columns
			// than c+1 supplies itself as a whole cell; for children with 3 and 2 columns, row 2
			// takes child 0's third column and child 1 whole.
			for (int c = 0; c < table.getTree().getChild(0).getChildCount(); c++)
			{
				beginRow(table.getTree().getChild(0).getChild(c).getBounds().getStart());
				for (int r = 0; r < table.getTree().getChildCount(); r++)
				{
					if (c < table.getTree().getChild(r).getChildCount())
					{
						beginCell(table.getTree().getChild(r).getChild(c).getBounds().getEnd(), table.getTree().getChild(r).getChild(c).isEnabled());
						result &= layoutCell((LayoutNode)table.getTree().getChild(r).getChild(c).getParentGroup());
					}
					else
					{
						beginCell(table.getTree().getChild(r).getBounds().getEnd(), table.getTree().getChild(r).isEnabled());
						result &= layoutCell((LayoutNode)table.getTree().getChild(r).getParentGroup());
					}
					endCell();

					if (!result)
					{
						break;
					}
				}
				endRow();

				if (!result)
				{
					break;
				}
			}
		}
		else
		{
			//normal layout directly processed
			beginRow(table.getTree().getBounds().getStart());

			// Padding carries forward from an unflagged cell to the flagged cell that follows it.
			float padding = 0;

			for (int c = 0; c < table.getTree().getChildCount(); c++)
			{
				if (c == 0)
				{
					// The nearest LayoutNode ancestor supplies the blank start; without one, a
					// value from the top page's attributes is used.
					LayoutElement parentDc = table.getParent();
					while (parentDc != null && !(parentDc instanceof LayoutNode))
					{
						parentDc = parentDc.getParent();
					}

					float blankStart = parentDc != null ? parentDc.getTransform().getX() :
						((Float)context.getTopPage().getAttributes().getAttribute(2)).floatValue();

					float blankSize = table.getTransform().getX() - blankStart;

					// an empty leading cell keeps the gap before the table
					if (blankSize > 1)
					{
						beginCell(blankSize, true);
						context.getCurrent().addChild(createDefaultLayer());
						endCell();
					}
				}
				TreeNode cell = table.getTree().getChild(c);
				float cellEnd = cell.getBounds().getEnd();
				float cellLength;

				// Flagged cells shrink by the carried padding, with a minimum length of 1.
				// Example: unflagged end 50 followed by flagged end 10 gives padding 9, so the
				// lengths are 59 and 1; with a flagged end of 3 instead, padding stays 4, giving
				// 54 and 1.
				if (cell.isFlagged())
				{
					if (padding > cellEnd)
					{
						cellLength = 1;
					}
					else
					{
						cellLength = cellEnd - padding;
					}
				}
				else
				{
					padding = 4;
					if (c+1 != table.getTree().getChildCount())
					{
						TreeNode nextCell = table.getTree().getChild(c+1);
						if (nextCell.isFlagged() && nextCell.getBounds().getEnd() > padding)
						{
							padding = nextCell.getBounds().getEnd() - 1;
						}
					}
					cellLength = cellEnd + padding;
				}
				beginCell(cellLength, cell.isEnabled());
				result &= layoutCell((LayoutNode)cell.getParentGroup());
				endCell();

				if (!result)
				{
					break;
				}
			}
			endRow();
		}
		return result;
	}

	private boolean layoutCell(LayoutNode cell)
	{
		boolean result = false;

		// inside an open cell the content is written without a table of its own
		boolean useTable = state != 3;

		// A leaf cell is a precondition here; a node with tree children throws ArgumentException.
		if (cell.getTree().getChildCount() != 0)
		{
			throw new ArgumentException("Please report exception.");
		}
		else
		{
			if (useTable)
			{
				beginElement(classifyPosition(cell), extentOf(cell), computeSpacing(cell));
				beginRow(cell.getTree().getBounds().getStart());
				beginCell(cell.getTree().getBounds().getEnd(), cell.getTree().isEnabled());
			}

			// A node without entries writes nothing and counts as success.
			if (cell.countEntries() != 0)
			{
				// If the first line's first element is a LayoutBlock, its positions are written
				// one by one.
				LayoutBlock block = com.aspose.slides.ms.lang.TypeConverter.as(cell.getLine(0).getElement(0), LayoutBlock.class);
				if (block != null)
				{
					if (!block.isEmpty())
					{
						StreamContext written = new StreamContext();

						for (LinePosition pos : (Iterable<LinePosition>) block)
						{
							if (!written.containsRun(pos))
							{
								result = super.tryRecognize(pos.getItem());

								if (!result)
								{
									// On failure the whole block is rebuilt as one cluster, and
									// all its runs are recorded as written, so later positions of
									// the block are skipped.
									Cluster sorted = ClusterFactory.createCluster(block);
									ClusterFactory.collectRuns(block, written);
									sorted.setParent(cell);

									result = super.tryRecognize(sorted);
								}

								written.addRun(pos);
							}
						}
					}
					else
					{
						// An empty block still yields a default layer, so the cell is not left
						// empty.
						context.getCurrent().addChild(createDefaultLayer());

						result = true;
					}
				}
                else
                {
                    // Every item is tried, but only the last item's result is returned.
                    Iterator iterator = cell.iterator();
                    while (iterator.hasNext())
                    {
                        result = super.tryRecognize(((LinePosition) iterator.next()).getItem());
                    }
                }
            }
			else
			{
				result = true;
			}

			// The wrapping elements are closed in reverse order of opening.
			if (useTable)
			{
				endCell();
				endRow();
				endElement();
			}
		}
		return result;
	}

	private float computeSpacing(LayoutNode table)
	{
		float spacing = 0;
		// Spacing is nonzero only when the parent exists, is not a LayoutNode, and the frame and
		// transform share the same Y coordinate.
		if (!(table.getParent() instanceof LayoutNode)
			&& table.getFrame().getY() - table.getTransform().getY() == 0
			&& table.getParent() != null)
		{
			// The transform origin is mapped into the parent's local space, and the context offset
			// is subtracted from its X.
			float redo = table.getParent().toLocalPoint(new Point2(table.getTransform().getX(),
				table.getTransform().getY()), context.getRatio()).copy().getX();

			spacing = redo - context.getOffset();
		}
		return spacing;
	}

	private void beginElement(int pos, float start, float end)
	{
		Table table = new Table();

		// The position attribute is always set; start and end are added only when start is above 0
		// and end is above 1.
		table.getAttributes().addAttribute(11, pos);

		if (start > 0)
		{
			table.getAttributes().addAttribute(2, start);
		}

		if (end > 1)
		{
			table.getAttributes().addAttribute(4, end);
		}
		context.getCurrent().addChild(table);
		stack.push(context.getCurrent());
		context.setCurrent(table);
		state = 1;
	}

	private void endElement()
	{
		context.setCurrent((OutputNode)stack.pop());
		state = 0;
	}

	private void beginRow(float margin)
	{
		// The row margin is capped at the current page's maximum width.
		Row row = new Row(LayoutUtils.min(margin, context.getTopPage().getCurrent().getMaxWidth()));
		context.getCurrent().addChild(row);
		stack.push(context.getCurrent());
		context.setCurrent(row);
		state = 2;
	}

	private void endRow()
	{
		context.setCurrent((OutputNode)stack.pop());
		state = 1;
	}

	private void beginCell(float width, boolean formula)
	{
		// The cell length is capped at the current page's maximum width.
		float length = LayoutUtils.min(width, context.getTopPage().getCurrent().getMaxWidth());
		Cell cell = formula ? new Cell(length, true) : new Cell(length, false);
		context.getCurrent().addChild(cell);
		stack.push(context.getCurrent());
		context.setCurrent(cell);
		state = 3;
	}

	private void endCell()
	{
		context.setCurrent((OutputNode)stack.pop());
		state = 2;
	}

	/**
	 * The first row fixes the column count and the starts of all but its last column: Y for
	 * reverse trees, X otherwise. A later row fails the test if it has a different non-zero count
	 * or a start not near the stored one. Finally, any cell with its own children makes the table
	 * non-uniform.
	 */
	private static boolean isUniformRowWidths(LayoutNode table)
	{
		boolean uniform = true;
		int columns = -1;
		List starts = new List();

		for (int r = 0; r < table.getTree().getChildCount(); r++)
		{
			if (columns != -1)
			{
				if (table.getTree().getChild(r).getChildCount() != 0)
				{
					if (columns != table.getTree().getChild(r).getChildCount())
					{
						uniform = false;
						break;
					}
				}

				for (int c = 0; c < table.getTree().getChild(r).getChildCount() - 1; c++)
				{
					if (!Edge.isNear(table.getTree().isReverse() ?
						table.getTree().getChild(r).getChild(c).getTransform().getLocation().getY() :
						table.getTree().getChild(r).getChild(c).getArea().getLocation().getX(), (Float)starts.get_Item(c)))
					{
						uniform = false;
						break;
					}
				}
			}
			else
			{
				// the first row defines the column starts the other rows are compared with
				columns = table.getTree().getChild(r).getChildCount();
				for (int c = 0; c < table.getTree().getChild(r).getChildCount() - 1; c++)
				{
					starts.addItem(table.getTree().isReverse() ?
						table.getTree().getChild(r).getChild(c).getTransform().getLocation().getY() :
						table.getTree().getChild(r).getChild(c).getArea().getLocation().getX());
				}
			}
		}

		if (uniform)
		{
			for (int r = 0; r < table.getTree().getChildCount(); r++)
			{
				for (int c = 0; c < table.getTree().getChild(r).getChildCount(); c++)
				{
					if (table.getTree().getChild(r).getChild(c).getChildCount() != 0)
					{
						uniform = false;
						break;
					}
				}
			}
		}
		return uniform;
	}

	private static int classifyPosition(LayoutNode table)
	{
		// Defaults to 1 when there is no parent or the parent transform is empty. Otherwise the
		// closest of the left-edge, right-edge and center distances picks 0, 2 or 1; for example,
		// distances 2, 30 and 14 pick 0.
		int position = 1;

		if (table.getParent() != null && !table.getParent().getTransform().isEmpty())
		{
			List offsetDelta = new List(3);
			offsetDelta.addItem((double) MathHelper.abs(table.getFrame().getX()
				- table.getParent().getTransform().getX()));
			offsetDelta.addItem((double) MathHelper.abs(table.getFrame().getRight()
				- table.getParent().getTransform().getRight()));
			offsetDelta.addItem((double) MathHelper.abs(LayoutUtils.centerOf(table.getFrame().getZ()).getDistance()
				- LayoutUtils.centerOf(table.getParent().getTransform().getZ()).getDistance()));

			int[] index = new int[1];
			ListMath.findMin(offsetDelta, index);
			switch (index[0])
			{
				case 0:
					position = 0;
					break;
				case 1:
					position = 2;
					break;
				case 2:
					position = 1;
					break;
				default:
					throw new ArgumentOutOfRangeException("index", "Please report exception");
			}
		}
		return position;
	}

	private static float extentOf(LayoutNode table)
	{
		// The extent is the horizontal gap from the frame's X to the transform's X.
		return table.getTransform().getX() - table.getFrame().getX();
	}
}
