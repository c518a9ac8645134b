/*
 * Builds a tree of SmartArt node shapes from a SmartArtHierarchyNode and answers layout-rule
 * queries over it. The public constructor recurses through the hierarchy and, for each child
 * hierarchy node, appends three entries to children: the leading shape, a full subtree for the
 * node, then the trailing shape. Sibling, ordinal and containing-node lookups depend on that
 * triple order. selectNodesFromLevel reads an axis, a type filter, a count, an offset and a step
 * for one level from a LayoutRuleSet. It then calls collectNodes to gather and trim nodes, and
 * runs the next level from each node it found.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartNode extends TreeNode
{
	/**
	 * Owned child list, filled only by the public constructor; getChildNodes hands out copies of
	 * it.
	 */
	private final List<ChartNode> children = new List<ChartNode>();

	public final ChartNode getParentNode()
	{
		return (ChartNode)super.getParent();
	}

	public final List<ChartNode> getChildren()
	{
		return this.children;
	}

	public final String getLabel()
	{
		return this.getData().getTextFrame() != null ? this.getData().getTextFrame().getText() : com.aspose.slides.ms.System.StringExtensions.EMPTY;
	}

	/**
	 * Counts siblings of the same node type up to and including this node. For example, with
	 * sibling types [1,3,2,1,3,2] and this node at index 4, the type-3 count reaches 2 there, so
	 * the result is 2.
	 */
	public final int getOrdinalFromStart()
	{
		if (this.getParentNode() == null)
		{
			return 1;
		}

		int num = 0;
		for (int i = 0; i < this.getParentNode().getChildren().size(); i++)
		{
			ChartNode item = this.getParentNode().getChildren().get_Item(i);
			if (item.getNodeType() == this.getNodeType())
			{
				num++;
			}
			if (item == this)
			{
				return num;
			}
		}

		// Reached only when the parent's children do not contain this exact instance, since
		// matching uses reference identity.
		throw new InvalidOperationException("Invalid state of node. Node are not attached to parent");
	}

	/**
	 * Mirrors getOrdinalFromStart but counts from the last child backwards, so the last node of
	 * its type returns 1.
	 */
	public final int getOrdinalFromEnd()
	{
		if (this.getParentNode() == null)
		{
			return 1;
		}
		int num = 0;
		for (int i = this.getParentNode().getChildren().size() - 1; i >= 0; i--)
		{
			ChartNode item = this.getParentNode().getChildren().get_Item(i);
			if (item.getNodeType() == this.getNodeType())
			{
				num++;
			}
			if (item == this)
			{
				return num;
			}
		}
		throw new InvalidOperationException("Invalid state of node. Node are not attached to parent");
	}

	public final boolean isLast()
	{
		if (this.getParentNode() == null)
		{
			return true;
		}
		if (this.getParentNode().getChildren().size() == 0)
		{
			return false;
		}
		return this.getParentNode().getChildren().get_Item(this.getParentNode().getChildren().size() - 1) == this;
	}

	public final ChartNode getPreviousSiblingNode()
	{
		return (ChartNode)super.getPreviousSibling();
	}

	public final ChartNode getNextSiblingNode()
	{
		return (ChartNode)super.getNextSibling();
	}

	/**
	 * For each child, the leading and trailing shapes become leaf nodes through the private
	 * constructor, while the child itself recurses. A hierarchy node with n children therefore
	 * gets 3n entries.
	 */
	public ChartNode(ChartNode parent, SmartArtHierarchyNode node)
	{
		super(parent, node.getNodeShape());
		Iterator it_childNode = node.getChildNodes().iterator();
		try
		{
			while (it_childNode.hasNext())
			{
				SmartArtHierarchyNode childNode = (SmartArtHierarchyNode) it_childNode.next();

				children.addItem(new ChartNode(this, childNode.getLeadingShape()));
				children.addItem(new ChartNode(this, childNode));
				children.addItem(new ChartNode(this, childNode.getTrailingShape()));
			}
		}
		finally
		{
			// The iterator is disposed in finally only when it implements IDisposable, so an
			// exception during recursion still releases it.
			if(ValueConverter.isDisposableIterator(it_childNode, IDisposable.class))
			{
				((IDisposable)it_childNode).dispose();
			}
		}
	}

	private ChartNode(ChartNode parent, SmartArtNodeShape node)
	{
		super(parent, node);
	}

	/**
	 * Qualifier 1 matches any type, and qualifiers 4, 5 and any value not listed match nothing.
	 * For example, matchesNodeType(2, 3) is true and matchesNodeType(3, 6) is false.
	 */
	public final boolean matchesNodeType(int type, int qualifier)
	{
		switch (qualifier)
		{
			case 1:
				return true;
			case 2:
				return type == 3;
			case 3:
				return type == 1 || type == 2;
			case 6:
				return type == 2;
			case 7:
				return type == 1;
			case 8:
				return type == 5;
			case 9:
				return type == 4;
			case 10:
				return type == 6;
		}

		return false;
	}

	/**
	 * Type 6 returns the entry just before this one in the parent's triple, and type 5 returns the
	 * parent. Any other type gives null.
	 */
	public final ChartNode getContainingNode()
	{
		if (this.getNodeType() == 3)
		{
			return this;
		}
		if (this.getNodeType() == 5)
		{
			return this.getParentNode();
		}
		if (this.getNodeType() == 6)
		{
			return this.getPreviousSiblingNode();
		}

		return null;
	}

	public final ChartNode getSecondNextSibling()
	{
		if (this.getNodeType() == 3)
		{
			return this;
		}
		if (this.getNodeType() == 5)
		{
			return this.getNextSiblingNode();
		}
		if (this.getNodeType() == 6)
		{
			if (this.getParentNode() != null)
			{
				// Finds this node's index i and returns the entry at i + 2. With six children and
				// this node at index 2, the result is index 4. At index 4 the result is null
				// because 6 > 6 fails. When this node is the last child, the search skips it and
				// falls through to null.
				for (int i = 0; i < this.getParentNode().getChildren().size(); i++)
				{
					if (i != this.getParentNode().getChildren().size() - 1 && this.getParentNode().getChildren().get_Item(i) == this)
					{
						if (this.getParentNode().getChildren().size() > i + 2)
						{
							return this.getParentNode().getChildren().get_Item(i + 2);
						}
						return null;
					}
				}
				return null;
			}
			return null;
		}

		return null;
	}

	@Override
	protected List<TreeNode> getChildNodes()
	{
		// Copies children into a new TreeNode list, so TreeNode's sibling and position methods
		// work on a snapshot rather than on the owned list.
		List<TreeNode> list = new List<TreeNode>(children.size());
		Iterator<ChartNode> it_child = children.iterator();
		try
		{
			while (it_child.hasNext())
			{
				ChartNode child = it_child.next();
				list.addItem(child);
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(it_child, IDisposable.class))
			{
				((IDisposable)it_child).dispose();
			}
		}
		return list;
	}

	public final List<ChartNode> select(LayoutRuleSet rules, boolean resolvedStyle)
	{
		// Starts at level 0 and recurses through every level of the rule set.
		return this.selectNodesFromLevel(rules, resolvedStyle, 0, true);
	}

	public final List<ChartNode> selectNodesFromLevel(LayoutRuleSet rules, boolean resolvedStyle, int level,
			boolean recursive)
	{
		// With no axes the result is empty, whatever the other rule lists hold. Otherwise level
		// must be below the axes count, because the axis is read at that index without a check.
		if (rules.getAxes().size() == 0)
		{
			return new List<ChartNode>();
		}

		int ptType = 1;
		// Each rule list is read only if it has an entry for this level. A missing or zero type
		// becomes 1, which matches every node type, and a missing or zero count becomes unlimited.
		if (rules.getFieldIds().size() > 0 && level < rules.getFieldIds().size())
		{
			ptType = (int) rules.getFieldIds().get_Item(level);
		}
		if (ptType == 0)
		{
			ptType = 1;
		}

		int maxNodes = Integer.MAX_VALUE;
		if (rules.getRefs().size() > level)
		{
			maxNodes = (int) rules.getRefs().get_Item(level);
		}
		if (maxNodes == 0)
		{
			maxNodes = Integer.MAX_VALUE;
		}

		int offset = 1;
		if (rules.getPtCounts().size() > level)
		{
			offset = (int) rules.getPtCounts().get_Item(level);
		}

		int step = 1;
		if (rules.getSrcIndexes().size() > level)
		{
			step = (int) rules.getSrcIndexes().get_Item(level);
		}

		// Exclusion of a trailing last-position node applies only when resolvedStyle is true and
		// the flag for this level, if present, is also true.
		boolean considerExclusion = resolvedStyle;
		if (rules.getFlags().size() > level)
		{
			considerExclusion = rules.getFlags().get_Item(level).booleanValue() && resolvedStyle;
		}

		int axis = rules.getAxes().get_Item(level).intValue();
		List<ChartNode> result = collectNodes(axis, ptType, maxNodes, offset, step, considerExclusion);
		// At the last level, or when recursion is off, the trimmed nodes are the answer. Otherwise
		// each node runs the next level and the lists are concatenated in order, so a node reached
		// from two parents appears twice.
		if (level + 1 == rules.getAxes().size() || !recursive)
		{
			return result;
		}

		List<ChartNode> list = new List<ChartNode>();
		Iterator<ChartNode> it_node = result.iterator();
		try
		{
			while (it_node.hasNext())
			{
				ChartNode node = it_node.next();

				list.addRange(node.selectNodesFromLevel(rules, resolvedStyle, level + 1, recursive));
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(it_node, IDisposable.class))
			{
				((IDisposable)it_node).dispose();
			}
		}
		return list;
	}

	private List<ChartNode> collectNodes(int ptAxis, int ptType, int maxNodes, int offset, int step,
			boolean considerExclusion)
	{
		// An axis value outside 1 to 12 leaves the list empty, and the trimming below then returns
		// an empty list.
		List<ChartNode> list = new List<ChartNode>();

		switch (ptAxis)
		{
			case 1:
				this.collectAncestors(list, ptType);
				break;
			case 2:
				this.collectSelfAndAncestors(list, ptType);
				break;
			case 3:
				this.collectChildren(list, ptType);
				break;
			case 4:
				this.collectDescendants(list, ptType, considerExclusion);
				break;
			case 5:
				this.collectSelfAndDescendants(list, ptType, considerExclusion);
				break;
			case 6:
				this.collectFollowing(list, ptType, considerExclusion);
				break;
			case 7:
				this.collectFollowingSiblings(list, ptType, considerExclusion);
				break;
			case 8:
				this.collectParent(list, ptType);
				break;
			case 9:
				this.collectPreceding(list, ptType, considerExclusion);
				break;
			case 10:
				this.collectPrecedingSiblings(list, ptType);
				break;
			case 11:
				this.collectRoot(list, ptType);
				break;
			case 12:
				this.collectSelf(list, ptType, considerExclusion);
				break;
		}
		if (maxNodes == 0 && offset == 1 && step == 1)
		{
			return list;
		}
		// Apply offset, step and count; preceding axes and negative values walk from the end
		List<ChartNode> list2 = new List<ChartNode>();
		// An unlimited count becomes the list size, so no more nodes are taken than were
		// collected.
		if (maxNodes == Integer.MAX_VALUE)
		{
			maxNodes = list.size();
		}
		if (step == 0)
		{
			step = 1;
		}
		// Axes 9 and 10 use the backward walk below, and so does any negative step or offset.
		if (ptAxis != 9 && ptAxis != 10 && step >= 0 && offset >= 0)
		{
			if (step <= 0)
			{
				step = 1;
			}
			if (offset <= 0)
			{
				offset = 1;
			}
			// Forward walk: start at 1-based offset, take every step-th node, stopping after
			// maxNodes nodes are taken; offset 2, step 2 over five nodes gives indices 1
			// and 3.
			for (int i = offset - 1; i < list.size() && list2.size() < maxNodes; i += step)
			{
				if (i < list.size())
				{
					list2.addItem(list.get_Item(i));
				}
			}
		}
		else
		{
			// Backward walk: offset counts from the end, and negative values are made positive.
			// For example, five nodes with offset 1 and step 2 give indices 4, 2 and 0. An offset
			// of 0 starts at index size, which the bounds check skips. An offset larger than the
			// size starts below zero and takes nothing.
			if (step < 0)
			{
				step = -step;
			}
			if (offset < 0)
			{
				offset = -offset;
			}
			int num2 = 0;
			for (int j = list.size() - 1 - (offset - 1); j >= 0; j -= step)
			{
				if (num2 >= maxNodes)
				{
					return list2;
				}
				if (j < list.size())
				{
					list2.addItem(list.get_Item(j));
					num2++;
				}
			}
		}
		return list2;
	}

	/**
	 * Walks from the parent to the root, so nearer ancestors come first.
	 */
	private void collectAncestors(List<ChartNode> list, int ptType)
	{
		for (ChartNode parentNode = this.getParentNode(); parentNode != null;
				parentNode = parentNode.getParentNode())
		{
			if (this.matchesNodeType(parentNode.getNodeType(), ptType))
			{
				list.addItem(parentNode);
			}
		}

	}

	private void collectSelfAndAncestors(List<ChartNode> list, int ptType)
	{
		// Ancestors are added only when this node itself matches the type.
		if (this.matchesNodeType(this.getNodeType(), ptType))
		{
			list.addItem(this);
			this.collectAncestors(list, ptType);
		}
	}

	private void collectChildren(List<ChartNode> list, int ptType)
	{
		Iterator<ChartNode> it_chartNode = this.getChildren().iterator();
		try
		{
			while (it_chartNode.hasNext())
			{
				ChartNode chartNode = it_chartNode.next();

				if (this.matchesNodeType(chartNode.getNodeType(), ptType))
				{
					list.addItem(chartNode);
				}
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(it_chartNode, IDisposable.class))
			{
				((IDisposable)it_chartNode).dispose();
			}
		}
	}

	/**
	 * Pre-order: each child is tested, then its subtree is walked whether or not the child
	 * matched. The position passed to isCandidate is the child's index in this node's list.
	 */
	private void collectDescendants(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		for (int i = 0; i < this.getChildren().size(); i++)
		{
			ChartNode item = this.getChildren().get_Item(i);
			if (this.isCandidate(item, ptType, i, this.getChildren().size(), resolveStyle))
			{
				list.addItem(item);
			}
			item.collectDescendants(list, ptType, resolveStyle);
		}

	}

	private void collectSelfAndDescendants(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		if (this.matchesNodeType(this.getNodeType(), ptType))
		{
			list.addItem(this);
		}
		this.collectDescendants(list, ptType, resolveStyle);
	}

	/**
	 * Collects the siblings after this node, each with its whole subtree. Nodes after this node's
	 * ancestors are not visited.
	 */
	private void collectFollowing(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		if (this.getParentNode() != null)
		{
			boolean flag = false;
			Iterator<ChartNode> it_sibling = this.getParentNode().getChildren().iterator();
			try
			{
				while (it_sibling.hasNext())
				{
					ChartNode sibling = it_sibling.next();

					if (flag)
					{
						sibling.collectSelfAndDescendants(list, ptType, resolveStyle);
					}
					else if (sibling == this)
					{
						flag = true;
					}
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(it_sibling, IDisposable.class))
				{
					((IDisposable)it_sibling).dispose();
				}
			}
		}
	}

	/**
	 * Unlike collectFollowing, this takes siblings only, and it uses isCandidate so that a type-6
	 * sibling in the last position can be excluded.
	 */
	private void collectFollowingSiblings(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		if (this.getParentNode() != null)
		{
			boolean flag = false;
			for (int i = 0; i < this.getParentNode().getChildren().size(); i++)
			{
				ChartNode item = this.getParentNode().getChildren().get_Item(i);
				if (flag)
				{
					if (this.isCandidate(item, ptType, i, this.getParentNode().getChildren().size(), resolveStyle))
					{
						list.addItem(item);
					}
				}
				else if (item == this)
				{
					flag = true;
				}
			}

		}
	}

	private void collectParent(List<ChartNode> list, int ptType)
	{
		if (this.getParentNode() != null)
		{
			if (this.matchesNodeType(this.getParentNode().getNodeType(), ptType))
			{
				list.addItem(this.getParentNode());
			}
		}
	}

	/**
	 * Collects the earlier siblings and their subtrees in document order. The backward walk in
	 * collectNodes then takes them starting with the one nearest this node.
	 */
	private void collectPreceding(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		if (this.getParentNode() != null)
		{
			Iterator<ChartNode> it_sibling = this.getParentNode().getChildren().iterator();
			try
			{
				while (it_sibling.hasNext())
				{
					ChartNode sibling = it_sibling.next();

					if (sibling == this)
					{
						break;
					}
					sibling.collectSelfAndDescendants(list, ptType, resolveStyle);
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(it_sibling, IDisposable.class))
				{
					((IDisposable)it_sibling).dispose();
				}
			}
		}
	}

	/**
	 * Collects earlier siblings in document order without descendants or exclusion; collectNodes
	 * reverses the walk for this axis.
	 */
	private void collectPrecedingSiblings(List<ChartNode> list, int ptType)
	{
		if (this.getParentNode() != null)
		{
			Iterator<ChartNode> it_sibling = this.getParentNode().getChildren().iterator();
			try
			{
				while (it_sibling.hasNext())
				{
					ChartNode sibling = it_sibling.next();

					if (sibling == this)
					{
						break;
					}
					if (this.matchesNodeType(sibling.getNodeType(), ptType))
					{
						list.addItem(sibling);
					}
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(it_sibling, IDisposable.class))
				{
					((IDisposable)it_sibling).dispose();
				}
			}
		}
	}

	/**
	 * Climbs parent links to the top node and adds it only if its type matches, so the result has
	 * at most one node.
	 */
	private void collectRoot(List<ChartNode> list, int ptType)
	{
		ChartNode node = this;
		while (node.getParentNode() != null)
		{
			node = node.getParentNode();
		}
		if (this.matchesNodeType(node.getNodeType(), ptType))
		{
			list.addItem(node);
		}
	}

	private void collectSelf(List<ChartNode> list, int ptType, boolean resolveStyle)
	{
		if (this.matchesNodeType(this.getNodeType(), ptType))
		{
			list.addItem(this);
		}
	}

	// A trailing node of type 6 at the last position is skipped when exclusion is requested
	private boolean isCandidate(ChartNode node, int ptType, int pos, int maxSize, boolean resolveStyle)
	{
		// pos and maxSize are the node's index and the size of the child list the caller is
		// iterating. For example, with six children and resolveStyle true, a type-6 node at pos 5
		// is rejected.
		boolean flag = pos == maxSize - 1 && node.getNodeType() == 6;
		return this.matchesNodeType(node.getNodeType(), ptType) && (!resolveStyle || !flag);
	}


	/**
	 * Returns the same parent object as the base class, so TreeNode code that calls getParent sees
	 * the parent as a ChartNode.
	 */
	@Override
	public TreeNode getParent()
	{
		return getParentNode();
	}
}
