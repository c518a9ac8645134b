/*
 * Turns an XFA template and its data document into laid-out pages, and runs the template's scripts
 * in a ScriptEngine. buildTemplate drives the work: it loads the template into an element tree,
 * merges group nodes with the nodes their use attribute points to, and evaluates calculate, event
 * and variable scripts. It then binds the data tree, lays out pages, and evaluates the scripts a
 * second time. Each script runs inside nested with-blocks built from SOM expressions, so it sees
 * its node as this and inherits its ancestors' scopes. layoutPages fills the LayoutContext with
 * one arranged layout and page size per page, which writeSubforms renders in that order.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.ResourceLookup;
import com.aspose.javascript.ScriptEngine;
import com.aspose.p2cbca448.propertybridge.VariableDeclaration;
import com.aspose.p6a2feef8.pce5140df.controls.Break;
import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.Medium;
import com.aspose.p6a2feef8.pce5140df.controls.Occur;
import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.p6a2feef8.pce5140df.controls.PageSet;
import com.aspose.p6a2feef8.pce5140df.controls.ScriptElement;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.p6a2feef8.pce5140df.controls.Template;
import com.aspose.p6a2feef8.pce5140df.controls.Variables;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ExecuteElement;
import com.aspose.p6a2feef8.pce5140df.xfa.TypeVersionFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.EmptyFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.DataLinkFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.ContentFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueNodeFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.TypeUseFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.SaveFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.PageLinkFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.PageFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.HandSlopeFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.TypeRefFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.LinkFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.InsetFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.ImageFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.SimpleLinkFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.p6a2feef8.pce5140df.xfa.ElementTypes;
import com.aspose.forms.nodes2.xfa.ColorFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.SomResolverType;
import com.aspose.forms.nodes2.xfa.FillFunctions;
import com.aspose.forms.nodes2.xfa.BorderFunctions;
import com.aspose.forms.nodes2.xfa.MarginFunctions;
import com.aspose.forms.nodes2.xfa.VersionFunctions;
import com.aspose.forms.nodes2.xfa.ParagraphFunctions;
import com.aspose.forms.nodes2.xfa.FontFunctions;
import com.aspose.forms.nodes2.xfa.ToolTipFunctions;
import com.aspose.forms.nodes2.xfa.PictureFunctions;
import com.aspose.forms.nodes2.xfa.CalculateFunctions;
import com.aspose.forms.nodes2.xfa.BindFunctions;
import com.aspose.forms.nodes2.xfa.ExclusionFunctions;
import com.aspose.forms.nodes2.xfa.DefaultFunctions;
import com.aspose.forms.nodes2.xfa.TemplateFunctions;
import com.aspose.forms.nodes2.xfa.RectangleFunctions;
import com.aspose.forms.nodes2.xfa.ArcFunctions;
import com.aspose.forms.nodes2.xfa.SpanFunctions;
import com.aspose.forms.nodes2.xfa.StyleFunctions;
import com.aspose.forms.nodes2.xfa.ValidationFunctions;
import com.aspose.forms.nodes2.xfa.ListFunctions;
import com.aspose.forms.nodes2.xfa.KeyFunctions;
import com.aspose.forms.nodes2.xfa.TextFunctions;
import com.aspose.forms.nodes2.xfa.TabFunctions;
import com.aspose.forms.nodes2.xfa.CornerFunctions;
import com.aspose.forms.nodes2.xfa.LineFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.EmptyNode;
import com.aspose.p6a2feef8.pce5140df.xfa.TextNode;
import com.aspose.p6a2feef8.pce5140df.xfa.TextFieldNode;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueNode;
import com.aspose.p6a2feef8.pce5140df.xfa.UseNode;
import com.aspose.p6a2feef8.pce5140df.xfa.UseRefNode;
import com.aspose.p6a2feef8.pce5140df.xfa.OperationNode;
import com.aspose.p6a2feef8.pce5140df.xfa.SomResolverNode;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeList2;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeCollection;
import com.aspose.p6a2feef8.pce5140df.xfa.UseHrefNode;
import com.aspose.p6a2feef8.pce5140df.xfa.ValidateNode;
import com.aspose.p6a2feef8.pce5140df.xfa.ConditionNode;
import com.aspose.p6a2feef8.pce5140df.xfa.UseHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.OverflowHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueAttributeHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueElement;
import com.aspose.p6a2feef8.pce5140df.xfa.FormattedValueElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ValueFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.ArcElement;
import com.aspose.p6a2feef8.pce5140df.xfa.TableCellFunctions;
import com.aspose.forms.nodes2.xfa.CaptionElement;
import com.aspose.p6a2feef8.pce5140df.xfa.BarcodeHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.MatchHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ConnectionHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.LeaderHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.BreakHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.TargetHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.StartNewTargetHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.SimpleUseHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.OverrideHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ReserveHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.UseOnlyHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.UrlHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ShapeHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.TextEntryHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.CSpaceHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ReferenceUseHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.UsageHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.GeometryHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.ArrowHandler;
import com.aspose.p6a2feef8.pce5140df.xfa.AssistElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ExDataElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectElement;
import com.aspose.p6a2feef8.pce5140df.xfa.FieldLayoutElement;
import com.aspose.p6a2feef8.pce5140df.xfa.EdgeElement;
import com.aspose.p6a2feef8.pce5140df.xfa.TraversalElement;
import com.aspose.p6a2feef8.pce5140df.xfa.FieldElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ExDataContentElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectAttributesElement;
import com.aspose.p6a2feef8.pce5140df.xfa.ConstantElement;
import com.aspose.p6a2feef8.pce5140df.xfa.BoundFieldElement;
import com.aspose.p6a2feef8.pce5140df.xfa.LabelElement;
import com.aspose.p6a2feef8.pce5140df.xfa.BindingElement;
import com.aspose.p6a2feef8.pce5140df.xfa.TextStyleFunctions;
import com.aspose.p6a2feef8.pce5140df.xfa.UseHrefFunctions;
import com.aspose.forms.nodes2.xfa.HyphenationFunctions;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNodeList;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.Operators;

import java.util.Iterator;

/**
* Lays out an XFA template and binds its scripts to a {@link ScriptEngine}.
*/
public class TemplateScriptBinder
{
	/**
	 * Counts scripts that evaluated without a RuntimeException, plus named variable scripts
	 * registered as declarations; it grows across both binding passes and is never reset.
	 */
	private int successCount = 0;
	/**
	 * Counts scripts whose evaluate call threw a RuntimeException; such failures are counted, not
	 * rethrown.
	 */
	private int failureCount = 0;
	
