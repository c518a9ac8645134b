/*
 * Moves data label settings between a series' data label collection and the chart XML data labels
 * element, in both directions. applyDataLabels copies the element's number format, shape and text
 * formatting, position, show flags, leader lines and extension data into the collection's default
 * label format, then passes each per-point label to DataLabelHelper. writeDataLabels does the
 * reverse through getters that create child elements on the target, marks a collection with no
 * settings of its own as deleted, and writes each label and the extension block. The label tracker
 * holds the extension items read on load so they are written back on save, and hasVisibleLabels
 * decides whether anything is written at all.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataLabelsConverter
{
	/**
	 * Applies the data label settings read from the chart XML to the
	 * collection.
	 * 
	 * @param target
	 *            The data label collection to fill.
	 * @param source
	 *            The data labels element loaded from the chart part.
	 */
	public static void applyDataLabels(IDataLabelCollection target, com.aspose.slides.internal.odf.DataLabels source,
			ResourceRegistry context)
	{
		// A null element leaves the collection exactly as it was, with no defaults applied.
		if (source == null)
		{
			return;
		}

		// The cast needs the concrete DataLabelCollection; the tracker taken here later receives
		// the items read from the extension list.
		LabelDataHolder tracker = ((DataLabelCollection) target).getLabelTracker();

		// Only a present number format element changes the default format; sourceLinked is a byte
		// where 1 means linked and any other value means not linked.
		if (source.getNumFormat() != null)
		{
			target.getDefaultDataLabelFormat().setNumberFormat(source.getNumFormat().getFormatCode());
			target.getDefaultDataLabelFormat()
					.setNumberFormatLinkedToSource(source.getNumFormat().getSourceLinked() == 1);
		}

		if (source.getShapeProperties() != null)
		{
			SeriesFormatWriter.applyFormat(target.getDefaultDataLabelFormat().getFormat(), source.getShapeProperties(), context);
		}

		if (source.getTextProperties() != null)
		{
			TextFormatWriter.applyTextFormat(target.getDefaultDataLabelFormat().getTextFormat(), source.getTextProperties(), context);
		}

		// The position value is copied as read; when absent, the collection keeps its current
		// position.
		if (source.getPosition() != null)
		{
			((DataLabelFormat) target.getDefaultDataLabelFormat()).setPositionInternal((source.getPosition().getValue()));
		}

		// Missing show flags default to false or to true depending on the document properties.
		if (((DocumentProperties) context.getPresentation().getDocumentProperties()).isOverlayCompatible())
		{
            // With overlay compatibility, a missing flag element means false: a missing showVal
            // gives setShowValue(false), while showVal present with value true gives true.
            target.getDefaultDataLabelFormat().setShowLegendKey(source.getShowLegendKey() != null && source
                .getShowLegendKey().getValue());
            target.getDefaultDataLabelFormat().setShowValue(source.getShowVal() != null && source.getShowVal()
                .getValue());
            target.getDefaultDataLabelFormat().setShowCategoryName(source.getShowCatName() != null && source
                .getShowCatName().getValue());
            target.getDefaultDataLabelFormat().setShowSeriesName(source.getShowSerName() != null && source
                .getShowSerName().getValue());
		}
        else
		{
			// Otherwise a missing flag means true, so an element with no showVal child turns value
			// display on; only an explicit false value turns it off.
			target.getDefaultDataLabelFormat().setShowLegendKey(source.getShowLegendKey() == null || source.getShowLegendKey().getValue());
			target.getDefaultDataLabelFormat().setShowValue(source.getShowVal() == null || source.getShowVal().getValue());
			target.getDefaultDataLabelFormat().setShowCategoryName(source.getShowCatName() == null || source.getShowCatName().getValue());
			target.getDefaultDataLabelFormat().setShowSeriesName(source.getShowSerName() == null || source.getShowSerName().getValue());
		}

		// Unlike the four flags above, percentage, bubble size and leader line flags keep their
		// current values when their elements are absent.
		if (source.getShowPercent() != null)
		{
	        target.getDefaultDataLabelFormat().setShowPercentage(source.getShowPercent().getValue());
	    }

		if (source.getShowBubbleSize() != null)
		{
		    target.getDefaultDataLabelFormat().setShowBubbleSize(source.getShowBubbleSize().getValue());
		}

		if (source.getShowLeaderLines() != null)
        {
            target.getDefaultDataLabelFormat().setShowLeaderLines(source.getShowLeaderLines().getValue());
        }

		// Leader line shape properties go to the collection's own format, not to the default label
		// format.
		if (source.getLeaderLines() != null)
        {
            SeriesFormatWriter.applyFormat(((DataLabelCollection) target).getFormat(), source.getLeaderLines().getSpPr(), context);
        }

		if (source.getSeparator() != null)
		{
		    target.getDefaultDataLabelFormat().setSeparator(source.getSeparator());
		}

		// A delete element with value true hides the whole collection; it runs after the defaults,
		// so the settings read above stay stored on the hidden collection.
		if (source.getDelete() != null && ((com.aspose.slides.internal.odf.VaryColors) source.getDelete().getElement()).getValue())
			target.hide();

		// Read the extension list of the element.
		com.aspose.slides.internal.odf.DataLabelExtensions extensions = new com.aspose.slides.internal.odf.DataLabelExtensions(source.getExtensions());
		// The extension items are kept in the tracker as read, so writeDataLabels can pass them
		// back to writeFormatExtension on save.
		tracker.setItems(extensions.getItems().toArray(new com.aspose.slides.internal.odf.ExtensionPart2[0]));

        // Shape properties in the extension list turn on callout display and fill the collection's
        // callout shape.
        if (extensions.getSpPr() != null)
        {
            target.getDefaultDataLabelFormat().setShowLabelAsDataCallout(true);
            ShapePropertiesWriter.writeShapeProperties(((DataLabelCollection) target).getCallout(), extensions.getSpPr(), context);
        }

        // This runs after the plain showLeaderLines step, so an extension value overrides it;
        // likewise the extension leader line formatting below is applied over the one read from
        // leaderLines.
        if (extensions.getShowLeaderLines() != null)
        {
            target.getDefaultDataLabelFormat().setShowLeaderLines(extensions.getShowLeaderLines().getValue());
        }

        if (extensions.getLeaderLines() != null)
        {
            SeriesFormatWriter.applyFormat(((DataLabelCollection) target).getFormat(), extensions.getLeaderLines(), context);
        }

        if (extensions.getShowDataLabelsRange() != null)
        {
            target.getDefaultDataLabelFormat().setShowLabelValueFromCell(extensions.getShowDataLabelsRange().getValue());
        }

		if (source.getLabels() != null)
		{
			for (com.aspose.slides.internal.odf.DataLabel dLabel : source.getLabels())
			{
				// The index is read as an unsigned 32-bit value and must be at most the point
				// count minus one: with 5 points, indexes 0 to 4 apply and 5 is skipped; with no
				// points no label applies, since every unsigned index exceeds -1.
				if ((dLabel.getIndex().getValue() & 0xFFFFFFFFL) <= target.getParentSeries().getDataPoints().size() - 1)
				{
					DataLabelHelper.applyDataLabel(
					    target.getParentSeries().getDataPoints().getOrCreateDataPointByIdx(dLabel.getIndex().getValue())
					        .getLabel(), dLabel, context);
				}
			}
		}
	}

	/**
	 * Writes the data label settings of the collection into the chart XML
	 * element supplied by the getter.
	 * 
	 * @param source
	 *            The collection of data labels to write.
	 * @param targetGetter
	 *            Supplies the data labels element to fill.
	 */
	public static void writeDataLabels(IDataLabelCollection source, Func<com.aspose.slides.internal.odf.DataLabels> targetGetter,
			ChartLoadContext context)
	{
		// When there is no getter or no label shows anything, the method returns before invoking
		// the getter, so no data labels element is created.
		if (targetGetter == null || !hasVisibleLabels(source))
		{
			return;
		}

        final com.aspose.slides.internal.odf.DataLabels target = targetGetter.invoke();

		IDataLabelFormat format = source.getDefaultDataLabelFormat();

		// All seven flags are written here unconditionally; the deleted branch further down clears
		// them again.
		target.addShowLegendKey().setValue(format.getShowLegendKey());
		target.addShowVal().setValue(format.getShowValue());
		target.addShowCatName().setValue(format.getShowCategoryName());
		target.addShowSerName().setValue(format.getShowSeriesName());
		target.addShowPercent().setValue(format.getShowPercentage());
		target.addShowBubbleSize().setValue(format.getShowBubbleSize());
		target.addShowLeaderLines().setValue(format.getShowLeaderLines());

		// For pie series the leader line formatting goes into the leaderLines element; other
		// series types write it to the extension list further down.
		if (ChartTypeCharacterizer.isChartTypePie(((DataLabelCollection) source).getParentSeries().getType())
				&& SeriesFormatWriter.hasFormatting(((DataLabelCollection) source).getFormat(), null))
		{
			SeriesFormatWriter.readFormat(((DataLabelCollection) source).getFormat(), new Func<com.aspose.slides.internal.odf.ShapeProperties2>()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(target.addLeaderLines())
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.AddSpPr()";
                }

                public com.aspose.slides.internal.odf.ShapeProperties2 getSpPr()
                {
                    return target.addLeaderLines().createSpPr();
                }

                @Override
                public com.aspose.slides.internal.odf.ShapeProperties2 invoke()
                {
                    return getSpPr();
                }
            }, context, null, false);
		}
		// The separator is written only when it is a non-empty string.
		if (!"".equals(format.getSeparator()))
		{
			target.setSeparator(format.getSeparator());
		}

		// A position of -1 is treated as unset and produces no position element.
		if (format.getPosition() != -1)
		{
			target.addPosition().setValue((format.getPosition()));
		}

		// Shape and text formatting of the default label format are written through getters that
		// create spPr and txPr on the target.
		DataLabelFormat childFormat = (DataLabelFormat) source.getDefaultDataLabelFormat();
		SeriesFormatWriter.readFormat(childFormat.getFormat(),
		        new Func<com.aspose.slides.internal.odf.ShapeProperties2>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(target)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddSpPr()";
                    }

                    public com.aspose.slides.internal.odf.ShapeProperties2 getSpPr()
                    {
                        return target.addSpPr();
                    }

                    @Override
                    public com.aspose.slides.internal.odf.ShapeProperties2 invoke()
                    {
                        return getSpPr();
                    }
                }, context, null, false);
		TextFormatWriter.writeTextFormat(childFormat.getTextFormat(), new Func<com.aspose.slides.internal.odf.TextBody>()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(target)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddTxPr()";
            }

            public com.aspose.slides.internal.odf.TextBody getTxPr()
            {
                return target.addTxPr();
            }

            @Override
            public com.aspose.slides.internal.odf.TextBody invoke()
            {
                return getTxPr();
            }
        }, context);

		// The number format is written only when non-empty; the linked flag is stored as 1 or 0,
		// matching how applyDataLabels reads it back.
		if (!"".equals(format.getNumberFormat()))
		{
			com.aspose.slides.internal.odf.NumFmtElement numFmt = target.addNumFormat();
			numFmt.setFormatCode(format.getNumberFormat());
			numFmt.setSourceLinked((byte) (format.isNumberFormatLinkedToSource() ? 1 : 0));
		}

		// An invisible collection without own settings is written as deleted.
		if (
            target.getSeparator() == null &&
		    target.getPosition() == null &&
		    target.getShapeProperties() == null &&
		    target.getTextProperties() == null &&
		    target.getNumFormat() == null &&
		    !source.isVisible()
        )
		{
			((com.aspose.slides.internal.odf.VaryColors) target.addDelete("delete").getElement()).setValue(true);
			// The deleted check above runs after the separator, position, shape, text and number
			// format steps because it inspects what they put on the target; clearing these seven
			// flags leaves the delete element as the collection's only setting.
			target.setShowLegendKey(null);
			target.setShowVal(null);
			target.setShowCatName(null);
			target.setShowSerName(null);
			target.setShowPercent(null);
			target.setShowBubbleSize(null);
			target.setShowLeaderLines(null);
		}

		// Each label is written with its position in the collection as an unsigned index, and the
		// default format is passed so the helper can compare the label against it.
		for (int i = 0; i < source.getCount(); i++)
		{
			DataLabelHelper.writeDataLabel(source.get_Item(i),
			        new Func<com.aspose.slides.internal.odf.DataLabel>()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return System.identityHashCode(target)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData.AddDLbl()";
                        }

                        public com.aspose.slides.internal.odf.DataLabel getDataLabel()
                        {
                            return target.addDataLabel();
                        }

                        @Override
                        public com.aspose.slides.internal.odf.DataLabel invoke()
                        {
                            return getDataLabel();
                        }
                    }, i & 0xFFFFFFFFL,
					source.getDefaultDataLabelFormat(), context);
		}

		// The extension object starts empty and gathers leader line, callout and tracker data
		// before everything is written in one call at the end.
		com.aspose.slides.internal.odf.DataLabelExtensions extensions = new com.aspose.slides.internal.odf.DataLabelExtensions(null);
		boolean line = false;

        // Leader line formatting for non-pie charts goes to the extensions. The show flag is set only when they are shown.
        if (!ChartTypeCharacterizer.isChartTypePie(((DataLabelCollection) source).getParentSeries().getType()))
		{
		    // line becomes true only for a non-pie series whose leader lines are shown; for pie
		    // series it stays false.
		    if (source.getDefaultDataLabelFormat().getShowLeaderLines())
            {
		        line = true;
            }

		    if (SeriesFormatWriter.hasFormatting(((DataLabelCollection) source).getFormat(), null))
            {
                extensions.setLeaderLines(new com.aspose.slides.internal.odf.ShapeProperties2());
                // Only the line part of the leader line format goes into the extension shape
                // properties, whose line element is created through the getter.
                LineFormatConverter.writeLineLazy(((DataLabelCollection) source).getFormat()
                        .getLine(), new Func<com.aspose.slides.internal.odf.LineProperties>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(extensions.getLeaderLines())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
                    }

                    public com.aspose.slides.internal.odf.LineProperties getLn()
                    {
                        return extensions.getLeaderLines().addLn();
                    }

                    @Override
                    public com.aspose.slides.internal.odf.LineProperties invoke()
                    {
                        return getLn();
                    }
                });
            }
		}

		com.aspose.slides.internal.odf.ShapeProperties2 shapePr = null;
		// Callout shape properties are built only when labels display as callouts; otherwise null
		// is passed on.
		if (source.getDefaultDataLabelFormat().getShowLabelAsDataCallout())
		{
		    shapePr = new com.aspose.slides.internal.odf.ShapeProperties2();
		    ShapePropertiesWriter.writeFormatProperties(((DataLabelCollection) source).getCallout(), shapePr, context);
		}

	    // The tracker items stored by applyDataLabels are written back here together with the
	    // default format, the callout properties and the leader line flag.
	    extensions.writeFormatExtension(source.getDefaultDataLabelFormat(), shapePr, line, ((DataLabelCollection) source).getLabelTracker().getItems(), target.addExtensions());
	}

	/**
	 * Returns true when any label's format differs from the default format, or when the default
	 * format turns on any of its eight show flags; the scan stops at the first differing label.
	 */
	static boolean hasVisibleLabels(IDataLabelCollection collection)
	{
		boolean individual = false;
		Iterator iterator = collection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (DataLabelHelper.hasFormatChanges((IDataLabel) iterator.next(), collection.getDefaultDataLabelFormat()))
				{
					individual = true;
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally when it implements IDisposable, including when
			// hasFormatChanges throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		IDataLabelFormat label = collection.getDefaultDataLabelFormat();
		return individual || label.getShowBubbleSize() || label.getShowCategoryName() || label.getShowLegendKey()
				|| label.getShowPercentage() || label.getShowSeriesName() || label.getShowValue() || label.getShowLeaderLines()
				|| label.getShowLabelValueFromCell();
	}
}
