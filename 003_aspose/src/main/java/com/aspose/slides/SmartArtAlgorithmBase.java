package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.ChooseElement;
import com.aspose.slides.internal.odf.ConstraintList;
import com.aspose.slides.internal.odf.LayoutNode2;
import com.aspose.slides.internal.odf.LayoutVariable;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OrgChartLayout;
import com.aspose.slides.internal.odf.Rule;
import com.aspose.slides.internal.odf.RuleList;
import com.aspose.slides.internal.odf.SmartArtShape;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * One element of a SmartArt layout definition in its working form: a layout node, for-each,
 * choose, algorithm, shape, presOf, constraint or rule list, constraint, rule or variable list. Each
 * element keeps the definition it was made from, its parent and its child elements, and passes
 * the layout nodes built for the data model down through the tree.
 */
abstract class SmartArtAlgorithmBase {
    private SmartArtLayoutEngine engine;
    private Object definition;
    private SmartArtAlgorithmBase parent;
    private final List<SmartArtAlgorithmBase> children = new List<SmartArtAlgorithmBase>();

    /**
     * Makes the working element for one definition element and, for the elements that hold
     * others (layout node, for-each, constraint and rule lists), the working elements of its
     * children. The new element is added to the parent's children. A definition element with no
     * working form (extLst) gives null.
     */
    public static SmartArtAlgorithmBase create(SmartArtLayoutEngine engine, Object definition,
            SmartArtAlgorithmBase parent) {
        SmartArtAlgorithmBase element;
        if (definition instanceof LayoutNode2) {
            element = new AlgorithmContext((LayoutNode2) definition);
        } else if (definition instanceof com.aspose.slides.internal.odf.LayoutNode) {
            element = new RuleSetNode(engine, (com.aspose.slides.internal.odf.LayoutNode) definition);
        } else if (definition instanceof ChooseElement) {
            element = new SmartArtChooseNode(engine, (ChooseElement) definition);
        } else if (definition instanceof Algorithm) {
            element = SmartArtAlgorithm.createAlgorithm((Algorithm) definition);
        } else if (definition instanceof SmartArtShape) {
            element = new ConnectorFormat((SmartArtShape) definition);
        } else if (definition instanceof ConstraintList) {
            element = new RuleCollector((ConstraintList) definition);
        } else if (definition instanceof Rule) {
            element = new LayoutConnection((Rule) definition);
        } else if (definition instanceof RuleList) {
            element = new BorderCollection((RuleList) definition);
        } else if (definition instanceof LayoutVariable) {
            element = new BorderFormat((LayoutVariable) definition);
        } else if (definition instanceof OrgChartLayout) {
            element = new ValueFormatter((OrgChartLayout) definition);
        } else if (definition instanceof com.aspose.slides.internal.odf.LayoutVariables) {
            element = new PresOfNode((com.aspose.slides.internal.odf.LayoutVariables) definition);
        } else {
            return null;
        }

        element.engine = engine;
        element.definition = definition;
        element.parent = parent;
        if (parent != null) {
            parent.children.addItem(element);
        }

        if (definition instanceof LayoutNode2) {
            for (NamedElement child : ((LayoutNode2) definition).getChildren()) {
                create(engine, child.getValue(), element);
            }
        } else if (definition instanceof com.aspose.slides.internal.odf.LayoutNode) {
            for (NamedElement child : ((com.aspose.slides.internal.odf.LayoutNode) definition).getChildren()) {
                create(engine, child.getValue(), element);
            }
        } else if (definition instanceof ConstraintList) {
            for (Rule rule : ((ConstraintList) definition).getRules()) {
                create(engine, rule, element);
            }
        } else if (definition instanceof RuleList) {
            for (LayoutVariable rule : ((RuleList) definition).getRules()) {
                create(engine, rule, element);
            }
        }
        return element;
    }

    /**
     * A second working copy of this element and its subtree, made from the same definition and
     * placed under the given parent; a for-each that refers to another one by name uses it.
     */
    public final SmartArtAlgorithmBase bindTo(SmartArtAlgorithmBase newParent) {
        return create(engine, definition, newParent);
    }

    /**
     * The element named so in the tree below the given element, searched depth first and the
     * element itself first; null when none is.
     */
    protected static SmartArtAlgorithmBase resolveRule(SmartArtAlgorithmBase root, String name) {
        if (root == null) {
            return null;
        }
        if (StringExtensions.areEqual(root.getName(), name)) {
            return root;
        }
        for (SmartArtAlgorithmBase child : root.children) {
            SmartArtAlgorithmBase found = resolveRule(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final SmartArtLayoutEngine getEngine() {
        return engine;
    }

    public final Object getDefinition() {
        return definition;
    }

    public final SmartArtAlgorithmBase getParent() {
        return parent;
    }

    public final List<SmartArtAlgorithmBase> getChildren() {
        return children;
    }

    /**
     * The name attribute of the definition; elements whose definition has no name give null.
     */
    public String getName() {
        return null;
    }

    /**
     * The nearest element of the given type, starting with this one and going up the parents;
     * null when there is none.
     */
    public final <T extends SmartArtAlgorithmBase> T findContext(Class<T> type) {
        for (SmartArtAlgorithmBase element = this; element != null; element = element.parent) {
            if (type.isInstance(element)) {
                return type.cast(element);
            }
        }
        return null;
    }

    /**
     * Only a choose element picks among branches.
     */
    protected boolean isChoice() {
        return false;
    }

    /**
     * The elements that take part for the given data node and layout node. An element that is
     * not a choice always passes on to all of its children.
     */
    public LayoutNodeList2 selectBranch(ChartNode operator, LayoutNode input) {
        LayoutNodeList2 all = new LayoutNodeList2();
        for (SmartArtAlgorithmBase child : children) {
            all.addNode(child);
        }
        return all;
    }

    /**
     * Applies this element for one data node at one layout node (the parent layout node, null at
     * the root).
     */
    public void propagate(LayoutNode point, ChartNode origin) {
        addNode(point, origin);
    }

    /**
     * Attaches the layout node to this element. By default the layout node goes on to the
     * elements of the selected branch (all children for elements that are not a choice).
     */
    public void addNode(LayoutNode point, ChartNode origin) {
        LayoutNodeList2 branch = selectBranch(origin, point);
        if (branch == null) {
            return;
        }
        for (SmartArtAlgorithmBase child : branch) {
            child.propagate(point, origin);
        }
    }

    /**
     * Runs the work this element does once all layout nodes are attached; by default each child
     * does its work in order.
     */
    protected void process() {
        for (SmartArtAlgorithmBase child : children) {
            child.process();
        }
    }
}
