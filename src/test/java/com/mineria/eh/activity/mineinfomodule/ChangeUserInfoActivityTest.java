/*
 * Robolectric tests of the profile editor and the About page against a backend started once per
 * class. Each profile test signs a user in, drives the screen through its views, then reads the
 * saved profile back from the server to check what was stored. The photo test hands the picker's
 * result straight to the activity with receiveResult, so the picker screen itself never runs.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.util.UserUtil;

import org.devio.takephoto.model.TImage;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the nickname and avatar; the About page. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /**
     * The profile as the server holds it, read with the token the app has stored, so it reflects
     * what the activity saved rather than what it shows.
     */
    static JsonObject me() {
        return Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data");
    }

    /**
     * Polls until finish has been called, which the tests take as the sign that the save went
     * through.
     */
    static void idleUntilFinishing(android.app.Activity a) {
        Backend.until(a::isFinishing);
    }

    /** A photo picked (and cropped) for the avatar is uploaded, then saved with the new nickname. */
    @Test
    public void savesAPickedPhotoAndANewNickname() throws Exception {
        Backend.login("13800000401");
        ChangeUserInfoActivity a = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        EditText name = a.findViewById(R.id.et_nick_name);
        assertEquals(UserUtil.getNickname(), name.getText().toString());
        // The more icon must start the picker for exactly one image with a crop width of 200; the
        // intent is kept so the result below can answer it.
        a.findViewById(R.id.iv_more).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(TakePhotosActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra(TakePhotosActivity.LIMIT_KEY, 0));
        assertEquals(200, pick.getIntExtra(TakePhotosActivity.CROP_WIDTH_KEY, 0));

        // A real image is fetched from the backend into the cache dir so the upload has bytes; its
        // length is compared with the uploaded file at the end.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (InputStream in = new URL(Backend.server.baseUrl() + "img/5c6bc0.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(photo.getPath()));
        // Answers the kept picker intent as if a photo was picked and cropped: the picker's result
        // code plus a list holding one TImage under RESULT_IMAGES.
        shadowOf(a).receiveResult(pick, TakePhotosActivity.TAKE_PHOTO_RESULT_CODE, new Intent().putExtra(TakePhotosActivity.RESULT_IMAGES, images));
        name.setText("小熊妈妈");
        Backend.idle(50);
        a.findViewById(R.id.qmui_sq).performClick();
        idleUntilFinishing(a);
        assertTrue(a.isFinishing());
        JsonObject me = me();
        assertEquals("小熊妈妈", me.get("nickname").getAsString());
        // The avatar must be a new file under the server's upload path, and its length must equal
        // the local file's, so the picked photo itself was sent.
        String avatar = me.get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(Backend.server.baseUrl() + "upload/"));
        assertEquals(photo.length(), new URL(avatar).openConnection().getContentLengthLong());
    }

    /** A default avatar is saved by its address without an upload; an empty nickname is refused. */
    @Test
    public void savesADefaultAvatarAndNeedsANickname() {
        Backend.login("13800000402");
        ChangeUserInfoActivity a = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.ry_head);
        // Waits for the default avatar grid to lay out a third child; the server's default list
        // must hold 4 entries, and entry 2 is the one tapped.
        assertTrue(Backend.until(() -> grid.getChildAt(2) != null));
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(2).performClick();
        ((EditText) a.findViewById(R.id.et_nick_name)).setText("");
        Backend.idle(50);
        // With an empty nickname the save is refused with a toast, and the activity stays open.
        a.findViewById(R.id.qmui_sq).performClick();
        assertEquals("名称不能为空!", Backend.toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_nick_name)).setText("阿宝");
        Backend.idle(50);
        a.findViewById(R.id.qmui_sq).performClick();
        idleUntilFinishing(a);
        JsonObject me = me();
        assertEquals("阿宝", me.get("nickname").getAsString());
        // The saved avatar equals the image address of entry 2 in the default list, fetched
        // without a token, so no upload was needed.
        assertEquals(Backend.api(null, "user/defaultAvatar").getAsJsonArray("data").get(2).getAsJsonObject().get("image").getAsString(),
                me.get("avatar").getAsString());
    }

    /** The About page shows the server's text; back closes it. */
    @Test
    public void aboutShowsTheServersText() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // Passes only once the WebView has been given data through loadDataWithBaseURL that
        // contains the server's About title.
        assertTrue(Backend.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("关于我们")));
        a.findViewById(R.id.btn_back).performClick();
        Backend.idle(50); // lets ButterKnife take clicks again
        assertTrue(a.isFinishing());
    }
}
