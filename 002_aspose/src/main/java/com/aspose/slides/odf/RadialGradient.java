/*
 * Models an SVG-style radial gradient element: units, transform, spread method, names, center,
 * radius, an optional focus point and an ordered list of GradientStop3 children. Reading takes the
 * attributes first, then collects each "stop" child into the list and skips other children.
 * Writing emits only attributes that differ from their defaults or are set, followed by the stops
 * in order. The factory and adder delegates, set up in initCallbacks, let other code add stops to
 * the same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;
import com.aspose.slides.internal.odf.GradientUnits;
import com.aspose.slides.internal.odf.SpreadMethod;

public class RadialGradient extends ElementBase2
{
	private int gradientUnits;
	private String gradientTransform;
	private int spreadMethod;
	private String name;
	private String displayName;
	private String centerX;
	private String centerY;
	private String radius;
	/**
	 * The focus has no default. It stays null unless read or set, and while null its attributes
	 * are not written.
	 */
	private String focusX;
	private String focusY;
	/**
	 * Stops in document order. reset replaces this with an empty list; parsing and both delegates
	 * append to it.
	 */
	private List<GradientStop3> stops;
	private GradientStop3.StopFactory factory;
	/**
	 * Both delegates are assigned only in initCallbacks and are null before it runs.
	 */
	private GradientStop3.StopAdder adder;

	/**
	 * These are parsed once from the default keywords; writeElement omits units and spread method
	 * when they still equal them.
	 */
	public static final int defaultUnits;
	public static final int defaultSpread;

	/**
	 * writeElement and reset use the literal "50%" rather than these constants, so keep them in
	 * step.
	 */
	public static final String DEFAULT_CENTER_X = "50%";
	public static final String DEFAULT_CENTER_Y = "50%";
	public static final String DEFAULT_RADIUS = "50%";

	private static final StringSwitchMap ATTRIBUTE_NAMES;
	static
	{
		defaultUnits = GradientUnits.parse("objectBoundingBox");
		defaultSpread = SpreadMethod.parse("pad");

		// Index 0 is the stop child element; indexes 1 to 10 are attributes, with 9 and 10 the
		// focus coordinates.
		ATTRIBUTE_NAMES = new StringSwitchMap("stop", "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name", "svg:cx", "svg:cy", "svg:r", "svg:fx", "svg:fy");
	}

	public RadialGradient(XmlReader r)
	{
		super(r);
	}

	public RadialGradient()
	{
	}

	@Override
	protected void reset()
	{
		// Center and radius return to "50%". The focus, transform, name and display name are not
		// touched here.
		gradientUnits = defaultUnits;
		spreadMethod = defaultSpread;
		centerX = "50%";
		centerY = "50%";
		radius = "50%";
		stops = new List<GradientStop3>();
	}

	@Override
	protected void initCallbacks()
	{
		factory = new GradientStop3.StopFactory()
		{
			@Override
			public GradientStop3 create()
			{
				return RadialGradient.this.createStop();
			}
		};
		adder = new GradientStop3.StopAdder()
		{
			@Override
			public void apply(GradientStop3 v)
			{
				RadialGradient.this.addStop(v);
			}
		};
	}

	@Override
	protected void readElement(XmlReader r)
	{
		// This is captured before the reader moves onto attributes, because the loop matches it
		// against end tags to know when this element closes.
		String tag = r.getName();
		parseAttributes(r);

		// A self-closing element has no stops and no end tag, so the loop must not run.
		if (r.isEmptyElement())
		{
			return;
		}

		// reads child nodes up to the end tag of this element; unknown child elements are skipped
		for (boolean leave = false; (leave && !r.skip() || r.read()) && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getName(), tag)); )
		{
			leave = false;
			if (r.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(r.getName()))
				{
					case 0:
						{
							// The stop is built from the reader while it sits on the stop element,
							// then appended, so document order is kept.
							GradientStop3 child4 = new GradientStop3(r);
							stops.addItem(child4);
							break;
						}
					// Children other than "stop" set leave, so the next loop test skips them
					// whole.
					default:
						leave = true; break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// Namespace declarations are skipped. Names that match no case, including "stop" at
			// index 0, are ignored.
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(r)))
			{
				case 1:
					// This is stored as an int code; it is written back only when it differs from
					// defaultUnits.
					gradientUnits = GradientUnits.parse(r.getValue()); break;
				case 2:
					gradientTransform = r.getValue(); break;
				case 3:
					spreadMethod = SpreadMethod.parse(r.getValue()); break;
				case 4:
					name = r.getValue(); break;
				case 5:
					displayName = r.getValue(); break;
				case 6:
					centerX = r.getValue(); break;
				case 7:
					centerY = r.getValue(); break;
				case 8:
					radius = r.getValue(); break;
				case 9:
					focusX = r.getValue(); break;
				case 10:
					focusY = r.getValue(); break;
			}
		}
		// This moves back to the element node so isEmptyElement checks the element, not its last
		// attribute.
		r.moveToElement();
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String pPrefix, XmlWriter w, String pName)
	{
		w.writeStartElement(pPrefix, pName, null);

		if (gradientUnits != defaultUnits)
		{
			w.writeAttributeString("svg:gradientUnits", GradientUnits.format(gradientUnits));
		}

		if (gradientTransform != null)
		{
			w.writeAttributeString("svg:gradientTransform", gradientTransform);
		}

		if (spreadMethod != defaultSpread)
		{
			w.writeAttributeString("svg:spreadMethod", SpreadMethod.format(spreadMethod));
		}

		// draw:name is written unconditionally, unlike the display name.
		w.writeAttributeString("draw:name", name);

		if (displayName != null)
		{
			w.writeAttributeString("draw:display-name", displayName);
		}

		// Compared as strings: "50%" is omitted, while an equal value spelled differently, such as
		// "50.0%", is written.
		if (!"50%".equals(centerX))
		{
			w.writeAttributeString("svg:cx", centerX);
		}

		if (!"50%".equals(centerY))
		{
			w.writeAttributeString("svg:cy", centerY);
		}

		if (!"50%".equals(radius))
		{
			w.writeAttributeString("svg:r", radius);
		}

		// Example: a gradient read without svg:fx keeps focusX null, so no svg:fx is written;
		// after setFocusX("30%") it is written.
		if (focusX != null)
		{
			w.writeAttributeString("svg:fx", focusX);
		}

		if (focusY != null)
		{
			w.writeAttributeString("svg:fy", focusY);
		}

		// Each stop is written in list order as svg:stop inside this element.
		for (Iterator iterator = stops.iterator(); iterator.hasNext(); )
		{
			GradientStop3 o = (GradientStop3)iterator.next();
			o.writeElement("svg", w, "stop");
		}
		w.writeEndElement();
	}

	public GradientStop3.StopFactory getFactory()
	{
		return factory;
	}

	public GradientStop3.StopAdder getAdder()
	{
		return adder;
	}

	/**
	 * Creates an empty stop, appends it and hands it back for the caller to fill in; the factory
	 * delegate calls this.
	 */
	private GradientStop3 createStop()
	{
		GradientStop3 value = new GradientStop3();
		stops.addItem(value);
		return value;
	}

	/**
	 * Appends a stop built elsewhere; the adder delegate calls this.
	 */
	private void addStop(GradientStop3 v)
	{
		stops.addItem(v);
	}

	public int getGradientUnits()
	{
		return gradientUnits;
	}

	public void setGradientUnits(int value)
	{
		gradientUnits = value;
	}

	public String getGradientTransform()
	{
		return gradientTransform;
	}

	public void setGradientTransform(String value)
	{
		gradientTransform = value;
	}

	public int getSpreadMethod()
	{
		return spreadMethod;
	}

	public void setSpreadMethod(int value)
	{
		spreadMethod = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		displayName = value;
	}

	public String getCenterX()
	{
		return centerX;
	}

	public void setCenterX(String value)
	{
		centerX = value;
	}

	public String getCenterY()
	{
		return centerY;
	}

	public void setCenterY(String value)
	{
		centerY = value;
	}

	public String getRadius()
	{
		return radius;
	}

	public void setRadius(String value)
	{
		radius = value;
	}

	public String getFocusX()
	{
		return focusX;
	}

	public void setFocusX(String value)
	{
		focusX = value;
	}

	public String getFocusY()
	{
		return focusY;
	}

	public void setFocusY(String value)
	{
		focusY = value;
	}

	public GradientStop3[] getStops()
	{
		// The stops come back as an array in list order.
		return stops.toArray(new GradientStop3[0]);
	}

	public abstract static class RadialGradientHandler extends MulticastDelegate
	{
		public abstract void apply(RadialGradient target);

		/**
		 * Wraps apply in an AsyncCall run through AsyncInvoker; pass the returned AsyncResult to
		 * await to finish it.
		 */
		public final AsyncResult invoke(final RadialGradient target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					RadialGradientHandler.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class RadialGradientVisitor extends MulticastDelegate
	{
		public abstract void apply(RadialGradient target);

		public final AsyncResult invoke(final RadialGradient target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					RadialGradientVisitor.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class RadialGradientFactory extends MulticastDelegate
	{
		public abstract RadialGradient create();

		public final AsyncResult invoke(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// The created gradient is kept with pushResult and returned by await through
					// peekResult once endInvoke completes.
					RadialGradientFactory.this.pushResult(RadialGradientFactory.this.create());
				}
			});
		}

		public final RadialGradient await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
			return (RadialGradient)peekResult();
		}
	}
}
