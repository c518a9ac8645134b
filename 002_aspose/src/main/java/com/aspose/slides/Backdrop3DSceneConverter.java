/*
 * Moves backdrop scene geometry between the model's IBackdrop3DScene and the odf Backdrop record.
 * loadScene copies the record's anchor coordinates and its normal and up components into three new
 * three-element float arrays. saveScene reads the scene's arrays back and fills a record obtained
 * from the factory, but only when the normal or up vector is non-zero.
 */
package com.aspose.slides;

class Backdrop3DSceneConverter {
    public static void loadScene(IBackdrop3DScene scene, com.aspose.slides.odf.Backdrop sceneData) {
        // A missing record leaves the scene's vectors as they were.
        if (sceneData == null) {
            return;
        }
        // Each component is cast to float, so any wider value in the record is narrowed.
        scene.setAnchorPoint(new float[] {
            (float) sceneData.getAnchorPoint().getX(),
            (float) sceneData.getAnchorPoint().getY(),
            (float) sceneData.getAnchorPoint().getZ(),
        });
        scene.setNormalVector(new float[] {
            (float) sceneData.getNormalVector().getDx(),
            (float) sceneData.getNormalVector().getDy(),
            (float) sceneData.getNormalVector().getDz(),
        });
        scene.setUpVector(new float[] {
            (float) sceneData.getUpVector().getDx(),
            (float) sceneData.getUpVector().getDy(),
            (float) sceneData.getUpVector().getDz(),
        });
    }

    public static void saveScene(IBackdrop3DScene scene, com.aspose.slides.odf.Backdrop.BackdropFactory factory) {
        // Each of the three arrays must hold at least three elements, because indexes 0 to 2 are
        // read below.
        float[] anchorPoint = scene.getAnchorPoint();
        float[] normalVector = scene.getNormalVector();
        float[] upVector = scene.getUpVector();
        // Nothing is written when both the normal and the up vector are zero.
        if (normalVector[0] != 0 || normalVector[1] != 0 || normalVector[2] != 0
            || upVector[0] != 0 || upVector[1] != 0 || upVector[2] != 0) {
            // The anchor point plays no part in the test. A scene with a set anchor but zero
            // normal and up vectors writes nothing, while normal (0, 0, 0) with up (0, 1, 0) is
            // written in full.
            com.aspose.slides.odf.Backdrop sceneData = factory.create();
            sceneData.getAnchorPoint().setX(anchorPoint[0]);
            sceneData.getAnchorPoint().setY(anchorPoint[1]);
            sceneData.getAnchorPoint().setZ(anchorPoint[2]);
            sceneData.getNormalVector().setDx(normalVector[0]);
            sceneData.getNormalVector().setDy(normalVector[1]);
            sceneData.getNormalVector().setDz(normalVector[2]);
            sceneData.getUpVector().setDx(upVector[0]);
            sceneData.getUpVector().setDy(upVector[1]);
            sceneData.getUpVector().setDz(upVector[2]);
        }
    }
}
