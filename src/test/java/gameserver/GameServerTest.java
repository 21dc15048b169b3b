/*
 * Calls the app's own gRPC, REST and websocket clients against GameServer, started before each
 * test, and checks their answers and the Firestore documents the calls change. Every call carries
 * a token made from a uid, and the server acts for that uid. The tests cover four areas: newsfeed
 * paging, buying lives with coins and refusing a call without a token, a challenge played over two
 * websockets with per-player scores, and the rule that coins arrive only for a paid Play purchase
 * or Paystack charge, and only once.
 */
package gameserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.dorbefen.api.challenge.Challenge;
import com.dorbefen.api.newsfeed.Newsfeed;
import com.galnolio.playtq.data.APIServiceFactory;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.data.service.RemoteDataService;
import com.galnolio.playtq.models.SubmitOptionCall;
import com.galnolio.playtq.models.WalletPricing;
import com.galnolio.playtq.utils.Common;
import com.galnolio.playtq.wallet.IAPurchaseRequest;
import com.galnolio.playtq.wallet.PaystackCardPurchaseRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.grpc.Status;

/** The app's gRPC, REST and websocket calls reach the stand-in game server over TLS; answers come from the request and the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameServerTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final GRPCService grpc = GRPCService.INSTANCE;

    @Before
    public void start() {
        // Run before each test, so every call below has a server to reach.
        GameServer.INSTANCE.start();
    }

    /**
     * The uid appended to FirebaseAuth.ID_TOKEN_PREFIX is the identity the server acts for in
     * every call here.
     */
    private static String token(String uid) {
        return FirebaseAuth.ID_TOKEN_PREFIX + uid;
    }

    /**
     * The path must be exactly "Collection/id". Callers index the result directly, so the document
     * must exist, or they fail on a null map.
     */
    private Map<String, Object> doc(String path) {
        String[] p = path.split("/");
        return db.collection(p[0]).document(p[1]).get().getResult().getData();
    }

    /**
     * Keeps page order, so comparing two lists checks both which items came and in what order.
     */
    private static List<String> ids(Newsfeed.NewsfeedResponse page) {
        List<String> ids = new ArrayList<>();
        for (Newsfeed.Content c : page.getDataList()) ids.add(c.getContentId());
        return ids;
    }

    @Test
    public void feedPagesDifferAndABoughtLifeCostsCoinsUnlessTheyAreShort() throws Exception {
        Newsfeed.NewsfeedResponse first = grpc.getPersonalNewsfeed("reader", 0, token("reader")).get();
        Newsfeed.NewsfeedResponse second = grpc.getPersonalNewsfeed("reader", 1, token("reader")).get();
        // A page holds 25 items, and page 1 must not repeat page 0's list.
        assertEquals(25, first.getDataCount());
        assertNotEquals(ids(first), ids(second));

        // A buy of one extra life reports success, lowers coins and raises lives; the test writes
        // no Store/reader beforehand, so the 450 and 3 are what the server leaves after this buy.
        assertTrue(grpc.buyItem("reader", 1, WalletPricing.ItemType.EXTRA_LIFE, token("reader")).get().getStatus());
        assertEquals(450L, doc("Store/reader").get("coins"));
        assertEquals(3L, doc("Store/reader").get("lives"));
        db.collection("Store").document("reader").update("coins", 40L);
        // At 40 coins the same buy is refused, and neither coins nor lives change.
        assertFalse(grpc.buyItem("reader", 1, WalletPricing.ItemType.EXTRA_LIFE, token("reader")).get().getStatus());
        assertEquals(40L, doc("Store/reader").get("coins"));
        assertEquals(3L, doc("Store/reader").get("lives"));

        try {
            // An empty token must fail the call. The AssertionError thrown next is not an
            // ExecutionException, so it escapes the catch and fails the test if the server
            // answers.
            grpc.buyItem("reader", 1, WalletPricing.ItemType.EXTRA_LIFE, "").get();
            throw new AssertionError("a call without an ID token was answered");
        } catch (ExecutionException e) {
            // The gRPC status sits in the cause of the ExecutionException from the future, so
            // Status.fromThrowable reads e.getCause().
            assertEquals(Status.Code.UNAUTHENTICATED, Status.fromThrowable(e.getCause()).getCode());
        }
    }

    /** Frames of one player's websocket after the handshake and READY. */
    private BlockingQueue<JsonObject> player(String uid, String challengeId) throws Exception {
        // The listener fills the queue on the socket's thread; the test thread takes frames with
        // timed polls.
        BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        WebSocket socket = new WebSocketFactory().createSocket(Common.INSTANCE.getTqSocketUrl()).addListener(new WebSocketAdapter() {
            @Override public void onTextMessage(WebSocket ws, String text) {
                frames.add(new JsonParser().parse(text).getAsJsonObject());
            }
        }).connect();
        socket.sendText("{\"event\":\"#handshake\",\"data\":{\"authToken\":\"" + token(uid) + "\"},\"cid\":1}");
        // The first frame must confirm the handshake before READY is sent. If nothing arrives
        // within 10 seconds, poll returns null and the test fails with a NullPointerException.
        assertTrue(frames.poll(10, TimeUnit.SECONDS).getAsJsonObject("data").get("isAuthenticated").getAsBoolean());
        // READY ties this socket to the uid and the challenge.
        socket.sendText("{\"event\":\"message\",\"data\":{\"state\":\"READY\",\"uid\":\"" + uid + "\",\"challengeId\":\"" + challengeId + "\"}}");
        return frames;
    }

    /**
     * Skips frames of other events, treating a frame with no "event" field as an empty event. The
     * search gives up only after 10 seconds pass with no frame at all, then throws.
     */
    private static JsonObject next(BlockingQueue<JsonObject> frames, String event) throws InterruptedException {
        for (JsonObject f = frames.poll(10, TimeUnit.SECONDS); f != null; f = frames.poll(10, TimeUnit.SECONDS))
            if (event.equals(f.has("event") ? f.get("event").getAsString() : "")) return f.getAsJsonObject("data");
        throw new AssertionError("no " + event + " event");
    }

    @Test
    public void anAcceptedChallengePlaysItsRoundsAndCountsAWrongAnswerWrong() throws Exception {
        db.collection("Users").document("ada").set(Map.of("uid", "ada", "name", "Ada"));
        db.collection("Users").document("ben").set(Map.of("uid", "ben", "name", "Ben"));
        Challenge.ChallengeRequestReply sent = grpc.initiateChallenge("ada", "ben", token("ada")).get();
        String id = sent.getData();
        assertTrue(sent.getStatus());
        // Only the challenged user can accept: the challenger's own accept is refused, and the
        // accept by ben succeeds.
        assertFalse(grpc.acceptChallenge("ada", id, token("ada")).get().getStatus());
        assertTrue(grpc.acceptChallenge("ben", id, token("ben")).get().getStatus());
        assertEquals(true, doc("ChallengeRequests/" + id).get("accepted"));
        assertEquals(true, doc("ChallengeSessions/" + id).get("active"));
        // The challenger's energy fell below the most: it comes back at a time now set.
        assertTrue((Long) doc("GameProperties/ada").get("energyRechargeTime") > System.currentTimeMillis() / 1000);

        BlockingQueue<JsonObject> ada = player("ada", id);
        BlockingQueue<JsonObject> ben = player("ben", id);
        // Once both players are READY, ada receives a challenge frame marked ready, then a
        // SHOW_QUESTION message; both players get the same endTime, so the round ends at one
        // shared time.
        assertTrue(next(ada, "challenge").get("ready").getAsBoolean());
        JsonObject round = next(ada, "message");
        assertEquals("SHOW_QUESTION", round.get("state").getAsString());
        assertEquals(round.get("endTime"), next(ben, "message").get("endTime"));

        // The frame carries only the question id, so the right option is looked up in the server's
        // own question data.
        String qid = round.getAsJsonObject("question").get("qid").getAsString();
        JsonObject question = null;
        for (com.google.gson.JsonElement q : GameServer.INSTANCE.getData().getAsJsonArray("questions"))
            if (q.getAsJsonObject().get("qid").getAsString().equals(qid)) question = q.getAsJsonObject();
        int answer = question.get("answer").getAsInt();
        String right = question.getAsJsonArray("options").get(answer).getAsString();
        // Index 1 when the answer is 0, otherwise 0, so the wrong option never equals the right
        // one. For example, answer 2 gives option 0.
        String wrong = question.getAsJsonArray("options").get(answer == 0 ? 1 : 0).getAsString();
        assertTrue(grpc.submitChallengeOptionChoice(new SubmitOptionCall("ada", qid, id, 3, wrong), token("ada")).get().getStatus());
        assertTrue(grpc.submitChallengeOptionChoice(new SubmitOptionCall("ben", qid, id, 4, right), token("ben")).get().getStatus());
        // Ada's later right answer still reports success, but her score stays 0 while ben's is 1,
        // so only a player's first answer to a question counts.
        assertTrue(grpc.submitChallengeOptionChoice(new SubmitOptionCall("ada", qid, id, 5, right), token("ada")).get().getStatus());
        assertEquals(0L, doc("Leaderboard/" + id + "-ada").get("score"));
        assertEquals(1L, doc("Leaderboard/" + id + "-ben").get("score"));
    }

    private static RemoteDataService api() {
        String url = Common.INSTANCE.getCloudFxAPIEndpoint();
        // The same endpoint serves both URLs of the service, and every request made through it
        // carries payer's token.
        return APIServiceFactory.INSTANCE.createAPIService(token("payer"), url, url);
    }

    private static boolean verify(String purchaseToken) {
        IAPurchaseRequest request = new IAPurchaseRequest();
        request.setProductId("coins_100");
        request.setToken(purchaseToken);
        request.setUserId("payer");
        // Only an explicit TRUE status counts as verified; false and a missing status both give
        // false.
        return Boolean.TRUE.equals(api().verifyIAP(request).blockingGet().body().getStatus());
    }

    @Test
    public void paymentsCountOnlyWhenThePurchaseWasPaid() throws Exception {
        db.collection("Store").document("payer").set(Map.of("coins", 500L, "lives", 0L));
        // A made-up purchase token and an unpaid saved-card charge are both refused, and the coins
        // stay at 500.
        assertFalse(verify("made-up"));
        PaystackCardPurchaseRequest charge = new PaystackCardPurchaseRequest();
        charge.setReference("r1");
        charge.setAuthorization_code("a");
        assertFalse(api().payWithExistingCard(charge).blockingGet().body().getStatus());
        assertEquals(500L, doc("Store/payer").get("coins"));

        List<Purchase> bought = new ArrayList<>();
        // The listener collects every purchase it is handed and ignores a null list.
        BillingClient billing = BillingClient.newBuilder(null).setListener((result, purchases) -> { if (purchases != null) bought.addAll(purchases); }).build();
        billing.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult result) {}
            @Override public void onBillingServiceDisconnected() {}
        });
        // Set before launching the flow, so that this purchase ends paid.
        BillingClient.testOnlyPayNextPurchase();
        billing.launchBillingFlow(null, BillingFlowParams.newBuilder().setSku("coins_100").setType("inapp").build());
        // Running the main looper delivers the purchase to the listener before bought.get(0) reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        String paid = bought.get(0).getPurchaseToken();
        assertTrue(verify(paid));
        // Verifying the same token twice reports success both times, yet coins rise only from 500
        // to 600, so a purchase is credited once.
        assertTrue(verify(paid));
        assertEquals(600L, doc("Store/payer").get("coins"));
    }
}
