/*
 * Maps one XML element with an optional text:fixed flag and its character content onto an object,
 * and writes it back out. readElement takes the flag from the attributes, then collects text nodes
 * and skips every child element. writeElement emits the flag only when it was set. The flag has
 * three states: -1 after reset means absent, 1 means true and 0 means false. The nested Applier,
 * Consumer and Producer wrap a callback in an AsyncCall: schedule starts it, and waitFor joins it
 * using the AsyncResult that schedule returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;

public class FixedTextElement extends ElementBase2 {
  /**
   * The value -1 (UNSET) marks the attribute as absent, 1 stands for true and 0 for false.
   * writeElement tests exactly these values to decide what to emit.
   */
  private byte fixed;
  private String text;
  public static final byte UNSET = (byte)-1;
  
  @Override
  protected void readElement(XmlReader reader) {
    String elementXmlName = reader.getName();
    // Attributes are read while the reader still sits on the start node. readAttributes moves the
    // reader back to the element, so the isEmptyElement test below sees the element itself and not
    // its last attribute.
    readAttributes(reader);
    // A self-closing element has no content and no end node. Reading on would consume the parent's
    // following nodes.
    if (reader.isEmptyElement())
      return;
    // This flag is set after reader.skip(), which already leaves the reader on the following node.
    // The loop then only checks isEof and does not call read(), which would step over that node
    // unseen.
    boolean moveToNextXmlNode = false;
    // Walk the child nodes until the end node carrying this element's name.
    while (((moveToNextXmlNode && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementXmlName))) {
      moveToNextXmlNode = false;
      if (reader.getNodeType() == XmlNodeType.Element) {
        // No names are matched here, so every child element falls to the default branch and is
        // skipped together with its whole subtree.
        switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
          default:
            reader.skip();
            moveToNextXmlNode = true;
            break;
        }
        continue;
      }
      // Text-like nodes are appended to the element's content.
      if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
        // Pieces append in document order, so a text "a", a whitespace " " and a text "b" end up
        // as "a b". Any other node kind, such as a comment, matches neither branch and is dropped.
        text = StringHelper.concat(text, reader.getValue());
        continue;
      }
    }
  }
  
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations appear in the attribute list but carry no data for this element.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case (byte)0:
          // Once the attribute is present the field ends as 1 or 0 and never stays UNSET. Any
          // value that parseBoolean rejects gives 0.
          fixed = (byte)(ValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
          break;
      }
    }
    reader.moveToElement();
  }
  
  public FixedTextElement(XmlReader reader) {
    super(reader);
  }
  public FixedTextElement() { }
  
  @Override
  protected void reset() {
    fixed = (byte)-1;
  }
  @Override
  protected void initCallbacks() {
  }
  @Override
  protected void finish() {
  }
  
  @Override
  public void writeElement(String prefix, XmlWriter writer, String elementXmlName)
{
    writer.writeStartElement(prefix, elementXmlName, null);
    if (fixed != (byte)-1)
      writer.writeAttribute("text:fixed", (fixed == (byte)1) ? "true" : "false");
    // Null text writes no content, which gives an empty element.
    if (text != null)
      writer.writeString(text);
    writer.writeEndElement();
  }
  public byte getFixed() {
    return fixed;
  }
  public void setFixed(byte fixed) {
    this.fixed = fixed;
  }
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }
  private static final StringSwitchMap ATTRIBUTE_NAMES;
  static {
    // Index 0, text:fixed, is the case that readAttributes switches on.
    ATTRIBUTE_NAMES = new StringSwitchMap("text:fixed");
  }
  
  /**
   * Applier, Consumer and Producer follow one pattern. schedule runs apply for the given element
   * through AsyncInvoker.beginInvoke. waitFor must receive the AsyncResult from that same schedule
   * call to join it through endInvoke.
   */
  public static abstract class Applier extends MulticastDelegate {
    
    public abstract void apply(FixedTextElement element);
    
    public final AsyncResult schedule(FixedTextElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          FixedTextElement.Applier.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Consumer extends MulticastDelegate {
    
    public abstract void apply(FixedTextElement element);
    
    public final AsyncResult schedule(FixedTextElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          FixedTextElement.Consumer.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Producer extends MulticastDelegate {
    
    public abstract FixedTextElement produce();
    
    public final AsyncResult schedule(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          // The produced element is stored with pushResult inside the async call. waitFor reads it
          // back with peekResult only after endInvoke has joined that call.
          FixedTextElement.Producer.this.pushResult(FixedTextElement.Producer.this.produce());
        }
      });
    }
    
    public final FixedTextElement waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
      return (FixedTextElement)peekResult();
    }
  }
}
