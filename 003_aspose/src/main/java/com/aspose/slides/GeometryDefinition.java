/*
 * Wraps one ShapeGeometry2 and evaluates its guide formulas against a shape size to produce paths,
 * shape elements, a bounds rectangle, connection points and connection angles. Each output method
 * chooses a source table: the wrapped template itself when the template index is 0, otherwise the
 * alternate template that ShapeTemplates.forIndex supplied. It then calls buildGuideTables with
 * width and height multiplied by 12700 and reads the one-element out arrays that come back.
 * selectTemplate and setShapeType switch between a preset index and the own geometry (index 0),
 * and they copy the preset's adjust values into the wrapped template. Formula arguments that refer
 * to adjust values always read the wrapped template's values, even when the formulas come from the
 * alternate template.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * GeometryDefinition: вспомогательный класс над ShapeGeometry2.
 * Вычисляет формулы шаблона и генерирует пути.
 */
class GeometryDefinition
{
    /**
     * Maps each fill mode code from 0 to 5 to the same byte; createElements passes every path's
     * fill mode through it.
     */
    private final static com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Byte> KIND_MAP;

    static
    {
        KIND_MAP = new com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Byte>();
        KIND_MAP.add((byte) 0, (byte) 0);
        KIND_MAP.add((byte) 1, (byte) 1);
        KIND_MAP.add((byte) 2, (byte) 2);
        KIND_MAP.add((byte) 3, (byte) 3);
        KIND_MAP.add((byte) 4, (byte) 4);
        KIND_MAP.add((byte) 5, (byte) 5);
    }

    /**
     * The order matters: evaluateFormulas switches on indexOf, and positions 0 to 3 are the x
     * names while 4 to 7 are the y names.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex GUIDE_NAMES;

    static
    {
        GUIDE_NAMES = new com.aspose.slides.internal.conversion.NameIndex("xl", "xt", "xr", "xb", "yl", "yt", "yr", "yb");
    }


    /**
     * @type ShapeGeometry2
     */
    private ShapeGeometry2 template = new ShapeGeometry2();

    /**
     * Конструктор GeometryDefinition, передающий шаблон этого объекта в геометрию фигуры GeometryShape
     *
     * @param shape фигура
     */
    public GeometryDefinition(GeometryShape shape)
    {
        // The default template stays in place; this constructor only registers itself as the
        // shape's geometry and selects no preset.
        shape.setGeometry(this);
    }

    /**
     * Конструктор GeometryDefinition, выбирает шаблон с индексом -1
     */
    public GeometryDefinition()
    {
        // This takes the selectTemplate path with index -1: the template index becomes -1 unless
        // it already is, and the alternate template becomes whatever ShapeTemplates.forIndex(-1)
        // returns.
        selectTemplate(-1);
    }

    public GeometryDefinition(ShapeGeometry2 template)
    {
        this.template = template;
    }

    /**
     * Связанный экземпляр ShapeGeometry2
     *
     * @type ShapeGeometry2
     */
    final ShapeGeometry2 getTemplate()
    {
        return template;
    }

    /**
     * Значения регулировки связанного ShapeGeometry2.
     *
     * @type AdjustValue[]
     */
    final AdjustValue[] getPoints()
    {
        // The names here differ from the ShapeGeometry2 members they read: points are the
        // template's guides, guides its adjustables, paths its connection sites, and connection
        // sites its paths.
        return getTemplate().getGuides();
    }

    final void setPoints(AdjustValue[] value)
    {
        getTemplate().setGuides(value);
    }

    /**
     * Keeps only the first count adjust values (0 clears them all); a larger count than held
     * leaves them as they are.
     */
    final void setAdjustmentCount(int count)
    {
        AdjustValue[] points = getPoints();
        // A null array or a count at or above the length returns here; a negative count gets past
        // this check and fails when the array is allocated.
        if (points == null || points.length <= count)
            return;
        AdjustValue[] kept = new AdjustValue[count];
        System.arraycopy(points, 0, kept, 0, count);
        setPoints(kept);
    }

