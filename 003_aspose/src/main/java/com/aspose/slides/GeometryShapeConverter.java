/*
 * Moves shape geometry between a GeometryShape's ShapeGeometry2 template and a ShapeProperties2
 * element, in both directions. Reading (applyGeometry) first numbers adjust values with positive
 * 1-based indices in a name map through buildGuidesFull. collectFormulas then adds negative
 * entries for the base names and formulas, and connections, handles, the text rectangle and paths
 * are built against that shared map and formula list. Writing (writeGeometry) goes the other way:
 * resolveFormulaRef turns each long reference back into a guide name, a literal number or an
 * adjust-value name. The custom list elements are created through Func factories only when there
 * is something to write.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ConnectionSite;
import com.aspose.slides.internal.odf.ConnectionSiteList;
import com.aspose.slides.internal.odf.GeomHandles;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.GeometryGuide;
import com.aspose.slides.internal.odf.GuideList;
import com.aspose.slides.internal.odf.GuideRange;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PathList;
import com.aspose.slides.internal.odf.Point2D2;
import com.aspose.slides.internal.odf.PolarCoordinateRange;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.Rectangle2;
import com.aspose.slides.internal.odf.ShapeGeometry;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * Converts geometry data between the GeometryShape (runtime) and
 * shape properties element (storage) representations.  Also provides
 * map-based guide expansion.
 */
