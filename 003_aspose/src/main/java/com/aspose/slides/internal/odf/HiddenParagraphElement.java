/*
 * Reads a text:condition string, a tri-state text:is-hidden flag and the element's joined text,
 * skipping any nested element, and writes them back in writeTo. Unlike the hidden flag, the
 * condition has no absent check and is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element with a condition, an optional hidden flag and text content.
 */
public class HiddenParagraphElement extends ElementReader {
  /**
   * null when no text:condition attribute was read; resetFields sets no default for it.
   */
  private String condition;
  /**
   * -1 until text:is-hidden is read.
   */
  private byte isHidden;
  private String content;
  
  /**
   Initializes a new instance of the {@link HiddenParagraphElement} class.
   
   @param reader A {@link XmlReader} object.
  */
  public HiddenParagraphElement(XmlReader reader) {
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String name, String value) {
        switch (NAMES.indexOf(name)) {
          case 0 :
          condition = value;
          return true;
          case 1 :
          isHidden = parseBoolean(value);
          return true;
          default :
          return false;
        }
      }
      
    });
    // Nothing follows a self-closing element, so content stays null.
    if (reader.isEmptyElement()) {
      return;
    }
    String elementName = reader.getName();
    boolean isRead = false;
    while ((isRead != false && !reader.isEndElement()) || reader.readNext()) {
      isRead = false;
      if (reader.getNodeType() == XmlNodeType.Element) { // element
        // No child name is handled, so the default branch skips every nested element and sets
        // isRead so the next loop test decides whether readNext is needed.
        switch (NAMES.indexOf(reader.getName())) {
          default :
          reader.skipElement();
          isRead = true;
          break;
        }
      }
      else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
        content = StringExtensions.concat(content, reader.getValue());
      }
      if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
        break;
      }
    } /*while*/
    
  } /*HiddenParagraphElement*/
  
  public HiddenParagraphElement() {
    resetFields();
  } /*HiddenParagraphElement*/
  
  private void resetFields() {
    isHidden = -1;
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
    writer.writeAttribute(prefix, elementName, null);
    // Written on every call, even when condition is null because the input lacked the attribute.
    writer.writeUriAttribute("text:condition", condition);
    if (isHidden != -1) {
      // 1 gives "true"; any other value read gives "false".
      writer.writeUriAttribute("text:is-hidden", (isHidden == 1) ? "true" : "false");
    }
    // Text is written only after all attributes.
    if (content != null) {
      writer.writeString(content);
    } /*if*/
    writer.writeEndElement();
  } /*writeTo*/
  
  private static final NameIndex NAMES = new NameIndex("text:condition", "text:is-hidden");
}
