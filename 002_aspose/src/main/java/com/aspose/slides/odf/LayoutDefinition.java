/*
 * Models an element with nine optional child elements, one field each, and no attributes of its
 * own. readElement maps each child's local name through childNames to a constructor that reads
 * that child from the reader. writeElement writes the non-null children back in one fixed order.
 * initCallbacks wires a factory delegate and a setter delegate for each child to private methods:
 * a factory creates an empty child and refuses a second one, while a setter replaces the field
 * with no check. The delegates are reachable only through their public getters and are null until
 * initCallbacks runs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class LayoutDefinition extends ElementBase2 {
    /**
     * Each child field stays null until it is read, created or set, and writeElement leaves out
     * any null child.
     */
    private OrgChartElement orgChart;
    private IntValueElement3 chMax;
    private IntValueElementCopy chPref;
    private FlagValue bulletEnabled;
    private DifferentialFormat dir;
    private ChildPreference hierBranch;
    private OneChoice animOne;
    private NoneChoice animLvl;
    private ValueRelation resizeHandles;

    public LayoutDefinition(XmlReader reader) {
        super(reader);
    }

    public LayoutDefinition() {
    }

    /**
     * Empty because this element has no attributes that need a default.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Each factory delegate forwards to a create method that throws if the child already
        // exists, so a caller building the element gets at most one instance of each child.
        orgChartFactory = new OrgChartElement.OrgChartElementFactory() {
            @Override
            public OrgChartElement create() {
                return createOrgChart();
            }
        };

        // Each setter delegate forwards to a plain set method that replaces the field, even when a
        // child is already present.
        orgChartSetter = new OrgChartElement.OrgChartElementAction() {
            @Override
            public void apply(OrgChartElement orgChart) {
                setOrgChart(orgChart);
            }
        };

        chMaxFactory = new IntValueElement3.Factory() {
            @Override
            public IntValueElement3 create() {
                return createChMax();
            }
        };

        chMaxSetter = new IntValueElement3.Handler() {
            @Override
            public void invoke(IntValueElement3 chMax) {
                setChMax(chMax);
            }
        };

        chPrefFactory = new IntValueElementCopy.Factory() {
            @Override
            public IntValueElementCopy create() {
                return createChPref();
            }
        };

        chPrefSetter = new IntValueElementCopy.Handler() {
            @Override
            public void invoke(IntValueElementCopy chPref) {
                setChPref(chPref);
            }
        };

        bulletEnabledFactory = new FlagValue.FlagValueFactory() {
            @Override
            public FlagValue create() {
                return createBulletEnabled();
            }
        };

        bulletEnabledSetter = new FlagValue.FlagValueVisitor() {
            @Override
            public void visit(FlagValue bulletEnabled) {
                setBulletEnabled(bulletEnabled);
            }
        };

        // The dir pair uses DifferentialFormat's delegate types, whose methods are compute and
        // invoke rather than create and apply. They still route to createDir and setDir in the
        // same way.
        dirFactory = new DifferentialFormat.DifferentialResultAction() {
            @Override
            public DifferentialFormat compute() {
                return createDir();
            }
        };

        dirSetter = new DifferentialFormat.DifferentialBeginAction() {
            @Override
            public void invoke(DifferentialFormat dir) {
                setDir(dir);
            }
        };

        // The hierBranch pair names its methods evaluate and apply but follows the same factory
        // and setter pattern.
        hierBranchFactory = new ChildPreference.ChildPreferenceSupplier() {
            @Override
            public ChildPreference evaluate() {
                return createHierBranch();
            }
        };

        hierBranchSetter = new ChildPreference.ChildPreferenceAction() {
            @Override
            public void apply(ChildPreference hierBranch) {
                setHierBranch(hierBranch);
            }
        };

        animOneFactory = new OneChoice.OneChoiceFactory() {
            @Override
            public OneChoice create() {
                return createAnimOne();
            }
        };

        animOneSetter = new OneChoice.OneChoiceVisitor() {
            @Override
            public void visit(OneChoice animOne) {
                setAnimOne(animOne);
            }
        };

        animLvlFactory = new NoneChoice.NoneChoiceFactory() {
            @Override
            public NoneChoice create() {
                return createAnimLvl();
            }
        };

        animLvlSetter = new NoneChoice.NoneChoiceVisitor() {
            @Override
            public void visit(NoneChoice animLvl) {
                setAnimLvl(animLvl);
            }
        };

        resizeHandlesFactory = new ValueRelation.ValueRelationFactory() {
            @Override
            public ValueRelation create() {
                return createResizeHandles();
            }
        };

        // The resizeHandles setter's method is accept. As with the others, it only forwards to the
        // set method.
        resizeHandlesSetter = new ValueRelation.ValueRelationAcceptor() {
            @Override
            public void accept(ValueRelation resizeHandles) {
                setResizeHandles(resizeHandles);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before parseAttributes so the loop stops on this element's own closing tag.
        String name = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so the loop would otherwise read
        // into the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknown = false;
        // When a child has just been skipped, the reader already stands on the next node, so
        // read() is not called again unless input has ended.
        while ((unknown && !reader.isEof()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The position in childNames selects the class. For example, a child named chPref
                // gives index 2 and is read as an IntValueElementCopy.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A repeated child overwrites the earlier one here. The one-only check
                        // exists only in the create methods, not during reading.
                        orgChart = new OrgChartElement(reader);
                        break;
                    }
                    case 1: {
                        chMax = new IntValueElement3(reader);
                        break;
                    }
                    case 2: {
                        chPref = new IntValueElementCopy(reader);
                        break;
                    }
                    case 3: {
                        bulletEnabled = new FlagValue(reader);
                        break;
                    }
                    case 4: {
                        dir = new DifferentialFormat(reader);
                        break;
                    }
                    case 5: {
                        hierBranch = new ChildPreference(reader);
                        break;
                    }
                    case 6: {
                        animOne = new OneChoice(reader);
                        break;
                    }
                    case 7: {
                        animLvl = new NoneChoice(reader);
                        break;
                    }
                    case 8: {
                        resizeHandles = new ValueRelation(reader);
                        break;
                    }
                    // An unrecognised child is skipped together with its subtree. The flag then
                    // stops the next loop test from reading past the node where skip() left the
                    // reader.
                    default: {
                        reader.skip();
                        unknown = true;
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);

        // Children go out in childNames order, whatever order they were read in, each with dgm as
        // its first argument. An absent child produces no output.
        if (orgChart != null) orgChart.writeElement("dgm", writer, "orgChart");
        if (chMax != null) chMax.writeElement("dgm", writer, "chMax");
        if (chPref != null) chPref.writeElement("dgm", writer, "chPref");
        if (bulletEnabled != null) bulletEnabled.writeElement("dgm", writer, "bulletEnabled");
        if (dir != null) dir.writeElement("dgm", writer, "dir");
        if (hierBranch != null) hierBranch.writeElement("dgm", writer, "hierBranch");
        if (animOne != null) animOne.writeElement("dgm", writer, "animOne");
        if (animLvl != null) animLvl.writeElement("dgm", writer, "animLvl");
        if (resizeHandles != null) resizeHandles.writeElement("dgm", writer, "resizeHandles");

        writer.writeEndElement();
    }

    /**
     * A delegate that receives a LayoutDefinition. enqueue runs apply inside an AsyncCall through
     * AsyncInvoker, and waitFor ends that call with endInvoke.
     */
    public abstract static class LayoutDefinitionAction extends MulticastDelegate {
        public abstract void apply(LayoutDefinition layoutDefinition);

        public final AsyncResult enqueue(final LayoutDefinition layoutDefinition, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    apply(layoutDefinition);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    /**
     * Same shape as the action class, with handle as the abstract method.
     */
    public abstract static class LayoutDefinitionHandler extends MulticastDelegate {
        public abstract void handle(LayoutDefinition layoutDefinition);

        public final AsyncResult enqueue(final LayoutDefinition layoutDefinition, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    handle(layoutDefinition);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    /**
     * create runs inside the AsyncCall, and its result is kept with pushResult. waitFor reads it
     * back through peekResult after endInvoke and casts it to LayoutDefinition.
     */
    public abstract static class LayoutDefinitionFactory extends MulticastDelegate {
        public abstract LayoutDefinition create();

        public final AsyncResult enqueue(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    pushResult(create());
                }
            });
        }

        public final LayoutDefinition waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
            return (LayoutDefinition)peekResult();
        }
    }

    /**
     * Null until initCallbacks assigns it, and the getter returns whatever is stored.
     */
    private OrgChartElement.OrgChartElementFactory orgChartFactory;

    public OrgChartElement.OrgChartElementFactory getOrgChartFactory() {
        return orgChartFactory;
    }

    private OrgChartElement.OrgChartElementAction orgChartSetter;

    public OrgChartElement.OrgChartElementAction getOrgChartSetter() {
        return orgChartSetter;
    }

    /**
     * Throws SystemException when an orgChart is already present, whether it came from reading or
     * from an earlier create. Otherwise it stores and returns a new empty child.
     */
    private OrgChartElement createOrgChart() {
        if (orgChart != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <orgChart> element can be added.");
        }

        orgChart = new OrgChartElement();
        return orgChart;
    }

    /**
     * Unlike createOrgChart, this accepts any value, null included, and replaces the current
     * child.
     */
    private void setOrgChart(OrgChartElement orgChart) {
        this.orgChart = orgChart;
    }

    /**
     * Null until initCallbacks runs, and then bound to createChMax.
     */
    private IntValueElement3.Factory chMaxFactory;

    public IntValueElement3.Factory getChMaxFactory() {
        return chMaxFactory;
    }

    private IntValueElement3.Handler chMaxSetter;

    public IntValueElement3.Handler getChMaxSetter() {
        return chMaxSetter;
    }

    /**
     * Same one-only rule as createOrgChart: a second call while chMax is set throws, and the
     * existing child stays untouched.
     */
    private IntValueElement3 createChMax() {
        if (chMax != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <chMax> element can be added.");
        }

        chMax = new IntValueElement3();
        return chMax;
    }

    /**
     * Passing null removes chMax from writeElement's output, because that method skips null
     * children.
     */
    private void setChMax(IntValueElement3 chMax) {
        this.chMax = chMax;
    }

    private IntValueElementCopy.Factory chPrefFactory;

    public IntValueElementCopy.Factory getChPrefFactory() {
        return chPrefFactory;
    }

    private IntValueElementCopy.Handler chPrefSetter;

    public IntValueElementCopy.Handler getChPrefSetter() {
        return chPrefSetter;
    }

    /**
     * For example, once a chPref has been read from XML, calling this throws because the field is
     * already set.
     */
    private IntValueElementCopy createChPref() {
        if (chPref != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <chPref> element can be added.");
        }

        chPref = new IntValueElementCopy();
        return chPref;
    }

    /**
     * Replaces chPref without the check that createChPref makes.
     */
    private void setChPref(IntValueElementCopy chPref) {
        this.chPref = chPref;
    }

    private FlagValue.FlagValueFactory bulletEnabledFactory;

    public FlagValue.FlagValueFactory getBulletEnabledFactory() {
        return bulletEnabledFactory;
    }

    private FlagValue.FlagValueVisitor bulletEnabledSetter;

    public FlagValue.FlagValueVisitor getBulletEnabledSetter() {
        return bulletEnabledSetter;
    }

    /**
     * Creates an empty FlagValue only while none exists, and the returned object is the same one
     * stored in the field.
     */
    private FlagValue createBulletEnabled() {
        if (bulletEnabled != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <bulletEnabled> element can be added.");
        }

        bulletEnabled = new FlagValue();
        return bulletEnabled;
    }

    private void setBulletEnabled(FlagValue bulletEnabled) {
        this.bulletEnabled = bulletEnabled;
    }

    private DifferentialFormat.DifferentialResultAction dirFactory;

    public DifferentialFormat.DifferentialResultAction getDirFactory() {
        return dirFactory;
    }

    private DifferentialFormat.DifferentialBeginAction dirSetter;

    public DifferentialFormat.DifferentialBeginAction getDirSetter() {
        return dirSetter;
    }

    /**
     * Throws when dir is already set. A caller that needs to replace dir can use setDir, which has
     * no such check.
     */
    private DifferentialFormat createDir() {
        if (dir != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <dir> element can be added.");
        }

        dir = new DifferentialFormat();
        return dir;
    }

    private void setDir(DifferentialFormat dir) {
        this.dir = dir;
    }

    private ChildPreference.ChildPreferenceSupplier hierBranchFactory;

    public ChildPreference.ChildPreferenceSupplier getHierBranchFactory() {
        return hierBranchFactory;
    }

    private ChildPreference.ChildPreferenceAction hierBranchSetter;

    public ChildPreference.ChildPreferenceAction getHierBranchSetter() {
        return hierBranchSetter;
    }

    /**
     * One-only rule for hierBranch, enforced in the same way as for the other children.
     */
    private ChildPreference createHierBranch() {
        if (hierBranch != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <hierBranch> element can be added.");
        }

        hierBranch = new ChildPreference();
        return hierBranch;
    }

    private void setHierBranch(ChildPreference hierBranch) {
        this.hierBranch = hierBranch;
    }

    private OneChoice.OneChoiceFactory animOneFactory;

    public OneChoice.OneChoiceFactory getAnimOneFactory() {
        return animOneFactory;
    }

    private OneChoice.OneChoiceVisitor animOneSetter;

    public OneChoice.OneChoiceVisitor getAnimOneSetter() {
        return animOneSetter;
    }

    /**
     * Throws if animOne exists, and otherwise stores a new OneChoice before returning it.
     */
    private OneChoice createAnimOne() {
        if (animOne != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <animOne> element can be added.");
        }

        animOne = new OneChoice();
        return animOne;
    }

    private void setAnimOne(OneChoice animOne) {
        this.animOne = animOne;
    }

    private NoneChoice.NoneChoiceFactory animLvlFactory;

    public NoneChoice.NoneChoiceFactory getAnimLvlFactory() {
        return animLvlFactory;
    }

    private NoneChoice.NoneChoiceVisitor animLvlSetter;

    public NoneChoice.NoneChoiceVisitor getAnimLvlSetter() {
        return animLvlSetter;
    }

    /**
     * Throws if animLvl exists, and otherwise stores a new NoneChoice before returning it.
     */
    private NoneChoice createAnimLvl() {
        if (animLvl != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <animLvl> element can be added.");
        }

        animLvl = new NoneChoice();
        return animLvl;
    }

    private void setAnimLvl(NoneChoice animLvl) {
        this.animLvl = animLvl;
    }

    private ValueRelation.ValueRelationFactory resizeHandlesFactory;

    public ValueRelation.ValueRelationFactory getResizeHandlesFactory() {
        return resizeHandlesFactory;
    }

    private ValueRelation.ValueRelationAcceptor resizeHandlesSetter;

    public ValueRelation.ValueRelationAcceptor getResizeHandlesSetter() {
        return resizeHandlesSetter;
    }

    /**
     * Last of the nine create methods, with the same one-only rule, applied to resizeHandles.
     */
    private ValueRelation createResizeHandles() {
        if (resizeHandles != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <resizeHandles> element can be added.");
        }

        resizeHandles = new ValueRelation();
        return resizeHandles;
    }

    private void setResizeHandles(ValueRelation resizeHandles) {
        this.resizeHandles = resizeHandles;
    }

    /**
     * Empty because the element has no attributes of its own. Any attributes present are ignored,
     * and the reader is not moved.
     */
    private void parseAttributes(XmlReader reader) {

    }

    /**
     * Each getter returns the stored child, or null when it is absent.
     */
    public OrgChartElement getOrgChart() {
        return orgChart;
    }

    public IntValueElement3 getChMax() {
        return chMax;
    }

    public IntValueElementCopy getChPref() {
        return chPref;
    }

    public FlagValue getBulletEnabled() {
        return bulletEnabled;
    }

    public DifferentialFormat getDir() {
        return dir;
    }

    public ChildPreference getHierBranch() {
        return hierBranch;
    }

    public OneChoice getAnimOne() {
        return animOne;
    }

    public NoneChoice getAnimLvl() {
        return animLvl;
    }

    public ValueRelation getResizeHandles() {
        return resizeHandles;
    }

    /**
     * The index order matches the case numbers in readElement, so reordering these names means
     * renumbering those cases.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(new String[]{"orgChart", "chMax", "chPref", "bulletEnabled", "dir", "hierBranch", "animOne", "animLvl", "resizeHandles"});
}
