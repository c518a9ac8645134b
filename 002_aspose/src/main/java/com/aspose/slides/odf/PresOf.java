/*
 * Models a presOf element as six string attributes plus an optional extension list. reset gives
 * each attribute a fixed default, readAttributes overwrites any that appear, and readElement fills
 * extLst from an extLst child. Code can also supply the extension list through two callbacks built
 * in initCallbacks: a factory that creates one and refuses a second, and a setter that replaces it
 * outright. writeElement emits attributes first, then the extension list if one is present.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * presOf element: the attributes axis, ptType, hideLastTrans, st, cnt and step,
 * each written only when it differs from its default, and an optional extLst child.
 */
public class PresOf 
	extends ElementBase2
{
	/**
	 * All six attributes are kept as raw text with no parsing, so both reading and the default
	 * test in writeElement work on strings.
	 */
	private String axis;
	public static final String DEFAULT_AXIS ="none";

	private String ptType;
	public static final String DEFAULT_PT_TYPE ="all";

	private String hideLastTrans;
	public static final String DEFAULT_HIDE_LAST_TRANS ="true";

	private String st;
	public static final String DEFAULT_ST ="1";

	private String cnt;
	public static final String DEFAULT_CNT ="0";
	private String step;

	public static final String DEFAULT_STEP ="1";

	/**
	 * Null until a child is read, created or set; reset does not clear it.
	 */
	private ExtensionList extLst;
	private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Index 0 is the one child tag and 1 to 6 are attributes. readElement acts only on 0 and
     * readAttributes only on 1 to 6, so an attribute named extLst is ignored and a child named
     * axis is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
			"extLst",
			"axis",
			"ptType",
			"hideLastTrans",
			"st",
			"cnt",
	        "step"
    );

    @Override
    protected  void readElement(XmlReader input) {
		String elementName = input.getLocalName();
		readAttributes(input);

		if (input.isEmptyElement()) {
			return;
		}
		// reads child nodes until the end tag of this element; only extLst is recognized
		boolean unknown = false;
		while (unknown && !input.isEof() || input.read()) {
			if (input.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(input.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (input.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(input.getLocalName())) {
				case 0: {
					// A later extLst child replaces an earlier one because the field is simply
					// reassigned; unlike createExtLst, this path raises no error.
					extLst = new ExtensionList(input);
				}
				// continue bypasses skip, so the next pass reads on from wherever the
				// ExtensionList constructor left the reader.
				continue;
			}
			// Any other child element is skipped whole, and unknown keeps the loop from reading
			// past the node after it.
			input.skip();
			unknown = true;
		}
	}

    private void readAttributes(XmlReader input) {
		while (input.moveToNextAttribute()) {
			if ("xmlns".equals(input.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(input))) {
			// Values are stored exactly as given, with no check against allowed values.
			case 1:
				axis = input.getValue();
				continue;
			case 2:
				ptType = input.getValue();
				continue;
			case 3:
				hideLastTrans = input.getValue();
				continue;
			case 4:
				st = input.getValue();
				continue;
			case 5:
				cnt = input.getValue();
				continue;
			case 6:
				step = input.getValue();
				continue;
			default:
				continue;
			}
		}
		input.moveToElement();
	}

    public PresOf(XmlReader input) {
		super(input);
	}

    public PresOf() {
		super();
	}

    @Override
    protected void reset() {
		// These defaults are also the values writeElement leaves out, so a freshly reset object
		// writes no attributes.
		axis = DEFAULT_AXIS;
		ptType = DEFAULT_PT_TYPE;
		hideLastTrans = DEFAULT_HIDE_LAST_TRANS;
		st = DEFAULT_ST;
		cnt = DEFAULT_CNT;
		step = DEFAULT_STEP;
	}

    @Override
    protected void initCallbacks() {
		// The factory goes through createExtLst and its single-list check. The setter goes through
		// setExtLst, which has no such check.
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extension) {
                setExtLst(extension);
            }
        };
	}

    @Override
    protected void finish() {
	}

    @Override
    public void writeElement(String ns, XmlWriter output, String name) {
		output.writeStartElement(ns, name, null);
		// The comparison is on text: st of "1" is omitted, but "01" is written even though it
		// reads as the same number.
		if (!DEFAULT_AXIS.equals(axis)) {
			output.writeAttributeString("axis", axis);
		}
		if (!DEFAULT_PT_TYPE.equals(ptType)) {
			output.writeAttributeString("ptType", ptType);
		}
		if (!DEFAULT_HIDE_LAST_TRANS.equals(hideLastTrans)) {
			output.writeAttributeString("hideLastTrans", hideLastTrans);
		}
		if (!DEFAULT_ST.equals(st)) {
			output.writeAttributeString("st", st);
		}
		if (!DEFAULT_CNT.equals(cnt)) {
			output.writeAttributeString("cnt", cnt);
		}
		if (!DEFAULT_STEP.equals(step)) {
			output.writeAttributeString("step", step);
		}
		// The extension list comes after all attributes, under the tag name extLst with "dgm" as
		// the first argument, as LayoutDefinition2 does for its children.
		if (extLst != null) {
			extLst.writeElement("dgm", output, "extLst");
		}
		output.writeEndElement();
	}

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

    /**
     * The first call stores and returns a new empty ExtensionList. A second call throws
     * SystemException and leaves the first list in place.
     */
    private ExtensionBase createExtLst() {
		if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList();
        return extLst;
	}

    /**
     * The value must be an ExtensionList or the cast throws ClassCastException; passing null
     * clears the list.
     */
    private void setExtLst(ExtensionBase value) {
		extLst = (ExtensionList) value;
	}

    public String getAxis() {
		return axis;
	}

    public void setAxis(String value) {
		axis = value;
	}

    public String getPtType() {
		return ptType;
	}

    public void setPtType(String value) {
		ptType = value;
	}

    public String getHideLastTrans() {
		return hideLastTrans;
	}

    public void setHideLastTrans(String value) {
		hideLastTrans = value;
	}

    public String getSt() {
		return st;
	}

    public void setSt(String value) {
		st = value;
	}

    public String getCnt() {
		return cnt;
	}

    public void setCnt(String value) {
		cnt = value;
	}

    public String getStep() {
		return step;
	}

    public void setStep(String value) {
		step = value;
	}

    /**
     * Returns the list typed as ExtensionBase, or null when none has been read, created or set.
     */
    public ExtensionBase getExtLst() {
		return extLst;
	}

    /**
     * Wraps write(param) in an AsyncCall started by AsyncInvoker.beginInvoke; end completes it
     * through endInvoke.
     */
    public abstract static class ElementWriteTask
			extends MulticastDelegate
	{
		public abstract void write(PresOf param);

		public final AsyncResult createTask(final PresOf param, StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ElementWriteTask.this.write(param);
				}
			});
		}
		public final void end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}
    
	/**
	 * Same pattern, running read(param).
	 */
	public abstract static class ElementReadTask
			extends MulticastDelegate
	{
		public abstract void read(PresOf param);

		public final AsyncResult createTask(final PresOf param, StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ElementReadTask.this.read(param);
				}
			});
		}
		public final void end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}
	
    /**
     * The result of create() is pushed when the call runs. end waits through endInvoke, then
     * returns it via peekResult cast to PresOf.
     */
    public abstract static class ChildAddTask
			extends MulticastDelegate
	{
		public abstract PresOf create();

		public final AsyncResult createTask(StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ChildAddTask.this.pushResult(ChildAddTask.this.create());
				}
			});
		}
		public final PresOf end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (PresOf) peekResult();
		}
	}
}