	/**
	 * Builds a new engine on each call and registers one fresh instance of each listed handler,
	 * function and node type, so callers never share handler state.
	 */
	public static ScriptEngine createDefaultHandlers()
	{
		ScriptEngine result = new ScriptEngine();
		result.add(new SomResolverType());
		result.add(new SomResolverNode());
		result.add(new NodeCollection());
		result.add(new ElementTypes());
		result.add(new LayoutWriter());
		result.add(new PageFunctions());
		result.add(new EmptyNode());
		result.add(new ValueHandler());
		result.add(new ValueAttributeHandler());
		result.add(new ValueElement());
		result.add(new FormattedValueElement());
		result.add(new ValueFunctions());
		result.add(new ValueNodeFunctions());
		result.add(new ValueNode());
		result.add(new ArcElement());
		result.add(new TableCellFunctions());
		result.add(new CaptionElement());
		result.add(new BarcodeHandler());
		result.add(new MatchHandler());
		result.add(new ConnectionHandler());
		result.add(new LeaderHandler());
		result.add(new BreakHandler());
		result.add(new TargetHandler());
		result.add(new StartNewTargetHandler());
		result.add(new EmptyFunctions());
		result.add(new OverflowHandler());
		result.add(new SimpleUseHandler());
		result.add(new OverrideHandler());
		result.add(new ReserveHandler());
		result.add(new UseOnlyHandler());
		result.add(new UrlHandler());
		result.add(new ShapeHandler());
		result.add(new TextEntryHandler());
		result.add(new CSpaceHandler());
		result.add(new ReferenceUseHandler());
		result.add(new UsageHandler());
		result.add(new GeometryHandler());
		result.add(new ArrowHandler());
		result.add(new AssistElement());
		result.add(new ExDataElement());
		result.add(new ObjectElement());
		result.add(new FieldLayoutElement());
		result.add(new EdgeElement());
		result.add(new TraversalElement());
		result.add(new FieldElement());
		result.add(new ExDataContentElement());
		result.add(new ExecuteElement());
		result.add(new ObjectAttributesElement());
		result.add(new ConstantElement());
		result.add(new BoundFieldElement());
		result.add(new LabelElement());
		result.add(new BindingElement());
		result.add(new TextStyleFunctions());
		result.add(new UseHrefFunctions());
		result.add(new TypeVersionFunctions());
		result.add(new DataLinkFunctions());
		result.add(new ContentFunctions());
		result.add(new CalculateFunctions());
		result.add(new TypeUseFunctions());
		result.add(new SaveFunctions());
		result.add(new PageLinkFunctions());
		result.add(new TypeRefFunctions());
		result.add(new HandSlopeFunctions());
		result.add(new LinkFunctions());
		result.add(new InsetFunctions());
		result.add(new ImageFunctions());
		result.add(new SimpleLinkFunctions());
		result.add(new ColorFunctions());
		result.add(new FillFunctions());
		result.add(new BorderFunctions());
		result.add(new MarginFunctions());
		result.add(new VersionFunctions());
		result.add(new ParagraphFunctions());
		result.add(new FontFunctions());
		result.add(new HyphenationFunctions());
		result.add(new ToolTipFunctions());
		result.add(new PictureFunctions());
		result.add(new BindFunctions());
		result.add(new ExclusionFunctions());
		result.add(new DefaultFunctions());
		result.add(new TemplateFunctions());
		result.add(new RectangleFunctions());
		result.add(new ArcFunctions());
		result.add(new SpanFunctions());
		result.add(new StyleFunctions());
		result.add(new ListFunctions());
		result.add(new ValidationFunctions());
		result.add(new KeyFunctions());
		result.add(new TextFunctions());
		result.add(new TabFunctions());
		result.add(new CornerFunctions());
		result.add(new LineFunctions());
		result.add(new TextNode());
		result.add(new TextFieldNode());
		result.add(new UseNode());
		result.add(new UseRefNode());
		result.add(new OperationNode());
		result.add(new UseHrefNode());
		result.add(new ValidateNode());
		result.add(new ConditionNode());
		result.add(new UseHandler());
		
		return result;
	}
	
