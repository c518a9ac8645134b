/*
 * Value-style holder of two Node2 references; the one-argument constructor leaves the right one
 * null. copyTo, duplicate, clone, Clone and CloneTo all copy the two references into a pair, so a
 * copy shares the same nodes. equals holds for another NodePair whose left and right each compare
 * equal through TypeUtil.areEqual. equalPairs calls first.equals, so its first argument must not
 * be null.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.p7cce53cf.dom.Node2;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.convert.TypeUtil;

class NodePair extends StructBase
{
	private Node2 left;
	private Node2 right;
	
	public NodePair()
	{
	}
	
	public NodePair(Node2 left)
	{
		this.left = left;
		this.right = null;
	}
	
	public NodePair(Node2 left, Node2 right)
	{
		this.left = left;
		this.right = right;
	}
	
	public Node2 getLeft()
	{
		return this.left;
	}
	
	public Node2 getRight()
	{
		return this.right;
	}
	
	public void copyTo(NodePair into)
	{
		into.left = this.left;
		into.right = this.right;
	}
	
	public NodePair duplicate()
	{
		NodePair clone = new NodePair();
		this.copyTo(clone);
		return clone;
	}
	
	@Override
	public Object clone()
	{
		return this.duplicate();
	}
	
	private boolean equalsPair(NodePair other)
	{
		return TypeUtil.areEqual(other.left, this.left) && TypeUtil.areEqual(other.right, this.right);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (TypeUtil.referenceEquals(null, obj))
		{
			return false;
		}
		
		if (TypeUtil.referenceEquals(this, obj))
		{
			return true;
		}
		
		if (!(obj instanceof NodePair))
		{
			return false;
		}
		
		return this.equalsPair((NodePair)obj);
	}
	
	public static boolean equalPairs(NodePair first, NodePair second)
	{
		return first.equals(second);
	}
	
	@Override
	public Object Clone()
	{
		return this.duplicate();
	}
	
	@Override
	public void CloneTo(Object clone)
	{
		this.copyTo((NodePair)clone);
	}
}
