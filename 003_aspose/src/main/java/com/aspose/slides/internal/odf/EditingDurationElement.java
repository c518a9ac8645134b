/*
 * Reads an element's attributes into a tri-state fixed flag, a data style name and a duration,
 * then gathers its text children while skipping any nested element, and writes the same data back
 * out through writeTo. The reader constructor fills the fields from input, and the parameterless
 * one keeps the defaults set by resetFields. Each field has an "absent" value (-1, null or
 * DEFAULT_DURATION), and writeTo checks it to decide whether to emit the matching attribute or
 * text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element holding an editing duration, an optional fixed flag, a data style name and text content.
 */
public class EditingDurationElement extends ElementReader {
  /**
   * -1 means no text:fixed attribute was read; writeTo writes "true" for 1 and "false" for any
   * other value.
   */
  private byte fixed;
  private String dataStyleName;
  /**
   * Kept as one instance: resetFields and attribute parsing copy into it instead of replacing it.
   */
  private Duration duration = new Duration();
  private String text;
  
  /**
   Initializes a new instance of the {@link EditingDurationElement} class.
   
   @param reader the reader positioned on the element
  */
  public EditingDurationElement(XmlReader reader) {
    // Defaults are set before attributes are read, so any attribute missing from the input keeps
    // its "absent" value.
    resetFields();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String name, String value) {
        // Cases follow the order of the NAMES entries; false is returned for any attribute name
        // not listed there.
        switch (NAMES.indexOf(name)) {
          case 0 :
          fixed = parseBoolean(value);
          return true;
          case 1 :
          dataStyleName = value;
          return true;
          case 2 :
          parseIsoDuration(value).copyTo(duration);
          return true;
          default :
          return false;
        }
      }
      
    });
    // A self-closing element has no children, so text stays null.
    if (reader.isEmptyElement()) {
      return;
    }
    String elementName = reader.getName();
    boolean isRead = false;
    // After a skipped child, readNext is called only when the reader sits on an end element;
    // otherwise the node it stopped on is examined directly.
    while ((isRead != false && !reader.isEndElement()) || reader.readNext()) {
      isRead = false;
      if (reader.getNodeType() == XmlNodeType.Element) { // element
        // No case matches here, so every nested element is skipped and only text and whitespace
        // reach the content.
        switch (NAMES.indexOf(reader.getName())) {
          default :
          reader.skipElement();
          isRead = true;
          break;
        }
      }
      else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
        // Text, whitespace and significant whitespace nodes are joined in document order.
        text = StringExtensions.concat(text, reader.getValue());
      }
      // The loop stops on the end element whose name matches the one captured before the loop
      // started.
      if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
        break;
      }
    } /*while*/
    
  } /*EditingDurationElement*/
  
  public EditingDurationElement() {
    resetFields();
  } /*EditingDurationElement*/
  
  private void resetFields() {
    fixed = -1;
    DEFAULT_DURATION.copyTo(duration);
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
    writer.writeAttribute(prefix, elementName, null);
    if (fixed != -1) {
      writer.writeUriAttribute("text:fixed", (fixed == 1) ? "true" : "false");
    }
    if (dataStyleName != null) {
      writer.writeUriAttribute("style:data-style-name", dataStyleName);
    }
    // A zero duration, whether default or read from input, is not written.
    if (Duration.notEquals(duration, DEFAULT_DURATION)) {
      writer.writeUriAttribute("text:duration", formatIsoDuration(duration.copy()));
    }
    if (text != null) {
      writer.writeString(text);
    }
    writer.writeEndElement();
  } /*writeTo*/
  
  public static final Duration DEFAULT_DURATION = Duration.ZERO.copy();
  private static final NameIndex NAMES = new NameIndex("text:fixed", "style:data-style-name", "text:duration");
}