    /**
     * Точки подключения связанного ShapeGeometry2.
     *
     * @type GeometryConnectionSite[]
     */
    final GeometryConnectionSite[] getConnectionSites()
    {
        return getTemplate().getPaths();
    }

    final void setConnectionSites(GeometryConnectionSite[] value)
    {
        getTemplate().setPaths(value);
    }

    /**
     * Описания ArcPathDefinition связанного ShapeGeometry2.
     *
     * @type ArcPathDefinition[]
     */
    final ArcPathDefinition[] getAdjustHandles()
    {
        return getTemplate().getHandles();
    }

    final void setAdjustHandles(ArcPathDefinition[] value)
    {
        getTemplate().setHandles(value);
    }

    /**
     * Формулы направляющих связанного ShapeGeometry2.
     *
     * @type GeometryFormula[]
     */
    final GeometryFormula[] getGuides()
    {
        return getTemplate().getAdjustables();
    }

    final void setGuides(GeometryFormula[] value)
    {
        getTemplate().setAdjustables(value);
    }

    /**
     * Данные подпутей связанного ShapeGeometry2.
     *
     * @type PathData[]
     */
    final PathData[] getPaths()
    {
        return getTemplate().getConnectionSites();
    }

    final void setPaths(PathData[] value)
    {
        getTemplate().setConnectionSites(value);
    }

    /**
     * Левые верхние точки прямоугольника связанного ShapeGeometry2.
     *
     * @type GeometryPoint[]
     */
    final GeometryPoint[] getRectStarts()
    {
        return getTemplate().getRectLeftTops();
    }

    final void setRectStarts(GeometryPoint[] value)
    {
        getTemplate().setRectLeftTops(value);
    }

    /**
     * Правые нижние точки прямоугольника связанного ShapeGeometry2.
     *
     * @type GeometryPoint[]
     */
    final GeometryPoint[] getRectEnds()
    {
        return getTemplate().getRectRightBottoms();
    }

    final void setRectEnds(GeometryPoint[] value)
    {
        getTemplate().setRectRightBottoms(value);
    }

    /**
     * Индекс шаблона формы.
     * Если индекс не равен 0, используется AltTemplate.
     *
     * @type int
     */
    final int getTemplateIndex()
    {
        return getTemplate().getGeometryType();
    }

    final void setTemplateIndex(int value)
    {
        getTemplate().setGeometryType(value);
    }

    /**
     * Шаблон ShapeGeometry2, выбранный по индексу шаблона.
     *
     * @type ShapeGeometry2
     */
    final ShapeGeometry2 getAltTemplate()
    {
        return getTemplate().getParent();
    }

    final void setAltTemplate(ShapeGeometry2 value)
    {
        getTemplate().setParent(value);
    }

    final int getIndex()
    {
        return getTemplateIndex();
    }

    /**
     * Выбирает шаблон по индексу; индекс 0 или текущий индекс ничего не меняют
     *
     * @param index индекс шаблона
     */
    final void selectTemplate(int index)
    {
        // Index 0 is never selected here; setShapeType handles the switch back to own geometry.
        if (getTemplateIndex() != index && index != 0)
        {
            // When leaving own geometry, its arrays are dropped first; handles get the shared
            // empty array rather than null.
            if (getTemplateIndex() == 0)
            {
                setPoints(null);
                setConnectionSites(null);
                setAdjustHandles(GeometryDefinition.EMPTY);
                setGuides(null);
                setPaths(null);
                setRectStarts(null);
                setRectEnds(null);
            }

            setTemplateIndex(index);
            setAltTemplate(ShapeTemplates.forIndex(getTemplateIndex()));
            // With no preset for the index, the index stays changed but the adjust values are left
            // as they were (cleared when coming from index 0).
            if (getAltTemplate() == null)
            {
                return;
            }

            // Each preset adjust value is rebuilt through the AdjustValue copy constructor, so
            // later edits change the wrapped template's array, not the preset's. Example:
            // switching from 0 to 5 clears the arrays, sets index 5 and loads preset 5's values.
            setPoints(clonePoints(getAltTemplate().getGuides()));
        }
    }

