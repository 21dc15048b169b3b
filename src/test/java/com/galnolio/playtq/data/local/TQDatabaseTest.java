/*
 * Checks the feed reactions DAO against the Room database: a like is inserted, read back through
 * the list query and the per-object query, then deleted. Writes run on a separate thread, and
 * LiveData results are collected by observing them and pumping the main looper until a value
 * arrives. Each test resets process state before the database is opened.
 */
package com.galnolio.playtq.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.data.local.dao.FeedReactionsDao;
import com.galnolio.playtq.data.local.entity.FeedsReaction;
import com.galnolio.playtq.models.NewsFeedReactionType;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A like cached in Room is seen by the feed's LiveData queries; removing it clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TQDatabaseTest {

    private FeedReactionsDao dao;

    @Before
    public void newProcess() {
        AppStart.newProcess();
        dao = TQDatabase.getDatabase(RuntimeEnvironment.getApplication()).feedReactionsDao();
    }

    /** Room refuses the main thread, which is the test's. */
    private static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join() makes sure the write has finished before the next read starts.
        thread.join();
    }

    /** Room computes the value on its own thread and posts it, null included, to the main looper. */
    private static <T> T latest(LiveData<T> source) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicBoolean delivered = new AtomicBoolean();
        source.observeForever(it -> {
            value.set(it);
            delivered.set(true);
        });
        // Polls up to 250 times at 20 ms each, about five seconds, idling the main looper each
        // time so that a posted value reaches the observer. The flag, not the value, marks
        // delivery, because null is a valid result.
        for (int i = 0; i < 250 && !delivered.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(delivered.get());
        return value.get();
    }

    @Test
    public void reactionInsertedIsReadBackAndDeleted() throws InterruptedException {
        FeedsReaction like = new FeedsReaction();
        like.objectId = "post-1";
        like.verb = NewsFeedReactionType.LIKE_POST.toString();
        offMainThread(() -> dao.insertFeedReaction(like));

        assertEquals(Collections.singletonList("post-1"), latest(dao.getFeedReactions()));
        assertEquals("post-1", latest(dao.getFeedReactionOf("post-1", like.verb)).objectId);
        // The same object with a different verb matches no row, so the query yields null.
        assertNull(latest(dao.getFeedReactionOf("post-1", NewsFeedReactionType.LIKE_COMMENT.toString())));

        offMainThread(() -> dao.deleteAFeedReaction("post-1"));
        // After the delete, the list query yields an empty list rather than null.
        assertEquals(Collections.emptyList(), latest(dao.getFeedReactions()));
    }
}
