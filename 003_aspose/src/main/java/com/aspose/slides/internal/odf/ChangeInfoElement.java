package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Element wrapping a single change-info child.
 */
public class ChangeInfoElement extends ElementReader {
  /**
   * Holds only the last matching child if several are present.
   */
  private MetaDataElement changeInfo;
  
  /**
   Initializes a new instance of the {@link ChangeInfoElement} class.
   
   @param reader the reader positioned on the element
  */
  public ChangeInfoElement(XmlReader reader) {
    changeInfo = new MetaDataElement();
    readChildren(reader, new ElementReader.ChildHandler2() {
      @Override
      public boolean handle(XmlReader reader_) {
        // Uses the outer reader, not the handler argument, to read the current name.
        // If no change-info child is present, changeInfo keeps the empty one made above.
        switch (NAMES.indexOf(reader.getName())) {
          case 0 :
          changeInfo = new MetaDataElement(reader);
          return true;
          default :
          return false;
        }
      }
      
    });
  } /*ChangeInfoElement*/
  
  public ChangeInfoElement() {
    // Created empty so writeTo can always emit the child without a null check.
    changeInfo = new MetaDataElement();
  } /*ChangeInfoElement*/
  
  @Override
  public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
    writer.writeAttribute(prefix, name, null);
    // Always written, even when the source had no change-info child.
    changeInfo.writeTo("office", writer, "change-info");
    writer.writeEndElement();
  } /*writeTo*/
  
  private static final NameIndex NAMES = new NameIndex("change-info");
}
