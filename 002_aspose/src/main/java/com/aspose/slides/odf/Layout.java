/*
 * Holds the optional children of a layout element (a target, four mode elements, four CustomUnit
 * values and an extension list), reading them from an XmlReader and writing them back under the
 * "c" prefix. readElement fills the fields from child elements by name and skips names it does not
 * know, while writeElement emits whichever fields are non-null in one fixed order. initCallbacks
 * builds a factory and a setter for each field: a factory creates the child only while its field
 * is null and throws otherwise, and a setter replaces the field without any check. The three
 * nested delegate types wrap a Layout callback so AsyncInvoker can run it, and each finish call is
 * paired with the AsyncResult that invoke returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class Layout extends ElementBase2 {
	/**
	 * Callback that receives a Layout; invoke queues accept through AsyncInvoker.beginInvoke, and
	 * finish must be given the AsyncResult from that same invoke so endInvoke can complete the
	 * call.
	 */
	public abstract static class LayoutChildConsumer extends MulticastDelegate {
		public abstract void accept(Layout layout);

		/**
		 * layout is final so the anonymous AsyncCall can capture it; streamContext and state are
		 * handed to the AsyncCall unchanged.
		 */
		public final AsyncResult invoke(final Layout layout, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					LayoutChildConsumer.this.accept(layout);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Same shape as LayoutChildConsumer: accept is wrapped in an AsyncCall by invoke and completed
	 * by finish.
	 */
	public abstract static class LayoutChildAction extends MulticastDelegate {
		public abstract void accept(Layout layout);

		public final AsyncResult invoke(final Layout layout, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					LayoutChildAction.this.accept(layout);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Asynchronous producer of a Layout: the queued call stores the result of create() with
	 * pushResult, and finish reads it back with peekResult after endInvoke, so finish returns a
	 * value only after the matching invoke has run.
	 */
	public abstract static class LayoutChildFactory extends MulticastDelegate {
		public abstract Layout create();

		public final AsyncResult invoke(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					LayoutChildFactory.this.pushResult(LayoutChildFactory.this.create());
				}
			});
		}

		public final Layout finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Layout) peekResult();
		}
	}

	/**
	 * Each child field stays null until it is read, added or set, and writeElement leaves out any
	 * null field.
	 */
	private OuterElement layoutTarget;
	private FactorElement xMode;
	private FactorElement yMode;
	private FactorElement wMode;
	private FactorElement hMode;
	private CustomUnit x;
	private CustomUnit y;
	private CustomUnit w;
	private CustomUnit h;
	private ExtensionList2 extLst;

	/**
	 * Factory/setter pairs are assigned only in initCallbacks and are exposed through the
	 * get...Factory and get...Setter methods; until initCallbacks runs, they are null.
	 */
	private OuterElement.ResultAction layoutTargetFactory;
	private OuterElement.AttributeAction layoutTargetSetter;
	private FactorElement.ResultAction xModeFactory;
	private FactorElement.AttributeAction xModeSetter;
	private FactorElement.ResultAction yModeFactory;
	private FactorElement.AttributeAction yModeSetter;
	private FactorElement.ResultAction wModeFactory;
	private FactorElement.AttributeAction wModeSetter;
	private FactorElement.ResultAction hModeFactory;
	private FactorElement.AttributeAction hModeSetter;
	private CustomUnit.ValueFactory xFactory;
	private CustomUnit.ValueSetter xSetter;
	private CustomUnit.ValueFactory yFactory;
	private CustomUnit.ValueSetter ySetter;
	private CustomUnit.ValueFactory wFactory;
	private CustomUnit.ValueSetter wSetter;
	private CustomUnit.ValueFactory hFactory;
	private CustomUnit.ValueSetter hSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * The order of this list fixes readElement's case numbers: index 0 is layoutTarget and index 9
	 * is extLst.
	 */
	private static final StringSwitchMap childNames;

	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured before readAttributes moves the reader, so the loop can recognise
		// this element's own end tag.
		String outerElementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so every field keeps its current value.
		if (reader.isEmptyElement()) {
			return;
		}
		// The loop stops when the reader has no more nodes or when it reaches an end tag whose
		// name equals outerElementName.
		boolean processIt = false;

		// An unrecognised child is skipped before the next node is read.
		while ((processIt && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), outerElementName))) {
			// The flag is cleared on each pass, so only the element just rejected by the default
			// branch can trigger a skip.
			processIt = false;
			// Text, comments and end tags belonging to children fall through here with no action.
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Each known child is parsed by its constructor from the current reader position.
				// A repeated name replaces the earlier field instead of throwing as the add
				// methods do: for example, two <x> children leave x holding the second one.
				switch (childNames.indexOf(reader.getName())) {
				case 0:
					layoutTarget = new OuterElement(reader);
					continue;
				case 1:
					xMode = new FactorElement(reader);
					continue;
				case 2:
					yMode = new FactorElement(reader);
					continue;
				case 3:
					wMode = new FactorElement(reader);
					continue;
				case 4:
					hMode = new FactorElement(reader);
					continue;
				case 5:
					x = new CustomUnit(reader);
					continue;
				case 6:
					y = new CustomUnit(reader);
					continue;
				case 7:
					w = new CustomUnit(reader);
					continue;
				case 8:
					h = new CustomUnit(reader);
					continue;
				case 9:
					extLst = new ExtensionList2(reader);
					continue;
				// Any name outside the ten listed sets processIt, so the next loop test skips this
				// element instead of reading into it.
				default:
					processIt = true;
					continue;
				}
			}

		}
	}

	/**
	 * Layout takes no attributes, so the reader is left on the element.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public Layout(XmlReader reader) {
		super(reader);
	}

	/**
	 * All children start null.
	 */
	public Layout() {
	}

	/**
	 * No defaults need restoring, because every field's absent state is null.
	 */
	@Override
	protected void reset() {
	}

	/**
	 * Each anonymous class closes over this instance, so a factory or setter taken from one Layout
	 * only ever changes that Layout's field.
	 */
	@Override
	protected void initCallbacks() {
		layoutTargetFactory = new OuterElement.ResultAction() {
			@Override
			public OuterElement produce() {
				return addLayoutTarget();
			}
		};
		layoutTargetSetter = new OuterElement.AttributeAction() {
			@Override
			public void apply(OuterElement layoutTarget) {
				setLayoutTarget(layoutTarget);
			}
		};
		xModeFactory = new FactorElement.ResultAction() {
			@Override
			public FactorElement produce() {
				return addXMode();
			}
		};
		xModeSetter = new FactorElement.AttributeAction() {
			@Override
			public void apply(FactorElement xMode) {
				setXMode(xMode);
			}
		};
		yModeFactory = new FactorElement.ResultAction() {
			@Override
			public FactorElement produce() {
				return addYMode();
			}
		};
		yModeSetter = new FactorElement.AttributeAction() {
			@Override
			public void apply(FactorElement yMode) {
				setYMode(yMode);
			}
		};
		wModeFactory = new FactorElement.ResultAction() {
			@Override
			public FactorElement produce() {
				return addWMode();
			}
		};
		wModeSetter = new FactorElement.AttributeAction() {
			@Override
			public void apply(FactorElement wMode) {
				setWMode(wMode);
			}
		};
		hModeFactory = new FactorElement.ResultAction() {
			@Override
			public FactorElement produce() {
				return addHMode();
			}
		};
		hModeSetter = new FactorElement.AttributeAction() {
			@Override
			public void apply(FactorElement hMode) {
				setHMode(hMode);
			}
		};
		xFactory = new CustomUnit.ValueFactory() {
			@Override
			public CustomUnit create() {
				return addX();
			}
		};
		xSetter = new CustomUnit.ValueSetter() {
			@Override
			public void handle(CustomUnit x) {
				setX(x);
			}
		};
		yFactory = new CustomUnit.ValueFactory() {
			@Override
			public CustomUnit create() {
				return addY();
			}
		};
		ySetter = new CustomUnit.ValueSetter() {
			@Override
			public void handle(CustomUnit y) {
				setY(y);
			}
		};
		wFactory = new CustomUnit.ValueFactory() {
			@Override
			public CustomUnit create() {
				return addW();
			}
		};
		wSetter = new CustomUnit.ValueSetter() {
			@Override
			public void handle(CustomUnit w) {
				setW(w);
			}
		};
		hFactory = new CustomUnit.ValueFactory() {
			@Override
			public CustomUnit create() {
				return addH();
			}
		};
		hSetter = new CustomUnit.ValueSetter() {
			@Override
			public void handle(CustomUnit h) {
				setH(h);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extLst) {
				setExtLst(extLst);
			}
		};

	}

	@Override
	protected void finish() {
	}

	/**
	 * The prefix argument applies only to this element. Children always get "c" and the fixed
	 * order layoutTarget, xMode, yMode, wMode, hMode, x, y, w, h, extLst, so the output order does
	 * not depend on the order in which they were read.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (layoutTarget != null) {
			layoutTarget.writeElement("c", writer, "layoutTarget");
		}
		if (xMode != null) {
			xMode.writeElement("c", writer, "xMode");
		}
		if (yMode != null) {
			yMode.writeElement("c", writer, "yMode");
		}
		if (wMode != null) {
			wMode.writeElement("c", writer, "wMode");
		}
		if (hMode != null) {
			hMode.writeElement("c", writer, "hMode");
		}
		if (x != null) {
			x.writeElement("c", writer, "x");
		}
		if (y != null) {
			y.writeElement("c", writer, "y");
		}
		if (w != null) {
			w.writeElement("c", writer, "w");
		}
		if (h != null) {
			h.writeElement("c", writer, "h");
		}
		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();

	}

	public OuterElement.ResultAction getLayoutTargetFactory() {
		return layoutTargetFactory;
	}

	public OuterElement.AttributeAction getLayoutTargetSetter() {
		return layoutTargetSetter;
	}

	/**
	 * Creates an empty OuterElement only when none exists; a second call throws SystemException,
	 * so replacing the child means setting it to null through the setter first.
	 */
	private OuterElement addLayoutTarget() {
		if (layoutTarget != null) {
			throw new SystemException("Only one <layoutTarget> element can be added.");
		}
		layoutTarget = new OuterElement();
		return layoutTarget;
	}

	/**
	 * Unchecked assignment; passing null removes the child from the output.
	 */
	private void setLayoutTarget(OuterElement value) {
		layoutTarget = value;
	}

	public FactorElement.ResultAction getXModeFactory() {
		return xModeFactory;
	}

	public FactorElement.AttributeAction getXModeSetter() {
		return xModeSetter;
	}

	/**
	 * Same single-instance rule as addLayoutTarget, applied to xMode; addYMode, addWMode and
	 * addHMode follow it as well.
	 */
	private FactorElement addXMode() {
		if (xMode != null) {
			throw new SystemException("Only one <xMode> element can be added.");
		}
		xMode = new FactorElement();
		return xMode;
	}

	private void setXMode(FactorElement value) {
		xMode = value;
	}

	public FactorElement.ResultAction getYModeFactory() {
		return yModeFactory;
	}

	public FactorElement.AttributeAction getYModeSetter() {
		return yModeSetter;
	}

	private FactorElement addYMode() {
		if (yMode != null) {
			throw new SystemException("Only one <yMode> element can be added.");
		}
		yMode = new FactorElement();
		return yMode;
	}

	private void setYMode(FactorElement value) {
		yMode = value;
	}

	public FactorElement.ResultAction getWModeFactory() {
		return wModeFactory;
	}

	public FactorElement.AttributeAction getWModeSetter() {
		return wModeSetter;
	}

	private FactorElement addWMode() {
		if (wMode != null) {
			throw new SystemException("Only one <wMode> element can be added.");
		}
		wMode = new FactorElement();
		return wMode;
	}

	private void setWMode(FactorElement value) {
		wMode = value;
	}

	public FactorElement.ResultAction getHModeFactory() {
		return hModeFactory;
	}

	public FactorElement.AttributeAction getHModeSetter() {
		return hModeSetter;
	}

	private FactorElement addHMode() {
		if (hMode != null) {
			throw new SystemException("Only one <hMode> element can be added.");
		}
		hMode = new FactorElement();
		return hMode;
	}

	private void setHMode(FactorElement value) {
		hMode = value;
	}

	public CustomUnit.ValueFactory getXFactory() {
		return xFactory;
	}

	public CustomUnit.ValueSetter getXSetter() {
		return xSetter;
	}

	/**
	 * The CustomUnit children x, y, w and h follow the same rule: calling add on a field that is
	 * already filled throws.
	 */
	private CustomUnit addX() {
		if (x != null) {
			throw new SystemException("Only one <x> element can be added.");
		}
		x = new CustomUnit();
		return x;
	}

	private void setX(CustomUnit value) {
		x = value;
	}

	public CustomUnit.ValueFactory getYFactory() {
		return yFactory;
	}

	public CustomUnit.ValueSetter getYSetter() {
		return ySetter;
	}

	private CustomUnit addY() {
		if (y != null) {
			throw new SystemException("Only one <y> element can be added.");
		}
		y = new CustomUnit();
		return y;
	}

	private void setY(CustomUnit value) {
		y = value;
	}

	public CustomUnit.ValueFactory getWFactory() {
		return wFactory;
	}

	public CustomUnit.ValueSetter getWSetter() {
		return wSetter;
	}

	private CustomUnit addW() {
		if (w != null) {
			throw new SystemException("Only one <w> element can be added.");
		}
		w = new CustomUnit();
		return w;
	}

	private void setW(CustomUnit value) {
		w = value;
	}

	public CustomUnit.ValueFactory getHFactory() {
		return hFactory;
	}

	public CustomUnit.ValueSetter getHSetter() {
		return hSetter;
	}

	private CustomUnit addH() {
		if (h != null) {
			throw new SystemException("Only one <h> element can be added.");
		}
		h = new CustomUnit();
		return h;
	}

	private void setH(CustomUnit value) {
		h = value;
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * Creates an ExtensionList2 but returns it as ExtensionBase to match the ExtensionFactory
	 * signature.
	 */
	private ExtensionBase addExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * value must be an ExtensionList2 or null; any other ExtensionBase makes the cast throw
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionBase value) {
		extLst = (ExtensionList2) value;
	}

	/**
	 * These getters return null for any child that has not been read, added or set.
	 */
	public OuterElement getLayoutTarget() {
		return layoutTarget;
	}

	public FactorElement getXMode() {
		return xMode;
	}

	public FactorElement getYMode() {
		return yMode;
	}

	public FactorElement getWMode() {
		return wMode;
	}

	public FactorElement getHMode() {
		return hMode;
	}

	public CustomUnit getX() {
		return x;
	}

	public CustomUnit getY() {
		return y;
	}

	public CustomUnit getW() {
		return w;
	}

	public CustomUnit getH() {
		return h;
	}

	public ExtensionBase getExtLst() {
		return extLst;
	}

	static {
		// readElement's case numbers index into this list, so reordering it changes which field
		// each child name fills.
		childNames = new StringSwitchMap("layoutTarget", "xMode", "yMode", "wMode", "hMode", "x", "y", "w", "h", "extLst");
	}

}
