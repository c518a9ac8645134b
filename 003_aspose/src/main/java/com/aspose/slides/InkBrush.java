package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The drawing attributes of one ink brush: tip size and shape, colour, transparency, raster
 * operation and smoothing flags, plus the properties, annotations and annotation XML kept with it.
 * A new brush is opaque (transparency 255), has an ellipse tip (0), draws with copyPen (1) and has
 * no colour.
 */
class InkBrush {

	private String xmlId;
	public final String getXmlId() {
		return xmlId;
	}
	public final void setXmlId(String value) {
		xmlId = value;
	}

	private String brushRef;
	public final String getBrushRef() {
		return brushRef;
	}
	public final void setBrushRef(String value) {
		brushRef = value;
	}

	private InkDimension width;
	public final InkDimension getWidth() {
		return width;
	}
	public final void setWidth(InkDimension value) {
		width = value;
	}

	private InkDimension height;
	public final InkDimension getHeight() {
		return height;
	}
	public final void setHeight(InkDimension value) {
		height = value;
	}

	private CaseOption color = CaseOption.getEmpty().copy();
	public final CaseOption getColor() {
		return color;
	}
	public final void setColor(CaseOption value) {
		color = value;
	}

	private int transparency = 255;
	public final int getTransparency() {
		return transparency;
	}
	public final void setTransparency(int value) {
		transparency = value;
	}

	/**
	 * 0 ellipse, 1 rectangle, 2 drop.
	 */
	private int tip;
	public final int getTip() {
		return tip;
	}
	public final void setTip(int value) {
		tip = value;
	}

	/**
	 * 0 noOperation, 1 copyPen, 2 maskPen.
	 */
	private int rasterOp = 1;
	public final int getRasterOp() {
		return rasterOp;
	}
	public final void setRasterOp(int value) {
		rasterOp = value;
	}

	private boolean antiAliased;
	public final boolean isAntiAliased() {
		return antiAliased;
	}
	public final void setAntiAliased(boolean value) {
		antiAliased = value;
	}

	private boolean fitToCurve;
	public final boolean isFitToCurve() {
		return fitToCurve;
	}
	public final void setFitToCurve(boolean value) {
		fitToCurve = value;
	}

	private boolean ignorePressure;
	public final boolean isIgnorePressure() {
		return ignorePressure;
	}
	public final void setIgnorePressure(boolean value) {
		ignorePressure = value;
	}

	/**
	 * The tip size in points, from the width and height with their units. A missing width gives
	 * 0, and a missing height takes the width, so a tip given by its width alone is round.
	 */
	public final ShapeContext getTipSize() {
		float w = width == null ? 0f : (float) EffectLookup.convertToPoints(width.getValue(), width.getUnits());
		float h = height == null ? w : (float) EffectLookup.convertToPoints(height.getValue(), height.getUnits());
		return new ShapeContext(w, h);
	}

	private final List<InkProperty> properties = new List<InkProperty>();
	/**
	 * Properties with names the brush does not know, kept so they can be written back.
	 */
	public final List<InkProperty> getProperties() {
		return properties;
	}

	private final List<AnnotationElement> annotations = new List<AnnotationElement>();
	public final List<AnnotationElement> getAnnotations() {
		return annotations;
	}

	private final List<InkAnnotationXml> annotationXmls = new List<InkAnnotationXml>();
	public final List<InkAnnotationXml> getAnnotationXmls() {
		return annotationXmls;
	}
}
