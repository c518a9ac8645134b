/*
 * Moves chart axis settings between the IAxis model and PresentationElementBase axis elements, in
 * both directions. loadAxis first runs loadAxisOptions, which sets the category axis type and
 * display units and fills the axis's AxisSettings. It then copies scaling, visibility, gridlines,
 * title, number format, tick and unit settings, and resolves crossings by scanning the plot area's
 * axes with loadCrossings. saveAxis writes the same settings back, mostly only when they are not
 * automatic or default. It ends with saveDisplayUnit, which restores the AxisSettings values kept
 * on load, such as ids, extensions and the hidden and visible flags. Both directions cast IAxis to
 * Axis, so they need that concrete class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.CatAxisElement;
import com.aspose.slides.internal.odf.CategoryAxisElement;
import com.aspose.slides.internal.odf.CrossesAtElement;
import com.aspose.slides.internal.odf.CrossesElement;
import com.aspose.slides.internal.odf.DateAxis;
import com.aspose.slides.internal.odf.DisplayUnitsLabel;
import com.aspose.slides.internal.odf.IAxisElement;
import com.aspose.slides.internal.odf.IExtLstHolder;
import com.aspose.slides.internal.odf.IntValueElement5;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NumFmtElement;
import com.aspose.slides.internal.odf.PlotArea;
import com.aspose.slides.internal.odf.PresentationElementBase;
import com.aspose.slides.internal.odf.ChartAxis;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ChartAxisSerializer {
	/**
	 * Position in this index is the switch case used by loadCrossings (0 crosses, 1 crossesAt) and
	 * by loadAxisOptions (2 custUnit, 3 builtInUnit); any other name makes those methods throw.
	 */
	private static final NameIndex elementNames = new NameIndex("crosses", 
		"crossesAt", "custUnit", "builtInUnit");

	
	/**
	 * Loads axis.
	 * 
	 * @param axis Axis.
	 * @param element Chart axis.
	 * @param context Context of chart reading.
	 */
	public static void loadAxis(IAxis axis, PresentationElementBase element, ChartReadContext context) {
		// A missing element leaves the axis unchanged, keeping all its defaults.
		if (element == null) {
			return;
		}

		ResourceRegistry resourceRegistry = context.getContext().getContext();

		// Runs first because it sets the category axis type that the base unit and alignment
		// branches below test.
		loadAxisOptions(axis, element, resourceRegistry);

		// Max, min and log base are present only when set explicitly, so their presence turns off
		// the automatic flag or turns on logarithmic scaling.
		if (element.getLine().getMax() != null) {
			axis.setAutomaticMaxValue(false);
			axis.setMaxValue(element.getLine().getMax().getValue());
		}

		if (element.getLine().getMin() != null) {
			axis.setAutomaticMinValue(false);
			axis.setMinValue(element.getLine().getMin().getValue());
		}

		if (element.getLine().getLogBase() != null) {
			axis.setLogarithmic(true);
			axis.setLogBase(element.getLine().getLogBase().getValue());
		}

		if (element.getLine().getOrientation() != null) {
			// An orientation of 1 marks reversed plot order; saveAxis writes 1 for reversed and 2
			// otherwise, so the value round-trips.
			axis.setPlotOrderReversed(element.getLine().getOrientation().getValue() == 1);
		}

		// The flag is read two ways: with overlay compatibility a missing effect list means
		// visible, otherwise a missing effect list means hidden; in both modes a true value hides
		// the axis.
		if (((DocumentProperties)resourceRegistry.getPresentation().getDocumentProperties()).isOverlayCompatible()) {
			axis.setVisible(element.getEffectList() == null || !element.getEffectList().getValue());
		} else {
			axis.setVisible(element.getEffectList() != null && !element.getEffectList().getValue());
		}

		axis.setPosition(element.getGeometry().getValue());

		// Major gridlines come from the element's text properties and minor gridlines from its run
		// properties.
		ChartLinesFormatSerializer.importLinesFormat(axis.getMajorGridLinesFormat(), element.getTextProperties(), resourceRegistry);
		ChartLinesFormatSerializer.importLinesFormat(axis.getMinorGridLinesFormat(), element.getRunProperties(), resourceRegistry);

		ChartTitleSerializer2.readChartTitle(axis.getTitle(), element.getHyperlink(), resourceRegistry);

		// The title text is read first, then the title flag is set only from whether the hyperlink
		// element exists.
		axis.setTitle(element.getHyperlink() != null);

		// Linked-to-source is stored as a number where any non-zero value means true; the format
		// code is normalized before it is set.
		if (element.getNameValue() != null) {
			axis.setNumberFormatLinkedToSource(element.getNameValue().getSourceLinked() != 0);
			axis.setNumberFormat(SeriesElementDataHelper.normalizeNumberFormat(element.getNameValue().getFormatCode()));
		}

		// Tick marks, tick label position and label offset are overwritten only when their element
		// is present, so absent ones keep the axis defaults.
		if (element.getLocks() != null) {
			axis.setMajorTickMark(element.getLocks().getCrossing());
		}

		if (element.getConnector() != null) {
			axis.setMinorTickMark(element.getConnector().getCrossing());
		}

		if (element.getCustomShape() != null) {
			axis.setTickLabelPosition(element.getCustomShape().getPosition());
		}

		if (element.getCertificate() != null) {
			axis.setLabelOffset(element.getCertificate().getValue());
		}

		SeriesFormatWriter.applyFormat(axis.getFormat(), element.getMediaNode(), resourceRegistry);
		TextFormatWriter.applyTextFormat(axis.getTextFormat(), element.getTextBodyRef(), resourceRegistry);

		// Crossings are stored on the other axis elements of the plot area, so the context's plot
		// area data must be available here.
		PlotArea plotArea = context.getPlotAreaData();

		((Axis)axis).getFormatData().setCrossAxisId(element.getBackground().getValue());
		// Must run after the min value is read above, because a crosses element of type 2 copies a
		// manual min value into CrossAt.
		loadCrossings(axis, element.getBackground().getValue(), plotArea);

		// An explicit anchor unit wins; otherwise an axis loaded as category axis type 1 (a
		// DateAxis in loadAxisOptions) gets base unit scale 1. In both cases the scale stops being
		// automatic.
		if (element.getAnchor() != null) {
			axis.setBaseUnitScale(element.getAnchor().getUnit());
			((Axis)axis).setBaseUnitScaleAutomatic(false);
		} else if (axis.getCategoryAxisType() == 1) {
			axis.setBaseUnitScale(1);
			((Axis)axis).setBaseUnitScaleAutomatic(false);
		}

		if (element.getAlignment() != null) {
			// For a DateAxis whose category axis type is 0 after loadAxisOptions, the alignment
			// value is the tick label spacing, with 0 meaning automatic; for every other element
			// it is the major unit, again with 0 meaning automatic.
			if (ValueConverter.isInstanceOf(element, DateAxis.class) && axis.getCategoryAxisType() == 0) {
				axis.setAutomaticTickLabelSpacing(element.getAlignment().getValue() == 0);
				axis.setTickLabelSpacing(ValueConverter.toUInt32(element.getAlignment().getValue(), 14));
			} else {
				axis.setAutomaticMajorUnit(element.getAlignment().getValue() == 0.0);
				axis.setMajorUnit(element.getAlignment().getValue());
			}
		}

		if (element.getBlendMode() != null) {
			axis.setMajorUnitScale(element.getBlendMode().getUnit());
		}

		// A minor unit of 0.0 is read as automatic, mirroring the major unit case.
		if (element.getRotation() != null) {
			axis.setAutomaticMinorUnit(element.getRotation().getValue() == 0.0);
			axis.setMinorUnit(element.getRotation().getValue());
		}

		if (element.getTile() != null) {
			axis.setMinorUnitScale(element.getTile().getUnit());
		}

		if (element.getSwitchCase() != null) {
			// Only the low 16 bits are kept, so 70000 becomes 4464; an explicit value always
			// disables automatic spacing.
			axis.setTickLabelSpacing(element.getSwitchCase().getValue() & 0xffff);
			axis.setAutomaticTickLabelSpacing(false);
		}

		if (element.getThrowsClause() != null) {
			axis.setTickMarksSpacing(element.getThrowsClause().getValue() & 0xffff);
			axis.setAutomaticTickMarksSpacing(false);
		}

		// A minor unit larger than the major unit at the same scale moves the major unit to a coarser scale.
		if (!axis.isAutomaticMinorUnit() && !axis.isAutomaticMajorUnit()) {
			// Example: minor unit 5, major unit 2 and both scales 0 give major scale 2; with both
			// scales at a value other than 0 or 1, the major scale becomes 3.
			if (ValueConverter.isInstanceOf(element, DateAxis.class) && axis.getMinorUnit() > axis.getMajorUnit() && axis.getMajorUnitScale() == axis.getMinorUnitScale()) {
				axis.setMajorUnitScale(axis.getMinorUnitScale() != 1 && axis.getMinorUnitScale() != 0 ? 3 : 2);
			}
		}
	}

	/**
	 * Loads crossings.
	 * 
	 * @param axis Axis.
	 * @param index Axis index.
	 * @param plotArea Plot area.
	 */
	static void loadCrossings(IAxis axis, int index, PlotArea plotArea) {
		// Every plot area axis is scanned. An axis whose id (fill value) equals the given cross
		// axis id and that carries a transform supplies the crossing; if several match, the last
		// one wins.
		Iterator iterator = plotArea.getAxes().iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement item = (NamedElement)iterator.next();
				PresentationElementBase axisElement = (PresentationElementBase)item.getElement();

				if (axisElement.getFill().getValue() == index && axisElement.getTransform() != null) {
					// The transform's element name picks the case through elementNames; names
					// other than crosses or crossesAt throw.
					switch (elementNames.indexOf(axisElement.getTransform().getName())) {
						case 0 :
						{
							CrossesElement crosses = (CrossesElement)axisElement.getTransform().getElement();
							axis.setCrossType(crosses.getValue());

							// With cross type 2 and a manual, non-NaN min value, CrossAt is set to
							// that min value cast to float.
							if (axis.getCrossType() == 2 && !(axis.isAutomaticMinValue())) {
								if (!(FloatUtil.isNaN(axis.getMinValue()))) {
									axis.setCrossAt((float)axis.getMinValue());
								}
							}

							break;
						}
						case 1 :
						{
							// A crossesAt element always forces cross type 2 with its explicit
							// value.
							CrossesAtElement crossesAt = (CrossesAtElement)axisElement.getTransform().getElement();
							axis.setCrossType(2);
							axis.setCrossAt((float)crossesAt.getValue());

							break;
						}
						default :
							throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", axisElement.getTransform().getName(), "\""));
					}
				}
			}
		} finally {
			// The iterator is disposed in finally, so it is released even when an unknown name
			// throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Fills the AxisSettings kept on the Axis with values that saveDisplayUnit writes back
	 * unchanged, and sets the display unit and category axis type; throws on an unknown display
	 * unit element name.
	 */
	private static void loadAxisOptions(IAxis axis, PresentationElementBase element, ResourceRegistry resourceRegistry) {
		AxisSettings axisFormat = ((Axis)axis).getFormatData();


		if (element.getReflection() != null && element.getReflection().getDisplayUnit() != null) {
			switch (elementNames.indexOf(element.getReflection().getDisplayUnit().getName())) {
				// builtInUnit copies its integer value; custUnit sets display unit 10 and keeps
				// the custom number in AxisSettings, and saveDisplayUnit tests for 10 to write
				// custUnit again.
				case 3 :
				{
					IntValueElement5 displayUnit = (IntValueElement5)element.getReflection().getDisplayUnit().getElement();
					axis.setDisplayUnit(displayUnit.getValue());

					break;
				}
				case 2 :
				{
					CrossesAtElement crossesAt = (CrossesAtElement)element.getReflection().getDisplayUnit().getElement();
					axis.setDisplayUnit(10);
					axisFormat.setCustomDisplayUnit(crossesAt.getValue());

					break;
				}
				default :
					throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", element.getReflection().getDisplayUnit().getName(), "\""));
			}

			// The units label and display units extension are read only when a display unit
			// element exists.
			DispUnitsLabelSerializer.parseDispUnitsLabel(((Axis)axis).getUnitsLabel(), element.getReflection().getDispUnitsLbl(), resourceRegistry);
			axisFormat.setDisplayUnitsExtension(element.getReflection().getExtLst());
		}

		// The scaling extension is stored even when null, so saving writes back exactly what was
		// read.
		axisFormat.setScalingExtension(element.getLine().getExtLst());

		if (element.getRelationship() != null) {
			axisFormat.setVisible(element.getRelationship().getValue());
		}

		// CatAxisElement gives type 0; DateAxis gives type 1 and then calls
		// setCategoryAxisTypeAutomatically; other element kinds keep the axis's current type.
		if (ValueConverter.isInstanceOf(element, CatAxisElement.class)) {
			axis.setCategoryAxisType(0);
		} else if (ValueConverter.isInstanceOf(element, DateAxis.class)) {
			axis.setCategoryAxisType(1);
			axis.setCategoryAxisTypeAutomatically();
		}

		if (element.getSignature() != null) {
			axisFormat.setTickMarkSkip(element.getSignature().getValue());
		}

		if (element.getBooleanValue() != null) {
			axisFormat.setHidden(element.getBooleanValue().getValue());
		}

		if (element.getSoftEdge() != null) {
			axisFormat.setTickLabelPosition(element.getSoftEdge().getValue());
		}

		// Axis id and extension are always stored; saveDisplayUnit writes them back to the fill
		// value and extension.
		axisFormat.setAxisId(element.getFill().getValue());
		axisFormat.setExtension(element.getBulletColor());

	}

	/**
	 * Saves axis.
	 * 
	 * @param axis Axis.
	 * @param element Chart axis.
	 * @param context Context of chart writing.
	 */
	public static void saveAxis(IAxis axis, final PresentationElementBase element, final ChartLoadContext context) {
		// A null axis writes nothing, leaving the element as the caller created it.
		if (axis == null) {
			return;
		}

		// Orientation is always written: 1 when reversed, 2 otherwise.
		element.getLine().addOrientation().setValue(axis.isPlotOrderReversed() ? 1 : 2);

		// Min, max and log base are written only when set manually or enabled, matching how
		// loadAxis infers those flags from presence.
		if (!axis.isAutomaticMaxValue()) {
			element.getLine().addMax().setValue(axis.getMaxValue());
		}

		if (!axis.isAutomaticMinValue()) {
			element.getLine().addMin().setValue(axis.getMinValue());
		}

		if (axis.isLogarithmic()) {
			element.getLine().addLogBase().setValue(axis.getLogBase());
		}

		// The stored flag is the inverse of visibility.
		element.getShadow().setValue(!axis.isVisible());
		element.getGeometry().setValue(axis.getPosition());

		// Gridline formats are exported only when the gridlines are shown, so hidden gridlines
		// produce no element.
		if (axis.getShowMajorGridLines()) {
			ChartLinesFormatSerializer.exportLinesFormat(axis.getMajorGridLinesFormat(), element.getParagraphStyle(), context);
		}

		if (axis.getShowMinorGridLines()) {
			ChartLinesFormatSerializer.exportLinesFormat(axis.getMinorGridLinesFormat(), element.getBodyProperties(), context);
		}

		if (axis.hasTitle()) {
			ChartTitleSerializer2.writeChartTitle(axis.getTitle(), element.getOutline(), context);
		}

		// A number format that is empty or only whitespace after trimming is not written.
		if (!("".equals(StringExtensions.trim(axis.getNumberFormat())))) {
			NumFmtElement numFmt = element.getNameHint();
			numFmt.setSourceLinked((byte)(axis.isNumberFormatLinkedToSource() ? 1 : 0));
			numFmt.setFormatCode(axis.getNumberFormat());
		}

		// Tick marks of 0 and a tick label position of 2 are not written.
		if (axis.getMajorTickMark() != 0) {
			element.getPicture().setCrossing(axis.getMajorTickMark());
		}

		if (axis.getMinorTickMark() != 0) {
			element.getGroup().setCrossing(axis.getMinorTickMark());
		}

		if (axis.getTickLabelPosition() != 2) {
			element.getTable().setPosition(axis.getTickLabelPosition());
		}

		// Skip values apply only to IAxisElement elements and only when not automatic; the long
		// mask keeps the low 16 bits before narrowing to int.
		if (ValueConverter.isInstanceOf((element), IAxisElement.class)) {
			if (!axis.isAutomaticTickLabelSpacing()) {
				ValueConverter.castTo(element, IAxisElement.class).createTickLblSkip().setValue((int)(axis.getTickLabelSpacing() & 0xffffL));
			}
		}

		if (ValueConverter.isInstanceOf((element), IAxisElement.class)) {
			if (!axis.isAutomaticTickMarksSpacing()) {
				ValueConverter.castTo(element, IAxisElement.class).createTickMarkSkip().setValue((int)(axis.getTickMarksSpacing() & 0xffffL));
			}
		}

		// The format writer gets a factory instead of an element: invoke returns getTimeNode from
		// the element, and the delegate id joins the element's identity hash with a fixed label.
		SeriesFormatWriter.readFormat(axis.getFormat(), new Func() {
			@Override public String getDelegateId() {
				return String.valueOf(System.identityHashCode(element)) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseAxisElementData.AddSpPr()");
			} 
		
			
			
			public ShapeProperties2 createElement() {
				return element.getTimeNode();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}, context, null, false);

		TextFormatWriter.writeTextFormat(axis.getTextFormat(), new Func() {
			@Override public String getDelegateId() {
				return String.valueOf(System.identityHashCode(element)) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseAxisElementData.AddTxPr()");
			} 
		
			
			
			public TextBody createElement() {
				return element.getSceneRef();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}, context);

		// Date axes get major and minor units with their scales, the base unit scale and the label
		// offset; a scale of 0 is not written, but the unit value still is.
		if (ValueConverter.isInstanceOf((element), DateAxis.class)) {
			final DateAxis dateAxis = (DateAxis)element;

			if (!axis.isAutomaticMajorUnit()) {
				if (axis.getMajorUnitScale() != 0) {
					dateAxis.getFlip().setUnit(axis.getMajorUnitScale());
				}

				dateAxis.getVerticalAlign().setValue(axis.getMajorUnit());
			}

			if (!axis.isAutomaticMinorUnit()) {
				if (axis.getMinorUnitScale() != 0) {
					dateAxis.getAlphaModulation().setUnit(axis.getMinorUnitScale());
				}

				dateAxis.getStretch().setValue(axis.getMinorUnit());
			}

			if (axis.getBaseUnitScale() != 0) {
				dateAxis.getCropRect().setUnit(axis.getBaseUnitScale());
			}

			dateAxis.getStaticValue().setValue(axis.getLabelOffset());
		}

		if (ValueConverter.isInstanceOf((element), CatAxisElement.class)) {
			((CatAxisElement)element).getStaticValue().setValue(axis.getLabelOffset());
		}

		// CategoryAxisElement elements get only the manual major and minor unit values, without
		// scales.
		if (ValueConverter.isInstanceOf((element), CategoryAxisElement.class)) {
			final CategoryAxisElement axisElement = (CategoryAxisElement)element;

			if (!axis.isAutomaticMajorUnit()) {
				axisElement.getVerticalAlign().setValue(axis.getMajorUnit());
			}

			if (!axis.isAutomaticMinorUnit()) {
				axisElement.getStretch().setValue(axis.getMinorUnit());
			}
		}

		// Runs last and also writes the cross axis id, the axis id and the extensions kept by
		// loadAxisOptions.
		saveDisplayUnit(axis, element, context);
	}

	/**
	 * Saves axis display unit.
	 * 
	 * @param axis Axis.
	 * @param chartAxis Chart axis.
	 * @param context Context of chart writing.
	 */
	private static void saveDisplayUnit(IAxis axis, final PresentationElementBase chartAxis,
			ChartLoadContext context) {
		// Writes the AxisSettings values captured on load plus the display unit, choosing elements
		// by the concrete type of chartAxis.
		AxisSettings axisFormat = ((Axis)axis).getFormatData();


		// The cross axis id goes into the background value, the same place loadAxis reads it from.
		chartAxis.getBackground().setValue(axisFormat.getCrossAxisId());

		if (ValueConverter.isInstanceOf((chartAxis), CategoryAxisElement.class)) {
			final CategoryAxisElement valueAxis = (CategoryAxisElement)chartAxis;

			// Display unit 0 writes no display unit element; 10 writes custUnit with the stored
			// custom value, and any other value writes builtInUnit.
			if (axis.getDisplayUnit() != 0) {
				valueAxis.getScene3D();

				if (axis.getDisplayUnit() == 10) {
					((CrossesAtElement)valueAxis.getReflection().addDisplayUnit("custUnit").getElement()).setValue(axisFormat.getCustomDisplayUnit());
				} else {
					((IntValueElement5)valueAxis.getReflection().addDisplayUnit("builtInUnit").getElement()).setValue(axis.getDisplayUnit());
				}

				// The label element is created through the factory, which adds a dispUnitsLbl to
				// the reflection element.
				DispUnitsLabelSerializer.writeDispUnitsLabel(((Axis)axis).getUnitsLabel(), new Func() {
                    @Override public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(valueAxis.getReflection())) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData.AddDispUnitsLbl()");
                    } 
                
                    
                    
                    public DisplayUnitsLabel createElement() {
                        return valueAxis.getReflection().addDispUnitsLbl();
                    }
    
                    @Override
                    public Object invoke() {
                        return createElement();
                    }
                }, context);

				valueAxis.getReflection().setExtLst(axisFormat.getDisplayUnitsExtension());
			}

			// A value of -1 marks a tick label position not read from the file, so nothing is
			// written.
			if (axisFormat.getTickLabelPosition() != -1) {
				valueAxis.getGlow().setValue(axisFormat.getTickLabelPosition());
			}
		} else if (ValueConverter.isInstanceOf((chartAxis), CatAxisElement.class)) {
			final CatAxisElement catAxis = (CatAxisElement)chartAxis;

			// A value of -1 likewise marks an unset tick mark skip; the hidden flag is always
			// written.
			if (axisFormat.getTickMarkSkip() != -1) {
				catAxis.getPublicKey().setValue(axisFormat.getTickMarkSkip());
			}

			catAxis.getDefaultValue().setValue(axisFormat.isHidden());
		} else if (ValueConverter.isInstanceOf((chartAxis), DateAxis.class)) {
			// No other elements for the date axis.
		} else if (ValueConverter.isInstanceOf((chartAxis), ChartAxis.class)) {
			// No other elements for this axis.
		}

		// Only elements implementing IExtLstHolder get the visible flag.
		if (ValueConverter.isInstanceOf((chartAxis), IExtLstHolder.class)) {
			ValueConverter.castTo(chartAxis, IExtLstHolder.class).createAuto().setValue(axisFormat.isVisible());
		}

		// Axis id, scaling extension and element extension are written for every element type,
		// restoring what loadAxisOptions stored.
		chartAxis.getFill().setValue(axisFormat.getAxisId());
		chartAxis.getLine().setExtList(axisFormat.getScalingExtension());
		chartAxis.setExtension(axisFormat.getExtension());
	}

}
