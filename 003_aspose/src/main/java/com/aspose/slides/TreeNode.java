/*
 * Base class for trees of SmartArtNodeShape data whose shape is fixed at construction, because
 * parent and data are final. Subclasses supply the children through getChildNodes, and every
 * sibling, position and traversal method here goes through it, comparing nodes by reference
 * identity. accept and getDescendants walk the tree in pre-order, and addConnectors creates
 * LayoutNode2 connector records for children of types 1 and 2.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

abstract class TreeNode
{
	private final TreeNode parent;
	private final SmartArtNodeShape data;


	public TreeNode getParent()
	{
		return parent;
	}

	public final SmartArtNodeShape getData()
	{
		return data;
	}

	public final int getNodeType()
	{
		return this.data.getNodeType();
	}

	public final String getNodeText()
	{
		return this.data.getText2();
	}

	/**
	 * Counts parent links up to the top node, so the root gives 0 and a grandchild gives 2.
	 */
	public final int getDepth()
	{
		if (this.parent == null)
		{
			return 0;
		}
		TreeNode p = this.parent;
		int num = 1;
		while (p.parent != null)
		{
			p = p.getParent();
			num++;
		}
		return num;
	}

	/**
	 * The position is 1-based among the parent's children, and the root reports 1. The method
	 * throws when the parent's list does not contain this exact instance.
	 */
	public final int getPosition()
	{
		if (parent == null)
		{
			return 1;
		}

		List<TreeNode> children = this.parent.getChildNodes();
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) == this)
			{
				return i + 1;
			}
		}
		throw new InvalidOperationException("Invalid state of node. Node are not attached to parent");
	}

	/**
	 * Index 0 is skipped, so the first child returns null. Each call fetches the parent's child
	 * list again through getChildNodes.
	 */
	public final TreeNode getPreviousSibling()
	{
		if (this.getParent() != null)
		{
			List<TreeNode> array = this.parent.getChildNodes();
			for (int i = 0; i < array.size(); i++)
			{
				if (i != 0)
				{
					if (array.get_Item(i) == this)
					{
						return array.get_Item(i - 1);
					}
				}
			}
		}
		return null;
	}

	/**
	 * The last index is skipped, so the last child returns null.
	 */
	public final TreeNode getNextSibling()
	{
		if (this.getParent() != null)
		{
			List<TreeNode> array = this.parent.getChildNodes();
			for (int i = 0; i < array.size(); i++)
			{
				if (i != array.size() - 1)
				{
					if (array.get_Item(i) == this)
					{
						return array.get_Item(i + 1);
					}
				}
			}
		}
		return null;
	}

	protected abstract List<TreeNode> getChildNodes();

	/**
	 * Every node below this one, depth first: each child followed by its own descendants.
	 */
	public final List<TreeNode> getDescendants()
	{
		List<TreeNode> result = new List<TreeNode>();
		for (TreeNode child : getChildNodes())
		{
			result.addItem(child);
			result.addRange(child.getDescendants());
		}
		return result;
	}


	protected TreeNode(TreeNode parent, SmartArtNodeShape data)
	{
		this.parent = parent;
		this.data = data;
	}

	public void addConnectors(LayoutNodeList nodeList)
	{
		List<TreeNode> list = this.getChildNodes();
		for (int i = 0; i < list.size(); i++)
		{
			TreeNode sibling = list.get_Item(i);
			// Each type-1 or type-2 child must have a sibling on both sides, because indices i - 1
			// and i + 1 are read without a bounds check.
			if (sibling.getNodeType() == 1 || sibling.getNodeType() == 2)
			{
				TreeNode prevSibling = list.get_Item(i - 1);
				TreeNode nextSibling = list.get_Item(i + 1);
				LayoutNode2 node = new LayoutNode2(1);
				// The counts use this node's data for same-level peers and the child's data for
				// same-name peers, and both are counted against nodeList before the new node is
				// added to it.
				node.countSameLevelPeers(this.data, nodeList);
				node.countSameNamePeers(sibling.data, nodeList);
				node.attachPrimaryPoint(prevSibling.data);
				node.attachSecondaryPoint(nextSibling.data);

				nodeList.addNode(node);
				// Recursion continues only through type-1 and type-2 children, so subtrees under
				// other types get no connectors.
				if (sibling.getChildNodes().size() > 0)
				{
					sibling.addConnectors(nodeList);
				}

			}
		}
	}

	public final void accept(SmartArtNodeCollection nodeCollection)
	{
		// Pre-order: this node's data is added before any of its children's data, so the
		// collection follows document order.
		nodeCollection.addNode(this.data);
		Iterator<TreeNode> it_node = this.getChildNodes().iterator();
		try
		{
			while (it_node.hasNext())
			{
				TreeNode node = it_node.next();

				node.accept(nodeCollection);
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(it_node, IDisposable.class))
			{
				((IDisposable)it_node).dispose();
			}
		}
	}

}
