/*
 * Moves a chart wall between its XML element and the object model. readWall copies the thickness,
 * picture options, shape properties and extension list from the element into the wall and its
 * ChartWallXmlData. writeWall does the reverse, but only when hasWallContent finds something worth
 * writing. Picture options are kept as a raw XML document, and the pictureFormat "val" attribute
 * inside it is mapped to and from the wall's picture type. Both methods cast the wall to
 * ChartWall, so other IChartWall implementations fail with a ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PictureTypeConverter;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.WallElement;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class ChartWallSerializer
{
	static void readWall(IChartWall wall, WallElement element, ResourceRegistry registry)
	{
		// A missing element leaves the wall exactly as it was.
		if (element == null)
			return;

		ChartWallXmlData xmlData = ((ChartWall) wall).getXmlData();

		// Thickness is optional; when it is absent the wall keeps its current value.
		if (element.getThickness() != null)
			wall.setThickness((int) element.getThickness().getValue());

		if (element.getPictureOptions() != null)
		{
			xmlData.setPictureOptions(element.getPictureOptions());

			// The pictureFormat child is searched for in the chart namespace under the stored
			// picture-options document.
			XmlElement ctPictureOptions = (XmlElement) XmlElementFinder.findChildElementInDocument(element.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
			if ((ctPictureOptions != null))
			{
				String pictureFormatVal = ctPictureOptions.getAttribute("val");
				// A missing or empty val leaves the wall's picture type unchanged.
				if (pictureFormatVal != null && !"".equals(pictureFormatVal))
					wall.setPictureType(PictureTypeConverter.instance.fromXmlValue(pictureFormatVal));
			}
		}

		SeriesFormatWriter.applyFormat(wall.getFormat(), element.getShapeProperties(), registry);

		// Stored even when null, so a later write reproduces exactly what was read.
		xmlData.setExtLst(element.getExtLst());
	}

	static void writeWall(IChartWall wall, com.aspose.slides.internal.delegates.Func<WallElement> elementFactory,
	                          ChartLoadContext context)
	{
		// When there is no content the factory is never invoked, so no element is created at all.
		if (!hasWallContent(wall))
			return;
		WallElement wallElement = elementFactory.invoke();
		ChartWallXmlData xmlData = ((ChartWall) wall).getXmlData();

		// The mask widens the int thickness as an unsigned 32-bit value; once the wall has any
		// content, thickness is written even when it is 0.
		wallElement.addThickness().setValue(wall.getThickness() & 0xFFFFFFFFL);

		wallElement.setPictureOptions(xmlData.getPictureOptions());

		// -1 means no picture type; anything else must end up as a pictureFormat val in the
		// picture options.
		if (wall.getPictureType() != -1)
		{
			String drawingNamespaceUri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			// With no picture options read earlier, a new document is built with a
			// c:pictureOptions root to hold the format element.
			if (wallElement.getPictureOptions() == null)
			{
				wallElement.addPictureOptions();
				wallElement.getPictureOptions().setDocument(new XmlDocument());
				wallElement.getPictureOptions().getDocument()
				        .appendChild(wallElement.getPictureOptions().getDocument().createElement("c", "pictureOptions", drawingNamespaceUri));
			}

			XmlElement ctPictureOptions = (XmlElement) XmlElementFinder.findChildElementInDocument(wallElement.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", drawingNamespaceUri);
			// An existing pictureFormat element is reused so that any other content in the stored
			// options is kept.
			if (ctPictureOptions == null)
			{
				ctPictureOptions = wallElement.getPictureOptions().getDocument().createElement("c", "pictureFormat", drawingNamespaceUri);
				wallElement.getPictureOptions().getDocument().getDocumentElement().appendChild(ctPictureOptions);
			}
			ctPictureOptions.setAttribute("val", PictureTypeConverter.toXmlValue(wall.getPictureType()));
		}

		// The delegate adds shape properties to the wall element each time it is invoked; its id
		// includes the element's identity hash, which keeps it distinct per element.
		SeriesFormatWriter.readFormat(wall.getFormat(), 
			new com.aspose.slides.internal.delegates.Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(wallElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData.AddSpPr()";
				}

				public ShapeProperties2 getShapeProperties()
				{
					return wallElement.addShapeProperties();
				}

				@Override
				public Object invoke()
				{
					return getShapeProperties();
				}
			}, context, null, false);

		wallElement.setExtLst(xmlData.getExtLst());
	}

	/**
	 * This same test decides whether writeWall emits anything, so any new wall property that must
	 * be saved has to be added here too.
	 */
	static boolean hasWallContent(IChartWall wall)
	{
		return
				wall.getThickness() > 0 ||
				SeriesFormatWriter.hasFormatting(wall.getFormat(), null) ||
				wall.getPictureType() != -1;
	}
}