	/**
	 * Turns the three entities &amp;, &lt; and &gt; back into characters, so "a &lt; b" becomes "a
	 * < b"; other entities are left as they are.
	 */
	private static String unescapeXml(String script)
	{
		script = StringHelper.replace(script, "&amp;", "&");
		script = StringHelper.replace(script, "&lt;", "<");
		script = StringHelper.replace(script, "&gt;", ">");
		return script;
	}
	
	/**
	 * Evaluates the calculate script of o, then its JavaScript change and click event scripts.
	 * Each runs after the with-prefix in build, plus a with-block for o, plus nestLevel closing
	 * braces that balance every opened block.
	 */
	private void bindScripts(ObjectNode o, ScriptEngine se, StringBuilder build, int nestLevel)
	{
		// Works on a copy so the caller's prefix stays unchanged for sibling nodes.
		StringBuilder b = new StringBuilder(build.toString());
		appendWithScope(o, b);
		
		// Operators.as yields null when the resolved node is not a ScriptElement, which skips the
		// calculate step.
		ScriptElement scriptNode = (ScriptElement)Operators.as(o.resolveNode("#calculate.#script"), ScriptElement.class);
		if (scriptNode != null && scriptNode.getContent() != null)
		{
			// Only the exact contentType "application/x-javascript" counts as JavaScript; any
			// other value goes through the rewrite below.
			boolean isJs = "application/x-javascript".equals((String)((NodeAttribute)scriptNode.getAttributes().get_Item("contentType")).getValue());
			
			String script = scriptNode.getContent();
			
			if (!isJs)
			{
				// Rewrites shorthand into JavaScript: "$.rawValue" becomes "this.rawValue", and "$
				// = 5" or "$=5" becomes "this.rawValue = 5".
				script = StringHelper.replace(script, "$.", "this.");
				script = StringHelper.replace(script, "$ =", "this.rawValue =");
				script = StringHelper.replace(script, "$=", "this.rawValue =");
			}
			
			b.append(unescapeXml(script));
			
			// With nestLevel 2, the prefix holds the parent's with-block and this node's own, so
			// two braces close both.
			for (int i = 0; i < nestLevel; i++)
			{
				b.append('}');
			}
			
			// A failing script is only counted, so one bad script does not stop binding of the
			// rest of the tree.
			try
			{				
				se.evaluate(b.toString());
				successCount++;
			}
			catch (RuntimeException ex) 
			{				
				failureCount++;
			}
		}
		
		// Event scripts are collected from every event child; each one is filtered below on
		// content type and on its parent's activity.
		NodeList2 scripts = o.resolveNodes("#event[*].#script");
		Iterator<ObjectNode> enumerator = scripts.getNodes().iterator();
		while (enumerator.hasNext())
		{
			ObjectNode script = enumerator.next();
			try
			{
				scriptNode = (ScriptElement)script;
				// The cast above throws if a resolved node is not a ScriptElement; the outer catch
				// then prints the exception and moves on to the next script.
				if (scriptNode != null && scriptNode.getContent() != null && "application/x-javascript".equals((String)((NodeAttribute)scriptNode.getAttributes().get_Item("contentType")).getValue()))
				{
					// Only scripts whose event has activity CHANGE or CLICK are evaluated; scripts
					// for any other activity are skipped.
					if (((NodeAttribute)scriptNode.getParent().getAttributes().get_Item("activity")).getValue().equals(ElementType2.Activity.CHANGE) || ((NodeAttribute)scriptNode.getParent().getAttributes().get_Item("activity")).getValue().equals(ElementType2.Activity.CLICK))
					{
						// Each event script gets its own fresh prefix, so the calculate script and
						// earlier event scripts are not repeated in it.
						b = new StringBuilder(build.toString());
						appendWithScope(o, b);
						// Event scripts are never given the $ rewrite, since only JavaScript
						// content reaches this point.
						b.append(unescapeXml(scriptNode.getContent()));
						
						for (int i = 0; i < nestLevel; i++)
						{
							b.append('}');
						}
						
						try
						{				
							se.evaluate(b.toString());
							successCount++;
						}
						catch (RuntimeException ex) 
						{				
							failureCount++;
						}
					}
				}
			}
			catch (RuntimeException ex)
			{
				Console.writeLine(ex);
			}
		}
	}
	
