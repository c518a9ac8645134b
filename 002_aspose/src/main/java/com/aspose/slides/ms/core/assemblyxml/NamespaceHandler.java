/*
 * Handles the children of a Namespaces element, each of which must be a Namespace whose own
 * children are read as classes, structures, interfaces, enumerations or delegates through
 * MetadataXmlReader. Every type read is tagged with the enclosing namespace's Name and added to
 * the set supplied by ModuleHandler, so types from all namespaces of a module land in one ordered
 * collection.
 */
package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.reflect.registry.model.Type;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

class NamespaceHandler implements MetadataXmlReader.ElementHandler {
    /**
     * The set is created by ModuleHandler.readNamespaces and filled here; it is raw-typed, but
     * only Type objects are added.
     */
    final LinkedHashSet types;
    final ModuleHandler owner;

    NamespaceHandler(ModuleHandler moduleHandler, LinkedHashSet types) {
        this.owner = moduleHandler;
        this.types = types;
    }

    @Override
    public void handleElement(Element element) {
        switch (MetadataXmlReader.indexOfName(element.getNodeName(),
                            "Namespace")) {
            case 0: {
                readNamespace(element);
                break;
            }
            default:
                MetadataXmlReader.throwUnexpectedNode(element);
        }
    }

    private void readNamespace(Element element) {
        MetadataXmlReader.checkNodeName(element, "Namespace");
        // Name is required and captured by the inner handler so every type read below receives it.
        final String name = MetadataXmlReader.getRequiredAttribute(element, "Name");
        MetadataXmlReader.forEachElementChild(element.getChildNodes(), new MetadataXmlReader.ElementHandler() {
            @Override
            public void handleElement(Element element) {
                Type type = null;
                switch (MetadataXmlReader.indexOfName(element.getNodeName(),
                                    "Class",
                                    "Structure",
                                    "Interface",
                                    "Enumeration",
                                    "Delegate")) {
                    case 0:
                        type = MetadataXmlReader.readClass(element);
                        break;
                    case 1:
                        type = MetadataXmlReader.readStructure(element);
                        break;
                    case 2:
                        type = MetadataXmlReader.readInterface(element);
                        break;
                    case 3:
                        type = MetadataXmlReader.readEnumeration(element);
                        break;
                    case 4:
                        type = MetadataXmlReader.readDelegate(element);
                        break;
                    default:
                        MetadataXmlReader.throwUnexpectedNode(element);
                }
                // type is non-null whenever this is reached, because the default branch throws;
                // the namespace is set only after the type is fully read.
                if (type != null) {
                    type.namespace = name;
                    types.add(type);
                }
            }
        });
    }
}
