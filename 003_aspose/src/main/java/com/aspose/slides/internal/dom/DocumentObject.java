/*
 * Binds a DomDocument to scripts. registerMembers declares the callable methods and the accessor
 * properties, and callMethod resolves each name to its position in documentMethods, then runs the
 * matching case against the document taken from the caller. Getter and creation cases return
 * wrapped values, using either a fixed runtime type or the type of the returned node itself.
 * Setter and mutating cases break out of the switch and share the final undefined result.
 * Arguments are validated by exact count before conversion, node-list results get the
 * NodeListObject class as prototype, and getBaseType names DomNode.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.OpcPackage;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.dom2.DomDocument;
import com.aspose.slides.internal.dom2.SeriesDataPoint;
import com.aspose.slides.internal.dom2.DomDocumentType;
import com.aspose.slides.internal.dom2.DomAttr;
import com.aspose.slides.internal.dom2.DomImplementation;
import com.aspose.slides.internal.dom2.DomNode;
import com.aspose.slides.internal.dom2.DomCdataSection;
import com.aspose.slides.internal.dom2.DomNodeList;
import com.aspose.slides.internal.dom2.DomEntityReference;
import com.aspose.slides.internal.dom2.DomText;
import com.aspose.slides.internal.dom2.DomComment;
import com.aspose.slides.internal.dom2.DomDocumentFragment;
import com.aspose.slides.internal.domimpl.AttrImpl;
import com.aspose.slides.internal.domimpl.DomConfiguration;
import com.aspose.slides.internal.domimpl.ElementImpl;
import com.aspose.slides.internal.domimpl.NodeImpl;
import com.aspose.slides.internal.events.DomEvent;
import com.aspose.slides.internal.nodelist.NodeListObject;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * Script binding for DOM documents.
 */
public class DocumentObject extends ScriptObjectBase
{
	/**
	 * Computed once and handed out by getHostType.
	 */
	private static final RuntimeType documentType = ValueConverter.getTypeInfo(DomDocument.class);

	/**
	 * The switch in callMethod uses the positions in this list as its case labels, so the order
	 * must match the cases exactly. The get_ and set_ entries back the properties registered
	 * below.
	 */
	private static final NameIndex documentMethods = new NameIndex("get_domConfig", "normalizeDocument", "renameNode", "get_doctype", 
		"get_implementation", "get_documentElement", "createElement", "createDocumentFragment", "createTextNode", "createComment", 
		"createCDATASection", "createProcessingInstruction", "createAttribute", "createEntityReference", "getElementsByTagName", 
		"importNode", "createElementNS", "createAttributeNS", "getElementsByTagNameNS", "getElementById",
		"get_inputEncoding", "get_xmlEncoding", "get_xmlStandalone", "set_xmlStandalone", "get_xmlVersion", "set_xmlVersion", 
		"get_strictErrorChecking", "set_strictErrorChecking", "get_documentURI", "set_documentURI", "adoptNode", "createEvent", "write", "writeln");

	@Override
	public void registerMembers()
	{
		registerMethod("normalizeDocument");
		registerMethod("renameNode");
		registerMethod("createElement");
		registerMethod("createDocumentFragment");
		registerMethod("createTextNode");
		registerMethod("createComment");
		registerMethod("createCDATASection");
		registerMethod("createProcessingInstruction");
		registerMethod("createAttribute");
		registerMethod("createEntityReference");
		registerMethod("getElementsByTagName");
		registerMethod("importNode");
		registerMethod("createElementNS");
		registerMethod("createAttributeNS");
		registerMethod("getElementsByTagNameNS");
		registerMethod("getElementById");
		registerMethod("adoptNode");
        registerMethod("createEvent");
		registerMethod("write");
		registerMethod("writeln");

		// The properties registered with 3 (xmlStandalone, xmlVersion, strictErrorChecking,
		// documentURI) are exactly the ones that have a set_ entry in documentMethods.
		registerProperty("doctype", 1);
		registerProperty("implementation", 1);
		registerProperty("documentElement", 1);
		registerProperty("inputEncoding", 1);
		registerProperty("xmlEncoding", 1);
		registerProperty("xmlStandalone", 3);
		registerProperty("xmlVersion", 3);
		registerProperty("strictErrorChecking", 3);
		registerProperty("documentURI", 3);
		registerProperty("domConfig", 1);
        registerProperty("defaultView", 1);
	}

