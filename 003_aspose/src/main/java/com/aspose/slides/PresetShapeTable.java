package com.aspose.slides;

/**
 * Maps the names of the preset shapes of drawing documents (the draw:type of an ODF enhanced
 * geometry) to shape types: presetNames[i] stands for the shape type presetTypes[i], a preset
 * geometry code of AutoShapeType. The rows are the ODF shape names that have a preset geometry of
 * the same form ("trapezoid" is left out: its ODF form is the other way up, and the reader keeps
 * its own geometry).
 */
final class PresetShapeTable
{
	static final String[] presetNames = new String[] {
		"rectangle", "round-rectangle", "ellipse", "diamond", "isosceles-triangle", "right-triangle",
		"parallelogram", "pentagon", "hexagon", "octagon", "cross", "star4", "star5", "star6", "star8",
		"star12", "star24", "right-arrow", "left-arrow", "up-arrow", "down-arrow", "left-right-arrow",
		"up-down-arrow", "quad-arrow", "striped-right-arrow", "notched-right-arrow", "pentagon-right",
		"chevron", "circular-arrow", "right-arrow-callout", "left-arrow-callout", "up-arrow-callout",
		"down-arrow-callout", "left-right-arrow-callout", "up-down-arrow-callout", "quad-arrow-callout",
		"block-arc", "ring", "forbidden", "cube", "can", "paper", "quad-bevel", "frame", "heart",
		"lightning", "sun", "moon", "smiley", "left-bracket", "right-bracket", "left-brace",
		"right-brace", "bracket-pair", "brace-pair", "vertical-scroll", "horizontal-scroll",
		"rectangular-callout", "round-rectangular-callout", "round-callout", "cloud-callout",
		"flowchart-process", "flowchart-decision", "flowchart-data", "flowchart-predefined-process",
		"flowchart-internal-storage", "flowchart-document", "flowchart-multidocument",
		"flowchart-terminator", "flowchart-preparation", "flowchart-manual-input",
		"flowchart-manual-operation", "flowchart-connector", "flowchart-card", "flowchart-punched-tape",
		"flowchart-summing-junction", "flowchart-or", "flowchart-collate", "flowchart-sort",
		"flowchart-extract", "flowchart-merge", "flowchart-stored-data", "flowchart-delay",
		"flowchart-sequential-access", "flowchart-magnetic-disk", "flowchart-direct-access-storage",
		"flowchart-display", "flowchart-off-page-connector", "flowchart-alternate-process" };

	static final int[] presetTypes = new int[] {
		5, 26, 35, 6, 3, 4,
		7, 10, 11, 13, 131, 16, 17, 18, 20,
		22, 24, 44, 45, 46, 47, 51,
		52, 55, 48, 49, 37,
		38, 65, 57, 56, 58,
		59, 60, 61, 62,
		41, 42, 43, 73, 74, 82, 83, 84, 76,
		75, 77, 78, 79, 90, 91, 92,
		93, 94, 95, 127, 128,
		117, 118, 119, 120,
		132, 133, 134, 135,
		136, 137, 138,
		139, 140, 141,
		142, 143, 144, 145,
		146, 147, 148, 149,
		150, 151, 153, 158,
		154, 155, 156,
		157, 160, 159 };

	private PresetShapeTable()
	{
	}
}
