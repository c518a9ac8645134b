/*
 * Exposes a comment list container of type 0x2EE4 through its inherited child list rather than
 * fields: getText returns the first string child with instance 0, or an empty string, and
 * getPositionAtom returns the 0x2EE5 child only when it is a CommentPositionAtom, otherwise null.
 */
package com.aspose.slides.records;

public class CommentListContainer extends ContainerRecord
{
	/// <summary>
	/// Record Type 
	/// </summary>
	public static final int recordType = 0x2EE4;

	private static final int[] childRecordTypes = new int[]
	{
		0x0FBA,
		0,
		0x2EE5,
		Integer.MAX_VALUE
	};

	public CommentListContainer()
	{
		getHeader().setRecordType(recordType);
	}

	public String getStringByType(short type)
	{
		for (int i = 0; i < getChildren().size(); i++)
			if ((getChildren().get_Item(i) instanceof StringRecord) && (((StringRecord)getChildren().get_Item(i)).getHeader().getInstance() == type))
				return ((StringRecord)getChildren().get_Item(i)).getText();
		return "";
	}

	public String getText()
	{
		return getStringByType((short)0);
	}

	public CommentPositionAtom getPositionAtom()
	{
		EscherRecord posAtom = findChildByType(0x2EE5);
		return (posAtom instanceof CommentPositionAtom) ? (CommentPositionAtom)posAtom : null;
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return childRecordTypes;
	}
}