	/**
	 * Appends "with(xfa.resolveNode('<som>')){ this = xfa.resolveNode('<som>');" and a newline.
	 * The brace stays open, so callers must later append a matching '}'.
	 */
	private static void appendWithScope(ObjectNode o, StringBuilder build)
	{			
		String expression = StringHelper.format("xfa.resolveNode('{0}')", o.getSomExpression());
		build.appendFormat("with({0})", expression).append("{ ").appendLine(StringHelper.format("this = {0};", expression));
	}
	
	/**
	 * Walks one level of nodes in two passes: first it evaluates each node's own calculate and
	 * event scripts, then it handles each node's variables script and recurses into the children
	 * with a deeper prefix.
	 */
	private void bindVariableScripts(NodeList2 nodes, ScriptEngine se, StringBuilder build, int nestLevel)
	{
		Iterator<ObjectNode> enumerator = nodes.getNodes().iterator();
		while (enumerator.hasNext())
		{
			ObjectNode node = enumerator.next();
			bindScripts(node, se, build, nestLevel);
		}
		
		// The second pass starts a new iterator because the first one is used up.
		enumerator = nodes.getNodes().iterator();
		while (enumerator.hasNext())
		{
			ObjectNode node = enumerator.next();
			// The prefix is rebuilt from build for each node, so content from one sibling's
			// variables never leaks into another's.
			StringBuilder b = new StringBuilder(build.toString());
			
			appendWithScope(node, b);
			
			// Only a script under the node's variables child is read here.
			ScriptElement scriptNode = (ScriptElement)Operators.as(node.resolveNode("#variables.#script"), ScriptElement.class);
			if (scriptNode != null && "application/x-javascript".equals((String)((NodeAttribute)scriptNode.getAttributes().get_Item("contentType")).getValue()))
			{
				Variables var = (Variables)Operators.as(scriptNode.getParent(), Variables.class);
				// A named JavaScript script whose parent is a Variables element becomes a
				// script-level variable under that name, holding the unescaped source.
				if (var != null && scriptNode.getContent() != null && !StringHelper.isNullOrEmpty(scriptNode.getName()))
				{
					se.add(new VariableDeclaration(scriptNode.getName(), scriptNode, unescapeXml(scriptNode.getContent())));
					successCount++;
				}
				else
				{
					// Otherwise the raw content joins this node's prefix, so descendant scripts
					// evaluate after it inside the same with-block.
					b.append(scriptNode.getContent());
				}
			}
			
			// The child level runs with one more open with-block, so nestLevel grows by one to
			// close it.
			bindVariableScripts(node.getChildren(), se, b, nestLevel + 1);
		}
	}
	
