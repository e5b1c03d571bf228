/*
 * Starts the launcher screen and waits for the home feed that the in-process server sends. It then
 * opens the other three tabs and checks that each one shows its fragment. Finally it goes back to
 * the home tab and checks that the banner pager was rebuilt with exactly three pages. The server,
 * the looper-driving waits and the start, current and texts helpers come from AppTestBase.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.fragment.DiscoveryFragment;
import cn.com.dalvotec.xiangpi.fragment.ExamFragment;
import cn.com.dalvotec.xiangpi.fragment.HomeFragment;
import cn.com.dalvotec.xiangpi.fragment.UserFragment;

/**
 * The app starts as its host starts it: the launcher MainActivity with its four tabs, the home
 * feed from the server. README's start command runs this class and reads what it prints.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void startsWithFourTabsAndTheHomeFeed() {
        MainActivity main = start(MainActivity.class);
        LinearLayout feed = (LinearLayout) main.findViewById(R.id.tjLayout);
        // The feed is filled only after a worker thread's response is posted to the main looper,
        // so it is still empty right after setup. waitUntil keeps idling the looper until the
        // first child appears.
        waitUntil("the home feed", () -> feed.getChildCount() > 0);
        System.out.println("First screen: the home tab, its feed from the server: " + texts(feed));
        assertTrue(texts(feed).contains("三分钟搞懂函数单调性"));
        assertTrue(current(main) instanceof HomeFragment);
        // the server's version is the app's own: no update dialog
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Robolectric's TabHost keeps the tabs itself (no indicator views): each tab opens its fragment
        Class<?>[] expected = {HomeFragment.class, ExamFragment.class, DiscoveryFragment.class, UserFragment.class};
        // The loop starts at 1 because the home tab (index 0) was checked above; expected[0] stays
        // in the array so that expected[i] lines up with selectTab(i).
        for (int i = 1; i < 4; i++) {
            Class<?> tab = expected[i];
            main.selectTab(i);
            waitUntil(tab.getSimpleName(), () -> tab.isInstance(current(main)));
        }
        // After the loop the shown tab is UserFragment, and with no one logged in its tvSignin
        // view must be visible.
        assertEquals(View.VISIBLE, current(main).getView().findViewById(R.id.tvSignin).getVisibility());

        // back on the home tab, its banners are built once more, not added again
        main.selectTab(0);
        LinearLayout again = (LinearLayout) current(main).getView().findViewById(R.id.tjLayout);
        waitUntil("the home feed again", () -> again.getChildCount() > 0);
        // No view signals that the banners are done, so the looper just keeps running for half a
        // second after the feed reappears. With 20 ms sleeps between idles, that is about 25
        // rounds.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the banners again", () -> System.currentTimeMillis() > settled);
        // Exactly 3 pages: if the banners were appended again on return instead of rebuilt, the
        // count would be higher.
        assertEquals(3, ((ViewPager) current(main).getView().findViewById(R.id.topPager)).getAdapter().getCount());
    }
}
