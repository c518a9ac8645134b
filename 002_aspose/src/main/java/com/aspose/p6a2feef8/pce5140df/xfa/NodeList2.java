/*
 * Ordered list of ObjectNode children with lookups by position, by name and by display name;
 * getNodes hands out the backing list itself, so changes made through it show up in every method
 * here.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class NodeList2 {
     private List<ObjectNode> nodes = new List<ObjectNode>();


     public List<ObjectNode> getNodes() {
         return nodes;
     }

     public int getCount() {
         return nodes.size();
     }

     public void add(ObjectNode node) {
         nodes.addItem(node);
     }

     /**
      * Finds the existing node's position and inserts there, so the new node ends up just before
      * it.
      */
     public void insertBefore(ObjectNode newNode, ObjectNode existingNode) {
         int x = nodes.indexOf(existingNode);
         nodes.insertItem(x, newNode);
     }


     public ObjectNode get(int i) {
         return nodes.get_Item(i);
     }

     public ObjectNode findByName(String name) {
         // Linear scan returning the first node whose name equals the given one, or null when none
         // does.
         for (ObjectNode n : nodes) {
             if (StringHelper.equals(n.getName(), name))
                 return n;
         }
         return null;
     }

     public ObjectNode findByDisplayName(String name) {
         for (ObjectNode n : nodes) {
             if (StringHelper.equals(n.getDisplayName(), name))
                 return n;
         }
         return null;

     }

     public void remove(ObjectNode node) {
         nodes.removeItem(node);
     }
 }
