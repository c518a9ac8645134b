package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.SchemaCollection;
import com.aspose.p7cce53cf.dom2.SchemaProvider;
import com.aspose.p7cce53cf.dom2.SchemaResolver;
import com.aspose.slides.ms.convert.StringHelper;

/** Holds the registered DOM implementations. */
public class NodeRegistry implements SchemaResolver {
	private HtmlDocumentLoader owner;

	private NodeList4 nodes = new NodeList4();

	public NodeRegistry(HtmlDocumentLoader owner) {
		this.owner = owner;
	}

	/** Returns the first registered implementation that supports the given feature. */
	@Override
	public SchemaProvider getFirstNode(String namespace) {
		// Searches in registration order, so if several implementations support the feature, the
		// one added first wins. Returns null when none does.
		for (SchemaProvider node : nodes) {
			// Version is always passed as empty, so only the feature name decides the match.
			if (node.supports(namespace, StringHelper.EMPTY)) {
				return node;
			}
		}
		return null;
	}

	/** Returns all registered implementations that support the given feature. */
	@Override
	public SchemaCollection getNodes(String namespace) {
		// Always a new list, never null and empty when nothing matches; adding to it leaves the
		// registry unchanged.
		NodeList4 newNodes = new NodeList4();
		for (SchemaProvider node : nodes) {
			if (node.supports(namespace, StringHelper.EMPTY)) {
				newNodes.addNode(node);
			}
		}
		return newNodes;
	}

	/** Adds additional DOM implementation representation to the schema resolver collection. */
	public void addDomImplementation(DomImplementation implementation) {
		nodes.addNode(implementation);
	}
}
