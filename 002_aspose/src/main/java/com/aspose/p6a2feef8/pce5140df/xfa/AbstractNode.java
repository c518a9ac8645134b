package com.aspose.p6a2feef8.pce5140df.xfa;

/**
 * Root of the form node tree: holds the element name a node is known by (such as "field" or
 * "subform") and the namespace it was read from.
 */
public abstract class AbstractNode {
     private String displayName;
     private String namespace;

     public String getDisplayName() {
         return displayName;
     }

     public void setDisplayName(String value) {
         displayName = value;
     }

     public String getNamespace() {
         return namespace;
     }

     public void setNamespace(String value) {
         namespace = value;
     }
}
