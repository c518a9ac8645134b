/*
 * Copies a font scheme between the slide model and an ODF FontScheme. loadScheme fills the slide
 * scheme from the ODF one and saveScheme writes the reverse way, each moving major fonts, minor
 * fonts, extension list and name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.FontScheme;

class FontSchemeConverter {

	/**
	 * A null ODF scheme leaves slideScheme untouched. The cast requires slideScheme to be the
	 * concrete com.aspose.slides.FontScheme.
	 */
	public static void loadScheme(IFontScheme slideScheme, FontScheme scheme) {
		if (scheme == null)
			return;
		FontSettingsHelper.loadFonts(slideScheme.getMajor(), scheme.getMajorFont());
		FontSettingsHelper.loadFonts(slideScheme.getMinor(), scheme.getMinorFont());
		
		((com.aspose.slides.FontScheme)slideScheme).getExtensionData().setExtLst(scheme.getExtensionList());		
				
		slideScheme.setName(scheme.getName());
	}

	public static void saveScheme(IFontScheme slideScheme, FontScheme dest) {
		FontSettingsHelper.saveFonts(slideScheme.getMajor(), dest.getMajorFont());
		FontSettingsHelper.saveFonts(slideScheme.getMinor(), dest.getMinorFont());
		dest.setExtensionList(((com.aspose.slides.FontScheme)slideScheme).getExtensionData().getExtLst());
		
		dest.setName(slideScheme.getName());
	}
}
