package com.aspose.slides;

import com.aspose.slides.internal.model.FontSchemeElement;

class FontSchemeConverter {

	/**
	 * A null source leaves slideScheme unchanged. slideScheme must be the odf FontScheme type, or
	 * the cast throws ClassCastException.
	 */
	public static void loadScheme(IFontScheme slideScheme, FontSchemeElement scheme) {
		if (scheme == null)
			return;
		FontsConverter.loadFonts(slideScheme.getMajor(), scheme.getMajorFont());
		FontsConverter.loadFonts(slideScheme.getMinor(), scheme.getMinorFont());
		
		((com.aspose.slides.internal.odf.FontScheme)slideScheme).getExtensionData().load(scheme.getExtensionList());		
				
		slideScheme.setName(scheme.getName());
	}

	/**
	 * dest must be non-null, and slideScheme must be the odf FontScheme type for the extension
	 * cast to succeed.
	 */
	public static void saveScheme(IFontScheme slideScheme, FontSchemeElement dest) {
		FontsConverter.saveFonts(slideScheme.getMajor(), dest.getMajorFont());
		FontsConverter.saveFonts(slideScheme.getMinor(), dest.getMinorFont());
		dest.setExtensionList(((com.aspose.slides.internal.odf.FontScheme)slideScheme).getExtensionData().save());
		
		dest.setName(slideScheme.getName());
	}
}
