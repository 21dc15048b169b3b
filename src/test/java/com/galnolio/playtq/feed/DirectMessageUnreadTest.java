/*
 * Seeds Firestore with a direct message from a new friend before home opens. It writes both the
 * DirectMessageHistory entry and the message itself in Conversations. The test then checks that
 * the conversation list shows the last message with an unread mark and that home's DM button shows
 * the unread icon. Finally it opens the conversation, closes it, and expects the mark gone and the
 * read icon back. dmIcon tells the icons apart by the drawable resource each was created from.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.views.fragments.DirectMessageScreen;
import com.galnolio.playtq.views.fragments.DmActiveConversationScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Direct messages' unread marks: a friend's new message is marked unread in the list and on home's DM button until the conversation is opened. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessageUnreadTest {

    private static int dmIcon(AppStart app) {
        ImageView button = app.fragment("HomeScreen").getView().findViewById(R.id.dmButton);
        // Robolectric's drawable shadow records the resource id the drawable came from, so icons
        // are compared without looking at pixels.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void friendsMessageIsUnreadUntilOpened() {
        AppStart app = new AppStart().signedIn("Inbox Reader");
        String friend = AppStart.newUser("Kemi Friend");
        // The conversation id joins sender and receiver uids with -to-, here with the friend first
        // because the friend sent the message.
        String dmId = friend + "-to-" + app.uid;
        Date sent = new Date();
        // What the chat server writes when the friend sends a message.
        Map<String, Object> last = new HashMap<>();
        last.put("text", "Are you playing tonight?");
        last.put("timestamp", sent);
        last.put("userId", friend);
        // channel links the message to the conversation through the DM# prefix and the same id.
        last.put("channel", "DM#" + dmId);
        Map<String, Object> history = new HashMap<>();
        history.put("participants", Arrays.asList(friend, app.uid));
        history.put("users", Map.of(friend, Collections.singletonMap("name", "Kemi Friend"), app.uid, Collections.singletonMap("name", "Inbox Reader")));
        history.put("lastMessage", last);
        history.put("createdAt", sent);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("DirectMessageHistory").document(dmId).set(history);
        // The message copies the last-message fields, then adds the sender's name and the
        // published and sticky flags.
        Map<String, Object> message = new HashMap<>(last);
        message.put("name", "Kemi Friend");
        message.put("published", true);
        message.put("sticky", false);
        db.collection("Conversations").document("m-" + dmId).set(message);
        // Home opens only after both writes, so the message already exists when the screens first
        // load.
        app.home();

        app.tap(app.fragment("HomeScreen").getView().findViewById(R.id.dmButton));
        RecyclerView list = app.screen(DmActiveConversationScreen.class).findViewById(R.id.recycler_view);
        app.until("the conversation in the list", () -> AppStart.shows(list, R.id.last_message, "Are you playing tonight?"));
        // The returned bounds are not used; the row is found by the first name alone.
        AppStart.seen(AppStart.find(list, R.id.name, "Kemi").findViewById(R.id.unread_messages));
        app.until("home's unread DM mark", () -> dmIcon(app) == R.drawable.ic_home_dm_unread);

        app.tap(AppStart.find(list, R.id.name, "Kemi"));
        View conversation = app.screen(DirectMessageScreen.class);
        RecyclerView messages = conversation.findViewById(R.id.recyclerView);
        app.until("the friend's message", () -> AppStart.shows(messages, R.id.message, "Are you playing tonight?"));
        app.tap(conversation.findViewById(R.id.close_on_more));
        app.idle(Duration.ofMillis(500));
        // After closing, the same row's unread mark is gone, not merely invisible.
        assertEquals(View.GONE, AppStart.find(list, R.id.name, "Kemi").findViewById(R.id.unread_messages).getVisibility());
        // The icon is polled rather than checked once, because home's button changes after the
        // conversation is marked read.
        app.until("home's DM mark read", () -> dmIcon(app) == R.drawable.ic_home_dm);
    }
}
