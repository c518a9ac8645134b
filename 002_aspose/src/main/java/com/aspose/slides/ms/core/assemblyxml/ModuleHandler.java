/*
 * Reads the one accepted child of a Module element, Namespaces, into the Dependency it was built
 * with. NamespaceHandler fills one shared set with the types of every Namespace; afterwards each
 * type gets this dependency as its owner and the set becomes the dependency's type array.
 */
package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.reflect.registry.model.Dependency;
import com.aspose.slides.ms.reflect.registry.model.Type;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

final class ModuleHandler implements MetadataXmlReader.ElementHandler {
    final Dependency dependency;

    ModuleHandler(Dependency dependency) {
        this.dependency = dependency;
    }

    public void handleElement(Element element) {
        switch (MetadataXmlReader.indexOfName(element.getNodeName(),
            "Namespaces")) {
            case 0: {
                Set<Type> types = readNamespaces(element);
                // Owner links are set only after every namespace has been read, once per type.
                for (Type type : types) {
                    type.owner = dependency;
                }
                dependency.types = types.toArray(new Type[types.size()]);
                break;
            }
            default:
                MetadataXmlReader.throwUnexpectedNode(element);
        }
    }

    private Set<Type> readNamespaces(Element element) {
        MetadataXmlReader.checkNodeName(element, "Namespaces");
        final LinkedHashSet<Type> types = new LinkedHashSet<Type>();
        MetadataXmlReader.forEachElementChild(element.getChildNodes(), new NamespaceHandler(this, types));
        return types;
    }
}
