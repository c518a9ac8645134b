package com.aspose.slides;

import com.aspose.slides.internal.odf.FontScheme;

class FontSchemeConverter {

	/**
	 * A null source leaves slideScheme unchanged. slideScheme must be the odf FontScheme type, or
	 * the cast throws ClassCastException.
	 */
	public static void loadScheme(IFontScheme slideScheme, FontScheme scheme) {
		if (scheme == null)
			return;
		FontsConverter.loadFonts(slideScheme.getMajor(), scheme.getMajorFont());
		FontsConverter.loadFonts(slideScheme.getMinor(), scheme.getMinorFont());
		
		((com.aspose.slides.FontScheme)slideScheme).getExtensionData().load(scheme.getExtensionList());		
				
		slideScheme.setName(scheme.getName());
	}

	/**
	 * dest must be non-null, and slideScheme must be the odf FontScheme type for the extension
	 * cast to succeed.
	 */
	public static void saveScheme(IFontScheme slideScheme, FontScheme dest) {
		FontsConverter.saveFonts(slideScheme.getMajor(), dest.getMajorFont());
		FontsConverter.saveFonts(slideScheme.getMinor(), dest.getMinorFont());
		dest.setExtensionList(((com.aspose.slides.FontScheme)slideScheme).getExtensionData().save());
		
		dest.setName(slideScheme.getName());
	}
}
