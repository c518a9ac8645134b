/*
 * Replaces one part of a SmartArt diagram, namely its data model, layout, quick style or colors,
 * with a bundled XML template chosen by an integer type. All four public methods follow the same
 * sequence: map the type to a resource name, reject an unknown type with ArgumentException, clear
 * the matching part on the diagram's DiagramData, wrap the resource in a temporary package part,
 * and read that part back into the diagram with the matching reader. The ISmartArt argument is
 * cast to SmartArt, so any other implementation fails with a ClassCastException at the cast.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.packaging2.DiagramColorsContentType;
import com.aspose.slides.internal.packaging2.DiagramDataContentType;
import com.aspose.slides.internal.packaging2.DiagramLayoutContentType;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.ContentType;
import com.aspose.slides.internal.packaging2.DiagramStyleContentType;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.convert.StringHelper;

class SmartArtTemplates {
    public static void setDataModel(ISmartArt smartArt, int smartArtLayoutType) {
        String dataXml = DataModelTemplates.getResourceName(smartArtLayoutType);
        // A null name means no template exists for this type; the exception names the enum
        // constant for the given int, and the diagram stays untouched because this check runs
        // before any change.
        if (dataXml == null) {
            throw new ArgumentException(StringHelper.format("SmartArt data model for layoutType {0} does not exist", EnumHelper.getName(SmartArtLayoutType.class, smartArtLayoutType)), "layoutType");
        }

        DiagramData diagram = ((SmartArt) smartArt).getDiagramData();

        // The old part is cleared before the new one is read, so if creating or reading the
        // temporary part throws, the diagram is left without a data model part.
        diagram.setDataModelPart(null);

        PackagePartClassifier dstDataPart = new PackagePartClassifier();
        Part part = createPart(dstDataPart, "tempDataPart", dataXml, new DiagramDataContentType());
        // Reads with InterruptionToken.getNone() and the SmartArt's own presentation as context;
        // the three sibling methods differ only in resource table, part name, content type and
        // reader class.
        new DataModelPartReader(part, new PartReadContext(smartArt.getPresentation(), InterruptionToken.getNone())).read(diagram);
    }

    public static void setLayoutTemplate(ISmartArt smartArt, int smartArtLayoutType) {
        String layoutXml = LayoutTemplates.getResourceName(smartArtLayoutType);
        if (layoutXml == null) {
            throw new ArgumentException(StringHelper.format("SmartArt layout template for layoutType {0} does not exist", EnumHelper.getName(SmartArtLayoutType.class, smartArtLayoutType)), "layoutType");
        }

        DiagramData diagram = ((SmartArt) smartArt).getDiagramData();

        diagram.setLayoutPart(null);

        PackagePartClassifier dstLayoutPart = new PackagePartClassifier();
        Part part = createPart(dstLayoutPart, "tempLayoutPart", layoutXml, new DiagramLayoutContentType());
        new LayoutPartReader(part, new PartReadContext(smartArt.getPresentation(), InterruptionToken.getNone())).read(diagram);
    }

    public static void setQuickStyle(ISmartArt smartArt, int qStylesType) {
        String styleXml = QuickStyleTemplates.getResourceName(qStylesType);
        if (styleXml == null) {
            throw new ArgumentException(StringHelper.format("SmartArt style for type {0} does not exist", EnumHelper.getName(SmartArtQuickStyleType.class, qStylesType)), "quickStyleType");
        }

        DiagramData diagram = ((SmartArt) smartArt).getDiagramData();

        diagram.setQuickStylePart(null);

        PackagePartClassifier dstQStylesPart = new PackagePartClassifier();
        Part part = createPart(dstQStylesPart, "tempQuickStylePart", styleXml, new DiagramStyleContentType());
        new QuickStylePartReader(part, new PartReadContext(smartArt.getPresentation(), InterruptionToken.getNone())).read(diagram);
    }

    public static void setColors(ISmartArt smartArt, int smartArtColorType) {
        String layoutXml = ColorsTemplates.getResourceName(smartArtColorType);
        if (layoutXml == null) {
            throw new ArgumentException(StringHelper.format("SmartArt colors template for colorType '{0}' does not exist", EnumHelper.getName(SmartArtColorType.class, smartArtColorType)), "colorType");
        }

        DiagramData diagram = ((SmartArt) smartArt).getDiagramData();

        diagram.setColorsPart(null);

        PackagePartClassifier dstDataPart = new PackagePartClassifier();
        Part part = createPart(dstDataPart, "tempColorsPart", layoutXml, new DiagramColorsContentType());
        new ColorsPartReader(part, new PartReadContext(smartArt.getPresentation(), InterruptionToken.getNone())).read(diagram);
    }

    private static Part createPart(PackagePartClassifier dstPart, String name, String xmlTemplate, ContentType contentType) {
        // Builds the part path from the fixed folder and the given name, for example
        // "tempColorsPart" becomes "/ppt/diagrams/tempColorsPart.xml", and uses the loaded
        // resource as content; each caller passes a new PackagePartClassifier, so the fixed name
        // is used only within that one classifier.
        return dstPart.createPartWithContent(StringHelper.concat("/ppt/diagrams/", name, ".xml"), null, contentType, ResourceLoader.instance().getResource(xmlTemplate));
    }
}
