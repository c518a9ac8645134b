/*
 * Fills a TextStyle's paragraph-format slots, where slot 0 is the default and slots 1 to 5 are
 * levels, from ruler and style-level data. applyTabStops turns ruler tab stops and per-level
 * margins or indents into paragraph values. applyStyleData writes levels in order until the first
 * missing definition, and updateLevelFormats refreshes slots 1 to 5 from the same definitions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class TextStyleHelper {
    static void applyTabStops(TextStyle targetTextStyle, com.aspose.slides.internal.encryption.TextRuler tabStops) {
        if (tabStops == null) {
            return;
        }

        if (tabStops.getTabStops() != null) {
            Iterator iterator = tabStops.getTabStops().iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.internal.encryption.TabStop tab = (com.aspose.slides.internal.encryption.TabStop)iterator.next();
                    // The ruler position is divided by 8, so a stored 576 becomes a tab at 72.0.
                    double pos = tab.getPosition() / 8.0;
                    int align = ParagraphIndentMath.toTabAlignment(tab.getAlignment());
                    // All ruler tabs go into slot 0 first. The level loop below relies on this,
                    // because it copies slot 0's tabs into a level.
                    targetTextStyle.getParagraphFormats()[0].getTabs().add(pos, align);
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
        }

        if (Nullable.notEquals(tabStops.getDefaultTabSize(), null)) {
            targetTextStyle.getParagraphFormats()[0].setDefaultTabSize(ParagraphIndentMath.toPoints(tabStops.getDefaultTabSize().getValue()));
        } else {
            // Without a ruler value, the default tab size stored on slot 0 is NaN.
            targetTextStyle.getParagraphFormats()[0].setDefaultTabSize(Float.NaN);
        }

        // Only five ruler levels are read, and ruler level i maps to slot i+1. A missing slot is
        // reset first so that the margin and indent can be written to it.
        for (int i = 0; i < 5; i++) {
            com.aspose.slides.internal.encryption.RulerLevel lvlTabs = tabStops.getLevel(i);

            if (targetTextStyle.getParagraphFormats()[i + 1] == null) {
                targetTextStyle.resetLevel(i + 1);
            }

            ParagraphIndentMath.Indents lvlTabIndent = new ParagraphIndentMath.Indents();
            lvlTabs.getMargin().copyTo(lvlTabIndent.rulerMargin);
            lvlTabs.getIndent().copyTo(lvlTabIndent.rulerIndent);

            // Only the side the ruler lacks is replaced. A ruler that gives a margin but no indent
            // keeps its margin and takes the indent from converting the level's current values.
            if (targetTextStyle.getParagraphFormats()[i + 1] != null && (!lvlTabIndent.rulerMargin.hasValue() || !lvlTabIndent.rulerIndent.hasValue())) {
                // fill missing ruler values from the level's current margin and indent
                ParagraphIndentMath.Indents newIndents = new ParagraphIndentMath.Indents();
                newIndents.marginLeft = targetTextStyle.getParagraphFormats()[i + 1].getMarginLeft();
                newIndents.indent = targetTextStyle.getParagraphFormats()[i + 1].getIndent();
                ParagraphIndentMath.paragraphToRuler(newIndents);

                if (!lvlTabs.getMargin().hasValue()) {
                    newIndents.rulerMargin.copyTo(lvlTabIndent.rulerMargin);
                }
                if (!lvlTabs.getIndent().hasValue()) {
                    newIndents.rulerIndent.copyTo(lvlTabIndent.rulerIndent);
                }
            }

            // Both values go through rulerToParagraph even when they were filled from the
            // paragraph, so the stored margin and indent always come from ruler-form values.
            ParagraphIndentMath.rulerToParagraph(lvlTabIndent);
            targetTextStyle.getParagraphFormats()[i + 1].setMarginLeft(lvlTabIndent.marginLeft);
            targetTextStyle.getParagraphFormats()[i + 1].setIndent(lvlTabIndent.indent);

            // Tabs and the default tab size are inherited from slot 0 only when the ruler set a
            // margin or an indent for this level. Otherwise the level keeps its own tabs.
            if (lvlTabs.getMargin().hasValue() || lvlTabs.getIndent().hasValue()) {
                targetTextStyle.getParagraphFormats()[i + 1].getTabsInternal().copyFrom((TabCollection)targetTextStyle.getParagraphFormats()[0].getTabs());
                targetTextStyle.getParagraphFormats()[i + 1].setDefaultTabSize(targetTextStyle.getParagraphFormats()[0].getDefaultTabSize());
            }
        }
    }

    static void applyLevel(int styleLvl, com.aspose.slides.internal.encryption.TextPFProps switchVar4CL, com.aspose.slides.internal.encryption.ExtendedParagraphProperties switchVar5CL, com.aspose.slides.internal.encryption.TextCFProps def, StyleContext ctx) {
        TextStyle targetTextStyle = ctx.getTextStyle();
        // The slot is replaced with a new format rather than merged, so any earlier content of
        // that level is lost.
        targetTextStyle.getParagraphFormats()[styleLvl] = ParagraphIndentMath.createParagraphFormat(targetTextStyle, switchVar4CL, switchVar5CL, def, ctx.getRegistry());
    }

    static void applyStyleData(StyleContext styleContext) {
        TextStyle textStyleData = styleContext.getTextStyle();
        com.aspose.slides.internal.encryption.StyleLevel[] defs = styleContext.getLevels();

        // An empty definition array or a missing text style means nothing is written, not even the
        // source id.
        if (defs.length < 1 || textStyleData == null) {
            return;
        }
        textStyleData.setSourceIds(new Nullable<Integer>(styleContext.getStyleId()));

        // Chart data is looked up only when the context has a parent. Its extension data supplies
        // the extended paragraph properties for each level, keyed by the style id.
        com.aspose.slides.internal.encryption.ChartDataSource chartContext = styleContext.getParent() != null ? com.aspose.slides.internal.conversion.ValueConverter.<com.aspose.slides.internal.encryption.ChartDataSource>castTo(styleContext.getParent().getExtensionData(), com.aspose.slides.internal.encryption.ChartDataSource.class) : null;
        com.aspose.slides.internal.encryption.StyleExtension chartStyleData = chartContext != null ? chartContext.getTextStyle(styleContext.getStyleId()) : null;

        for (int i = 0; i < 5; i++) {
            com.aspose.slides.internal.encryption.StyleLevel overrideData = defs[i];
            // Extended properties are used only when the chart style has more than i levels. For
            // example, with two chart levels, i values 2 to 4 receive null.
            com.aspose.slides.internal.encryption.ExtendedParagraphProperties tabStops = chartStyleData != null && chartStyleData.getLevels().size() > i ? chartStyleData.getLevels().get_Item(i).getParagraphProperties() : null;

            // Writing stops at the first null definition, so later levels keep their earlier
            // formats even when defined.
            if (overrideData == null) {
                break;
            }
            applyLevel(i + 1, overrideData.getParagraphProps(), tabStops, overrideData.getCharacterProperties(), styleContext);
        }
    }

    static void updateLevelFormats(StyleContext styleContext) {
        TextStyle textStyleData = styleContext.getTextStyle();
        com.aspose.slides.internal.encryption.StyleLevel[] defs = styleContext.getLevels();

        // The defs array must have at least five entries. Each one is passed with slot i+1 without
        // any null check on either side.
        for (int i = 0; i < 5; i++) {
            com.aspose.slides.internal.encryption.StyleLevel overrideData = defs[i];
            ParagraphIndentMath.updateLevelFormat(overrideData, textStyleData.getParagraphFormats()[i + 1]);
        }
    }
}
