package com.mitano.model.bmi;

/**
 * One entry of the height picker list.
 */
public class HeightModel {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
