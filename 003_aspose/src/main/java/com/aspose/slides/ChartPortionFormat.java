package com.aspose.slides;

/**
 * The portion format of a chart text (title, legend, axis, data labels ...): everything of
 * BasePortionFormat plus the smart tag id kept for the file. It belongs to a ChartTextFormat,
 * whose owner is the chart element the text is on.
 */
public class ChartPortionFormat extends BasePortionFormat implements IChartPortionFormat
{
	private final SmartTagValue smartTag = new SmartTagValue();

	ChartPortionFormat(ParentComponent parent)
	{
		super(parent);
		this.data = new Data(this);
	}

	/**
	 * The chart element whose text this format belongs to (the owner of the chart text format),
	 * or null.
	 */
	final ParentComponent getParentComponent()
	{
		ParentComponent textFormat = getParent_Immediate();
		return textFormat != null ? textFormat.getParent_Immediate() : null;
	}

	/**
	 * The format with every value resolved through the chart's text styles: made on every call
	 * from the data it inherits (ChartPortionFormatEffectiveData's getEffectiveData) with this
	 * format's values and its owner's overriding text laid over. It is not kept, since a change of
	 * the overriding text changes no version the kept data would be checked against.
	 */
	final ChartPortionFormatEffectiveData getEffectiveDataInternal()
	{
		ChartPortionFormatEffectiveData effectiveData = new ChartPortionFormatEffectiveData(this);
		effectiveData.updateEffective(ChartPortionFormatEffectiveData.class);
		return effectiveData;
	}

	final SmartTagValue getSmartTag()
	{
		return this.smartTag;
	}

	/**
	 * Takes every value of another slide or chart portion format.
	 */
	final void copyFrom(BasePortionFormat source)
	{
		this.data.setFromFormat(source);
	}

	/**
	 * The value object of a chart portion format; it shares the sub-formats of its owner.
	 */
	private static final class Data extends BasePortionFormatImpl
	{
		Data(ChartPortionFormat owner)
		{
			super(owner.getParent_Immediate(), owner.getLineFormatImpl(), owner.getFillFormatImpl(),
				owner.getUnderlineLineFormatImpl(), owner.getUnderlineFillFormatImpl(),
				owner.getEffectFormatImpl(), owner.getHighlightColorImpl(), owner.getIndentationImpl());
		}
	}
}
