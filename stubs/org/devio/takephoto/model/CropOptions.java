// Stand-in for TakePhoto's CropOptions, written for this project: crop to an aspect ratio (aspectX:aspectY)
// or to an output size in pixels (outputX x outputY).
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX, aspectY, outputX, outputY;

    public int getAspectX() {
        return outputX > 0 && outputY > 0 ? outputX : aspectX;
    }

    public int getAspectY() {
        return outputX > 0 && outputY > 0 ? outputY : aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** This stand-in always crops by itself; the choice of a system cropper is accepted and has no effect. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
