/*
 * Turns long object paths into shorter strings through fixed, ordered literal replacements. Each
 * String.replace swaps every occurrence, and the output of one step is the input to the next.
 */
package com.aspose.slides;

class SlidePathAliases {
	
	/**
	 * Shortens an object path: collapses the collection prefixes into short
	 * slide, master and layout names.
	 */
	static String shortenSlidePaths(String p_Path) {
		String val;
		val = p_Path;
		
		// Example: "Presentation.SlideCollection.Slide#2.AutoShape#1" becomes
		// "pres.Slide#2.AutoShape#1"; shape type names are left as they are here.
		val = val.replace("Presentation.", "pres.");
		val = val.replace("SlideCollection.Slide#", "Slide#");
		val = val.replace("MasterSlideCollection.MasterSlide#", "MasterSlide#");
		val = val.replace("MasterLayoutSlideCollection.LayoutSlide#", "LayoutSlide#");
		val = val.replace("GroupShape.ShapeCollection.", "");
		val = val.replace("TextFrame.ParagraphCollection.Paragraph#", "TextFrame.Paragraph#");
		val = val.replace("PortionCollection.Portion#", "Portion#");
		return val;
	}
	
	/**
	 * Most compact shortening of an object path: short slide, master and layout
	 * names plus abbreviated shape and format element names.
	 */
	static String compactPaths(String p_Path) {
		String val = p_Path;
		
		// Collection prefixes go first. "GroupShape.ShapeCollection." must be removed before
		// "GroupShape" becomes "grpSp", or "grpSp.ShapeCollection." would remain.
		val = val.replace("Presentation.", "");
		val = val.replace("SlideCollection.Slide#", "Sld#");
		val = val.replace("MasterSlideCollection.MasterSlide#", "MSld#");
		val = val.replace("MasterLayoutSlideCollection.LayoutSlide#", "LSld#");
		val = val.replace("GroupShape.ShapeCollection.", "");
		val = val.replace("TextFrame.ParagraphCollection.Paragraph#", "p#");
		val = val.replace("PortionCollection.Portion#", "r#");
		// Example:
		// "Presentation.SlideCollection.Slide#0.AutoShape#3.TextFrame.ParagraphCollection.Paragraph#1.PortionCollection.Portion#0"
		// has reached "Sld#0.AutoShape#3.p#1.r#0" by this point and ends as "Sld#0.sp#3.p#1.r#0".
		val = val.replace("AutoShape#", "sp#");
		val = val.replace("GroupShape", "grpSp");
		val = val.replace("Connector#", "cxnSp#");
		val = val.replace("PictureFrame#", "pic#");
		val = val.replace("AudioFrame#", "aFrm#");
		val = val.replace("VideoFrame#", "vFrm#");
		val = val.replace("SmartArtShape#", "sArtSp#");
		val = val.replace("Chart#", "cht#");
		val = val.replace("OleObjectFrame#", "oleFrm#");
		val = val.replace("SmartArt#", "sArt#");
		val = val.replace("Table#", "tbl#");
		// The TextStyle form must be replaced before the general ".ParagraphFormat" rule, which
		// would otherwise turn it into "TextStyle.pPr#".
		val = val.replace("TextStyle.ParagraphFormat#", "txStl#");
		val = val.replace(".ParagraphFormat", ".pPr");
		val = val.replace(".PortionFormat", ".rPr");
		val = val.replace(".FillFormat", ".fill");
		val = val.replace(".ColorFormat", ".clr");
		val = val.replace(".EffectFormat", ".eff");
		val = val.replace(".LineFormat", ".line");
		val = val.replace(".LineFillFormat", ".lineFill");
		val = val.replace(".BulletFormat", ".bullt");
		val = val.replace(".Field", ".fld");
		val = val.replace(".GradientFormat", ".gradFill");
		val = val.replace(".PatternFormat", ".pattrnFill");
		val = val.replace(".TextFrameFormat", ".bodyPr");
		return val;
	}
}
