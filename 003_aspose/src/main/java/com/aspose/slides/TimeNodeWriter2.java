/*
 * Converts animation timing trees in both directions. writeTimeNodes and writeTimeNodeGroups walk
 * arrays of binary time-node records, classify each one through getNodeType, and append par, seq,
 * behavior or media elements to a TimeNodeList. readTimeNodeList goes the other way: it walks a
 * TimeNodeList, maps each element name to a position in timeNodeTags, attaches a new record to the
 * parent and fills it, recursing into sub lists and child lists. TimeNodeConverter and
 * AnimationHelper serve both directions, and the read side passes an AudioRegistry to every
 * condition and behavior reader.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordType61764;
import com.aspose.slides.internal.encryption.ChartSeriesContext2;
import com.aspose.slides.internal.encryption.PlaceableHeader;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.TimePropertyList;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.AnimateMotionElement;
import com.aspose.slides.internal.odf.AnimateRotationElement;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeProperties;
import com.aspose.slides.internal.odf.TimingConditionList;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.odf.ZoomEffect;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;

import java.util.Iterator;

class TimeNodeWriter2
{
    /**
     * Order matters because readTimeNodeList switches on a name's position in this list: par is 0,
     * seq 1, set 8 and video 11. Inserting or reordering names shifts every case.
     */
    private static final NameIndex timeNodeTags = new NameIndex("par", "seq", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale", "set", "cmd", "audio", "video");
    
    /**
     * The type from getNodeType picks the branch. Type 0 builds a par and type 1 a seq. Type 3
     * expands into one element per present behavior, and type 4 goes to MediaNodeWriter. Type 2 or
     * any other value throws InvalidOperationException. A null array writes nothing.
     */
    public static void writeTimeNodes(TimeNodeList timeList, RecordType61764[] timeNodes, boolean root, DeserializedSlide context)
    {
        if (timeNodes == null)
        {
            return;
        }

        for (RecordType61764 node : timeNodes)
        {
            switch (getNodeType(node.getTimeNodeAtom(), context.getDeserializationContext()))
            {
                case 0:
                {
                    // createNode appends a named element to the list, and its value is cast to the
                    // type this code expects for "par".
                    final CommonTimeNodeWrapper commonTimeNode = (CommonTimeNodeWrapper)timeList.createNode("par").getValue();
                    // Par and seq nodes written here each take the next value from
                    // context.nextSequence(); writeTimeNodeGroups assigns no ids.
                    commonTimeNode.getCommonTimeNode().setId(context.nextSequence());
                    // The two Func delegates add the start and end condition lists only if
                    // applyTimeNode invokes them. Each delegate id joins the node's identity hash
                    // to a fixed method-name string, which ties the id to this node instance.
                    TimeNodeConverter.applyTimeNode(commonTimeNode.getCommonTimeNode(), new Func(){
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(commonTimeNode.getCommonTimeNode())
                                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                            }

                            public TimingConditionList getConditionList() {
                                return commonTimeNode.getCommonTimeNode().addStartConditionList();
                            }

                            @Override
                            public Object invoke() {
                                return getConditionList();
                            }},new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(commonTimeNode.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return commonTimeNode.getCommonTimeNode().addEndConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},node, context);
                    
                    // a single par node at the root gets node type 8
                    if (root && timeList.getItems().size() == 1)
                    {
                        // size() already counts the par just appended, so this holds only when it
                        // is the first element in the root list. Example: a root list whose first
                        // record is a seq gets no type 8 on a later par.
                        if(commonTimeNode.getCommonTimeNode().getNodeType() != 8)
                        {
                            commonTimeNode.getCommonTimeNode().setNodeType((byte) 8);
                        }
                    }

                    break;
                }
                case 1:
                {
                    // Same steps as the par branch, except there is no root special case.
                    final TimeNodeProperties seqProperties = (TimeNodeProperties)(timeList.createNode("seq").getValue());
                    seqProperties.getCommonTimeNode().setId(context.nextSequence());
                    TimeNodeConverter.applyTimeNode(seqProperties.getCommonTimeNode(), new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(seqProperties.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return seqProperties.getCommonTimeNode().addStartConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(seqProperties.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return seqProperties.getCommonTimeNode().addEndConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},node, context);

                    break;
                }
                case 3:
                    // One behavior record can add several sibling elements, one per non-null
                    // sub-record.
                    writeBehaviors(timeList, node, context);
                    break;
                case 4:
                    // Media records are written entirely by MediaNodeWriter, which gets the same
                    // list and context.
                    MediaNodeWriter.writeMediaNode(timeList, node, context);
                    break;
                default:
                    throw new InvalidOperationException();
            }
        }
    }

    /**
     * Uses the same dispatch as writeTimeNodes, with four differences. An empty array also returns
     * early. Par and seq nodes get no id. There is no root par rule. Type 3 goes through
     * writeBehaviorGroups, which covers fewer behaviors.
     */
    public static void writeTimeNodeGroups(TimeNodeList timeList, ChartSeriesContext2[] timeNodeGroups, DeserializedSlide context)
    {
        if (timeNodeGroups == null || (timeNodeGroups.length == 0))
        {
            return;
        }

        for (ChartSeriesContext2 additionalNodes : timeNodeGroups)
        {
            switch (getNodeType(additionalNodes.getTimeNodeAtom(), context.getDeserializationContext()))
            {
                case 0:
                {
                    final  CommonTimeNodeWrapper commonTimeNode = (CommonTimeNodeWrapper)(timeList.createNode("par").getValue());

                    // Same delegate pair as in writeTimeNodes, built around this group's par node.
                    TimeNodeConverter.applyTimeNode(commonTimeNode.getCommonTimeNode(), new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(commonTimeNode.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return commonTimeNode.getCommonTimeNode().addStartConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(commonTimeNode.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return commonTimeNode.getCommonTimeNode().addEndConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},additionalNodes, context);
                    break;
                }
                case 1:
                {
                    final TimeNodeProperties seqProperties = (TimeNodeProperties)(timeList.createNode("seq").getValue());

                    // No setId call here, so the seq keeps whatever id createNode or applyTimeNode
                    // gives it.
                    TimeNodeConverter.applyTimeNode(seqProperties.getCommonTimeNode(), new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(seqProperties.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return seqProperties.getCommonTimeNode().addStartConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},new Func(){
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(seqProperties.getCommonTimeNode())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                        }

                        public TimingConditionList getConditionList() {
                            return seqProperties.getCommonTimeNode().addEndConditionList();
                        }

                        @Override
                        public Object invoke() {
                            return getConditionList();
                        }},additionalNodes, context);
                    break;
                }
                case 3:
                    // Group records add only color, set and command behaviors.
                    writeBehaviorGroups(timeList, additionalNodes, context);
                    break;
                case 4:
                    // Group records use the MediaNodeWriter overload that takes a group record.
                    MediaNodeWriter.writeMediaNode(timeList, additionalNodes, context);
                    break;
                default:
                    throw new InvalidOperationException();
            }
        }
    }

    /**
     * Checks eight optional sub-records in fixed order and appends one element for each non-null
     * one. The output order is therefore always anim, animClr, animEffect, animMotion, animRot,
     * animScale, set, cmd, and a record with none of them writes nothing.
     */
    private static void writeBehaviors(TimeNodeList timeList, RecordType61764 variant, DeserializedSlide context)
    {
        if (variant.getAnimate() != null)
        {
            // Each element is appended before its writer fills it, so its place in the list is
            // fixed even if the writer adds nothing.
            final AnimateElement animPropeties = (AnimateElement)(timeList.createNode("anim").getValue());
            AnimationConverter.readAnimateNode(animPropeties, variant, context);
        }
        if (variant.getBehaviorNode() != null)
        {
            final AnimateColorElement animClrPropeties = (AnimateColorElement)(timeList.createNode("animClr").getValue());
            AnimationBehaviorWriter.writeAnimationSet(animClrPropeties, variant, context);
        }
        if (variant.getTransition() != null)
        {
            final TransitionFilterElement animEffectPropeties = (TransitionFilterElement)(timeList.createNode("animEffect").getValue());
            AnimationEffectWriter.writeEffect(animEffectPropeties, variant, context);
        }
        if (variant.getMotionBehavior() != null)
        {
            final AnimateMotionElement animMotionProperties = (AnimateMotionElement)(timeList.createNode("animMotion").getValue());
            EffectBehaviorWriter.applyEffectBehavior(animMotionProperties, variant, context);
        }
        if (variant.getRotationBehavior() != null)
        {
            final AnimateRotationElement animRotateProperties = (AnimateRotationElement)(timeList.createNode("animRot").getValue());
            MotionBehaviorWriter.applyMotionBehavior(animRotateProperties, variant, context);
        }
        if (variant.getEffectData() != null)
        {
            final ZoomEffect animScaleProperties = (ZoomEffect)(timeList.createNode("animScale").getValue());
            EffectWriter.writeEffectNode(animScaleProperties, variant, context);
        }
        if (variant.getSetBehaviorData() != null)
        {
            final SetBehavior setProperties = (SetBehavior)(timeList.createNode("set").getValue());
            SetBehaviorWriter.writeSetBehaviorNodeFromCondition(setProperties, variant, context);
        }
        if (variant.getAnimateData() != null)
        {
            final AnimationCommand commandProperties = (AnimationCommand)(timeList.createNode("cmd").getValue());
            AnimateWriter.writeAnimateNodeFromCondition(commandProperties, variant, context);
        }
    }

    /**
     * Looks at only three sub-records, in the order animClr, set, cmd. Other behavior data on a
     * group record produces no element.
     */
    private static void writeBehaviorGroups(TimeNodeList timeList, ChartSeriesContext2 variant, DeserializedSlide context)
    {
        if (variant.getBehaviorNode() != null)
        {
            final AnimateColorElement animClrPropeties = (AnimateColorElement)(timeList.createNode("animClr").getValue());
            AnimationBehaviorWriter.writeAnimationTiming(animClrPropeties, variant, context);
        }
        if (variant.getSetBehaviorData() != null)
        {
            final SetBehavior setProperties = (SetBehavior)(timeList.createNode("set").getValue());
            SetBehaviorWriter.writeSetBehaviorNode(setProperties, variant, context);
        }
        if (variant.getAnimateData() != null)
        {
            final AnimationCommand commandProperties = (AnimationCommand)(timeList.createNode("cmd").getValue());
            AnimateWriter.writeAnimateNode(commandProperties, variant, context);
        }
    }

    // a missing atom is reported and treated as a par node; without the type flag only media nodes keep their type
    private static int getNodeType(PlaceableHeader timeNodeAtom, ConversionContext container)
    {
        if (timeNodeAtom == null)
        {
            container.warn("TimeNodeAtom is not exists.", 0);
            return 0;
        }
        // Example: with the type flag set, type 1 returns 1. With the flag clear, type 4 still
        // returns 4, but type 1 returns 0 and is written as a par.
        if (timeNodeAtom.isNodeTypeUsed()){
            return timeNodeAtom.getNodeType();
        }else{
            if(timeNodeAtom.getNodeType() == 4)
            {
                return timeNodeAtom.getNodeType();
            }
        }
        return 0;
    }

    /**
     * Read entry point: creates plain records, not group records, and passes no handler.
     */
    public static void readTimeNodes(TimeNodeList timeList, RecordType61764 parentNode, AudioRegistry audioLookup)
    {
        readTimeNodeList(timeList, parentNode, audioLookup, null, false);
    }

    /**
     * A null list is ignored. For each element a new record is attached to parentNode's children
     * before it is filled, so children keep the list's order. The element name's position in
     * timeNodeTags picks the case, and any position outside 0 to 11 throws
     * InvalidOperationException.
     */
    public static void readTimeNodeList(TimeNodeList timeNodes, TimeNodeContainer parentNode, final AudioRegistry audioLookup, ItemHandler handler, boolean isTimeGroupNode)
    {
        if (timeNodes == null)
        {
            return;
        }

        Iterator iterator = timeNodes.getItems().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement node = (NamedElement) iterator.next();
                // Group records are created when reading a par's sub list; plain records are
                // created otherwise.
                TimeNodeContainer initialNode = isTimeGroupNode ? new ChartSeriesContext2() : new RecordType61764();
                parentNode.getChildren().addItem(initialNode);
                switch (timeNodeTags.indexOf(node.getName()))
                {
                    case 0:
                    {
                        CommonTimeNodeWrapper commonTimeNode = (CommonTimeNodeWrapper)(node.getValue());

                        // The third argument matches the type codes getNodeType dispatches on: 0
                        // for par, 1 for seq, 3 for behaviors, 4 for media.
                        TimeNodeConverter.readTimeNodeAtom(commonTimeNode.getCommonTimeNode(), initialNode, 0);
                        TimeNodeConverter.readTimeProperties(commonTimeNode.getCommonTimeNode(), initialNode);
                        // The handler sees the time behavior atom after the time properties and
                        // before the parallel properties and conditions. Recursive calls pass
                        // null, so only par elements in the outermost list reach it.
                        if(null != handler) handler.handle(initialNode.getTimeBehaviorAtom());
                        TimeNodeConverter.readParallelProperties(commonTimeNode.getCommonTimeNode(), initialNode);
                        // Condition kinds are 1 for start and 2 for end; the seq branch uses 3 and
                        // 4 for its next and previous lists.
                        AnimationHelper.readConditions(commonTimeNode.getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(commonTimeNode.getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        // Runs after the conditions and before any nested list is read.
                        TimeNodeConverter.finishTimeNode(commonTimeNode.getCommonTimeNode(), initialNode);
                        if (commonTimeNode.getCommonTimeNode().getSubTnLst() != null)
                        {
                            // The sub list becomes group records under this record, separate from
                            // the child list read below.
                            readTimeNodeList(commonTimeNode.getCommonTimeNode().getSubTnLst(), initialNode, audioLookup, null, true);
                        }
                        // Child lists are followed only for plain records; a par or seq inside a
                        // group sub list does not descend into its children.
                        if (ValueConverter.isInstance(initialNode, RecordType61764.class))
                        {
                            readTimeNodes(commonTimeNode.getCommonTimeNode().getChildList(), (RecordType61764) ((initialNode instanceof RecordType61764) ? initialNode : null), audioLookup);
                        }

                        break;
                    }
                    case 1:
                    {
                        TimeNodeProperties seqProperties = (TimeNodeProperties)(node.getValue());

                        TimeNodeConverter.readTimeNodeAtom(seqProperties.getCommonTimeNode(), initialNode, 1);
                        // Every seq record is marked as an effect node right after its atom is
                        // created.
                        initialNode.getTimeNodeAtom().setIsEffectNode(true);
                        TimeNodeConverter.readTimeProperties(seqProperties.getCommonTimeNode(), initialNode);
                        // Seq-specific properties are read between the common time properties and
                        // the next and previous conditions.
                        TimeNodeConverter.readSequenceProperties(seqProperties, initialNode);
                        AnimationHelper.readConditions(seqProperties.getNextCondList(), initialNode, 3, audioLookup);
                        AnimationHelper.readConditions(seqProperties.getPrevCondList(), initialNode, 4, audioLookup);
                        TimeNodeConverter.finishTimeNode(seqProperties.getCommonTimeNode(), initialNode);
                        if (ValueConverter.isInstance(initialNode,RecordType61764.class))
                        {
                            // Same plain-record check as the par branch.
                            readTimeNodes(seqProperties.getCommonTimeNode().getChildList(), (RecordType61764) ((initialNode instanceof RecordType61764) ? initialNode : null), audioLookup);
                        }

                        break;
                    }
                    case 2:
                    {
                        AnimateElement animPropeties = (AnimateElement)(node.getValue());

                        // Behavior elements anim through cmd share one pattern. Each gets an atom
                        // of type 3, then time properties, then a type-specific converter, then
                        // start and end conditions, then finishTimeNode. None of them reads child
                        // lists.
                        TimeNodeConverter.readTimeNodeAtom(animPropeties.getBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animPropeties.getBehavior().getCommonTimeNode(), initialNode);
                        AnimationConverter.writeTimeNode(animPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animPropeties.getBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animPropeties.getBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animPropeties.getBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 3:
                    {
                        // Color animation follows the behavior pattern, with
                        // AnimationBehaviorWriter as its converter.
                        AnimateColorElement animClrPropeties = (AnimateColorElement)(node.getValue());

                        TimeNodeConverter.readTimeNodeAtom(animClrPropeties.getBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animClrPropeties.getBehavior().getCommonTimeNode(), initialNode);
                        AnimationBehaviorWriter.writeSetBehavior(animClrPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animClrPropeties.getBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animClrPropeties.getBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animClrPropeties.getBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 4:
                    {
                        TransitionFilterElement animEffectPropeties = (TransitionFilterElement)(node.getValue());

                        // The transition filter element follows the behavior pattern, with
                        // AnimationEffectWriter as its converter.
                        TimeNodeConverter.readTimeNodeAtom(animEffectPropeties.getBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animEffectPropeties.getBehavior().getCommonTimeNode(), initialNode);
                        AnimationEffectWriter.writeEffectNode(animEffectPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animEffectPropeties.getBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animEffectPropeties.getBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animEffectPropeties.getBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 5:
                    {
                        AnimateMotionElement animMotionPropeties = (AnimateMotionElement)(node.getValue());

                        // Motion follows the behavior pattern, with EffectBehaviorWriter as its
                        // converter.
                        TimeNodeConverter.readTimeNodeAtom(animMotionPropeties.getBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animMotionPropeties.getBehavior().getCommonTimeNode(), initialNode);
                        EffectBehaviorWriter.writeEffectBehavior(animMotionPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animMotionPropeties.getBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animMotionPropeties.getBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animMotionPropeties.getBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 6:
                    {
                        AnimateRotationElement animRotatePropeties = (AnimateRotationElement)(node.getValue());

                        // Rotation follows the behavior pattern, with MotionBehaviorWriter as its
                        // converter.
                        TimeNodeConverter.readTimeNodeAtom(animRotatePropeties.getBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animRotatePropeties.getBehavior().getCommonTimeNode(), initialNode);
                        MotionBehaviorWriter.writeMotionBehavior(animRotatePropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animRotatePropeties.getBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animRotatePropeties.getBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animRotatePropeties.getBehavior().getCommonTimeNode(), initialNode);
                        break;
                    }
                    case 7:
                    {
                        ZoomEffect animScalePropeties = (ZoomEffect)(node.getValue());

                        // Scale, set and command elements reach their common time node through
                        // getCommonBehavior rather than getBehavior.
                        TimeNodeConverter.readTimeNodeAtom(animScalePropeties.getCommonBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(animScalePropeties.getCommonBehavior().getCommonTimeNode(), initialNode);
                        EffectWriter.writeEffectChild(animScalePropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(animScalePropeties.getCommonBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(animScalePropeties.getCommonBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(animScalePropeties.getCommonBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 8:
                    {
                        SetBehavior setPropeties = (SetBehavior)(node.getValue());

                        TimeNodeConverter.readTimeNodeAtom(setPropeties.getCommonBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(setPropeties.getCommonBehavior().getCommonTimeNode(), initialNode);
                        // SetBehaviorWriter fills the set data between the time properties and the
                        // conditions.
                        SetBehaviorWriter.writeSetBehaviorEffect(setPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(setPropeties.getCommonBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(setPropeties.getCommonBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(setPropeties.getCommonBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 9:
                    {
                        AnimationCommand commandPropeties = (AnimationCommand)(node.getValue());

                        TimeNodeConverter.readTimeNodeAtom(commandPropeties.getCommonBehavior().getCommonTimeNode(), initialNode, 3);
                        TimeNodeConverter.readTimeProperties(commandPropeties.getCommonBehavior().getCommonTimeNode(), initialNode);
                        // AnimateWriter fills the command data between the time properties and the
                        // conditions.
                        AnimateWriter.writeAnimateEffect(commandPropeties, initialNode, audioLookup);
                        AnimationHelper.readConditions(commandPropeties.getCommonBehavior().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(commandPropeties.getCommonBehavior().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(commandPropeties.getCommonBehavior().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 10:
                    {
                        NarrationMediaNode audioNodePropeties = (NarrationMediaNode)(node.getValue());


                        // Audio elements are read as media type 4. Their target element goes
                        // through ConditionWriter before the start and end conditions are read.
                        TimeNodeConverter.readTimeNodeAtom(audioNodePropeties.getCMediaNode().getCommonTimeNode(), initialNode, 4);
                        TimeNodeConverter.readTimeProperties(audioNodePropeties.getCMediaNode().getCommonTimeNode(), initialNode);
                        ConditionWriter.writeBehaviorList(audioNodePropeties.getCMediaNode().getTargetElement(), initialNode, audioLookup);
                        AnimationHelper.readConditions(audioNodePropeties.getCMediaNode().getCommonTimeNode().getStartConditionList(), initialNode, 1, audioLookup);
                        AnimationHelper.readConditions(audioNodePropeties.getCMediaNode().getCommonTimeNode().getEndConditionList(), initialNode, 2, audioLookup);
                        TimeNodeConverter.finishTimeNode(audioNodePropeties.getCMediaNode().getCommonTimeNode(), initialNode);

                        break;
                    }
                    case 11:
                    {
                        // Video elements read no timing, conditions or target. The record only
                        // gets a bare atom of type 4 added to its own children.
                        PlaceableHeader timeNodeAtom = new PlaceableHeader();
                        timeNodeAtom.setNodeType(4);
                        initialNode.getChildren().addItem(timeNodeAtom);
                        break;
                    }
                    default:
                        throw new InvalidOperationException();
                }
            }
        }
        finally
        {
            // Disposes the iterator when it implements IDisposable, both after a normal finish and
            // when a case throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Callback for readTimeNodeList; handle receives the time behavior atom of each par record in
     * the outermost list.
     */
    abstract static class ItemHandler extends MulticastDelegate{
        public abstract void handle(TimePropertyList item);
    }

}