	@Override
	public com.aspose.slides.ms.System.RuntimeType getHostType()
	{
		return documentType;
	}

	@Override
	protected com.aspose.slides.internal.jsfunction.ScriptValue callMethod(String methodName, ScriptValue caller, ScriptValue[] parameters)
	{
		// The host is cast before dispatch, so every call on this binding needs a DomDocument
		// host.
		DomDocument document = (DomDocument)caller.getHostObject();

		com.aspose.javascript.ScriptException exception;
		switch (documentMethods.indexOf(methodName))
		{
		case 0:
            {
                return wrap(document.getDomConfig(), ValueConverter.getTypeInfo(DomConfiguration.class));
            }
		case 1:
			{
                // No argument check is made; the call falls through to the shared undefined return
                // after the switch.
                document.normalizeDocument();
            }
			break;
		case 2:
            {
                if (parameters.length != 3) {
	                exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
	                throw exception;
                }

                // renameNode needs exactly three arguments: a node, then two strings. The returned
                // node is wrapped with its own runtime type, so scripts see the binding for that
                // concrete node.
                final NodeImpl replacedChild = document.replaceChildUnsupported(
                		(DomNode)parameters[0].toObject(), parameters[1].toString(), parameters[2].toString());
                return wrap(replacedChild, ObjectEquality.getType(replacedChild));
            }
		case 3:
			{
                return wrap(document.getDoctype(),
                        ValueConverter.getTypeInfo(DomDocumentType.class));
			}
		case 4:
			{
                return wrap(document.getImplementation(), ValueConverter.getTypeInfo(DomImplementation.class));
			}
		case 5:
			{
                ElementImpl root = document.getDocumentElement();
                // A document with no root element yields undefined instead of a wrapped null.
                if (root == null)
                {
                    return undefinedValue();
                }
                return wrap(root, ObjectEquality.getType(root));
			}
		case 6:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                // The new element is wrapped with the type of the object itself, obtained through
                // ObjectEquality.getType, not with a fixed interface type.
                final ElementImpl element = document.createElement(parameters[0].toString());

                return wrap(element, ObjectEquality.getType(element));
			}
		case 7:
			{
                return wrap(document.createDocumentFragment(), ValueConverter.getTypeInfo(DomDocumentFragment.class));
			}
		case 8:
			{
				// Text, comment and attribute creation each take a single string argument and wrap
				// the result with a fixed DOM type.
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}
                return wrap(document.createTextNode(parameters[0].toString()), ValueConverter.getTypeInfo(DomText.class));
			}
		case 9:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}
                return wrap(document.createComment(parameters[0].toString()), ValueConverter.getTypeInfo(DomComment.class));
			}
		case 10:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                return wrap(document.createEntityReference(parameters[0].toString()), ValueConverter.getTypeInfo(DomCdataSection.class));
			}
		case 11:
			{
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                return wrap(document.createAttributeImpl(parameters[0].toString(), parameters[1].toString()), ValueConverter.getTypeInfo(SeriesDataPoint.class));
			}
		case 12:
            {
                if (parameters.length != 1)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                return wrap(document.createAttribute(parameters[0].toString()), ValueConverter.getTypeInfo(DomAttr.class));
            }
		case 13:
            {
                if (parameters.length != 1)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                return wrap(document.createDocumentType(parameters[0].toString()), ValueConverter.getTypeInfo(DomEntityReference.class));
            }
		case 14:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

				// The tag name is the single argument; the result is wrapped as a DomNodeList
				// before its prototype is replaced.
				ScriptValue list = wrap(document.getElementsByTagName(parameters[0].toString()), ValueConverter.getTypeInfo(DomNodeList.class));

                // node lists get the node list script class as prototype
                list.setPrototype(ValueConverter.cast(findClass(ValueConverter.getTypeInfo(NodeListObject.class)), OpcPackage.class));

				return list;
			}
		case 15:
			{
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}
                // The first argument must convert to a DomNode and the second is read with
                // toBoolean; a null result becomes undefined.
                final NodeImpl result = document.attachChild(
                        (DomNode)parameters[0].toObject(), parameters[1].toBoolean());
                return result == null ? undefinedValue() : wrap(result, ObjectEquality.getType(result));
			}
		case 16:
			{
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                final ElementImpl element = document.createElementNs(parameters[0].toString(), parameters[1].toString());

                return wrap(element, ObjectEquality.getType(element));
			}
		case 17:
            {
                if (parameters.length != 2) {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }
                final AttrImpl text = document.createTextNodeImpl(parameters[0].toString(), parameters[1].toString());
                return wrap(text, ObjectEquality.getType(text));
            }
		case 18:
            {
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

				// Two string arguments; the result is wrapped as a node list and, as in case 14,
				// given the NodeListObject class as prototype.
				ScriptValue list = wrap(document.createProcessingInstructionImpl(parameters[0].toString(), parameters[1].toString()), 
                                ValueConverter.getTypeInfo(DomNodeList.class));
				list.setPrototype(ValueConverter.cast(findClass(ValueConverter.getTypeInfo(NodeListObject.class)), OpcPackage.class));

				return list;
			}
		case 19:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}
                // A missing match returns undefined rather than a wrapped null, the same rule used
                // for the root element and for imported nodes.
                final ElementImpl result = document.selectElement(parameters[0].toString());
                
                return result == null ? undefinedValue() : wrap(result, ObjectEquality.getType(result));
			}
		case 20:
			{
                // Cases 20 to 29 serve the inputEncoding, xmlEncoding, xmlStandalone, xmlVersion,
                // strictErrorChecking and documentURI properties. The getters take no argument
                // check, while setters 23, 25 and 27 require exactly one argument.
                return wrapString(document.getLanguageName());
			}
		case 21:
			{
                return wrapString(document.getAttributeValue());
			}
		case 22:
			{
                return wrapBoolean(document.isEnabledFlag());
			}
		case 23:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                // toBoolean accepts any script value, so no type check on the argument is needed
                // beyond its count.
                document.setAttributeFlag(parameters[0].toBoolean());
			}
			break;
		case 24:
			{
                return wrapString(document.getAttributeName());
			}
		case 25:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                document.setAttributeValue(parameters[0].toString());
			}
			break;
		case 26:
			{
                return wrapBoolean(document.isReadOnly());
			}
		case 27:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                document.setReadOnly(parameters[0].toBoolean());
			}
			break;
		case 28:
			{
                return wrapString(document.getBaseUri());
			}
		case 29:
			{
				// setting documentURI has no effect
			}
			break;
		case 30:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                // The node is passed on as a DomNode; a null return maps to undefined.
                final NodeImpl retval = document.appendChildUnsupported((DomNode)parameters[0].toObject());

                return retval == null ? undefinedValue() : wrap(retval, ObjectEquality.getType(retval));
			}
		case 31:
			{
                if (parameters.length != 1)
                {
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
                }

                // Each call builds a new DomEvent and wraps it with the DomEvent type.
                return wrap(new DomEvent(), ValueConverter
                        .getTypeInfo(DomEvent.class));
			}
		case 32:
			{
				// write turns every argument into a string, in order. For example, two arguments
				// give a two-element array, and with no arguments an empty array is still passed
				// on.
				String[] argsDecl = new String[parameters.length];
				if (parameters.length != 0)
				{
					for (int i = 0; i < parameters.length; i++)
					{
						argsDecl[i] = parameters[i].toString();
					}
				}
                document.addNamespaceDeclarations(argsDecl);
			}
			break;
		case 33:
			{
				// Same conversion as in write, but the array goes to removeNamespaceDeclarations.
				String[] argsDecl = new String[parameters.length];
				if (parameters.length != 0)
				{
					for (int i = 0; i < parameters.length; i++)
					{
						argsDecl[i] = parameters[i].toString();
					}
				}
                document.removeNamespaceDeclarations(argsDecl);
			}
			break;
		default:
			exception = new com.aspose.javascript.ScriptException("unknown function");
			throw exception;
		}

		// Reached only by cases that break: mutating calls and setters all answer undefined.
		return undefinedValue();
	}
    
    @Override
    protected com.aspose.slides.ms.System.RuntimeType getBaseType()
    {
        // DomNode is reported as the base type, the same as in the element binding.
        return ValueConverter.getTypeInfo(DomNode.class);
    }
}
