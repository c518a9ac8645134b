/*
 * Reads an ODF master page into a master slide. The display name names both the master and its
 * override theme, the draw style is applied only when it has text, each shape element is loaded
 * into the master's shapes, and the master is refreshed last.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.StringHelper;

import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.MasterPage3;

class MasterSlideLoader
{
    public static void readMasterSlide(MasterSlide masterSlide, MasterPage3 masterPage, SlideStyleCache styleCache)
    {
        masterSlide.setName(masterPage.getDisplayName());
        masterSlide.getThemeManager().getOverrideTheme().setName(masterPage.getDisplayName());

        if (StringHelper.hasText(masterPage.getDrawStyleName()))
        {
            GroupShapeCopier.applyToSlide(masterSlide, masterPage.getDrawStyleName(), styleCache);
        }

        // This is set before the loop so the style cache knows which slide the following shapes
        // belong to.
        styleCache.setSlideInfo(new SlideShapeIndex(masterSlide, null));

        for (NamedElement shapeElement : masterPage.getShapes())
        {
            OdpShapeDeserializer.loadShape((ShapeCollection)masterSlide.getShapes(), shapeElement, styleCache);
        }

        masterSlide.refresh();
    }
}
