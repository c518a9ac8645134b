/*
 * Defines integer enumeration constants for kinds of content, from NotDefined at 0 through fChart
 * at 12. The static block registers every name with EnumBase once, when the class is first loaded,
 * and the private constructor prevents instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class ContentKind extends EnumBase {

	private ContentKind() {
	}

	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ContentKind.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("fText", 1L);
				addConstant("fParagraph", 2L);
				addConstant("fSection", 3L);
				addConstant("fRuby", 4L);
				addConstant("fTable", 5L);
				addConstant("fTableColumn", 6L);
				addConstant("fTableRow", 7L);
				addConstant("fTableCell", 8L);
				addConstant("fGraphic", 9L);
				addConstant("fPresentation", 10L);
				addConstant("fDrawingPage", 11L);
				addConstant("fChart", 12L);
			}
		});
	}
}
