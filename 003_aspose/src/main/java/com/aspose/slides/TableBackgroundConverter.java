package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ThemeableStyle;

/**
 * Copies the background of a table style (its fill and effect) between LayoutInfo and the tblBg
 * element, in both directions.
 */
class TableBackgroundConverter {
    /**
     * A null element leaves the background untouched.
     */
    static void readTableBackground(LayoutInfo background, ThemeableStyle element, ResourceRegistry registry) {
        if (element == null)
            return;

        FillPropertiesParser.readFillProperties(background.getFillReference(), element.getFill(), registry);
        EffectPropertiesParser.readEffectProperties(background.getEffectReference(), element.getEffect(), registry);
    }

    /**
     * The element is created through the factory only when the background has a fill or an
     * effect.
     */
    static void writeTableBackground(LayoutInfo background, Func<ThemeableStyle> factory, ChartLoadContext context) {
        if (background.getFillReference().getFillType() == 0 && background.getEffectReference().getEffectType() == 0)
            return;

        final ThemeableStyle element = factory.invoke();
        FillPropertiesParser.writeFillProperties(background.getFillReference(), new NamedElement.XmlElementFactory() {
            @Override
            public NamedElement createElement(String name) {
                return element.createFill(name);
            }
        }, context);
        EffectPropertiesParser.writeEffectProperties(background.getEffectReference(), new NamedElement.XmlElementFactory() {
            @Override
            public NamedElement createElement(String name) {
                return element.createEffect(name);
            }
        }, context);
    }
}
