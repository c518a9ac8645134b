/*
 * Copies trendline settings between the ITrendline model and a Trendline chart element.
 * readTrendline sets the name, format and type and each optional value found. It keeps the label
 * layout, number format, shape properties and extensions in the TrendlineData of the concrete
 * Trendline class. writeTrendline writes the model values and passes that kept data back to the
 * element. Both methods cast ITrendline to com.aspose.slides.Trendline, so they need that class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextElement;
import com.aspose.slides.internal.odf.Trendline;
import com.aspose.slides.ms.System.FloatUtil;

class TrendlineSerializer {
	
	/**
	 * Reads the Trendline object from the chart trendline element.
	 * 
	 * @param trendline Trendline.
	 * @param openDocElement Chart trendline element.
	 * @param resourceRegistry Resource registry.
	 */
	public static void readTrendline(ITrendline trendline, Trendline openDocElement,
			ResourceRegistry resourceRegistry) {
		// A null element leaves the trendline untouched.
		if (openDocElement == null) {
			return;
		}

		TrendlineData trendlineData = ((com.aspose.slides.Trendline)trendline).getTrendlineData();

		trendline.setTrendlineName(openDocElement.getName());
		SeriesFormatWriter.applyFormat(trendline.getFormat(), openDocElement.getShapeProperties(), resourceRegistry);
		trendline.setTrendlineType(openDocElement.getType().getType());

		// Order, period, forward, backward, intercept and the two display flags are set only when
		// present, so absent ones keep the model defaults.
		if (openDocElement.getOrder() != null) {
			trendline.setOrder(openDocElement.getOrder().getValue());
		}

		if (openDocElement.getPeriod() != null) {
			trendline.setPeriod(openDocElement.getPeriod().getValue());
		}

		if (openDocElement.getForward() != null) {
			trendline.setForward(openDocElement.getForward().getValue());
		}

		if (openDocElement.getBackward() != null) {
			trendline.setBackward(openDocElement.getBackward().getValue());
		}

		if (openDocElement.getIntercept() != null) {
			trendline.setIntercept(openDocElement.getIntercept().getValue());
		}

		if (openDocElement.getDispRSqr() != null) {
			trendline.setDisplayRSquaredValue(openDocElement.getDispRSqr().getValue());
		}

		if (openDocElement.getDispEq() != null) {
			trendline.setDisplayEquation(openDocElement.getDispEq().getValue());
		}

		// The label text goes onto the trendline's text; the rest of the label is kept as elements
		// without interpretation.
		if (openDocElement.getTrendlineLabel() != null) {
			TextOverrideHelper.applyTextElement(trendline, openDocElement.getTrendlineLabel().getText(), openDocElement.getTrendlineLabel().getTextProperties(), resourceRegistry);
			trendlineData.setLabelsData(openDocElement.getTrendlineLabel().getLayout());
			trendlineData.setNumberFormat(openDocElement.getTrendlineLabel().getNumberFormat());
			trendlineData.setSpPr(openDocElement.getTrendlineLabel().getShapeProperties());
			trendlineData.setLabelLayout(openDocElement.getTrendlineLabel().getExtensions());
		}

		// Stored even when null, so a save writes back exactly what was read.
		trendlineData.setLabelTextProps(openDocElement.getExtensions());
	}

	/**
	 * Writes Trendline object to the specified pptx element.
	 * 
	 * @param trendline Trendline.
	 * @param openDocElement Chart trendline element.
	 * @param context Context of chart writing.
	 */
	public static void writeTrendline(ITrendline trendline, final Trendline openDocElement,
			ChartLoadContext context) {
		// A null trendline writes nothing.
		if (trendline == null) {
			return;
		}

		TrendlineData trendlineData = ((com.aspose.slides.Trendline)trendline).getTrendlineData();

		openDocElement.setName(trendline.getTrendlineName());

		// Shape properties are created through a factory that calls addShapeProperties; the
		// delegate id ties the factory to this element's identity hash.
		SeriesFormatWriter.readFormat(trendline.getFormat(), new Func() {
			@Override public String getDelegateId() {
				return String.valueOf(System.identityHashCode(openDocElement)) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddSpPr()");
			} 
		
			
			
			public ShapeProperties2 createElement() {
				return openDocElement.addShapeProperties();
			}

			@Override
			public Object invoke() {
				return createElement();
			}
		}
		, context, null, false);

		openDocElement.getType().setType(trendline.getTrendlineType());

		// Order is written only for type 4 and period only for type 3; both are cast to byte, so
		// only the low 8 bits survive, and 300 becomes 44.
		if (trendline.getTrendlineType() == 4) {
			openDocElement.addOrder().setValue((byte) trendline.getOrder());
		}

		if (trendline.getTrendlineType() == 3) {
			openDocElement.addPeriod().setValue((byte) trendline.getPeriod());
		}

		// NaN marks an unset forward, backward or intercept, which is then omitted.
		if (!(FloatUtil.isNaN(trendline.getForward()))) {
			openDocElement.addForward().setValue(trendline.getForward());
		}

		if (!(FloatUtil.isNaN(trendline.getBackward()))) {
			openDocElement.addBackward().setValue(trendline.getBackward());
		}

		if (!FloatUtil.isNaN(trendline.getIntercept())) {
			openDocElement.addIntercept().setValue(trendline.getIntercept());
		}

		// Both display flags are always written, whether true or false.
		openDocElement.addDispRSqr().setValue(trendline.getDisplayRSquaredValue());
		openDocElement.addDispEq().setValue(trendline.getDisplayEquation());

		// A label is created when the override text frame exists and has paragraphs, when the text
		// format has formatting, or when any label piece kept from reading is non-null.
		if ((trendline.getTextFrameForOverriding() != null &&
			(trendline.getTextFrameForOverriding().getParagraphs().getCount() != 0) || TextFormatWriter.hasTextFormatting(trendline.getTextFormat())) ||
			(trendlineData.getLabelsData() != null || trendlineData.getNumberFormat() != null || trendlineData.getSpPr() != null || trendlineData.getLabelLayout() != null)) {

			openDocElement.addTrendlineLabel();

			// Text and text properties are created through the two factories on the label just
			// added.
			TextOverrideHelper.applyRichText(trendline, new Func() {
				@Override public String getDelegateId() {
					return String.valueOf(System.identityHashCode(openDocElement.getTrendlineLabel())) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTx()");
				} 
			
				
				
				public TextElement createElement() {
					return openDocElement.getTrendlineLabel().addText();
				}

				@Override
				public Object invoke() {
					return createElement();
				}
			}
			, new Func() {
				@Override public String getDelegateId() {
					return String.valueOf(System.identityHashCode(openDocElement.getTrendlineLabel())) + ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxPr()");
				} 
			
				
				
				public TextBody createElement() {
					return openDocElement.getTrendlineLabel().addTextProperties();
				}

				@Override
				public Object invoke() {
					return createElement();
				}
			}
			, context);

			// The kept pieces are set back even when null.
			openDocElement.getTrendlineLabel().setLayout(trendlineData.getLabelsData());
			openDocElement.getTrendlineLabel().setNumberFormat(trendlineData.getNumberFormat());
			openDocElement.getTrendlineLabel().setShapeProperties(trendlineData.getSpPr());
			openDocElement.getTrendlineLabel().setExtensions(trendlineData.getLabelLayout());
		}

		// The trendline element's extensions are written on every save, null included.
		openDocElement.setExtensions(trendlineData.getLabelTextProps());
	}

}
