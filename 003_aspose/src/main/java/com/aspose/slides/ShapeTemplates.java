package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.PresetGeometryMapper;
import com.aspose.slides.internal.odf.Rectangle2;
import com.aspose.slides.internal.odf.ShapeGeometry;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.HashMap;
import java.util.Map;

/**
 * The preset geometry templates (guides, adjust values, handles, paths) by preset shape code, as
 * geometry definitions take them as the parent of their own template. The presets are read from
 * the bundled resource resources/PresetShapeDefinitions.xml, which holds each preset's DrawingML
 * definition (the elements of a custom geometry under the preset's name, as the file format sets
 * them out); they are turned into templates the way a custom geometry of a shape is. A preset
 * that the resource does not hold finds nothing and its callers keep their own geometry.
 */
final class ShapeTemplates
{
    private static Map<Integer, ShapeGeometry2> templates;

    private ShapeTemplates()
    {
    }

    /**
     * The template of the preset shape with the given code, or null when there is none.
     */
    static synchronized ShapeGeometry2 forIndex(int presetIndex)
    {
        if (templates == null)
        {
            templates = load();
        }
        return templates.get(presetIndex);
    }

    private static Map<Integer, ShapeGeometry2> load()
    {
        Map<Integer, ShapeGeometry2> result = new HashMap<Integer, ShapeGeometry2>();
        SeekableStream stream = DOMResourcesUtils.getResourceStream("PresetShapeDefinitions.xml");
        if (stream == null)
        {
            return result;
        }
        XmlReader reader = XmlReader.create(stream);
        try
        {
            boolean root = true;
            while (reader.read())
            {
                // node type 1 is an element: the first is the root, each one after it a preset,
                // read through its end tag
                if (reader.getNodeType() != XmlNodeType.Element)
                {
                    continue;
                }
                if (root)
                {
                    root = false;
                    continue;
                }
                int code = PresetGeometryMapper.parse(reader.getLocalName());
                ShapeGeometry definition = new ShapeGeometry(reader);
                if (code != 0)
                {
                    result.put(code, toTemplate(definition, code));
                }
            }
        }
        finally
        {
            reader.dispose();
            stream.dispose();
        }
        return result;
    }

    /**
     * The template of a preset definition, built like GeometryShapeConverter.applyGeometry builds
     * a shape's custom geometry, with the preset's code as its geometry type.
     */
    private static ShapeGeometry2 toTemplate(ShapeGeometry definition, int code)
    {
        ShapeGeometry2 template = new ShapeGeometry2();
        @SuppressWarnings("unchecked")
        Dictionary<String, Integer>[] guidesMap = (Dictionary<String, Integer>[]) new Dictionary[1];
        template.setGuides(GeometryShapeConverter.buildGuidesFull(definition.getAdjustValues(), null, template,
                new GeometryDefinition(), guidesMap));
        template.setGeometryType(code);
        List<GeometryFormula> formulas = GeometryShapeConverter.collectFormulas(definition.getGuideList(), guidesMap[0]);
        template.setPaths(GeometryShapeConverter.buildConnections(definition.getConnectionSites(), guidesMap[0], formulas));
        template.setHandles(GeometryShapeConverter.buildAdjustHandles(definition.getAdjustHandles(), guidesMap[0], formulas));
        Rectangle2 rect = definition.getRect();
        if (rect != null)
        {
            template.setRectLeftTops(new GeometryPoint[] { new GeometryPoint(rect.getLeft(), rect.getTop(), guidesMap[0], formulas) });
            template.setRectRightBottoms(new GeometryPoint[] { new GeometryPoint(rect.getRight(), rect.getBottom(), guidesMap[0], formulas) });
        }
        if (definition.getPathList() != null)
        {
            List<PathData> paths = new List<PathData>();
            for (GeomPath path : definition.getPathList().getPaths())
            {
                paths.addItem(new PathData(path, guidesMap[0], formulas));
            }
            template.setConnectionSites(paths.toArray(new PathData[0]));
        }
        template.setAdjustables(formulas.toArray(new GeometryFormula[0]));
        return template;
    }
}
