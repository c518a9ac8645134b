package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Registers nine view type constants with EnumBase under their schema names, from NotDefined at 0
 * to vtSldThumbnailView at 8, and repeats each value as an int field.
 */
public final class ViewType extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ViewType.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("vtSldView", 1L);
				addConstant("vtSldMasterView", 2L);
				addConstant("vtNotesView", 3L);
				addConstant("vtHandoutView", 4L);
				addConstant("vtNotesMasterView", 5L);
				addConstant("vtOutlineView", 6L);
				addConstant("vtSldSorterView", 7L);
				addConstant("vtSldThumbnailView", 8L);
			}
		}); }

	/**
	 * Private constructor, so the class only holds constants.
	 */
	private ViewType() {}
	/**
	 * Field names drop the vt prefix and spell the rest in upper case, for example
	 * vtNotesMasterView becomes NOTES_MASTER_VIEW with the same value 5.
	 */
	public static final int NOT_DEFINED = 0;
	public static final int SLD_VIEW = 1;
	public static final int SLD_MASTER_VIEW = 2;
	public static final int NOTES_VIEW = 3;
	public static final int HANDOUT_VIEW = 4;
	public static final int NOTES_MASTER_VIEW = 5;
	public static final int OUTLINE_VIEW = 6;
	public static final int SLD_SORTER_VIEW = 7;
	public static final int SLD_THUMBNAIL_VIEW = 8;
}
