/*
 * Registers the view type names with EnumBase as Integer values 0 to 8, with NotDefined as 0. The
 * private constructor blocks instances, leaving only the static registration, which runs when the
 * class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ViewType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(ViewType.class, Integer.class)
		{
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
		});
	}

	private ViewType()
	{
	}
}
