/*
 * Moves data-label settings between a DataLabel and its DataLabel3 XML element, in both
 * directions. copyToLabel reads a parsed element into the label's format, state layout, shape
 * properties and text body. copyFromLabel writes the label's format back into a newly created
 * element, skipping the label when DataLabelHelper reports no format changes. The two position
 * switches are mirror images: XML values 1-9 correspond to label positions 1, 0, 2-8, and XML 0
 * corresponds to -1 (no position).
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DataLabelFlagsXml;
import com.aspose.slides.internal.odf.DataLabel3;
import com.aspose.slides.internal.odf.NumberFormat3;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;

class DataLabelMapper {
    public static void copyToLabel(final IDataLabel label, final DataLabel3 labelXml,
                                   final ResourceRegistry registry) {
        // A null element leaves the label untouched.
        if (labelXml == null) {
            return;
        }

        // The label must be a DataLabel. The XML layout is copied into its state even when that
        // layout is null.
        ValueConverter.castTo(label, DataLabel.class).getState().setLayout(labelXml.getLayout());

        if (labelXml.getNumberFormat() != null) {
            label.getDataLabelFormat().setNumberFormat(labelXml.getNumberFormat().getFormatCode());
            // A source-linked value of exactly 1 means linked; any other value means not linked.
            label.getDataLabelFormat().setNumberFormatLinkedToSource(labelXml.getNumberFormat().getSourceLinked() == 1);
        }

        if (labelXml.getFlags() != null) {
            label.getDataLabelFormat().setShowCategoryName(labelXml.getFlags().getCategoryName() == 1);
            label.getDataLabelFormat().setShowSeriesName(labelXml.getFlags().getSeriesName() == 1);
            label.getDataLabelFormat().setShowValue(labelXml.getFlags().getValue() == 1);
        }

        // Position values outside 0-9 leave the label's position unchanged. setPositionInternal is
        // used here instead of the public setter.
        switch (labelXml.getPosition()) {
            // XML 0 becomes -1, the "no explicit position" value. copyFromLabel writes nothing for
            // -1, so this value survives a round trip as an absent position.
            case 0:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(-1);
                break;
            case 1:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(1);
                break;
            case 2:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(0);
                break;
            case 3:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(2);
                break;
            case 4:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(3);
                break;
            case 5:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(4);
                break;
            case 6:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(5);
                break;
            case 7:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(6);
                break;
            case 8:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(7);
                break;
            case 9:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(8);
                break;
        }

        // A null separator leaves the existing one; an empty non-null string is applied.
        if (labelXml.getSeparator() != null) {
            ((DataLabelFormat) label.getDataLabelFormat()).setSeparator(labelXml.getSeparator());
        }

        // Fill/line and text formatting are applied through the writers with the shared resource
        // registry, and only when the element has those parts.
        if (labelXml.getShapeProperties() != null) {
            SeriesFormatWriter.applyFormat(label.getDataLabelFormat().getFormat(),
                    labelXml.getShapeProperties(), registry);
        }

        if (labelXml.getTextBody() != null) {
            TextFormatWriter.applyTextFormat(label.getDataLabelFormat().getTextFormat(),
                    labelXml.getTextBody(), registry);
        }
    }

    /**
     * The format argument is used only in the change check. Everything written afterwards is read
     * from the label's own format. The element is created only after that check passes, so
     * unchanged labels produce no XML.
     */
    public static void copyFromLabel(
            final IDataLabel label, Func<DataLabel3> xmlFactory, long index,
            final IDataLabelFormat format, ChartLoadContext ctx) {
        if (!DataLabelHelper.hasFormatChanges(label, format)) {
            return;
        }

        final DataLabel3 labelXml = xmlFactory.invoke();

        DataLabelState dl = ((DataLabel) label).getState();
        // The index identifies which data point this element belongs to.
        labelXml.setIndex(index);
        if (TextFormatWriter.hasTextFormatting(label.getTextFormat())) {
            TextFormatWriter.writeTextFormat(label.getDataLabelFormat().getTextFormat(),
                    new Func() {
                        @Override
                        public String getDelegateId() {
                            // The delegate id combines the element's identity hash with a fixed
                            // string, so each element's factory gets a distinct id. Calling invoke
                            // adds a text body child to the element.
                            return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddTxPr()";
                        }

                        public TextBody createTextBody() {
                            return labelXml.addTextBody();
                        }

                        @Override
                        public Object invoke() {
                            return this.createTextBody();
                        }
                    }, ctx);
        }

        // Same delegate pattern as the text case, but invoke adds a shape-properties child. The
        // readFormat call is made for every label that passes the change check.
        SeriesFormatWriter.readFormat(label.getDataLabelFormat().getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelElementData.AddSpPr()";
            }

            public ShapeProperties2 createShapeProperties() {
                return labelXml.addShapeProperties();
            }

            @Override
            public Object invoke() {
                return this.createShapeProperties();
            }
        }, ctx, null, false);

        // Mirror of the read mapping: 0→2, 1→1 and 2..8→3..9. -1 and any value outside 0-8 write
        // no position.
        if (label.getDataLabelFormat().getPosition() != -1) {
            switch (label.getDataLabelFormat().getPosition()) {
                case 0:
                    labelXml.setPosition(2);
                    break;
                case 1:
                    labelXml.setPosition(1);
                    break;
                case 2:
                    labelXml.setPosition(3);
                    break;
                case 3:
                    labelXml.setPosition(4);
                    break;
                case 4:
                    labelXml.setPosition(5);
                    break;
                case 5:
                    labelXml.setPosition(6);
                    break;
                case 6:
                    labelXml.setPosition(7);
                    break;
                case 7:
                    labelXml.setPosition(8);
                    break;
                case 8:
                    labelXml.setPosition(9);
                    break;
            }
        }

        // The three flags are always written, as 1 or 0, even when all are off.
        DataLabelFlagsXml flags = labelXml.addFlags();
        flags.setCategoryName(label.getDataLabelFormat().getShowCategoryName() ? (byte) 1 : (byte) 0);
        flags.setSeriesName(label.getDataLabelFormat().getShowSeriesName() ? (byte) 1 : (byte) 0);
        flags.setValue(label.getDataLabelFormat().getShowValue() ? (byte) 1 : (byte) 0);
        // The number format and its linked flag are written only when the format string is
        // non-empty. A linked flag with an empty format is therefore not stored.
        if (!"".equals(label.getDataLabelFormat().getNumberFormat())) {
            NumberFormat3 nf = labelXml.addNumberFormat();
            nf.setFormatCode(label.getDataLabelFormat().getNumberFormat());
            nf.setSourceLinked(label.getDataLabelFormat().isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
        }

        // An empty separator is omitted, and on reading an absent separator leaves the label's
        // current one.
        if (!"".equals(label.getDataLabelFormat().getSeparator())) {
            labelXml.setSeparator(label.getDataLabelFormat().getSeparator());
        }

        // The layout comes from the label's state, which copyToLabel filled from the XML, and is
        // written only when it is non-null.
        if (dl.getLayout() != null) {
            labelXml.setLayout(dl.getLayout());
        }
    }
}
