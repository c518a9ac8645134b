/*
 * Turns a block of items into a LayoutNode tree laid along one axis. compute trims empty entries
 * and folds touching neighbours into their groups. It then walks the grouped items in order,
 * adding a disabled filler node for each positive gap, nesting LayoutNode children, and sending
 * all other items through appendItem. Each output node gets a TreeNode built from its box by
 * createSweeper and hung under the block's own sweeper. The constructor flag, read through
 * computeOrigin, picks whether gaps run along x or y and which grouping mode is used.
 */
package com.aspose.layout.text;

import com.aspose.apsrender.drawing.CurveFitter;
import com.aspose.apsrender.drawing.ElementMerger;
import com.aspose.apsrender.drawing.PathMerger;
import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.path.Edge;
import com.aspose.layout.path.RectanglePath;
import com.aspose.layout.path.TreeNode;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class LayoutBlock extends SelectionSet
{

	public LayoutBlock(boolean orientation)
	{
		this.vertical = orientation;
	}

	public LayoutNode compute()
	{
		trimEmpty();
		// The block's own sweeper gets the inverted axis flag, while the gap and child sweepers
		// below it get computeOrigin() unchanged.
		TreeNode sweeper = createSweeper(getTransform().copy(), !computeOrigin());
		LayoutNode result = new LayoutNode(sweeper);
		// Must run before buildGroups, because it moves absorbed items into their groups first.
		computeLevel();
		Bounds selection = Bounds.EMPTY.copy();
		// Uses grouping mode 3 when computeOrigin() is true and 1 otherwise.
		Iterator selector = (computeOrigin() ? buildGroups(3, false) : buildGroups(1, false)).iterator();
		while (selector.hasNext())
		{
			LinePosition selectedItem = (LinePosition)selector.next();
			// selection starts as the empty box, so no gap is measured before the first item.
			if (Bounds.isNotEqual(selection, Bounds.EMPTY))
			{
				// a gap between the previous item and this one gets an empty filler node
				float distance = computeOrigin() ? (selectedItem.getItem().getTransform().getLeft() - selection.getRight()) : (selectedItem.getItem().getTransform().getTop() - selection.getBottom());
				// Only a positive gap makes a filler, so touching or overlapping items add none.
				// For example, with computeOrigin() true, a previous right edge of 100 and a next
				// left edge of 120 give a filler at x 100 that is 20 wide and spans the block's
				// full height.
				if (distance > 0f)
				{
					Bounds transform = computeOrigin()
						? new Bounds(selection.getRight(), getTransform().getTop(), distance, getTransform().getHeight()) : new Bounds(getTransform().getLeft(), selection.getBottom(), getTransform().getWidth(), distance);
					TreeNode gapSweeper = createSweeper(transform.copy(), computeOrigin());
					gapSweeper.setFlagged(true);
					gapSweeper.setEnabled(false);
					LayoutNode emptyItem = new LayoutNode(gapSweeper);
					sweeper.addChild(gapSweeper);
					result.addElement(emptyItem);
				}
			}
			// Records this item's box so the next pass measures its gap from here.
			selectedItem.getItem().getTransform().copyTo(selection);
			if (selectedItem.getItem() instanceof LayoutNode)
			{
				LayoutNode branch = (LayoutNode)selectedItem.getItem();
				// A branch whose sweeper direction differs from this block's is attached directly,
				// while one with the same direction is first wrapped in an extra disabled node.
				if (sweeper.isReverse() != branch.compute().isReverse())
				{
					result.addElement(branch);
					sweeper.addChild(branch.compute());
				}
				else
				{
					result.addElement(wrapBranch(branch, sweeper));
				}

			}
			else
			{
				appendItem(selectedItem, result, sweeper);
			}
		}
		// The result is hung under this block's parent.
		result.setParent(getParent());
		return result;
	}

	/**
	 * Builds a disabled node over the branch's box, hangs it under sweeper, and puts the branch
	 * and its computed tree inside it.
	 */
	private LayoutNode wrapBranch(LayoutNode branch, TreeNode sweeper)
	{
		TreeNode emptySweeper = createSweeper(branch.getTransform().copy(), computeOrigin());
		emptySweeper.setEnabled(false);
		LayoutNode emptyNode = new LayoutNode(emptySweeper);
		sweeper.addChild(emptySweeper);
		emptyNode.addElement(branch);
		emptySweeper.addChild(branch.compute());
		return emptyNode;
	}

	private void computeLevel()
	{
		for (LinePosition selectedItem : (Iterable<LinePosition>)this)
		{
			// Items that are already LayoutNodes are left untouched.
			if (selectedItem.getItem() instanceof LayoutNode)
			{
				continue;
			}
			StreamContext selection = computeOrigin()
				? selectLinked(selectedItem, 0.5f, 0f) : selectBounded(selectedItem, 0f, 0.5f);
			// Drops from the candidates those that ShapeComparer reports as separated
			// (computeOrigin() true) or as not intersecting (false) with this item; only the
			// remaining candidates are absorbed.
			selection.removeRuns(selectItems(selectedItem, computeOrigin(), selection));
			if (selection.isEmpty())
			{
				continue;
			}
			// Candidates are absorbed only when the item is a SelectionSet, and each absorbed
			// entry then has replaceWithFiller called on it.
			SelectionSet selectedGroup = TypeConverter.tryCast(selectedItem.getItem(), SelectionSet.class);
			if (selectedGroup != null)
			{
				for (LinePosition collectedItem : (Iterable<LinePosition>)selection)
				{
					selectedGroup.addElement(collectedItem.getItem());
					collectedItem.replaceWithFiller();
				}
			}
		}
	}

	private static StreamContext selectItems(LinePosition original, boolean level, StreamContext selection)
	{
		StreamContext result = new StreamContext();
		for (LinePosition selectedItem : (Iterable<LinePosition>)selection)
		{
			if (level ? ShapeComparer.isSeparated(selectedItem.getItem(), original.getItem()) : ShapeComparer.hasNoIntersection(selectedItem.getItem(), original.getItem()))
			{
				result.addRun(selectedItem);
			}
		}
		return result;
	}

	/**
	 * Stretches pageBox across the block on the cross axis and returns the same object. For
	 * example, with computeOrigin() true, a block (0, 50, 200, 30) and a box (10, 0, 40, 100) give
	 * (10, 50, 40, 30).
	 */
	private Bounds adjustFrame(Bounds pageBox)
	{
		if (computeOrigin())
		{
			pageBox.setHeight(getTransform().getHeight());
			pageBox.setLocation(new Point2(pageBox.getLocation().getX(), getTransform().getLocation().getY()));
		}
		else
		{
			pageBox.setWidth(getTransform().getWidth());
			pageBox.setLocation(new Point2(getTransform().getLocation().getX(), pageBox.getLocation().getY()));
		}
		return pageBox;
	}

	private static void flattenInto(Cluster source, SelectionSet target)
	{
		// Fits the cluster's path into clusters, re-sorts them in a TextLayoutBuilder, and merges
		// paths and fits elements before copying the resulting items into target.
		Iterable<Cluster> flattened = CurveFitter.fitPath(source, false);
		TextLayoutBuilder sorter = new TextLayoutBuilder();
		for (Cluster sourceItem : flattened)
		{
			sorter.addElement(sourceItem);
		}
		PathMerger merges = new PathMerger(sorter);
		sorter.mergeFrom(merges.getResult());
		ElementMerger.fitElements(sorter);
		for (LinePosition fragment : (Iterable<LinePosition>)sorter)
		{
			target.addElement(fragment.getItem());
		}
	}

	private static float overlapScale(Bounds first, Bounds second)
	{
		// The second box is moved onto the first's y range and height, so only the x extents
		// decide the overlap; for example, x 0 to 50 and x 40 to 100 give 10.
		Bounds intersection = Bounds.intersect(first.copy(), new Bounds(second.getX(), first.getY(), second.getWidth(), first.getHeight()));
		return intersection.copy().getWidth();
	}

	private void appendItem(LinePosition node, LayoutNode previous, TreeNode sweeper)
	{
		if (lastBranch != null)
		{
			// An item that overlaps the last branch by more than 1 unit along x is merged into it:
			// its children join lastBranch and no new node is made.
			if (overlapScale(lastBranch.getTransform().copy(), node.getItem().getTransform().copy()) > 1.0f)
			{
				for (LinePosition childItem : (Iterable<LinePosition>)node.getItem())
				{
					lastBranch.addElement(childItem.getItem());
				}
				return;
			}
		}
		// Otherwise a new disabled node is built over the item's box after adjustFrame stretches
		// it across the block.
		Bounds frame = adjustFrame(node.getItem().getTransform().copy());
		TreeNode emptySweeper = createSweeper(frame.copy().copy(), computeOrigin());
		emptySweeper.setEnabled(false);
		LayoutNode emptyNode = new LayoutNode(emptySweeper);
		sweeper.addChild(emptySweeper);
		if (node.getItem() instanceof Cluster)
		{
			flattenInto((Cluster)node.getItem(), emptyNode);
		}
		else if (node.getItem() instanceof LayoutBlock)
		{
			// A nested block is rebuilt as a new LayoutBlock with flag true and the same parent,
			// with its clusters flattened and its other children added as they are.
			LayoutBlock subNode = new LayoutBlock(true);
			subNode.setParent(node.getItem().getParent());
			for (LinePosition childItem : (Iterable<LinePosition>)node.getItem())
			{
				Cluster pathEntry = TypeConverter.tryCast(childItem.getItem(), Cluster.class);
				if (pathEntry != null)
				{
					flattenInto(pathEntry, subNode);
				}
				else
				{
					subNode.addElement(childItem.getItem());
				}
				emptyNode.addElement(subNode);
			}
		}
		else
		{
			emptyNode.addElement(node.getItem());
		}
		previous.addElement(emptyNode);
		// Kept on the instance so that the next appended item can merge into this node.
		lastBranch = emptyNode;
	}

	private static TreeNode createSweeper(Bounds pageBox, boolean vertical)
	{
		RectanglePath pagePath = new RectanglePath(pageBox.copy());
		Edge[] pageEdges = pagePath.getEdges();
		return new TreeNode(pageEdges[3], pageEdges[0], pageEdges[1], pageEdges[2], vertical);
	}

	public boolean computeOrigin()
	{
		return vertical;
	}

	@Override
	public void paint(Frame bounds)
	{
		super.paint(bounds);
		// The glow-coloured rectangle over this block's box is added after the inherited painting.
		StyleDefaults.drawWithStyle(bounds, getTransform().copy(), StyleDefaults.GLOW_STYLE.copy());
	}

	public boolean computeAverage()
	{
		// True only when computeOrigin() is true and at least one item's density is below 1.3;
		// otherwise false.
		boolean result = false;
		if (computeOrigin())
		{
			for (LinePosition item : (Iterable<LinePosition>)this)
			{
				if (ShapeComparer.densityOf(item.getItem()) < ratioThreshold)
				{
					return true;
				}
			}
		}
		return result;
	}

	public boolean computeAnchor()
	{
		// With computeOrigin() true, returns true unless some item's density exceeds 1.3, so an
		// empty block gives true; with it false, returns false. For example, densities 1.0 and 1.2
		// give true here and also in computeAverage, while a density of exactly 1.3 counts in
		// neither check.
		boolean result = true;
		if (computeOrigin())
		{
			for (LinePosition item : (Iterable<LinePosition>)this)
			{
				if (ShapeComparer.densityOf(item.getItem()) > ratioThreshold)
				{
					return false;
				}
			}
		}
		else
		{
			result = false;
		}
		return result;
	}

	public TextLayoutBuilder computeDensity()
	{
		// Null until setSequence is called.
		return sequence;
	}

	private boolean vertical;

	private static final float ratioThreshold = 1.3f;

	private LayoutNode lastBranch = null;

	private TextLayoutBuilder sequence = null;
	
	public void setSequence(TextLayoutBuilder value)
	{
		sequence = value;
	}
}
