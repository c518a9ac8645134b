package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a container for timing record.
*/
public class TimingContainer extends ContainerRecord
{
	static final int TYPE_ID=0xF125;
	
	/**
	 * Type and instance pairs in child sort order, with the timing node first and the filter
	 * record second. Integer.MAX_VALUE fills the instance slot where no instance is given.
	 */
	private static final int[] CHILD_TYPES =  {TimingNode.TYPE_ID, Integer.MAX_VALUE, 61756, Integer.MAX_VALUE};

	public TimingContainer()
	{
		super(com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(TYPE_ID), 9));
	}
	/**
	 * Create new instance
	* @param instance instance data
	*/
	public TimingContainer(int instance)
	{
		super(com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(TYPE_ID), 9));
		// The cast keeps only the low 16 bits, so 65537 becomes instance 1.
		getHeader().setInstance((short)instance);
	}

	/**
	* Gets the type of this record
	* */  

	public int getTypeId()
	{
		return getHeader().getRecordType();
	}

	/**
	 * Gets the timing node
	* @return timing node
	*/
	public TimingNode getTiming()
	{
		return (TimingNode)findChildByType(TypeConverter.toInt(TimingNode.TYPE_ID, 9));
	}

	/**
	 * Gets the filter
	* @return filter
	*/
	public EffectFilter getFilter()
	{
		// The cast is unchecked, so a child of this type that is not an EffectFilter throws
		// ClassCastException.
		return (EffectFilter)findChildByType(TypeConverter.toInt(61756, 9));
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return CHILD_TYPES;
	}
}
