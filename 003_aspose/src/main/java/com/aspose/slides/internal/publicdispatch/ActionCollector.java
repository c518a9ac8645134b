/*
 * Records visit calls made on a node visitor and replays them later, in the same order, on any
 * other visitor. Each overridden visit method appends a small action object to an ordered list,
 * holding the node reference it received. No override calls super, so the collector does nothing
 * else with the node while recording. applyAll walks the list from first to last and calls, for
 * each entry, the visit method that recorded it, passing the same node. The list is the only
 * shared state; it is private, and no method here removes entries.
 */
package com.aspose.slides.internal.publicdispatch;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.internal.markup.TextNode;
import com.aspose.slides.internal.nodes.BreakNode;
import com.aspose.slides.internal.nodes.ByteNode;
import com.aspose.slides.internal.nodes.CaseNode;
import com.aspose.slides.internal.nodes.CharNode;
import com.aspose.slides.internal.nodes.ConstNode;
import com.aspose.slides.internal.nodes.ElseNode;
import com.aspose.slides.internal.nodes.ExtendsNode;
import com.aspose.slides.internal.nodes.FinalNode;
import com.aspose.slides.internal.nodes.FloatNode;
import com.aspose.slides.internal.nodes.LongNode;
import com.aspose.slides.internal.nodes.NewNode;
import com.aspose.slides.internal.nodes.ShortNode;
import com.aspose.slides.internal.nodes.StaticNode;
import com.aspose.slides.internal.nodes.SuperNode;
import com.aspose.slides.internal.nodes.SwitchNode;
import com.aspose.slides.internal.nodes.ThisNode;
import com.aspose.slides.internal.nodes.ThrowNode;
import com.aspose.slides.internal.nodes.ThrowsNode;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.elements.VolatileCatchNode;
import com.aspose.slides.internal.elements.VolatileConstNode;
import com.aspose.slides.internal.elements.VolatileFloatNode;
import com.aspose.slides.internal.elements.VolatileImportNode;
import com.aspose.slides.internal.elements.VolatileNativeNode;
import com.aspose.slides.internal.elements.VolatileReturnNode;
import com.aspose.slides.internal.elements.VolatileSuperNode;

import java.util.Iterator;

/**
 * Records every visit as an action so the recorded sequence can be replayed on another visitor.
 */
public class ActionCollector extends NodeVisitor {
    /**
     * One recorded visit call. Each implementation stores the node it was given and, in apply,
     * calls exactly one visit method of the supplied visitor.
     */
    private interface Action {
        /**
         * Called by applyAll once per recorded entry. A null visitor throws NullPointerException
         * as soon as a visit method is invoked on it.
         */
        void apply(NodeVisitor visitor);
    }

    /**
     * Holds one recorded visitInstanceof call. StaticNode has two recorded visits, and this class
     * and SuperStmtAction keep them apart so replay calls the same method that was recorded.
     */
    private static class InstanceofAction implements Action {

        public InstanceofAction(StaticNode target) {
            this.target = target;
        }

