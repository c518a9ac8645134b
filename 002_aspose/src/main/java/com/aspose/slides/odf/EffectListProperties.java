/*
 * Models an effect list element that holds up to eight optional child effects, each in its own
 * field. readElement fills those fields from an XmlReader by matching each child's local name
 * against elementNames. writeElement writes whichever fields are non-null back out in a fixed
 * order. initCallbacks builds a factory and an applier for each child: the factory creates a child
 * only while its field is null and throws otherwise, and the applier assigns without any check.
 * The nested Producer, Consumer and Consumer2 types wrap calls that yield or accept an instance,
 * so they can be started and ended through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class EffectListProperties extends ElementBase2 {
	/**
	 * There is one field per child element. Null means the child is absent, and writeElement then
	 * skips it.
	 */
	private RadiusEffect blur;
	private FillOverlayEffect fillOverlay;
	private Glow glow;
	private InnerShadowEffect innerShdw;
	private OuterShadowEffect outerShdw;
	private ColorChoice3 prstShdw;
	private OuterShadow reflection;
	private SoftEdgeEffect softEdge;

	/**
	 * These delegate objects are assigned in initCallbacks and handed out by the matching getters.
	 * Each pair routes to the private create and set methods of one child field, and they stay
	 * null until initCallbacks runs.
	 */
	private RadiusEffect.RadiusEffectCreator blurFactory;
	private RadiusEffect.RadiusEffectApplier blurApplier;
	private FillOverlayEffect.Producer fillOverlayFactory;
	private FillOverlayEffect.Consumer fillOverlayApplier;
	private Glow.GlowProducer glowFactory;
	private Glow.GlowApplier glowApplier;
	private InnerShadowEffect.Producer innerShdwFactory;
	private InnerShadowEffect.Consumer innerShdwApplier;
	private OuterShadowEffect.Producer outerShdwFactory;
	private OuterShadowEffect.Consumer outerShdwApplier;
	private ColorChoice3.ColorSupplier prstShdwFactory;
	private ColorChoice3.ColorAction prstShdwApplier;
	private OuterShadow.OuterShadowProvider reflectionFactory;
	private OuterShadow.OuterShadowStep reflectionApplier;
	private SoftEdgeEffect.Producer softEdgeFactory;
	private SoftEdgeEffect.Consumer softEdgeApplier;

	/**
	 * The case numbers in readElement depend on this order: blur is index 0, and so on up to
	 * softEdge at index 7.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("blur", "fillOverlay",
			"glow", "innerShdw", "outerShdw", "prstShdw",
			"reflection", "softEdge");

	@Override
	protected void readElement(XmlReader reader) {
		// The element's own local name is kept so the loop stops at its matching end tag, not at
		// the end tag of a nested child.
		String parentName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to whatever follows it.
		if (reader.isEmptyElement()) {
			return;
		}

		// This flag is set when the current child is not one of the eight names. The next loop
		// test then calls skip() on that child before any read(), so its descendants are not
		// matched here.
		boolean isUnknown = false;
		// node type 15 is an end element, 1 a start element
		while ((isUnknown && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), parentName))) {
			isUnknown = false;
			// Only start tags are dispatched; every other node type is passed over by the next
			// read().
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(reader.getLocalName())) {
					case 0:
						// Each known child is built from the reader positioned at its start tag. A
						// repeated name overwrites the earlier field: two glow children leave only
						// the second, whereas a second createGlow call throws.
						blur = new RadiusEffect(reader);
						break;
					case 1:
						fillOverlay = new FillOverlayEffect(reader);
						break;
					case 2:
						glow = new Glow(reader);
						break;
					case 3:
						innerShdw = new InnerShadowEffect(reader);
						break;
					case 4:
						outerShdw = new OuterShadowEffect(reader);
						break;
					case 5:
						prstShdw = new ColorChoice3(reader);
						break;
					case 6:
						reflection = new OuterShadow(reader);
						break;
					case 7:
						softEdge = new SoftEdgeEffect(reader);
						break;
					default:
						isUnknown = true;
						break;
				}
			}
		}
	}

	/**
	 * Reads no attributes; nothing is stored from the element's attributes.
	 */
	private void readAttributes(XmlReader reader) {

	}

	public EffectListProperties(XmlReader reader) {
		super(reader);
	}

	/**
	 * Creates an instance with every child field null, ready to be filled through the factories
	 * and appliers.
	 */
	public EffectListProperties() {

	}

	@Override
	protected void reset() {

	}

	@Override
	protected void initCallbacks() {
		// Each factory and applier only forwards to this instance's private create or set method,
		// so outside code can add or replace children without reaching the fields directly.
		blurFactory = new RadiusEffect.RadiusEffectCreator() {
			@Override
			public RadiusEffect compute() {
				return EffectListProperties.this.createBlur();
			}
		};
		blurApplier = new RadiusEffect.RadiusEffectApplier() {
			@Override
			public void apply(RadiusEffect value) {
				EffectListProperties.this.setBlur(value);
			}
		};
		fillOverlayFactory = new FillOverlayEffect.Producer() {
			@Override
			public FillOverlayEffect produce() {
				return EffectListProperties.this.createFillOverlay();
			}
		};
		fillOverlayApplier = new FillOverlayEffect.Consumer() {
			@Override
			public void accept(FillOverlayEffect value) {
				EffectListProperties.this.setFillOverlay(value);
			}
		};
		glowFactory = new Glow.GlowProducer() {
			@Override
			public Glow create() {
				return EffectListProperties.this.createGlow();
			}
		};
		glowApplier = new Glow.GlowApplier() {
			@Override
			public void apply(Glow value) {
				EffectListProperties.this.setGlow(value);
			}
		};
		innerShdwFactory = new InnerShadowEffect.Producer() {
			@Override
			public InnerShadowEffect produce() {
				return EffectListProperties.this.createInnerShdw();
			}
		};
		innerShdwApplier = new InnerShadowEffect.Consumer() {
			@Override
			public void accept(InnerShadowEffect value) {
				EffectListProperties.this.setInnerShdw(value);
			}
		};
		outerShdwFactory = new OuterShadowEffect.Producer() {
			@Override
			public OuterShadowEffect produce() {
				return EffectListProperties.this.createOuterShdw();
			}
		};
		outerShdwApplier = new OuterShadowEffect.Consumer() {
			@Override
			public void accept(OuterShadowEffect value) {
				EffectListProperties.this.setOuterShdw(value);
			}
		};
		prstShdwFactory = new ColorChoice3.ColorSupplier() {
			@Override
			public ColorChoice3 produce() {
				return EffectListProperties.this.createPrstShdw();
			}
		};
		prstShdwApplier = new ColorChoice3.ColorAction() {
			@Override
			public void apply(ColorChoice3 value) {
				EffectListProperties.this.setPrstShdw(value);
			}
		};
		reflectionFactory = new OuterShadow.OuterShadowProvider() {
			@Override
			public OuterShadow createValue() {
				return EffectListProperties.this.createReflection();
			}
		};
		reflectionApplier = new OuterShadow.OuterShadowStep() {
			@Override
			public void apply(OuterShadow value) {
				EffectListProperties.this.setReflection(value);
			}
		};
		softEdgeFactory = new SoftEdgeEffect.Producer() {
			@Override
			public SoftEdgeEffect produce() {
				return EffectListProperties.this.createSoftEdge();
			}
		};
		softEdgeApplier = new SoftEdgeEffect.Consumer() {
			@Override
			public void accept(SoftEdgeEffect value) {
				EffectListProperties.this.setSoftEdge(value);
			}
		};
	}

	@Override
	protected void finish() {

	}

	/**
	 * Children are written in the fixed order below, whatever order they were read in, each with
	 * "a" as the ns argument. With no child set, only an empty elemName element is written.
	 */
	@Override
	public void writeElement(String ns, XmlWriter writer,
							 String elemName) {
		writer.writeStartElement(ns, elemName, null);

		if (blur != null)
			blur.writeElement("a", writer, "blur");

		if (fillOverlay != null)
			fillOverlay.writeElement("a", writer, "fillOverlay");

		if (glow != null)
			glow.writeElement("a", writer, "glow");

		if (innerShdw != null)
			innerShdw.writeElement("a", writer, "innerShdw");

		if (outerShdw != null)
			outerShdw.writeElement("a", writer, "outerShdw");

		if (prstShdw != null)
			prstShdw.writeElement("a", writer, "prstShdw");

		if (reflection != null)
			reflection.writeElement("a", writer, "reflection");

		if (softEdge != null)
			softEdge.writeElement("a", writer, "softEdge");

		writer.writeEndElement();
	}

	public RadiusEffect.RadiusEffectCreator getBlurFactory() {
		return blurFactory;
	}

	public RadiusEffect.RadiusEffectApplier getBlurApplier() {
		return blurApplier;
	}

	/**
	 * Creates blur on first use and returns the object the field now holds, so callers fill it in
	 * place. A second call while blur is set throws SystemException; setBlur(null) through the
	 * applier clears the field and allows creation again.
	 */
	private RadiusEffect createBlur() {
		if (this.blur != null) {
			throw new SystemException("Only one <blur> element can be added.");
		}

		blur = new RadiusEffect();
		return blur;
	}

	/**
	 * Assigns with no duplicate check, so it can replace a child that createBlur would refuse to
	 * create again.
	 */
	private void setBlur(RadiusEffect value) {
		blur = value;
	}


	public FillOverlayEffect.Producer getFillOverlayFactory() {
		return fillOverlayFactory;
	}

	public FillOverlayEffect.Consumer getFillOverlayApplier() {
		return fillOverlayApplier;
	}

	/**
	 * Follows the same create-once rule as createBlur: it throws if fillOverlay is set, and
	 * otherwise stores and returns a new empty instance.
	 */
	private FillOverlayEffect createFillOverlay() {
		if (this.fillOverlay != null) {
			throw new SystemException("Only one <fillOverlay> element can be added.");
		}

		fillOverlay = new FillOverlayEffect();
		return fillOverlay;
	}

	private void setFillOverlay(FillOverlayEffect value) {
		fillOverlay = value;
	}

	public Glow.GlowProducer getGlowFactory() {
		return glowFactory;
	}

	public Glow.GlowApplier getGlowApplier() {
		return glowApplier;
	}

	private Glow createGlow() {
		if (this.glow != null) {
			throw new SystemException("Only one <glow> element can be added.");
		}

		glow = new Glow();
		return glow;
	}

	private void setGlow(Glow value) {
		glow = value;
	}

	public InnerShadowEffect.Producer getInnerShdwFactory() {
		return innerShdwFactory;
	}

	public InnerShadowEffect.Consumer getInnerShdwApplier() {
		return innerShdwApplier;
	}

	private InnerShadowEffect createInnerShdw() {
		if (this.innerShdw != null) {
			throw new SystemException("Only one <innerShdw> element can be added.");
		}

		innerShdw = new InnerShadowEffect();
		return innerShdw;
	}

	private void setInnerShdw(InnerShadowEffect value) {
		innerShdw = value;
	}

	public OuterShadowEffect.Producer getOuterShdwFactory() {
		return outerShdwFactory;
	}

	public OuterShadowEffect.Consumer getOuterShdwApplier() {
		return outerShdwApplier;
	}

	private OuterShadowEffect createOuterShdw() {
		if (this.outerShdw != null) {
			throw new SystemException("Only one <outerShdw> element can be added.");
		}

		outerShdw = new OuterShadowEffect();
		return outerShdw;
	}


	private void setOuterShdw(OuterShadowEffect value) {
		outerShdw = value;
	}

	public ColorChoice3.ColorSupplier getPrstShdwFactory() {
		return prstShdwFactory;
	}

	public ColorChoice3.ColorAction getPrstShdwApplier() {
		return prstShdwApplier;
	}

	/**
	 * prstShdw is held as a ColorChoice3, and the same create-once rule applies.
	 */
	private ColorChoice3 createPrstShdw() {
		if (this.prstShdw != null) {
			throw new SystemException("Only one <prstShdw> element can be added.");
		}

		prstShdw = new ColorChoice3();
		return prstShdw;		
	}

	private void setPrstShdw(ColorChoice3 value) {
		prstShdw = value;
	}

	public OuterShadow.OuterShadowProvider getReflectionFactory() {
		return reflectionFactory;
	}

	public OuterShadow.OuterShadowStep getReflectionApplier() {
		return reflectionApplier;
	}

	/**
	 * reflection is held as an OuterShadow. A second creation while the field is set throws.
	 */
	private OuterShadow createReflection() {
		if (this.reflection != null) {
			throw new SystemException("Only one <reflection> element can be added.");
		}

		reflection = new OuterShadow();
		return reflection;
	}

	private void setReflection(OuterShadow value) {
		reflection = value;
	}

	public SoftEdgeEffect.Producer getSoftEdgeFactory() {
		return softEdgeFactory;
	}

	public SoftEdgeEffect.Consumer getSoftEdgeApplier() {
		return softEdgeApplier;
	}

	private SoftEdgeEffect createSoftEdge() {
		if (this.softEdge != null) {
			throw new SystemException("Only one <softEdge> element can be added.");
		}

		softEdge = new SoftEdgeEffect();
		return softEdge;
	}

	private void setSoftEdge(SoftEdgeEffect value) {
		softEdge = value;
	}

	/**
	 * The getters return the field objects themselves, so changes made through them show up in the
	 * next writeElement.
	 */
	public RadiusEffect getBlur() {
		return blur;
	}

	public FillOverlayEffect getFillOverlay() {
		return fillOverlay;
	}

	public Glow getGlow() {
		return glow;
	}

	public InnerShadowEffect getInnerShdw() {
		return innerShdw;
	}

	public OuterShadowEffect getOuterShdw() {
		return outerShdw;
	}

	public ColorChoice3 getPrstShdw() {
		return prstShdw;
	}

	public OuterShadow getReflection() {
		return reflection;
	}

	public SoftEdgeEffect getSoftEdge() {
		return softEdge;
	}

	/**
	 * A delegate type whose produce() returns an instance. beginProduce runs produce() through
	 * AsyncInvoker and stores the return value with pushResult. endProduce completes the call with
	 * endInvoke and returns the stored value.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract EffectListProperties produce();

		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final EffectListProperties endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (EffectListProperties) peekResult();
		}
	}

	/**
	 * A delegate type for a one-argument action on an instance. beginAccept captures the value and
	 * runs accept through AsyncInvoker, and endAccept completes the call without returning
	 * anything.
	 */
	public static abstract class Consumer extends MulticastDelegate {
		public abstract void accept(EffectListProperties value);

		public final AsyncResult beginAccept(EffectListProperties value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Has the same shape as Consumer but is a separate type.
	 */
	public static abstract class Consumer2 extends MulticastDelegate {
		public abstract void accept(EffectListProperties value);

		public final AsyncResult beginAccept(EffectListProperties value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer2.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
