package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a container for a geometry node.
*/
public class GeometryContainer extends ContainerRecord
{
	static final int TYPE_ID=0xF12E;

	/**
	 * Type and instance pairs in child sort order: the geometry node, the 61762 record with
	 * instance 1, then 61738. Integer.MAX_VALUE fills the unused instance slots.
	 */
	private static final int[] CHILD_TYPES = new int[] {GeometryNode.TYPE_ID, Integer.MAX_VALUE, 61762, 1, 61738, Integer.MAX_VALUE};

	public GeometryContainer()
	{
		super(com.aspose.slides.ms.lang.TypeConverter.toInt(Integer.valueOf(TYPE_ID), 9));
	}

	/**
	 * Gets the @see GeometryNode child record.
	 * @return A @see GeometryNode child record.
	 */
	public GeometryNode getGeometry()
	{
		return (GeometryNode)findChildByType(TypeConverter.toInt(GeometryNode.TYPE_ID, 9));
	}

	/**
	 * Gets the target @see StringAtom instance.
	* @return StringAtom instance
	*/
	public StringAtom getTarget()
	{
		// Only instance 1 is looked up. A child in that slot of another class gives null.
		EscherRecord recFirst = findChildByTypeAndInstance(TypeConverter.toInt(61762, 9), (short) 1);
		return recFirst instanceof StringAtom ? (StringAtom) recFirst : null;
	}

	/**
	 * A @see MasterTextContainer instance.
	* @return MasterTextContainer instance
	*/
	public MasterTextContainer getDetail()
	{
		// The cast is unchecked, so a 61738 child of another class throws ClassCastException.
		return (MasterTextContainer)findChildByType(TypeConverter.toInt(61738, 9));
	}


	@Override
	protected int[] getChildSortKeys()
	{
		return CHILD_TYPES;
	}
}
