/*
 * Drives the app's screens under Robolectric, starting from the launcher entry. home opens the
 * main activity, chatList clicks its start image and opens whatever activity that click started,
 * and chat goes one step further by clicking the grid's first cell. Every helper goes through
 * open(), which idles the main looper after setup so that posted work, such as the ad loads, has
 * already run before a test clicks anything. The tests then check started intents, banner
 * visibility, the character grid, the chat screen's font and action bar, and the timed canned
 * replies.
 */
package com.gartenex.icebarguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Web page of the store listing; both the rate fallback and the share text are compared
     * against it.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.gartenex.icebarguide";

    /** Opens the launcher entry as the phone's launcher does, with its ads loaded. */
    private Activity home() {
        // Asks the package manager for the launcher intent, so the test fails here if the
        // manifest's launcher entry is not MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gartenex.icebarguide");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return open(MainActivity.class, launch);
    }

    /**
     * Runs the activity through create, start and resume, then drains the main looper. Without the
     * idle, posted callbacks such as onAdLoaded would not have fired yet, and clicks would take
     * the no-ad path.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Intent next(Activity activity, Class<?> expected) {
        // Popping the intent consumes it, so repeated calls see successive launches; if nothing
        // was started, the null fails with NullPointerException rather than an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private SelectChatActivity chatList() {
        Activity home = home();
        home.findViewById(R.id.imgStart).performClick();
        return open(SelectChatActivity.class, next(home, SelectChatActivity.class));
    }

    private ChatScreenActivity chat() {
        SelectChatActivity list = chatList();
        GridView grid = list.findViewById(R.id.gridview);
        // Clicks position 0 with id 0, the grid's only cell.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return open(ChatScreenActivity.class, next(list, ChatScreenActivity.class));
    }

    @Test
    public void launcherOpensHomeScreenWhoseBannerShowsOnceLoaded() {
        Activity home = home();
        // Passes only because open() idled the looper and let the banner's posted onAdLoaded run.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adview).getVisibility());
    }

    @Test
    public void startShowsLoadedInterstitialThenOpensChatListAtOnce() {
        Activity home = home();
        // The loaded interstitial is shown and closed: onAdClosed opens the chat list.
        home.findViewById(R.id.imgStart).performClick();
        next(home, SelectChatActivity.class);
        assertTrue(home.isFinishing());
        // No ad ready now: the chat list opens at once.
        home.findViewById(R.id.imgStart).performClick();
        next(home, SelectChatActivity.class);
    }

    @Test
    public void rateOpensStoreOrItsWebPage() {
        Activity home = home();
        home.findViewById(R.id.imgRate).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.gartenex.icebarguide", market.getDataString());
        // getFlags is compared whole, so exactly these three flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        // No store app takes market://, a browser takes the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        home.findViewById(R.id.imgRate).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(STORE, web.getDataString());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        Activity home = home();
        home.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gridShowsCharactersAndTapOpensChatBothWays() {
        SelectChatActivity list = chatList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.adview).getVisibility());
        GridView grid = list.findViewById(R.id.gridview);
        // A single adapter entry, so child 0 is the only cell.
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertEquals("Soy Luna", ((TextView) cell.findViewById(R.id.tv_like_num)).getText().toString());
        // getCreatedFromResId tells which drawable resource the cell image was built from.
        assertEquals(R.drawable.pic1,
                shadowOf(((ImageView) cell.findViewById(R.id.iv_user)).getDrawable()).getCreatedFromResId());

        // First tap through the loaded interstitial's onAdClosed, the second at once.
        for (int tap = 0; tap < 2; tap++) {
            grid.performItemClick(cell, 0, 0);
            Intent chat = next(list, ChatScreenActivity.class);
            // With the default of 0, a missing extra fails against pic1's id.
            assertEquals(R.drawable.pic1, chat.getIntExtra("image", 0));
            assertEquals("Soy Luna", chat.getStringExtra("name"));
        }
        // Unlike the home screen, the list stays open after either tap.
        assertFalse(list.isFinishing());
    }

    @Test
    public void chatScreenShowsCharacterInCaptionFontAndUpCloses() {
        ChatScreenActivity chat = chat();
        TextView name = chat.findViewById(R.id.tv_chat_user);
        assertEquals("Soy Luna", name.getText().toString());
        assertNotNull(((ImageView) chat.findViewById(R.id.iv_chat_user)).getDrawable());
        // Checks that up navigation is switched on in the support action bar's display options.
        assertTrue((chat.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Job 8: the captions are MyFontcaption with the asset's font.
        assertTrue(name instanceof MyFontcaption);
        assertEquals("lobstertwo_bolditalic.otf",
                shadowOf(name.getTypeface()).getFontDescription().getFamilyName());

        // The up arrow arrives as a menu item with the id android.R.id.home.
        shadowOf(chat).clickMenuItem(android.R.id.home);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void sentMessagesGetCannedRepliesInOrder() {
        ChatScreenActivity chat = chat();
        EditText field = chat.findViewById(R.id.et_message);
        View send = chat.findViewById(R.id.iv_message_send);
        RecyclerView rows = chat.findViewById(R.id.recyclerview_chat);

        // An empty field sends nothing: even after two seconds of looper time, no row and no reply
        // appear.
        send.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, rows.getAdapter().getItemCount());

        field.setText("Hi");
        send.performClick();
        assertEquals("", field.getText().toString());
        // A plain idle runs only what is due now, so the sent row shows but the scheduled reply
        // does not.
        ShadowLooper.idleMainLooper();
        View mine = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, mine.findViewById(R.id.cardMyMsg).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.layOtherChat).getVisibility());
        assertEquals("Hi", ((TextView) mine.findViewById(R.id.textMyMsg)).getText().toString());
        // Position 1 has no view holder yet, which shows the reply is delayed rather than added
        // together with the message.
        assertNull(rows.findViewHolderForAdapterPosition(1));

        // Advancing one second is enough for the delayed reply to arrive.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View other = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, other.findViewById(R.id.layOtherChat).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.cardMyMsg).getVisibility());
        assertEquals("Hello", ((TextView) other.findViewById(R.id.text_msg)).getText().toString());

        // Each round advances one second in two halves, as in the wait above, so each reply
        // arrives before the next message is sent.
        for (int i = 0; i < 6; i++) {
            field.setText("Hi");
            send.performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Once the list is longer than the screen, it scrolls the new message into view.
            assertEquals(chat.sendMsg.size() - 1,
                    ((LinearLayoutManager) rows.getLayoutManager()).findLastCompletelyVisibleItemPosition());
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        // sendMsg holds both sides in order, 14 entries for 7 sends. Replies follow a fixed
        // sequence, and the last one repeats once the sequence is used up: the seventh reply is
        // Good! again, like the sixth.
        assertEquals(Arrays.asList("Hi", "Hello", "Hi", "How Are You?", "Hi", "I'm fine", "Hi", "And You?",
                "Hi", "Thanks", "Hi", "Good!", "Hi", "Good!"), chat.sendMsg);
    }
}
