// Stand-in for AndroidAutoSize's UnitsManager (not served by a registry): the design size in dp and
// whether dp and sp are adapted to it.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private float designWidth;
    private float designHeight;
    private boolean supportDP = true;
    private boolean supportSP = true;

    public UnitsManager setDesignWidth(float width) {
        designWidth = width;
        return this;
    }

    public UnitsManager setDesignHeight(float height) {
        designHeight = height;
        return this;
    }

    public UnitsManager setDesignSize(float width, float height) {
        designWidth = width;
        designHeight = height;
        return this;
    }

    public UnitsManager setSupportDP(boolean support) {
        supportDP = support;
        return this;
    }

    public UnitsManager setSupportSP(boolean support) {
        supportSP = support;
        return this;
    }

    public float getDesignWidth() {
        return designWidth;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }
}
