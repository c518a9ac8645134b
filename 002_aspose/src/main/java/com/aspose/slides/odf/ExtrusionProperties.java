/*
 * Keeps the 33 attributes of one XML element as fields and converts them in both directions.
 * readElement fills the fields from the attributes through readAttributes. Enumerated and boolean
 * values become int codes through the VersionAttr, BoolValue2, ProjectionConverter, RenderAttr,
 * PlaneAttr and ColorModeAttr helpers, three numeric values become floats, and the rest stay raw
 * strings. Child elements are skipped. reset sets each int and float field to an unset or default
 * value, and writeElement writes an attribute only when its field differs from that value. The
 * three nested delegate types run a callback on an instance, or produce one, through AsyncInvoker
 * with an enqueue and await token pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.KeyIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.VersionAttr;
import com.aspose.slides.internal.odf.BoolValue2;
import com.aspose.slides.internal.odf.PlaneAttr;
import com.aspose.slides.internal.odf.ProjectionConverter;
import com.aspose.slides.internal.odf.RenderAttr;
import com.aspose.slides.internal.odf.ColorModeAttr;

/**
 * After reset, an absent string attribute is null, an absent float one is NaN, and an absent int
 * one holds 0 or its DEFAULT_* code. Code that tests for presence must compare against those
 * values.
 */
