/*
 * Turns a DOM tree describing assemblies into registry model objects, starting at readAssemblies
 * and recursing through Assembly, Module, Namespace, type, member and parameter elements. Every
 * level follows one pattern: check the node name, read required and optional attributes, then walk
 * the element children with forEachElementChild, dispatching each child by name through
 * indexOfName and calling throwUnexpectedNode for any name not listed. Results are gathered in
 * LinkedHashSets so document order is kept, then copied into arrays on the model objects. Parents
 * are passed down so members and parameters record their declaring type or method, while
 * AssemblyHandler, ModuleHandler and NamespaceHandler drive the outer levels.
 */
package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.reflect.registry.RegistryException;
import com.aspose.slides.ms.reflect.registry.model.Assembly;
import com.aspose.slides.ms.reflect.registry.model.Attribute;
import com.aspose.slides.ms.reflect.registry.model.Constructor;
import com.aspose.slides.ms.reflect.registry.model.Dependency;
import com.aspose.slides.ms.reflect.registry.model.Event;
import com.aspose.slides.ms.reflect.registry.model.Field;
import com.aspose.slides.ms.reflect.registry.model.Member;
import com.aspose.slides.ms.reflect.registry.model.Method;
import com.aspose.slides.ms.reflect.registry.model.MethodBase;
import com.aspose.slides.ms.reflect.registry.model.Parameter;
import com.aspose.slides.ms.reflect.registry.model.Property;
import com.aspose.slides.ms.reflect.registry.model.Type;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class MetadataXmlReader {

    // Callback invoked for each child element of a node.
    interface ElementHandler {

        /**
         * Called once for each element child in document order; throwing here rejects the child
         * and stops the whole walk.
         */
        void handleElement(Element element);
    }


    // ====================================================================
    // Helpers
    // ====================================================================

    static void forEachElementChild(NodeList nodeList, ElementHandler handler) {
        // Text, comment and other non-element nodes are skipped, so whitespace between tags never
        // reaches a handler. Handlers commonly recurse into forEachElementChild on the child's own
        // node list.
        for (int x = 0; x < nodeList.getLength(); ++x) {
            Node node = nodeList.item(x);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) node;
                handler.handleElement(element);
            }
        }
    }

    static int indexOfName(String name, String... elementNames) {
        // Returns the index of the first exact, case-sensitive match, or -1 when there is none.
        // For example "Field" against Ctor, Field, Method, Property, Event gives 1, while "field"
        // gives -1, which no case label matches, so the caller's switch falls to its default
        // branch.
        if (elementNames == null) {
            return -1;
        }
        for (int x = 0, n = elementNames.length; x < n; ++x) {
            if (name.equals(elementNames[x])) {
                return x;
            }
        }
        return -1;
    }

    static void checkNodeName(Element element, String expectedNodeName) {
        // Every reader below starts with this check, so it refuses an element of the wrong kind
        // even when called with one directly.
        if (!expectedNodeName.equals(element.getNodeName())) {
            throwUnexpectedNode(element);
        }
    }

    static void throwUnexpectedNode(Element element) {
        // This always throws, but Java cannot see that it never returns, so a caller's local must
        // still be assigned on that path.
        throw new RegistryException(StringHelper.format("Unexpected node: {0}", element.getNodeName()));
    }

    private static void throwExpectedNode(Element element, String expectedNodeName) {
        throw new RegistryException(StringHelper.format("Unexpected node - expected: {0}, but was: {1}", expectedNodeName, element.getNodeName()));
    }

    private static void throwExpectedNodes(Element element, String... expectedNodeNames) {
        throw new RegistryException(StringHelper.format("Unexpected node - expected: {0}, but was: {1}", expectedNodeNames, element.getNodeName()));
    }

    static String getRequiredAttribute(Element element, String attributeName) {
        // The hasAttribute test is what tells a missing attribute from an empty one, since DOM
        // getAttribute returns an empty string for an absent attribute too. A missing one raises a
        // RegistryException naming both the attribute and the node.
        if (!element.hasAttribute(attributeName)) {
            throw new RegistryException(StringHelper.format("Expected attribute \"{0}\" not found for node \"{1}\"", attributeName, element.getNodeName()));
        }
        return element.getAttribute(attributeName);
    }

    static int getIntAttribute(Element element, String attributeName) {
        // The attribute must be present and parse as a decimal int; a non-numeric or out-of-range
        // value fails as a NumberFormatException from Integer.parseInt, not as a
        // RegistryException.
        return Integer.parseInt(getRequiredAttribute(element, attributeName));
    }


    // ====================================================================
    // Reading XML
    // ====================================================================

    static Set<Assembly> readAssemblies(Element element) {
        checkNodeName(element, "Assemblies");
        final LinkedHashSet<Assembly> assemblies = new LinkedHashSet<Assembly>();
        // Every element child goes straight to readAssembly, whose own name check rejects anything
        // other than Assembly.
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                Assembly assembly = readAssembly(element);
                assemblies.add(assembly);
            }
        });
        return assemblies;
    }

    private static Assembly readAssembly(Element element) {
        checkNodeName(element, "Assembly");
        Assembly assembly = new Assembly();
        // AssemblyHandler fills the new Assembly in place during the child walk, so it is complete
        // when returned.
        forEachElementChild(element.getChildNodes(), new AssemblyHandler(assembly));
        return assembly;
    }

    static Set<Dependency> readModules(Element element) {
        checkNodeName(element, "Modules");
        final LinkedHashSet<Dependency> modules = new LinkedHashSet<Dependency>();
        // Only Module children are accepted, and each is read in full, including all of its types,
        // before being added.
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                switch (indexOfName(element.getNodeName(),
                                    "Module")) {
                    case 0: {
                        Dependency module = readModule(element);
                        modules.add(module);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
            }
        });
        return modules;
    }

    private static Dependency readModule(Element element) {
        checkNodeName(element, "Module");
        final Dependency dependency = new Dependency();
        // Name and ScopeName are required; ModuleHandler then reads the Namespaces child into this
        // dependency.
        dependency.name = getRequiredAttribute(element, "Name");
        dependency.scopeName = getRequiredAttribute(element, "ScopeName");
        forEachElementChild(element.getChildNodes(), new ModuleHandler(dependency));
        return dependency;
    }

    private static Type readType(Element element) {
        // Shared body for the five kind readers below, which check the node name themselves and
        // then set one kind flag after this returns; readType makes no name check of its own.
        final Type type = new Type();
        type.name = getRequiredAttribute(element, "Name");
        type.attributeFlags = getIntAttribute(element, "Attributes");
        // JavaName is optional and stays unset when absent, matching the rule readJavaName applies
        // to members.
        if (element.hasAttribute("JavaName")) {
            type.javaName = element.getAttribute("JavaName");
        }
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                // Children map to cases 0 to 3 in the order listed; a repeated child of one name
                // overwrites the array stored by the earlier one.
                switch (indexOfName(element.getNodeName(),
                                    "TypeParameters",
                                    "Interfaces",
                                    "Attributes",
                                    "Members")) {
                    case 0: {
                        Set<String> typeParameters = readTypeParameters(element);
                        type.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    }
                    // An Interfaces child is accepted so that it does not raise, but its content
                    // is not read.
                    case 1:
                        break; // skip
                    case 2: {
                        Set<Attribute> attributes = readAttributes(element);
                        type.attributes = attributes.toArray(new Attribute[attributes.size()]);
                        break;
                    }
                    case 3: {
                        // The type is passed down so every member it declares points back at it.
                        Set<Member> members = readMembers(element, type);
                        type.members = members.toArray(new Member[members.size()]);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
            }
        });
        return type;
    }

    static Type readDelegate(Element element) {
        // readDelegate, readEnumeration, readInterface, readStructure and readClass differ only in
        // the node name they expect and the flag they set.
        checkNodeName(element, "Delegate");
        Type type = readType(element);
        type.isDelegate = true;
        return type;
    }

    static Type readEnumeration(Element element) {
        checkNodeName(element, "Enumeration");
        Type type = readType(element);
        type.isEnum = true;
        return type;
    }

    static Type readInterface(Element element) {
        checkNodeName(element, "Interface");
        Type type = readType(element);
        type.isInterface = true;
        return type;
    }

    static Type readStructure(Element element) {
        checkNodeName(element, "Structure");
        Type type = readType(element);
        type.isStructure = true;
        return type;
    }

    static Type readClass(Element element) {
        checkNodeName(element, "Class");
        Type type = readType(element);
        type.isClass = true;
        return type;
    }

    private static String readJavaName(Element element) {
        // Returns null when JavaName is absent, so a member without it keeps a null javaName.
        String javaName = null;
        if (element.hasAttribute("JavaName")) {
            javaName = element.getAttribute("JavaName");
        }
        return javaName;
    }

    private static Set<Member> readMembers(Element element, final Type parent) {
        checkNodeName(element, "Members");
        // Constructors, fields, methods, properties and events all go into this one set in
        // document order, each given parent as its declaring type.
        final LinkedHashSet<Member> members = new LinkedHashSet<Member>();
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                Member member;

                switch (indexOfName(
                    element.getNodeName(),
                    "Ctor",
                    "Field",
                    "Method",
                    "Property",
                    "Event")) {
                    case 0:
                        member = readConstructor(element, parent);
                        break;
                    case 1:
                        member = readField(element, parent);
                        break;
                    case 2:
                        member = readMethod(element, parent);
                        break;
                    case 3:
                        member = readProperty(element, parent);
                        break;
                    case 4:
                        member = readEvent(element, parent);
                        break;
                    default:
                        throwUnexpectedNode(element);
                        member = null; // should not be reached
                }

                // Reached only with a non-null member, because the default branch throws before
                // getting here.
                members.add(member);
            }
        });
        return members;
    }

    private static Constructor readConstructor(Element element, final Type parent) {
        checkNodeName(element, "Ctor");
        final Constructor constructor = new Constructor();
        // The Attributes XML attribute is a required integer flag word, while an Attributes child
        // element is a list of Attribute entries; the two are read separately.
        constructor.name = getRequiredAttribute(element, "Name");
        constructor.attributeFlags = getIntAttribute(element, "Attributes");
        constructor.javaName = readJavaName(element);
        constructor.declaringType = parent;
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                switch (indexOfName(element.getNodeName(),
                                    "Attributes",
                                    "Parameters")) {
                    case 0: {
                        Set<Attribute> attributes = readAttributes(element);
                        constructor.attributes = attributes.toArray(new Attribute[attributes.size()]);
                        break;
                    }
                    case 1: {
                        // Passing the constructor lets each parameter record it as its declaring
                        // method.
                        Set<Parameter> parameters = readParameters(element, constructor);
                        constructor.parameters = parameters.toArray(new Parameter[parameters.size()]);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
            }
        });
        return constructor;
    }

    private static Field readField(Element element, Type parent) {
        checkNodeName(element, "Field");
        Field field = new Field();
        // Fields have no children; FieldType, Name and Attributes are all required.
        field.fieldType = getRequiredAttribute(element, "FieldType");
        field.name = getRequiredAttribute(element, "Name");
        field.attributeFlags = getIntAttribute(element, "Attributes");
        field.javaName = readJavaName(element);
        field.declaringType = parent;
        return field;
    }

    private static Method readMethod(Element element, Type parent) {
        checkNodeName(element, "Method");
        final Method method = new Method();
        method.name = getRequiredAttribute(element, "Name");
        method.attributeFlags = getIntAttribute(element, "Attributes");
        method.javaName = readJavaName(element);
        // Unlike properties and events, a method must carry both an Attributes flag word and a
        // ReturnType.
        method.returnType = getRequiredAttribute(element, "ReturnType");
        method.declaringType = parent;
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                switch (indexOfName(element.getNodeName(),
                                    "Attributes",
                                    "TypeParameters",
                                    "Parameters")) {
                    case 0: {
                        Set<Attribute> attributes = readAttributes(element);
                        method.attributes = attributes.toArray(new Attribute[attributes.size()]);
                        break;
                    }
                    case 1: {
                        Set<String> typeParameters = readTypeParameters(element);
                        method.typeParameters = typeParameters.toArray(new String[typeParameters.size()]);
                        break;
                    }
                    case 2: {
                        // Passing the method lets each parameter record it as its declaring
                        // method.
                        Set<Parameter> parameters = readParameters(element, method);
                        method.parameters = parameters.toArray(new Parameter[parameters.size()]);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
            }
        });
        return method;
    }

    private static Property readProperty(Element element, final Type parent) {
        checkNodeName(element, "Property");
        final Property property = new Property();
        property.name = getRequiredAttribute(element, "Name");
        // The Attributes flag is optional for properties and left unset when absent.
        if (element.hasAttribute("Attributes")) {
            property.attributeFlags = getIntAttribute(element, "Attributes");
        }
        property.javaName = readJavaName(element);
        property.declaringType = parent;
        final LinkedHashSet<Method> methods = new LinkedHashSet<Method>();
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                // method stays null on the Attributes branch, so only accessor elements are
                // collected below.
                Method method = null;
                switch (indexOfName(element.getNodeName(),
                                    "Attributes",
                                    "Method")) {
                    case 0: {
                        Set<Attribute> attributes = readAttributes(element);
                        property.attributes = attributes.toArray(new Attribute[attributes.size()]);
                        break;
                    }
                    case 1: {
                        // Accessors are read with the same parent type as the property itself.
                        method = readMethod(element, parent);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
                if (method != null) {
                    methods.add(method);
                }
            }
        });
        // A property with no Method children ends with an empty array, not null.
        property.methods = methods.toArray(new Method[methods.size()]);
        return property;
    }

    private static Event readEvent(Element element, Type parent) {
        checkNodeName(element, "Event");
        final Event event = new Event();
        event.name = getRequiredAttribute(element, "Name");
        // Events share the property layout: an optional Attributes flag, an optional Attributes
        // list and nested Method accessors.
        if (element.hasAttribute("Attributes")) {
            event.attributeFlags = getIntAttribute(element, "Attributes");
        }
        event.javaName = readJavaName(element);
        event.declaringType = parent;
        final LinkedHashSet<Method> methods = new LinkedHashSet<Method>();
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                Method method = null;
                switch (indexOfName(element.getNodeName(),
                                    "Attributes",
                                    "Method")) {
                    case 0: {
                        Set<Attribute> attributes = readAttributes(element);
                        event.attributes = attributes.toArray(new Attribute[attributes.size()]);
                        break;
                    }
                    case 1: {
                        // Event accessors are read with a null declaring type, whereas property
                        // accessors receive the enclosing type.
                        method = readMethod(element, null);
                        break;
                    }
                    default:
                        throwUnexpectedNode(element);
                }
                if (method != null) {
                    methods.add(method);
                }
            }
        });
        // An event with no Method children ends with an empty array, not null.
        event.methods = methods.toArray(new Method[methods.size()]);
        return event;
    }

    static Set<Attribute> readAttributes(Element element) {
        checkNodeName(element, "Attributes");
        // Each Attribute child contributes one entry that carries only its Name.
        final LinkedHashSet<Attribute> attributes = new LinkedHashSet<Attribute>();
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                Attribute attribute = null;
                switch (indexOfName(element.getNodeName(),
                                    "Attribute")) {
                    case 0:
                        attribute = readAttribute(element);
                        break;
                    default:
                        throwUnexpectedNode(element);
                }
                // Reached only with a non-null attribute, because the default branch throws first.
                attributes.add(attribute);
            }
        });
        return attributes;
    }

    private static Attribute readAttribute(Element element) {
        // Name is the only data read for an attribute; any children it has are ignored.
        checkNodeName(element, "Attribute");
        Attribute attribute = new Attribute();
        attribute.name = getRequiredAttribute(element, "Name");
        return attribute;
    }

    private static Set<String> readTypeParameters(Element element) {
        checkNodeName(element, "TypeParameters");
        // Collects each TypeParameter's Name in document order; a name repeated in the list is
        // kept once, since the set ignores equal strings.
        final LinkedHashSet<String> typeParameters = new LinkedHashSet<String>();
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            @Override
            public void handleElement(Element element) {
                String typeParameterName = null;
                switch (indexOfName(element.getNodeName(),
                                    "TypeParameter")) {
                    case 0:
                        typeParameterName = getRequiredAttribute(element, "Name");
                        break;
                    default:
                        throwUnexpectedNode(element);
                }
                typeParameters.add(typeParameterName);
            }
        });
        return typeParameters;
    }

    private static Set<Parameter> readParameters(Element element, final MethodBase declaringMethod) {
        checkNodeName(element, "Parameters");
        final LinkedHashSet<Parameter> parameters = new LinkedHashSet<Parameter>();
        // A one-element array serves as a mutable counter the anonymous handler can update,
        // because captured locals must be effectively final.
        final int[] index = new int[] { 0 };
        forEachElementChild(element.getChildNodes(), new ElementHandler() {
            public void handleElement(Element element) {
                Parameter parameter = null;
                switch (indexOfName(element.getNodeName(),
                                    "Parameter")) {
                    case 0:
                        parameter = readParameter(element);
                        // Positions count only Parameter elements, from zero in document order:
                        // three Parameter children get 0, 1 and 2.
                        parameter.position = index[0]++;
                        parameter.declaringMethod = declaringMethod;
                        break;
                    default:
                        throwUnexpectedNode(element);
                }
                parameters.add(parameter);
            }
        });
        return parameters;
    }

    private static Parameter readParameter(Element element) {
        checkNodeName(element, "Parameter");
        Parameter parameter = new Parameter();
        parameter.name = getRequiredAttribute(element, "Name");
        parameter.type = getRequiredAttribute(element, "Type");
        // The Attributes flag is optional for a parameter and left unset when absent, while Name
        // and Type are required.
        if (element.hasAttribute("Attributes")) {
            parameter.attributeFlags = getIntAttribute(element, "Attributes");
        }
        return parameter;
    }

}
