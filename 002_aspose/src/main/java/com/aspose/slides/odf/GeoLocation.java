/*
 * Keeps three float values read from the lat, lon and rev attributes and writes them back as
 * attributes. readAttributes parses each as an integer and divides it by 60000, and writeElement
 * multiplies by 60000 and rounds before converting and formatting. reset sets all three to NaN.
 * Child elements are read past and dropped.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Element with the lat, lon and rev attributes; the values are kept as the
 * attribute values divided by 60000.
 * 
 */
public class GeoLocation extends ElementBase2 {
	//region Fields

	private float latitude;

	private float longitude;

	private float revolution;

	//endregion

	//region Constants

	private static final StringIndexMap geoNames;

	static { //Static Constructor
		// Used only for attribute names; the child switch in readElement has no cases, so even a
		// child named lat is skipped.
		geoNames = new StringIndexMap("lat", "lon", "rev");
	}

	//endregion

	//region Methods

	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getLocalName();
		// Attributes are read first, while the reader is on the start tag; readAttributes moves it
		// back to the element before the emptiness test.
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// skipRead keeps the reader on the current node for the next pass
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getLocalName(), name)) {
				break;
			}

			if (reader.getNodeType() == XmlNodeType.Element) {
				// Every child element goes to default and is skipped, so no content changes the
				// three values.
				switch (geoNames.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over before the name lookup.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// Names outside the map match no case and are ignored, leaving the field at its
			// previous value.
			switch (geoNames.indexOf(getAttributeName(reader))) {
				case 0:
					// Float division keeps the fraction: lat="90000" gives 1.5, and lat="-3600000"
					// gives -60.0.
					latitude = XmlValueConverter.parseInt(reader.getValue())
							/ 60000.0F;
					break;
				case 1:
					longitude = XmlValueConverter.parseInt(reader.getValue())
							/ 60000.0F;
					break;
				case 2:
					revolution = XmlValueConverter.parseInt(reader.getValue())
							/ 60000.0F;
					break;
			}
		}

		// Returns the reader from the last attribute to the element node so isEmptyElement and the
		// child loop see the element.
		reader.moveToElement();
	}

	public GeoLocation(XmlReader reader) {
		super(reader);
	}

	public GeoLocation() {
		super();
	}

	@Override
	protected void reset() {
		// After reset, a field whose attribute never appears stays NaN rather than 0.
		latitude = Float.NaN;
		longitude = Float.NaN;
		revolution = Float.NaN;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// All three attributes are written every time; a value of 1.5 becomes 1.5 * 60000 = 90000
		// after rounding, then is converted and formatted as text.
		writer.writeAttribute(
				"lat",
				XmlValueConverter.format(TypeConverter.convert(MathHelper
						.round(latitude * 60000.0F), 14)));
		writer.writeAttribute(
				"lon",
				XmlValueConverter.format(TypeConverter.convert(MathHelper
						.round(longitude * 60000.0F), 14)));
		writer.writeAttribute(
				"rev",
				XmlValueConverter.format(TypeConverter.convert(MathHelper
						.round(revolution * 60000.0F), 14)));
		writer.writeEndElement();
	}

	//endregion

	//region Properties

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float value) {
		latitude = value;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float value) {
		longitude = value;
	}

	public float getRevolution() {
		return revolution;
	}

	public void setRevolution(float value) {
		revolution = value;
	}

	//endregion

	//region NestedTypes

	public static abstract class GeoApplyCallback extends MulticastDelegate {
		// function(geo)
		public abstract void apply(GeoLocation geo);

		/**
		 * Queues apply(geo) through AsyncInvoker; the AsyncResult it returns is what endApply
		 * expects.
		 */
		public final AsyncResult beginApply(final GeoLocation geo, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GeoApplyCallback.this.apply(geo);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class GeoResetCallback extends MulticastDelegate {
		// function(geo)
		public abstract void apply(GeoLocation geo);

		public final AsyncResult beginApply(final GeoLocation geo, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GeoResetCallback.this.apply(geo);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class GeoValueCallback extends MulticastDelegate {
		// function()
		public abstract GeoLocation compute();

		/**
		 * compute runs within the queued call and its result is pushed so endCompute can read it
		 * back with peekResult.
		 */
		public final AsyncResult beginCompute(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					GeoValueCallback.this.pushResult(GeoValueCallback.this.compute());
				}

			});
		}

		public final GeoLocation endCompute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (GeoLocation) peekResult();
		}
	}

	//endregion
}