	/**
	 * Needs template and data documents with a document element. The engine should come from
	 * createDefaultHandlers or have the same handlers. pageSize is copied, so the caller's value
	 * is left unchanged.
	 */
	public LayoutContext buildTemplate(XmlDocument template, XmlDocument data, Dimension2 pageSize, ScriptEngine se, ResourceLookup resource)
	{
		XmlNamespaceManager nsManager = new XmlNamespaceManager(template.getNameTable());
		// The prefix "tpl" is bound to whatever namespace the template root uses, so the reader's
		// queries work for any template version.
		nsManager.addNamespace("tpl", template.getDocumentElement().getNamespaceURI());
		
		XmlNodeReader reader = new XmlNodeReader(nsManager, se, resource);
		
		XfaElement node = new XfaElement();
		LayoutContext context = new LayoutContext(node);
		
		// "xfa" is registered before any script runs, because every with-prefix calls
		// xfa.resolveNode.
		se.add(new VariableDeclaration("xfa", node));
		
		// Loading fills reader.getResults() with the group nodes that the merge loop below
		// processes.
		node.load(reader, template);
				
		Iterator<GroupNode> enumerator = reader.getResults().iterator();
		while (enumerator.hasNext())
		{
			GroupNode groupNode = enumerator.next();
			
			// The use attribute is read with toString(), so a group node without a use value
			// throws here.
			String use = ((NodeAttribute)groupNode.getAttributes().get_Item("use")).getValue().toString();
			// References that start with "#" are skipped and never merged.
			if (!StringHelper.startsWith(use, "#"))
			{
				if (!StringHelper.startsWith(use, ".") && !StringHelper.startsWith(use, "xfa."))
				{
					// A bare name such as "header" becomes "..header", a descendant search from
					// the root; names starting with "." or "xfa." are resolved as written.
					use = StringHelper.concat("..", use);
				}
				
				GroupNode n = (GroupNode)Operators.as(node.resolveNode(use), GroupNode.class);
				
				// A merge happens only when the target is a GroupNode with the same public name,
				// so a reference to a different kind of node is ignored.
				if (n != null && StringHelper.areEqual(n.getPublicName(), groupNode.getPublicName()))
				{
					groupNode.merge(n);
				}
			}
		}

		StringBuilder builder = new StringBuilder();
		// First pass: nestLevel 1 matches the single with-block that each top-level node opens
		// over an empty prefix.
		bindVariableScripts(node.getChildren(), se, builder, 1);
		
		// Data is bound after the first script pass, so that pass sees the template before any
		// data values are attached.
		bindDataDescription(data, node);
		
		// The cast throws if the template has no subform child to act as the layout root.
		Subform root = (Subform)node.resolveNode("template.#subform");
		
		layoutPages(root, context, pageSize.copy());
		
		// Set once layout is done; the flag's effect lies inside LayoutContext.
		context.setReversed(true);
		
		// Empties the builder and drops its buffer, so the second pass starts with no prefix, just
		// like the first.
		builder.setLength(0);
		builder.setCapacity(0);
		
		// Second pass: the same scripts run again over the tree as it stands after data binding
		// and after layout has added copied page areas.
		bindVariableScripts(node.getChildren(), se, builder, 1);
		
		return context;
	}
	
