package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element with style, name and protection attributes, an index source and an index body.
 */
public class IllustrationIndexElement extends ElementReader {
  private String styleName;
  private String name;
  /**
   * Tri-state flag: -1 absent, 1 "true", other values "false".
   */
  private byte isProtected;
  private String protectionKey;
  private IndexSourceElement indexSource;
  private ContentList indexBody;
  
  /**
   Initializes a new instance of the {@link IllustrationIndexElement} class.
   
   @param reader the reader positioned on the element
  */
  public IllustrationIndexElement(XmlReader reader) {
    resetFields();
    indexSource = new IndexSourceElement();
    indexBody = new ContentList();
    readAttributes(reader, new ElementReader.AttributeHandler() {
      @Override
      public boolean handle(String attributeName, String attributeValue) {
        switch (NAMES.indexOf(attributeName)) {
          case 0 :
          styleName = attributeValue;
          return true;
          case 1 :
          name = attributeValue;
          return true;
          case 2 :
          isProtected = parseBoolean(attributeValue);
          return true;
          case 3 :
          protectionKey = attributeValue;
          return true;
          default :
          return false;
        }
      }
      
    });
    readChildren(reader, new ElementReader.ChildHandler2() {
      @Override
      public boolean handle(XmlReader reader_) {
        // Indexes 4 and 5 are the child names; attribute indexes 0 to 3 never match a child here.
        switch (NAMES.indexOf(reader.getName())) {
          case 4 :
          indexSource = new IndexSourceElement(reader);
          break;
          case 5 :
          // A repeated child replaces the earlier one.
          indexBody = new ContentList(reader);
          break;
          default :
          return false;
        }
        return true;
      }
      
    });
  } /*IllustrationIndexElement*/
  
  public IllustrationIndexElement() {
    resetFields();
    // Both constructors create both children so writeTo can emit them without null checks; the
    // reader constructor replaces them with the children it reads.
    indexSource = new IndexSourceElement();
    indexBody = new ContentList();
  } /*IllustrationIndexElement*/
  
  private void resetFields() {
    isProtected = -1;
  } /*resetFields*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String name_) {
    writer.writeAttribute(prefix, name_, null);
    if (styleName != null) {
      writer.writeUriAttribute("text:style-name", styleName);
    }
    // The name is always written, even when null.
    writer.writeUriAttribute("text:name", name);
    if (isProtected != -1) {
      writer.writeUriAttribute("text:protected", (isProtected == 1) ? "true" : "false");
    }
    if (protectionKey != null) {
      writer.writeUriAttribute("text:protection-key", protectionKey);
    }
    // Both children are written unconditionally.
    indexSource.writeTo("text", writer, "illustration-index-source");
    indexBody.writeTo("text", writer, "index-body");
    writer.writeEndElement();
  } /*writeTo*/
  
  private static final NameIndex NAMES = new NameIndex("text:style-name", "text:name", "text:protected", "text:protection-key", "illustration-index-source", "index-body");
}
