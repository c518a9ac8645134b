/*
 * Connects a chart element's IFormat with a ShapeProperties2 XML element. applyFormat fills the
 * format from an existing element; the extension list visibly flows from the element's ExtLst into
 * the format's tracker. readFormat writes the format into an element that it obtains from a
 * supplier, and does so only when there is something to write. The child elements are created
 * through factory objects, each calling the matching add method on the element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.Scene3D;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.ShapeThreeD;
import com.aspose.slides.ms.System.FloatChecker;

class SeriesFormatWriter {
    public static void applyFormat(IFormat source, ShapeProperties2 dest, ResourceRegistry targetWriter) {
        // With no element, the format is left unchanged.
        if (dest == null) {
            return;
        }

        FillPropertiesWriter.readFill(source.getFill(), dest.getFill(), targetWriter);
        LineFormatConverter.readLine(source.getLine(), dest.getLineProps());
        EffectListParser.parseEffectList(source.getEffect(), dest.getEffect(), targetWriter);
        ThreeDFormatHelper.applyFormat(source.getEffect3D(), dest.getScene3d(), dest.getSp3d(), null);
        FormatTracker.of(source).setExtensionList(dest.getExtLst());
    }

    /**
     * For anything but a data label, nothing happens unless hasFormatting is true; a data label
     * always gets an element. The supplier is invoked once, after this check, so unformatted
     * series create no element. The fill, line, effect and 3-D writers receive factories rather
     * than children, so they add each child to the element themselves.
     */
    public static void readFormat(IFormat source, Func<ShapeProperties2> dest, ChartLoadContext targetWriter, Object parent, boolean isDataLabel) {
        if (!isDataLabel && !hasFormatting(source, parent)) {
            return;
        }

        ShapeProperties2 themeProxy = dest.invoke();
        FillPropertiesWriter.writeFill(source.getFill(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId()
            {
                // The id joins the element's identity hash with a fixed string, so ids differ for
                // each element instance.
                return System.identityHashCode(themeProxy) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name) {
                return themeProxy.addFill(name);
            } }, targetWriter);

        // The factory returns themeProxy.addLn() each time it is invoked, so the ln child is added
        // only when the line writer calls it.
        LineFormatConverter.writeLineLazy(source.getLine(), new Func() {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(themeProxy) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
            }

            public LineProperties createLine() {
                return themeProxy.addLn();
            }

            @Override
            public Object invoke() {
                return this.createLine();
            }
        });

        EffectListParser.readEffectList(source.getEffect(), new NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(themeProxy) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public NamedElement createElement(String name) {
                return themeProxy.addEffect(name);
            }
        }, targetWriter);

        // Two separate factories supply the scene3d and sp3d children.
        ThreeDFormatHelper.readFormat(source.getEffect3D(), new Func() {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(themeProxy) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
            }

            public Scene3D createScene3d() {
                return themeProxy.addScene3d();
            }

            @Override
            public Object invoke() {
                return this.createScene3d();
            }
        }, new Func() {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(themeProxy) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
            }

            public ShapeThreeD createSp3d() {
                return themeProxy.addSp3d();
            }

            @Override
            public Object invoke() {
                return this.createSp3d();
            }
        }, null);

        // The extension list is written last, taken from the format's tracker.
        themeProxy.setExtLst(FormatTracker.of(source).getExtensionList());
    }

    /**
     * True when any part is set: a fill type other than NotDefined, a defined line, any effects,
     * or 3-D changes.
     */
    static boolean hasFormatting(IFormat source, Object parent) {
        boolean hasFormatting = source.getFill().getFillType() != FillType.NotDefined ||
                !source.getLine().isFormatNotDefined() ||
                !source.getEffect().isNoEffects() ||
                ThreeDFormatHelper.hasChanges(source.getEffect3D(), true);

        if (ValueConverter.isInstanceOf(parent, DataLabel.class)) {
            DataLabel dataLabel = ValueConverter.castTo(parent, DataLabel.class);
            // For a data label whose override text frame has paragraphs and a rotation that is
            // non-zero and not NaN, the result is true even when all four parts are empty. For
            // example, one paragraph at 45 degrees returns true. The NaN check is needed because
            // NaN != 0 evaluates to true.
            if (dataLabel.getTextFrameForOverriding() != null &&
                    dataLabel.getTextFrameForOverriding().getParagraphs().getCount() != 0 &&
                    dataLabel.getTextFrameForOverriding().textFrameFormat.getRotationAngle() != 0 && !FloatChecker.isNaN(dataLabel.getTextFrameForOverriding().textFrameFormat.getRotationAngle())) {
                return true;
            }
        }

        return hasFormatting;
    }
}
