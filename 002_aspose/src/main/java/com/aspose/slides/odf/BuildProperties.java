/*
 * Reads and writes an XML element with spid, grpId and uiExpand attributes and at most one child,
 * held as a named StyleAttribute. That child wraps an EmptyElement under bldAsOne or a
 * BuildSubElement under bldSub. readElement parses the attributes through readAttributes, then
 * reads children up to the element's own end tag. writeElement emits the same attributes and then
 * the child under prefix p. A child can also be created on demand through the factory that
 * initCallbacks builds, which calls createBuildElement.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class BuildProperties extends ElementBase2 {
    private String spid;
    private long groupId;
    private boolean uiExpand;
    /**
     * The single child: its name, bldAsOne or bldSub, decides which concrete type readValue
     * returns and so which cast writeElement applies.
     */
    private StyleAttribute buildElement;
    /**
     * Assigned only in initCallbacks, so getFactory returns null until that has run.
     */
    private StyleAttribute.StyleAttributeSource buildFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag and not at a nested end tag with
        // another name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean unknown = false;
        while (unknown && !reader.isEndOfElement() || reader.hasNext()) {
            // event type 15 closes the element being read
            if (reader.getEventType() == 15
                    && StringHelper.areEqual(reader.getName(), elementName))
                break;
            unknown = false;
            // event type 1 opens a child element
            if (reader.getEventType() == 1) {
                // Child names share ATTRIBUTE_NAMES with the attributes at positions 0 and 1, so a
                // later child of either kind replaces an earlier one and only the last is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    buildElement = StyleAttribute.ofElement("bldAsOne", new EmptyElement(reader));
                    break;
                case 1:
                    buildElement = StyleAttribute.ofElement("bldSub", new BuildSubElement(reader));
                    break;
                default:
                    // Any other child is skipped whole and not stored.
                    unknown = true;
                    reader.skip();
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Cases 2 to 4 are positions in ATTRIBUTE_NAMES, so reordering that list changes which
            // field each attribute fills.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
            case 2:
                spid = reader.getAttributeValue();
                break;
            case 3:
                groupId = TypeConverter.convertToLong(XmlValues.parseNumber(reader.getAttributeValue()),
                        11);
                break;
            case 4:
                uiExpand = XmlValues.parseBoolean(reader.getAttributeValue());
                break;
            default:
                break;
            }
        }
        // Runs after the loop so the reader leaves attribute mode before readElement checks for an
        // empty element or reads children.
        reader.endAttributes();
    }

    public BuildProperties(XmlReader reader) {
        super(reader);
    }

    public BuildProperties() {
    }

    @Override
    protected void reset() {
        // Only uiExpand is given a value here; spid and groupId keep whatever they held.
        uiExpand = false;
    }

    @Override
    protected void initCallbacks() {
        buildFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return BuildProperties.this.createBuildElement(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // spid and grpId are written unconditionally, so a null spid goes to the writer as is.
        writer.writeAttribute("spid", spid);
        writer.writeAttribute("grpId", XmlValues.formatLong(groupId));
        // Written only when true, so the emitted value is always 1 and false is expressed by
        // leaving the attribute out.
        if (uiExpand)
            writer.writeAttribute("uiExpand", uiExpand ? "1" : "0");
        // Dispatch is by the stored name. A name outside positions 0 and 1 is dropped. A value
        // whose type does not match its name fails the cast.
        if (buildElement != null)
            switch (ATTRIBUTE_NAMES.indexOf(buildElement.getName())) {
            case 0:
                ((EmptyElement) buildElement.readValue()).writeElement("p", writer, buildElement.getName());
                break;
            case 1:
                ((BuildSubElement) buildElement.readValue()).writeElement("p", writer, buildElement.getName());
                break;
            default:
                break;
            }
        writer.writeEnd();
    }

    public StyleAttribute.StyleAttributeSource getFactory() {
        return buildFactory;
    }

    /**
     * Accepts exactly bldAsOne or bldSub, stores a fresh empty child and returns it. It throws if
     * a child already exists, whether read or created earlier.
     */
    private StyleAttribute createBuildElement(String name) {
        if (buildElement != null)
            throw new SystemException("BuildProperties already is initialized.");
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
        case 0:
            buildElement = StyleAttribute.ofElement("bldAsOne", new EmptyElement());
            break;
        case 1:
            buildElement = StyleAttribute.ofElement("bldSub", new BuildSubElement());
            break;
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return buildElement;
    }

    public static final boolean DEBUG = false;
    /**
     * The switch cases in readElement, readAttributes, writeElement and createBuildElement all
     * rely on this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("bldAsOne", "bldSub", "spid", "grpId", "uiExpand");

    public String getSpid() {
        return spid;
    }

    public void setSpid(String value) {
        spid = value;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long value) {
        groupId = value;
    }

    public boolean isUiExpand() {
        return uiExpand;
    }

    public void setUiExpand(boolean value) {
        uiExpand = value;
    }

    public StyleAttribute getBuildElement() {
        return buildElement;
    }

    public void setBuildElement(StyleAttribute value) {
        buildElement = value;
    }


/**
 * Lets run be started through AsyncInvoker.beginInvoke with a context and state object, and
 * finished by await, which passes the result to AsyncInvoker.endInvoke. Callback has the same
 * shape.
 */
public abstract static class Action extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(BuildProperties element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final BuildProperties target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Action.this.run(target);
			}
		});
	}

	public final void await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
	}
}
public abstract static class Callback extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(BuildProperties element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final BuildProperties target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Callback.this.run(target);
			}
		});
	}

	public final void await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
	}
}
/**
 * start runs produce off the caller and pushes its result. await, after endInvoke, returns that
 * pushed result cast to BuildProperties.
 */
public abstract static class Producer extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract BuildProperties produce();
	
	public final com.aspose.slides.ms.convert.AsyncResult start(com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Producer.this.pushResult(Producer.this.produce());
			}
		});
	}

	public final BuildProperties await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
		return (BuildProperties)peekResult();
	}
}
}