	/**
	 * Items and sizes are parallel lists filled by addItem2, so index i pairs each layout with its
	 * page size; each gets one block, rendered and finished in turn.
	 */
	public void writeSubforms(ContentBuilder builder, LayoutContext layout, ScriptEngine se)
	{
		for (int i = 0; i < layout.getItems().size(); i++)
		{
			builder.beginBlock(((Dimension2)layout.getSizes().get_Item(i)).copy());
			((AlignedLayout)layout.getItems().get_Item(i)).render(builder);
			builder.finish();
		}
	}
	
	/**
	 * Prints the SOM expression of node and then of each descendant, depth first, parents before
	 * children.
	 */
	private void dumpTree(ObjectNode node)
	{			
		Console.getOut().writeLine(node.getSomExpression());
		
		Iterator<ObjectNode> enumerator = node.getChildren().getNodes().iterator();
		while (enumerator.hasNext())
		{				
			dumpTree(enumerator.next());
		}
	}
	
	/**
	 * Binds every node in the subtree whose kind matches value: DataValueNode instances when value
	 * is true, all other data nodes when it is false. It recurses into children either way.
	 */
	private void linkDataNodes(DataNode node, XfaElement parent, boolean value)
	{
		// For example, a group holding two values is bound on the false pass, and its two values
		// on the true pass.
		if ((value && Operators.is(node, DataValueNode.class)) || (!value && !Operators.is(node, DataValueNode.class)))
		{
			node.bind(parent, null);
		}
		
		Iterator<ObjectNode> enumerator = node.getChildren().getNodes().iterator();
		while (enumerator.hasNext())
		{			
			linkDataNodes((DataNode)enumerator.next(), parent, value);
		}
	}
	
	/**
	 * Wraps the document's first "dt:data" element in a small data tree and binds it in two
	 * passes, so all group nodes are bound before any value node.
	 */
	public void bindDataDescription(XmlDocument data, XfaElement parent)
	{
		XmlNamespaceManager nsManager = new XmlNamespaceManager(data.getNameTable());
		// "dt" stands for the data root's namespace, whatever it is, so the query needs no fixed
		// namespace.
		nsManager.addNamespace("dt", data.getDocumentElement().getNamespaceURI());
		
		XmlNodeList list = data.getDocumentElement().selectNodes("dt:data", nsManager);
		
		// The tree is root (named after the XFA element) over a template node, with parent and
		// child links set both ways before binding.
		DataNode dataNode = new DataNode(XfaElement.getElementName());
		DataNode template = new DataNode(Template.tagName());
		dataNode.getChildren().add(template);
		template.setParent(dataNode);
		template.setNode(list.item(0));
		
		linkDataNodes(template, parent, false);
		linkDataNodes(template, parent, true);
	}
	
