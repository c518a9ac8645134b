package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a container for a behavior node and its targets.
*/
public class BehaviorContainer extends ContainerRecord
{
	static final int TYPE_ID=0xF12D;

	/**
	 * Type and instance pairs in child sort order: the behavior node, then 61762 records for
	 * instances 1, 2 and 3, then 61738. Integer.MAX_VALUE fills the instance slot where none is
	 * given.
	 */
	private static final int[] CHILD_TYPES = new int[] {BehaviorNode.TYPE_ID, Integer.MAX_VALUE, 61762, 1, 61762, 2, 61762, 3, 61738, Integer.MAX_VALUE};

	public BehaviorContainer()
	{
		super(com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(TYPE_ID), 9));
		getHeader().setVersion((byte) 15);
	}

	/**
	 * Gets the flags
	* @return flags
	*/
	public BehaviorNode getFlags()
	{
		// Unlike the target getters, this cast is unchecked, so a child of this type of another
		// class throws ClassCastException.
		return (BehaviorNode)findChildByType(TypeConverter.toInt(BehaviorNode.TYPE_ID, 9));
	}

	/**
	 * Gets the first target string atom.
	* @return StringAtom instance
	*/
	public StringAtom getFirstTarget()
	{
		// All three targets share record type 61762 and differ only by instance. A child in the
		// slot of the wrong class yields null, not an exception.
		EscherRecord recFirst = findChildByTypeAndInstance(TypeConverter.toInt(61762, 9), (short) 1);
		return recFirst instanceof StringAtom ? (StringAtom) recFirst : null;
	}

	/**
	 * Gets the second target media target atom
	* @return MediaTarget instance
	*/
	public MediaTarget getSecondTarget()
	{
		// Instance 2 is expected to be a MediaTarget, while slots 1 and 3 hold StringAtom.
		EscherRecord recSecond = findChildByTypeAndInstance(TypeConverter.toInt(61762, 9), (short) 2);
		return recSecond instanceof MediaTarget ? (MediaTarget) recSecond : null;
	}

	/**
	 * Gets the third target string atom.
	* @return StringAtom instance
	*/
	public StringAtom getThirdTarget()
	{
		EscherRecord recThird = findChildByTypeAndInstance(TypeConverter.toInt(61762, 9), (short) 3);
		return recThird instanceof StringAtom ? (StringAtom) recThird : null;
	}

	/**
	 * Gets the behavior detail
	* @return behavior detail
	*/
	public MasterTextContainer getDetail()
	{
		return (MasterTextContainer)findChildByType(TypeConverter.toInt(61738, 9));
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return CHILD_TYPES;
	}
}
