/*
 * Holds the attributes of one path-properties element: three free-text strings, three true/false
 * flags kept as ints, and three range strings. readElement copies attributes into fields through
 * readAttributes, matching each name against attributeKeys, and skips every child element.
 * writeElement writes the same attribute names back and leaves out null strings and zero flags, so
 * a read followed by a write reproduces the attributes this class recognizes. The three nested
 * abstract delegate classes let a caller run an accept or produce step through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.TagMatcher;

public class PathProperties extends ElementBase2
{
	private String position;
	private String polar;
	private String map;
	/**
	 * The flags hold the int from TrueFalseConverter.parse, and 0 counts as unset: writeElement
	 * omits it and reset restores it.
	 */
	private int invx;
	private int invy;
	/**
	 * Read from, and written as, the attribute named switch.
	 */
	private int switchMode;
	private String xRange;
	private String yRange;
	private String radiusRange;
	public static final int KEY_POSITION = 0;
	public static final int KEY_POLAR = 0;
	public static final int KEY_MAP = 0;

	@Override
	protected void readElement(XmlReader r)
	{
		// Kept so the loop stops at the first end tag with this element's name.
		final String parentName = r.getName();
		this.readAttributes(r);
		// An empty element has no children and no end tag, so parsing ends once its attributes are
		// read.
		if (r.isEmpty()) {
			return;
		}
		boolean suppress = false;
		// After r.skip() the reader already sits on the next node, so while suppress is set the
		// loop tests that node without calling read(), which would otherwise step past it. The
		// isEof check ends the loop if the skip reached the end of input.
		while (suppress && !r.isEof() || r.read()) {
			// 15 marks an end tag, 1 a start tag
			if (r.getEventType() == 15
					&& StringHelper.isEqual(r.getName(), parentName)) {
				break;
			}
			suppress = false;
			// attributeKeys is used here, and the switch has no case for a child, so each child
			// start tag falls to default and is skipped whole.
			if (r.getEventType() == 1)
				switch (PathProperties.attributeKeys.match(r.getName())) {
				default:
					r.skip();
					suppress = true;
				}
		}
	}

	private void readAttributes(XmlReader r) {
		while (r.hasNextAttribute()) {
			if("xmlns".equals(r.getAttributeName()))
			{
				continue;
			}

			// The index is the name's position in attributeKeys. For example, an attribute named
			// switch gives 5 and sets switchMode.
			switch (PathProperties.attributeKeys.match(getAttributeName(r))) {
			case 0:
				this.position = r.getAttributeValue();
				break;
			case 1:
				this.polar = r.getAttributeValue();
				break;
			case 2:
				this.map = r.getAttributeValue();
				break;
			case 3:
				// The text becomes an int through TrueFalseConverter.parse, and writeElement turns
				// it back with TrueFalseConverter.format.
				this.invx = com.aspose.slides.odf.TrueFalseConverter.parse(r.getAttributeValue());
				break;
			case 4:
				this.invy = com.aspose.slides.odf.TrueFalseConverter.parse(r.getAttributeValue());
				break;
			case 5:
				this.switchMode = com.aspose.slides.odf.TrueFalseConverter.parse(r.getAttributeValue());
				break;
			case 6:
				this.xRange = r.getAttributeValue();
				break;
			case 7:
				this.yRange = r.getAttributeValue();
				break;
			case 8:
				this.radiusRange = r.getAttributeValue();
			}
		}

		r.skipElement();
	}

	public PathProperties(XmlReader r) {
		super(r);
	}

	public PathProperties() {
	}

	/**
	 * Only the three flags are set back to 0; the string fields keep their values.
	 */
	@Override
	protected void reset() {
		this.invx = 0;
		this.invy = 0;
		this.switchMode = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String ns, XmlWriter w, String name) {
		// Attributes go out in the attributeKeys order, each only when set, so a new instance with
		// nothing assigned writes an element with no attributes.
		w.writeStartElement(ns, name, null);
		if (this.position != null)
			w.writeAttribute("position", this.position);
		if (this.polar != null)
			w.writeAttribute("polar", this.polar);
		if (this.map != null)
			w.writeAttribute("map", this.map);
		if (this.invx != 0)
			w.writeAttribute("invx", com.aspose.slides.odf.TrueFalseConverter.format(this.invx));
		if (this.invy != 0)
			w.writeAttribute("invy", com.aspose.slides.odf.TrueFalseConverter.format(this.invy));
		if (this.switchMode != 0)
			w.writeAttribute("switch", com.aspose.slides.odf.TrueFalseConverter.format(this.switchMode));
		if (this.xRange != null)
			w.writeAttribute("xrange", this.xRange);
		if (this.yRange != null)
			w.writeAttribute("yrange", this.yRange);
		if (this.radiusRange != null)
			w.writeAttribute("radiusrange", this.radiusRange);
		w.writeEndElement();
	}

	public String getPosition() {
		return this.position;
	}

	public void setPosition(String value) {
		this.position = value;
	}

	public String getPolar() {
		return this.polar;
	}

	public void setPolar(String value) {
		this.polar = value;
	}

	public String getMap() {
		return this.map;
	}

	public void setMap(String value) {
		this.map = value;
	}

	public int getInvx() {
		return this.invx;
	}

	public void setInvx(int value) {
		this.invx = value;
	}

	public int getInvy() {
		return this.invy;
	}

	public void setInvy(int value) {
		this.invy = value;
	}

	public int getSwitchMode() {
		return this.switchMode;
	}

	public void setSwitchMode(int value) {
		this.switchMode = value;
	}

	public String getXRange() {
		return this.xRange;
	}

	public void setXRange(String value) {
		this.xRange = value;
	}

	public String getYRange() {
		return this.yRange;
	}

	public void setYRange(String value) {
		this.yRange = value;
	}

	public String getRadiusRange() {
		return this.radiusRange;
	}

	public void setRadiusRange(String value) {
		this.radiusRange = value;
	}

	/**
	 * The order fixes the case numbers in readAttributes, from position at 0 to radiusrange at 8.
	 * Reordering this array would route values into the wrong fields.
	 */
	private static final TagMatcher attributeKeys = new TagMatcher(new String[] { "position", "polar", "map", "invx",
			"invy", "switch", "xrange", "yrange", "radiusrange" });

	/**
	 * beginAccept wraps the accept call in an AsyncCall handed to AsyncInvoker.beginInvoke, and
	 * endAccept passes the returned AsyncResult to AsyncInvoker.endInvoke.
	 */
	public static abstract class PathPropertiesAction extends MulticastDelegate {
		public abstract void accept(PathProperties properties);

		public final AsyncResult beginAccept(PathProperties properties, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesAction.this.accept(properties);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same shape as PathPropertiesAction. PathPropertiesGroup builds one of these whose accept
	 * appends the item to its list.
	 */
	public static abstract class PathPropertiesConsumer extends MulticastDelegate {
		public abstract void accept(PathProperties properties);

		public final AsyncResult beginAccept(PathProperties properties, StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesConsumer.this.accept(properties);
				}
			});
		}

		public final void endAccept(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke stores the produced value with pushResult, and endProduce reads it back with
	 * peekResult after endInvoke, cast to PathProperties.
	 */
	public static abstract class PathPropertiesSupplier extends MulticastDelegate {
		public abstract PathProperties produce();

		public final AsyncResult beginProduce(StreamContext ctx, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {

				@Override
				public void invoke() {
					PathPropertiesSupplier.this.pushResult(PathPropertiesSupplier.this.produce());
				}
			});
		}

		public final PathProperties endProduce(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PathProperties) peekResult();
		}
	}
}
