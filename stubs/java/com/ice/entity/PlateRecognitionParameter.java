// Stand-in for the ICE plate SDK's PlateRecognitionParameter (no recognition engine here): one
// preview frame and the box to search in.
package com.ice.entity;

public class PlateRecognitionParameter {
    public int height;
    public int width;
    public byte[] picByte;
    public PlateIDCfg plateIDCfg = new PlateIDCfg();

    public static class PlateIDCfg {
        public int bRotate;
        public int left;
        public int right;
        public int top;
        public int bottom;
    }
}
