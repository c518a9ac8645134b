package com.aspose.slides;

/**
 * One atom of a binary save, keyed by its record type; the save context keeps at most one atom
 * per type and hands the same atom back on each request.
 */
class SaveAtom
{
	private final byte type;
	private final SaveContext context;

	SaveAtom(byte type, SaveContext context)
	{
		this.type = type;
		this.context = context;
	}

	/**
	 * The record type the atom was created for.
	 */
	byte getType()
	{
		return type;
	}
}
