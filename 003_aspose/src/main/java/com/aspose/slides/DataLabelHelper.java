/*
 * Converts chart data labels in both directions between the label element read from a chart part
 * and the IDataLabel model. applyDataLabel copies a read element onto a label. It first runs
 * applyLabelCallout for layout, text, stored extension parts and callout settings, then applies
 * the delete flag, number format, frame, shape format and show flags. writeDataLabel works the
 * other way and asks its supplier for an element only after hasFormatChanges finds a difference
 * from the series default. Both directions share the label's DataLabelState: extension parts
 * stored on read are handed back to writeLabelExtension on write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextElement;
import com.aspose.slides.internal.odf.VaryColors;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class DataLabelHelper
{
	/**
	 * Only elements present in source change the target. A null source changes nothing, and an
	 * absent child element leaves the matching property as it was.
	 */
	public static void applyDataLabel(IDataLabel target, com.aspose.slides.internal.odf.DataLabel source, ResourceRegistry registry)
	{
		if (source == null) return;
		
		applyLabelCallout(target, source, registry);
		
		// The delete element's value holds a VaryColors whose flag decides hiding; a present but
		// false flag leaves visibility alone.
		if (source.getDelete() != null && ((VaryColors) source.getDelete().getValue()).getValue())
			target.hide();
		
		if (source.getNumFormat() != null)
		{
			target.getDataLabelFormat().setNumberFormat(source.getNumFormat().getFormatCode());
			
			// Source linking is stored as a byte, and only the value 1 counts as linked, so 0 or
			// any other value gives false.
			target.getDataLabelFormat().setNumberFormatLinkedToSource(source.getNumFormat().getSourceLinked() == 1);
		}
		
		if (source.getShapeProperties() != null)
		{
			if (source.getShapeProperties().getXfrm() != null)
			{
				PointD location = new PointD();
				PointD size = new PointD();
				FlipState flipState = new FlipState();
				// extractTransform returns its three results through one-element arrays, and the
				// results are then copied back into the local points and flip state.
				PointD[] locationRef = new PointD[] {location};
				PointD[] sizeRef = new PointD[] {size};
				FlipState[] flipRef = new FlipState[] {flipState};
				ShapeFrameHelper.extractTransform(source.getShapeProperties().getXfrm(), locationRef, sizeRef, flipRef);
				locationRef[0].copyTo(location);
				sizeRef[0].copyTo(size);
				flipRef[0].copyTo(flipState);

				// The frame is applied only when all four extracted values are valid, so a frame
				// with any invalid coordinate or size leaves position and size untouched.
				if (!FloatUtil.isInvalid(location.x) && !FloatUtil.isInvalid(location.y)
					&& !FloatUtil.isInvalid(size.x) && !FloatUtil.isInvalid(size.y))
				{
					// Each value is replaced only where the label's current value already passes
					// FloatChecker.isValid. The test is made per value, so X can change while Y
					// does not.
					if (FloatChecker.isValid(target.getX()))
						target.setX((float) location.x);
		
					if (FloatChecker.isValid(target.getY()))
						target.setY((float) location.y);
		
					if (FloatChecker.isValid(target.getWidth()))
						target.setWidth((float) size.x);
		
					if (FloatChecker.isValid(target.getHeight()))
						target.setHeight((float) size.y);
				}
			}
			
			SeriesFormatWriter.applyFormat(
				target.getDataLabelFormat().getFormat(),
				source.getShapeProperties(),
				registry);
			
			// An spPr with no fill, line, effect, scene3d or extension children marks the label as
			// auto text. writeDataLabel adds an empty spPr back for such a label, so the marker is
			// kept through a read followed by a write.
			if (source.getShapeProperties().getFill() == null
				&& source.getShapeProperties().getLineProps() == null
				&& source.getShapeProperties().getEffect() == null
				&& source.getShapeProperties().getScene3d() == null
				&& source.getShapeProperties().getExtLst() == null)
			{
				((DataLabelFormat) target.getDataLabelFormat()).setAutoText(true);
			}
		}
		
		if (source.getPosition() != null)
			((DataLabelFormat) target.getDataLabelFormat()).setPositionInternal(source.getPosition().getValue());
		
		if (source.getShowLegendKey() != null)
			target.getDataLabelFormat().setShowLegendKey(source.getShowLegendKey().getValue());
		
		if (source.getShowVal() != null)
			target.getDataLabelFormat().setShowValue(source.getShowVal().getValue());
		
		if (source.getShowCatName() != null)
			target.getDataLabelFormat().setShowCategoryName(source.getShowCatName().getValue());
		
		if (source.getShowSerName() != null)
			target.getDataLabelFormat().setShowSeriesName(source.getShowSerName().getValue());
		
		if (source.getShowPercent() != null)
			target.getDataLabelFormat().setShowPercentage(source.getShowPercent().getValue());
		
		if (source.getShowBubbleSize() != null)
			target.getDataLabelFormat().setShowBubbleSize(source.getShowBubbleSize().getValue());
		
		if (source.getSeparator() != null)
			target.getDataLabelFormat().setSeparator(source.getSeparator());
	}

	/**
	 * Requires target to be the concrete DataLabel, because its state and callout shape are
	 * reached through casts. The extension wrapper built from the source's extension list supplies
	 * the extension layout, stored parts, callout marker, field table and cell-range flag.
	 */
	private static void applyLabelCallout(IDataLabel target, com.aspose.slides.internal.odf.DataLabel source, ResourceRegistry registry)
	{
		DataLabelState state = ((DataLabel) target).getState();

		com.aspose.slides.internal.odf.DataLabelExtensions context = new com.aspose.slides.internal.odf.DataLabelExtensions(source.getExtensions());
		
		// When the element has its own layout, the extension layout is applied first and the
		// element's layout second. The extension layout is applied once more further down whenever
		// it is present.
		if (source.getLayout() != null)
		{
			LayoutApplier.applyLayout(state, context.getLayout());
			LayoutApplier.applyLayout(state, source.getLayout());
		}
		
		TextOverrideHelper.applyTextElement(target, source.getText(), source.getTextProperties(), registry);
		
		// Every extension part is kept in the state so that writeDataLabel can pass them back to
		// writeLabelExtension.
		state.setOptions(context.getItems().toArray(new com.aspose.slides.internal.odf.ExtensionPart2[0]));
		
		// A marker that matches the default shape turns the callout off. A non-default marker
		// turns it on only when shape properties come with it, and those are then written to the
		// callout shape. A non-default marker without them leaves the flag unchanged, and no
		// marker at all turns it off.
		if (context.getCalloutMarker() != null)
		{
			if (context.isDefaultShape(context.getCalloutMarker()))
				target.getDataLabelFormat().setShowLabelAsDataCallout(false);
			else if (context.getSpPr() != null)
			{
				target.getDataLabelFormat().setShowLabelAsDataCallout(true);
				
				ShapePropertiesWriter.writeShapeProperties(((DataLabel) target).getCalloutShape(), context.getSpPr(), registry);
			}
		}
		else
			target.getDataLabelFormat().setShowLabelAsDataCallout(false);
		
		if (context.getLayout() != null)
			LayoutApplier.applyLayout(state, context.getLayout());
		
		if (context.getDlblFieldTable() != null)
			state.setText(context.getDlblFieldTable());
		
		// Showing values from cells is on only when the range flag is present and true; a missing
		// flag turns it off rather than keeping the previous value.
		if (context.getShowDataLabelsRange() != null && context.getShowDataLabelsRange().getValue())
			target.getDataLabelFormat().setShowLabelValueFromCell(true);
		else
			target.getDataLabelFormat().setShowLabelValueFromCell(false);
	}
	
	/**
	 * Writes one label into the element returned by destinationSupplier, with index as its idx.
	 * Requires source to be the concrete DataLabel of a series. Each Func below wraps an add call
	 * on labelXml, so a child element is created only when a writer asks for it. getDelegateId
	 * joins the identity hash of labelXml with the method name.
	 */
	public static void writeDataLabel(
		IDataLabel source,
		Func<com.aspose.slides.internal.odf.DataLabel> destinationSupplier,
		long index,
		IDataLabelFormat defaultFormat,
		ChartLoadContext context)
	{
		// Returning here, before the supplier is invoked, means a label equal to the series
		// default gets no element at all.
		if (!hasFormatChanges(source, defaultFormat)) return;
		
		final com.aspose.slides.internal.odf.DataLabel labelXml = destinationSupplier.invoke();
		final DataLabelState state = ((DataLabel) source).getState();
		
		labelXml.getIndex().setValue(index);
		
		IDataLabelCollection labels = ValueConverter.castTo(source, DataLabel.class).getParentSeries().getLabels();
		
		// An empty number format is not written, so a hidden label without own content can take
		// the delete form below.
		if (!"".equals(source.getDataLabelFormat().getNumberFormat()))
		{
			labelXml.addNumFormat().setFormatCode(source.getDataLabelFormat().getNumberFormat());
			labelXml.getNumFormat().setSourceLinked(source.getDataLabelFormat().isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
		}
		
		// A label with no text formatting and no overridable text frame of its own takes the
		// series' default text format into its txPr.
		if (!TextFormatWriter.hasTextFormatting(source.getTextFormat())
			&& !TextFormatWriter.hasOverridableTextFrame(source)) 
		{
			TextFormatWriter.writeTextFormat(
				labels.getDefaultDataLabelFormat().getTextFormat(),
				new Func<TextBody>() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPr()";
					}

					@Override
					public TextBody invoke() {
						return labelXml.addTextProperties();
					}
				},
				context);
		}
		
		SeriesFormatWriter.readFormat(
			source.getDataLabelFormat().getFormat(),
			new Func<ShapeProperties2>() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddSpPr()";
				}
			
				@Override
				public ShapeProperties2 invoke() {
					return labelXml.addShapeProperties();
				}
			},
			context,
			source,
			false);
		

		// An empty spPr stands for the auto-text marker, and applyDataLabel reads it back as
		// autoText.
		if (labelXml.getShapeProperties() == null && ((DataLabelFormat) source.getDataLabelFormat()).isAutoText())
			labelXml.addShapeProperties();
		
		// A position of -1 means the label has no position of its own, so no position element is
		// written.
		if (source.getDataLabelFormat().getPosition() != -1)
			labelXml.addPosition().setValue(source.getDataLabelFormat().getPosition());

		// The six show flags are always written here; only the delete form below removes them
		// again.
		labelXml.addShowLegendKey().setValue(source.getDataLabelFormat().getShowLegendKey());
		labelXml.addShowVal().setValue(source.getDataLabelFormat().getShowValue());
		labelXml.addShowCatName().setValue(source.getDataLabelFormat().getShowCategoryName());
		labelXml.addShowSerName().setValue(source.getDataLabelFormat().getShowSeriesName());
		labelXml.addShowPercent().setValue(source.getDataLabelFormat().getShowPercentage());
		labelXml.addShowBubbleSize().setValue(source.getDataLabelFormat().getShowBubbleSize());
		
		if (!"".equals(source.getDataLabelFormat().getSeparator()))
			labelXml.setSeparator(source.getDataLabelFormat().getSeparator());
		
		LayoutApplier.captureLayout(
			state,
			new Func<Layout>() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddLayout()";
				}
			
				@Override
				public Layout invoke() {
					return labelXml.addLayout();
				}
			});
		
		// Every paragraph of the override frame gets line-break state enabled before the rich text
		// is written. The iterator is disposed in finally when it implements IDisposable, so this
		// also happens when the loop throws.
		if (((DataLabel) source).getTextFrameForOverriding() != null) 
		{
			Iterator iterator = source.getTextFrameForOverriding().getParagraphs().iterator();
			try
			{
				while (iterator.hasNext())
				{
					((ParagraphFormat) ((IParagraph) iterator.next()).getParagraphFormat()).getLineBreakState().setEnabled(true);
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		
		TextOverrideHelper.applyRichText(
			source,
			new Func<TextElement>() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTx()";
				}
			
				@Override
				public TextElement invoke() {
					return labelXml.addTx();
				}
			},
			new Func<TextBody>() {
				@Override
				public String getDelegateId() {
					return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPr()";
				}
			
				@Override
				public TextBody invoke() {
					return labelXml.addTextProperties();
				}
			},
			context);
		
		// A hidden label without own content is written as a deleted one
		if (labelXml.getNumFormat() == null
			&& labelXml.getShapeProperties() == null
			&& labelXml.getPosition() == null
			&& labelXml.getSeparator() == null
			&& labelXml.getLayout() == null
			&& labelXml.getText() == null
			&& !source.isVisible())
		{
			// The show flags written above are cleared, so the delete element takes their place.
			labelXml.addDelete("delete");
			labelXml.setShowLegendKey(null);
			labelXml.setShowVal(null);
			labelXml.setShowCatName(null);
			labelXml.setShowSerName(null);
			labelXml.setShowPercent(null);
			labelXml.setShowBubbleSize(null);
		}
		
		// An extension list exists before writeLabelExtension receives it, including for a deleted
		// label.
		if (labelXml.getExtensions() == null)
			labelXml.addExtensions();
		
		// autoExt is true only when neither width nor height holds a valid value.
		boolean autoExt = !FloatChecker.isValid(source.getWidth()) && !FloatChecker.isValid(source.getHeight());
		ShapeProperties2 calloutProperties = null;
		
		// Callout data is written only when the label's callout flag differs from the series
		// default. Callout shape properties are built only when the label turns the callout on;
		// otherwise calloutProperties stays null. In both cases a label that has no txPr so far
		// gets the default text format.
		if (labels.getDefaultDataLabelFormat().getShowLabelAsDataCallout() != source.getDataLabelFormat().getShowLabelAsDataCallout())
		{
			if (source.getDataLabelFormat().getShowLabelAsDataCallout())
			{
				calloutProperties = new ShapeProperties2();
				ShapePropertiesWriter.writeFormatProperties(((DataLabel) source).getCalloutShape(), calloutProperties, context);
			}
			
			if (labelXml.getTextProperties() == null)
			{
				TextFormatWriter.applyTextFormatFromSource(
					labels.getDefaultDataLabelFormat().getTextFormat(),
					new Func<TextBody>() {
						@Override
						public String getDelegateId() {
							return System.identityHashCode(labelXml) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPr()";
						}
					
						@Override
						public TextBody invoke() {
							return labelXml.addTextProperties();
						}
					},
					context);
			}	
		}
		
		// This wrapper has no source list and is used only for writing. It receives the state's
		// stored parts, so parts read by applyLabelCallout go back into the element's extension
		// list.
		com.aspose.slides.internal.odf.DataLabelExtensions context2 = new com.aspose.slides.internal.odf.DataLabelExtensions(null);
		context2.writeLabelExtension(
			source,
			calloutProperties,
			autoExt,
			ValueConverter.castTo(source, DataLabel.class).getState().getOptions(),
			labelXml.getExtensions());
	}
	
	/**
	 * Requires source to be the concrete DataLabel with a DataLabelFormat. For example, a label
	 * with no own format whose state holds layout values still counts as changed. Without an own
	 * format, and with no layout, text formatting or override paragraphs, it counts as unchanged.
	 */
	static boolean hasFormatChanges(IDataLabel source, IDataLabelFormat defaultFormat) 
	{
		boolean hasChanges = false;
	    DataLabel sourceLabel = (DataLabel) source;
		DataLabelState state = sourceLabel.getState();
		DataLabelFormat labelFormat = (DataLabelFormat) source.getDataLabelFormat();
		// An overridden format counts as changed when any property differs from the default one
		if (ValueConverter.castTo(source.getDataLabelFormat(), PVIObject.class).hasOwnFormat()) {
			hasChanges = !(
					   labelFormat.getFormat().getEffect().equals(defaultFormat.getFormat().getEffect())
					&& labelFormat.getFormat().getEffect3D().equals(defaultFormat.getFormat().getEffect3D())
					&& labelFormat.getFormat().getFill().equals(defaultFormat.getFormat().getFill())
					&& labelFormat.getFormat().getLine().equals(defaultFormat.getFormat().getLine())
					&& labelFormat.isNumberFormatLinkedToSource() == defaultFormat.isNumberFormatLinkedToSource()
					&& StringExtensions.equalStrings(labelFormat.getNumberFormat(), defaultFormat.getNumberFormat())
					&& labelFormat.getPosition() == defaultFormat.getPosition()
					&& StringExtensions.equalStrings(labelFormat.getSeparator(), defaultFormat.getSeparator())
					&& labelFormat.getShowBubbleSize() == defaultFormat.getShowBubbleSize()
					&& labelFormat.getShowCategoryName() == defaultFormat.getShowCategoryName()
					&& labelFormat.getShowLegendKey() == defaultFormat.getShowLegendKey()
					&& labelFormat.getShowPercentage() == defaultFormat.getShowPercentage()
					&& labelFormat.getShowSeriesName() == defaultFormat.getShowSeriesName()
					&& labelFormat.getShowValue() == defaultFormat.getShowValue()
					&& labelFormat.getShowLabelAsDataCallout() == defaultFormat.getShowLabelAsDataCallout()
					&& labelFormat.getShowLabelValueFromCell() == defaultFormat.getShowLabelValueFromCell());
		}
		// These three checks apply whether or not the format is overridden, and any one of them
		// makes the result true.
		hasChanges = hasChanges
					|| (state != null && LayoutApplier.hasLayoutValues(state))
					|| (labelFormat.getTextFormatOrNull() != null && TextFormatWriter.hasTextFormatting(labelFormat.getTextFormatOrNull()))
					|| (sourceLabel.getTextFrameForOverriding() != null && TextOverrideHelper.hasParagraphs(sourceLabel.getTextFrameForOverriding()));
		
		return hasChanges;
	}
}
