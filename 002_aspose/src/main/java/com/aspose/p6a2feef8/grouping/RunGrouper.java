/*
 * Regroups a flat sequence of layout elements into an output tree, placing each node into a copy
 * of its enclosing group, into wrapper copies of its composite ancestors, or at top level. group()
 * sends the nodes through addNode in order. For each node, placeNode may close the current group,
 * then unwind open wrappers that do not enclose the node, then open wrappers for its unopened
 * ancestors before attaching it. Two parallel stacks hold the open source scopes and their
 * wrappers, and a closed wrapper is added to the wrapper below it, or to the output when it is
 * outermost. An ancestor can be opened several times, so usage counts track which fragment each
 * wrapper copy stands for, and that decides which edge attributes the copy keeps.
 */
package com.aspose.p6a2feef8.grouping;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.Box;
import com.aspose.drawing.internal.ForwardReference;
import com.aspose.layout.model.elements.ContainerElement;
import com.aspose.layout.model.elements.CompositeElement;
import com.aspose.layout.model.elements.Element;
import com.aspose.layout.model.elements.EntryElement;
import com.aspose.layout.model.elements.GroupElement;
import com.aspose.layout.model.elements.NativeElement;
import com.aspose.layout.model.elements.ParentElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.EnumBase;

class RunGrouper {

    // Where a wrapper copy sits among the fragments of its source element.
    private static final class Position extends EnumBase {
        public static final int FIRST = 0;
        public static final int LAST = 1;
        public static final int INSIDE = 2;
        /**
         * Chosen when the source has a single fragment, so the copy keeps all of its edge
         * attributes.
         */
        public static final int ANY = 3;

        static {
            EnumBase.register(new EnumBase.Definition(RunGrouper.Position.class, Integer.class) {
                {
                    addConstant("First", 0L);
                    addConstant("Last", 1L);
                    addConstant("Inside", 2L);
                    addConstant("Any", 3L);
                }
            });
        }
    }

    /**
     * Counts how many times pushChain has opened each scope over the whole run; chainKind compares
     * this count with the source's fragment count.
     */
    private Dictionary<CompositeElement, Integer> usageCounts = new Dictionary<>();
    private List<Element> inputNodes;
    /**
     * Top-level results, returned by group(); overlapsGroups checks new nodes only against these
     * entries.
     */
    private List<Element> groups;
    /**
     * Enclosing group of the last placed node; null when that node had no group or after a node
     * was dropped for overlapping.
     */
    private GroupElement lastParent;
    /**
     * The value -1 means no node has been placed yet, so needsNewGroup ignores the kind on the
     * first node.
     */
    private int lastKind;
    /**
     * Group being filled with nodes; null once closeGroup has attached it somewhere.
     */
    private GroupElement currentGroup;
    /**
     * openNodes and openWrappers are always pushed and popped together, so the wrapper at each
     * depth is the copy of the scope at the same depth.
     */
    private Stack openNodes;
    private Stack openWrappers;

    public RunGrouper(List<Element> nodes) {
        this.inputNodes = nodes;
        this.groups = new List<>();
        this.lastKind = -1;
        this.openNodes = new Stack();
        this.openWrappers = new Stack();
    }

    public List<Element> group() {
        if (this.inputNodes != null) {
            for (Element node : inputNodes) {
                this.addNode(node);
            }
        }
        // The current group is flushed first so it lands inside the innermost wrapper that is
        // still open, before all wrappers are closed.
        this.finish();
        return this.groups;
    }

    private void finish() {
        this.flushGroup();
        this.closeOpenNodes();
    }

    private void addNode(Element node) {
        List<CompositeElement> nodeScopes = collectParents(node);
        GroupElement group = findEnclosingGroup(node);
        placeNode(nodeScopes, group, node);
    }

    private void placeNode(List<CompositeElement> nodeScopes, GroupElement group, Element node) {
        // When currentGroup is the enclosing group itself (the ParentElement case in
        // attachToCurrent), the node is not placed separately.
        if (this.currentGroup == null || group != this.currentGroup) {
            this.closeGroupIfNeeded(group, node);
            this.tryUnwind(nodeScopes, group);
            this.startGroup(nodeScopes, group, node);
        }
    }

