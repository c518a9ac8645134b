package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector3;

/**
 * Vertex of the chart surface: a plotted position plus a relative value depth that drives the
 * colour ramp. Both are set only through the constructor.
 */
class DataPoint2 {
    
    // Глубина, в которой находится точка данных
    private float depth;
    
    // Позиция точки данных в плоскости диаграммы
    private Vector3 position = new Vector3();
    
    // Получить глубину, в которой находится точка данных
    public final float getDepth() {
        return depth;
    }
    
    // Установить глубину, в которой находится точка данных
    private void setDepth(float value) {
        depth = value;
    }
    
    // Получить позицию точки данных в плоскости диаграммы
    public final Vector3 getPosition() {
        return position.copy();
    }
    
    // Установить позицию точки данных в плоскости диаграммы
    private void setPosition(Vector3 value) {
        position = value.copy();
    }
    
    // Инициализирует новый экземпляр класса точки данных
    public DataPoint2(Vector3 position, float depth) {
        setDepth(depth);
        setPosition(position.copy());
    }
}