public class ExtrusionProperties extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		// The start tag name is kept so the loop below stops at this element's own end tag.
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		// Because reader.skip() leaves the reader on the node after the skipped child, read() is
		// bypassed while unknown is true. It is called again only once unknown is false or the
		// reader is at end of file.
		while (unknown && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isSameName(reader.getName(), startName)) {
					break;
				}
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// With only a default branch, every child element is skipped, however its name
				// compares with the attribute names.
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// xmlns declarations are passed over. Names that match none of the 33 cases fall
			// through the switch and are dropped.
			if ("xmlns".equals(reader.getAttributeName())) {
			} else {
				// Each case number is the position of the attribute name in attributeNames. For
				// example, "render" is the fourth name, so it is case 3.
				switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					this.extension = VersionAttr.parse(reader.getAttributeValue());
					break;
				case 1:
					// The "on" attribute is stored in extruded, and "type" below is stored in
					// shapeType, so field names do not always match attribute names.
					this.extruded = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 2:
					this.shapeType = ProjectionConverter.parse(reader.getAttributeValue());
					break;
				case 3:
					this.renderMode = RenderAttr.parse(reader.getAttributeValue());
					break;
				case 4:
					// String attributes such as this one are stored as raw text and written back
					// unchanged, with no parsing or checking.
					this.viewpointOrigin = reader.getAttributeValue();
					break;
				case 5:
					this.viewpoint = reader.getAttributeValue();
					break;
				case 6:
					this.plane = PlaneAttr.parse(reader.getAttributeValue());
					break;
				case 7:
					// The text is parsed as a double and then narrowed to float by
					// TypeConverter.toFloat. orientationangle and shininess go through the same
					// conversion.
					this.skewAngle = TypeConverter.toFloat(parseDouble(reader.getAttributeValue()), 14);
					break;
				case 8:
					this.skewAmount = reader.getAttributeValue();
					break;
				case 9:
					this.foreDepth = reader.getAttributeValue();
					break;
				case 10:
					this.backDepth = reader.getAttributeValue();
					break;
				case 11:
					this.orientation = reader.getAttributeValue();
					break;
				case 12:
					this.orientationAngle = TypeConverter.toFloat(parseDouble(reader.getAttributeValue()), 14);
					break;
				case 13:
					this.lockRotationCenter = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 14:
					this.autoRotationCenter = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 15:
					this.rotationCenter = reader.getAttributeValue();
					break;
				case 16:
					this.rotationAngle = reader.getAttributeValue();
					break;
				case 17:
					this.colorMode = ColorModeAttr.parse(reader.getAttributeValue());
					break;
				case 18:
					this.color = reader.getAttributeValue();
					break;
				case 19:
					this.shininess = TypeConverter.toFloat(parseDouble(reader.getAttributeValue()), 14);
					break;
				case 20:
					this.specularity = reader.getAttributeValue();
					break;
				case 21:
					this.diffusity = reader.getAttributeValue();
					break;
				case 22:
					this.metal = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 23:
					this.edge = reader.getAttributeValue();
					break;
				case 24:
					this.facet = reader.getAttributeValue();
					break;
				case 25:
					this.lightFace = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 26:
					this.brightness = reader.getAttributeValue();
					break;
				case 27:
					this.lightPosition = reader.getAttributeValue();
					break;
				case 28:
					this.lightLevel = reader.getAttributeValue();
					break;
				case 29:
					this.lightHarsh = BoolValue2.parse(reader.getAttributeValue());
					break;
				case 30:
					this.lightPosition2 = reader.getAttributeValue();
					break;
				case 31:
					this.lightLevel2 = reader.getAttributeValue();
					break;
				case 32:
					this.lightHarsh2 = BoolValue2.parse(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.endAttributes();
	}

	/**
	 * Each int field holds a code produced by the matching parse helper and later given to the
	 * matching format helper, so a value set by hand must be one that helper accepts.
	 */
	private int extension;
	private int extruded;
	private int shapeType;
	private int renderMode;
	private String viewpointOrigin;
	private String viewpoint;
	private int plane;
	private float skewAngle;
	private String skewAmount;
	private String foreDepth;
	private String backDepth;
	private String orientation;
	private float orientationAngle;
	private int lockRotationCenter;
	private int autoRotationCenter;
	private String rotationCenter;
	private String rotationAngle;
	private int colorMode;
	private String color;
	private float shininess;
	private String specularity;
	private String diffusity;
	private int metal;
	private String edge;
	private String facet;
	private int lightFace;
	private String brightness;
	private String lightPosition;
	private String lightLevel;
	private int lightHarsh;
	private String lightPosition2;
	private String lightLevel2;
	private int lightHarsh2;

	/**
	 * Every UNSET_INT_* and ZERO_* constant is 0, so writeElement leaves out any int field holding
	 * 0, whichever of these constants its check names.
	 */
	public final static int UNSET_INT_A = 0;
	public final static int UNSET_INT_B = 0;
	/**
	 * Default value is parallel.
	 */
	public final static int DEFAULT_TYPE = ProjectionConverter.parse("parallel");
	/**
	 * Default value is solid.
	 */
	public final static int DEFAULT_RENDER_MODE = RenderAttr.parse("solid");
	/**
	 * Default value is XY.
	 */
	public final static int DEFAULT_PLANE = PlaneAttr.parse("XY");
	/**
	 * NaN marks a float field as unset. Since NaN never equals itself, writeElement tests these
	 * fields with FloatUtils.isNaN rather than comparing with !=.
	 */
	public final static float UNSET_FLOAT_A = java.lang.Float.NaN;
	public final static float UNSET_FLOAT_B = java.lang.Float.NaN;
	public final static int ZERO_A = 0;
	public final static int ZERO_B = 0;
	public final static int ZERO_C = 0;
	public final static float UNSET_FLOAT_C = java.lang.Float.NaN;
	public final static int ZERO_D = 0;
	public final static int ZERO_E = 0;
	public final static int ZERO_F = 0;
	public final static int ZERO_G = 0;
	/**
	 * The order of these names fixes the case numbers in readAttributes. Inserting a name anywhere
	 * but the end shifts every later case.
	 */
	private static final KeyIndexMap attributeNames = new KeyIndexMap("v:ext", "on", "type", "render", "viewpointorigin", "viewpoint",
			"plane", "skewangle", "skewamt", "foredepth", "backdepth", "orientation", "orientationangle",
			"lockrotationcenter", "autorotationcenter", "rotationcenter", "rotationangle", "colormode", "color",
			"shininess", "specularity", "diffusity", "metal", "edge", "facet", "lightface", "brightness",
			"lightposition", "lightlevel", "lightharsh", "lightposition2", "lightlevel2", "lightharsh2");

	public ExtrusionProperties(XmlReader reader) {
		super(reader);
	}

	public ExtrusionProperties()
	{
	}

	/**
	 * Only int and float fields are assigned here. String fields keep whatever value they already
	 * hold.
	 */
	@Override
	protected void reset() {
		this.extension = UNSET_INT_A;
		this.extruded = UNSET_INT_B;
		// type, render and plane start at their DEFAULT_* codes rather than 0, so they are absent
		// from output until changed from those codes.
		this.shapeType = DEFAULT_TYPE;
		this.renderMode = DEFAULT_RENDER_MODE;
		this.plane = DEFAULT_PLANE;
		this.skewAngle = UNSET_FLOAT_A;
		this.orientationAngle = UNSET_FLOAT_B;
		this.lockRotationCenter = ZERO_A;
		this.autoRotationCenter = ZERO_B;
		this.colorMode = ZERO_C;
		this.shininess = UNSET_FLOAT_C;
		this.metal = ZERO_D;
		this.lightFace = ZERO_E;
		this.lightHarsh = ZERO_F;
		this.lightHarsh2 = ZERO_G;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// The caller supplies the prefix and element name, and the namespace argument is null.
		// Attributes are written in the fixed order below, not the order they were read.
		writer.writeStartElement(prefix, name, null);
		if (this.extension != UNSET_INT_A) {
				writer.writeAttribute("v:ext", VersionAttr.format(this.extension));
		}
		if (this.extruded != UNSET_INT_B) {
				writer.writeAttribute("on", BoolValue2.format(this.extruded));
		}
		// For example, type="parallel" parses to DEFAULT_TYPE, fails this test and is not written
		// back. Any other projection code is formatted and written.
		if (this.shapeType != DEFAULT_TYPE) {
				writer.writeAttribute("type", ProjectionConverter.format(this.shapeType));
		}
		if (this.renderMode != DEFAULT_RENDER_MODE) {
				writer.writeAttribute("render", RenderAttr.format(this.renderMode));
		}
		if (this.viewpointOrigin != null) {
				writer.writeAttribute("viewpointorigin", this.viewpointOrigin);
		}
		if (this.viewpoint != null) {
				writer.writeAttribute("viewpoint", this.viewpoint);
		}
		if (this.plane != DEFAULT_PLANE) {
				writer.writeAttribute("plane", PlaneAttr.format(this.plane));
		}
		// A NaN skewAngle is unset and skipped. Any other value is formatted with
		// NumberParser.formatFloat.
		if (!FloatUtils.isNaN(this.skewAngle)) {
				writer.writeAttribute("skewangle", NumberParser.formatFloat(this.skewAngle));
		}
		if (this.skewAmount != null) {
				writer.writeAttribute("skewamt", this.skewAmount);
		}
		if (this.foreDepth != null) {
				writer.writeAttribute("foredepth", this.foreDepth);
		}
		if (this.backDepth != null) {
				writer.writeAttribute("backdepth", this.backDepth);
		}
		if (this.orientation != null) {
				writer.writeAttribute("orientation", this.orientation);
		}
		if (!FloatUtils.isNaN(this.orientationAngle)) {
				writer.writeAttribute("orientationangle", NumberParser.formatFloat(this.orientationAngle));
		}
		// The constant here is 0, like those in every later int check, so a BoolValue2 or
		// ColorModeAttr code of 0 is never written.
		if (this.lockRotationCenter != UNSET_INT_A) {
				writer.writeAttribute("lockrotationcenter", BoolValue2.format(this.lockRotationCenter));
		}
		if (this.autoRotationCenter != UNSET_INT_B) {
				writer.writeAttribute("autorotationcenter", BoolValue2.format(this.autoRotationCenter));
		}
		if (this.rotationCenter != null) {
				writer.writeAttribute("rotationcenter", this.rotationCenter);
		}
		if (this.rotationAngle != null) {
				writer.writeAttribute("rotationangle", this.rotationAngle);
		}
		// colorMode is set to 0 by reset, so the attribute appears only after a non-zero code is
		// read or set.
		if (this.colorMode != ZERO_A) {
				writer.writeAttribute("colormode", ColorModeAttr.format(this.colorMode));
		}
		if (this.color != null) {
				writer.writeAttribute("color", this.color);
		}
		if (!FloatUtils.isNaN(this.shininess)) {
				writer.writeAttribute("shininess", NumberParser.formatFloat(this.shininess));
		}
		if (this.specularity != null) {
				writer.writeAttribute("specularity", this.specularity);
		}
		if (this.diffusity != null) {
				writer.writeAttribute("diffusity", this.diffusity);
		}
		if (this.metal != ZERO_B) {
				writer.writeAttribute("metal", BoolValue2.format(this.metal));
		}
		if (this.edge != null) {
				writer.writeAttribute("edge", this.edge);
		}
		if (this.facet != null) {
				writer.writeAttribute("facet", this.facet);
		}
		if (this.lightFace != ZERO_C) {
				writer.writeAttribute("lightface", BoolValue2.format(this.lightFace));
		}
		if (this.brightness != null) {
				writer.writeAttribute("brightness", this.brightness);
		}
		if (this.lightPosition != null) {
				writer.writeAttribute("lightposition", this.lightPosition);
		}
		if (this.lightLevel != null) {
				writer.writeAttribute("lightlevel", this.lightLevel);
		}
		if (this.lightHarsh != ZERO_D) {
				writer.writeAttribute("lightharsh", BoolValue2.format(this.lightHarsh));
		}
		if (this.lightPosition2 != null) {
				writer.writeAttribute("lightposition2", this.lightPosition2);
		}
		if (this.lightLevel2 != null) {
				writer.writeAttribute("lightlevel2", this.lightLevel2);
		}
		if (this.lightHarsh2 != ZERO_E) {
				writer.writeAttribute("lightharsh2", BoolValue2.format(this.lightHarsh2));
		}
		// Closes the element started above once all present attributes have been written.
		writer.writeEndElement();
	}

	public int getExtension() {
		return this.extension;
	}

	public void setExtension(int value) {
		this.extension = value;
	}

	public int getExtruded() {
		return this.extruded;
	}

	/**
	 * Takes a code that BoolValue2.format accepts. Setting 0 removes the "on" attribute from
	 * output.
	 */
	public void setExtruded(int value) {
		this.extruded = value;
	}

	public int getShapeType() {
		return this.shapeType;
	}

	/**
	 * Setting DEFAULT_TYPE makes writeElement omit the type attribute.
	 */
	public void setShapeType(int value) {
		this.shapeType = value;
	}

	public int getRenderMode() {
		return this.renderMode;
	}

	public void setRenderMode(int value) {
		this.renderMode = value;
	}

	public String getViewpointOrigin() {
		return this.viewpointOrigin;
	}

	/**
	 * Setting null removes the attribute from output. Any other text is written exactly as given.
	 */
	public void setViewpointOrigin(String value) {
		this.viewpointOrigin = value;
	}

	public String getViewpoint() {
		return this.viewpoint;
	}

	public void setViewpoint(String value) {
		this.viewpoint = value;
	}

	public int getPlane() {
		return this.plane;
	}

	public void setPlane(int value) {
		this.plane = value;
	}

	public float getSkewAngle() {
		return this.skewAngle;
	}

	/**
	 * Pass Float.NaN to drop the skewangle attribute on the next write.
	 */
	public void setSkewAngle(float value) {
		this.skewAngle = value;
	}

	public String getSkewAmount() {
		return this.skewAmount;
	}

	public void setSkewAmount(String value) {
		this.skewAmount = value;
	}

	public String getForeDepth() {
		return this.foreDepth;
	}

	public void setForeDepth(String value) {
		this.foreDepth = value;
	}

	public String getBackDepth() {
		return this.backDepth;
	}

	public void setBackDepth(String value) {
		this.backDepth = value;
	}

	public String getOrientation() {
		return this.orientation;
	}

	public void setOrientation(String value) {
		this.orientation = value;
	}

	public float getOrientationAngle() {
		return this.orientationAngle;
	}

	public void setOrientationAngle(float value) {
		this.orientationAngle = value;
	}

	public int getLockRotationCenter() {
		return this.lockRotationCenter;
	}

	public void setLockRotationCenter(int value) {
		this.lockRotationCenter = value;
	}

	public int getAutoRotationCenter() {
		return this.autoRotationCenter;
	}

	public void setAutoRotationCenter(int value) {
		this.autoRotationCenter = value;
	}

	public String getRotationCenter() {
		return this.rotationCenter;
	}

	public void setRotationCenter(String value) {
		this.rotationCenter = value;
	}

	public String getRotationAngle() {
		return this.rotationAngle;
	}

	public void setRotationAngle(String value) {
		this.rotationAngle = value;
	}

	public int getColorMode() {
		return this.colorMode;
	}

	/**
	 * Takes a ColorModeAttr code. Setting 0 removes the colormode attribute from output.
	 */
	public void setColorMode(int value) {
		this.colorMode = value;
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String value) {
		this.color = value;
	}

	public float getShininess() {
		return this.shininess;
	}

	/**
	 * Float.NaN marks shininess as unset. Any other value is written with
	 * NumberParser.formatFloat.
	 */
	public void setShininess(float value) {
		this.shininess = value;
	}

	public String getSpecularity() {
		return this.specularity;
	}

	public void setSpecularity(String value) {
		this.specularity = value;
	}

	public String getDiffusity() {
		return this.diffusity;
	}

	public void setDiffusity(String value) {
		this.diffusity = value;
	}

	public int getMetal() {
		return this.metal;
	}

	public void setMetal(int value) {
		this.metal = value;
	}

	public String getEdge() {
		return this.edge;
	}

	public void setEdge(String value) {
		this.edge = value;
	}

	public String getFacet() {
		return this.facet;
	}

	public void setFacet(String value) {
		this.facet = value;
	}

	public int getLightFace() {
		return this.lightFace;
	}

	public void setLightFace(int value) {
		this.lightFace = value;
	}

	public String getBrightness() {
		return this.brightness;
	}

	public void setBrightness(String value) {
		this.brightness = value;
	}

	public String getLightPosition() {
		return this.lightPosition;
	}

	public void setLightPosition(String value) {
		this.lightPosition = value;
	}

	public String getLightLevel() {
		return this.lightLevel;
	}

	public void setLightLevel(String value) {
		this.lightLevel = value;
	}

	public int getLightHarsh() {
		return this.lightHarsh;
	}

	public void setLightHarsh(int value) {
		this.lightHarsh = value;
	}

	public String getLightPosition2() {
		return this.lightPosition2;
	}

	public void setLightPosition2(String value) {
		this.lightPosition2 = value;
	}

	public String getLightLevel2() {
		return this.lightLevel2;
	}

	public void setLightLevel2(String value) {
		this.lightLevel2 = value;
	}

	public int getLightHarsh2() {
		return this.lightHarsh2;
	}

	/**
	 * Setting 0 removes lightharsh2 from output. A non-zero value must be a code BoolValue2.format
	 * accepts.
	 */
	public void setLightHarsh2(int value) {
		this.lightHarsh2 = value;
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtrusionApplyCallback extends MulticastDelegate {
		public abstract void apply(ExtrusionProperties element);

		/**
		 * The anonymous AsyncCall captures the element and calls apply on it when AsyncInvoker
		 * runs the call. Pass the returned token to await.
		 */
		public final AsyncResult enqueue(ExtrusionProperties element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ExtrusionApplyCallback.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

	/**
	 * Delegate returning an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtrusionValueFunction extends MulticastDelegate {
		public abstract ExtrusionProperties compute();

		public final AsyncResult enqueue(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// pushResult stores the computed instance so that await can read it with
					// peekResult after endInvoke.
					ExtrusionValueFunction.this.pushResult(ExtrusionValueFunction.this.compute());
				}
			});
		}

		public final ExtrusionProperties await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
			// The stored result is cast back to ExtrusionProperties. await must receive the token
			// that enqueue returned for this delegate.
			return (ExtrusionProperties) peekResult();
		}
	}

	/**
	 * Delegate taking an element, which can also be invoked asynchronously.
	 */
	public abstract static class ExtrusionApplyAction extends MulticastDelegate {
		public abstract void apply(ExtrusionProperties element);

		public final AsyncResult enqueue(ExtrusionProperties element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// This works like ExtrusionApplyCallback: the captured element goes to apply
					// when the invoker runs the call.
					ExtrusionApplyAction.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult token) {
			AsyncInvoker.endInvoke(this, token);
		}
	}

}
