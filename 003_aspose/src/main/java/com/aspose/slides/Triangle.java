package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Holds three vertex references. The setters are private, so the vertices are fixed after
 * construction, and splitQuad shares the diagonal vertices between its two triangles.
 */
class Triangle {
    
    // Одна из вершин треугольника
    private DataPoint2 vertex1;
    
    // Одна из вершин треугольника
    private DataPoint2 vertex2;
    
    // Одна из вершин треугольника
    private DataPoint2 vertex3;
    
    // Получает одну из вершин треугольника
    public final DataPoint2 getVertex1() {
        return vertex1;
    }
    
    // Устанавливает одну из вершин треугольника
    private void setVertex1(DataPoint2 value) {
        vertex1 = value;
    }
    
    // Получает одну из вершин треугольника
    public final DataPoint2 getVertex2() {
        return vertex2;
    }
    
    // Устанавливает одну из вершин треугольника
    private void setVertex2(DataPoint2 value) {
        vertex2 = value;
    }
    
    // Получает одну из вершин треугольника
    public final DataPoint2 getVertex3() {
        return vertex3;
    }
    
    // Устанавливает одну из вершин треугольника
    private void setVertex3(DataPoint2 value) {
        vertex3 = value;
    }
    
    // Получает глубину первой вершины
    public final float getDepth1() {
        return getVertex1().getDepth();
    }
    
    // Получает глубину второй вершины
    public final float getDepth2() {
        return getVertex2().getDepth();
    }
    
    // Получает глубину третьей вершины
    public final float getDepth3() {
        return getVertex3().getDepth();
    }
    
    // Получает массив индексов точки данных для построения треугольника
    public final int[] getIndices() {
        // Always 0, 1, 2 in a new array, matching the order returned by projectVertices.
        return new int[] { 0, 1, 2 };
    }
    
    // Получает нормаль треугольника
    public final Vector3 getNormal() {
        // Normal is (v3 - v1) x (v3 - v2), normalised, so its direction depends on the vertex
        // order chosen in splitQuad.
        Vector3 v1Pos = getVertex1().getPosition().copy();
        Vector3 v2Pos = getVertex2().getPosition().copy();
        Vector3 v3Pos = getVertex3().getPosition().copy();
        return Vector3.cross(Vector3.subtract(v3Pos,
                v1Pos).copy(),
                Vector3.subtract(v3Pos, v2Pos).copy()).normalized();
    }
    
    // Получает максимальную глубину треугольника
    public final float getMaxDepth() {
        // Depth range over the three vertices; it bounds this triangle's colour ramp.
        return IndexMath.max(getDepth1(), IndexMath.max(getDepth2(), getDepth3()));
    }
    
    // Получает минимальную глубину треугольника
    public final float getMinDepth() {
        return IndexMath.min(getDepth1(), IndexMath.min(getDepth2(), getDepth3()));
    }
    
    // Инициализирует новый экземпляр треугольного класса с набором трех точек данных.
    public Triangle(DataPoint2 v1, DataPoint2 v2, DataPoint2 v3) {
        setVertex1(v1);
        setVertex2(v2);
        setVertex3(v3);
    }
    
    // Переводит вершины в координаты относительно центра с обращённой осью Y
    public final Vector3[] projectVertices(Vector2 center) {
        // Shifts to the centre and flips Y. Example: centre (100, 50) and vertex (130, 20, 5) give
        // (30, 30, 5); Z is kept unchanged.
        Vector3 v1Pos = getVertex1().getPosition().copy();
        Vector3 v2Pos = getVertex2().getPosition().copy();
        Vector3 v3Pos = getVertex3().getPosition().copy();
        
        Vector3 v1 = new Vector3(v1Pos.getX() - center.getX(), center.getY() - v1Pos.getY(),
                v1Pos.getZ());
        
        Vector3 v2 = new Vector3(v2Pos.getX() - center.getX(), center.getY() - v2Pos.getY(),
                v2Pos.getZ());
        
        Vector3 v3 = new Vector3(v3Pos.getX() - center.getX(), center.getY() - v3Pos.getY(),
                v3Pos.getZ());
        
        Vector3[] projectedVertices = new Vector3[3];
        projectedVertices[0] = v1;
        projectedVertices[1] = v2;
        projectedVertices[2] = v3;
        return projectedVertices;
    }
}
