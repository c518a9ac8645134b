/*
 * Enumerates the filled slots of a node map and yields, for each, the br that the list gives for
 * that slot's index. The slot count is read once at construction, so slots beyond that count are
 * not visited. reset rewinds to slot zero, but the current element stays as it was until hasNext
 * finds another filled slot.
 */
package com.aspose.pf4dd765c.p7cce53cf;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class bj implements IGenericEnumerator
{
	private com.aspose.pf4dd765c.pa2137a2a.pa5e0ff62.m nodes;
	private com.aspose.pf4dd765c.pa2137a2a.j list;
	private int index = 0;
	private int count;
	/**
	 * Starts as a new br, so do__2 before the first successful hasNext returns that value rather
	 * than null.
	 */
	private br current = new br();
	
	public bj(com.aspose.pf4dd765c.pa2137a2a.pa5e0ff62.m nodes, com.aspose.pf4dd765c.pa2137a2a.j list)
	{
		this.nodes = nodes;
		this.list = list;
		this.count = list.try_();
	}

	@Override
	public void dispose()
	{
		// After dispose, a hasNext call that still has slots left to read will dereference a null
		// map.
		nodes = null;
		list = null;
	}
	
	@Override
	public boolean hasNext()
	{
		// skip empty slots; the key of the next filled slot becomes the current element
		while (index < count) {
			if (nodes.do__2(index) != null) {
				current = list.if__8(index);
				index++;
				return true;
			}
		    index++;
		}
		return false;
	}
	
	@Override
	public void reset() 
	{
		index = 0;
	}
	
	public br do__2() 
	{
		if (index == -1)
		    return br.if__3;
		return current;
	}

	@Override
	public void remove() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() 
	{
		return do__2();
	}
}
