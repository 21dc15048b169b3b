/*
 * Makes the signed-in user follow a newly created friend by writing a SocialConnections document,
 * then walks the DM flow from home. The flow passes through the empty-conversations screen and the
 * friends list into a new conversation, where a message is typed and sent. The test checks that
 * the message and its day line appear and waits for the DirectMessageHistory document. It then
 * closes the three screens in reverse order and reopens DMs to find the conversation listed with
 * the friend's name and last message.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.views.fragments.DirectMessageScreen;
import com.galnolio.playtq.views.fragments.DmActiveConversationScreen;
import com.galnolio.playtq.views.fragments.FriendsScreen;
import com.galnolio.playtq.views.fragments.NoActiveConversationScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** A direct message to a friend is sent, shows in the conversation and, with the friend, in the list. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessagesTest {

    @Test
    public void messageToAFriendShowsInTheConversationAndTheList() {
        AppStart app = new AppStart().signedIn("Message Sender");
        String friend = AppStart.newUser("Dami Friend");
        Map<String, Object> follow = new HashMap<>();
        follow.put("fromUser", Collections.singletonMap("uid", app.uid));
        follow.put("toUser", Collections.singletonMap("uid", friend));
        follow.put("timestamp", new Date());
        // The follow document id is follower -to- followed, and fromUser and toUser each hold only
        // a uid.
        FirebaseFirestore.getInstance().collection("SocialConnections").document(app.uid + "-to-" + friend).set(follow);
        app.home();

        app.tap(app.fragment("HomeScreen").getView().findViewById(R.id.dmButton));
        // With no conversations yet, the DM button is expected to lead to
        // NoActiveConversationScreen, whose start_chat button opens the friends list.
        app.tap(app.screen(NoActiveConversationScreen.class).findViewById(R.id.start_chat));
        RecyclerView friends = app.screen(FriendsScreen.class).findViewById(R.id.recyclerView);
        app.until("the friend", () -> AppStart.shows(friends, R.id.name, "Dami"));
        app.tap(AppStart.find(friends, R.id.name, "Dami"));

        View conversation = app.screen(DirectMessageScreen.class);
        app.type(conversation.findViewById(R.id.message_input), "Hello Dami");
        app.tap(conversation.findViewById(R.id.send_comment));
        RecyclerView messages = conversation.findViewById(R.id.recyclerView);
        app.until("the message in the conversation", () -> AppStart.shows(messages, R.id.message, "Hello Dami"));
        // The day line over the sent message is today (by date where Robolectric's clock is not the real one).
        String today = new java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.ENGLISH).format(new Date());
        // Accepts either the full dd MMMM yyyy date or the word Today, whichever the day line
        // shows.
        app.until("the day of the sent message", () -> AppStart.shows(messages, R.id.timestamp, today) || AppStart.shows(messages, R.id.timestamp, "Today"));
        // Here the sender's uid comes first in the history id, the reverse of the unread test,
        // where the friend sent the message.
        String dmId = app.uid + "-to-" + friend;
        app.until("the message on the server", () -> FirebaseFirestore.getInstance().collection("DirectMessageHistory").document(dmId).get().getResult().exists());

        // Closes the conversation, then the friends list, then the empty-conversations screen, in
        // that order, to get back to home.
        app.tap(conversation.findViewById(R.id.close_on_more));
        app.tap(app.screen(FriendsScreen.class).findViewById(R.id.close_on_more));
        app.tap(app.screen(NoActiveConversationScreen.class).findViewById(R.id.close_on_more));
        app.idle(Duration.ofMillis(500));
        // Now that a conversation exists, the DM button is expected to open
        // DmActiveConversationScreen instead.
        app.tap(app.fragment("HomeScreen").getView().findViewById(R.id.dmButton));
        RecyclerView list = app.screen(DmActiveConversationScreen.class).findViewById(R.id.recycler_view);
        app.until("the conversation in the list", () -> AppStart.shows(list, R.id.last_message, "Hello Dami"));
        // The friend is matched by first name only, and both the name and the last message must
        // show in the list.
        assertEquals(true, AppStart.shows(list, R.id.name, "Dami"));
    }
}
