/*
 * Maps template element names to node classes and picks a layout adapter for positioned data. One
 * shared instance, built on first use, fills a dictionary with one prototype of each node class,
 * keyed by the name that class reports through getName3. getNode looks up the prototype for an
 * element name and returns a new node from its createNode, so the prototype itself is never handed
 * out. createAdapter reads the layout kind of the data and wraps the same data object in the
 * adapter class matched to that kind, rejecting any kind it does not know.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.AppearanceFilter;
import com.aspose.p6a2feef8.pce5140df.controls.ArrowElement;
import com.aspose.p6a2feef8.pce5140df.controls.Arc;
import com.aspose.p6a2feef8.pce5140df.controls.Area2;
import com.aspose.p6a2feef8.pce5140df.controls.Assist;
import com.aspose.p6a2feef8.pce5140df.controls.AssistModel;
import com.aspose.p6a2feef8.pce5140df.controls.Barcode;
import com.aspose.p6a2feef8.pce5140df.controls.Bind;
import com.aspose.p6a2feef8.pce5140df.controls.BindItems;
import com.aspose.p6a2feef8.pce5140df.controls.Bookend;
import com.aspose.p6a2feef8.pce5140df.controls.BooleanElement;
import com.aspose.p6a2feef8.pce5140df.controls.Border;
import com.aspose.p6a2feef8.pce5140df.controls.Break;
import com.aspose.p6a2feef8.pce5140df.controls.BreakAfter;
import com.aspose.p6a2feef8.pce5140df.controls.BreakBefore;
import com.aspose.p6a2feef8.pce5140df.controls.Button;
import com.aspose.p6a2feef8.pce5140df.controls.Calculate;
import com.aspose.p6a2feef8.pce5140df.controls.Caption;
import com.aspose.p6a2feef8.pce5140df.controls.Certificate;
import com.aspose.p6a2feef8.pce5140df.controls.Certificates;
import com.aspose.p6a2feef8.pce5140df.controls.CheckButton;
import com.aspose.p6a2feef8.pce5140df.controls.ChoiceList;
import com.aspose.p6a2feef8.pce5140df.controls.ColorElement;
import com.aspose.p6a2feef8.pce5140df.controls.DrawElement;
import com.aspose.p6a2feef8.pce5140df.controls.EdgeElement;
import com.aspose.p6a2feef8.pce5140df.controls.EncodingElement;
import com.aspose.p6a2feef8.pce5140df.controls.EncodingsElement;
import com.aspose.p6a2feef8.pce5140df.controls.EncryptElement;
import com.aspose.p6a2feef8.pce5140df.controls.EventHandlerElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExDataElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExDataModel;
import com.aspose.p6a2feef8.pce5140df.controls.ExObjectElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExclGroupElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExecuteElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExtrasElement;
import com.aspose.p6a2feef8.pce5140df.controls.FieldElement;
import com.aspose.p6a2feef8.pce5140df.controls.FillElement;
import com.aspose.p6a2feef8.pce5140df.controls.FilterElement;
import com.aspose.p6a2feef8.pce5140df.controls.FloatElement;
import com.aspose.p6a2feef8.pce5140df.controls.FontElement;
import com.aspose.p6a2feef8.pce5140df.controls.FormatElement;
import com.aspose.p6a2feef8.pce5140df.controls.FormattedValueModel;
import com.aspose.p6a2feef8.pce5140df.controls.HandlerElement;
import com.aspose.p6a2feef8.pce5140df.controls.HyphenationElement;
import com.aspose.p6a2feef8.pce5140df.controls.Image2;
import com.aspose.p6a2feef8.pce5140df.controls.ImageEdit;
import com.aspose.p6a2feef8.pce5140df.controls.IntegerElement;
import com.aspose.p6a2feef8.pce5140df.controls.Issuers;
import com.aspose.p6a2feef8.pce5140df.controls.Items;
import com.aspose.p6a2feef8.pce5140df.controls.Keep;
import com.aspose.p6a2feef8.pce5140df.controls.KeyUsage;
import com.aspose.p6a2feef8.pce5140df.controls.Line;
import com.aspose.p6a2feef8.pce5140df.controls.Linear;
import com.aspose.p6a2feef8.pce5140df.controls.LockDocument;
import com.aspose.p6a2feef8.pce5140df.controls.Manifest;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.p6a2feef8.pce5140df.controls.Mdp;
import com.aspose.p6a2feef8.pce5140df.controls.Medium;
import com.aspose.p6a2feef8.pce5140df.controls.Message;
import com.aspose.p6a2feef8.pce5140df.controls.DigestMethodsElement;
import com.aspose.p6a2feef8.pce5140df.controls.NumericEdit;
import com.aspose.p6a2feef8.pce5140df.controls.ObjectLinkModel;
import com.aspose.p6a2feef8.pce5140df.controls.Occur;
import com.aspose.p6a2feef8.pce5140df.controls.Oid;
import com.aspose.p6a2feef8.pce5140df.controls.Oids;
import com.aspose.p6a2feef8.pce5140df.controls.Overflow;
import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.p6a2feef8.pce5140df.controls.PageSet;
import com.aspose.p6a2feef8.pce5140df.controls.Para;
import com.aspose.p6a2feef8.pce5140df.controls.PasswordEdit;
import com.aspose.p6a2feef8.pce5140df.controls.Pattern2;
import com.aspose.p6a2feef8.pce5140df.controls.Picture;
import com.aspose.p6a2feef8.pce5140df.controls.DescElement;
import com.aspose.p6a2feef8.pce5140df.controls.Proto;
import com.aspose.p6a2feef8.pce5140df.controls.Radial;
import com.aspose.p6a2feef8.pce5140df.controls.Reason;
import com.aspose.p6a2feef8.pce5140df.controls.Reasons;
import com.aspose.p6a2feef8.pce5140df.controls.RectangleElement;
import com.aspose.p6a2feef8.pce5140df.controls.RefElement;
import com.aspose.p6a2feef8.pce5140df.controls.ReferenceUseElement;
import com.aspose.p6a2feef8.pce5140df.controls.ScriptElement;
import com.aspose.p6a2feef8.pce5140df.controls.SetPropertyElement;
import com.aspose.p6a2feef8.pce5140df.controls.SignDataElement;
import com.aspose.p6a2feef8.pce5140df.controls.SignatureElement;
import com.aspose.p6a2feef8.pce5140df.controls.SigningElement;
import com.aspose.p6a2feef8.pce5140df.controls.SolidElement;
import com.aspose.p6a2feef8.pce5140df.controls.SpeakElement;
import com.aspose.p6a2feef8.pce5140df.controls.StippleElement;
import com.aspose.p6a2feef8.pce5140df.controls.Subform;
import com.aspose.p6a2feef8.pce5140df.controls.SubformSet;
import com.aspose.p6a2feef8.pce5140df.controls.SubjectDN;
import com.aspose.p6a2feef8.pce5140df.controls.SubjectDNs;
import com.aspose.p6a2feef8.pce5140df.controls.Submit;
import com.aspose.p6a2feef8.pce5140df.controls.Template;
import com.aspose.p6a2feef8.pce5140df.controls.Text;
import com.aspose.p6a2feef8.pce5140df.controls.TextEdit;
import com.aspose.p6a2feef8.pce5140df.controls.Time;
import com.aspose.p6a2feef8.pce5140df.controls.Timestamp;
import com.aspose.p6a2feef8.pce5140df.controls.ToolTip;
import com.aspose.p6a2feef8.pce5140df.controls.Traversal;
import com.aspose.p6a2feef8.pce5140df.controls.Traverse;
import com.aspose.p6a2feef8.pce5140df.controls.Ui;
import com.aspose.p6a2feef8.pce5140df.controls.Validate;
import com.aspose.p6a2feef8.pce5140df.controls.Value;
import com.aspose.p6a2feef8.pce5140df.controls.Variables;
import com.aspose.p6a2feef8.pce5140df.controls.ValueAttributeElement;
import com.aspose.p6a2feef8.pce5140df.controls.ValueModel;
import com.aspose.p6a2feef8.pce5140df.controls.UsageElement;
import com.aspose.p6a2feef8.pce5140df.controls.GeometryElement;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.lang.TypeConverter;

public class NodeFactory {
	/**
	 * Keyed by element name; each value is a prototype used only to create new nodes and is never
	 * returned by this class.
	 */
	private Dictionary<String, GroupNode> registry;
	/**
	 * Stays null until the first getInstance call; from then on every call shares the one
	 * registry.
	 */
	private static NodeFactory instance = null;

	/**
	 * Every caller, including ParentNode.load for each matching XML child, reaches the registry
	 * through this accessor.
	 */
	public static NodeFactory getInstance() {
		// The registry of prototypes is built on the first request, not when the class is loaded.
		if (instance == null) {
			instance = new NodeFactory();
		}
		return instance;
	}

	/**
	 * Private, so the only instance is the one getInstance makes.
	 */
	private NodeFactory() {
		// Constructing each prototype also runs the GroupNode constructor, which calls getName3 on
		// it to set its display name.
		registry = new Dictionary<String, GroupNode>();
		// The array order only matters if two classes report the same name: the later one is
		// stored last under that key by set_Item.
		for (GroupNode group : new GroupNode[] {
				new Template(),
				new AppearanceFilter(),
				new Arc(), 
				new Area2(),
				new Assist(),
				new Barcode(),
				new Bind(),
				new BindItems(),
				new Bookend(),
				new BooleanElement(),
				new Border(),
				new Break(),
				new BreakAfter(),
				new BreakBefore(),
				new Button(),
				new Calculate(),
				new Caption(),
				new Certificate(),
				new Certificates(),
				new CheckButton(),
				new ChoiceList(),
				new ColorElement(),
				new ReferenceUseElement(),
				new UsageElement(),
				new GeometryElement(),
				new ArrowElement(),
				new ValueAttributeElement(),
				new ValueModel(),
				new AssistModel(),
				new FormattedValueModel(),
				new ExDataModel(),
				new ObjectLinkModel(),
				new DescElement(),
				new DigestMethodsElement(),
				new DrawElement(),
				new EdgeElement(),
				new EncodingElement(),
				new EncodingsElement(),
				new EncryptElement(),
				new EventHandlerElement(),
				new ExclGroupElement(),
				new ExDataElement(),
				new ExecuteElement(),
				new ExObjectElement(),
				new ExtrasElement(),
				new FieldElement(),
				new FillElement(),
				new FilterElement(),
				new FloatElement(),
				new FontElement(),
				new FormatElement(),
				new HandlerElement(),
				new HyphenationElement(),
				new Image2(),
				new ImageEdit(),
				new IntegerElement(),
				new Issuers(),
				new Items(),
				new Keep(),
				new KeyUsage(),
				new Line(),
				new Linear(),
				new LockDocument(),
				new Manifest(),
				new Margin(),
				new Mdp(),
				new Medium(),
				new Message(),
				new NumericEdit(),
				new Occur(),
				new Oid(),
				new Oids(),
				new Overflow(),
				new PageArea(),
				new PageSet(),
				new Para(),
				new PasswordEdit(),
				new Pattern2(),
				new Picture(),
				new Proto(),
				new Radial(),
				new Reason(),
				new Reasons(),
				new RectangleElement(),
				new RefElement(),
				new ScriptElement(),
				new SetPropertyElement(),
				new SignatureElement(),
				new SignDataElement(),
				new SigningElement(),
				new SolidElement(),
				new SpeakElement(),
				new StippleElement(),
				new Subform(),
				new SubformSet(),
				new SubjectDN(),
				new SubjectDNs(),
				new Submit(),
				new Text(),
				new TextEdit(),
				new Time(),
				new Timestamp(),
				new ToolTip(),
				new Traversal(),
				new Traverse(),
				new Ui(),
				new Validate(),
				new Value(),
				new Variables(),
		}) {
			// The key is the name the node itself reports, so getNode finds an XML element only
			// when its name matches that value exactly; adding a node class needs only a new entry
			// in the array above.
			registry.set_Item(group.getName3(), group);
		}
	}

	/** Creates a new node for the given element name from the registry. */
	public GroupNode getNode( String name )
	{
		// Any RuntimeException from the lookup or from createNode reaches the caller unchanged,
		// with its original type and stack trace.
		try
		{
		// createNode on the prototype gives a separate node, so callers can set its parent and
		// load it without touching the registry's copy.
		return registry.get_Item(name).createNode();	
		} 
		catch ( RuntimeException e )
		{
			throw e;
		}
	}
	
	/** Returns the layout adapter matching the kind of the data's layout. */
	public FlowBox createAdapter( Positioned data )
	{
		// Throws ArgumentException when the as-style conversion yields null.
		Positioned castedData = TypeConverter.asType(data, Positioned.class);
		if ( castedData == null ) throw new ArgumentException();
		// Each layout kind from 0 to 5 maps to exactly one adapter class, and the original data
		// object goes to its constructor; for example kind 3 gives a PositionLayout over that
		// data.
		switch ( castedData.getLayout().getKind() )
		{
		    case 0:
		        return new LineBox( data );
		    case 1:
		        return new WrapLayout( data );
		    case 2:
		        return new AlignedLayout( data );
		    case 3:
		        return new PositionLayout( data );
		    case 4:
		        return new GridLayout( data );
		    case 5:
		        return new StackLayout( data );
			// Any kind outside 0 to 5, such as 6 or -1, throws ArgumentException rather than
			// falling back to a default adapter.
			default:
		     throw new ArgumentException();
		} 
	}
	
}
