package com.aspose.slides;

import com.aspose.slides.chartsettings.LinesData;
import com.aspose.slides.chartsettings.ShapePropertiesData;
import com.aspose.slides.runtime.system.UnsupportedFeatureException;

/**
 * Chart lines format properties converter procedures.
 */
class ChartLinesFormatConverter
{
	/**
	 Reads chart lines formatting properties.
	 
	 @param format Target chart lines format structure.
	 @param linesData Chart lines format data.
	 @param ov Read context.
	*/
public static void readLines(IChartLinesFormat format, LinesData linesData, ReadContext ov)
{
	// The fill type is set before the null check, so absent data still sets 0 and present data
	// sets -1.
	format.getLine().getFillFormat().setFillType(linesData == null ? (byte) 0 : (byte) -1);
	if (linesData == null) return;

	ShapePropertiesData spPr = linesData.getShapeProperties();
	if (spPr != null)
	{
		// Only line, effects and the extension list are read. Any transform, geometry, fill or 3D
		// property throws UnsupportedFeatureException.
		if (spPr.getTransform() != null || spPr.getGeometry() != null || spPr.getFill() != null 
			|| spPr.getScene3D() != null || spPr.getShape3D() != null)
			throw new UnsupportedFeatureException();

		LineFormatConverter.readLine(format.getLine(), spPr.getLine());
		EffectFormatConverter.readEffects(format.getEffect(), spPr.getEffects(), ov);
		((ChartLinesFormat)format).getExtensionData().setExtensionList(spPr.getExtensionList());
	}
}

/**
 Writes chart lines formatting properties.
 
 @param format Source chart lines format structure.
 @param linesData Target chart lines format data.
 @param ov Write context.
*/
public static void writeLines(IChartLinesFormat format, LinesData linesData, WriteContext ov)
{
	// Writes nothing when there is no line format and no effects, leaving linesData without shape
	// properties. Otherwise linesData must be non-null and its shape properties are created on
	// demand.
	if (format == null || (format.getLine().isFormatNotDefined() && format.getEffect().isNoEffects()))
		return;

	ShapePropertiesData spPr = linesData.shapePropertiesElement.getOrCreate();
	LineFormatConverter.writeLine(format.getLine(), spPr.line);
	EffectFormatConverter.writeEffects(format.getEffect(), spPr.effects, ov);
	spPr.extensionList.set(((ChartLinesFormat)format).getExtensionData().getExtensionList());
}
}
