/*
 * Reads a text:display attribute, a tri-state text:fixed flag and the element's joined text,
 * skipping nested elements. writeTo writes each one back only when it differs from the default set
 * in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element with display and fixed attributes and text content for a file name.
 */
public class FileNameElement extends ElementReader {
  /**
   * 0 is the default and is not written; other values come from FileNameDisplay.parse and are
   * written back through FileNameDisplay.format.
   */
  private int display;
  /**
   * -1 marks text:fixed as absent.
   */
  private byte fixed;
  private String content;
  
  /**
   Initializes a new instance of the {@link FileNameElement} class.
   
   @param reader the reader positioned on the element
  */
  public FileNameElement(XmlReader reader) {
    // The reader constructor and the parameterless constructor start from the same defaults.
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String name, String value) {
        switch (NAMES.indexOf(name)) {
          case 0 :
          display = FileNameDisplay.parse(value);
          return true;
          case 1 :
          fixed = parseBoolean(value);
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
        // Both NAMES entries are attribute names, so no child element matches and each one is
        // skipped.
        switch (NAMES.indexOf(reader.getName())) {
          default :
          reader.skipElement();
          isRead = true;
          break;
        }
      }
      else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
        // content is null until the first text node, so an element with no text writes no string.
        content = StringExtensions.concat(content, reader.getValue());
      }
      if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
        break;
      }
    } /*while*/
    
  } /*FileNameElement*/
  
  public FileNameElement() {
    resetFields();
  } /*FileNameElement*/
  
  private void resetFields() {
    display = 0;
    fixed = -1;
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
    // All attributes are written before the text content, and writeEndElement closes the element
    // at the end.
    writer.writeAttribute(prefix, elementName, null);
    if (display != 0) {
      writer.writeUriAttribute("text:display", FileNameDisplay.format(display));
    }
    if (fixed != -1) {
      // A fixed value of 1 writes "true"; any other value except -1 writes "false".
      writer.writeUriAttribute("text:fixed", (fixed == 1) ? "true" : "false");
    }
    if (content != null) {
      writer.writeString(content);
    }
    writer.writeEndElement();
  } /*writeTo*/
  
  private static final NameIndex NAMES = new NameIndex("text:display", "text:fixed");
}
