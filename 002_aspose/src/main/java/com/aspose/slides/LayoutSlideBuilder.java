/*
 * Builds the layout slide for a master from shape properties. It finds the master through the
 * master id in the properties' client data, then reuses that master's layout of type 0 or creates
 * one. It fills that layout in a fixed order: settings flags, then collected shapes, then layout
 * info, and last the slide settings. It returns the layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.records.ShapeProperties;

class LayoutSlideBuilder {

    static LayoutSlide build(ShapeProperties props, PresentationContext context) {
        context.getPresentation();

        // The context stored under the master id must be a ShapeContext2 whose slide is a
        // MasterSlide, or these casts throw.
        MasterSlide master = (MasterSlide) ((ShapeContext2) context.getSlideContexts()
                .get_Item(props.getClientData().getMasterId())).getSlide();

        int layoutType = 0;
        LayoutSlide toApplyLayout = (LayoutSlide) master
                .getLayoutSlides()
                .getByType((byte) layoutType);
        if (toApplyLayout == null) {
            toApplyLayout = SlideLayoutCreator.createLayoutSlide(master, (byte) layoutType, context);
        }
        ShapeContext2 contextNew = new ShapeContext2(toApplyLayout, props, context);

        context.getPresentation().getSettings().applyFlags(props.getFlags());

        // second result is returned through the array
        List[] buffer = {null};
        List placedShapes = ShapeContext2.collectShapes(contextNew.getSource().getShapes(), buffer);
        List extraShapes = buffer[0];

        LayoutApplier.apply(toApplyLayout, placedShapes, contextNew);
        toApplyLayout.initialize(props.getClientData().getLayoutInfo());

        SlideSettingsApplier.apply(toApplyLayout.getSlideSettings(), props);

        return toApplyLayout;
    }
}
