package com.aspose.slides;

/**
 * Maps the names of the preset shapes of drawing documents (the draw:type of an ODF enhanced
 * geometry) to shape types: presetNames[i] stands for the shape type presetTypes[i], a preset
 * geometry code of AutoShapeType. The rows are the ODF presets without adjust values whose
 * geometry the preset of that code draws alike and that the ODP writer writes back (as a
 * rectangle or ellipse element, or from OdpShapeCatalog); a preset with adjust values takes its
 * modifiers into the preset's adjust values, so its rows are the presets whose templates
 * ShapeTemplates holds (rounded rectangle, isosceles triangle).
 */
final class PresetShapeTable
{
	static final String[] presetNames = new String[] {
		"rectangle", "ellipse", "diamond", "right-triangle", "flowchart-process", "flowchart-decision",
		"round-rectangle", "isosceles-triangle", "pentagon", "flowchart-terminator" };

	static final int[] presetTypes = new int[] {
		5, 35, 6, 4, 132, 133, 26, 3, 10, 139 };

	private PresetShapeTable()
	{
	}
}
