package com.aspose.slides;

/**
 * Maps the names of the preset shapes of drawing documents (the enhanced geometry type) to shape
 * types: presetNames[i] stands for the shape type presetTypes[i]. The table of the product is not
 * carried here, so it is empty and no name is found.
 */
final class PresetShapeTable
{
	static final String[] presetNames = new String[0];

	static final int[] presetTypes = new int[0];

	private PresetShapeTable()
	{
	}
}
