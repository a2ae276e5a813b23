/*
 * Robolectric tests that take the main screen from Host and check which tab fragment is visible
 * after tab clicks and EventBus messages, that the message tab draws its badge while unread
 * messages remain, and that the Me tab shows the new user's data. Every visibility check goes
 * through shown(), so each assertion also checks the radio buttons through the paired TABS and
 * FRAGMENTS arrays. badgeDrawn() detects the badge from real pixels, which is why the class uses
 * native graphics mode: without it, drawing onto a Canvas leaves the bitmap blank.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.servicerush.fragment.AdditionalServicesFragment;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMessage;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMyFragment;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs, the tab events, the unread badge and the user info of the Me tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityServiceActivityTest {
    /**
     * TABS and FRAGMENTS are read by index as pairs, so the tab at index i must show the class at
     * index i; reordering one array without the other breaks every shown() check.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_cart, R.id.tab_order, R.id.tab_message, R.id.tab_my};
    private static final Class<?>[] FRAGMENTS = {AdditionalServicesFragment.class, ServiceShopCartActivity.class,
            CityServiceOrderFragment.class, CityServiceMessage.class, CityServiceMyFragment.class};

    /** The one tab fragment that is shown, checking that its tab is the checked one. */
    private static Class<?> shown(Activity main) {
        Class<?> shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails as soon as a second visible fragment is found, so exactly zero or one tab
                // fragment may be visible.
                assertNull(shown);
                shown = f.getClass();
            }
        }
        for (int i = 0; i < TABS.length; i++) {
            // Each tab must be checked exactly when its fragment is the shown one; if nothing is
            // visible, shown is null, no entry matches, and every tab must be unchecked.
            assertEquals(FRAGMENTS[i] == shown, ((RadioButton) main.findViewById(TABS[i])).isChecked());
        }
        return shown;
    }

    /**
     * Matches the exact class, not subclasses, and fails with the class as the message when no
     * such fragment is attached.
     */
    private static Fragment fragment(Activity main, Class<?> c) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == c) return f;
        }
        throw new AssertionError(c);
    }

    @Test
    public void tabsShowTheirFragments() {
        Activity main = Host.loggedIn();
        assertEquals(AdditionalServicesFragment.class, shown(main));
        // Walking from the last tab down to the first makes every click a real switch: the first
        // click leaves home for the Me tab, and the last returns from cart to home.
        for (int i = TABS.length - 1; i >= 0; i--) {
            Host.click(main, TABS[i]);
            assertEquals(FRAGMENTS[i], shown(main));
        }
    }

    @Test
    public void orderAndHomeEventsSwitchTabs() {
        Activity main = Host.loggedIn();
        EventBus.getDefault().post(new EventMassg("order"));
        // The test idles the main looper before asserting, so the switch is allowed to happen on a
        // later main-thread pass.
        Host.idle();
        assertEquals(CityServiceOrderFragment.class, shown(main));
        EventBus.getDefault().postSticky(new EventMassg("home"));
        Host.idle();
        assertEquals(AdditionalServicesFragment.class, shown(main));
        // The sticky event is posted before the next screen exists; the new screen must open on
        // orders and leave no sticky event behind, so the third launch starts on home again.
        EventBus.getDefault().postSticky(new EventMassg("order"));
        Activity next = Host.loggedIn();
        assertEquals(CityServiceOrderFragment.class, shown(next));
        assertNull(EventBus.getDefault().getStickyEvent(EventMassg.class));
        assertEquals(AdditionalServicesFragment.class, shown(Host.loggedIn()));
    }

    private static boolean badgeDrawn(View tab) {
        // Bitmap.createBitmap throws for a zero width or height, so the tab must already be laid
        // out before this is called.
        Bitmap b = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(b));
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only this exact opaque color value counts as the badge; any other shade is
                // ignored.
                if (b.getPixel(x, y) == 0xFFE84E40) return true;
            }
        }
        return false;
    }

    @Test
    public void messageTabShowsTheUnreadCountAsABadge() {
        Activity main = Host.loggedIn();
        View tab = main.findViewById(R.id.tab_message);
        // The width check comes first so that badgeDrawn is not called before layout.
        Host.waitFor(() -> tab.getWidth() > 0 && badgeDrawn(tab));
        Host.click(tab);
        RecyclerView list = fragment(main, CityServiceMessage.class).getView().findViewById(R.id.recycler_view);
        Host.waitFor(() -> {
            // Each poll moves the main looper clock forward by 20 ms, so delayed posts run while
            // waiting for rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > 0;
        });
        // Every item must be bound as a child, so the loop below touches every message.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // The badge is required before each click, including the last, so the last message
            // must still be unread when it is reached.
            assertTrue(badgeDrawn(tab));
            Host.click(list.getChildAt(i));
            // A wall-clock deadline 300 ms ahead gives each read time to take effect before the
            // next click.
            long read = System.currentTimeMillis() + 300;
            Host.waitFor(() -> System.currentTimeMillis() > read);
        }
        assertFalse(badgeDrawn(tab));
    }

    @Test
    public void meTabShowsTheUserInfo() {
        String phone = Host.newUser();
        Activity main = Host.launch(phone);
        Host.click(main, R.id.tab_my);
        // The phone field is the signal that loading has finished; the other fields are read only
        // after it appears.
        Host.waitFor(() -> phone.equals(text(main, R.id.usermoble)));
        assertEquals(phone, text(main, R.id.username));
        // A newly created user is expected to show 100 points.
        assertEquals("100分", text(main, R.id.integral_tv));
        assertEquals("400-800-1234", text(main, R.id.customer_service_tv));
    }
}
