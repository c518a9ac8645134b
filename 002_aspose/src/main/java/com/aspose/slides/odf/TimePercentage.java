/*
 * Reads and writes a percentage given in a val attribute, holding it as a float in percent units.
 * readAttributes accepts either text ending in % or a bare number in thousandths of a percent.
 * writeElement always writes the bare thousandths form, so 50% is read as 50.0 and written back as
 * 50000. Child elements are skipped, and the nested Action, Callback and Producer types run
 * callbacks through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class TimePercentage extends ElementBase2 {
    /**
     * In percent units: 12.5 stands for 12.5 percent, not for a fraction of one.
     */
    private float percentValue;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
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
                // attributeNames holds only val and the switch has only a default, so every child
                // is skipped.
                switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    unknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 0:
                // A trailing % means the text before it is parsed as a double, so 12.5% gives
                // 12.5. Otherwise the number is divided by 1000, so 12500 also gives 12.5. An
                // empty val has no last character, so charAt throws.
                percentValue = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                        ? TypeConverter.toFloat(
                                Double.valueOf(XmlValues.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0,
                                        reader.getAttributeValue().length() - 1))),
                                14)
                        : XmlValues.parseFloat(reader.getAttributeValue()) / 1000.f;
                break;
            default:
                break;
            }
        }
        // Ends attribute reading before readElement tests for an empty element.
        reader.endAttributes();
    }

    public TimePercentage(XmlReader reader) {
        super(reader);
    }

    public TimePercentage() {
    }

    @Override
    protected void reset() {
        // Stores NaN, which stays until a val attribute or setValue replaces it.
        percentValue = Float.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // Scales back to thousandths and rounds: 12.5 becomes 12500, and 33.3333 becomes 33333.3,
        // which rounds to 33333.
        writer.writeAttribute("val",
                XmlValues.format(
                        TypeConverter.convert(MathHelper.round(percentValue * 1000.f), 14)));
        writer.writeEnd();
    }

    private static final NameIndex attributeNames = new NameIndex("val");

    /**
     * Returns percent units, not the thousandths written to XML.
     */
    public float getValue() {
        return percentValue;
    }

    public void setValue(float value) {
        percentValue = value;
    }


/**
 * Lets run be started through AsyncInvoker.beginInvoke and finished by await through endInvoke;
 * Callback has the same shape.
 */
public abstract static class Action extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(TimePercentage element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final TimePercentage target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
	public abstract void run(TimePercentage element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final TimePercentage target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
 * Pushes the result of produce, and await returns it cast to TimePercentage after endInvoke.
 */
public abstract static class Producer extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract TimePercentage produce();
	
	public final com.aspose.slides.ms.convert.AsyncResult start(com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Producer.this.pushResult(Producer.this.produce());
			}
		});
	}

	public final TimePercentage await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
		return (TimePercentage)peekResult();
	}
}
}
