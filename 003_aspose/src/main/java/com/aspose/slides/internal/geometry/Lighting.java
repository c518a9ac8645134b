package com.aspose.slides.internal.geometry;

/**
 * A directional light for the 3-D shaders: the direction it shines in, the ambient, diffuse and
 * specular colors (channels in 0..1) and the specular power.
 */
public class Lighting {
    private Vector3 direction = new Vector3(0.0f, 0.0f, -1.0f);
    private Vector3 ambient = new Vector3(0.0f);
    private Vector3 diffuse = new Vector3(1.0f);
    private Vector3 specular = new Vector3(0.0f);
    private float shininess = 1.0f;

    private Lighting() {
    }

    /**
     * A white light shining into the screen (along -z), with no ambient or specular part.
     */
    public static Lighting create() {
        return new Lighting();
    }

    public Vector3 getDirection() {
        return direction;
    }

    public void setDirection(Vector3 value) {
        direction = value;
    }

    public Vector3 getAmbient() {
        return ambient;
    }

    public void setAmbient(Vector3 value) {
        ambient = value;
    }

    public Vector3 getDiffuse() {
        return diffuse;
    }

    public void setDiffuse(Vector3 value) {
        diffuse = value;
    }

    public Vector3 getSpecular() {
        return specular;
    }

    public void setSpecular(Vector3 value) {
        specular = value;
    }

    public float getShininess() {
        return shininess;
    }

    public void setShininess(float value) {
        shininess = value;
    }
}
