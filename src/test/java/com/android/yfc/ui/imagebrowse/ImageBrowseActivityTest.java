/*
 * Opens the image browser as callers do, with intent extras, and checks what it shows. A URL list
 * is loaded from the test backend's server and checked by pixel colour, and resource-id lists and
 * single resources are checked by page count and indicator visibility. Backend.upAside runs once
 * before the class and Backend.restore once after it.
 */
package com.android.yfc.ui.imagebrowse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.yfc.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.mineria.eh.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image browser as a caller opens it, over the backend's image URLs and over resource ids. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBrowseActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.upAside();
    }

    @AfterClass
    public static void restoreBackend() {
        Backend.restore();
    }

    /**
     * The caller's extras are kept; only the target class is set on the intent before the activity
     * is built and resumed.
     */
    static ImageBrowseActivity open(Intent extras) {
        return Robolectric.buildActivity(ImageBrowseActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class)).setup().get();
    }

    /** The sum of the top-left pixels the pages show. */
    static int pixels(ViewPager pager) {
        // Sums the top-left pixel of every page currently in the pager. A page without a
        // BitmapDrawable adds 0, so the sum only matches once real bitmaps have loaded.
        int sum = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView v = pager.getChildAt(i).findViewById(R.id.photo_view);
            sum += v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0) : 0;
        }
        return sum;
    }

    @Test
    public void urlListOpensAtThePositionAndATapCloses() {
        String base = Backend.server.baseUrl();
        // Flag 0 goes with the URL list; position 1 should open on the second image.
        ImageBrowseActivity a = open(new Intent().putExtra(ImageBrowseIntent.PARAM_FLAG_ENUM, 0).putExtra(ImageBrowseIntent.PARAM_POSITION, 1)
                .putExtra(ImageBrowseIntent.PARAM_URL_GROUP, new ArrayList<>(Arrays.asList(base + "img/ff0000.png", base + "img/00ff00.png"))));
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Position 1 comes from PARAM_POSITION rather than the default first page.
        assertEquals(1, pager.getCurrentItem());
        // The indicator shows because there is more than one image.
        assertEquals(View.VISIBLE, a.findViewById(R.id.indicator).getVisibility());
        // Both pages are children because a ViewPager keeps the neighbour of the current page; one
        // red and one green pixel give Color.RED + Color.GREEN.
        assertTrue(Backend.until(() -> pixels(pager) == Color.RED + Color.GREEN)); // both of the server's images in place of the placeholder
        // A tap on the container must close the browser.
        a.findViewById(R.id.container).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void resourcesAsAListOrOneImage() {
        // Flag 2 goes with the list of resource ids: three ids give three pages.
        ImageBrowseActivity list = open(new Intent().putExtra(ImageBrowseIntent.PARAM_FLAG_ENUM, 2)
                .putIntegerArrayListExtra(ImageBrowseIntent.PARAM_RES_ID_GROUP, new ArrayList<>(Arrays.asList(R.mipmap.ic_launcher, R.mipmap.img_placeholder, R.drawable.icon_empty_img))));
        assertEquals(3, ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Flag 3 takes a single resource id and yields exactly one page.
        ImageBrowseActivity one = open(new Intent().putExtra(ImageBrowseIntent.PARAM_FLAG_ENUM, 3).putExtra(ImageBrowseIntent.PARAM_RES_ID_SINGLE, R.mipmap.ic_launcher));
        assertEquals(1, ((ViewPager) one.findViewById(R.id.viewPager)).getAdapter().getCount());
        // With only one image, the indicator is GONE, so it takes no space.
        assertEquals(View.GONE, one.findViewById(R.id.indicator).getVisibility());
    }
}
