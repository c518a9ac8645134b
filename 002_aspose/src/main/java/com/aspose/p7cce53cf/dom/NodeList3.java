package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A live view of head's children. Nothing is cached, so every call walks the sibling chain and
 * sees the current children.
 */
class NodeList3 extends NodeList2
{
	private Node2 head;

	public NodeList3(Node2 head)
	{
		this.head = head;
	}

	/**
	 * Gets the item at the specified index.
	 *
	 * @param index The index of the item.
	 * @return The item.
	 */
	@Override
	public com.aspose.p7cce53cf.dom2.Node2 itemAt(int index)
	{
		// A negative index, or one past the last child, returns null. A lookup costs one step per
		// index.
		if (index >= 0)
		{
			Node2 current = head.getFirstChild2();

			while (current != null)
			{
				if (index == 0)
				{
					return current;
				}

				current = current.getNextSibling2();
				index--;
			}
		}

		return null;
	}

	/**
	 * Gets the number of elements contained in the list.
	 */
	@Override
	public int getCount()
	{
		// Counting walks the whole chain, so each call costs one step per child.
		int ch = 0;
		Node2 current = head.getFirstChild2();

		while (current != null)
		{
			ch++;
			current = current.getNextSibling2();
		}

		return ch;
	}

	/**
	 * Gets the enumerator over the list.
	 *
	 * @return The iterator.
	 */
	@Override
	public IGenericEnumerator<com.aspose.p7cce53cf.dom2.Node2> iterator()
	{
		return new NodeListIterator(head);
	}
}