	/**
	 * Lays out the root subform's content, then pours it into each page area in turn, adding one
	 * context item per page instance, until the content runs out or the page areas are used up.
	 */
	public void layoutPages(Subform rootNode, LayoutContext context, Dimension2 pageSize)
	{
		// The flow box is measured before the page-set visitor walks it and before any page is
		// arranged.
		FlowBox flowBox = FlowBoxFactory.build(rootNode, true);
		
		flowBox.layout();
		
		// When the root subform has no pageSet child, the visitor gets null.
		PageSetVisitor pageSetVisitor = new PageSetVisitor((PageSet)Operators.as(rootNode.getChild(PageSet.tagName()), PageSet.class));
		flowBox.accept(pageSetVisitor);
		
		// The "..#pageArea[*]" search finds page areas at any depth, in document order.
		Iterator<ObjectNode> e1 = rootNode.resolveNodes("..#pageArea[*]").getNodes().iterator();
		while (e1.hasNext())
		{
			ObjectNode node = e1.next();
			PageArea pageArea = (PageArea)node;
			// Each page area starts from its own copy of the default size, so changes made by the
			// medium element never carry over to the next page area.
			Dimension2 aSize = pageSize.copy();
			
			Occur occurance = (Occur)Operators.as(pageArea.getChild(Occur.tagName()), Occur.class);
			// -1 means no limit; since the counter only goes down from there, it never reaches 0,
			// and the loop ends only on break or when the flow box runs out.
			int occurMax = -1;
			if (occurance != null)
			{
				occurMax = occurance.getMax();
			}
			
			Medium medium = (Medium)Operators.as(pageArea.getChild(Medium.getElementName()), Medium.class);
			if (medium != null)
			{
				// Example: a default of 612x792 with a landscape medium of long 792 and short 612
				// gives 792 wide by 612 high. A zero side keeps the default.
				switch (medium.getOrientation().getValue())
				{
					// portrait: the long side is the height
					case 0:
					{
						if (medium.getLong() != 0)
						{
							aSize.setHeight(medium.getLong());
						}
						if (medium.getShort() != 0)
						{
							aSize.setWidth(medium.getShort());
						}
						break;
					}
					// landscape: the long side is the width
					case 1:
					{
						if (medium.getLong() != 0)
						{
							aSize.setWidth(medium.getLong());
						}
						if (medium.getShort() != 0)
						{
							aSize.setHeight(medium.getShort());
						}
						break;
					}
				}
			}
			
			// Each pass places one page instance; with an occur max of 2, at most two instances
			// are placed for this page area.
			for (int i = 0; occurMax != 0 && flowBox != null; i++)
			{
				Break afterBreak = flowBox.getBreakTarget();
				// When the root subform has no break of its own, the break target of its first
				// child whose isPresent() is false is used, provided that child is a flow box.
				if (afterBreak == null && flowBox.getSubform().equals(rootNode))
				{					
					Iterator<Element> childrenEnum = flowBox.children.iterator();
					while (childrenEnum.hasNext())
					{
						Element child = childrenEnum.next();
						if (child.isPresent())
						{
							continue;
						}
						FlowBox childFlowBox = (FlowBox)Operators.as(child, FlowBox.class);
						if (childFlowBox != null)
						{
							afterBreak = childFlowBox.getBreakTarget();
						}
						
						break;
					}
				}
				if (afterBreak != null)
				{							
					// Spaces and then '#' are trimmed, so " #Page2" becomes "Page2" for the name
					// comparisons.
					String after = StringHelper.trim(StringHelper.trim(afterBreak.getBeforeTarget(), ' '), '#');
					// An empty target or one naming this page area marks a new start; any other
					// target stops this page area so a later one can take the content.
					if (afterBreak.getBefore().equals(ElementType2.TargetType.AUTO))
					{
						if (StringHelper.isNullOrEmpty(after) || StringHelper.areEqual(pageArea.getName2(), after) || StringHelper.areEqual(pageArea.getName(), after))
						{
							afterBreak.setStartNew(true);
						}
						else
						{
							break;
						}
					}
					else
					{
						// When only the after target is AUTO and names this page area, the break
						// is marked and the loop ends before a page is placed; an unmarked break
						// also ends it.
						if (afterBreak.getAfter().equals(ElementType2.TargetType.AUTO))
						{
							if (StringHelper.areEqual(pageArea.getName2(), after))
							{
								afterBreak.setStartNew(true);
								break;
							}
							else if (!afterBreak.isStartNew())
							{
								break;
							}
						}
						else
						{
							afterBreak.setStartNew(true);
						}
					}
				}
				
				// The first instance uses the template's own page area; later ones use copies
				// added beside it, so each page has its own node.
				PageArea pa = pageArea;
				if (i > 0)
				{
					pa = (PageArea)pageArea.copy();
					pageArea.getParent().getChildren().add(pa);
				}
					
				AlignedLayout b = (AlignedLayout)FlowBoxFactory.build(pa, false);
				// arrange() hands back the remaining flow box through the array
				FlowBox[] flowBoxes = { flowBox };
				b.arrange(flowBoxes, pa);
				flowBox = flowBoxes[0];
				// The layout, its page area and a copy of the page size are stored together, and
				// writeSubforms later reads them by the same index.
				context.addItem2(b, pa, aSize.copy());
				// Counts down the occur limit; from -1 it goes to -2, -3 and so on, so no limit is
				// ever reached.
				occurMax--;
			}
			if (flowBox == null)
			{
				// nothing is left to lay out
				break;
			}
		}
		// The root is registered once, after every page area has been tried.
		context.addKey(rootNode);
	}
}
