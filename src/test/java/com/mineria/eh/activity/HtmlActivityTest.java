/*
 * Tests HtmlActivity's "jump" JavaScript interface, PrivacyRuleDialog with the PrivacyRuleActivity
 * tabs it leads to, and the agreement links of the launch dialog and the login screen. The backend
 * is started once for the class. get fetches a page body from the server, next pops the next
 * started-activity intent, and tapLinks clicks the ClickableSpans of a text view and collects the
 * intents they start. The tests drain queued intents before they act, so next() yields only what
 * their own steps started. The text helpers flatten a view tree into its text so page contents can
 * be matched.
 */
package com.mineria.eh.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ApplyUnlockActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.activity.loginmodule.PrivacyRuleActivity;
import com.mineria.eh.dialog.PrivacyRuleDialog;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.constant.EnvironmentConstant;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages with the "jump" bridge; the agreement and privacy dialog, tabs and pages. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    @BeforeClass
    public static void backend() {
        // Runs once, before any test in the class.
        Backend.up();
    }

    static String get(String url) throws Exception {
        // The delimiter \A matches only at the start of input, so next() returns the whole body as
        // one token; an empty body makes next() throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one, and it
        // returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps each link of a text view and returns the screens they open. */
    static List<Intent> tapLinks(TextView v) {
        List<Intent> opened = new ArrayList<>();
        // The cast fails if the text is not Spanned. Each onClick is followed by exactly one
        // next(), so the list holds one entry per link, null where a link started nothing. This
        // pairing holds only if a click starts at most one screen before next() is called.
        for (ClickableSpan link : ((Spanned) v.getText()).getSpans(0, v.length(), ClickableSpan.class)) {
            link.onClick(v);
            opened.add(next());
        }
        return opened;
    }

    /** The customer-service page calls jump.startToApplyActivity() and jump.kefu(agent): the unlock form, and the agent's chat with its welcome. */
    @Test
    public void jumpBridgeOpensTheUnlockFormAndTheServiceChat() throws Exception {
        // Logs in first; the loop after it drains queued intents so that next() later sees only
        // the bridge calls.
        Backend.login("13800000501");
        while (next() != null) ;
        // The token and id travel in the URL fragment. The whole URL goes in the "city_info" extra
        // and must be the exact URL the web view loads.
        String url = EnvironmentConstant.mHost + "/index/kefu/index#/?token=" + UserUtil.getToken() + "&id=3";
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("city_info", url)).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Reads the agent from the served page: group 1 is the nickname (no quote inside) and
        // group 2 is the numeric userId. For example, agent={nickname:"Ann",userId:12} gives "Ann"
        // and "12".
        Matcher agent = Pattern.compile("agent=\\{nickname:\"([^\"]*)\",userId:(\\d+)\\}").matcher(get(url));
        assertTrue(agent.find());

        // The page's script reaches this object by the name "jump"; the cast fails if another type
        // is registered under that name.
        HtmlActivity.MJavascripJumpInterface jump = (HtmlActivity.MJavascripJumpInterface) shadowOf(web).getJavascriptInterface("jump");
        jump.startToApplyActivity();
        assertEquals(ApplyUnlockActivity.class.getName(), next().getComponent().getClassName());
        // An empty argument must start no screen.
        jump.kefu("");
        assertNull(next());
        // The page's object literal is rebuilt as JSON with quoted keys, which is the form passed
        // to kefu.
        jump.kefu("{\"nickname\":\"" + agent.group(1) + "\",\"userId\":" + agent.group(2) + "}");
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        // The chat is typed 1, targets the agent's id and name, and carries the welcome flag set
        // to 1.
        assertEquals(1, info.getType());
        assertEquals(agent.group(2), info.getId());
        assertEquals(agent.group(1), info.getChatName());
        assertEquals(1, chat.getIntExtra("chat_ctc_welcome", -1));

        // Opening the chat is expected to send the welcome. Each poll round asks for the
        // conversation list again until the agent's conversation has a last message. welcome is an
        // AtomicReference because it is written from a callback and read by the poll.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        AtomicReference<String> welcome = new AtomicReference<>();
        assertTrue(Backend.until(() -> {
            V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
                public void onSuccess(List<V2TIMConversation> l) {
                    for (V2TIMConversation c : l)
                        if (agent.group(2).equals(c.getUserID()) && c.getLastMessage() != null) welcome.set(c.getLastMessage().getTextElem().getText());
                }

                // Errors are ignored; the next poll round simply asks again.
                public void onError(int code, String desc) {
                }
            });
            return welcome.get() != null;
        }));
        // The welcome itself is the failure message, and it must name the agent.
        assertTrue(welcome.get(), welcome.get().contains(agent.group(1)));

        a.onBackPressed(); // no page history: back closes the screen
        assertTrue(a.isFinishing());
    }

    /** The privacy dialog's link opens the agreement and privacy tabs; refusing only reminds, agreeing goes to its caller. */
    @Test
    public void privacyDialogAndItsTabs() {
        // A real LoginActivity gives the dialog an activity to show over.
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        while (next() != null) ;
        // A one-element array lets the lambda record the agreement.
        boolean[] agreed = {false};
        PrivacyRuleDialog d = new PrivacyRuleDialog(host, () -> agreed[0] = true);
        d.show();
        TextView rule = d.findViewById(R.id.tv_privacy_rule);
        Spanned text = (Spanned) rule.getText();
        // The first span must cover exactly the bracketed title text.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《用户协议与隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Cancel only shows the privacy_hint toast; the dialog stays open.
        d.findViewById(R.id.tv_cancel).performClick();
        assertEquals(host.getString(R.string.privacy_hint), Backend.toast());
        assertTrue(d.isShowing());
        // Lets the work queued by the cancel run before confirm is clicked.
        Backend.idle(50);
        d.findViewById(R.id.tv_confirm).performClick();
        assertTrue(agreed[0]);
        // The rule view is still held after confirm, so its link can be tapped; the first link
        // must open PrivacyRuleActivity.
        Intent tabs = tapLinks(rule).get(0);
        assertEquals(PrivacyRuleActivity.class.getName(), tabs.getComponent().getClassName());

        PrivacyRuleActivity p = Robolectric.buildActivity(PrivacyRuleActivity.class, tabs).setup().get();
        QMUITabSegment segment = p.findViewById(R.id.qmui_tab_set);
        ViewPager pager = p.findViewById(R.id.qmui_view_page);
        // There are two tabs. Page 0's text begins with user_agreement; after selectTab(1), idled
        // so the pager follows, page 1 contains privacy_policy.
        assertEquals(2, segment.getTabCount());
        assertTrue(text(pager).startsWith(p.getString(R.string.user_agreement)));
        segment.selectTab(1);
        Backend.idle(50);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(text(pager).contains(p.getString(R.string.privacy_policy)));
    }

    /** The agreement and privacy links of the consent dialog and the login screen open the server's pages. */
    @Test
    public void agreementAndPrivacyLinksOpenTheServersPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Building the launcher activity from its launcher intent shows the consent dialog that is
        // read next.
        Robolectric.buildActivity(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        List<Intent> pages = tapLinks(ShadowDialog.getLatestDialog().findViewById(R.id.textView));
        pages.addAll(tapLinks(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_privacy)));
        // Titles in link order: the dialog's two links, then the login screen's two. The size
        // check catches any missing or extra link.
        String[] titles = {"隐私政策", "用户协议", "隐私政策", "用户协议"};
        assertEquals(titles.length, pages.size());
        for (int i = 0; i < titles.length; i++) {
            Intent page = pages.get(i);
            assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("city_info");
            // Each URL is fetched and must contain exactly that title element; the URL is the
            // failure message.
            assertTrue(url, get(url).contains("<title>" + titles[i] + "</title>"));
        }
        // The first page opened must load exactly the URL from its extra.
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class, pages.get(0)).setup().get();
        assertEquals(pages.get(0).getStringExtra("city_info"), shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The text shown by the pager's current page. */
    static String text(ViewPager pager) {
        // The cast assumes a FragmentPagerAdapter; if the fragment has no view yet, text(null)
        // returns an empty string, because null is neither a TextView nor a group.
        return text(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    static String text(android.view.View v) {
        // A TextView ends the recursion with its own text. Groups join their children's text in
        // child order with no separator, so children "A" and "B" give "AB". Visibility is not
        // checked.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