    /**
     * A new group starts when the enclosing group changes or the kind changes, e.g. lastKind 1 and
     * a node of kind 2 gives true even inside the same group.
     */
    private boolean needsNewGroup(GroupElement group, Element node) {
        if (this.lastParent != null && group != this.lastParent) {
            return true;
        } else if (this.lastKind != -1 && node.getKind() != this.lastKind) {
            return true;
        }
        return false;
    }

    private void flushGroup() {
        this.closeGroup(null);
    }

    private void closeGroup(GroupElement newGroup) {
        if (this.currentGroup != null) {
            // The width is widened before the group is attached, so it is final when it reaches
            // its parent.
            applyNativeCount(this.currentGroup);
            // Attaching to the innermost open wrapper nests the group inside the scopes that are
            // open when it closes.
            if (this.openWrappers.size() != 0) {
                ((CompositeElement) this.openWrappers.peek()).addChild(this.currentGroup);
            } else {
                this.groups.addItem(this.currentGroup);
            }
        }
        this.currentGroup = null;
    }

    private void closeGroupIfNeeded(GroupElement newGroup, Element node) {
        if (needsNewGroup(newGroup, node)) {
            this.closeGroup(newGroup);
        }
    }

    private boolean matchesOpen(List<CompositeElement> nodeScopes, GroupElement group) {
        if (nodeScopes == null || nodeScopes.size() == 0) {
            // With no scopes the node lies outside every open wrapper, so anything open must be
            // unwound.
            return this.openNodes.size() != 0;
        } else {
            if (this.openNodes.size() != 0) {
                CompositeElement first = nodeScopes.get_Item(0);
                CompositeElement top = (CompositeElement) this.openNodes.peek();
                // Nothing is unwound when the top open scope is one of the node's scopes. In that
                // case pushChain only adds the scopes inside it.
                for (CompositeElement scope : nodeScopes) {
                    if (scope == top) {
                        return false;
                    }
                }
                // Unwinding is needed unless the innermost scope is the top itself or a direct
                // child of it.
                return first != top && !isChildOf(first, top);
            }
            return false;
        }
    }

    private void closeOpenNodes() {
        this.unwindTo(null, null);
    }

    private void unwindTo(List<CompositeElement> nodeScopes, GroupElement group) {
        if (nodeScopes == null || nodeScopes.size() == 0) {
            // Closes every open wrapper from the top down, each going into the one beneath it and
            // the outermost going to the output.
            while (this.openWrappers.size() != 0) {
                this.openNodes.pop();
                CompositeElement tmp = (CompositeElement) this.openWrappers.pop();
                if (this.openWrappers.size() == 0) {
                    this.groups.addItem(tmp);
                } else {
                    ((CompositeElement) this.openWrappers.peek()).addChild(tmp);
                }
            }
        } else {
            // Scopes are walked innermost first, looking for the innermost one that is still open.
            Cursor cursor = new ListCursor<>(nodeScopes);
            while (cursor.hasNext()) {
                CompositeElement node = (CompositeElement) cursor.next();
                CompositeElement top = this.openNodes.size() == 0 ? null : (CompositeElement) this.openNodes.peek();
                // With an empty stack there is nothing to pop, and the loop simply runs out.
                if (top == null) {
                    continue;
                }
                if (node == top) {
                    break;
                }
                // Wrappers are popped until the top open scope is the innermost open one of the
                // node's scopes, or until none is left when none of them is open.
                if (!this.openNodes.contains(node) && cursor.hasNext()) {
                    continue;
                }
                // Example: open stack A, B, C with C on top and scopes D, B, A; D is not open and
                // more remain, so the loop moves on to B, which is open, so only C is popped.
                while (this.openNodes.size() != 0 && this.openNodes.peek() != node) {
                    this.openNodes.pop();
                    CompositeElement tmp = (CompositeElement) this.openWrappers.pop();
                    if (this.openWrappers.size() == 0) {
                        this.groups.addItem(tmp);
                    } else {
                        ((CompositeElement) this.openWrappers.peek()).addChild(tmp);
                    }
                }
                break;
            }
        }
    }

    private void tryUnwind(List<CompositeElement> nodeScopes, GroupElement group) {
        if (matchesOpen(nodeScopes, group)) {
            this.unwindTo(nodeScopes, group);
        }
    }

