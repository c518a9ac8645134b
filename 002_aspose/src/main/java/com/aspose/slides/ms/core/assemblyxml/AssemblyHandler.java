/*
 * Fills one Assembly from the child elements of an Assembly node, acting as the handler that
 * MetadataXmlReader.readAssembly passes to forEachElementChild. Each child is dispatched by name:
 * AssemblyName is parsed here together with its nested Version, Attributes and Modules go to the
 * reader's static methods, and any other name raises a RegistryException. The Assembly is held in
 * a field and changed in place, so the caller's object is complete once the walk returns.
 */
package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.convert.Version;
import com.aspose.slides.ms.reflect.registry.model.Assembly;
import com.aspose.slides.ms.reflect.registry.model.Attribute;
import com.aspose.slides.ms.reflect.registry.model.AssemblyName;
import com.aspose.slides.ms.reflect.registry.model.Dependency;

import java.util.Set;

import org.w3c.dom.Element;

final class AssemblyHandler implements MetadataXmlReader.ElementHandler {
    final Assembly assembly;

    AssemblyHandler(Assembly assembly) {
        this.assembly = assembly;
    }

    public void handleElement(Element element) {
        // indexOfName gives the position of the node name in the list that follows, so a node
        // named "Modules" yields 2. A repeated child of the same name replaces what the earlier
        // one stored.
        switch (MetadataXmlReader.indexOfName(element.getNodeName(),
            "AssemblyName",
            "Attributes",
            "Modules")) {
            case 0: {
                assembly.assemblyName = readAssemblyName(element);
                break;
            }
            case 1: {
                Set<Attribute> attributes = MetadataXmlReader.readAttributes(element);
                assembly.attributes = attributes.toArray(new Attribute[attributes.size()]);
                break;
            }
            case 2: {
                Set<Dependency> modules = MetadataXmlReader.readModules(element);
                // Each module gets a back-reference to this assembly before the set is copied into
                // the array.
                for (Dependency module : modules) {
                    module.assembly = assembly;
                }
                assembly.modules = modules.toArray(new Dependency[modules.size()]);
                break;
            }
            default:
                MetadataXmlReader.throwUnexpectedNode(element);
        }
    }

    private AssemblyName readAssemblyName(Element element) {
        MetadataXmlReader.checkNodeName(element, "AssemblyName");
        final AssemblyName assemblyName = new AssemblyName();
        assemblyName.name = MetadataXmlReader.getRequiredAttribute(element, "Name");
        assemblyName.publicKeyToken = MetadataXmlReader.getRequiredAttribute(element, "PublicKeyToken");
        // Name and PublicKeyToken are required; Version is the only child accepted, and without
        // one the version stays unset.
        MetadataXmlReader.forEachElementChild(element.getChildNodes(), new MetadataXmlReader.ElementHandler() {
            @Override
            public void handleElement(Element element) {
                switch (MetadataXmlReader.indexOfName(element.getNodeName(),
                    "Version")) {
                    case 0: {
                        assemblyName.version = readVersion(element);
                        break;
                    }
                    default:
                        MetadataXmlReader.throwUnexpectedNode(element);
                }
            }

            private Version readVersion(Element element) {
                MetadataXmlReader.checkNodeName(element, "Version");
                // The attributes are read in Major, Minor, Revision, Build order but passed with
                // Build before Revision.
                final int major = MetadataXmlReader.getIntAttribute(element, "Major");
                final int minor = MetadataXmlReader.getIntAttribute(element, "Minor");
                final int revision = MetadataXmlReader.getIntAttribute(element, "Revision");
                final int build = MetadataXmlReader.getIntAttribute(element, "Build");
                return new Version(major, minor, build, revision);
            }
        });
        return assemblyName;
    }
}
