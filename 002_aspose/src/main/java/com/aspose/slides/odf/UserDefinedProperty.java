/*
 * Reads and writes a named property whose text content is its value and whose value-type attribute
 * is stored as an int code. readElement parses the name and type through readAttributes, then
 * walks the children, skipping each child element and appending every text or whitespace node to
 * value until the matching end tag. writeElement emits the name on every call, the type only when
 * it differs from the default, and the value as element text when it is not null. Nested callback
 * types let the element be passed to or returned from calls run through the async invoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.ValueType2;

public class UserDefinedProperty extends ElementBase2
{
    private String name;
    private int valueType;
    private String value;
    /**
     * reset assigns this to valueType, and writeElement leaves meta:value-type out while valueType
     * equals it.
     */
    public static final int DEFAULT_VALUE_TYPE = PropertyValueType.NOT_DEFINED;
    /**
     * Index 0 sets name and index 1 sets valueType in readAttributes, so the order here must match
     * those cases.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
  "meta:name", 
  "meta:value-type");
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end tag by name.
        String elementName = reader.getName();
        
        readAttributes(reader);
        
        // An empty element has no text and no end tag, so nothing more is read.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // the next read is skipped while a child element has already moved the reader on
        boolean youCanBreakTheLoop = false;
        // read() is skipped while the flag is set and the reader is not at end of file, so a node
        // left behind by skip is still examined; the loop ends on the matching end tag or when
        // read() returns false.
        while (youCanBreakTheLoop && !reader.isEof() || reader.read())
        {
            youCanBreakTheLoop = false;
            
            // node type 15 is the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
            {
                break;
            }
            
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        // Every child element, whatever its name, is skipped with its subtree.
                        reader.skip();
                        youCanBreakTheLoop = true;
                        // The continue goes straight back to the loop test without reading, so
                        // text right after a skipped child is still collected: for content a<x/>b
                        // the loop appends "a", skips x, lands on "b" and appends it, giving "ab".
                        continue;
                }
            }
            // collects the text content of the element
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
            {
                // Text, whitespace and significant-whitespace pieces accumulate across passes in
                // document order, so whitespace between words is kept in value.
                value = StringHelper.concat(value, reader.getValue());
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over; attributes other than the two names match no
        // case and are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    // ValueType2 converts the attribute text to the int code stored in valueType,
                    // and ValueType2.format converts it back in writeElement.
                    valueType = ValueType2.parse(reader.getValue());
                    break;
            }
        }
        // Returns to the element node so readElement's isEmptyElement check and child loop start
        // from the element, not its last attribute.
        reader.moveToElement();
    }
    
    public UserDefinedProperty(XmlReader reader)
    {
        super(reader);
    }
    
    public UserDefinedProperty()
    {
    }
    
    @Override
    protected void reset()
    {
        // Only valueType gets a default; name and value keep whatever they held.
        valueType = DEFAULT_VALUE_TYPE;
    }
    
    @Override
    protected void initCallbacks()
    {
    }
    
    @Override
    protected void finish()
    {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // this.name is needed because the parameter name, the tag name to write, hides the field.
        writer.writeAttributeString("meta:name", this.name);
        if (valueType != DEFAULT_VALUE_TYPE)
        {
            writer.writeAttributeString("meta:value-type", ValueType2.format(valueType));
        }
        if (value != null)
        {
            // Written as the element's text content, which the XmlWriter escapes as needed.
            writer.writeString(value);
        }
        writer.writeEndElement();
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String value)
    {
        name = value;
    }
    
    public int getValueType()
    {
        return valueType;
    }
    
    public void setValueType(int value)
    {
        valueType = value;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    /**
     * Callback receiving a UserDefinedProperty; beginInvoke packs it into an AsyncCall with the
     * stream context and state, and endInvoke must be given the AsyncResult that beginInvoke
     * returned.
     */
    public abstract static class ActionOperation extends MulticastDelegate {
  public abstract void invoke(UserDefinedProperty element);

  public final AsyncResult beginInvoke(
      final UserDefinedProperty element, StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ActionOperation.this.invoke(element);
              }
            });
  }

  public final void endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
  }
}

/**
 * Same pattern as ActionOperation as a distinct delegate type, so the two kinds of callback stay
 * apart.
 */
public abstract static class ApplyOperation extends MulticastDelegate {
  public abstract void invoke(UserDefinedProperty element);

  public final AsyncResult beginInvoke(
      final UserDefinedProperty element, StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ApplyOperation.this.invoke(element);
              }
            });
  }

  public final void endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
  }
}

/**
 * Produces a UserDefinedProperty: the deferred call stores invoke's result with pushResult, and
 * endInvoke completes the call before casting what peekResult returns.
 */
public abstract static class ResultOperation extends MulticastDelegate {
  public abstract UserDefinedProperty invoke();

  public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
    return com.aspose.slides.ms.core.System
        .delegates
        .AsyncInvoker.beginInvoke(
            new AsyncCall(this, streamContext, state) {
              @Override
              public void invoke() {
                ResultOperation.this.pushResult(ResultOperation.this.invoke());
              }
            });
  }

  public final UserDefinedProperty endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
    return (UserDefinedProperty) peekResult();
  }
}

}
