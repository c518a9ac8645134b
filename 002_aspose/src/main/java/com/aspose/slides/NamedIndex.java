/*
 * Pairs a name with an index and a rank; equality and the hash code use only the name, while
 * ordering uses only the index.
 */
package com.aspose.slides;

 class NamedIndex implements java.lang.Comparable
{
	NamedIndex(String name, int index)
	{
		setName(name);
		setIndex(index);
	}
	
	String getName()
	{
		return name;
	}
	void setName(String value)
	{
		name = value;
	}
	private String name;
	int getIndex()
	{
		return index;
	}
	void setIndex(int value)
	{
		index = value;
	}
	private int index;
	
	int getRank()
	{
		return rank;
	}
	void setRank(int value)
	{
		rank = value;
	}
	

	
	private int rank;
	
	/**
	 * Orders by descending index: an object with index 5 compared with one of index 3 returns -1
	 * and sorts first, and equal indices return 0.
	 */
	public int compareIndex(NamedIndex object)
	{
		if (object.getIndex() == getIndex())
			return 0;	
		if (object.getIndex() > getIndex())
		{
			return 1;
		}
		return -1;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		NamedIndex other = (NamedIndex)obj;
		return com.aspose.slides.ms.convert.StringHelper.areEqual(getName(), other.getName());
	}
	
	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public int compareTo(Object theOtherObj)
	{
		return compareIndex((NamedIndex)theOtherObj);
	}
}
