/*
 * Models a shape path: a width, a height, a fill code and two flags kept as XML attributes, plus
 * an ordered list of drawing commands. Each command is wrapped in a StyleAttribute under its
 * element name. readAttributes and readElement fill these from an XmlReader, and reset supplies
 * the starting values. writeElement writes everything back, omitting attributes at their default
 * and emitting commands in list order. Commands can also be appended through the factory callback,
 * which builds an empty command by name, or through addElement. One NameIndex serves child and
 * attribute names alike, so its index picks the switch branch everywhere.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.PathFillModeCodec;

/**
 * <p>Specifies a shape path.</p>
 */
public class Path extends ElementBase2 {
	private double width;

	public double getWidth() {
		return width;
	}

	public void setWidth(double value) {
		width = value;
	}

	private double height;

	public double getHeight() {
		return height;
	}

	public void setHeight(double value) {
		height = value;
	}

	/**
	 * A code produced by PathFillModeCodec.parse; defaultFill is the code for "norm", and a path
	 * at that code writes no fill attribute.
	 */
	private byte fill;

	/**
	 * Fill mode of the path.
	 * 
	 * @see FillMode
	 */
	public byte getFill() {
		return fill;
	}

	/**
	 * Fill mode of the path.
	 * 
	 * @see FillMode
	 */
	public void setFill(byte value) {
		fill = value;
	}

	private boolean stroke;

	public boolean getStroke() {
		return stroke;
	}

	public void setStroke(boolean value) {
		stroke = value;
	}

	private boolean extrusionOk;

	public boolean getExtrusionOk() {
		return extrusionOk;
	}

	public void setExtrusionOk(boolean value) {
		extrusionOk = value;
	}

	/**
	 * Entries are written in the order they were appended, whether by readElement, the factory or
	 * addElement, so that order is the drawing order that is written.
	 */
	private List<StyleAttribute> elements;

	public StyleAttribute[] getElements() {
		return elements.toArray(new StyleAttribute[] {});
	}

	public abstract static class PathSupplier extends MulticastDelegate {
		public abstract Path apply();

