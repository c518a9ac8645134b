/*
 * Splits a list of frames at page boundaries. flowLines measures each frame. When content
 * overflows and every frame shares float and clear modes, it merges the contents of that frame and
 * all later ones into one frame, stacked by measured height. Visiting that frame rebuilds, for
 * each element, the chain of links above it and records it as an entry. placeFloats then deals
 * these entries into page-sized frames and carries any entry that straddles the page bottom on to
 * the next frame. The page bounds, node stack, entry list and current frame are shared, so
 * flowLines is the entry point that sets them up in order.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.drawing.nodes.Annotation2;
import com.aspose.slides.drawing.nodes.BoxMeasurer;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.nodes.CubicCurve;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.nodes.LabelShape;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.nodes.ListShape;
import com.aspose.slides.drawing.nodes.Path;
import com.aspose.slides.drawing.nodes.Section;
import com.aspose.slides.drawing.nodes.Shape;
import com.aspose.slides.drawing.nodes.ShapeAdjustValue;
import com.aspose.slides.drawing.nodes.StreamContext;
import com.aspose.slides.drawing.nodes.Text;
import com.aspose.slides.drawing.nodes.TextFrame;
import com.aspose.slides.drawing.nodes.TextLabel;
import com.aspose.slides.drawing.geometry.PathBuilder;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.lang.TypeConverter;

public class LayoutVisitor extends Handler {
   /**
    * The frame being filled. enterFrame sets it during traversal, and placeFloats then replaces it
    * with each new page frame, which addWrapper writes into.
    */
   private Frame currentBox;
   /**
    * Filled by collectEntry during traversal and drained by placeFloats, which loops until the
    * list is empty.
    */
   private List<Entry> entries = new List<>();
   /**
    * Copied from flowLines' pageBounds. Its top, bottom and height decide where placeFloats cuts
    * each page.
    */
   private Bounds page;
   /**
    * During traversal this holds the frame copy at the bottom and, above it, bare copies of the
    * enclosing links.
    */
   private Stack<Connection> stack;
   /**
    * Nodes used as keys here count as hidden: CopyVisitor leaves them out of measurement and
    * collectEntry flags their entries as hidden. The Boolean values are never read.
    */
   private Dictionary<HtmlNode, Boolean> visibility;
   private static final byte MAX_LEVEL = 5;

   public LayoutVisitor(Dictionary<HtmlNode, Boolean> visibility) {
      this.page = Bounds.EMPTY.copy();
      this.stack = new Stack<>();
      this.visibility = visibility;
   }

   public void flowLines(List<Frame> box, Bounds pageBounds) {
      pageBounds.copyTo(this.page);
      if (box.size() == 0) {
         return;
      }

      float offset = 0.0F;
      // Collects overflowing content and takes the size of the first frame. The page frames built
      // later get this same size.
      Frame current = new Frame(box.get_Item(0).getWidth(), box.get_Item(0).getHeight());
      List<Frame> second = new List<>();

      for (int i = 0; i < box.size(); ++i) {
         Frame elem = box.get_Item(i);
         Bounds height = new Bounds();
         // When hidden nodes are listed, the frame is measured through a copy that leaves them
         // out, so hidden content does not count toward overflow.
         if (this.visibility.size() > 0) {
            CopyVisitor copy = new CopyVisitor(this.visibility);
            elem.accept(copy);
            measureNode(copy.getRoot()).set(height);
         } else {
            measureNode(elem).set(height);
         }

         // A frame overflows only when both its content bottom and its content height exceed the
         // frame height. With a frame height of 100, content spanning 20 to 130 overflows, while
         // content spanning 20 to 110 (height 90) does not. Once current holds any child, every
         // later frame takes this branch whatever its size.
         if (!(height.getBottom() <= elem.getHeight()) && !(height.getHeight() <= elem.getHeight()) || current.childCount() != 0) {
            // If float or clear modes differ anywhere in the list, frames are kept as they are and
            // current stays empty, so nothing is split.
            if (!isUniform(box)) {
               second.addItem(elem);
            } else {
               for (int j = 0; j < elem.childCount(); ++j) {
                  Link link = new Link();
                  link.addChild(elem.getChild(j));
                  current.addChild(link);
                  // Each child is wrapped in a link shifted down by the heights of the frames
                  // merged before it. If the first merged frame measures 130, the next frame's
                  // children start at 130.
                  link.setTransform(new PathBuilder(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, offset));
               }

               offset += height.getHeight();
            }
         } else {
            second.addItem(elem);
         }
      }

      // Traversal fills entries through the visit methods below. The resulting page frames are
      // appended after the frames kept in second, and that combined list then replaces the input.
      if (current.childCount() > 0) {
         current.accept(this);
         Dimension2 h = new Dimension2(this.currentBox.getWidth(), this.currentBox.getHeight());
         this.placeFloats(second, h);
      }

      box.clear();
      box.addRange(second);
   }

   /**
    * Returns true for null or fewer than two frames. Otherwise it returns true only when each
    * adjacent pair has equal float mode and equal clear mode.
    */
   private boolean isUniform(List<Frame> nodes) {
      if (nodes != null && nodes.size() >= 2) {
         for (int i = 0; i < nodes.size(); ++i) {
            if (i + 1 >= nodes.size()) {
               return true;
            }

            if (nodes.get_Item(i).getFloatMode() != nodes.get_Item(i + 1).getFloatMode() || nodes.get_Item(i).getClearMode() != nodes.get_Item(i + 1).getClearMode()) {
               return false;
            }
         }

         return true;
      } else {
         return true;
      }
   }

   /**
    * Rebuilds the value against new bounds: kind 0 carries the raw value, kind 7 carries the
    * amount, and any other kind carries the kind itself.
    */
   static ShapeAdjustValue adjustValue(ShapeAdjustValue value, Bounds bounds) {
      if (value.getKind() != 0) {
         return value.getKind() == 7 ? new ShapeAdjustValue(bounds.copy(), value.getAmount()) : new ShapeAdjustValue(bounds.copy(), value.getKind());
      } else {
         return new ShapeAdjustValue(bounds.copy(), value.getRaw());
      }
   }

   /**
    * Recurses into child links, so every link level gets a transform from copy() that placeFloats
    * can translate on its own. Children that are not links are added as the same objects.
    */
   private Link deepCopy(Link part) {
      Link node = this.copyNode(part);
      Link newPart = node;

      for (int i = 0; i < part.childCount(); ++i) {
         if (TypeConverter.isInstance(part.getChild(i), Link.class)) {
            Link natural = this.deepCopy(TypeConverter.<Link>cast(part.getChild(i), Link.class));
            newPart.addChild(natural);
         } else {
            newPart.addChild(part.getChild(i));
         }
      }

      return node;
   }

   /**
    * Shallow clone: only this link's transform goes through copy(). The directive and all
    * children, links included, are added as the same objects.
    */
   private static Link cloneWithChildren(Link part) {
      Link copy = new Link();
      if (part.getTransform() != null) {
         copy.setTransform(part.getTransform().copy());
      }

      copy.setDirective(part.getDirective());

      for (int i = 0; i < part.childCount(); ++i) {
         copy.addChild(part.getChild(i));
      }

      return copy;
   }

   @Override
   public void enterFrame(Frame frame) {
      // The copy has the source size but no children. enterLink attaches bare link copies beneath
      // it.
      this.currentBox = new Frame(frame.getWidth(), frame.getHeight());
      this.stack.push(this.currentBox);
   }

   // Distributes the collected entries over page-sized frames until every entry has been placed.
   private void placeFloats(List<Frame> box, Dimension2 size) {
      // The first page keeps the measured coordinates. Each later pass shifts the carried entries
      // up by the page height minus the page top.
      boolean first = true;

      while (this.entries.size() > 0) {
         this.currentBox = new Frame(size.getWidth(), size.getHeight());
         List<Bounds> boxes = new List<>();
         // How far above the page bottom the cut moves, so that straddling entries go whole to the
         // next frame.
         float section = 0.0F;
         List<Entry> state = new List<>();

         for (Entry entry : this.entries) {
            // Each pass works on deep copies. state and boxes are filled in the same order as
            // entries, and the later loops rely on that index alignment.
            Link link = this.deepCopy(entry.node());
            state.addItem(new Entry(link, entry.hidden(), entry.isWrapped(), entry.isInline()));
            if (link.getTransform() == null) {
               link.setTransform(new PathBuilder());
            }

            if (!first) {
               link.getTransform().translate(0.0F, -this.page.getHeight() + this.page.getTop());
            }

            Bounds sectionV = measureNode(link).copy();
            boxes.addItem(sectionV.copy());
            // An entry raises the cut only when it is visible, not wrapped, crosses the page
            // bottom and is no taller than a page. diff is the part of it above the bottom. An
            // inline entry counts only when that part is under 30% of the page height. On an
            // 800-high page, an inline entry 300 above the bottom (37.5%) leaves the cut alone,
            // while one 200 above (25%) raises the cut to at least 200.
            if (!entry.hidden() && !entry.isWrapped() && sectionV.getTop() <= this.page.getBottom() && sectionV.getBottom() > this.page.getBottom() && sectionV.getHeight() <= this.page.getHeight()) {
               float diff = this.page.getBottom() - sectionV.getTop();
               if (entry.isInline() && !(diff / this.page.getHeight() < 0.3)) {
                  continue;
               }

               section = MathHelper.max(section, diff);
            }
         }

         float bottom = this.page.getBottom() - section - 1.0F;

         for (int bottomDiff = 0; bottomDiff < boxes.size(); ++bottomDiff) {
            Bounds bound = boxes.get_Item(bottomDiff).copy();
            Entry entry = this.entries.get_Item(bottomDiff);
            if (!entry.hidden() && !entry.isWrapped() && bound.getTop() <= bottom && bound.getBottom() > bottom && bound.getHeight() <= this.page.getHeight() && bottom - bound.getTop() < TypeConverter.scale((byte) 5, 6)) {
               section = MathHelper.max(section, bottom - bound.getTop());
            }
         }

         int j = 0;
         this.entries.clear();
         // Final cut line: entries that start at or below it and fit within a page are carried to
         // the next pass.
         bottom = this.page.getBottom() - section;

         for (Entry s : state) {
            Bounds bound0 = boxes.get_Item(j++).copy();
            if (bound0.getTop() >= bottom && bound0.getHeight() <= this.page.getHeight()) {
               this.entries.addItem(new Entry(s.node(), s.hidden(), s.isWrapped(), s.isInline()));
               // The shift down by section lines the cut up with the page bottom. With page top 0,
               // height 800 and section 50, an entry at 760 moves to 810, and the next pass's
               // shift of −800 puts it at 10.
               s.node().getTransform().translate(0.0F, section);
            } else if (!s.hidden() && bound0.getHeight() > this.page.getHeight() || s.isWrapped()) {
               Link clone = cloneWithChildren(s.node());
               // The clone is taken before the carried node is shifted.
               if (bound0.getBottom() > bottom) {
                  this.entries.addItem(new Entry(s.node(), false, s.isWrapped(), s.isInline()));
                  s.node().getTransform().translate(0.0F, section);
               }

               this.addWrapper(clone);
            } else {
               // All remaining entries lie fully above the cut and stay on this frame.
               this.currentBox.addChild(s.node());
            }
         }

         box.addItem(this.currentBox);
         first = false;
      }

   }

   // Wraps the node in a directive whose path spans the page area of the current frame.
   private void addWrapper(Link part) {
      // The area starts at x 0, takes its width from currentBox and its y and height from page. It
      // therefore has to be built while currentBox is the frame being filled.
      Path body = new Path();
      body.setBounds(new Bounds(0.0F, this.page.getY(), this.currentBox.getWidth(), this.page.getHeight()));
      Link node = new Link();
      Directive directiveWrapper = new Directive();
      directiveWrapper.setPath(body);
      node.setDirective(directiveWrapper);
      node.addChild(part);
      this.currentBox.addChild(node);
   }

   @Override
   public void exitFrame(Frame frame) {
      this.stack.pop();
   }

   private Link copyNode(Link part) {
      Link newPart = new Link();
      if (part.getTransform() != null) {
         newPart.setTransform(part.getTransform().copy());
      }

      if (part.getDirective() != null) {
         newPart.setDirective(part.getDirective());
         if (part.getDirective().getStart() != null) {
            newPart.getDirective().setStart(part.getDirective().getStart().copy());
         }
      }

      return newPart;
   }

   @Override
   public void enterLink(Link part) {
      // Only the transform and directive are copied, not the children. The stack therefore holds
      // the bare chain from the frame down to the link being visited.
      Link newPart = this.copyNode(part);
      this.stack.peek().addChild(newPart);
      this.stack.push(newPart);
   }

   @Override
   public void exitLink(Link part) {
      // Pops in step with enterLink, leaving the enclosing link on top for the next sibling.
      this.stack.pop();
   }

   static Bounds measureNode(HtmlNode node) {
      // Uses a fresh BoxMeasurer on each call.
      return new BoxMeasurer().measure(node);
   }

   // Rebuilds the chain of links currently on the stack, below the root frame.
   private Link rebuildStack() {
      Link current = new Link();
      if (this.stack.size() > 1) {
         // The last array element, the frame, is skipped. Going toward index 0, each copy becomes
         // the child of the previous one, and the innermost copy is returned. With only the frame
         // on the stack, a lone empty link is returned.
         Object[] array = this.stack.toArray(new Connection[0]);

         for (int i = array.length - 2; i >= 0; --i) {
            Link copy = this.copyNode((Link) array[i]);
            current.addChild(copy);
            current = copy;
         }
      }

      return current;
   }

   private Link unwrapNode(HtmlNode node) {
      // Climbs through the parents and casts the top node to Link. collectEntry uses this to get
      // from the innermost copy back to the outermost one.
      return node.getParent() == null ? (Link) node : this.unwrapNode(node.getParent());
   }

   /**
    * Follows first children only. Returns null when the chain ends in a link without children, and
    * a first child that is not a Link stops the descent and keeps this node. A child link with a
    * transform but no directive is folded into its parent: its transform is appended and its
    * children lifted up. One with neither has its children lifted up alone. A child link with a
    * directive is kept.
    */
   private Link collapseNode(Link node) {
      if (node.childCount() == 0) {
         return null;
      } else {
         Link child = TypeConverter.<Link>cast(node.getChild(0), Link.class);
         if (child == null) {
            return node;
         } else {
            // Worked example with root → A (transform only) → B (directive) → shape. B comes back
            // as it is, because its child is not a link. A then re-adds B, and root takes A's
            // transform and B as its child.
            Link collapsed = this.collapseNode(child);
            if (collapsed == null) {
               return null;
            } else {
               // Removing and then re-adding places the result after any other children of node.
               node.removeChild(child);
               if (collapsed.getDirective() == null) {
                  if (collapsed.getTransform() != null) {
                     if (node.getTransform() == null) {
                        node.setTransform(new PathBuilder());
                     }

                     node.getTransform().append(collapsed.getTransform(), 0);
                  }

                  for (int j = 0; j < collapsed.childCount(); ++j) {
                     node.addChild(collapsed.getChild(j));
                  }
               } else {
                  node.addChild(collapsed);
               }

               return node;
            }
         }
      }
   }

   private void collectEntry(HtmlNode node) {
      // Copies the current link chain, hangs the element at its innermost end, then collapses from
      // the outer end. An entry whose collapse yields null is dropped.
      Link copy = this.rebuildStack();
      copy.addChild(node);
      copy = this.collapseNode(this.unwrapNode(copy));
      if (copy == null) {
         return;
      }

      // The extra outer link gives each entry its own transform holder for placeFloats to
      // translate.
      Link newPart = new Link();
      newPart.addChild(copy);
      boolean hidden = this.visibility.containsKey(node);
      // Wrapped means a Directive with a payload and inline means any Directive, so every wrapped
      // entry is also inline.
      boolean wrapped = TypeConverter.isInstance(node, Directive.class) && ((Directive) node).getPayload() != null;
      boolean inline = TypeConverter.isInstance(node, Directive.class);
      this.entries.addItem(new Entry(newPart, hidden, wrapped, inline));
   }

   @Override
   public void visitHtmlElement(HtmlElement element) {
      this.collectEntry(element);
   }

   @Override
   public void exitDirective(Directive directive) {
      this.collectEntry(directive);
   }

   @Override
   public void visitImageElement(ImageElement image) {
      this.collectEntry(image);
   }

   @Override
   public void visitSection(Section section) {
      this.collectEntry(section);
   }

   @Override
   public void visitShape(Shape shape) {
      this.collectEntry(shape);
   }

   @Override
   public void visitTextFrame(TextFrame frame) {
      this.collectEntry(frame);
   }

   @Override
   public void visitTextLabel(TextLabel label) {
      this.collectEntry(label);
   }

   @Override
   public void visitListShape(ListShape listShape) {
      this.collectEntry(listShape);
   }

   @Override
   public void visitLabelShape(LabelShape shape) {
      this.collectEntry(shape);
   }

   @Override
   public void visitAnnotation(Annotation2 annotation) {
      this.collectEntry(annotation);
   }

   @Override
   public boolean visitStreamContext(StreamContext context) {
      this.collectEntry(context);
      return true;
   }

   // Copies a frame tree, leaving out the nodes listed as hidden.
   public static class CopyVisitor extends Handler {
      private Dictionary<HtmlNode, Boolean> hiddenNodes;
      private Frame root;
      /**
       * Holds the parents during the copy. A hidden container still gets a detached copy pushed,
       * so its descendants attach to that copy and drop out with it.
       */
      private Stack<Connection> stack = new Stack<>();

      public Frame getRoot() {
         return this.root;
      }

      public CopyVisitor(Dictionary<HtmlNode, Boolean> hiddenNodes) {
         this.hiddenNodes = hiddenNodes;
      }

      private void addNode(HtmlNode node) {
         // Leaves are added as the same objects, not as copies. A listed leaf is dropped.
         if (!this.hiddenNodes.containsKey(node)) {
            this.stack.peek().addChild(node);
         }

      }

      @Override
      public void enterFrame(Frame frame) {
         // Each frame entered gets a new root. getRoot returns the last one, and flowLines reads
         // it after visiting a single frame.
         this.root = new Frame(frame.getWidth(), frame.getHeight());
         this.stack.push(this.root);
      }

      @Override
      public void enterLink(Link part) {
         Link link = new Link();
         if (!this.hiddenNodes.containsKey(part)) {
            // The copy shares the original's transform and directive objects.
            link.setTransform(part.getTransform());
            link.setDirective(part.getDirective());
            this.stack.peek().addChild(link);
         }

         this.stack.push(link);
      }

      @Override
      public void exitLink(Link part) {
         this.stack.pop();
      }

      @Override
      public void visitHtmlElement(HtmlElement element) {
         this.addNode(element);
      }

      @Override
      public void enterDirective(Directive directive) {
         Directive directiveCopy = new Directive();
         if (!this.hiddenNodes.containsKey(directive)) {
            // Start, end, anchor and offset are carried over to the copy.
            directiveCopy.setStart(directive.getStart());
            directiveCopy.setEnd(directive.getEnd());
            directiveCopy.setAnchor(directive.getAnchor());
            directiveCopy.setOffset(directive.getOffset());
            this.stack.peek().addChild(directiveCopy);
         }

         this.stack.push(directiveCopy);
      }

      @Override
      public void exitDirective(Directive directive) {
         this.stack.pop();
      }

      @Override
      public void enterPath(Path shape) {
         Path pathCopy = new Path();
         if (!this.hiddenNodes.containsKey(shape)) {
            pathCopy.setBody(shape.getBody());
            this.stack.peek().addChild(pathCopy);
         }

         this.stack.push(pathCopy);
      }

      @Override
      public void exitPath(Path shape) {
         this.stack.pop();
      }

      @Override
      public void visitText(Text fragment) {
         this.addNode(fragment);
      }

      @Override
      public void visitCubicCurve(CubicCurve segment) {
         this.addNode(segment);
      }

      @Override
      public void visitImageElement(ImageElement image) {
         this.addNode(image);
      }

      @Override
      public void visitSection(Section section) {
         this.addNode(section);
      }

      @Override
      public void visitShape(Shape shape) {
         this.addNode(shape);
      }

      @Override
      public void visitTextFrame(TextFrame frame) {
         this.addNode(frame);
      }

      @Override
      public void visitTextLabel(TextLabel label) {
         this.addNode(label);
      }

      @Override
      public void visitListShape(ListShape listShape) {
         this.addNode(listShape);
      }

      @Override
      public void visitLabelShape(LabelShape shape) {
         this.addNode(shape);
      }

      @Override
      public void visitAnnotation(Annotation2 annotation) {
         this.addNode(annotation);
      }

      @Override
      public boolean visitStreamContext(StreamContext context) {
         this.addNode(context);
         return true;
      }
   }

   /**
    * One collected element: the link holding its chain, plus three flags set in collectEntry and
    * passed along whenever placeFloats carries the entry.
    */
   static class Entry {
      private Link node;
      private boolean hidden;
      private boolean wrapped;
      private boolean inline;

      public Link node() {
         return this.node;
      }

      public void setNode(Link node) {
         this.node = node;
      }

      public boolean hidden() {
         return this.hidden;
      }

      public boolean isInline() {
         return this.inline;
      }

      public void setInline(boolean inline) {
         this.inline = inline;
      }

      public boolean isWrapped() {
         return this.wrapped;
      }

      public void setWrapped(boolean wrapped) {
         this.wrapped = wrapped;
      }

      public Entry(Link node, boolean hidden, boolean wrapped, boolean inline) {
         this.node = node;
         this.hidden = hidden;
         this.wrapped = wrapped;
         this.inline = inline;
      }
   }
}
