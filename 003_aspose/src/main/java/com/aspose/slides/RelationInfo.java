package com.aspose.slides;

/**
 * A relation from one package part to another found while the text of a presentation is
 * extracted: the number of the target part (a layout, master, diagram data or notes part) and the
 * kind of the relation (0 layout, 2 master, 3 diagram data, 4 notes).
 */
class RelationInfo
{
	private final int key;
	private final byte kind;

	RelationInfo(int key, byte kind)
	{
		this.key = key;
		this.kind = kind;
	}

	/**
	 * The number of the target part, the key its text is kept under.
	 */
	final int getKey()
	{
		return key;
	}
}