    private void startGroup(List<CompositeElement> nodeScopes, GroupElement group, Element node) {
        // A node that overlaps any top-level output entry is dropped; the current group is flushed
        // so that later nodes start a new group.
        if (!this.overlapsGroups(node)) {
            if (nodeScopes != null && nodeScopes.size() != 0) {
                this.pushChain(nodeScopes);
            }
            if (group != null) {
                attachToCurrent(group, node);
            } else {
                this.addToOutput(node);
            }
            this.lastKind = node.getKind();
            this.lastParent = group;
        } else {
            if (this.currentGroup != null) {
                this.flushGroup();
                this.lastParent = null;
            } else {
                this.lastParent = null;
            }
        }
    }

    private boolean overlapsGroups(Element node) {
        for (Element grp : groups) {
            if (node.overlaps(grp)) {
                return true;
            }
        }
        return false;
    }

    // Opens wrapper copies for the scopes that are not open yet, outermost first.
    private void pushChain(List<CompositeElement> nodeScopes) {
        // Scopes arrive innermost first, and inserting at index 0 reverses them. Example: scopes
        // C, B, A with A open gives fresh B, C; the loop stops at A, then B is pushed before C.
        List fresh = new List();
        for (CompositeElement scope : nodeScopes) {
            if (openNodes.contains(scope)) {
                break;
            } else {
                fresh.insertItem(0, scope);
                // The count is raised when a scope is opened, so chainKind sees a count that
                // includes this opening.
                if (this.usageCounts.containsKey(scope)) {
                    this.usageCounts.set_Item(scope, this.usageCounts.get_Item(scope) + 1);
                } else {
                    this.usageCounts.addItem(scope, 1);
                }
            }
        }
        for (CompositeElement scope : (List<CompositeElement>) fresh) {
            openNodes.push(scope);
            openWrappers.push(wrapNode(scope, chainKind(scope)));
        }
    }

    private int chainKind(CompositeElement node) {
        // Example with three fragments: the first, second and third openings give FIRST, INSIDE
        // and LAST; a fourth opening would give INSIDE.
        if (node.fragments.size() == 1) {
            return Position.ANY;
        } else {
            int c = this.usageCounts.get_Item(node);
            if (c == 1) {
                return Position.FIRST;
            } else if (c == node.fragments.size()) {
                return Position.LAST;
            } else {
                return Position.INSIDE;
            }
        }
    }

    private void attachToCurrent(GroupElement group, Element node) {
        // A ParentElement group becomes current as it is, and the node is not added to it.
        // Otherwise a clone is made on first use and keeps collecting nodes until it is closed.
        if (TypeConverter.isInstance(group, ParentElement.class)) {
            this.currentGroup = group;
        } else {
            if (this.currentGroup == null) {
                this.currentGroup = cloneGroup(group);
            }
            this.currentGroup.addChild(node);
        }
    }

    private void addToOutput(Element node) {
        // Nodes outside any group go into the innermost open wrapper, or to the output when none
        // is open.
        if (this.openWrappers.size() == 0) {
            this.groups.addItem(node);
        } else {
            ((CompositeElement) this.openWrappers.peek()).addChild(node);
        }
    }

    private static CompositeElement wrapNode(CompositeElement source, int kind) {
        // The container type is checked before the entry type, and anything else becomes a plain
        // composite; only state is copied into the wrapper, not children.
        if (TypeConverter.isInstance(source, ContainerElement.class)) {
            return wrapContainer((ContainerElement) source, kind);
        }
        if (TypeConverter.isInstance(source, EntryElement.class)) {
            return wrapEntry((EntryElement) source, kind);
        }
        return wrapPlain(source, kind);
    }

    private static CompositeElement wrapContainer(ContainerElement source, int kind) {
        ContainerElement result = new ContainerElement();
        if (source != null) {
            copyNodeState(result, source, kind);
            linkWrapper(result, source);
        }
        return result;
    }

    private static void linkWrapper(ContainerElement result, ContainerElement source) {
        // Without a reference or names the wrapper gets no reference. Otherwise it gets one under
        // the first name only, and the source's reference is linked to it.
        ForwardReference ref = source.getReference();
        if (ref != null) {
            String[] deps = ref.getNames();
            if (deps.length > 0) {
                String dep = deps[0];
                ForwardReference wrapperRef = new ForwardReference(dep, result);
                result.setReference(wrapperRef);
                ref.link(wrapperRef);
            }
        }
    }

