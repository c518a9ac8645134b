/*
 * Holds one attribute value with an enabled flag, fills it from an XML element's attribute through
 * the subclass's string parser, and copies itself through a subclass-supplied empty instance.
 * loadAttribute leaves the value alone when the attribute is absent or empty, and clears the
 * enabled flag only after a value was parsed.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNode;

public abstract class NodeAttribute {
     private boolean enabled = true;
     private Object value;

     public boolean isEnabled() {
         return enabled;
     }

     public void setEnabled(boolean value) {
         enabled = value;
     }

     public Object getValue() {
         return value;
     }

     public void setValue(Object value) {
         this.value = value;
     }


     public static String getAttribute(XmlNode element,
             String attributeName) {
         String result = null;
         XmlNode attribute = element.getAttributes().getNamedItem(
                 attributeName);
         // A missing attribute and an empty one both yield null, so callers cannot tell them
         // apart.
         if (attribute == null || StringHelper.isNullOrEmpty(attribute.getValue()))
             return null;
         result = attribute.getValue();
         return result;
     }

     public void loadAttribute(XmlNode element, String attributeName) {
         String attributeValue = getAttribute(element, attributeName);
         if (StringHelper.isNullOrEmpty(attributeValue))
             return;
         setStringValue(attributeValue);
         setEnabled(false);
     }


     public abstract void setStringValue(String value);


     public abstract String getStringValue();

     protected abstract NodeAttribute createEmpty();

     /**
      * The copy gets the same value object through setValue; the enabled flag is not carried over.
      */
     public Object copy() {
         NodeAttribute attr = createEmpty();
         attr.setValue(getValue());
         return attr;
     }
 }
