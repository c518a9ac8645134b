/*
 * Reads a text:condition, a text:string-value, a tri-state text:is-hidden flag and the element's
 * joined text, skipping nested elements, then writes them back in writeTo. The condition and
 * string value are always written; the hidden flag and text are written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element with a condition, a string value, an optional hidden flag and text content.
 */
public class HiddenTextElement extends ElementReader {
  private String condition;
  /**
   * null unless text:string-value was read.
   */
  private String stringValue;
  /**
   * -1 means absent; it is the only field resetFields sets.
   */
  private byte isHidden;
  private String content;
  
  /**
   Initializes a new instance of the {@link HiddenTextElement} class.
   
   @param reader A {@link XmlReader} object.
  */
  public HiddenTextElement(XmlReader reader) {
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String name, String value) {
        switch (NAMES.indexOf(name)) {
          case 0 :
          condition = value;
          return true;
          case 1 :
          stringValue = value;
          return true;
          case 2 :
          isHidden = parseBoolean(value);
          return true;
          default :
          return false;
        }
      }
      
    });
    // A self-closing element ends reading here with content still null.
    if (reader.isEmptyElement()) {
      return;
    }
    String elementName = reader.getName();
    boolean isRead = false;
    // The loop ends either on the element's own end tag or when readNext reports no further node.
    while ((isRead != false && !reader.isEndElement()) || reader.readNext()) {
      isRead = false;
      if (reader.getNodeType() == XmlNodeType.Element) { // element
        switch (NAMES.indexOf(reader.getName())) {
          default :
          reader.skipElement();
          isRead = true;
          break;
        }
      }
      else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
        // Text pieces are concatenated in the order they arrive.
        content = StringExtensions.concat(content, reader.getValue());
      }
      if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
        break;
      }
    } /*while*/
    
  } /*HiddenTextElement*/
  
  public HiddenTextElement() {
    resetFields();
  } /*HiddenTextElement*/
  
  private void resetFields() {
    isHidden = -1;
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
    writer.writeAttribute(prefix, elementName, null);
    // Both attributes are written unconditionally, with a null value when the input did not carry
    // them.
    writer.writeUriAttribute("text:condition", condition);
    writer.writeUriAttribute("text:string-value", stringValue);
    if (isHidden != -1) {
      // Only a value of 1 writes "true".
      writer.writeUriAttribute("text:is-hidden", (isHidden == 1) ? "true" : "false");
    }
    if (content != null) {
      writer.writeString(content);
    } /*if*/
    writer.writeEndElement();
  } /*writeTo*/
  
  /**
   * Entries 0 to 2 are attribute names only; no child element name is listed, so every child is
   * skipped.
   */
  private static final NameIndex NAMES = new NameIndex("text:condition", "text:string-value", "text:is-hidden");
}
