/*
 * Writes a handout master slide into an ODF document. It appends a "handout-master" element,
 * points it at the helper's page layout and a newly added page style, and writes cleared page
 * properties and the slide background into that style. It then serializes the slide's shapes, with
 * the master page creating each shape element by name.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementLookup;
import com.aspose.slides.internal.odf.MasterPage2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfStyle;

class HandoutMasterImporter
{
    public static void importHandoutMasterSlide(MasterHandoutSlide slide, ElementLookup elementLookup, OdpDocumentStylesWriter helper, ImportOptions options)
    {
        // The handout master page is appended to the lookup here, as master pages are by
        // MasterSlideBuilder.
        final MasterPage2 masterPage = ((MasterPage2) elementLookup.addElement("handout-master").getContent());
        masterPage.setPageLayoutName(helper.getPageLayoutName());
        final OdfStyle style = helper.addPageStyle();
        // The master page refers to the style by name, so the style must exist before this link is
        // made.
        masterPage.setStyleName(style.getName());

        MasterSlideBuilder.clearPageProperties(style);
        MasterSlideBuilder.writeBackground(slide, style, options.getContext());
        ShapeListHelper.serializeShapes(slide.getShapes(), new NamedElement.XmlElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                // Prefixing the master page's identity hash gives each master page's factory a
                // distinct id.
                return System.identityHashCode(masterPage)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HandoutMasterElementData.AddShape(System.String)";
            }

            @Override
            public NamedElement createElement(String name)
            {
                return masterPage.createShape(name);
            }
        }, options);
    }
}
