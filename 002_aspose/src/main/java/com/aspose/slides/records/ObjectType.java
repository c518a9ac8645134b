/*
 * Enum-style holder of 21 int constants numbered 0 to 20. The static block registers each one
 * under a display name through EnumBase.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class ObjectType extends EnumBase {
	/**
	 * Private, so the class is never instantiated and callers use the int constants directly.
	 */
	private ObjectType() {
	}

	static {
		// The fields are compile-time constants, so the static block may use them before their
		// declarations. Each name is added once, and the values run from 0 to 20 without gaps.
		register(new PlainEnumInfo(ObjectType.class, Integer.class) {
			{
				addConstant("Default", DEFAULT);
				addConstant("Clipart", CLIPART);
				addConstant("WordDoc", WORD_DOC);
				addConstant("Excel", EXCEL);
				addConstant("Graph", GRAPH);
				addConstant("OrgChart", ORG_CHART);
				addConstant("Equation", EQUATION);
				addConstant("WordArt", WORD_ART);
				addConstant("Sound", SOUND);
				addConstant("Imager", IMAGER);
				addConstant("PowerPointPresentation", POWER_POINT_PRESENTATION);
				addConstant("PowerPointSlide", POWER_POINT_SLIDE);
				addConstant("Project", PROJECT);
				addConstant("NoteIt", NOTE_IT);
				addConstant("ExcelChart", EXCEL_CHART);
				addConstant("MediaPlayer", MEDIA_PLAYER);
				addConstant("WordPad", WORD_PAD);
				addConstant("Visio", VISIO);
				addConstant("WordODF", WORD_ODF);
				addConstant("ExcelODF", EXCEL_ODF);
				addConstant("PPTODF", PPT_ODF);
			}
		});
	}

	/**
	 * A new constant needs both a field here and an addConstant line in the static block, or it is
	 * not registered.
	 */
	public static final int DEFAULT = 0;

	public static final int CLIPART = 1;

	public static final int WORD_DOC = 2;

	public static final int EXCEL = 3;

	public static final int GRAPH = 4;

	public static final int ORG_CHART = 5;

	public static final int EQUATION = 6;

	public static final int WORD_ART = 7;

	public static final int SOUND = 8;

	public static final int IMAGER = 9;

	public static final int POWER_POINT_PRESENTATION = 10;

	public static final int POWER_POINT_SLIDE = 11;

	public static final int PROJECT = 12;

	public static final int NOTE_IT = 13;

	public static final int EXCEL_CHART = 14;

	public static final int MEDIA_PLAYER = 15;

	public static final int WORD_PAD = 16;

	public static final int VISIO = 17;

	public static final int WORD_ODF = 18;

	public static final int EXCEL_ODF = 19;

	public static final int PPT_ODF = 20;
}
