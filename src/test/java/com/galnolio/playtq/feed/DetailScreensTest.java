/*
 * Opens each detail screen reachable from home and closes it again, in a single test that keeps
 * the same home screen throughout. page swipes the trending pager to a target page and returns
 * that page's status view for tapping. in looks a view up inside a fragment found by tag, and
 * close taps that screen's Close button. Along the way the test checks item counts, loaded URLs,
 * and that the Videos section's carousel repeats no caption.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The curated list, the article, the video viewer and the web-link screen open from home. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /** The image of the trending page with this caption, swiped to as a finger does (the pager also turns by itself). */
    private static View page(AppStart app, ViewPager pager, int position, String caption) {
        // Swipes at most eight times, since the pager can turn by itself between swipes and move
        // past or away from the target.
        for (int i = 0; i < 8 && pager.getCurrentItem() != position; i++) {
            Rect at = AppStart.seen(pager);
            // Starts near the right edge to move forward and near the left edge to move back. The
            // end point mirrors the start across the centre: with bounds 0 to 1080, a start at
            // 1060 ends at 20.
            float from = pager.getCurrentItem() < position ? at.right - 20 : at.left + 20;
            CommentRulesTest.swipe(pager.getRootView(), from, at.exactCenterY(), at.left + at.right - from, at.exactCenterY());
            // A page has settled when scrollX equals the current index times the pager width; for
            // example, page 2 of a 1080-wide pager sits at 2160.
            app.until("the page turned", () -> pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        }
        // Searches the attached children by caption rather than by index, because a ViewPager's
        // child order need not follow page positions.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) pager.getChildAt(i);
            if (caption.equals(((TextView) child.findViewById(R.id.caption)).getText().toString())) return child.findViewById(R.id.status);
        }
        // Reached when no attached child carries the caption, for instance when eight swipes did
        // not land on the page.
        throw new AssertionError("No trending page " + caption);
    }

    private static <T extends View> T in(AppStart app, String tag, int id) {
        Fragment screen = app.fragment(tag);
        // The fragment and view are looked up on every call, so a screen opened after an earlier
        // lookup is still found.
        return screen.getView().findViewById(id);
    }

    /** Taps the screen's Close button. */
    private static void close(AppStart app, String tag) {
        app.tap(in(app, tag, R.id.close_on_more));
        app.idle(Duration.ofMillis(500));
    }

    @Test
    public void curatedListArticleVideoAndWebLinkOpen() {
        AppStart app = new AppStart().signedIn("Detail Reader").home();
        ViewPager pager = in(app, "HomeScreen", R.id.viewPager);
        // Four trending pages are expected; pages 1 and 3 are opened below.
        app.until("the trending header", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        app.tap(page(app, pager, 1, "Your morning coffee"));
        RecyclerView curated = in(app, "MorningCoffee", R.id.coffee);
        app.until("the curated posts", () -> curated.getAdapter().getItemCount() == 5);
        close(app, "MorningCoffee");

        app.tap(page(app, pager, 3, "Read the rules"));
        WebView webLink = in(app, "GeneralWebviewScreen", R.id.webview);
        // The rules page URL is the cloud endpoint from Common plus rules, and it is checked
        // immediately, without a wait.
        assertEquals(Common.INSTANCE.getCloudFxAPIEndpoint() + "rules", shadowOf(webLink).getLastLoadedUrl());
        close(app, "GeneralWebviewScreen");

        RecyclerView feed = in(app, "HomeScreen", R.id.news_feed_list);
        app.until("the feed", () -> feed.getAdapter().getItemCount() >= 25);
        app.tap(AppStart.row(feed, 0).findViewById(R.id.status));
        WebView article = in(app, "WebviewScreen", R.id.webview);
        // The article URL is the endpoint plus news/p1, and it can load after the screen opens,
        // hence the wait.
        app.until("the article", () -> (Common.INSTANCE.getCloudFxAPIEndpoint() + "news/p1").equals(shadowOf(article).getLastLoadedUrl()));
        close(app, "WebviewScreen");

        app.tap(AppStart.row(feed, 1).findViewById(R.id.video_overlay));
        RecyclerView videos = in(app, "VideoScreen", R.id.videos);
        // The post's video, then the three videos that home's Videos section does not hold, and no text post.
        app.until("the videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 4);
        // Checks that the viewer is actually visible, not merely added.
        assertTrue(app.fragment("VideoScreen").isVisible());
        app.tap(in(app, "VideoScreen", R.id.close_on_video));
        app.idle(Duration.ofMillis(500));

        // From the Videos section: its four videos, then the related ones, each once.
        RecyclerView section = AppStart.find(feed, R.id.section_title, "Videos").findViewById(R.id.videos);
        app.tap(AppStart.row(section, 0).findViewById(R.id.video_overlay));
        RecyclerView carousel = in(app, "VideoScreen", R.id.videos);
        // More than four rows means related videos have been appended after the section's four.
        app.until("the related videos", () -> carousel.getAdapter().getItemCount() > 4);
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < carousel.getAdapter().getItemCount(); i++)
            captions.add(((TextView) AppStart.row(carousel, i).findViewById(R.id.caption)).getText().toString());
        // The first four captions must be the section's own videos, in any order.
        assertEquals(Set.of("Five songs everyone hummed this week", "The film that topped the box office", "Sprinter sets a national record",
                "How rockets land themselves"), new HashSet<>(captions.subList(0, 4)));
        // The list and its set have the same size only if no caption repeats.
        assertEquals(captions.size(), new HashSet<>(captions).size());
    }
}