        /**
         * Held by reference, so replay sees the node as it is when applyAll runs, not as it was
         * when recorded. A null node is stored and passed on unchanged.
         */
        private StaticNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitInstanceof(target);
        }
    }

    /**
     * Replays visitSuper on the stored StaticNode and is created by the visitSuper override.
     */
    private static class SuperStmtAction implements Action {

        public SuperStmtAction(StaticNode target) {
            this.target = target;
        }

        private StaticNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitSuper(target);
        }
    }

    /**
     * First of two actions for SwitchNode, replaying visitTransient; FloatStmtAction covers
     * visitFloat on the same node type.
     */
    private static class TransientAction implements Action {

        public TransientAction(SwitchNode target) {
            this.target = target;
        }

        private SwitchNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitTransient(target);
        }
    }

    /**
     * Replays visitFloat with the SwitchNode given when visitFloat was recorded.
     */
    private static class FloatStmtAction implements Action {

        public FloatStmtAction(SwitchNode target) {
            this.target = target;
        }

        private SwitchNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitFloat(target);
        }
    }

    /**
     * Replays visitImplements on a ThrowsNode; its partner ShortStmtAction replays visitShort for
     * the same node type.
     */
    private static class ImplementsAction implements Action {

        public ImplementsAction(ThrowsNode target) {
            this.target = target;
        }

        private ThrowsNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitImplements(target);
        }
    }

    /**
     * Created by visitShort; apply forwards the stored ThrowsNode to visitShort on whichever
     * visitor applyAll is given.
     */
    private static class ShortStmtAction implements Action {

        public ShortStmtAction(ThrowsNode target) {
            this.target = target;
        }

        private ThrowsNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitShort(target);
        }
    }

    /**
     * Replays visitReturn on a ByteNode; IntAction handles the other ByteNode visit, visitInt.
     */
    private static class ReturnAction implements Action {

        public ReturnAction(ByteNode target) {
            this.target = target;
        }

        private ByteNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitReturn(target);
        }
    }

    /**
     * Recorded by visitInt and replayed as visitInt with the same ByteNode reference.
     */
    private static class IntAction implements Action {

        public IntAction(ByteNode target) {
            this.target = target;
        }

        private ByteNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitInt(target);
        }
    }

    /**
     * Replays visitPublic for a CaseNode; ForAction is its counterpart for visitFor.
     */
    private static class PublicAction implements Action {

        public PublicAction(CaseNode target) {
            this.target = target;
        }

        private CaseNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitPublic(target);
        }
    }

    /**
     * Created by visitFor; apply hands the stored CaseNode back to visitFor.
     */
    private static class ForAction implements Action {

        public ForAction(CaseNode target) {
            this.target = target;
        }

        private CaseNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitFor(target);
        }
    }

    /**
     * Replays visitPackage on a BreakNode; LongStmtAction handles visitLong on the same node type.
     */
    private static class PackageAction implements Action {

        public PackageAction(BreakNode target) {
            this.target = target;
        }

        private BreakNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitPackage(target);
        }
    }

    /**
     * Shares its node type with PackageAction but replays visitLong, the method that recorded it.
     */
    private static class LongStmtAction implements Action {

        public LongStmtAction(BreakNode target) {
            this.target = target;
        }

        private BreakNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitLong(target);
        }
    }

    /**
     * Replays visitCatchStmt on a VolatileCatchNode. It is distinct from CatchAction, which
     * replays visitCatch on a SuperNode.
     */
    private static class CatchStmtAction implements Action {

        public CatchStmtAction(VolatileCatchNode target) {
            this.target = target;
        }

        private VolatileCatchNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitCatchStmt(target);
        }
    }

    /**
     * Recorded by visitWhile; replays visitWhile with the stored VolatileCatchNode.
     */
    private static class WhileAction implements Action {

        public WhileAction(VolatileCatchNode target) {
            this.target = target;
        }

        private VolatileCatchNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitWhile(target);
        }
    }

    /**
     * Replays visitThrows on a VolatileSuperNode; ByteAction is the other VolatileSuperNode
     * action.
     */
    private static class ThrowsAction implements Action {

        public ThrowsAction(VolatileSuperNode target) {
            this.target = target;
        }

        private VolatileSuperNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitThrows(target);
        }
    }

    /**
     * Recorded by visitByte and replayed as visitByte. It is unrelated to ByteNode, which
     * ReturnAction and IntAction carry.
     */
    private static class ByteAction implements Action {

        public ByteAction(VolatileSuperNode target) {
            this.target = target;
        }

        private VolatileSuperNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitByte(target);
        }
    }

    /**
     * Replays visitFinally on a VolatileNativeNode, paired with GotoStmtAction for visitGoto.
     */
    private static class FinallyAction implements Action {

        public FinallyAction(VolatileNativeNode target) {
            this.target = target;
        }

        private VolatileNativeNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitFinally(target);
        }
    }

    /**
     * Recorded by visitGoto; distinct from GotoAction, which replays visitText.
     */
    private static class GotoStmtAction implements Action {

        public GotoStmtAction(VolatileNativeNode target) {
            this.target = target;
        }

        private VolatileNativeNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitGoto(target);
        }
    }

    /**
     * Replays visitBoolean with the stored VolatileImportNode; CaseAction covers visitCase on the
     * same type.
     */
    private static class BooleanAction implements Action {

        public BooleanAction(VolatileImportNode target) {
            this.target = target;
        }

        private VolatileImportNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitBoolean(target);
        }
    }

    /**
     * Recorded by visitCase. It is unrelated to CaseNode, whose visits go through PublicAction and
     * ForAction.
     */
    private static class CaseAction implements Action {

        public CaseAction(VolatileImportNode target) {
            this.target = target;
        }

        private VolatileImportNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitCase(target);
        }
    }

    /**
     * Replays visitStatic on a VolatileConstNode; NewStmtAction is its partner for visitNew.
     */
    private static class StaticAction implements Action {

        public StaticAction(VolatileConstNode target) {
            this.target = target;
        }

        private VolatileConstNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitStatic(target);
        }
    }

    /**
     * Recorded by visitNew; replays visitNew on the same VolatileConstNode, not on a NewNode,
     * which ContinueAction and BreakAction carry.
     */
    private static class NewStmtAction implements Action {

        public NewStmtAction(VolatileConstNode target) {
            this.target = target;
        }

        private VolatileConstNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitNew(target);
        }
    }

    /**
     * Replays visitSynchronized on a VolatileReturnNode, the node type it shares with
     * ThrowStmtAction.
     */
    private static class SyncAction implements Action {

        public SyncAction(VolatileReturnNode target) {
            this.target = target;
        }

        private VolatileReturnNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitSynchronized(target);
        }
    }

    /**
     * Recorded by visitThrow and replayed as visitThrow; ThrowNode visits use ProtectedAction and
     * FinalAction instead.
     */
    private static class ThrowStmtAction implements Action {

        public ThrowStmtAction(VolatileReturnNode target) {
            this.target = target;
        }

        private VolatileReturnNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitThrow(target);
        }
    }

    /**
     * Replays visitSwitch on a VolatileFloatNode; TryAction replays visitTry on the same type.
     */
    private static class SwitchAction implements Action {

        public SwitchAction(VolatileFloatNode target) {
            this.target = target;
        }

        private VolatileFloatNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitSwitch(target);
        }
    }

    /**
     * Recorded by visitTry; apply forwards the stored VolatileFloatNode to visitTry.
     */
    private static class TryAction implements Action {

        public TryAction(VolatileFloatNode target) {
            this.target = target;
        }

        private VolatileFloatNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitTry(target);
        }
    }

    /**
     * Replays visitVolatile on a FloatNode; ClassAction is the second FloatNode action.
     */
    private static class VolatileAction implements Action {

        public VolatileAction(FloatNode target) {
            this.target = target;
        }

        private FloatNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitVolatile(target);
        }
    }

    /**
     * Recorded by visitClass; replays visitClass with the same FloatNode reference.
     */
    private static class ClassAction implements Action {

        public ClassAction(FloatNode target) {
            this.target = target;
        }

        private FloatNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitClass(target);
        }
    }

    /**
     * Replays visitInterface on a ShortNode, paired with ConstStmtAction for visitConst.
     */
    private static class InterfaceAction implements Action {

        public InterfaceAction(ShortNode target) {
            this.target = target;
        }

        private ShortNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitInterface(target);
        }
    }

    /**
     * Recorded by visitConst. Its ShortNode is unrelated to ConstNode, whose visits use
     * PrivateAction and ThisAction.
     */
    private static class ConstStmtAction implements Action {

        public ConstStmtAction(ShortNode target) {
            this.target = target;
        }

        private ShortNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitConst(target);
        }
    }

    /**
     * Replays visitProtected on a ThrowNode; FinalAction covers visitFinal on the same type.
     */
    private static class ProtectedAction implements Action {

        public ProtectedAction(ThrowNode target) {
            this.target = target;
        }

        private ThrowNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitProtected(target);
        }
    }

    /**
     * Recorded by visitFinal and replayed as visitFinal; FinalNode visits go through
     * AbstractAction and FinalStmtAction.
     */
    private static class FinalAction implements Action {

        public FinalAction(ThrowNode target) {
            this.target = target;
        }

        private ThrowNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitFinal(target);
        }
    }

    /**
     * Replays visitStrictfp on a SuperNode, paired with CatchAction for visitCatch.
     */
    private static class StrictfpAction implements Action {

        public StrictfpAction(SuperNode target) {
            this.target = target;
        }

        private SuperNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitStrictfp(target);
        }
    }

    /**
     * Recorded by visitCatch; replays visitCatch with the stored SuperNode.
     */
    private static class CatchAction implements Action {

        public CatchAction(SuperNode target) {
            this.target = target;
        }

        private SuperNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitCatch(target);
        }
    }

    /**
     * Replays visitContinue on a NewNode; BreakAction replays visitBreak on the same type.
     */
    private static class ContinueAction implements Action {

        public ContinueAction(NewNode target) {
            this.target = target;
        }

        private NewNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitContinue(target);
        }
    }

    /**
     * Recorded by visitBreak. Its NewNode differs from BreakNode, which PackageAction and
     * LongStmtAction carry.
     */
    private static class BreakAction implements Action {

        public BreakAction(NewNode target) {
            this.target = target;
        }

        private NewNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitBreak(target);
        }
    }

    /**
     * Replays visitNative. ElseNode has only this one recorded visit, while most node types here
     * have two.
     */
    private static class NativeAction implements Action {

        public NativeAction(ElseNode target) {
            this.target = target;
        }

        private ElseNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitNative(target);
        }
    }

    /**
     * Replays visitPrivate on a ConstNode; ThisAction handles visitThis on the same type.
     */
    private static class PrivateAction implements Action {

        public PrivateAction(ConstNode target) {
            this.target = target;
        }

        private ConstNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitPrivate(target);
        }
    }

    /**
     * Recorded by visitThis. Its ConstNode is not the ThisNode carried by DefaultAction and
     * ThisStmtAction.
     */
    private static class ThisAction implements Action {

        public ThisAction(ConstNode target) {
            this.target = target;
        }

        private ConstNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitThis(target);
        }
    }

    /**
     * Replays visitExtends on a LongNode. The names cross here: ExtendsAction, not this class,
     * replays visitExtendsStmt.
     */
    private static class ExtendsStmtAction implements Action {

        public ExtendsStmtAction(LongNode target) {
            this.target = target;
        }

        private LongNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitExtends(target);
        }
    }

    /**
     * Recorded by visitElse; replays visitElse with the stored LongNode, separate from the
     * ElseNode that NativeAction carries.
     */
    private static class ElseStmtAction implements Action {

        public ElseStmtAction(LongNode target) {
            this.target = target;
        }

        private LongNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitElse(target);
        }
    }

    /**
     * Replays visitDefault on a ThisNode; ThisStmtAction carries the other ThisNode visit.
     */
    private static class DefaultAction implements Action {

        public DefaultAction(ThisNode target) {
            this.target = target;
        }

        private ThisNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitDefault(target);
        }
    }

    /**
     * Created by visitChar and replays visitChar on the stored ThisNode, so replay calls the same
     * method that recorded it.
     */
    private static class ThisStmtAction implements Action {

        public ThisStmtAction(ThisNode target) {
            this.target = target;
        }

        private ThisNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitChar(target);
        }
    }

    /**
     * Replays visitAbstract on a FinalNode; FinalStmtAction carries visitVoid on the same type.
     */
    private static class AbstractAction implements Action {

        public AbstractAction(FinalNode target) {
            this.target = target;
        }

        private FinalNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitAbstract(target);
        }
    }

    /**
     * Created by visitVoid; apply calls visitVoid, matching the recording method rather than the
     * class name.
     */
    private static class FinalStmtAction implements Action {

        public FinalStmtAction(FinalNode target) {
            this.target = target;
        }

        private FinalNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitVoid(target);
        }
    }

    /**
     * Created by visitExtendsStmt and replays visitExtendsStmt on an ExtendsNode.
     */
    private static class ExtendsAction implements Action {

        public ExtendsAction(ExtendsNode target) {
            this.target = target;
        }

        private ExtendsNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitExtendsStmt(target);
        }
    }

    /**
     * Created by visitDouble; replays visitDouble on the stored ExtendsNode.
     */
    private static class ExtendsAltAction implements Action {

        public ExtendsAltAction(ExtendsNode target) {
            this.target = target;
        }

        private ExtendsNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitDouble(target);
        }
    }

    /**
     * Created by visitDo and replays visitDo with a CharNode. ThisNode, not CharNode, is what
     * visitChar receives.
     */
    private static class CharAction implements Action {

        public CharAction(CharNode target) {
            this.target = target;
        }

        private CharNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitDo(target);
        }
    }

    /**
     * Created by visitText; replays visitText with a TextNode from the markup package.
     */
    private static class GotoAction implements Action {

        public GotoAction(TextNode target) {
            this.target = target;
        }

        private TextNode target;

        @Override
        public final void apply(NodeVisitor visitor) {
            visitor.visitText(target);
        }
    }

    /**
     * Ordered log of recorded visits, with one entry per visit call, repeats included. The visit
     * overrides append to it and only applyAll reads it.
     */
    private List<Action> actions = new List<Action>();

    /**
     * Replays every recorded action onto the given visitor in arrival order. For example, after
     * visitFor(a) and then visitText(b), applyAll(v) calls v.visitFor(a) and then v.visitText(b).
     * The list is left intact, so calling applyAll twice replays both visits twice. With nothing
     * recorded, no visitor method is called.
     */
    public final void applyAll(NodeVisitor visitor) {
        // The raw Iterator yields Object, which is why each element is cast back to Action before
        // apply.
        Iterator iterator = actions.iterator();
        // If an apply throws, the remaining actions are skipped and the exception propagates, but
        // the finally block still runs.
        try {
            while (iterator.hasNext()) {
                ((Action) iterator.next()).apply(visitor);
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; the type check guards the
            // cast that follows.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Appends instead of forwarding, so the visit has no effect until applyAll. Visiting the same
     * node twice appends two entries.
     */
    @Override
    public void visitInstanceof(StaticNode target) {
        actions.addItem(new InstanceofAction(target));
    }

    @Override
    public void visitSuper(StaticNode target) {
        actions.addItem(new SuperStmtAction(target));
    }

    @Override
    public void visitTransient(SwitchNode target) {
        actions.addItem(new TransientAction(target));
    }

    @Override
    public void visitFloat(SwitchNode target) {
        actions.addItem(new FloatStmtAction(target));
    }

    @Override
    public void visitImplements(ThrowsNode target) {
        actions.addItem(new ImplementsAction(target));
    }

    @Override
    public void visitShort(ThrowsNode target) {
        actions.addItem(new ShortStmtAction(target));
    }

    @Override
    public void visitReturn(ByteNode target) {
        actions.addItem(new ReturnAction(target));
    }

    @Override
    public void visitInt(ByteNode target) {
        actions.addItem(new IntAction(target));
    }

    @Override
    public void visitPublic(CaseNode target) {
        actions.addItem(new PublicAction(target));
    }

    @Override
    public void visitFor(CaseNode target) {
        actions.addItem(new ForAction(target));
    }

    @Override
    public void visitPackage(BreakNode target) {
        actions.addItem(new PackageAction(target));
    }

    @Override
    public void visitLong(BreakNode target) {
        actions.addItem(new LongStmtAction(target));
    }

    @Override
    public void visitCatchStmt(VolatileCatchNode target) {
        actions.addItem(new CatchStmtAction(target));
    }

    @Override
    public void visitWhile(VolatileCatchNode target) {
        actions.addItem(new WhileAction(target));
    }

    @Override
    public void visitThrows(VolatileSuperNode target) {
        actions.addItem(new ThrowsAction(target));
    }

    @Override
    public void visitByte(VolatileSuperNode target) {
        actions.addItem(new ByteAction(target));
    }

    @Override
    public void visitFinally(VolatileNativeNode target) {
        actions.addItem(new FinallyAction(target));
    }

    @Override
    public void visitGoto(VolatileNativeNode target) {
        actions.addItem(new GotoStmtAction(target));
    }

    @Override
    public void visitBoolean(VolatileImportNode target) {
        actions.addItem(new BooleanAction(target));
    }

    @Override
    public void visitCase(VolatileImportNode target) {
        actions.addItem(new CaseAction(target));
    }

    @Override
    public void visitStatic(VolatileConstNode target) {
        actions.addItem(new StaticAction(target));
    }

    @Override
    public void visitNew(VolatileConstNode target) {
        actions.addItem(new NewStmtAction(target));
    }

    @Override
    public void visitSynchronized(VolatileReturnNode target) {
        actions.addItem(new SyncAction(target));
    }

    @Override
    public void visitThrow(VolatileReturnNode target) {
        actions.addItem(new ThrowStmtAction(target));
    }

    @Override
    public void visitSwitch(VolatileFloatNode target) {
        actions.addItem(new SwitchAction(target));
    }

    @Override
    public void visitTry(VolatileFloatNode target) {
        actions.addItem(new TryAction(target));
    }

    @Override
    public void visitVolatile(FloatNode target) {
        actions.addItem(new VolatileAction(target));
    }

    @Override
    public void visitClass(FloatNode target) {
        actions.addItem(new ClassAction(target));
    }

    @Override
    public void visitInterface(ShortNode target) {
        actions.addItem(new InterfaceAction(target));
    }

    @Override
    public void visitConst(ShortNode target) {
        actions.addItem(new ConstStmtAction(target));
    }

    @Override
    public void visitProtected(ThrowNode target) {
        actions.addItem(new ProtectedAction(target));
    }

    @Override
    public void visitFinal(ThrowNode target) {
        actions.addItem(new FinalAction(target));
    }

    @Override
    public void visitStrictfp(SuperNode target) {
        actions.addItem(new StrictfpAction(target));
    }

    @Override
    public void visitCatch(SuperNode target) {
        actions.addItem(new CatchAction(target));
    }

    @Override
    public void visitContinue(NewNode target) {
        actions.addItem(new ContinueAction(target));
    }

    @Override
    public void visitBreak(NewNode target) {
        actions.addItem(new BreakAction(target));
    }

    @Override
    public void visitNative(ElseNode target) {
        actions.addItem(new NativeAction(target));
    }

    @Override
    public void visitPrivate(ConstNode target) {
        actions.addItem(new PrivateAction(target));
    }

    @Override
    public void visitThis(ConstNode target) {
        actions.addItem(new ThisAction(target));
    }

    @Override
    public void visitExtends(LongNode target) {
        actions.addItem(new ExtendsStmtAction(target));
    }

    @Override
    public void visitElse(LongNode target) {
        actions.addItem(new ElseStmtAction(target));
    }

    @Override
    public void visitDefault(ThisNode target) {
        actions.addItem(new DefaultAction(target));
    }

    /**
     * Records through ThisStmtAction, whose apply calls visitChar again, so the round trip keeps
     * the method.
     */
    @Override
    public void visitChar(ThisNode target) {
        actions.addItem(new ThisStmtAction(target));
    }

    @Override
    public void visitAbstract(FinalNode target) {
        actions.addItem(new AbstractAction(target));
    }

    @Override
    public void visitVoid(FinalNode target) {
        actions.addItem(new FinalStmtAction(target));
    }

    /**
     * Uses ExtendsAction, while visitExtends below uses ExtendsStmtAction. Swapping them would
     * make replay call the other method.
     */
    @Override
    public void visitExtendsStmt(ExtendsNode target) {
        actions.addItem(new ExtendsAction(target));
    }

    @Override
    public void visitDouble(ExtendsNode target) {
        actions.addItem(new ExtendsAltAction(target));
    }

    @Override
    public void visitDo(CharNode target) {
        actions.addItem(new CharAction(target));
    }

    @Override
    public void visitText(TextNode target) {
        // Last override; it records through GotoAction, whose apply calls visitText with the same
        // TextNode.
        actions.addItem(new GotoAction(target));
    }
}
