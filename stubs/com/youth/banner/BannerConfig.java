// Stand-in for youth Banner 1.4's BannerConfig, written for this project: banner styles and indicator gravities.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1, NUM_INDICATOR = 2, NUM_INDICATOR_TITLE = 3,
            CIRCLE_INDICATOR_TITLE = 4, CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;
}
