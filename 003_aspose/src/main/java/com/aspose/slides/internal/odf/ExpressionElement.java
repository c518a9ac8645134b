/*
 * Reads an element carrying a formula, a value type, several typed values (number, currency, date,
 * duration, boolean, string), a display format and a data style name, plus its joined text, and
 * writes them back through writeTo. Each field starts at a sentinel set in resetFields (0, NaN,
 * MIN_DATE, ZERO_DURATION, -1 or null) that means the attribute was absent. writeTo emits an
 * attribute only when its field differs from that sentinel. Nested elements are skipped and not
 * kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

 /**
  Element with a formula, a typed value, display and data style attributes, and text content.
  */
 public class ExpressionElement extends ElementReader {
   private String formula;
   /**
    * 0 means no office:value-type was read; other values come from CellValueType.parse.
    */
   private int valueType;
   /**
    * NaN marks an absent office:value; writeTo tests it with FloatUtil.isNaN because NaN never
    * compares equal to itself.
    */
   private double value;
   private String currency;
   private DateTime dateValue = new DateTime();
   private Duration timeValue = new Duration();
   /**
    * -1 when office:boolean-value is absent; 1 writes "true" and any other value writes "false".
    */
   private byte booleanValue;
   private String stringValue;
   private int display;
   private String dataStyleName;
   private String content;
   
   /**
    Initializes a new instance of the {@link ExpressionElement} class.
    
    @param reader the reader positioned on the element
   */
   public ExpressionElement(XmlReader reader) {
     // Sentinels must be in place before attributes are read so that missing attributes keep them.
     resetFields();
     readAttributes(reader, new ElementReader.AttributeHandler() {
       @Override
       public boolean handle(String name, String value) {
         switch (NAMES.indexOf(name)) {
           case 0 :
           formula = value;
           return true;
           case 1 :
           valueType = CellValueType.parse(value);
           return true;
           case 2 :
           // The qualified reference is needed because the handler's parameter named value hides
           // this field.
           ExpressionElement.this.value = parseDouble(value);
           return true;
           case 3 :
           currency = value;
           return true;
           case 4 :
           // Parsed with the invariant culture and copied into the existing dateValue object.
           DateTime.parse(value, CultureInfo.getInvariant(), 16).copyTo(dateValue);
           return true;
           case 5 :
           parseIsoDuration(value).copyTo(timeValue);
           return true;
           case 6 :
           booleanValue = parseBoolean(value);
           return true;
           case 7 :
           stringValue = value;
           return true;
           case 8 :
           display = DisplayFormat.parse(value);
           return true;
           case 9 :
           dataStyleName = value;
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
         switch (NAMES.indexOf(reader.getName())) {
           default :
           reader.skipElement();
           isRead = true;
           break;
         }
       }
       else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) { // text or whitespace
         // Text and whitespace nodes are appended in document order; content stays null if there
         // are none.
         content = StringExtensions.concat(content, reader.getValue());
       }
       if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)) { // own end element
         break;
       }
     } /*while*/
     
   } /*ExpressionElement*/
   
   public ExpressionElement() {
     resetFields();
   } /*ExpressionElement*/
   
   private void resetFields() {
     valueType = 0;
     value = Double.NaN;
     MIN_DATE.copyTo(dateValue);
     ZERO_DURATION.copyTo(timeValue);
     booleanValue = -1;
     display = 0;
   } /*resetFields*/
   
   @Override
   public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
     writer.writeAttribute(prefix, elementName, null);
     if (formula != null) {
       writer.writeUriAttribute("text:formula", formula);
     }
     if (valueType != 0) {
       writer.writeUriAttribute("office:value-type", CellValueType.format(valueType));
     }
     // For example, office:value="3.5" stores 3.5 here and writes it through
     // NumberParser.doubleToString, while an element without that attribute keeps NaN and writes
     // nothing.
     if (!FloatUtil.isNaN(value)) {
       writer.writeUriAttribute("office:value", NumberParser.doubleToString(value));
     }
     if (currency != null) {
       writer.writeUriAttribute("office:currency", currency);
     }
     // A date equal to DateTime.MIN_VALUE, whether read or default, is treated as absent and not
     // written.
     if (DateTime.notEquals(dateValue, MIN_DATE)) {
       // The pattern writes seven fractional-second digits followed by the K time zone specifier.
       writer.writeUriAttribute("office:date-value", NumberParser.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
     }
     // The same rule applies to durations: a zero time value is never written.
     if (Duration.notEquals(timeValue, ZERO_DURATION)) {
       writer.writeUriAttribute("office:time-value", formatIsoDuration(timeValue.copy()));
     }
     if (booleanValue != -1) {
       writer.writeUriAttribute("office:boolean-value", (booleanValue == 1) ? "true" : "false");
     }
     if (stringValue != null) {
       writer.writeUriAttribute("office:string-value", stringValue);
     }
     // 0 is the default display and is not written.
     if (display != 0) {
       writer.writeUriAttribute("text:display", DisplayFormat.format(display));
     }
     if (dataStyleName != null) {
       writer.writeUriAttribute("style:data-style-name", dataStyleName);
     }
     if (content != null) {
       writer.writeString(content);
     }
     writer.writeEndElement();
   } /*writeTo*/
   
   /**
    * Used both as comparison sentinels in writeTo and as sources that resetFields copies into the
    * instance fields.
    */
   public static final DateTime MIN_DATE = DateTime.MIN_VALUE.copy();
   public static final Duration ZERO_DURATION = Duration.ZERO.copy();
   private static final NameIndex NAMES = new NameIndex("text:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "text:display", "style:data-style-name");
 }