class GeometryShapeConverter {
    /**
     * The switches in buildAdjustHandles and applyGeometry treat positions 0 to 3 as these four
     * names in this order; any other result throws.
     */
    private static final NameIndex geometryKinds = new NameIndex(//
            "custGeom", "prstGeom", "ahXY", "ahPolar");
    /**
     * collectFormulasFiltered registers these as -1 to -11 in this order, and resolveFormulaRef
     * maps -27273042329601 to -27273042329611 onto indexes 0 to 10. For example, "w" becomes -2 in
     * the map, and -27273042329602 resolves to guideNames[1], "w".
     */
    static final String[] guideNames = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };

    // -----------------------------------------------------------------
    // Map-based guide expansion
    // -----------------------------------------------------------------

    /**
     * Expand guides from guide list without evaluation.
     */
    static AdjustValue[] buildGuides(GuideList gdLst, AdjustValue[] adjLst, Dictionary<String, Integer>[] guidesMap) {
        // With a null geometry and definition, buildGuidesFull evaluates nothing, so guides with a
        // non-"val" formula get no value and their slots keep whatever was there before.
        return buildGuidesFull(gdLst, adjLst, null, null, guidesMap);
    }

    /**
     * Expand guides using minimal formula set from guide list with evaluation.
     */
    static AdjustValue[] buildGuidesFull(GuideList gdLst, AdjustValue[] adjLst,
                                          ShapeGeometry2 slidesGeometry, GeometryDefinition def, Dictionary<String, Integer>[] guidesMap) {
        // guidesMap is a one-element out parameter; a fresh dictionary is placed in it even when
        // the guide list is null.
        guidesMap[0] = new Dictionary<String, Integer>();
        if (gdLst == null) {
            // With no guide list, the base array itself is returned, not a copy.
            return (adjLst != null) ? adjLst : new AdjustValue[0];
        }

        AdjustValue[] slidesAdjValues = null;
        GeometryGuide[] wordsGuides = gdLst.getGuideArray();

        // Without base values, the array has one slot per guide and names are numbered 1, 2, ...
        // in guide order. A repeated name keeps its later number, so the earlier slot is never
        // filled.
        if (adjLst == null) {
            slidesAdjValues = new AdjustValue[wordsGuides.length];
            for (int f = 0, i = 0; i < wordsGuides.length; i++) {
                guidesMap[0].set_Item(wordsGuides[i].getName(), ++f);
            }
        } else {
            // Base names take 1..n in order; after this loop i equals adjLst.length, so new guide
            // names continue from n+1. Example: bases adj1 and adj2 plus guides adj2 and foo give
            // adj1=1, adj2=2, foo=3 and an array of length 3.
            int i = 0;
            for (i = 0; i < adjLst.length; i++) {
                guidesMap[0].set_Item(adjLst[i].getName(), i + 1);
            }

            for (GeometryGuide g : wordsGuides) {
                if (!guidesMap[0].containsKey(g.getName())) {
                    guidesMap[0].set_Item(g.getName(), ++i);
                }
            }

            // Slots past the base values start null and are filled only by the guide loop below.
            slidesAdjValues = new AdjustValue[i];
            for (i = 0; i < adjLst.length; i++) {
                slidesAdjValues[i] = new AdjustValue(adjLst[i]);
            }
        }

        // Receives the base names (-1 to -11) and a negative entry for each evaluated formula from
        // collectFormulasFiltered.
        Dictionary<String, Integer> gdFormulasMap = new Dictionary<String, Integer>();

        byte[] gdOpsToCompute = null;
        double[] gdConstValues = null;
        // Evaluation runs only when a definition is given. "val" guides are skipped because the
        // loop below stores them as plain AdjustValue strings.
        if (def != null) {
            List<GeometryFormula> gdFormulas = collectFormulasFiltered(gdLst, gdFormulasMap, /*skipPlainValues*/ true);
            if (gdFormulas.size() > 0) {
                // The one-element arrays act as out parameters; evaluateFormulas fills them and
                // the next lines read them back.
                byte[][] gdOpsToComputeTemp = new byte[][] { gdOpsToCompute };
                double[][] gdConstValuesTemp = new double[][] { gdConstValues };
                def.evaluateFormulas(100000.0f, 100000.0f,
                        gdFormulas.toArray(new GeometryFormula[0]), gdOpsToComputeTemp, gdConstValuesTemp);
                gdOpsToCompute = gdOpsToComputeTemp[0];
                gdConstValues = gdConstValuesTemp[0];
            }
        }

        // Guides with no formula or a "val " formula are stored as text, with null becoming "val
        // 0". Other named guides are stored as evaluated numbers, and only when evaluation
        // produced results. Guides with an empty name and a real formula are skipped.
        for (GeometryGuide g : wordsGuides) {
            if (g.getFormula() == null || StringExtensions.startsWith(g.getFormula(), "val ")) {
                // Map numbers start at 1, so subtracting 1 gives the array slot.
                slidesAdjValues[guidesMap[0].get_Item(g.getName()) - 1] = new AdjustValue(g.getName(),
                        (g.getFormula() != null) ? g.getFormula() : "val 0");
            } else if (!StringExtensions.isNullOrEmpty(g.getName())) {
                if (gdFormulasMap.containsKey(g.getName())) {
                    if (gdConstValues != null && gdOpsToCompute != null) {
                        // The map holds -(place + 12) for a formula, so adding -27273042329600
                        // gives -27273042329612 - place, the same reference resolveFormulaRef uses
                        // for formulas[place]. The first formula, for example, is evaluated at
                        // -27273042329612.
                        slidesAdjValues[guidesMap[0].get_Item(g.getName()) - 1] = new AdjustValue(g.getName(), //
                                ValueConverter.toInt64(
                                        slidesGeometry.evaluate(gdConstValues, gdOpsToCompute,
                                                -27273042329600L + gdFormulasMap.get_Item(g.getName())), 13));
                    }
                }
            }
        }
        return slidesAdjValues;
    }

    /**
     * Collect all formulas from the guide list after registering the base guide names.
     */
    static List<GeometryFormula> collectFormulas(GuideList gdLst, Dictionary<String, Integer> guidesMap) {
        // Unlike the filtered call from buildGuidesFull, this keeps "val" guides as formulas too.
        return collectFormulasFiltered(gdLst, guidesMap, /*skipPlainValues*/ false);
    }

    /**
     * Collect formulas from list. When skipPlainValues is true, guides that
     * use plain "val N" formulas are excluded.
     */
    static List<GeometryFormula> collectFormulasFiltered(GuideList gdLst, Dictionary<String, Integer> guidesMap, boolean skipPlainValues) {
        //Base guide names
        int f = 1;
        // Any entry the caller's map already has for one of these names is overwritten with its
        // negative number. In applyGeometry, adjust-value names keep their positive numbers unless
        // a base or formula name replaces them.
        for (String s : guideNames) {
            guidesMap.set_Item(s, -f++);
        }

        // Even with no guide list, the base names stay registered in the map.
        if (gdLst == null) {
            return new List<GeometryFormula>();
        }

        GeometryGuide[] wordsGuides = gdLst.getGuideArray();
        List<GeometryGuide> noDuplicateList = new List<GeometryGuide>(wordsGuides.length);
        Dictionary<String, Integer> indexer = new Dictionary<String, Integer>();

        // Duplicate names are collapsed: a later guide replaces the earlier one at the earlier
        // one's position. For example, a, b, a' becomes [a', b].
        for (GeometryGuide g : wordsGuides) {
            if (!indexer.containsKey(g.getName())) {
                indexer.addItem(g.getName(), noDuplicateList.size());
                noDuplicateList.addItem(g);
            } else {
                noDuplicateList.set_Item(indexer.get_Item(g.getName()), g);
            }
        }

        List<GeometryFormula> list = new List<GeometryFormula>(wordsGuides.length);
        f = 0;
        for (GeometryGuide g : noDuplicateList) {
            // Skipped "val" guides get no negative entry here, so any earlier entry for that name
            // in the map stays as it was.
            if (skipPlainValues && g.getFormula() != null && StringExtensions.startsWith(g.getFormula(), "val ")) {
                continue;
            }
            String name = g.getName();
            // The guide's own name is added to the map only after its formula is built, so while
            // parsing, the map holds only earlier names and any earlier entry for that same name.
            list.addItem(new GeometryFormula(name, (g.getFormula() != null) ? g.getFormula() : "val 0", guidesMap, list));
            // A formula is registered by its place in the list as -(place + 12), giving -12, -13,
            // and so on, right after the eleven base names; the place counts the formulas that
            // building it added for the derived names it uses (wd2, cd4, ...).
            guidesMap.set_Item(name, -(list.size() + 11));
        }
        return list;
    }

    /**
     * Build connection sites from the connection site list element.
     */
    static GeometryConnectionSite[] buildConnections(ConnectionSiteList cxnLst, Dictionary<String, Integer> guidesMap, List<GeometryFormula> slidesFormulas) {
        // A null result is treated by writeConnections as nothing to write.
        if (cxnLst == null) return null;
        ConnectionSite[] wordsCxnList = cxnLst.getConnectionSites();
        GeometryConnectionSite[] siteList = new GeometryConnectionSite[wordsCxnList.length];

        int f = 0;
        for (ConnectionSite wordsCxn : wordsCxnList) {
            Point2D2 pt = wordsCxn.getPosition();
            String x = pt.getX();
            String y = pt.getY();
            String ang = wordsCxn.getAngle();
            // Sites keep their source order, and their x, y and angle strings are resolved against
            // the same map and formula list as the guides.
            siteList[f++] = new GeometryConnectionSite(x, y, ang, guidesMap, slidesFormulas);
        }

        return siteList;
    }

    /**
     * Build adjust handles from the adjust handle list element.
     */
    static ArcPathDefinition[] buildAdjustHandles(GeomHandles handles, Dictionary<String, Integer> guidesMap, List<GeometryFormula> slidesFormulas) {
        if (handles == null) return null;

        ArcPathDefinition[] ahList = new ArcPathDefinition[handles.getHandles().size()];

        for (int j = 0; j < handles.getHandles().size(); j++) {
            NamedElement wah = handles.getHandles().get_Item(j);
            // Only ahXY (2) and ahPolar (3) are accepted here; custGeom, prstGeom or any unknown
            // name throws.
            switch (geometryKinds.indexOf(wah.getName())) {
                case 2: { // ahXY
                    GuideRange pr = (GuideRange) wah.getValue();
                    String dominant = pr.getPosition().getX();
                    String xDominant = pr.getPosition().getY();
                    // The boolean is false here and true in the polar case, and writeAdjustHandles
                    // writes ahPolar when an entry's flipEnabled is true. The handle position's x
                    // and y are passed as the last two strings.
                    boolean a = false;
                    String gdXoderGdR = pr.getGdRefX();
                    String gdYorGdAlfa = pr.getGdRefY();
                    String minXorR = pr.getMinX();
                    String minYorAlfa = pr.getMinY();
                    String maxXorR = pr.getMaxX();
                    String maxYorAlfa = pr.getMaxY();
                    ahList[j] = new ArcPathDefinition(a, gdXoderGdR, minXorR, maxXorR, gdYorGdAlfa, minYorAlfa, maxYorAlfa,
                            dominant, xDominant, guidesMap, slidesFormulas);
                    break;
                }
                case 3: { // ahPolar
                    PolarCoordinateRange pr = (PolarCoordinateRange) wah.getValue();
                    String dominant = pr.getPos().getX();
                    String xDominant = pr.getPos().getY();
                    // Radius values go in the same argument slots that ahXY uses for x and angle
                    // values in the y slots. writeAdjustHandles reads guideX1 to guideX3 back as
                    // GdRefR, MinR and MaxR.
                    boolean a = true;
                    String gdXoderGdR = pr.getGdRefR();
                    String gdYorGdAlfa = pr.getGdRefAng();
                    String minXorR = pr.getMinR();
                    String minYorAlfa = pr.getMinAng();
                    String maxXorR = pr.getMaxR();
                    String maxYorAlfa = pr.getMaxAng();
                    ahList[j] = new ArcPathDefinition(a, gdXoderGdR, minXorR, maxXorR, gdYorGdAlfa, minYorAlfa, maxYorAlfa,
                            dominant, xDominant, guidesMap, slidesFormulas);
                    break;
                }
                default:
                    throw new com.aspose.slides.exceptions.Exception(
                            StringExtensions.concat("Unknown element \"", wah.getName(), "\""));
            }
        }
        return ahList;
    }

    // -----------------------------------------------------------------
    // GeometryShape <-> shape properties converters
    // -----------------------------------------------------------------

    /**
     * Assigns geometry information to parent element.
     *
     * @param shape2 shape properties element.
     */
    public static void applyGeometry(IGeometryShape shape, ShapeProperties2 shape2) {
        // A shape-properties element with no geometry leaves the template as it is.
        if (shape2.getGeometry() == null) return;

        // The template is changed in place; only a GeometryShape is accepted, because of the cast.
        ShapeGeometry2 geom = ((GeometryShape) shape).getGeometry().getTemplate();
        AdjustValue[] adjList = null;
        ArcPathDefinition[] adjHandleList = null;
        GeometryConnectionSite[] connectionSiteList = null;

        Dictionary<String, Integer> guidesMap = null;
        List<GeometryFormula> slidesFormulas = null;

        switch (geometryKinds.indexOf(shape2.getGeometry().getName())) {
            // Type and parent are set before the null check, so an unknown preset still records
            // its type but keeps its old guides.
            case 1: // prstGeom
                PresetGeometry prstGeom = (PresetGeometry) shape2.getGeometry().getValue();
                geom.setGeometryType(prstGeom.getPreset());
                geom.setParent(ShapeTemplates.forIndex(prstGeom.getPreset()));
                if (geom.getParent() == null) return;

                @SuppressWarnings("unchecked")
                Dictionary<String, Integer>[] guidesMapArr = (Dictionary<String, Integer>[]) new Dictionary[] { guidesMap };
                // The preset's avLst values are merged over copies of the parent template's
                // guides, with names not in the template appended after them.
                adjList = buildGuidesFull(prstGeom.getAvList(), geom.getParent().getGuides(), geom, ((GeometryShape) shape).getGeometry(), guidesMapArr);
                geom.setGuides(adjList);
                guidesMap = guidesMapArr[0];
                break;
            case 0: // custGeom
                ShapeGeometry el = (ShapeGeometry) shape2.getGeometry().getValue();
                @SuppressWarnings("unchecked")
                Dictionary<String, Integer>[] guidesMapArr2 = (Dictionary<String, Integer>[]) new Dictionary[] { guidesMap };
                // No base values apply, so adjust names are numbered purely by their order in the
                // custom avLst.
                adjList = buildGuidesFull(el.getAdjustValues(), null, geom, ((GeometryShape) shape).getGeometry(), guidesMapArr2);
                geom.setGuides(adjList);
                guidesMap = guidesMapArr2[0];

                geom.setGeometryType(0);
                // This must follow buildGuidesFull, because it adds negative entries to the map
                // that buildGuidesFull created. Connections, handles, rectangle and paths below
                // all resolve names through this map and formula list.
                slidesFormulas = collectFormulas(el.getGuideList(), guidesMap);
                connectionSiteList = buildConnections(el.getConnectionSites(), guidesMap, slidesFormulas);
                // Connection sites are stored through setPaths, and path data through
                // setConnectionSites further down. writeGeometry reads them back through getPaths
                // and getConnectionSites, so both methods must keep this pairing.
                geom.setPaths(connectionSiteList);
                adjHandleList = buildAdjustHandles(el.getAdjustHandles(), guidesMap, slidesFormulas);
                geom.setHandles(adjHandleList);

                Rectangle2 r = el.getRect();
                if (r != null) {
                    // The rectangle is kept as two one-element arrays; writeGeometry reads index 0
                    // of both only when the left-top array is set.
                    geom.setRectLeftTops(new GeometryPoint[1]);
                    geom.getRectLeftTops()[0] = new GeometryPoint(r.getLeft(), r.getTop(), guidesMap, slidesFormulas);
                    geom.setRectRightBottoms(new GeometryPoint[1]);
                    geom.getRectRightBottoms()[0] = new GeometryPoint(r.getRight(), r.getBottom(), guidesMap, slidesFormulas);
                }
                PathList ppl = el.getPathList();
                if (ppl != null) {
                    List<PathData> list = new List<PathData>();
                    for (GeomPath p : ppl.getPaths()) {
                        list.addItem(new PathData(p, guidesMap, slidesFormulas));
                    }
                    geom.setConnectionSites(list.toArray(new PathData[0]));
                }
                // Stored after connections, handles, rectangle and paths have all been built with
                // slidesFormulas, so the array holds the list as it stands at that point.
                geom.setAdjustables(slidesFormulas.toArray(new GeometryFormula[0]));
                break;
            default:
                // Any other geometry name, including the handle names, is rejected.
                throw new com.aspose.slides.exceptions.Exception(
                        StringExtensions.concat("Unknown element \"", shape2.getGeometry().getName(), "\""));
        }
    }

    // -----------------------------------------------------------------
    // GeometryShape -> shape properties writers
    // -----------------------------------------------------------------

    /**
     * Writes geometry information to ShapeProperties2.
     */
    public static void writeGeometry(IGeometryShape shape, ShapeProperties2 shapeProperties) {
        // -1: shape type not defined
        if (shape.getShapeType() == ShapeType.NotDefined)
            return;

        // The arrays read here are the ones applyGeometry stored; getPaths holds connection sites
        // and getConnectionSites holds path data.
        ShapeGeometry2 geom = ((GeometryShape) shape).getGeometry().getTemplate();
        GeometryFormula[] slidesFormulas = geom.getAdjustables();
        AdjustValue[] adjList = geom.getGuides();
        ArcPathDefinition[] adjHandleList = geom.getHandles();
        GeometryConnectionSite[] connectionSiteList = geom.getPaths();

        switch (shape.getShapeType()) {
            default: {
                // Every shape type except Custom and NotDefined is written as a preset.
                // createAvList is called even when setFormulaValues then writes no guide, unlike
                // the custom branch, which creates its lists only on demand.
                PresetGeometry prstGeom = (PresetGeometry) shapeProperties.addGeometry("prstGeom").getValue();
                setFormulaValues(adjList, prstGeom.createAvList());
                prstGeom.setPreset(geom.getGeometryType());
                break;
            }
            case ShapeType.Custom: {
                ShapeGeometry custGeom = (ShapeGeometry) shapeProperties.addGeometry("custGeom").getValue();
                // Each Func creates its child list only when invoked, so an empty adjust, guide,
                // handle or connection list adds no element. getDelegateId combines custGeom's
                // identity hash with a fixed string, giving each factory its own id per element.
                applyDelegatedFormulas(adjList, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(custGeom)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLst()";
                    }

                    public GuideList getAvLst() {
                        return custGeom.addAdjustValues();
                    }

                    @Override
                    public Object invoke() {
                        return getAvLst();
                    }
                });
                writeGuideList(slidesFormulas, adjList, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(custGeom)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLst()";
                    }

                    public GuideList getGdLst() {
                        return custGeom.addGuideList();
                    }

                    @Override
                    public Object invoke() {
                        return getGdLst();
                    }
                });
                writeAdjustHandles(adjHandleList, slidesFormulas, adjList, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(custGeom)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLst()";
                    }

                    public GeomHandles getAhLst() {
                        return custGeom.addAdjustHandles();
                    }

                    @Override
                    public Object invoke() {
                        return getAhLst();
                    }
                });
                writeConnections(connectionSiteList, slidesFormulas, adjList, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(custGeom)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLst()";
                    }

                    public ConnectionSiteList getCxnLst() {
                        return custGeom.addConnectionSites();
                    }

                    @Override
                    public Object invoke() {
                        return getCxnLst();
                    }
                });
                // A rectangle is always written for custom geometry; without stored points it
                // spans l, t, r, b. The right-bottom array is read unchecked because applyGeometry
                // sets both arrays together.
                if (geom.getRectLeftTops() != null) {
                    Rectangle2 rect = custGeom.addRect();
                    rect.setLeft(resolveFormulaName(geom.getRectLeftTops()[0].getX(), slidesFormulas, adjList));
                    rect.setTop(resolveFormulaName(geom.getRectLeftTops()[0].getY(), slidesFormulas, adjList));
                    rect.setRight(resolveFormulaName(geom.getRectRightBottoms()[0].getX(), slidesFormulas, adjList));
                    rect.setBottom(resolveFormulaName(geom.getRectRightBottoms()[0].getY(), slidesFormulas, adjList));
                } else {
                    Rectangle2 rect = custGeom.addRect();
                    rect.setLeft("l");
                    rect.setTop("t");
                    rect.setRight("r");
                    rect.setBottom("b");
                }

                if (geom.getConnectionSites() != null) {
                    PathData[] pathDataList = geom.getConnectionSites();
                    for (PathData pathData : pathDataList) {
                        // Every path is appended to the same path list of custGeom, in array
                        // order.
                        PathDataWriter.write(pathData, custGeom.getPathList(), slidesFormulas, adjList);
                    }
                }
                break;
            }
        }
    }

    static void applyDelegatedFormulas(AdjustValue[] adjList, Func<GuideList> guideListFactory) {
        // The factory is not invoked for a null or empty array. If every entry is copied or null,
        // the list element is still created but setFormulaValues adds no guide.
        if (adjList == null || adjList.length == 0) return;
        setFormulaValues(adjList, guideListFactory.invoke());
    }

    static void setFormulaValues(AdjustValue[] adjList, GuideList obj) {
        if (adjList == null || adjList.length == 0) return;

        // Writing is skipped only when no non-null entry is uncopied. Once one uncopied entry
        // exists, every non-null entry is written, copied ones included; for example, [copied a,
        // new b] writes both a and b.
        boolean skip = true;
        for (int i = 0; i < adjList.length; i++) {
            if (adjList[i] != null && !adjList[i].isCopied()) {
                skip = false;
                break;
            }
        }
        if (skip) return;

        for (int i = 0; i < adjList.length; i++) {
            if (adjList[i] != null) {
                GeometryGuide gd = obj.addGuide();
                gd.setName(adjList[i].getName());
                // Each value is written as the text "val " followed by the formatted
                // getMilliseconds() value.
                gd.setFormula(StringExtensions.concat("val ", NumberParser.format(adjList[i].getMilliseconds())));
            }
        }
    }

    static void writeGuideList(GeometryFormula[] formulas, AdjustValue[] adjList, Func<GuideList> guideListFactory) {
        int n = 0;
        if (formulas != null) {
            for (int i = 0; i < formulas.length; i++) {
                // Only formulas whose getFlag() is false are written; counting them first keeps
                // the factory from creating an empty guide list. A null array counts as zero and
                // returns before the loop below.
                if (!formulas[i].getFlag()) n++;
            }
        }
        if (n == 0) return;

        GuideList obj = guideListFactory.invoke();
        for (int i = 0; i < formulas.length; i++) {
            GeometryFormula f = formulas[i];
            if (!f.getFlag()) {
                GeometryGuide gd = obj.addGuide();
                gd.setName(f.getName());
                // The whole formula array and adjList are passed so that references inside the
                // formula can be turned back into names.
                gd.setFormula(FormulaTokenWriter.formatToken(f, formulas, adjList));
            }
        }
    }

    static void writeAdjustHandles(ArcPathDefinition[] adLst, GeometryFormula[] formulas, AdjustValue[] adjList, Func<GeomHandles> handlesFactory) {
        if (adLst == null || adLst.length == 0) return;
        GeomHandles obj = handlesFactory.invoke();

        for (ArcPathDefinition ah : adLst) {
            // Polar handles put radius values in the X slots and angles in the Y slots, mirroring
            // buildAdjustHandles. An unset reference (Long.MAX_VALUE) becomes null here, not an
            // empty string.
            if (ah.flipEnabled) {
                PolarCoordinateRange ahp = (PolarCoordinateRange) obj.createHandle("ahPolar").getValue();
                ahp.setGdRefR(resolveFormulaRef(ah.guideX1, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setGdRefAng(resolveFormulaRef(ah.guideY1, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMinR(resolveFormulaRef(ah.guideX2, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMinAng(resolveFormulaRef(ah.guideY2, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMaxR(resolveFormulaRef(ah.guideX3, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMaxAng(resolveFormulaRef(ah.guideY3, formulas, adjList, /*emptyIfNull*/ true));
                ahp.getPos().setX(resolveFormulaRef(ah.handlePosition.getX(), formulas, adjList, /*emptyIfNull*/ true));
                ahp.getPos().setY(resolveFormulaRef(ah.handlePosition.getY(), formulas, adjList, /*emptyIfNull*/ true));
            } else {
                GuideRange ahp = (GuideRange) obj.createHandle("ahXY").getValue();
                ahp.setGdRefX(resolveFormulaRef(ah.guideX1, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setGdRefY(resolveFormulaRef(ah.guideY1, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMinX(resolveFormulaRef(ah.guideX2, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMinY(resolveFormulaRef(ah.guideY2, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMaxX(resolveFormulaRef(ah.guideX3, formulas, adjList, /*emptyIfNull*/ true));
                ahp.setMaxY(resolveFormulaRef(ah.guideY3, formulas, adjList, /*emptyIfNull*/ true));
                ahp.getPosition().setX(resolveFormulaRef(ah.handlePosition.getX(), formulas, adjList, /*emptyIfNull*/ true));
                ahp.getPosition().setY(resolveFormulaRef(ah.handlePosition.getY(), formulas, adjList, /*emptyIfNull*/ true));
            }
        }
    }

    static void writeConnections(GeometryConnectionSite[] cxLst, GeometryFormula[] formulas, AdjustValue[] adjList, Func<ConnectionSiteList> connectionsFactory) {
        if (cxLst == null || cxLst.length == 0) return;

        ConnectionSiteList connList = connectionsFactory.invoke();
        for (GeometryConnectionSite cx : cxLst) {
            ConnectionSite connection = connList.addConnectionSite();
            // With emptyIfNull false, an unset reference (Long.MAX_VALUE) is written as an empty
            // string.
            connection.getPosition().setX(resolveFormulaName(cx.getPosition().getX(), formulas, adjList));
            connection.getPosition().setY(resolveFormulaName(cx.getPosition().getY(), formulas, adjList));
            connection.setAngle(resolveFormulaName(cx.getAngle(), formulas, adjList));
        }
    }

    static String resolveFormulaName(long formulaValue, GeometryFormula[] formulas, AdjustValue[] adjList) {
        return resolveFormulaRef(formulaValue, formulas, adjList, /*emptyIfNull*/ false);
    }

    static String resolveFormulaRef(long formulaValue, GeometryFormula[] formulas, AdjustValue[] adjList, boolean emptyIfNull) {
        // Values below -27273042329600 are names: -27273042329612 and below index formulas, so
        // -27273042329614 gives formulas[2]. The eleven values above that index guideNames, so
        // -27273042329602 gives guideNames[1], "w".
        if (formulaValue < -27273042329600L) {
            if (formulaValue <= -27273042329612L)
                return formulas[(int) (-27273042329612L - formulaValue)].getName();
            else
                return guideNames[(int) (-27273042329600L - formulaValue - 1)];
        } else if (formulaValue <= 27273042316900L) {
            return NumberParser.format(formulaValue);
        } else if (formulaValue == Long.MAX_VALUE) {
            return emptyIfNull ? null : StringExtensions.EMPTY;
        } else {
            // Values above 27273042316900 other than Long.MAX_VALUE index adjList from 1; for
            // example, 27273042316901 gives adjList[0].getName().
            return adjList[(int) (formulaValue - 27273042316900L - 1)].getName();
        }
    }
}
