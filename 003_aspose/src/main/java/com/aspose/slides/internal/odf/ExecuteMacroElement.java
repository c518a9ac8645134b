/*
 * Reads a text:name attribute and keeps the element's event-listeners children and its text nodes
 * in one ordered list of named items, so writeTo can reproduce them interleaved as they appeared.
 * Each item is tagged "event-listeners" or "_TEXT", and writeTo dispatches on that tag through the
 * same NAMES table the reader uses. Other nested elements are skipped and not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 Element with a name attribute and an ordered list of event-listeners children and text.
 */
public class ExecuteMacroElement extends ElementReader {
  private String name;
  /**
   * Created by resetFields in both constructors, so it is never null; entries keep the order of
   * the input nodes.
   */
  private List<NamedElement> items;
  
  /**
   Initializes a new instance of the {@link ExecuteMacroElement} class.
   
   @param reader the reader positioned on the element
  */
  public ExecuteMacroElement(XmlReader reader) {
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String attributeName, String attributeValue) {
        switch (NAMES.indexOf(attributeName)) {
          case 0 :
          name = attributeValue;
          return true;
          default :
          return false;
        }
      }
      
    });
    if (reader.isEmptyElement()) {
      return;
    }
    String elementName = reader.getName();
    boolean isRead = false;
    while ((isRead != false && !reader.isEndElement()) || reader.readNext()) {
      isRead = false;
      if (reader.getNodeType() == XmlNodeType.Element) { // element
        // Entry 0 is an attribute name and entry 2 is the internal text tag, so only entry 1 can
        // match a child element here.
        switch (NAMES.indexOf(reader.getName())) {
          case 1 :
          // The EventListeners constructor is given the shared reader to read the child; isRead
          // stays false, so the loop calls readNext afterwards.
          EventListeners eventListeners = new EventListeners(reader);
          items.addItem(new NamedElement("event-listeners", eventListeners));
          break;
          default :
          reader.skipElement();
          isRead = true;
          break;
        }
      }
      else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
        String value = reader.getValue();
        // Each text or whitespace node becomes its own item instead of being joined, so text, then
        // an event-listeners child, then more text gives three items in that order.
        items.addItem(new NamedElement("_TEXT", value));
      }
      if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
        break;
      }
    } /*while*/
    
  } /*ExecuteMacroElement*/
  
  public ExecuteMacroElement() {
    resetFields();
  } /*ExecuteMacroElement*/
  
  private void resetFields() {
    items = new List<NamedElement>();
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
    writer.writeAttribute(prefix, elementName, null);
    // Omitted when no text:name attribute was read.
    if (name != null) {
      writer.writeUriAttribute("text:name", name);
    }
    Iterator iterator = items.iterator();
    try {
      while (iterator.hasNext()) {
        NamedElement item = (NamedElement)iterator.next();
        // Items whose tag matches neither case are passed over; the reader constructor creates
        // only the two tags handled here.
        switch (NAMES.indexOf(item.getName())) {
          case 1 :
          ((EventListeners)item.getValue()).writeTo("office", writer, item.getName());
          break;
          case 2 :
          writer.writeString((String)item.getValue());
          break;
        }
      }
    } finally {
      // The iterator is disposed only when it implements IDisposable, and the finally block runs
      // even if writing an item throws.
      if (TypeOperators.isInstance(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose();
      }
    }
    writer.writeEndElement();
  } /*writeTo*/
  
  private static final NameIndex NAMES = new NameIndex("text:name", "event-listeners", "_TEXT");
}