    /**
     * Sets the shape type: a preset type selects its template as selectTemplate does, and type 0
     * switches to the own custom geometry, keeping what its arrays hold so far (the adjust values
     * of the preset left, no paths until they are set).
     */
    final void setShapeType(int value)
    {
        if (value == 0)
        {
            // The own arrays are not touched here, so whatever the last preset left in them stays
            // until it is overwritten.
            setTemplateIndex(0);
            setAltTemplate(null);
        }
        else
        {
            selectTemplate(value);
        }
    }

    /**
     * Получить новый список геометрических путей.
     *
     * @param left   координата родительской фигуры слева
     * @param top    координата родительской формы сверху
     * @param width  геометрия ширины
     * @param height Высота геометрии
     */
    final GeometryPath[] createPaths(float left, float top, float width, float height)
    {
        ShapeGeometry2 table = getTemplate();
        if (getTemplateIndex() != 0)
        {
            table = getAltTemplate();
        }


        // Unlike the other output methods, which fall back to a plain box or to null, a missing
        // table is an error here.
        if (table == null)
        {
            throw new NotImplementedException("Shape template not found");
        }

        // The path data comes from the chosen table, but each path is converted with the wrapped
        // template, whose adjust values the formulas read.
        PathData[] pathData = table.getConnectionSites();
        byte[] type;
        double[] values;
        // One-element arrays serve as out parameters; buildGuideTables puts the type table into
        // aRef0[0] and the value table into aRef1[0].
        byte[][] aRef0 = {null};
        double[][] aRef1 = {null};
        buildGuideTables(width * 12700, height * 12700, aRef0, aRef1);

        type = aRef0[0];
        values = aRef1[0];

        GeometryPath[] rtn = new GeometryPath[pathData.length];
        for (int i = 0; i < pathData.length; i++)
        {
            // Position and size are multiplied by 12700 here, the same factor used for the guide
            // tables.
            rtn[i] = pathData[i].toGeometryPath(getTemplate(), values, type, left * 12700, top * 12700, width * 12700, height * 12700);
        }

        return rtn;
    }

    /**
     * Создать элементы фигуры по путям шаблона
     *
     * @param parentFrame фигура-владелец элементов
     * @param left        координата родительской фигуры слева
     * @param top         координата родительской формы сверху
     * @param width       геометрия ширины
     * @param height      Высота геометрии
     */
    final ShapeElement[] createElements(Shape parentFrame, float left, float top, float width, float height)
    {
        ShapeGeometry2 table = getTemplate();
        if (getTemplateIndex() != 0)
        {
            table = getAltTemplate();
        }

        // Without a table, the fallback draws the box outline and both diagonals in the given
        // units: with 0, 0, 10, 20 these are the rectangle, (0,0)-(10,20) and (0,20)-(10,10-10
        // offset) i.e. (0,20)-(10,0), all in one element.
        if (table == null)
        {
            com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
            path.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(left, top, width, height));
            path.closeFigure();
            path.addLine(left, top, left + width, top + height);
            path.closeFigure();
            path.addLine(left, top + height, left + width, top);
            return new ShapeElement[]
                    {
                            new ShapeElement(parentFrame, path, 0, false, (byte)0, (byte)0, null)
                    };
        }

        PathData[] pathData = table.getConnectionSites();
        ShapeElement[] rtn = new ShapeElement[pathData.length];

        byte[] type;
        double[] values;
        byte[][] aRef0 = {null};
        double[][] aRef1 = {null};
        buildGuideTables(width * 12700, height * 12700, aRef0, aRef1);
        type = aRef0[0];
        values = aRef1[0];

