/*
 * Base for template nodes that fill their attributes from an XML element, copy attribute values
 * across in a merge, and make fresh instances through createNode. load reads each registered
 * attribute from the XML node, records the node with the reader's results when its "use" attribute
 * ends up not enabled, and takes the names from the "name" and "id" attributes, putting a
 * non-empty id in the default node's id map. Subclasses supply the element name, the factory
 * method and rendering.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.p6a2feef8.pce5140df.controls.Template;
import com.aspose.p6a2feef8.pce5140df.controls.XfaElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.System.Xml.XmlNode;

public abstract class GroupNode extends ObjectNode
{
	protected GroupNode() 
	{
		// getName3 runs here before any subclass field is set, so overrides must not depend on
		// instance state.
		setDisplayName(getName3());
	}
	
	public abstract void render( TemplateVisitor visitor );
	
	public void load( XmlNodeReader reader, XmlNode node )
	{
		// XfaElement and Template nodes are not loaded here
		if ( !StringHelper.areEqual(getName3(), XfaElement.getElementName()) && !StringHelper.areEqual(getName3(), Template.tagName() )) {
			for (KeyValuePair entry : getAttributes())
			{
				((NodeAttribute) entry.getValue()).loadAttribute( node, (String) entry.getKey() );
				if ( "use".equals( entry.getKey() ) && !((NodeAttribute) entry.getValue()).isEnabled() )
				{
					reader.getResults().addItem( this );
				}
			}
			setName(NodeAttribute.getAttribute( node, "name" ));
			setName2(NodeAttribute.getAttribute( node, "id" ));
			if (!StringHelper.isNullOrEmpty(getName2())) {
				((XfaElement)getDefaultNode()).getIdMap().set_Item(getName2(), this);
			}
		}
	}
	
	public void merge( GroupNode other )
	{
		// take the other node's value where its attribute is not enabled and ours is
	  	for (KeyValuePair entry : other.getAttributes()) {
			// Example: other's attribute is not enabled and ours is, so ours takes other's string
			// value; other pairs leave ours unchanged.
			if ( !((NodeAttribute) entry.getValue()).isEnabled() && ((NodeAttribute) ((Dictionary) getAttributes()).get_Item(entry.getKey())).isEnabled()) {
				((NodeAttribute) ((Dictionary) getAttributes()).get_Item(entry.getKey())).setStringValue( ((NodeAttribute) entry.getValue()).getStringValue() );
			}
		}
	}
	
	@Override 
	public ObjectNode newInstance()
	{
		return createNode();
	}
	    
	abstract public GroupNode createNode();
	
	abstract public String getName3();
	
	public Dimension2 transformBy(Dimension2 transform)
	{
		return transform;
	}
}
