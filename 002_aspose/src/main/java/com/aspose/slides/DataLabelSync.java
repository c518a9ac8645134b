/*
 * Moves data label settings between a chart label object and its DataLabelElement.
 * applyLabelSettings reads each element part that is present into the label. saveLabelSettings
 * builds a new element only when hasLabelChanges finds a difference from a sample format. Both
 * cast the label to DataLabel to reach its state for layout and the extension list, and they hand
 * layout, text and shape formatting to serializer helpers.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.BoolElement;
import com.aspose.slides.odf.DataLabelElement;

class DataLabelSync
{
	/**
	 * Each optional child that is null leaves the matching label property untouched, so only the
	 * settings present in the element override the label's current values.
	 */
	public static void applyLabelSettings(IDataLabel label, DataLabelElement labelOdf, BulletOptions options)
	{
		// With no element nothing is read, not even layout or text.
		if (labelOdf == null)
			return;
		applyBaseSettings(label, labelOdf, options);

		// A delete child whose boolean content is true hides the label, and the remaining settings
		// are still applied afterwards.
		if (labelOdf.getDelete() != null && ((BoolElement) labelOdf.getDelete().getContent()).getValue())
			label.hide();

		if (labelOdf.getNumFmt() != null)
		{
			label.getDataLabelFormat().setNumberFormat(labelOdf.getNumFmt().getFormatCode());
			// Only a sourceLinked value of exactly 1 counts as linked; 0 or any other byte gives
			// false.
			label.getDataLabelFormat().setNumberFormatLinkedToSource(labelOdf.getNumFmt().getSourceLinked() == 1);
		}

		if (labelOdf.getShapeProperties() != null)
		{
			BoundedFormatSelectedHelper.readFormat(label.getDataLabelFormat().getFormat(), labelOdf.getShapeProperties(),
					options);
		}

		if (labelOdf.getPosition() != null)
			label.getDataLabelFormat().setPosition(labelOdf.getPosition().getPositionType());

		if (labelOdf.getShowLegendKey() != null)
			label.getDataLabelFormat().setShowLegendKey(labelOdf.getShowLegendKey().getValue());

		if (labelOdf.getShowVal() != null)
			label.getDataLabelFormat().setShowValue(labelOdf.getShowVal().getValue());

		if (labelOdf.getShowCatName() != null)
			label.getDataLabelFormat().setShowCategoryName(labelOdf.getShowCatName().getValue());

		if (labelOdf.getShowSerName() != null)
			label.getDataLabelFormat().setShowSeriesName(labelOdf.getShowSerName().getValue());

		if (labelOdf.getShowPercent() != null)
			label.getDataLabelFormat().setShowPercentage(labelOdf.getShowPercent().getValue());

		if (labelOdf.getShowBubbleSize() != null)
			label.getDataLabelFormat().setShowBubbleSize(labelOdf.getShowBubbleSize().getValue());

		if (labelOdf.getSeparator() != null)
			label.getDataLabelFormat().setSeparator(labelOdf.getSeparator());
	}

	private static void applyBaseSettings(IDataLabel label, DataLabelElement labelOdf, BulletOptions options)
	{
		// The cast requires every label passed here to be a DataLabel; any other IDataLabel type
		// throws ClassCastException.
		DataLabelState baseLabel = ((DataLabel) label).getState();
		if (labelOdf.getLayout() != null)
			LayoutSerializer.readLayout(baseLabel, labelOdf.getLayout());
		TextSerializer.readText(label, labelOdf.getText(),
				labelOdf.getTextProperties(), options);
		baseLabel.setExtensionList(labelOdf.getExtLst());
	}

	/**
	 * Writes nothing when the label matches sampleFormat. Otherwise it creates one element through
	 * labelFactory, tags it with index and fills it.
	 */
	public static void saveLabelSettings(IDataLabel label, DataLabelElement.FactoryTask labelFactory, long index, IDataLabelFormat sampleFormat, BulletOptionsBuilder builder)
	{
		if (!hasLabelChanges(label, sampleFormat))
			return;

		DataLabelElement labelOdf = labelFactory.create();
		DataLabelState baseLabel = ((DataLabel) label).getState();

		labelOdf.getIdx().setIndex(index);

		// The number format is written when the label has a format string or is not source-linked,
		// and in addition has custom text formatting or differs from the parent series' default
		// label format in linking or format string. Example: format "0.00", linked, with default
		// "0.0" gives true and writes; format "" and linked skips the block entirely.
		if ((!"".equals(label.getDataLabelFormat().getNumberFormat())
				|| !label.getDataLabelFormat().isNumberFormatLinkedToSource())
				&& (TextFormatHelper.hasCustomFormat(label.getTextFormat())
					|| label.getDataLabelFormat().isNumberFormatLinkedToSource() != TypeConverter.castAs(label, DataLabel.class).getParentSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()
					|| !StringHelper.areEqual(label.getDataLabelFormat().getNumberFormat(),
							TypeConverter.castAs(label, DataLabel.class).getParentSeries().getLabels().getDefaultDataLabelFormat().getNumberFormat())))
		{
			labelOdf.getNumFmtFactory().getOrCreate().setFormatCode(label.getDataLabelFormat().getNumberFormat());
			// Linking is stored as byte 1 or 0, matching the ==1 test applied when reading.
			labelOdf.getNumFmt().setSourceLinked(label.getDataLabelFormat().isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
		}

		BoundedFormatSelectedHelper.writeFormat(label.getDataLabelFormat().getFormat(),
				labelOdf.getShapePropertiesFactory(), builder, label);

		// A position of -1 is not written, so the element gets no position child.
		if (label.getDataLabelFormat().getPosition() != -1)
			labelOdf.getPositionFactory().getOrCreate().setPositionType(label.getDataLabelFormat().getPosition());

		// The six show flags are always written, even when they equal the sample.
		labelOdf.getShowLegendKeyFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowLegendKey());

		labelOdf.getShowValFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowValue());

		labelOdf.getShowCatNameFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowCategoryName());

		labelOdf.getShowSerNameFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowSeriesName());

		labelOdf.getShowPercentFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowPercentage());

		labelOdf.getShowBubbleSizeFactory().getOrCreate().setValue(label.getDataLabelFormat().getShowBubbleSize());

		// An empty separator adds no child, so reading it back leaves the label's separator
		// unchanged.
		if (!"".equals(label.getDataLabelFormat().getSeparator()))
		{
			labelOdf.setSeparator(label.getDataLabelFormat().getSeparator());
		}

		LayoutSerializer.writeLayout(baseLabel, labelOdf.getLayoutFactory());

        // Each paragraph format of the overriding text frame is flagged overridden before the text
        // is written; with no such frame this step is skipped.
        if(label.getTextFrameForOverriding() != null){
            IParagraphCollection paras = label.getTextFrameForOverriding().getParagraphs();
            for (IParagraph para : paras) {
                ParagraphFormat pf = (ParagraphFormat)para.getParagraphFormat();
				pf.getFormatData().setOverridden(true);
            }
        }
        TextSerializer.writeText(label, labelOdf.getTextFactory(), labelOdf.getTextPropertiesFactory(), builder);

		// A hidden label without any other own settings is written as deleted.
		if (labelOdf.getNumFmt() == null && labelOdf.getShapeProperties() == null && labelOdf.getPosition() == null
				&& labelOdf.getSeparator() == null && labelOdf.getLayout() == null && labelOdf.getText() == null
				&& !label.isVisible())
		{
			// Besides the delete marker, the six show flags written above are reset to null,
			// leaving delete as the element's visibility setting.
			labelOdf.getDeleteFactory().set("delete");

			labelOdf.getShowLegendKeySetter().set(null);
			labelOdf.getShowValSetter().set(null);
			labelOdf.getShowCatNameSetter().set(null);
			labelOdf.getShowSerNameSetter().set(null);
			labelOdf.getShowPercentSetter().set(null);
			labelOdf.getShowBubbleSizeSetter().set(null);
		}

		// The extension list is applied last, for deleted and ordinary labels alike.
		labelOdf.getExtLstSetter().apply(baseLabel.getExtensionList());
	}

	/**
	 * Returns on the first difference found. The checks cover effect, 3-D effect, fill and line
	 * formats, layout, the number format and its linking, position, separator, all six show flags,
	 * custom text format and text changes.
	 */
	static boolean hasLabelChanges(IDataLabel label, IDataLabelFormat sampleLabelFormat)
	{
		DataLabelState baseLabel = ((DataLabel) label).getState();

		return !label.getDataLabelFormat().getFormat().getEffect().equals(sampleLabelFormat.getFormat().getEffect())
				|| !label.getDataLabelFormat().getFormat().getEffect3D()
						.equals(sampleLabelFormat.getFormat().getEffect3D())
				|| !label.getDataLabelFormat().getFormat().getFill().equals(sampleLabelFormat.getFormat().getFill())
				|| !label.getDataLabelFormat().getFormat().getLine().equals(sampleLabelFormat.getFormat().getLine())
				|| LayoutSerializer.isLayoutChanged(baseLabel)
				|| label.getDataLabelFormat().isNumberFormatLinkedToSource() != sampleLabelFormat
						.isNumberFormatLinkedToSource()
				|| !StringHelper.areEqual(label.getDataLabelFormat().getNumberFormat(),
						sampleLabelFormat.getNumberFormat())
				|| label.getDataLabelFormat().getPosition() != sampleLabelFormat.getPosition()
				|| !StringHelper.areEqual(label.getDataLabelFormat().getSeparator(),
						sampleLabelFormat.getSeparator())
				|| label.getDataLabelFormat().getShowBubbleSize() != sampleLabelFormat.getShowBubbleSize()
				|| label.getDataLabelFormat().getShowCategoryName() != sampleLabelFormat.getShowCategoryName()
				|| label.getDataLabelFormat().getShowLegendKey() != sampleLabelFormat.getShowLegendKey()
				|| label.getDataLabelFormat().getShowPercentage() != sampleLabelFormat.getShowPercentage()
				|| label.getDataLabelFormat().getShowSeriesName() != sampleLabelFormat.getShowSeriesName()
				|| label.getDataLabelFormat().getShowValue() != sampleLabelFormat.getShowValue()
				|| TextFormatHelper.hasCustomFormat(label.getTextFormat())
				|| TextSerializer.hasTextChanges(label);
	}
}
