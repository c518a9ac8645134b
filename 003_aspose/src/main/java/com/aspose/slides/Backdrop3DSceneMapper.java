/*
 * Copies a 3D backdrop between the scene model and a Backdrop element, in either direction.
 * readScene casts the element's coordinates to float and passes them through the scene setters.
 * writeScene calls the delegate for an element only when the scene has a non-zero normal or up
 * vector.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Backdrop;

class Backdrop3DSceneMapper
{
    public static void readScene(IBackdrop3DScene scene, Backdrop backdrop)
    {
        // A missing element leaves the scene unchanged.
        if (backdrop == null) return;
        scene.setAnchorPoint(new float[]{(float)backdrop.getAnchor().getX(), (float)backdrop.getAnchor().getY(), (float)backdrop.getAnchor().getZ()});
        // When scene is a Backdrop3DSceneImpl, its setters call normalize() on the normal and up
        // vectors but not on the anchor point.
        scene.setNormalVector(new float[]{(float)backdrop.getNormal().getDx(), (float)backdrop.getNormal().getDy(), (float)backdrop.getNormal().getDz()});
        scene.setUpVector(new float[]{(float)backdrop.getUpPosition().getDx(), (float)backdrop.getUpPosition().getDy(), (float)backdrop.getUpPosition().getDz()});
    }

    public static void writeScene(IBackdrop3DScene scene, final Func<Backdrop> backdropDelegate)
    {
        float[] anchor = scene.getAnchorPoint();
        float[] normalVector = scene.getNormalVector();
        float[] upVector = scene.getUpVector();
        // The anchor point alone never triggers a write: anchor (1,2,3) with both vectors at
        // (0,0,0) writes nothing.
        if (normalVector[0] != 0 || normalVector[1] != 0 || normalVector[2] != 0 || upVector[0] != 0 || upVector[1] != 0 || upVector[2] != 0)
        {
            // The delegate is called only inside this branch, so no element is created for an
            // empty scene.
            Backdrop backdrop = backdropDelegate.invoke();
            backdrop.getAnchor().setX(anchor[0]);
            backdrop.getAnchor().setY(anchor[1]);
            backdrop.getAnchor().setZ(anchor[2]);

            backdrop.getNormal().setDx(normalVector[0]);
            backdrop.getNormal().setDy(normalVector[1]);
            backdrop.getNormal().setDz(normalVector[2]);

            backdrop.getUpPosition().setDx(upVector[0]);
            backdrop.getUpPosition().setDy(upVector[1]);
            backdrop.getUpPosition().setDz(upVector[2]);
        }
    }
}