    private static CompositeElement wrapEntry(EntryElement source, int kind) {
        EntryElement result = new EntryElement();
        if (source != null) {
            copyNodeState(result, source, kind);
            copyEntryData(result, source);
        }
        return result;
    }

    private static void copyEntryData(EntryElement result, EntryElement source) {
        result.setWidth(source.getWidth());
        result.setSpacing(source.getSpacing());
    }

    private static CompositeElement wrapPlain(CompositeElement source, int kind) {
        CompositeElement result = new CompositeElement();
        if (source != null) {
            copyNodeState(result, source, kind);
        }
        return result;
    }

    // Copies the source state; a fragment drops the edge attributes on the sides where the source was split.
    private static void copyNodeState(CompositeElement result, CompositeElement source, int kind) {
        // The style is copied before the edge attributes are cleared on the split sides.
        result.setStyle(source.getStyle());
        switch (kind) {
            case Position.FIRST:
                result.setAttribute(AttributeKey.END_MARGIN, null);
                result.setAttribute(AttributeKey.END_BORDER, null);
                result.setAttribute(AttributeKey.END_PADDING, null);
                break;
            case Position.LAST:
                result.setAttribute(AttributeKey.START_MARGIN, null);
                result.setAttribute(AttributeKey.START_BORDER, null);
                result.setAttribute(AttributeKey.START_PADDING, null);
                break;
            case Position.INSIDE:
                result.setAttribute(AttributeKey.END_BORDER, null);
                result.setAttribute(AttributeKey.START_BORDER, null);
                result.setAttribute(AttributeKey.END_MARGIN, null);
                result.setAttribute(AttributeKey.START_MARGIN, null);
                result.setAttribute(AttributeKey.END_PADDING, null);
                result.setAttribute(AttributeKey.START_PADDING, null);
                break;
            default:
                break;
        }
        result.setTransform(source.getTransform());
        result.setClip(source.getClip());
    }

    private static GroupElement cloneGroup(GroupElement source) {
        // Copies the visual and spacing properties but not the children or the width; the width
        // then changes only through applyNativeCount.
        GroupElement result = new GroupElement();
        if (source != null) {
            result.setStyle(source.getStyle());
            result.setTransform(source.getTransform());
            result.setClip(source.getClip());
            result.setOpacity(source.getOpacity());
            result.setSpacing(source.getSpacing());
            result.setOffset(source.getOffset());
        }
        return result;
    }

    // Widens the group by its spacing once for every expandable child.
    private static void applyNativeCount(GroupElement group) {
        int nc = 0;
        for (Element node : group.getChildren()) {
            if (TypeConverter.isInstance(node, NativeElement.class)) {
                NativeElement nativeElement = (NativeElement) node;
                if (nativeElement.isExpandable()) {
                    nc++;
                }
            }
        }
        if (nc > 0) {
            // Example: spacing 4 with two expandable native children adds 8 to the width; other
            // children add nothing.
            group.setWidth(group.getWidth() + nc * group.getSpacing());
        }
    }

    private static GroupElement findEnclosingGroup(Element node) {
        GroupElement result = null;
        Element current = node;
        // The walk starts with the node itself, so a group node is its own enclosing group; it
        // returns null when it reaches a parent that is not an Element, including null.
        while (result == null) {
            if (TypeConverter.isInstance(current, GroupElement.class)) {
                result = (GroupElement) current;
            } else {
                Box parent = current.getParent();
                if (TypeConverter.isInstance(parent, Element.class)) {
                    current = (Element) parent;
                } else {
                    break;
                }
            }
        }
        return result;
    }

    // Composite ancestors that are not groups, innermost first.
    private static List<CompositeElement> collectParents(Element node) {
        List nodeScopes = new List();
        Box parent = node.getParent();
        while (parent != null) {
            if (TypeConverter.isInstance(parent, Element.class)) {
                // Groups and non-composite elements are left out, but the walk goes on past them;
                // it stops at the first parent that is not an Element.
                if (!TypeConverter.isInstance(parent, CompositeElement.class)
                        || TypeConverter.isInstance(parent, GroupElement.class)) {
                } else {
                    nodeScopes.addItem((CompositeElement) parent);
                }
                parent = parent.getParent();
            } else {
                parent = null;
            }
        }
        return nodeScopes;
    }

    private static boolean isChildOf(CompositeElement node1, CompositeElement node2) {
        // Compares only the direct parent, by identity.
        return node1.getParent() == node2;
    }
}
