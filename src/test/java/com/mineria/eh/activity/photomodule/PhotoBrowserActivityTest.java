/*
 * Checks the two photo viewers. The single viewer is reached from the Me tab's avatar and built
 * from the intent that tap started; it closes on a tap once the image has loaded. The browser is
 * started directly with a list of image urls served by the backend and the url to show first.
 */
package com.mineria.eh.activity.photomodule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.fragment.MnFragmentFourthTest;
import com.mineria.eh.util.UserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One photo (the Me tab's avatar) and a set of photos (a notice's images). */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /**
     * A png on the backend named by its colour; for example, img("ff0000") ends in
     * "img/ff0000.png".
     */
    static String img(String rgb) {
        return Backend.server.baseUrl() + "img/" + rgb + ".png";
    }

    /**
     * cur is the photo shown first and need not be one of urls.
     */
    static Intent browse(String cur, String... urls) {
        return new Intent(RuntimeEnvironment.getApplication(), PhotoBrowserActivity.class).putExtra("imageUrls", urls).putExtra("curImageUrl", cur);
    }

    @Test
    public void showsTheAvatarAndClosesOnATap() {
        Backend.login("13800000142");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.ll_me).performClick();
        // Gives the Me tab time to load the profile before its avatar is tapped.
        Backend.idle(500);
        MnFragmentFourthTest.page(m).findViewById(R.id.iv_head).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(UserUtil.getAvatar(), i.getStringExtra("photo_url"));
        SinglePhotoActivity a = Robolectric.buildActivity(SinglePhotoActivity.class, i).setup().get();
        ImageView photo = a.findViewById(R.id.iv_photo);
        // The viewer loads asynchronously; a BitmapDrawable means the image has arrived.
        assertTrue(Backend.until(() -> photo.getDrawable() instanceof BitmapDrawable));
        photo.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pagesThroughASetFromTheTappedPhoto() {
        // The current url is the second of the three urls, so the counter reads 2/3.
        PhotoBrowserActivity a = Robolectric.buildActivity(PhotoBrowserActivity.class,
                browse(img("ff0000"), img("00ff00"), img("ff0000"), img("0000ff"))).setup().get();
        TextView order = a.findViewById(R.id.photoOrderTv);
        assertEquals("2/3", order.getText().toString());
        ViewPager pager = a.findViewById(R.id.pager);
        // setCurrentItem takes a zero-based index, so index 2 is the third photo: 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", order.getText().toString());
        Backend.idle(300);
        // The last child is taken as the page now shown, and tapping it closes the browser.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        page.performClick();
        assertTrue(a.isFinishing());

        // With one url that is not the current one, the pager is hidden and the centre image shows
        // instead.
        PhotoBrowserActivity single = Robolectric.buildActivity(PhotoBrowserActivity.class, browse(img("ffff00"), img("00ff00"))).setup().get();
        assertEquals(View.GONE, single.findViewById(R.id.pager).getVisibility());
        assertEquals(View.VISIBLE, single.findViewById(R.id.centerIv).getVisibility());
    }
}
