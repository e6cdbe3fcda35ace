/*
 * Follows links from screens reached through the drawer and the home screen. Each link is clicked,
 * and the next activity is built from the Intent that the click started. The tests check the terms
 * page's loaded URL and asset heading, and the Wallet's four tabs, their order, and the header
 * gap. They also check the hall of fame's rows and the centre pixel of each row's photo, which
 * photo reads.
 */
package co.seldezo.careercenter.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.seldezo.careercenter.R;
import co.seldezo.careercenter.StubServer;
import co.seldezo.careercenter.Wait;
import co.seldezo.careercenter.Activity.AboutUs;
import co.seldezo.careercenter.Activity.FeedbackActivity;
import co.seldezo.careercenter.Activity.HallOfFame;
import co.seldezo.careercenter.Activity.TermsCondition;
import co.seldezo.careercenter.Activity.Wallet;
import co.seldezo.careercenter.Fragment.AddedTransaction;

import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Issue 6: the screens the drawer and the home screen open (about, terms, wallet, hall of fame). */
@RunWith(RobolectricTestRunner.class)
public class StartDrawerScreensTest {

    @Before
    public void setUp() throws Exception {
        // Clears StubServer's state before each test, and the stored id 1 is written right after.
        StubServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", 1).commit();
    }

    @Test
    public void aboutLinksTermsWhichShowsTheTermsPage() throws Exception {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        about.findViewById(R.id.termsCondition).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(TermsCondition.class.getName(), next.getComponent().getClassName());

        TermsCondition terms = Robolectric.buildActivity(TermsCondition.class, next).setup().get();
        // Robolectric's WebView renders nothing, so the test checks the URL it was given, and
        // reads the asset itself below to check its heading.
        assertEquals("file:///android_asset/Terms1.html", shadowOf((WebView) terms.findViewById(R.id.webView1)).getLastLoadedUrl());
        try (InputStream in = terms.getAssets().open("Terms1.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>Terms and Conditions</h2>"));
        }
    }

    @Test
    public void walletShowsFourTabsInAdapterOrder() throws Exception {
        Wallet w = Robolectric.buildActivity(Wallet.class).setup().get();
        TabLayout tabs = w.findViewById(R.id.tabLayout);
        ViewPager pager = w.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getTabCount());
        // The tab count must match the pager's adapter, so each tab has a page.
        assertEquals(4, pager.getAdapter().getCount());
        tabs.getTabAt(3).select();
        // Selecting tab 3 must move the pager to page 3, which shows that tabs and pages follow
        // the same order.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Added", tabs.getTabAt(3).getText().toString());
        // the header keeps "Back" and the title apart, as the other screens do (16dp)
        ViewGroup back = w.findViewById(R.id.imgBack);
        // The gap is the title's left edge minus the end of the back group's first child. For
        // example, at density 2 it must be 32 px, within 1.
        int gap = w.findViewById(R.id.screenTitle).getLeft() - back.getLeft() - back.getChildAt(0).getRight();
        assertEquals(16 * w.getResources().getDisplayMetrics().density, gap, 1);
        // The selected page's AddedTransaction fragment must reach the resumed state.
        Wait.until(() -> w.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddedTransaction && f.isResumed()),
                5000, "added transactions page");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackLinksHallOfFameWhichListsChosenFeedbackWithPhotos() throws Exception {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        f.findViewById(R.id.hallOfFame).performClick();
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(HallOfFame.class.getName(), next.getComponent().getClassName());

        HallOfFame hall = Robolectric.buildActivity(HallOfFame.class, next).setup().get();
        ListView list = hall.findViewById(R.id.feedbacklist);
        // seed: entries 1 and 2 are chosen for the hall of fame, entry 3 is not
        Wait.until(() -> list.getAdapter() != null && list.getChildCount() == 2, 20000, "hall of fame rows");
        assertEquals("Quick registrations", ((TextView) list.getChildAt(0).findViewById(R.id.headerHall)).getText().toString());
        assertEquals("Vikram", ((TextView) list.getChildAt(1).findViewById(R.id.fnameHall)).getText().toString());
        assertEquals("centre2@careers.example", ((TextView) list.getChildAt(1).findViewById(R.id.emailHall)).getText().toString());
        // each entry's own photo from the media host (seed: 1.png blue, 2.png orange)
        Wait.until(() -> photo(list, 0) != 0 && photo(list, 1) != 0, 20000, "photos");
        // Each row's centre pixel must match its own entry's image, so swapped photos fail.
        assertEquals(0xFF2E86C1, photo(list, 0));
        assertEquals(0xFFD35400, photo(list, 1));
    }

    /** The centre pixel of a row's photo, or 0 while it has none. */
    private static int photo(ListView list, int row) {
        Drawable d = ((ImageView) list.getChildAt(row).findViewById(R.id.imagehall)).getDrawable();
        // Any drawable that is not a bitmap, including none at all, counts as no photo yet.
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
