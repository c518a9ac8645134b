/*
 * Exposes a DocumentImpl to scripts through a PropertyHost. registerProperties declares the
 * callable methods and the named properties. resolveHandler then looks up each incoming accessor
 * or method name by its position in functionNames and runs the matching call on the unwrapped
 * document. Results are wrapped as script values, either with a fixed parameter type or with the
 * runtime type of the returned object. Cases that return nothing fall through to one shared
 * undefined result. getTypeInfo ties this host to DocumentImpl, and getDefaultType supplies Node2.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p7cce53cf.dom.DocumentFragmentImpl;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.DocumentTypeImpl;
import com.aspose.p7cce53cf.dom.DomImplementation;
import com.aspose.p7cce53cf.dom.ElementNode;
import com.aspose.p7cce53cf.dom.LongTextValue;
import com.aspose.p7cce53cf.dom.NamedNode;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom.ShortTextValue;
import com.aspose.p7cce53cf.dom.TextNode;
import com.aspose.p7cce53cf.dom.XmlTextNode;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.DomConfiguration;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.xml.scripting.ExpressionFunction;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.ScriptObject;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentScriptable extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Type descriptor built once and returned by getTypeInfo.
	 */
	private final static ParameterType documentClass = TypeConverter.typeOf(DocumentImpl.class);
	/**
	 * Each name's position in this list is its case label in resolveHandler, so inserting,
	 * removing or reordering an entry shifts every later case; for example "createElement" is
	 * index 6 and "write" is 32. Unprefixed names match the methods registered with addMethod, and
	 * get_/set_ names match the property accessors.
	 */
	private final static StringSwitchMap functionNames = new StringSwitchMap("get_domConfig", "normalizeDocument", "renameNode", "get_doctype", "get_implementation", "get_documentElement", "createElement", "createDocumentFragment", "createTextNode", "createComment", "createCDATASection", "createProcessingInstruction", "createAttribute", "createEntityReference", "getElementsByTagName", "importNode", "createElementNS", "createAttributeNS", "getElementsByTagNameNS", "getElementById", "get_inputEncoding", "get_xmlEncoding", "get_xmlStandalone", "set_xmlStandalone", "get_xmlVersion", "set_xmlVersion", "get_strictErrorChecking", "set_strictErrorChecking", "get_documentURI", "set_documentURI", "adoptNode", "createEvent", "write", "writeln");

	@Override
	public void registerProperties()
	{
		addMethod("normalizeDocument");
		addMethod("renameNode");
		addMethod("createElement");
		addMethod("createDocumentFragment");
		addMethod("createTextNode");
		addMethod("createComment");
		addMethod("createCDATASection");
		addMethod("createProcessingInstruction");
		addMethod("createAttribute");
		addMethod("createEntityReference");
		addMethod("getElementsByTagName");
		addMethod("importNode");
		addMethod("createElementNS");
		addMethod("createAttributeNS");
		addMethod("getElementsByTagNameNS");
		addMethod("getElementById");
		addMethod("adoptNode");
		addMethod("createEvent");
		addMethod("write");
		addMethod("writeln");
		// Properties given 3 are exactly those with both a get_ and a set_ entry in functionNames
		// (xmlStandalone, xmlVersion, strictErrorChecking, documentURI); those given 1 have no
		// set_ entry there.
		defineProperty("doctype", 1);
		defineProperty("implementation", 1);
		defineProperty("documentElement", 1);
		defineProperty("inputEncoding", 1);
		defineProperty("xmlEncoding", 1);
		defineProperty("xmlStandalone", 3);
		defineProperty("xmlVersion", 3);
		defineProperty("strictErrorChecking", 3);
		defineProperty("documentURI", 3);
		defineProperty("domConfig", 1);
		defineProperty("defaultView", 1);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return documentClass;
	}

	@Override
	protected Value resolveHandler(String name, Value source, Value[] args)
	{
		// The cast runs before dispatch, so a source that does not unwrap to a DocumentImpl throws
		// ClassCastException for every name.
		DocumentImpl doc = (DocumentImpl)source.unwrap();
		// Any name whose index falls outside 0 to 33 reaches the default branch and throws
		// "unknown function".
		switch (functionNames.indexOf(name))
		{
			case 0:
			{
				return wrapObject(doc.getDocumentElement(), TypeConverter.typeOf(DomConfiguration.class));
			}
			case 1:
			{
				doc.normalize();
				break;
			}
			case 2:
			{
				// Argument counts are checked exactly, so both missing and extra arguments throw
				// ScriptException instead of being ignored or padded.
				if (ArrayBase.wrap(args).getLength() != 3)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// args[0] must hold a Node2 or the cast throws; the other two arguments are
				// converted with toString, so numbers or booleans become their string forms.
				Node2 newChild = doc.insertBefore((Node2)args[0].getObject(), args[1].toString(), args[2].toString());
				// Wrapping with the object's runtime type rather than a fixed type lets the script
				// see the bindings of the concrete node class.
				return wrapObject(newChild, TypeUtil.getType(newChild));
			}
			case 3:
			{
				return wrapObject(doc.getChildNodes(), TypeConverter.typeOf(DocumentTypeImpl.class));
			}
			case 4:
			{
				return wrapObject(doc.getFirstChild3(), TypeConverter.typeOf(DomImplementation.class));
			}
			case 5:
			{
				NodeEditor e = doc.getNamespaceUri2();
				// A null result becomes undefined instead of a wrapped null, so scripts can test
				// the result directly.
				if (e == null)
					return undefinedValue();
				return wrapObject(e, TypeUtil.getType(e));
			}
			case 6:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				NodeEditor n = doc.createElement(args[0].toString());
				return wrapObject(n, TypeUtil.getType(n));
			}
			case 7:
			{
				return wrapObject(doc.getParentNode3(), TypeConverter.typeOf(DocumentFragmentImpl.class));
			}
			case 8:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// The string argument is passed through unchanged, and the result is wrapped with
				// the XmlTextNode type regardless of its runtime class.
				return wrapObject(doc.selectNode(args[0].toString()), TypeConverter.typeOf(XmlTextNode.class));
			}
			case 9:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(doc.getAttributeNode(args[0].toString()), TypeConverter.typeOf(LongTextValue.class));
			}
			case 10:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(doc.getElementsByTagName(args[0].toString()), TypeConverter.typeOf(ShortTextValue.class));
			}
			case 11:
			{
				if (ArrayBase.wrap(args).getLength() != 2)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(doc.getAttributeValue(args[0].toString(), args[1].toString()), TypeConverter.typeOf(NamedNode.class));
			}
			case 12:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(doc.getElementById(args[0].toString()), TypeConverter.typeOf(ElementNode.class));
			}
			case 13:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(doc.createTextNode(args[0].toString()), TypeConverter.typeOf(TextNode.class));
			}
			case 14:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// After wrapping, the result's prototype is replaced by the null value of the type
				// resolved for ExpressionFunction, cast to ScriptObject; case 18 does the same.
				// Both casts assume wrapObject returned a ScriptObject.
				Value ret = wrapObject(doc.getNamedItem(args[0].toString()), TypeConverter.typeOf(NodeCollection.class));
				((ScriptObject)ret).setPrototype(TypeConverter.castTo(resolveType(TypeConverter.typeOf(ExpressionFunction.class)).nullValue(), ScriptObject.class));
				return ret;
			}
			case 15:
			{
				if (ArrayBase.wrap(args).getLength() != 2)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// The second argument goes through toBoolean, so a script may pass any value; for
				// example 0 or an empty string would normally convert to false. A null clone
				// returns undefined.
				Node2 myclone = doc.cloneNode((Node2)args[0].getObject(), args[1].toBoolean());
				if (myclone == null)
					return undefinedValue();
				return wrapObject(myclone, TypeUtil.getType(myclone));
			}
			case 16:
			{
				if (ArrayBase.wrap(args).getLength() != 2)
				{
					throw new ScriptException("invalid arguments count.");
				}
				NodeEditor node = doc.setAttribute(args[0].toString(), args[1].toString());
				return wrapObject(node, TypeUtil.getType(node));
			}
			case 17:
			{
				if (ArrayBase.wrap(args).getLength() != 2)
				{
					throw new ScriptException("invalid arguments count.");
				}
				AttributeNode node = doc.appendAttribute(args[0].toString(), args[1].toString());
				return wrapObject(node, TypeUtil.getType(node));
			}
			case 18:
			{
				if (ArrayBase.wrap(args).getLength() != 2)
				{
					throw new ScriptException("invalid arguments count.");
				}
				Value list = wrapObject(doc.createAttribute(args[0].toString(), args[1].toString()), TypeConverter.typeOf(NodeCollection.class));
				((ScriptObject)list).setPrototype(TypeConverter.castTo(resolveType(TypeConverter.typeOf(ExpressionFunction.class)).nullValue(), ScriptObject.class));
				return list;
			}
			case 19:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// Like cases 5, 15 and 30, a null result maps to undefined rather than a wrapped
				// value.
				NodeEditor node = doc.removeAttribute(args[0].toString());
				if (node == null)
					return undefinedValue();
				return wrapObject(node, TypeUtil.getType(node));
			}
			case 20:
			{
				// The string getters in cases 20, 21, 24 and 28 take no arguments, and any
				// arguments passed are ignored.
				return wrapString(doc.getLocalName2());
			}
			case 21:
			{
				return wrapString(doc.getPrefix2());
			}
			case 22:
			{
				return wrapBoolean(doc.isEmpty());
			}
			case 23:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// The setters in cases 23, 25 and 27 check for exactly one argument, then break to
				// the shared undefined return at the end of the method.
				doc.setEnabled(args[0].toBoolean());
				break;
			}
			case 24:
			{
				return wrapString(doc.getTextContent2());
			}
			case 25:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				doc.setTextContent2(args[0].toString());
				break;
			}
			case 26:
			{
				return wrapBoolean(doc.getNodeValue2());
			}
			case 27:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				doc.setReadOnly(args[0].toBoolean());
				break;
			}
			case 28:
			{
				return wrapString(doc.getBaseUri2());
			}
			case 29:
			{
				break;
			}
			case 30:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// args[0] must unwrap to a Node2, and the node returned by appendChild3 is wrapped
				// with its own runtime type.
				Node2 newChild = doc.appendChild3((Node2)args[0].getObject());
				if (newChild == null)
					return undefinedValue();
				return wrapObject(newChild, TypeUtil.getType(newChild));
			}
			case 31:
			{
				if (ArrayBase.wrap(args).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrapObject(new com.aspose.p7cce53cf.pa2137a2a.events.Event(), TypeConverter.typeOf(com.aspose.markup.w3c.dom2.events.Event.class));
			}
			case 32:
			{

				// write and writeln take any number of arguments, zero included, and each one is
				// converted with toString; for example write(1, "a") passes {"1", "a"}, and a call
				// with no arguments passes an empty array.
				String[] sa = new String[args.length];

				if (args.length != 0)
				{
					for (int ia = 0; ia < args.length; ia++)
					{
						sa[ia] = args[ia].toString();
					}
				}
				// write goes to addAttributes while writeln goes to setAttributes; both receive
				// the same converted array.
				doc.addAttributes(sa);
				break;
			}
			case 33:
			{

				String[] sb = new String[args.length];

				if (args.length != 0)
				{
					for (int ib = 0; ib < args.length; ib++)
					{
						sb[ib] = args[ib].toString();
					}
				}
				doc.setAttributes(sb);
				break;
			}
			default:
			{
				throw new ScriptException("unknown function");
			}
		}
		// Shared exit for every case that breaks instead of returning.
		return undefinedValue();
	}

	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(Node2.class);
	}
}
