/*
 * Keeps a node's name, parent and child list, and resolves SOM-style path expressions over that
 * tree. resolveNodes reads the expression character by character, gathering a segment and its
 * flags (a leading '#', a '[n]' or '[*]' suffix, a preceding '..'), and each '.' or the end of the
 * text hands the current node set to filterNodes for one step. getSomExpression goes the other
 * way, building an absolute path upward through buildSomExpression. Casts of this to ObjectNode
 * require each instance to be an ObjectNode.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;

public class SomNode extends AbstractNode {
     public ObjectNode parent = null;
     private NodeList2 children = new NodeList2();

     private String name;

     /**
      * Empty means not yet computed; getSomExpression fills it on the first call.
      */
     private String cachedSomExpression = "";

     /**
      * Counts earlier siblings sharing this node's name, or its display name when the name is
      * empty. Example: children a, b, a, a with this as the third a yields 2; a root yields 0.
      */
     int getSiblingIndex() {
         int index = 0;
         if (parent != null) {
             for (ObjectNode sibling : parent.getChildren().getNodes()) {
                 if ((!StringHelper.isNullOrEmpty(getName())
                         && StringHelper.equals(sibling.getName(), getName()))
                         || (StringHelper.isNullOrEmpty(getName())
                         && StringHelper.equals(sibling.getDisplayName(), getDisplayName())))
                     if (sibling.equals(this))
                         break;
                     else
                         index++;
             }
         }
         return index;

     }

     // Prepends the path of the node and its ancestors to sb.
     static void buildSomExpression(ObjectNode node, TextBuilder sb) {
        // Example: an unnamed root with display name xfa and a first child named form1 gives
        // xfa.form1[0]; an unnamed node with display name subform is written #subform, while xfa
        // and template get no '#'.
        TextBuilder str = new TextBuilder();
        if (!StringHelper.isNullOrEmpty(node.getName()))
            str.append(node.getName());
        else {
            if (!"xfa".equals(node.getDisplayName())
                    && !"template".equals(node.getDisplayName()))
                str.appendChar('#');
            str.append(node.getDisplayName());
        }
        if (node.getParent() != null) {
            // Same sibling count as getSiblingIndex, done here on the given node rather than on
            // this.
            int index = 0;
            for (ObjectNode sibling : node.parent.getChildren().getNodes()) {
                if ((!StringHelper.isNullOrEmpty(node.getName())
                        && StringHelper.equals(sibling.getName(), node.getName()))
                        || (StringHelper.isNullOrEmpty(node.getName())
                        && StringHelper.equals(sibling.getDisplayName(),
                        node.getDisplayName())))
                    if (sibling.equals(node))
                        break;
                    else
                        index++;
            }
            str.appendChar('[').appendInt(index).appendChar(']');
            // A '.' separates this step from the path already built for descendants; the first
            // call, with an empty builder, adds none.
            if (sb.length() != 0)
                str.append(".");
            sb.insert(0, str.toString());
            buildSomExpression(node.getParent(), sb);
        } else {
            str.append(".");
            sb.insert(0, str.toString());
        }
    }

     public String getSomExpression() {
         // Built only on the first call; later calls return the stored string.
         if (cachedSomExpression.length() == 0) {
             TextBuilder sb = new TextBuilder();
             buildSomExpression((ObjectNode) this, sb);
             cachedSomExpression = sb.toString();
         }
         return cachedSomExpression;
     }


     public String getName() {
         return name;
     }

     public void setName(String value) {
         name = value;
     }

     public ObjectNode getParent() {
         return parent;
     }

     public void setParent(ObjectNode value) {
         parent = value;
     }

     public NodeList2 getChildren() {
         return children;
     }


     // Selects the children of the given nodes that match one step of a SOM expression.
     static NodeList2 filterNodes(NodeList2 nodes, String name, boolean isClass,
             boolean all, int index, boolean levels, NodeFilter filter) {
         NodeList2 result = new NodeList2();
         for (ObjectNode node : nodes.getNodes()) {
             int count = index;
             for (ObjectNode child : node.getChildren().getNodes()) {
                 if (filter != null && !filter.accept(child))
                     continue;
                 // A '*' step takes every child that passes the filter, ignoring index and the [*]
                 // flag.
                 if ("*".equals(name)) {
                     result.add(child);
                     continue;
                 }
                 // A display-name match always counts; a name match counts only when the step had
                 // no '#'.
                 if ((isClass && StringHelper.equals(child.getDisplayName(), name))
                         || (!isClass && StringHelper.equals(child.getName(), name))
                         || StringHelper.equals(child.getDisplayName(), name)) {
                     // With [*] every match is kept; otherwise count skips matches until it
                     // reaches zero, keeps that one and stops scanning this parent. Example: index
                     // 2 keeps the third match; index -1 reaches zero on the first and keeps the
                     // second.
                     if (all)
                         result.add(child);
                     else if (count == 0) {
                         result.add(child);
                         break;
                     } else {
                         if (count < 0)
                             count++;
                         if (count > 0)
                             count--;
                     }
                 }
             }
             // With '..' and nothing matched yet, counting matches from earlier input nodes, each
             // child passing the filter is searched alone, recursing deeper until something
             // matches; all finds are appended.
             if (levels == true && result.getCount() == 0) {
                 for (ObjectNode child : node.getChildren().getNodes()) {
                     if (filter != null && !filter.accept(child))
                             continue;
                     NodeList2 nodeList = new NodeList2();
                     nodeList.add(child);
                     NodeList2 filteredNodes = filterNodes(nodeList, name,
                             isClass, all, index, true, filter);
                     if (filteredNodes.getCount() > 0)
                         result.getNodes().addRange(filteredNodes.getNodes());
                 }
             }
         }
         return result;
     }

     public ObjectNode resolveNode(String expression) {
         return resolveNode(expression, null);
     }

     public ObjectNode resolveNode(String expression, NodeFilter filter) {
         NodeList2 result = resolveNodes(expression, filter);
         if (result.getCount() == 0)
             return null;
         return result.getNodes().get_Item(0);
     }

     /**
      * Walks from this node up through parents and returns the first whose display name is xfa, or
      * null if none is found.
      */
     public ObjectNode getDefaultNode() {
         ObjectNode node = (ObjectNode) this;
         while (node != null) {
             if ("xfa".equals(node.getDisplayName()))
                 return node;
             node = node.getParent();
         }
         return null;
     }

     public NodeList2 resolveNodes(String expression) {
         return resolveNodes(expression, null);
     }

     public NodeList2 resolveNodes(String expression, NodeFilter filter) {
         boolean isClass = false;
         boolean levels = false;
         int count = 0;
         boolean all = false;
         int index = 0;
         TextBuilder segment = new TextBuilder();
         NodeList2 nodes = new NodeList2();
         // Example: 'xfa.form.form1.a[2]' starts at the default node, cuts to '.form1.a[2]' (the
         // kept '.' comes with an empty segment and is passed over), then filters by form1 with
         // index 0 and by a with index 2. Any other text starts from this node.
         String elaborated = StringHelper.trim(expression);
         if (StringHelper.startsWith(elaborated, "xfa.")) {
             ObjectNode defaultNode = getDefaultNode();
             if (defaultNode == null || nodes.getCount() > 0)
                 throw new ArgumentException(StringHelper.format(
                         "Can't parse SOM expression {0}", elaborated));
             nodes.add(defaultNode);
             if (StringHelper.startsWith(elaborated, "xfa.form."))
                 elaborated = StringHelper.substring(elaborated, 8);
             else
                 elaborated = StringHelper.substring(elaborated, 3);
         } else
             nodes.add((ObjectNode) this);
         for (int i = 0; i < elaborated.length(); i++) {
             switch (elaborated.charAt(i)) {
                 // A bracket sets the index or the all flag for the segment being read; an
                 // unclosed bracket throws ArgumentException.
                 case '[':
                     int leftBrace = i;
                     int rightBrace = StringHelper.indexOf(elaborated, ']', leftBrace + 1);
                     if (rightBrace == -1)
                         throw new ArgumentException(
                                 StringHelper.format("Can't parse SOM expression {0}",
                                         elaborated));
                     String innerText = StringHelper.substring(elaborated, leftBrace + 1,
                             rightBrace - leftBrace - 1);
                     innerText = StringHelper.trim(innerText);
                     if ("*".equals(innerText))
                         all = true;
                     else
                         index = Int32Converter.parse(innerText);
                     i = rightBrace;
                     break;

                 case '.':
                     // The segment being closed uses the flag set by the separator before it, so
                     // filterNodes gets prevLevels while the new value waits for the next segment.
                     boolean prevLevels = levels;
                     if (i + 1 < elaborated.length()
                             && elaborated.charAt(i + 1) == '.') {
                         levels = true;
                         i++;
                     } else
                         levels = false;
                     if (segment.length() != 0) {
                         nodes = filterNodes(nodes, StringHelper.trim(segment.toString()),
                                 isClass, all, index, prevLevels, filter);
                         isClass = false;
                         all = false;
                         index = 0;
                         segment.setLength(0);
                         segment.setCapacity(0);
                     }
                     break;

                 case '#':
                     // '#' is only valid before the first character of a segment.
                     if (segment.length() == 0)
                         isClass = true;
                     else
                         throw new ArgumentException(
                                 StringHelper.format("Can't parse SOM expression {0}",
                                         elaborated));
                     break;

                 // A '*' is kept in the segment, so a '*' step selects every child. The '[*]' form
                 // is handled by the '[' case.
                 case '*':
                     segment.appendChar('*');
                     break;
                 default:
                     segment.appendChar(elaborated.charAt(i));
                     break;
             }
         }
         // The last segment has no trailing '.', so it is filtered here with the flag set by the
         // separator before it.
         if (segment.length() != 0)
             nodes = filterNodes(nodes, StringHelper.trim(segment.toString()), isClass,
                     all, index, levels, filter);

         return nodes;
     }

     /**
      * Optional test applied to every child before matching; rejected children are neither matched
      * nor descended into.
      */
     public interface NodeFilter {
         boolean accept(ObjectNode node);
     }
 }
