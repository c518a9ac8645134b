/*
 * Copies chart axis settings in both directions between the IAxis model and the
 * `com.aspose.slides.internal.odf.Axis` element. applyAxisProperties reads an element into the
 * model: visibility, scaling limits and units, gridlines, tick marks, shape and text format,
 * number format, title and display units. writeAxis goes the other way and writes optional parts
 * only when the model holds a non-default value. Extension lists are kept in the axis's
 * AxisSettings during reading and put back during writing, so they survive a round trip. The
 * writers pass Func or factory callbacks that create a child element such as spPr, txPr or a units
 * label when they are invoked.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AxisScaling;
import com.aspose.slides.internal.odf.UnitsLabel;
import com.aspose.slides.internal.odf.GridlinesElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NumberFormat3;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TypedExtension;
import com.aspose.slides.internal.odf.ValueAxisElement;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

class AxisXmlHelper {

    // region readers

    public static void applyAxisProperties(IAxis ax, com.aspose.slides.internal.odf.Axis pc, ChartReadContext ctx) {
        // A null element returns before anything is touched, so the model keeps all its current
        // values.
        if (pc == null)
            return;
        // The cast requires ax to be the concrete Axis class, because the extension-list store and
        // the units label live there.
        AxisSettings fs = ((Axis) ax).getFormatData();

        fs.setAxisExtensionList(pc.getExtLst());

        // This resource registry is passed on to the shape, text, title and units-label readers
        // below.
        ResourceRegistry willRep = ctx.getContext().getContext();

        ax.setVisible(!pc.isHidden());

        // Limits and units are read only when the scaling value is an AxisScaling; otherwise the
        // automatic flags and values are left unchanged.
        if (ValueConverter.isInstanceOf(pc.getScaling().getValue(), AxisScaling.class)) {
            AxisScaling scal = ValueConverter.castTo(pc.getScaling().getValue(), AxisScaling.class);
            // A present max always clears the automatic flag, but only a parsable string replaces
            // the value. For example, "10" gives automatic false and max 10.0, while "abc" gives
            // automatic false and leaves the previous max in place.
            if (scal.getMax() != null) {
                ax.setAutomaticMaxValue(false);
                double d = 0.0;
                // tryParse returns its parsed number through this one-element array and reports
                // success as a boolean.
                double[] tempVar8 = new double[1];
                boolean b1 = FloatUtil.tryParse(scal.getMax(), tempVar8);
                d = tempVar8[0];
                if (b1)
                    ax.setMaxValue(d);
            }

            if (scal.getMin() != null) {
                ax.setAutomaticMinValue(false);
                double d = 0.0;
                double[] tempVar9 = new double[1];
                boolean b1 = FloatUtil.tryParse(scal.getMin(), tempVar9);
                d = tempVar9[0];
                if (b1)
                    ax.setMinValue(d);
            }

            // As with max and min, a present unit turns the automatic flag off, and only a
            // parsed value replaces the unit.
            if (scal.getMajorUnit() != null) {
                ax.setAutomaticMajorUnit(false);
                double d = 0.0;
                double[] tempVar10 = new double[1];
                boolean b1 = FloatUtil.tryParse(scal.getMajorUnit(), tempVar10);
                d = tempVar10[0];
                if (b1)
                    ax.setMajorUnit(d);
            }

            if (scal.getMinorUnit() != null) {
                ax.setAutomaticMinorUnit(false);
                double d = 0.0;
                double[] tempVar11 = new double[1];
                boolean b1 = FloatUtil.tryParse(scal.getMinorUnit(), tempVar11);
                d = tempVar11[0];
                if (b1)
                    ax.setMinorUnit(d);
            }
        }

        // applyGridLines also handles a missing gridlines element, so both calls run
        // unconditionally.
        applyGridLines(ax.getMajorGridLinesFormat(), pc.getMajorGridlines(), ctx);
        applyGridLines(ax.getMinorGridLinesFormat(), pc.getMinorGridlines(), ctx);

        // A missing tick-mark element becomes model value 2. writeAxis skips the element when the
        // value is 2, so absence round-trips as absence. Note that element type 4 also maps to 2
        // and is therefore dropped on write.
        if (pc.getMajorTickMarks() != null) {
            ax.setMajorTickMark(getTickMarkIndex(pc.getMajorTickMarks()));
            fs.setMajorTickMarksExtensionList(pc.getMajorTickMarks().getExtList());
        } else {
            ax.setMajorTickMark(2);
        }

        if (pc.getMinorTickMarks() != null) {
            ax.setMinorTickMark(getTickMarkIndex(pc.getMinorTickMarks()));
            fs.setMinorTickMarksExtensionList(pc.getMinorTickMarks().getExtList());
        } else {
            ax.setMinorTickMark(2);
        }

        SeriesFormatWriter.applyFormat(ax.getFormat(),
                pc.getShapeProperties(), willRep);
        TextFormatWriter.applyTextFormat(ax.getTextFormat(),
                pc.getTextProperties(),
                willRep);

        // Any non-zero sourceLinked byte counts as linked.
        if (pc.getNumberFormat() != null) {
            ax.setNumberFormatLinkedToSource(pc.getNumberFormat().getSourceLinked() != 0);
            ax.setNumberFormat(SeriesElementDataHelper.normalizeNumberFormat(pc.getNumberFormat().getFormatCode()));
        }

        if (pc.getTickLabels() != null) {
            fs.setTickLabelsExtensionList(pc.getTickLabels().getExtList());
        }


        // The title content is read before the hasTitle flag is set from whether the element has a
        // title at all.
        ChartTitleSerializer.writeTitle(ax.getTitle(),
                pc.getTitle(),
                willRep);
        ax.setTitle(pc.getTitle() != null);

        if (pc.getUnits() != null) {
            if (pc.getUnits().getUnitsLabel() != null) {
                AxisUnitsLabelSerializer.parseAxisUnitsLabel(((Axis) ax).getUnitsLabel(), pc.getUnits().getUnitsLabel(), willRep);
            }

            // Unit codes 0 to 9 are copied unchanged into the display unit. Code 10 instead sets
            // the number format to "0%", which overrides the format read above, and leaves the
            // display unit as it was. Any other code is ignored.
            switch (pc.getUnits().getUnit()) {
                case 0:
                    ax.setDisplayUnit(0);
                    break;
                case 1:
                    ax.setDisplayUnit(1);
                    break;
                case 2:
                    ax.setDisplayUnit(2);
                    break;
                case 3:
                    ax.setDisplayUnit(3);
                    break;
                case 4:
                    ax.setDisplayUnit(4);
                    break;
                case 5:
                    ax.setDisplayUnit(5);
                    break;
                case 6:
                    ax.setDisplayUnit(6);
                    break;
                case 7:
                    ax.setDisplayUnit(7);
                    break;
                case 8:
                    ax.setDisplayUnit(8);
                    break;
                case 9:
                    ax.setDisplayUnit(9);
                    break;
                case 10:
                    ax.setNumberFormat("0%");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps the element's tick-mark type to the model index: 1→1, 2→3, 3→0, 4→2. Any other type
     * throws SerializationException.
     */
    private static int getTickMarkIndex(TypedExtension typedExtension) {
        switch (typedExtension.getType()) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 0;
            case 4:
                return 2;
            default:
                throw new SerializationException("Not supported element value");
        }
    }

    /**
     * This is the exact inverse of getTickMarkIndex. For example, model index 3 writes type 2,
     * which reads back as 3. Values outside 0 to 3 throw.
     */
    private static int toTickMarkType(int tickMark) {
        switch (tickMark) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            default:
                throw new SerializationException("TickMarkType value");
        }
    }

    /**
     * The fill type records whether the element existed: NoFill when it is absent, NotDefined when
     * it is present. writeAxis checks for NotDefined to decide whether to emit a gridlines element
     * that has no line or effect.
     */
    private static void applyGridLines(IChartLinesFormat lf, GridlinesElement lns, ChartReadContext ctx) {
        lf.getLine().getFillFormat().setFillType((lns == null) ? FillType.NoFill : FillType.NotDefined);

        if (lns == null)
            return;

        // Without spPr the method stops after the fill type is set, so line and effect formats
        // stay as they are.
        ShapeProperties2 props = lns.getSpPr();
        if (props == null)
            return;

        LineFormatConverter.readLine(
                lf.getLine(),
                props.getLineProps()
        );

        EffectListParser.parseEffectList(
                lf.getEffect(),
                props.getEffect(),
                ctx.getContext().getContext());

        ((ChartLinesFormat) lf).getExtensionData().setExtensionList(props.getExtLst());
    }

    // endregion

    // region writers

    private static boolean hasLineOrEffect(IChartLinesFormat lf) {
        // A null format counts as empty. Otherwise the format counts if either the line is defined
        // or at least one effect is present.
        return lf != null && (
                !lf.getLine().isFormatNotDefined() ||
                        !lf.getEffect().isNoEffects());
    }

    /**
     * The caller has already added the gridlines element. Returning early here leaves that element
     * in place without spPr. Both major and minor gridlines go through this parameter.
     */
    public static void writeGridLines(IChartLinesFormat lf, GridlinesElement majorGridLines, ChartLoadContext ctx) {
        if (!hasLineOrEffect(lf))
            return;

        // spPr is created up front, and the line and effect callbacks below add their children to
        // this single instance.
        final ShapeProperties2 sp = majorGridLines.createSpPr();
        LineFormatConverter.writeLineLazy(lf.getLine(), new Func() {
            @Override
            public String getDelegateId() {
                // The id joins sp's identity hash with a fixed text, so it is distinct for each sp
                // instance.
                return System.identityHashCode(sp) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
            }

            public LineProperties resolveLine() {
                return sp.addLn();
            }

            @Override
            public Object invoke() {
                return resolveLine();
            }
        });
        EffectListParser.readEffectList(
                lf.getEffect(),
                new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(sp) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String k) {
                        return sp.addEffect(k);
                    }
                }, ctx
        );
        // The stored extension list is copied back onto spPr, matching what applyGridLines saved.
        sp.setExtLst(((ChartLinesFormat) lf).getExtensionData().getExtensionList());
    }

    /**
     * A null model axis writes nothing, not even the id; ca must be non-null.
     */
    public static void writeAxis(IAxis ax, final com.aspose.slides.internal.odf.Axis ca, ChartLoadContext ctx, long id) {
        if (ax == null)
            return;
        ca.setId(id);
        AxisSettings fs = ((Axis) ax).getFormatData();

        ca.setExtLst(fs.getAxisExtensionList());
        ca.setHidden(!ax.isVisible());

        // The number format is written only if it is non-empty after trimming. A format of only
        // spaces writes nothing.
        if (!"".equals(StringExtensions.trim(ax.getNumberFormat()))) {
            NumberFormat3 nf = ca.addNumberFormat();
            // The linked flag is written as byte 1 or 0, the inverse of the reader's non-zero
            // test.
            nf.setSourceLinked((ax.isNumberFormatLinkedToSource() ? (byte) 1 : 0));
            nf.setFormatCode(ax.getNumberFormat());
        }

        if (ax.hasTitle()) {
            ChartTitleSerializer.writeTitleData(
                    ax.getTitle(),
                    ca.addTitle(),
                    ctx);
        }

        // The callback adds spPr to ca only when the format writer invokes it.
        SeriesFormatWriter.readFormat(ax.getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(ca) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddSpPr()";
            }

            public ShapeProperties2 resolve() {
                return ca.addShapeProperties();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        }, ctx, null, false);

        // The text-properties callback likewise adds txPr to ca only when invoked.
        TextFormatWriter.writeTextFormat(ax.getTextFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(ca) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTxPr()";
            }

            public TextBody resolve() {
                return ca.addTextProperties();
            }

            @Override
            public Object invoke() {
                return resolve();
            }
        }, ctx);

        // Major grid
        if (hasLineOrEffect(ax.getMajorGridLinesFormat()) || ax.getMajorGridLinesFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined) {
            // The NotDefined test emits the element again when the read file had a gridlines
            // element with no line or effect. A NoFill format with nothing else set writes no
            // element.
            writeGridLines(ax.getMajorGridLinesFormat(), ca.addMajorGridlines(), ctx);
        }

        // Minor grid
        if (hasLineOrEffect(ax.getMinorGridLinesFormat()) || ax.getMinorGridLinesFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined) {
            writeGridLines(ax.getMinorGridLinesFormat(), ca.addMinorGridlines(), ctx);
        }

        // Major tick mark
        if (ax.getMajorTickMark() != 2) {
            // Tick-mark value 2 is skipped because the reader maps a missing element to 2. Other
            // values are converted back through toTickMarkType together with the saved extension
            // list.
            TypedExtension tickMark = new TypedExtension();
            tickMark.setType(toTickMarkType(ax.getMajorTickMark()));
            tickMark.setExtList(fs.getMajorTickMarksExtensionList());
            ca.setMajorTickMarks(tickMark);
        }

        // Minor tick mark
        if (ax.getMinorTickMark() != 2) {
            TypedExtension tickMark = new TypedExtension();
            tickMark.setType(toTickMarkType(ax.getMinorTickMark()));
            tickMark.setExtList(fs.getMinorTickMarksExtensionList());
            ca.setMinorTickMarks(tickMark);
        }

        // Tick labels are added for every label position except 3. The saved extension list is
        // attached only when one was read.
        if (ax.getTickLabelPosition() != 3) {
            ca.addTickLabels();
            if (fs.getTickLabelsExtensionList() != null) {
                ca.getTickLabels().setExtList(fs.getTickLabelsExtensionList());
            }
        }

        // Units and limits are written only when the scaling value is an AxisScaling, mirroring
        // the reader.
        if (ValueConverter.isInstanceOf(ca.getScaling().getValue(), AxisScaling.class)) {

            // Display unit 0 writes no units element. addUnits must run before the callback,
            // because the callback reads ca.getUnits() again each time it is invoked.
            if (ax.getDisplayUnit() != 0) {
                ca.addUnits();
                AxisUnitsLabelSerializer.writeAxisUnitsLabel(((Axis) ax).getUnitsLabel(), new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(ca.getUnits()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddUnitsLabel()";
                    }

                    public UnitsLabel resolve() {
                        return ca.getUnits().addUnitsLabel();
                    }

                    @Override
                    public Object invoke() {
                        return resolve();
                    }
                }, ctx);
                // Display units 1 to 9 are copied unchanged; any other value leaves the unit
                // unset.
                switch (ax.getDisplayUnit()) {
                    case 1:
                        ca.getUnits().setUnit(1);
                        break;
                    case 2:
                        ca.getUnits().setUnit(2);
                        break;
                    case 3:
                        ca.getUnits().setUnit(3);
                        break;
                    case 4:
                        ca.getUnits().setUnit(4);
                        break;
                    case 5:
                        ca.getUnits().setUnit(5);
                        break;
                    case 6:
                        ca.getUnits().setUnit(6);
                        break;
                    case 7:
                        ca.getUnits().setUnit(7);
                        break;
                    case 8:
                        ca.getUnits().setUnit(8);
                        break;
                    case 9:
                        ca.getUnits().setUnit(9);
                        break;
                    default:
                        break;
                }
            }

            AxisScaling scal = ValueConverter.castTo(ca.getScaling().getValue(), AxisScaling.class);

            // Only limits and units whose automatic flag is off are written, formatted by
            // NumberParser.toXmlString.
            if (!ax.isAutomaticMaxValue()) {
                scal.setMax(NumberParser.toXmlString(ax.getMaxValue()));
            }

            if (!ax.isAutomaticMinValue()) {
                scal.setMin(NumberParser.toXmlString(ax.getMinValue()));
            }

            if (!ax.isAutomaticMajorUnit()) {
                scal.setMajorUnit(NumberParser.toXmlString(ax.getMajorUnit()));
            }

            if (!ax.isAutomaticMinorUnit()) {
                scal.setMinorUnit(NumberParser.toXmlString(ax.getMinorUnit()));
            }
        }


        // The gap width comes from the first series divided by 100; for example, 150 is written as
        // 1.5. Nothing is written when the chart has no series.
        if (ValueConverter.isInstanceOf(ca.getScaling().getValue(), ValueAxisElement.class)) {

            ValueAxisElement vax = ValueConverter.castTo(ca.getScaling().getValue(), ValueAxisElement.class);

            if (ax.getChart().getChartData().getSeries().size() > 0) {
                vax.setGapWidth(NumberParser.toXmlString(ax.getChart().getChartData().getSeries().get_Item(0).getGapWidth() / 100.0f));
            }
        }
    }

    // endregion
}