		public final AsyncResult beginApply(StreamContext streamContext,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathSupplier.this.pushResult(PathSupplier.this.apply());
				}
			});
		}

		public final Path endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Path) peekResult();
		}
	}

	public abstract static class PathConsumer extends MulticastDelegate {
		public abstract void apply(Path arg);

		public final AsyncResult beginApply(Path arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathConsumer.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static final double defaultWidth = 0.0D;
	public static final double defaultHeight = 0.0D;
	public static final byte defaultFill = PathFillModeCodec.parse("norm");
	public static final boolean defaultStroke = true;
	public static final boolean defaultExtrusionOk = true;
	/**
	 * Indexes 0 to 5 are command child names and 6 to 10 are attribute names. A child element
	 * named "w" therefore falls to default and is skipped, and createElement throws for it.
	 */
	private static final NameIndex elementNames = new NameIndex("close",
			"moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo", "w", "h",
			"fill", "stroke", "extrusionOk");

	@Override
	protected void readElement(XmlReader xmlReader) {
		String currentName = xmlReader.getName();
		readAttributes(xmlReader);
		// readAttributes ends with moveToElement, which brings the reader back to the element
		// before this test and the loop read its node type and name.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean readNext = false;
		while (((readNext && !xmlReader.isEndOfElement()) || xmlReader.hasNext())
				&& (xmlReader.getNodeType() != XmlNodeType.EndElement
						|| !StringHelper.isEqual(xmlReader.getName(),
								currentName))) {
			readNext = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(xmlReader.getName())) {
				// Each command child is parsed by its own constructor and stored with the same
				// name that writeElement later switches on to choose the cast.
				case 0:
					ClosePath closePath = new ClosePath(xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"close", closePath));
					break;
				case 1:
					MoveTo moveToPoint = new MoveTo(xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"moveTo", moveToPoint));
					break;
				case 2:
					LineTo lineToPoint = new LineTo(xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"lnTo", lineToPoint));
					break;
				case 3:
					ArcTo arcToPoint = new ArcTo(xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"arcTo", arcToPoint));
					break;
				case 4:
					QuadBezierTo quadBezierPoint = new QuadBezierTo(
							xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"quadBezTo", quadBezierPoint));
					break;
				case 5:
					CubicBezierTo cubicBezierPoint = new CubicBezierTo(
							xmlReader);
					elements.addItem(StyleAttribute.ofElement(
							"cubicBezTo", cubicBezierPoint));
					break;
				default:
					xmlReader.skip();
					readNext = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.hasNextAttribute()) {
			// xmlns declarations are ignored; continue relies on hasNextAttribute advancing, so
			// the same attribute is not seen again.
			if ("xmlns".equals(xmlReader.getAttributeName())) {
				continue;
			}

			// Names with no index, or with a command index 0 to 5, match no case and change
			// nothing.
			switch (elementNames.indexOf(getAttributeName(xmlReader))) {
			case 6:
				// The attribute text is divided by 12700 and writeElement multiplies it back and
				// rounds. So "127000" reads as 10.0, and 10.5 is written as 133350.
				width = XmlValueConverter.parseDouble(xmlReader
						.getAttributeValue()) / 12700.0D;
				break;
			case 7:
				height = XmlValueConverter.parseDouble(xmlReader
						.getAttributeValue()) / 12700.0D;
				break;
			case 8:
				fill = PathFillModeCodec.parse(xmlReader.getAttributeValue());
				break;
			case 9:
				stroke = XmlValueConverter.parseBoolean(xmlReader
						.getAttributeValue());
				break;
			case 10:
				extrusionOk = XmlValueConverter.parseBoolean(xmlReader
						.getAttributeValue());
				break;
			}
		}
		// Returns to the element so that later calls on the reader act on the element rather than
		// the last attribute.
		xmlReader.moveToElement();
	}

	public Path(XmlReader xmlReader) {
		super(xmlReader);
	}

	public Path() {
		super();
	}

	@Override
	protected void reset() {
		// These literals equal the public default constants and are the values writeElement leaves
		// out. A path that omits them keeps them when read again, so a change here must be matched
		// in the constants and in writeElement.
		width = 0.0D;
		height = 0.0D;
		fill = defaultFill;
		stroke = true;
		extrusionOk = true;

		// readElement, createElement and addElement all append to this list, so reset must have
		// run before any of them.
		elements = new List<StyleAttribute>();
	}

	private StyleAttribute.StyleAttributeSource factory;

	public StyleAttribute.StyleAttributeSource getFactory() {
		return factory;
	}

	@Override
	protected void initCallbacks() {
		// Null until initCallbacks runs; callers use it to add commands by name, and each call
		// goes through createElement on this path.
		factory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return Path.this.createElement(name);
			}
		};
	}

	/**
	 * Builds an empty command for names with index 0 to 5, appends it and returns it so the caller
	 * can fill it in place. Any other name, including the attribute names at 6 to 10, throws
	 * SystemException with the name in its message.
	 */
	private StyleAttribute createElement(String name) {
		StyleAttribute attribute;
		switch (elementNames.indexOf(name)) {
		case 0:
			attribute = StyleAttribute.ofElement("close", new ClosePath());
			break;
		case 1:
			attribute = StyleAttribute.ofElement("moveTo", new MoveTo());
			break;
		case 2:
			attribute = StyleAttribute.ofElement("lnTo", new LineTo());
			break;
		case 3:
			attribute = StyleAttribute.ofElement("arcTo", new ArcTo());
			break;
		case 4:
			attribute = StyleAttribute.ofElement("quadBezTo",
					new QuadBezierTo());
			break;
		case 5:
			attribute = StyleAttribute.ofElement("cubicBezTo",
					new CubicBezierTo());
			break;
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ",
					name));
		}
		elements.addItem(attribute);
		return attribute;
	}

	/**
	 * The name is not checked here; writeElement writes only entries whose name is one of the six
	 * command names.
	 */
	public void addElement(StyleAttribute attribute) {
		elements.addItem(attribute);
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String prefix) {
		writer.startElement(name, prefix, null);
		// Zero means not written; otherwise 0.5 becomes 6350 after multiplying and rounding.
		if (width != 0.0D) {
			writer.writeAttribute("w",
					XmlValueConverter.toXmlString(TypeConverter.convert(
							MathHelper.round(width * 12700.0D), 14)));
		}
		if (height != 0.0D) {
			writer.writeAttribute("h",
					XmlValueConverter.toXmlString(TypeConverter.convert(
							MathHelper.round(height * 12700.0D), 14)));
		}
		if (fill != defaultFill) {
			writer.writeAttribute("fill", PathFillModeCodec.format(fill));
		}
		// Written only when false, so the value written is "0"; extrusionOk below follows the same
		// pattern.
		if (!stroke) {
			writer.writeAttribute("stroke", stroke ? "1" : "0");
		}
		if (!extrusionOk) {
			writer.writeAttribute("extrusionOk", extrusionOk ? "1" : "0");
		}
		// Each child is passed "a" and its stored name, which its writeElement hands to
		// startElement in that order. Entries whose name has no command index are not written.
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			StyleAttribute attribute = (StyleAttribute) iterator.next();
			switch (elementNames.indexOf(attribute.getName())) {
			case 0:
				ClosePath closePoint = (ClosePath) attribute.readValue();
				closePoint.writeElement("a", writer, attribute.getName());
				break;
			case 1:
				MoveTo movePoint = (MoveTo) attribute.readValue();
				movePoint.writeElement("a", writer, attribute.getName());
				break;
			case 2:
				LineTo linePoint = (LineTo) attribute.readValue();
				linePoint.writeElement("a", writer, attribute.getName());
				break;
			case 3:
				ArcTo arcPoint = (ArcTo) attribute.readValue();
				arcPoint.writeElement("a", writer, attribute.getName());
				break;
			case 4:
				QuadBezierTo quadBezierPoint = (QuadBezierTo) attribute
						.readValue();
				quadBezierPoint.writeElement("a", writer, attribute.getName());
				break;
			case 5:
				CubicBezierTo cubicBezierPoint = (CubicBezierTo) attribute
						.readValue();
				cubicBezierPoint.writeElement("a", writer, attribute.getName());
			}
		}
		writer.endElement();
	}

	public abstract static class PathHandler extends MulticastDelegate {
		public abstract void apply(Path arg);

		public final AsyncResult beginApply(Path arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathHandler.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
