/*
 * Models an SVG-style linear gradient element: units, transform, spread method, names, the
 * x1/y1/x2/y2 end points and an ordered list of GradientStop3 children. readElement fills the
 * fields from attributes, turns each "stop" child into a GradientStop3 appended to the list, and
 * skips other children. writeElement writes the element back, leaves out any attribute still at
 * its default, then writes each stop in list order. The factory and adder delegates, created in
 * initCallbacks, let other code create or append stops in this same list.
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

public class LinearGradient extends ElementBase2
{
	private int gradientUnits;
	private String gradientTransform;
	private int spreadMethod;
	private String name;
	private String displayName;
	private String x1;
	private String y1;
	private String x2;
	private String y2;
	/**
	 * Stops in document order. reset replaces this with a new empty list; reading and both
	 * delegates append to it.
	 */
	private List<GradientStop3> stops;
	/**
	 * Both delegates are assigned only in initCallbacks, where they are bound to this instance,
	 * and are null until that runs.
	 */
	private GradientStop3.StopFactory factory;
	private GradientStop3.StopAdder adder;

	/**
	 * These codes are computed once by parsing the default keywords. writeElement compares against
	 * them to decide whether to omit svg:gradientUnits and svg:spreadMethod.
	 */
	public static final int defaultUnits;
	public static final int defaultSpread;

	/**
	 * reset and writeElement use the same literals rather than these constants, so any change here
	 * must be made in all three places.
	 */
	public static final String DEFAULT_X1 = "0%";
	public static final String DEFAULT_Y1 = "0%";
	public static final String DEFAULT_X2 = "100%";
	public static final String DEFAULT_Y2 = "100%";

	private static final StringSwitchMap ATTRIBUTE_NAMES;
	static
	{
		defaultUnits = GradientUnits.parse("objectBoundingBox");
		defaultSpread = SpreadMethod.parse("pad");

		// One map serves two lookups: index 0 matches the stop child element in readElement, and
		// indexes 1 to 9 match attributes in parseAttributes.
		ATTRIBUTE_NAMES = new StringSwitchMap("stop", "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name", "svg:x1", "svg:y1", "svg:x2", "svg:y2");
	}

	public LinearGradient(XmlReader r)
	{
		super(r);
	}

	public LinearGradient()
	{
	}

	@Override
	protected void reset()
	{
		// Sets the values that writeElement treats as defaults, so after this only changed fields,
		// draw:name and the stops are written. The transform, name and display name are not
		// cleared here.
		gradientUnits = defaultUnits;
		spreadMethod = defaultSpread;
		x1 = "0%";
		y1 = "0%";
		x2 = "100%";
		y2 = "100%";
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
				return LinearGradient.this.createStop();
			}
		};
		adder = new GradientStop3.StopAdder()
		{
			@Override
			public void apply(GradientStop3 v)
			{
				LinearGradient.this.addStop(v);
			}
		};
	}

	@Override
	protected void readElement(XmlReader r)
	{
		// This is taken before attribute parsing moves the reader and is used to find this
		// element's own end tag.
		String tag = r.getName();
		parseAttributes(r);

		// A self-closing gradient has no stops and no end tag to look for.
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
							// then appended, so stops keep their document order.
							GradientStop3 child3 = new GradientStop3(r);
							stops.addItem(child3);
							break;
						}
					// Any other child, including one whose name matches an attribute entry in the
					// map, is flagged so the next loop test skips it.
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
			// Namespace declarations are ignored. Unknown attribute names, and the "stop" entry at
			// index 0, match no case and are dropped.
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(r)))
			{
				case 1:
					// This is stored as an int code, and writeElement formats it back only when it
					// differs from defaultUnits.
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
					x1 = r.getValue(); break;
				case 7:
					y1 = r.getValue(); break;
				case 8:
					x2 = r.getValue(); break;
				case 9:
					y2 = r.getValue(); break;
			}
		}
		// This moves back from the attributes to the element, so isEmptyElement and the child loop
		// start from the element node.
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

		// Example: a source with svg:spreadMethod="pad" parses to defaultSpread, so that attribute
		// is left out when the gradient is written.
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

		// draw:name is written whether or not it was set.
		w.writeAttributeString("draw:name", name);

		if (displayName != null)
		{
			w.writeAttributeString("draw:display-name", displayName);
		}

		// Coordinates are compared as strings, so a value such as "0" counts as changed and is
		// written even where it means the same point as "0%".
		if (!"0%".equals(x1))
		{
			w.writeAttributeString("svg:x1", x1);
		}

		if (!"0%".equals(y1))
		{
			w.writeAttributeString("svg:y1", y1);
		}

		if (!"100%".equals(x2))
		{
			w.writeAttributeString("svg:x2", x2);
		}

		if (!"100%".equals(y2))
		{
			w.writeAttributeString("svg:y2", y2);
		}

		// Stops are written inside this element in list order, each with the svg prefix and the
		// name stop.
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
	 * Creates an empty stop, appends it and returns it so the caller can fill it in; the factory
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

	public String getX1()
	{
		return x1;
	}

	public void setX1(String value)
	{
		x1 = value;
	}

	public String getY1()
	{
		return y1;
	}

	public void setY1(String value)
	{
		y1 = value;
	}

	public String getX2()
	{
		return x2;
	}

	public void setX2(String value)
	{
		x2 = value;
	}

	public String getY2()
	{
		return y2;
	}

	public void setY2(String value)
	{
		y2 = value;
	}

	public GradientStop3[] getStops()
	{
		// The stops come back as an array in list order.
		return stops.toArray(new GradientStop3[0]);
	}

	public abstract static class GradientHandler extends MulticastDelegate
	{
		public abstract void apply(LinearGradient target);

		/**
		 * Runs apply on the given gradient through AsyncInvoker; pass the returned AsyncResult to
		 * await to complete it.
		 */
		public final AsyncResult invoke(final LinearGradient target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					GradientHandler.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class GradientVisitor extends MulticastDelegate
	{
		public abstract void apply(LinearGradient target);

		public final AsyncResult invoke(final LinearGradient target, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					GradientVisitor.this.apply(target);
				}
			});
		}

		public final void await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
		}
	}

	public abstract static class GradientFactory extends MulticastDelegate
	{
		public abstract LinearGradient create();

		public final AsyncResult invoke(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// pushResult stores the new gradient, so await can return it through
					// peekResult after endInvoke.
					GradientFactory.this.pushResult(GradientFactory.this.create());
				}
			});
		}

		public final LinearGradient await(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this,asyncResult);
			return (LinearGradient)peekResult();
		}
	}
}
