/*
 * Holds a shape transform: rotation in degrees, horizontal and vertical flip flags, and optional
 * offset and extent child objects. readElement reads rot, flipH and flipV through readAttributes.
 * It then builds a Position for each off child and an AnchorExtent for each ext child, skipping
 * other children up to its own end tag. writeElement writes the non-default attributes first, then
 * the off and ext children under the "a" prefix. initCallbacks binds factory and setter objects to
 * this instance. The factories refuse to create a second child, while the setters replace it
 * freely.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class ShapeTransform extends ElementBase2 {
	/**
	 * Rotation in degrees, e.g. rot="5400000" gives 90.0.
	 */
	private float rotation;

	private boolean flipH;

	private boolean flipV;

	/**
	 * Stays null until an off child is read or createOffset or setOffset runs. reset does not
	 * clear it.
	 */
	private Position offset;

	private AnchorExtent ext;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after reader.skip(). While it is true and the reader is not at EOF, hasNext() is not
		// called, so the node that skip() stopped on is examined next.
		boolean isInvalidNodeType = false;
		// unknown child elements are skipped until the matching end tag
		while (
			(isInvalidNodeType && !reader.isEof()) || reader.hasNext()) {
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.equals(reader.getLocalName(), localName)) {
					break;
				}
			}

			isInvalidNodeType = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				// Index 0 is "off". A second off child replaces the first, without the duplicate
				// check that createOffset makes.
				case 0: {
					offset = new Position(reader);
					break;
				}
				// Index 1 is "ext". As with off, a repeated child overwrites the earlier one.
				case 1: {
					ext = new AnchorExtent(reader);
					break;
				}
				default: {
					reader.skip();
					isInvalidNodeType = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			// Attribute cases start at 2 because indices 0 and 1 name child elements. Any other
			// attribute name is ignored.
			case 2: {
				// stored in 60000ths of a degree
				rotation = (NumberParser.parseFloat(reader.getAttributeValue())
						/ 60000.0F);
				break;
			}
			case 3: {
				// Both flags are converted by NumberParser.parseBoolean.
				flipH = NumberParser.parseBoolean(reader.getAttributeValue());
				break;
			}
			case 4: {
				flipV = NumberParser.parseBoolean(reader.getAttributeValue());
				break;
			}
			}
		}

		// Moves back to the element node, so that the isEmptyElement check and the child loop in
		// readElement see the element itself.
		reader.moveToElement();
	}

	public ShapeTransform(XmlReader reader) {
		super(reader);
	}

	public ShapeTransform() {
		super();
	}

	@Override
	protected void reset() {
		// Only the attribute fields are reset; offset and ext keep their current objects.
		rotation = 0.0F;
		flipH = false;
		flipV = false;
	}

	@Override
	protected void initCallbacks() {
		// The anonymous classes forward to the private create and set methods of this instance,
		// making them reachable through the public getters.
		offsetFactory = new Position.OffsetFactory() {
			@Override
			public Position create() {
				return ShapeTransform.this.createOffset();
			}
		};
		offsetSetter = new Position.OffsetSetter() {
			@Override
			public void set(Position value) {
				ShapeTransform.this.setOffset(value);
			}
		};
		extFactory = new AnchorExtent.ExtentsFactory() {
			@Override
			public AnchorExtent create() {
				return ShapeTransform.this.createExt();
			}
		};
		extSetter = new AnchorExtent.ExtentsSetter() {
			@Override
			public void set(AnchorExtent value) {
				ShapeTransform.this.setExt(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Zero rotation is omitted. 90 degrees is written as round(90 * 60000) = "5400000".
		if (rotation != 0.0F) {
			writer.writeAttributeString("rot", NumberParser
					.formatInt(TypeConverter.toInt(
							MathHelper.round(rotation * 60000.0F),
							14)));
		}

		// A flag is written only when true, so its output is always "1". False is left to the
		// default.
		if (flipH) {
			writer.writeAttributeString("flipH", flipH ? "1" : "0");
		}

		if (flipV) {
			writer.writeAttributeString("flipV", flipV ? "1" : "0");
		}

		// Children are written after all attributes, always as a:off and a:ext, whatever prefix
		// this element uses.
		if (offset != null) {
			offset.writeXml("a", writer, "off");
		}

		if (ext != null) {
			ext.writeXml("a", writer, "ext");
		}

		writer.writeEndElement();
	}

	private Position.OffsetFactory offsetFactory;

	private Position.OffsetSetter offsetSetter;

	/**
	 * Holds null until initCallbacks has run.
	 */
	public Position.OffsetFactory getOffsetFactory() {
		return offsetFactory;
	}

	public Position.OffsetSetter getOffsetSetter() {
		return offsetSetter;
	}

	/**
	 * Throws SystemException if an offset already exists, so the factory yields at most one
	 * Position per instance. setOffset bypasses this check.
	 */
	private Position createOffset() {
		if (offset != null) {
			throw new SystemException("Only one <off> element can be added.");
		}

		offset = new Position();
		return offset;
	}

	private void setOffset(Position value) {
		offset = value;
	}

	private AnchorExtent.ExtentsFactory extFactory;

	private AnchorExtent.ExtentsSetter extSetter;

	public AnchorExtent.ExtentsFactory getExtFactory() {
		return extFactory;
	}

	public AnchorExtent.ExtentsSetter getExtSetter() {
		return extSetter;
	}

	/**
	 * Same one-only rule as createOffset, applied to the extent.
	 */
	private AnchorExtent createExt() {
		if (ext != null) {
			throw new SystemException("Only one <ext> element can be added.");
		}

		ext = new AnchorExtent();
		return ext;
	}

	private void setExt(AnchorExtent value) {
		ext = value;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float value) {
		rotation = value;
	}

	public boolean isFlipH() {
		return flipH;
	}

	public void setFlipH(boolean value) {
		flipH = value;
	}

	public boolean isFlipV() {
		return flipV;
	}

	public void setFlipV(boolean value) {
		flipV = value;
	}

	/**
	 * Returns the held child object itself, so changes made through it show up when writeElement
	 * runs.
	 */
	public Position getOffset() {
		return offset;
	}

	public AnchorExtent getExt() {
		return ext;
	}

	public static final float DEFAULT_ROTATION = 0.0F;

	public static final boolean DEFAULT_FLIP_H = false;

	public static final boolean DEFAULT_FLIP_V = false;

	public static abstract class TransformFactoryAction extends MulticastDelegate {
		public abstract ShapeTransform compute();

		/**
		 * Runs compute() through AsyncInvoker and stores its result with pushResult for
		 * endCompute.
		 */
		public final AsyncResult beginCompute(StreamContext callback,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					TransformFactoryAction.this.pushResult(TransformFactoryAction.this.compute());
				}
			});
		}

		/**
		 * Takes the AsyncResult from beginCompute and returns the pushed value, cast to
		 * ShapeTransform, once endInvoke has returned.
		 */
		public final ShapeTransform endCompute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ShapeTransform) peekResult();
		}
	}

	public static abstract class TransformApplyAction extends MulticastDelegate {
		public abstract void apply(ShapeTransform element);

		/**
		 * Queues apply(element) through AsyncInvoker. endApply completes the call.
		 */
		public final AsyncResult beginApply(ShapeTransform element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					TransformApplyAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class TransformWriteAction extends MulticastDelegate {
		public abstract void apply(ShapeTransform element);

		public final AsyncResult beginApply(ShapeTransform element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					TransformWriteAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Indices 0 and 1 are child element names looked up in readElement. Indices 2 to 4 are
	 * attribute names looked up in readAttributes.
	 */
	private static final AttributeIndex ATTRIBUTE_NAMES = new AttributeIndex(
			"off", "ext", "rot", "flipH", "flipV");
}
