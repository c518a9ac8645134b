/*
 * Template node that owns child nodes: loading builds children from matching XML child elements
 * and recurses into them, merging folds another node's children in by name, rendering visits each
 * child in order, and transformBy grows a size to fit every child. getChildNames, supplied by
 * subclasses, decides which XML element names become children.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public abstract class ParentNode extends GroupNode {
	/** XML nodes that have already been loaded. */
	static Dictionary<XmlNode, Integer> visited = new Dictionary<XmlNode, Integer>();

	abstract public String[] getChildNames();

	@Override
	public void render(TemplateVisitor visitor) {
		for (Iterator iterator = getChildren().getNodes().iterator(); iterator.hasNext();) {
			ObjectNode child = (ObjectNode) iterator.next();
			((GroupNode) child).render(visitor);
		}
	}
	
	@Override
	public void load(XmlNodeReader reader, XmlNode node) {
		// Attributes and names are loaded before any child is built.
		super.load(reader, node);

		String[] names = getChildNames();
		GroupNode parent = this;

		for (XmlNode child : (Iterable<XmlNode>) node.getChildNodes()) {
			// visited is static and only added to here, so an XML node loaded once is skipped by
			// every later load on any ParentNode.
			if (visited.containsKey(child)) {
				continue;
			}

			boolean addChild = false;
			for (String name : names) {
				if (StringHelper.areEqual(name, child.getName())) {
					addChild = true;
					break;
				}
			}

			if (addChild) {
				GroupNode inode = NodeFactory.getInstance().getNode(child.getName());
				inode.setParent(parent);
				// The child added is a second node made by createNode on the factory's result, and
				// addChild sets its parent once more.
				GroupNode child2 = inode.createNode();
				child2.setParent(parent);
				addChild( child.getName(),  child2 );
				visited.set_Item(child, 0);
				// call recursive load of the child
				child2.load(reader, child);
			}
		}
	}

	@Override
	public void merge(GroupNode other) {
		super.merge(other);

		for (Iterator iterator = other.getChildren().getNodes().iterator(); iterator.hasNext();) {
			ObjectNode child = (ObjectNode) iterator.next();
			// Children are matched by name: a name missing here adds the other node's child, a
			// match is merged recursively.
			GroupNode basis = TypeConverter.asType(getChildren().findByName(child.getName()), GroupNode.class);
			if (basis == null) {
				getChildren().add(child);
			} else {
				basis.merge((GroupNode) child);
			}
		}
	}

	public GroupNode getChild(String name) {
		return (GroupNode) getChildren().findByName(name);
	}

	public void addChild(String name, GroupNode node) {
		node.setParent(this);
		getChildren().add(node);
	}

	/** Grows the size to the largest width and height returned by the children. */
	@Override
	public Dimension2 transformBy(Dimension2 transform) {
		// Example: start 100x50, a child returns 80x70, giving 100x70; a next child returning
		// 120x60 gives 120x70. Each child gets a copy of the size grown by earlier siblings.
		Dimension2 result = transform.copy();
		for (Iterator iterator = getChildren().getNodes().iterator(); iterator.hasNext();) {
			ObjectNode child = (ObjectNode) iterator.next();
			Dimension2 current = ((GroupNode) child).transformBy(result.copy()).copy();
		if ((current.getWidth() > result.getWidth()) || (current.getHeight() > result.getHeight()))
        {
            result = new Dimension2( MathHelper.max( current.getWidth(), result.getWidth() ),
                                	   MathHelper.max( current.getHeight(), result.getHeight() ) );
        } 
		}
		return result;
	}
}
