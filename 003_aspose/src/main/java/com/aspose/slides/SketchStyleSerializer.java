/*
 * Reads and writes a line's sketch settings, which are carried as XML inside a DrawingML
 * extension. readSketchStyle finds the lineSketchStyleProps element, parses it into SketchShapeExt
 * and copies the sketch id, line sketch type and an optional custom or preset geometry into a
 * SketchFormat. writeSketchStyle does the reverse: it serializes a SketchShapeExt into an a:ext
 * element in memory and stores the XML as a new extension list on the line properties. Both sides
 * cast ISketchFormat to SketchFormat and use the same extension URI.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.delegates.Delegate;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ConnectionSiteList;
import com.aspose.slides.internal.odf.ElementChoice;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionList3;
import com.aspose.slides.internal.odf.ExtensionXml;
import com.aspose.slides.internal.odf.GeomHandles;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.GuideList;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.PathList;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.XmlFragment;
import com.aspose.slides.internal.odf.Rectangle2;
import com.aspose.slides.internal.odf.ShapeGeometry;
import com.aspose.slides.internal.odf.SketchShapeExt;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

class SketchStyleSerializer
{
	private static final NameIndex sketchElementNames;
	static
	{
		// The positions matter: 0 and 1 name the geometry choices and 2 to 5 name the line types,
		// and readSketchStyle switches on those indices, so reordering would change the mapping.
		sketchElementNames = new NameIndex("custGeom", "prstGeom", "lineSketchNone", "lineSketchCurved", "lineSketchFreehand", "lineSketchScribble");
	}

	public static void readSketchStyle(ISketchFormat sketchFormat, Extension extension)
	{
		// With no matching element, nothing on sketchFormat changes.
		XmlElement element = findSketchStyleElement(extension);
		if (element != null)
		{
			XmlReader elementReader = new XmlNodeReader(element);
			// Positions the reader on the element itself before SketchShapeExt reads from it.
			elementReader.moveToContent();

			SketchShapeExt descriptor = new SketchShapeExt(elementReader);

			SketchFormat sketch = (SketchFormat)sketchFormat;

			Dictionary formulaGuides = null;

			if (descriptor.getGeometry() != null)
			{
				// A fresh GeometryDefinition replaces any earlier one whenever the XML carries
				// geometry.
				sketch.setGeometry(new GeometryDefinition());
				switch (sketchElementNames.indexOf(descriptor.getGeometry().getName()))
				{
					case 0:
					{
						ShapeGeometry custom = (ShapeGeometry)descriptor.getGeometry().getValue();
						// The one-element array works as an out parameter. buildGuides stores a
						// Dictionary in it, and every later converter call in this branch needs
						// that Dictionary, so guides must be built first.
						Dictionary[] refList = {formulaGuides};

						sketch.getGeometry().setPoints(GeometryShapeConverter.buildGuides(custom.getAdjustValues(), null, refList));
						Dictionary indexRef = refList[0];

						sketch.getGeometry().setShapeType(0);
						// Connections, handles, the rectangle and the paths all take lst, so it is
						// filled first and stored as the guides only at the end.
						List<GeometryFormula> lst = GeometryShapeConverter.collectFormulas(custom.getGuideList(), indexRef);

						sketch.getGeometry().setConnectionSites(GeometryShapeConverter.buildConnections(custom.getConnectionSites(), indexRef, lst));

						sketch.getGeometry().setAdjustHandles(GeometryShapeConverter.buildAdjustHandles(custom.getAdjustHandles(), indexRef, lst));

						Rectangle2 rect = custom.getRect();
						if (rect != null)
						{
							// The rectangle becomes one start point (left, top) and one end point
							// (right, bottom).
							sketch.getGeometry().setRectStarts(new GeometryPoint[1]);
							sketch.getGeometry().getRectStarts()[0] = new GeometryPoint(rect.getLeft(), rect.getTop(), indexRef, lst);

							sketch.getGeometry().setRectEnds(new GeometryPoint[1]);
							sketch.getGeometry().getRectEnds()[0] = new GeometryPoint(rect.getRight(), rect.getBottom(), indexRef, lst);
						}

						PathList pList = custom.getPathList();
						if (pList != null)
						{
							List<PathData> paths = new List<PathData>();
							// Paths keep their XML order.
							for (final GeomPath path : pList.getPaths())
							{
								paths.addItem(new PathData(path, indexRef, lst));
							}
							sketch.getGeometry().setPaths(paths.toArray(new PathData[0]));
						}
						sketch.getGeometry().setGuides(lst.toArray(new GeometryFormula[0]));
						break;
					}
					case 1:
					{
						PresetGeometry prst = (PresetGeometry)descriptor.getGeometry().getValue();

						// The preset index becomes the shape type and selects the template.
						sketch.getGeometry().setShapeType(prst.getPreset());
						sketch.getGeometry().setAltTemplate(ShapeTemplates.forIndex(prst.getPreset()));

						if (sketch.getGeometry().getAltTemplate() == null)
						{
							// With no template for this preset, the method returns here, so the
							// sketch id and line type further down are not read.
							return;
						}

						Dictionary[] refList = {formulaGuides};
						// Adjust values are built against the template's own guides.
						sketch.getGeometry().setPoints(GeometryShapeConverter.buildGuides(prst.getAvList(), sketch.getGeometry().getAltTemplate().getGuides(), refList));
						formulaGuides = refList[0];

						break;
					}
					default:
					{
						// Any other geometry element name is rejected.
						throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", descriptor.getGeometry().getName(), "\""));
					}
				}
			}

			sketch.setSketchId(descriptor.getSketchId());

			ElementChoice lineType = descriptor.getLineSketchType().getSelected();

			// -1 means no line type. It is kept when no choice is present or its name is not a
			// line sketch name, and writeSketchStyle then writes nothing.
			sketch.setSketchType(-1);
			if (lineType != null)
			{
				// Each line name maps to its index minus 2, so lineSketchFreehand at index 4 gives
				// 2.
				switch (sketchElementNames.indexOf(lineType.getName()))
				{
					case 2:
					{
						sketch.setSketchType(0);
						break;
					}
					case 3:
					{
						sketch.setSketchType(1);
						break;
					}
					case 4:
					{
						sketch.setSketchType(2);
						break;
					}
					case 5:
					{
						sketch.setSketchType(3);
						break;
					}
				}
			}
		}
	}

	/**
	 * For sketch type -1 nothing is written, and prop keeps its current extension list.
	 */
	public static void writeSketchStyle(ISketchFormat sketchFormat, LineProperties prop)
	{
		SketchFormat sketch = (SketchFormat)sketchFormat;

		if (sketch.getSketchType() != -1)
		{
			MemoryStream stream = new MemoryStream();
			UriMappingXmlReader writer = new UriMappingXmlReader(stream, Encodings.getXmlEncoding(), 0);

			writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
			// findSketchStyleElement looks for this same URI, which is what ties writing to
			// reading.
			writer.writeAttributeString("uri", "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}");

			SketchShapeExt descriptor = new SketchShapeExt();
			descriptor.setSketchId(sketch.getSketchId());

			// Type 0 and any value other than 1, 2 or 3 are written as lineSketchNone.
			String ns = "lineSketchNone";
			switch (sketch.getSketchType())
			{
				case 1:
				{
					ns = "lineSketchCurved";
					break;
				}
				case 2:
				{
					ns = "lineSketchFreehand";
					break;
				}
				case 3:
				{
					ns = "lineSketchScribble";
					break;
				}
			}
			descriptor.addLineSketchType().select(ns);

			// Geometry is written only when a template index is set: 0 selects a custom geometry,
			// and any other value a preset with that index.
			if (sketch.getGeometry().getTemplateIndex() != -1)
			{
				GeometryFormula[] formulas = sketch.getGeometry().getGuides();
				AdjustValue[] adjustValues = sketch.getGeometry().getPoints();
				ArcPathDefinition[] adjustHandles = sketch.getGeometry().getAdjustHandles();
				GeometryConnectionSite[] cxnLst = sketch.getGeometry().getConnectionSites();

				if (sketch.getGeometry().getTemplateIndex() == 0)
				{
					final ShapeGeometry shapeGeometry = (ShapeGeometry)descriptor.createGeometry("custGeom").getValue();

					// Each list is handed over as a Delegate whose invoke creates it on
					// shapeGeometry. getDelegateId joins the geometry's identity hash with a fixed
					// name, so ids differ between instances and between the four lists.
					GeometryShapeConverter.applyDelegatedFormulas(adjustValues, new Delegate()
					{
						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(shapeGeometry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLst()";
						}

						public GuideList addList()
						{
							return shapeGeometry.addAdjustValues();
						}

						@Override
						public Object invoke()
						{
							return addList();
						}
					});

					GeometryShapeConverter.writeGuideList(formulas, adjustValues, new Delegate()
					{
						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(shapeGeometry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLst()";
						}

						public GuideList addList()
						{
							return shapeGeometry.addGuideList();
						}

						@Override
						public Object invoke()
						{
							return addList();
						}
					});

					GeometryShapeConverter.writeAdjustHandles(adjustHandles, formulas, adjustValues, new Delegate()
					{
						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(shapeGeometry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLst()";
						}

						public GeomHandles addList()
						{
							return shapeGeometry.addAdjustHandles();
						}

						@Override
						public Object invoke()
						{
							return addList();
						}
					});

					GeometryShapeConverter.writeConnections(cxnLst, formulas, adjustValues, new Delegate()
					{
						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(shapeGeometry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLst()";
						}

						public ConnectionSiteList addList()
						{
							return shapeGeometry.addConnectionSites();
						}

						@Override
						public Object invoke()
						{
							return addList();
						}
					});

					GeometryPoint[] textRect = sketch.getGeometry().getRectStarts();
					// Only rectStarts is checked, so rectEnds must then hold a point too.
					// readSketchStyle always sets both together.
					if (textRect != null)
					{
						Rectangle2 rect = shapeGeometry.addRect();

						rect.setLeft(GeometryShapeConverter.resolveFormulaName(textRect[0].getX(), formulas, adjustValues));
						rect.setTop(GeometryShapeConverter.resolveFormulaName(textRect[0].getY(), formulas, adjustValues));

						rect.setRight(GeometryShapeConverter.resolveFormulaName(sketch.getGeometry().getRectEnds()[0].getX(), formulas, adjustValues));
						rect.setBottom(GeometryShapeConverter.resolveFormulaName(sketch.getGeometry().getRectEnds()[0].getY(), formulas, adjustValues));
					}

					if (sketch.getGeometry().getPaths() != null)
					{
						PathData[] subPaths = sketch.getGeometry().getPaths();
						for (PathData subPath : subPaths)
						{
							// Paths are appended to the geometry's path list in order.
							PathDataWriter.write(subPath, shapeGeometry.getPathList(), formulas, adjustValues);
						}
					}
				}
				else
				{
					PresetGeometry prst = (PresetGeometry)descriptor.createGeometry("prstGeom").getValue();

					// The adjust values go into the preset's new list, and then the preset index
					// is set.
					GeometryShapeConverter.setFormulaValues(adjustValues, prst.createAvList());

					prst.setPreset(sketch.getGeometry().getTemplateIndex());
				}
			}

			// The descriptor becomes a lineSketchStyleProps child of the ext element.
			descriptor.writeTo("", writer, "lineSketchStyleProps");
			writer.writeEndElement();
			// Flushing and closing before toArray ensures every written byte is in the stream.
			writer.flush();
			writer.close();

			byte[] b = stream.toArray();
			// The bytes are decoded with the same encoding the writer used.
			String xml = Encodings.getXmlEncoding().getString(b);

			ExtensionList3 exts = new ExtensionList3();
			exts.addExtension().setContent(xml);
			prop.setExtensionList(exts);
		}
	}

	/**
	 * Returns the lineSketchStyleProps element in the sketchyshapes namespace from the entry with
	 * the sketch URI. It returns null when extension is null, has no entries, or its parsed
	 * document has no root element.
	 */
	static XmlElement findSketchStyleElement(Extension extension)
	{
		if (extension == null || extension.getExtensions().length == 0)
		{
			return null;
		}

		XmlElement xmlSketchExt = com.aspose.slides.internal.odf.ExtensionXmlHelper.parse(extension, "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}").getDocumentElement();
		if (xmlSketchExt != null)
		{
			return (xmlSketchExt != null ? (XmlElement)XmlElementFinder.findChildElementInDocument(xmlSketchExt, "lineSketchStyleProps", "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes") : null);
		}
		return null;
	}
}
