/*
 * Builds the shape element's effects, preset geometry and picture fill from the model. It then has
 * the element serialise itself inside a root element that declares the a and r namespace prefixes.
 */
package com.aspose.slides;

import com.aspose.slides.odf.PictureShape;
import com.aspose.slides.odf.PresetGeometry;

class PictureShapeWriter extends WriterBase
{
	/**
	 *  Writes the shape together with its picture fill as a standalone "p:root" document.
	 */

	void writePictureShape(IShape shape, IPictureFillFormat fill, PictureShape shapeElement, String positionElementName, BulletOptionsBuilder builder)
	{
		beginDocument();

		getWriter().writeStartElement("p", "root", "http://schemas.openxmlformats.org/presentationml/2006/main");
		getWriter().writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		getWriter().writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// Effects, geometry and fill must all be applied to shapeElement before writeElement
		// serialises it.
		ShapeEffectCopier.copyShapeEffects(shape, shapeElement.getStyle(), builder);
		PresetGeometry presetGeometry = (PresetGeometry) shapeElement.getStyle().getChildren().getChild("prstGeom").getElement();
		presetGeometry.setPrst(5);
		PictureFillWriter.writeFill(fill, shapeElement.getBlipFill(), builder);
		shapeElement.writeElement("p", getWriter(), positionElementName);
		getWriter().writeEndElement();
		endDocument();
	}

}
