/*
 * Maps an XML element with a text:string-value attribute and an optional text:outline-level
 * attribute onto an object, and writes it back. readElement takes both values from the attributes
 * and skips all content. writeElement always writes the string value. It adds the level only when
 * the level differs from 4294967295 (UNSET_LEVEL), the sentinel that reset stores. The nested
 * Applier, Consumer and Producer run a callback on this element through AsyncInvoker: schedule
 * starts it and waitFor joins it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;

public class StringValueLevelElement extends ElementBase2 {
  private String stringValue;
  /**
   * This is a long because the sentinel 4294967295 is above the int range and has to fit alongside
   * real levels.
   */
  private long outlineLevel;
  public static final long UNSET_LEVEL = 4294967295L;
  
  @Override
  protected void readElement(XmlReader reader) {
    String elementXmlName = reader.getName();
    // Attributes are read first. readAttributes returns the reader to the element node, so
    // isEmptyElement below tests the element and not an attribute.
    readAttributes(reader);
    // A self-closing element has no end node, and the loop below would otherwise read into the
    // parent's nodes.
    if (reader.isEmptyElement())
      return;
    // This flag is set after reader.skip() has already advanced the reader. It stops the next loop
    // test from calling read() again and losing a node.
    boolean moveToNextXmlNode = false;
    // Walk the child nodes until the end node carrying this element's name.
    while (((moveToNextXmlNode && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementXmlName))) {
      moveToNextXmlNode = false;
      if (reader.getNodeType() == XmlNodeType.Element) {
        // Every child element is skipped with its subtree. Text and other non-element nodes match
        // no branch, so this element keeps no content at all.
        switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
          default:
            reader.skip();
            moveToNextXmlNode = true;
            break;
        }
        continue;
      }
    }
  }
  
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations share the attribute list but are not data attributes.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
        case (byte)0:
          // The raw attribute text is kept exactly as read, without any parsing.
          stringValue = reader.getValue();
          break;
        case (byte)1:
          // The value is first parsed with parseNumber and then passed through TypeConverter to
          // fill the long field. A textual level is therefore stored as a number, not as a string.
          outlineLevel = TypeConverter.convert(ValueConverter.parseNumber(reader.getValue()), 11);
          break;
      }
    }
    reader.moveToElement();
  }
  
  public StringValueLevelElement(XmlReader reader) {
    super(reader);
  }
  public StringValueLevelElement() { }
  
  @Override
  protected void reset() {
    // Storing the sentinel here means a later write leaves out text:outline-level until a level is
    // read or set.
    outlineLevel = 4294967295L;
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
    // The string value is written on every call, whatever the field holds.
    writer.writeAttribute("text:string-value", stringValue);
    // Both sides go through the same conversion before they are compared. The attribute is omitted
    // only while the level still equals the sentinel. A level of 2 is written out through
    // formatNumber.
    if (TypeConverter.convert(Long.valueOf(outlineLevel), 10) != TypeConverter.convert(Long.valueOf(4294967295L), 10))
      writer.writeAttribute("text:outline-level", ValueConverter.formatNumber(outlineLevel));
    writer.writeEndElement();
  }
  public String getStringValue() {
    return stringValue;
  }
  public void setStringValue(String stringValue) {
    this.stringValue = stringValue;
  }
  public long getOutlineLevel() {
    return outlineLevel;
  }
  public void setOutlineLevel(long outlineLevel) {
    this.outlineLevel = outlineLevel;
  }
  private static final StringSwitchMap ATTRIBUTE_NAMES;
  static {
    // The order sets the switch indexes in readAttributes: 0 is text:string-value and 1 is
    // text:outline-level.
    ATTRIBUTE_NAMES = new StringSwitchMap("text:string-value", "text:outline-level");
  }
  
  /**
   * Applier, Consumer and Producer share one pattern. schedule wraps apply in an AsyncCall for
   * AsyncInvoker.beginInvoke, and waitFor joins that call through endInvoke using the AsyncResult
   * that schedule returned.
   */
  public static abstract class Applier extends MulticastDelegate {
    
    public abstract void apply(StringValueLevelElement element);
    
    public final AsyncResult schedule(StringValueLevelElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          StringValueLevelElement.Applier.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Consumer extends MulticastDelegate {
    
    public abstract void apply(StringValueLevelElement element);
    
    public final AsyncResult schedule(StringValueLevelElement element, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          StringValueLevelElement.Consumer.this.apply(element);
        }
      });
    }
    
    public final void waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
    }
  }
  
  public static abstract class Producer extends MulticastDelegate {
    
    public abstract StringValueLevelElement produce();
    
    public final AsyncResult schedule(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke
      (new AsyncCall(this, context, state)
      {
        @Override
        public void invoke() {
          // The result of produce is stored with pushResult while the call runs. waitFor can
          // return it through peekResult only after endInvoke has joined the call.
          StringValueLevelElement.Producer.this.pushResult(StringValueLevelElement.Producer.this.produce());
        }
      });
    }
    
    public final StringValueLevelElement waitFor(AsyncResult task) {
      AsyncInvoker.endInvoke(this, task);
      return (StringValueLevelElement)peekResult();
    }
  }
}
