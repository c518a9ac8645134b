/*
 * Converts the four format-scheme style lists between the document model's IFormatScheme and an
 * odf FormatScheme element tree, in both directions. applyEffectiveData reads: for each fill,
 * line, effect and background-fill element it appends an empty entry to the matching model
 * collection and fills it from that element. populateEffectiveData writes: it walks each model
 * collection and hands every item, with a factory for the matching odf list, to a writer that
 * creates the child elements. Both methods handle the lists in the same order and copy the scheme
 * name last, and output order follows input iteration order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.EffectProperties;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Has only static methods and no state, so calls share nothing except the objects passed in.
 */
class FormatSchemeHelper {
    /**
     * Returns early on a null odf scheme, leaving fmtScm unchanged. Entries are appended through
     * addEmpty, so any existing entries stay in front and calling this twice on the same model
     * duplicates every style.
     */
    public static void applyEffectiveData(IFormatScheme fmtScm,
                                          com.aspose.slides.internal.odf.FormatScheme odfFmtScm, ResourceRegistry ctx) {
        if (odfFmtScm == null) {
            return;
        }

        Iterator iterator = odfFmtScm.getFillStyleLst().getFills().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement fill = (NamedElement) iterator.next();
                // addEmpty adds the target entry before readFill writes into it, so if readFill
                // throws, an added but partly filled entry remains in the collection.
                FillPropertiesWriter.readFill(
                        ((FillFormatCollection) fmtScm.getFillStyles()).addEmpty(),
                        fill, ctx);
            }
        } finally {
            // release the iterator if it holds resources
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Line and effect lists are walked with plain for-each loops, with no dispose step; only
        // the two fill loops check the iterator for IDisposable.
        for (LineProperties line : odfFmtScm.getLnStyleLst().getLines()) {
            LineFormatConverter.readLine(
                    ((LineFormatCollection) fmtScm.getLineStyles()).addEmpty(), line);
        }

        // Effect styles receive the resource registry, while lines are read without it.
        for (EffectProperties effects : odfFmtScm.getEffectStyleLst().getEffectStyles()) {
            EffectStyleApplier.applyEffectStyle(
                    ((EffectStyleCollection) fmtScm.getEffectStyles()).addEmpty(), effects, ctx);
        }

        // Uses the same pattern as the fill loop, but entries go into the background fill
        // collection of the model.
        Iterator bgIterator = odfFmtScm.getBgFillStyleLst().getFills().iterator();
        try {
            while (bgIterator.hasNext()) {
                NamedElement bgFill = (NamedElement) bgIterator.next();
                FillPropertiesWriter.readFill(
                        ((FillFormatCollection) fmtScm.getBackgroundFillStyles()).addEmpty(),
                        bgFill, ctx);
            }
        } finally {
            if (Operators.is(bgIterator, IDisposable.class)) {
                ((IDisposable) bgIterator).dispose();
            }
        }

        ((FormatScheme) fmtScm).setName(odfFmtScm.getName());
    }

    /**
     * Unlike applyEffectiveData, this has no null guard, so both schemes must be non-null. The
     * final name copy also needs fmtScm to be a FormatScheme.
     */
    public static void populateEffectiveData(IFormatScheme fmtScm, final com.aspose.slides.internal.odf.FormatScheme odfFmtScm,
                                             final ChartLoadContext ctx) {
        Iterator fillIterator = fmtScm.getFillStyles().iterator();
        try {
            while (fillIterator.hasNext()) {
                // The anonymous factory ties each written fill to this scheme's fill style list:
                // createElement adds a fill element of the requested name there. getDelegateId
                // prefixes a fixed text with the list's identity hash, so ids differ per list
                // object.
                FillPropertiesWriter.writeFill((IFillFormat) fillIterator.next(), new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        // int + String concatenation renders the identity hash as decimal digits
                        // ahead of the fixed text.
                        return System.identityHashCode(odfFmtScm.getFillStyleLst())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillStyleListElementData.AddFillProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return odfFmtScm.getFillStyleLst().createFill(name);
                    }
                }, ctx);
            }
        } finally {
            if (Operators.is(fillIterator, IDisposable.class)) {
                ((IDisposable) fillIterator).dispose();
            }
        }

        Iterator lineIterator = fmtScm.getLineStyles().iterator();
        try {
            while (lineIterator.hasNext()) {
                // No ln element is created here: addLine runs only when the converter calls
                // invoke, so the converter decides whether each line adds an element to the line
                // style list.
                LineFormatConverter.writeLineLazyChecked((ILineFormat) lineIterator.next(), new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(odfFmtScm.getLnStyleLst())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineStyleListElementData.AddLn()";
                    }

                    public LineProperties createLineProperties() {
                        return odfFmtScm.getLnStyleLst().addLine();
                    }

                    @Override
                    public Object invoke() {
                        return createLineProperties();
                    }
                }, true);
            }
        } finally {
            if (Operators.is(lineIterator, IDisposable.class)) {
                ((IDisposable) lineIterator).dispose();
            }
        }

        Iterator effectIterator = fmtScm.getEffectStyles().iterator();
        try {
            while (effectIterator.hasNext()) {
                // Effect styles follow the same deferred pattern: addEffectStyle runs only when
                // the applier invokes the Func, and the chart load context is passed along.
                EffectStyleApplier.applyEffectStyleDeferred((IEffectStyle) effectIterator.next(), new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(odfFmtScm.getEffectStyleLst())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AddEffectStyle()";
                    }

                    public EffectProperties createEffectStyle() {
                        return odfFmtScm.getEffectStyleLst().addEffectStyle();
                    }

                    @Override
                    public Object invoke() {
                        return createEffectStyle();
                    }
                }, ctx);
            }
        } finally {
            if (Operators.is(effectIterator, IDisposable.class)) {
                ((IDisposable) effectIterator).dispose();
            }
        }

        Iterator bgFillIterator = fmtScm.getBackgroundFillStyles().iterator();
        try {
            while (bgFillIterator.hasNext()) {
                // This repeats the fill factory, but against the background fill list, so
                // background fills never land in the ordinary fill list.
                FillPropertiesWriter.writeFill((IFillFormat) bgFillIterator.next(), new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(odfFmtScm.getBgFillStyleLst())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFillStyleListElementData.AddFillProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return odfFmtScm.getBgFillStyleLst().createFill(name);
                    }
                }, ctx);
            }
        } finally {
            if (Operators.is(bgFillIterator, IDisposable.class)) {
                ((IDisposable) bgFillIterator).dispose();
            }
        }

        // The name is written after all four lists have been filled.
        odfFmtScm.setName(((FormatScheme) fmtScm).getName());
    }
}