        for (int i = 0; i < pathData.length; i++)
        {
            // Each path gives one element: it passes the negation of isShapeFlag, the fill mode
            // mapped through KIND_MAP, and 1 or 0 for isStroked.
            rtn[i] = new ShapeElement(
                    parentFrame,
                    pathData[i].toBezierPath(getTemplate(), values, type, left * 12700, top * 12700, width * 12700, height * 12700),
                    0,
                    !pathData[i].isShapeFlag(),
                    KIND_MAP.get(pathData[i].getFillMode()),
                    (pathData[i].isStroked()) ? (byte) 1 : (byte) 0,
                    null);
        }

        return rtn;
    }

    /**
     * Получить прямоугольник, заданный точками прямоугольника шаблона
     *
     * @param position положение
     * @param size     размер
     * @return прямоугольник по данным шаблона, либо по положению и размеру, если шаблона нет
     */
    final com.aspose.slides.internal.imaging3.RectangleF getBounds(FloatPoint position, FloatPoint size)
    {
        ShapeGeometry2 table = getTemplate();
        if (getTemplateIndex() != 0)
        {
            table = getAltTemplate();
        }

        // Without a table, the bounds are just the given position and size.
        if (table == null)
        {
            return new com.aspose.slides.internal.imaging3.RectangleF(position.x, position.y, size.x, size.y);
        }

        byte[] type;
        double[] values;
        double unit = 12700;

        byte[][] aRef0 = {null};
        double[][] aRef1 = {null};
        // The guides are computed at the scaled size; the rectangle guides are then converted back
        // by dividing by the same unit.
        buildGuideTables((float) (size.x * unit), (float) (size.y * unit), aRef0, aRef1);
        type = aRef0[0];
        values = aRef1[0];
        // These defaults give the full box; only the first rect start and end entries can override
        // them.
        double left = position.x;
        double right = position.x + size.x;
        double top = position.y;
        double bottom = position.y + size.y;
        if (table.getRectLeftTops() != null)
        {
            // The evaluated offset is added to the scaled position before dividing: with
            // position.x 2 and a guide of 25400, left is (25400 + 25400) / 12700 = 4.
            left = (table.evaluate(values, type, table.getRectLeftTops()[0].getX()) + position.x * unit) / unit;
            top = (table.evaluate(values, type, table.getRectLeftTops()[0].getY()) + position.y * unit) / unit;
        }

        if (table.getRectRightBottoms() != null)
        {
            right = (table.evaluate(values, type, table.getRectRightBottoms()[0].getX()) + position.x * unit) / unit;
            bottom = (table.evaluate(values, type, table.getRectRightBottoms()[0].getY()) + position.y * unit) / unit;
        }

        return new com.aspose.slides.internal.imaging3.RectangleF((float) left, (float) top, (float) (right - left),
                (float) (bottom - top));
    }

    /**
     * Координаты точек подключения ShapeGeometry2
     *
     * @param left   координата фигуры слева
     * @param top    координата фигуры сверху
     * @param width  геометрия ширины
     * @param height Высота геометрии
     * @return массив точек подключения или null
     */
    final com.aspose.slides.internal.imaging3.PointF[] getConnectionPoints(float left, float top, float width, float height)
    {
        ShapeGeometry2 src = getTemplate();
        if (getTemplateIndex() != 0)
        {
            src = getAltTemplate();
        }

        // The result stays null when there is no table or when the table has no connection sites.
        com.aspose.slides.internal.imaging3.PointF[] rtn = null;
        if (src != null)
        {
            byte[][] aRef0 = {null};
            double[][] aRef1 = {null};
            buildGuideTables(width * 12700, height * 12700, aRef0, aRef1);
            byte[] type = aRef0[0];
            double[] values = aRef1[0];
            GeometryConnectionSite[] srcPoints = src.getPaths();
            if (srcPoints != null)
            {
                rtn = (com.aspose.slides.internal.imaging3.PointF[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(
                        com.aspose.slides.ms.System.ArrayHelper.createInstance(
                                com.aspose.slides.internal.conversion.ValueConverter.typeOf(com.aspose.slides.internal.imaging3.PointF.class),
                                srcPoints.length));
                for (int i = 0; i < rtn.length; i++)
                {
                    GeometryConnectionSite site = srcPoints[i];
                    // Site coordinates are evaluated in scaled units, divided by 12700 and shifted
                    // by left and top: 63500 gives 5 + left.
                    float x = src.evaluate(values, type, site.getPosition().getX()) / 12700.0F + left;
                    float y = src.evaluate(values, type, site.getPosition().getY()) / 12700.0F + top;
                    rtn[i] = new com.aspose.slides.internal.imaging3.PointF(x, y);
                }
            }
        }

        return rtn;
    }

    /**
     * Углы точек подключения ShapeGeometry2
     *
     * @param width  геометрия ширины
     * @param height Высота геометрии
     * @return Возвращает массив углов точек подключения или null
     */
    final float[] getPositions(float width, float height)
    {
        // The result is null under the same conditions as getConnectionPoints, and otherwise has
        // one angle per connection site.
        float[] rtn = null;

        ShapeGeometry2 src = getTemplate();
        if (getTemplateIndex() != 0)
        {
            src = getAltTemplate();
        }

        if (src != null)
        {
            byte[] type;
            byte[][] aRef0 = {null};
            double[][] aRef1 = {null};
            buildGuideTables(width * 12700, height * 12700, aRef0, aRef1);
            type = aRef0[0];
            double[] values = aRef1[0];
            GeometryConnectionSite[] srcPoints = src.getPaths();
            if (srcPoints != null)
            {
                rtn = new float[srcPoints.length];
                for (int i = 0; i < rtn.length; i++)
                {
                    // Angles go through evaluateAngle and are not divided by 12700, unlike the
                    // positions in getConnectionPoints.
                    rtn[i] = src.evaluateAngle(values, type, srcPoints[i].getAngle());
                }
            }
        }

        return rtn;
    }


    final void buildGuideTables(float width, float height, byte[][] guideType, double[][] guideValues)
    {
        // Every method of this class that calls this has already returned or thrown when the
        // chosen table is null.
        ShapeGeometry2 table = getTemplate();
        if (getTemplateIndex() != 0)
        {
            table = getAltTemplate();
        }

        evaluateFormulas(width, height, table.getAdjustables(), guideType, guideValues);
    }

    /**
     * Формулы подсчета, создание руководств
     *
     * @param width       Геометрия ширины
     * @param height      Высота геометрии
     * @param formulas    Список формул
     * @param guideType   Таблица типов направляющих (результат в guideType[0])
     * @param guideValues Таблица значений направляющих (результат в guideValues[0])
     */
    final void evaluateFormulas(float width, float height, GeometryFormula[] formulas, byte[][] guideType, double[][] guideValues)
    {
        // Slots 0 to 10 hold the built-in guides, and formula i goes into slot 11 + i.
        int initialGuides = 11;
        // With null formulas, both tables are empty, so even the built-in guides are absent.
        guideValues[0] = new double[formulas == null ? 0 : initialGuides + formulas.length];
        guideType[0] = new byte[formulas == null ? 0 : initialGuides + formulas.length];
        if (guideValues[0].length == 0)
        {
            return;
        }

        int c = 0, w = 1, h = 2, ss = 3, ls = 4, wd2 = 5, hd2 = 6, l = 7, t = 8, r = 9, b = 10;
        // Edge bits: l is 1, r is 2, t is 4 and b is 8; bit 16 marks a slot as computed.
        guideType[0][l] = 1;
        guideType[0][t] = 4;
        guideType[0][r] = 2;
        guideType[0][b] = 8;
        // All eleven built-ins are marked computed, so the pass loop below never evaluates them.
        for (byte i = 0; i < 11; i++)
        {
            guideType[0][i] |= 16;
        }

        guideValues[0][c] = 2.16E07;
        guideValues[0][w] = width;
        guideValues[0][h] = height;
        // ss and ls are the shorter and longer side: for width 254000 and height 127000, ss is
        // 127000, ls is 254000, wd2 is 127000 and hd2 is 63500.
        guideValues[0][ss] = ((width > height) ? height : width);
        guideValues[0][ls] = ((width > height) ? width : height);

        guideValues[0][wd2] = width / 2.0f;
        guideValues[0][hd2] = height / 2.0f;
        guideValues[0][l] = 0;
        guideValues[0][t] = 0;
        guideValues[0][r] = width;
        guideValues[0][b] = height;

        double val;
        // The count starts non-zero so that the first pass always runs.
        int iterations = initialGuides;
        int iterBeg, iterEnd;
        int iterMin;
        iterBeg = 0;
        iterEnd = guideValues[0].length;
        int indexL = -1;
        int indexT = -1;
        int indexR = -1;
        int indexB = -1;
        // Формулы, ссылающиеся на ещё не вычисленные направляющие, пересчитываются на следующем проходе
        while ((iterations > 0) && (iterBeg < guideValues[0].length))
        {
            // Each pass restarts at the lowest slot the previous pass could not resolve. The loop
            // stops after a pass that computes nothing, or once no slot is left unresolved.
            // Example: if slot 11 reads slot 12, pass 1 computes 12, and pass 2 computes 11. A
            // cycle leaves its slots at 0 and unmarked.
            iterMin = iterBeg;
            iterBeg = iterEnd;
            iterEnd = guideValues[0].length;
            iterations = 0;


            for (int index = com.aspose.slides.ms.convert.MathHelper.max(iterMin, initialGuides); index < guideValues[0].length; index++)
            {
                // Slots computed in an earlier pass, or earlier in this pass, are skipped.
                if ((guideType[0][index] & 16) == 16)
                {
                    continue;
                }

                GeometryFormula fmla = formulas[index - initialGuides];
                byte type1, type2, type3;
                byte[] aRef0 = {0};
                double arg1 = getGuideValue(guideValues[0], guideType[0], fmla.getArg1(), aRef0);
                type1 = aRef0[0];
                byte[] aRef1 = {0};
                double arg2 = getGuideValue(guideValues[0], guideType[0], fmla.getArg2(), aRef1);
                type2 = aRef1[0];
                byte[] aRef2 = {0};
                double arg3 = getGuideValue(guideValues[0], guideType[0], fmla.getArg3(), aRef2);
                type3 = aRef2[0];
                // An unresolved argument defers the formula and records the lowest deferred slot
                // for the next pass.
                if (com.aspose.slides.ms.System.FloatUtil.isNaN(arg1)
                        || com.aspose.slides.ms.System.FloatUtil.isNaN(arg2)
                        || com.aspose.slides.ms.System.FloatUtil.isNaN(arg3))
                {
                    if (index < iterBeg)
                    {
                        iterBeg = index;
                    }

                    continue;
                }

                switch (fmla.getOpcode())
                {
                    case 0:
                        // A zero arg3 gives infinity, or NaN for 0/0; a NaN stored here makes
                        // every formula that reads this slot look unresolved on every pass.
                        val = (arg1 * arg2 / arg3);
                        break;
                    case 1:
                        val = (arg1 + arg2 - arg3);
                        break;
                    case 2:
                        val = ((arg1 + arg2) / arg3);
                        break;
                    case 3:
                        val = ((arg1 > 0) ? arg2 : arg3);
                        break;
                    case 4:
                        val = com.aspose.slides.ms.convert.MathHelper.abs(arg1);
                        break;
                    case 5:
                        // The atan2 result is divided by the same constant that opcodes 7, 13 and
                        // 15 multiply their angle argument by, so angles leave and enter in one
                        // unit.
                        val = com.aspose.slides.ms.convert.MathHelper.atan2(arg2, arg1) / 2.9088820866572157E-07;
                        break;
                    case 6:
                        val = (arg1 * com.aspose.slides.ms.convert.MathHelper.cos(com.aspose.slides.ms.convert.MathHelper.atan2(arg3, arg2)));
                        break;
                    case 7:
                        val = arg1 * com.aspose.slides.ms.convert.MathHelper.cos(arg2 * 2.9088820866572157E-07);
                        break;
                    case 8:
                        val = com.aspose.slides.ms.convert.MathHelper.min(arg1, arg2);
                        break;
                    case 9:
                        val = com.aspose.slides.ms.convert.MathHelper.max(arg1, arg2);
                        break;
                    case 10:
                        val = com.aspose.slides.ms.convert.MathHelper.sqrt(arg1 * arg1 + arg2 * arg2 + arg3 * arg3);
                        break;
                    case 11:
                        // For (5, 2, 8) this gives 5, for (1, 9, 4) it gives 4, and for (1, 3, 8)
                        // it gives 3.
                        val = ((arg1 > arg2) ? arg1 : (arg2 > arg3) ? arg3 : arg2);
                        break;
                    case 12:
                        val = arg1 * com.aspose.slides.ms.convert.MathHelper.sin(com.aspose.slides.ms.convert.MathHelper.atan2(arg3, arg2));
                        break;
                    case 13:
                        val = arg1 * com.aspose.slides.ms.convert.MathHelper.sin(arg2 * 2.9088820866572157E-07);
                        break;
                    case 14:
                        val = com.aspose.slides.ms.convert.MathHelper.sqrt(arg1);
                        break;
                    case 15:
                        val = arg1 * com.aspose.slides.ms.convert.MathHelper.tan(arg2 * 2.9088820866572157E-07);
                        break;
                    case 16:
                        val = arg1;
                        break;
                    default:
                        // An unknown opcode keeps the slot's current value, which is still the
                        // array default 0.
                        val = guideValues[0][index];
                        break;
                }

                guideValues[0][index] = val;

                // Names outside the eight in GUIDE_NAMES skip this switch; only a guide's value,
                // not its type, is changed here.
                switch (GUIDE_NAMES.indexOf(fmla.getName()))
                {
                    case 0: // xl
                        // The x-named cases remember the latest slot whose value lies strictly
                        // between l and r: with width 100, an xl of 40 is remembered.
                        if ((guideValues[0][index] > guideValues[0][l]) && (guideValues[0][index] < guideValues[0][r]))
                        {
                            indexL = index;
                        }

                        break;
                    case 1: // xt
                        if ((guideValues[0][index] > guideValues[0][l]) && (guideValues[0][index] < guideValues[0][r]))
                        {
                            indexT = index;
                        }

                        break;
                    case 2: // xr
                        if ((guideValues[0][index] > guideValues[0][l]) && (guideValues[0][index] < guideValues[0][r]))
                        {
                            indexR = index;
                        }

                        break;
                    case 3: // xb
                        if ((guideValues[0][index] > guideValues[0][l]) && (guideValues[0][index] < guideValues[0][r]))
                        {
                            indexB = index;
                        }

                        break;
                    // y guides lying inside the vertical range correct the matching value to the range edge
                    case 4: // yl
                        if ((indexL > -1) && (guideValues[0][index] > guideValues[0][t]) &&
                                (guideValues[0][index] < guideValues[0][b]))
                        {
                            // An yl strictly between t and b moves the remembered xl slot, not
                            // this one, to l: with the xl of 40 above and an yl of 30, that slot
                            // becomes 0.
                            guideValues[0][indexL] = guideValues[0][l];
                        }

                        break;
                    case 5: // yt
                        if ((indexT > -1) && (guideValues[0][index] > guideValues[0][t]) &&
                                (guideValues[0][index] < guideValues[0][b]))
                        {
                            // For yt, this slot itself is moved to t, and only once an xt inside
                            // the range has been seen.
                            guideValues[0][index] = guideValues[0][t];
                        }

                        break;
                    case 6: // yr
                        if ((indexR > -1) && (guideValues[0][index] > guideValues[0][t]) &&
                                (guideValues[0][index] < guideValues[0][b]))
                        {
                            // As with yl, the remembered xr slot is the one moved, here to r.
                            guideValues[0][indexR] = guideValues[0][r];
                        }

                        break;
                    case 7: // yb
                        if ((indexB > -1) && (guideValues[0][index] > guideValues[0][t]) &&
                                (guideValues[0][index] < guideValues[0][b]))
                        {
                            // As with yt, this slot itself is moved to b.
                            guideValues[0][index] = guideValues[0][b];
                        }

                        break;
                }


                // A guide inherits the edge bits of the guides it reads: one reading r (18) and b
                // (24) gets 2 | 8 | 16 = 26, while constants and adjust values add no bits.
                guideType[0][index] =
                        (byte) ((type1 | type2 | type3) | 16);
                iterations++;
            }
        }
    }

    private double getGuideValue(double[] guideTableValue, byte[] guideTableType, long point, byte[] type)
    {
        double result;
        // The type is 0 unless the point refers to a computed guide.
        type[0] = 0;
        // Выше порога - ссылка на значение регулировки, ниже отрицательного порога - на направляющую
        if (point > 27273042316900L)
        {
            // Points above the upper bound count from 1: the bound plus 1 reads adjust value 0 of
            // the wrapped template.
            result = getPoints()[(int) ((point - 27273042316900L) - 1L)].getMilliseconds();
        }
        else if (point < -27273042329600L)
        {
            // Points below the lower bound count downward: the bound minus 1 reads slot 0 (c), and
            // the bound minus 12 reads slot 11, the first formula.
            int index = (int) ((-27273042329600L - point) - 1L);

            if ((guideTableType[index] & 16) == 16)
            {
                type[0] = ((guideTableType[index]));

                result = guideTableValue[index];
            }
            else
            {
                // NaN is the signal that evaluateFormulas checks to defer a formula to a later
                // pass.
                result = Double.NaN;
            }
        }
        else
        {
            // Anything between the two bounds is a literal constant and is returned as a number.
            result = point;
        }

        return result;
    }


    /**
     * Массив пустых ArcPathDefinition.
     *
     * @type ArcPathDefinition[]
     */
    public static final ArcPathDefinition[] EMPTY = new ArcPathDefinition[0];

    /**
     * Клонирование набора AdjustValue
     *
     * @param source исходный набор
     * @return копия набора
     */
    static AdjustValue[] clonePoints(AdjustValue[] source)
    {
        // The source must not be null; its length is read before any copy is made.
        AdjustValue[] rtn = new AdjustValue[source.length];
        for (int i = 0; i < source.length; i++)
        {
            rtn[i] = new AdjustValue(source[i]);
        }

        return rtn;
    }

    /**
     * Клонирование GeometryDefinition вместе с его ShapeGeometry2
     *
     * @param source исходное определение
     * @return копия определения
     */
    static GeometryDefinition copyTemplate(GeometryDefinition source)
    {
        // Passes the arrays returned by the source's getters, plus only the first rect start and
        // end point, or null where those arrays are absent.
        ShapeGeometry2 table = new ShapeGeometry2(
                source.getPoints(),
                source.getGuides(),
                source.getConnectionSites(),
                source.getAdjustHandles(),
                source.getPaths(),
                (source.getRectStarts() == null) ? null : source.getRectStarts()[0],
                (source.getRectEnds() == null) ? null : source.getRectEnds()[0]);

        GeometryDefinition Result = new GeometryDefinition(table);
        Result.getTemplate().setGeometryType(source.getTemplateIndex());
        // The alternate template is looked up again by index rather than taken from the source's
        // own alternate template.
        Result.getTemplate().setParent(ShapeTemplates.forIndex(source.getTemplateIndex()));
        return Result;
    }
}
