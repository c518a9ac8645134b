/*
 * Reads and writes an element carrying two hyperlink display attributes, a target frame name and a
 * show mode. readElement parses attributes through readAttributes and then skips every child up to
 * the element's end tag, so nothing below the element is kept. writeElement emits each attribute
 * only when it differs from its unset state: a null frame name or a show mode equal to
 * DEFAULT_SHOW_MODE is left out. Three nested callback types let a HyperlinkElement2 be passed to
 * or returned from a call run through the async invoker.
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

public class HyperlinkElement2 extends ElementBase2
{
    private String targetFrameName;
    private int showMode;
    /**
     * reset assigns this to showMode, and writeElement omits xlink:show while showMode still
     * equals it.
     */
    public static final int DEFAULT_SHOW_MODE = 0;
    /**
     * Index 0 sets targetFrameName and index 1 sets showMode in readAttributes, so this order must
     * match those cases.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
  "office:target-frame-name", 
  "xlink:show");
    
    @Override
    protected void readElement(XmlReader reader)
    {
        // Stored before attribute reading so the end tag can be matched by name later.
        String elementName = reader.getName();
        
        readAttributes(reader);
        
        // Without this return the loop would wait for an end tag that an empty element never
        // produces.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // the next read is skipped while a child element has already moved the reader on
        boolean youCanBreakTheLoop = false;
        // read() is bypassed only while the flag is set and the reader is not at end of file;
        // reading stops when read() returns false or the matching end tag is seen.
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
                // There is only a default branch, so each child element is skipped together with
                // its subtree.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        youCanBreakTheLoop = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over; any other unknown attribute matches no case
            // and is ignored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    targetFrameName = reader.getValue();
                    break;
                case 1:
                    // ShowCodec turns the attribute text into the int code kept in showMode, and
                    // ShowCodec.format does the reverse in writeElement.
                    showMode = ShowCodec.parse(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element node so isEmptyElement and the child loop in
        // readElement see the element, not its last attribute.
        reader.moveToElement();
    }
    
    public HyperlinkElement2(XmlReader reader)
    {
        super(reader);
    }
    
    public HyperlinkElement2()
    {
    }
    
    @Override
    protected void reset()
    {
        // Only showMode has a default; targetFrameName is left as it is.
        showMode = DEFAULT_SHOW_MODE;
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
        // A null frame name means unset, so no attribute is written for it.
        if (targetFrameName != null)
        {
            writer.writeAttributeString("office:target-frame-name", targetFrameName);
        }
        if (showMode != DEFAULT_SHOW_MODE)
        {
            writer.writeAttributeString("xlink:show", ShowCodec.format(showMode));
        }
        writer.writeEndElement();
    }
    
    public String getTargetFrameName()
    {
        return targetFrameName;
    }
    
    public void setTargetFrameName(String value)
    {
        targetFrameName = value;
    }
    
    public int getShowMode()
    {
        return showMode;
    }
    
    public void setShowMode(int value)
    {
        showMode = value;
    }
    /**
     * Callback receiving a HyperlinkElement2; beginInvoke wraps it in an AsyncCall with the given
     * stream context and state, and the returned AsyncResult is what endInvoke expects.
     */
    public abstract static class ActionOperation extends MulticastDelegate {
  public abstract void invoke(HyperlinkElement2 element);

  public final AsyncResult beginInvoke(
      final HyperlinkElement2 element, StreamContext streamContext, Object state) {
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
 * Mirrors ActionOperation as a distinct delegate type, so each kind of callback keeps its own
 * signature.
 */
public abstract static class ApplyOperation extends MulticastDelegate {
  public abstract void invoke(HyperlinkElement2 element);

  public final AsyncResult beginInvoke(
      final HyperlinkElement2 element, StreamContext streamContext, Object state) {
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
 * Produces a HyperlinkElement2 asynchronously: the wrapped call pushes invoke's return value, and
 * endInvoke completes the call and then peeks that stored value.
 */
public abstract static class ResultOperation extends MulticastDelegate {
  public abstract HyperlinkElement2 invoke();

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

  public final HyperlinkElement2 endInvoke(AsyncResult result) {
    AsyncInvoker.endInvoke(this, result);
    return (HyperlinkElement2) peekResult();
  }
}

}
