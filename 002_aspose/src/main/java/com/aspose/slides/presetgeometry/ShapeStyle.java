/*
 * Holds six optional formatting parts of a shape and stores its own copy of each. Every setter
 * copies a non-null value, clears the part on null, and does nothing when given the object it
 * already holds. copy builds a new style by passing each current part through those setters, which
 * copy it again.
 */
package com.aspose.slides.presetgeometry;

public final class ShapeStyle extends CloneableStyle {
	private FillFormat fill;
	private LineFormat line;
	private ShadowFormat shadow;
	private GeometryBase2 textFormat;
	private ShadowParameters scene;
	private ShapeHyperlink hyperlink;


	public FillFormat getFill() {
		return fill;
	}

	public void setFill(FillFormat value) {
		// The identity check means assigning the held object back leaves it unchanged instead of
		// replacing it with a copy. On a freshly created style all fields start null, so copy
		// stores a copy of every non-null part.
		if (fill != value) {
			if (null != value)
				fill = (FillFormat) value.copy();
			else
				fill = null;
		}
	}

	public LineFormat getLine() {
		return line;
	}

	public void setLine(LineFormat value) {
		if (line != value) {
			if (null != value)
				line = (LineFormat) value.copy();
			else
				line = null;
		}
	}

	public ShadowFormat getShadow() {
		return shadow;
	}

	public void setShadow(ShadowFormat value) {
		if (shadow != value)
			shadow = value != null ? value.copy() : null;
	}

	public GeometryBase2 getTextFormat() {
		return textFormat;
	}

	public void setTextFormat(GeometryBase2 value) {
		if (textFormat != value)
			textFormat = null != value ? value.copy() : null;
	}

	public ShadowParameters getScene() {
		return scene;
	}

	public void setScene(ShadowParameters value) {
		if (scene != value)
			scene = null != value ? value.copy() : null;
	}

	public ShapeHyperlink getHyperlink() {
		return hyperlink;
	}

	public void setHyperlink(ShapeHyperlink value) {
		if (hyperlink != value)
			hyperlink = null != value ? value.copy() : null;
	}

	public ShapeStyle() {
	}

	@Override
	public CloneableStyle copy() {
		final ShapeStyle obj = new ShapeStyle();
		obj.setFill(fill);
		obj.setLine(line);
		obj.setShadow(shadow);
		obj.setTextFormat(textFormat);
		obj.setScene(scene);
		obj.setHyperlink(hyperlink);
		return obj;
	}

	@Override
	public Object cloneT() {
		return copy();
	}
}
