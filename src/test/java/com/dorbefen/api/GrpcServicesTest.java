/*
 * Starts one in-process gRPC server hosting four services whose handlers build each reply from
 * request fields, then calls each service through a future stub on an in-process channel and
 * checks the reply. Because the replies depend on what was sent, each assertion shows the request
 * crossed the channel intact rather than only that a fixed message came back. Direct executors on
 * both ends run handlers on the calling thread, so each get() returns without a thread pool.
 */
package com.dorbefen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbefen.api.challenge.Challenge;
import com.dorbefen.api.challenge.ChallengeServiceGrpc;
import com.dorbefen.api.newsfeed.Newsfeed;
import com.dorbefen.api.newsfeed.NewsfeedGrpc;
import com.dorbefen.api.store.Store;
import com.dorbefen.api.store.StoreGrpc;
import com.dorbefen.api.tqlite.LiveGameGrpc;
import com.dorbefen.api.tqlite.Tqlite;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;

import org.junit.Test;

/** Each service's future stub reaches a server built on its ImplBase (in process) and reads the reply. */
public class GrpcServicesTest {

    /**
     * A unary handler sends one message and then completes; without onCompleted the call never
     * closes and the stub's get() would block.
     */
    private static <T> void reply(StreamObserver<T> out, T value) {
        out.onNext(value);
        out.onCompleted();
    }

    @Test
    public void eachServiceAnswersThroughItsStub() throws Exception {
        // A generated unique name keeps this server apart from any other in-process server in the
        // same JVM.
        String name = InProcessServerBuilder.generateName();
        Server server = InProcessServerBuilder.forName(name).directExecutor()
            .addService(new ChallengeServiceGrpc.ChallengeServiceImplBase() {
                @Override public void fetchTopWinners(Challenge.LeaderboardCall call,
                        StreamObserver<Challenge.LeaderboardReply> out) {
                    // Wins is pageNumber plus one, so page 2 comes back as 3 wins; the same Winner
                    // fills both the global list and self.
                    Challenge.LeaderboardReply.Winner me = Challenge.LeaderboardReply.Winner.newBuilder()
                        .setUid(call.getUid()).setWins(call.getPageNumber() + 1).build();
                    reply(out, Challenge.LeaderboardReply.newBuilder().setStatus(true).setTitle("Top")
                        .setData(Challenge.LeaderboardReply.Winners.newBuilder().addGlobal(me)).setSelf(me).build());
                }
            })
            .addService(new NewsfeedGrpc.NewsfeedImplBase() {
                @Override public void fetch(Newsfeed.NewsfeedRequest call, StreamObserver<Newsfeed.NewsfeedResponse> out) {
                    // Status echoes isNewbie and the content id is "c" followed by the page
                    // number, so page 4 gives "c4".
                    reply(out, Newsfeed.NewsfeedResponse.newBuilder().setStatus(call.getIsNewbie())
                        .addData(Newsfeed.Content.newBuilder().setContentId("c" + call.getPageNumber())
                            .setType(Newsfeed.Content.ContentType.VIDEO)
                            .addMedia(Newsfeed.Content.MediaItem.newBuilder().setDuration(30))
                            .setStat(Newsfeed.Content.Stat.newBuilder().setLikes(5)))
                        .addExtraContents(Newsfeed.ContentCollection.newBuilder().setTitle("Videos")).build());
                }
            })
            .addService(new StoreGrpc.StoreImplBase() {
                @Override public void reward(Store.RewardRequest call, StreamObserver<Store.GenericReply> out) {
                    // True only when the entry point received is EOG_SHARE, so a wrong enum on the
                    // wire fails the assertion below.
                    reply(out, Store.GenericReply.newBuilder()
                        .setStatus(call.getRewardEntryPoint() == Store.RewardRequest.RewardEntryPoint.EOG_SHARE).build());
                }
            })
            .addService(new LiveGameGrpc.LiveGameImplBase() {
                @Override public void verifyAccess(Tqlite.GameAccessCall call, StreamObserver<Tqlite.GameAccessReply> out) {
                    // True only for schedule id "s1".
                    reply(out, Tqlite.GameAccessReply.newBuilder().setStatus(call.getScheduleId().equals("s1")).build());
                }
            })
            .build().start();
        // The channel must use the server's generated name to reach it.
        ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        try {
            Challenge.LeaderboardReply board = ChallengeServiceGrpc.newFutureStub(channel).fetchTopWinners(
                Challenge.LeaderboardCall.newBuilder().setUid("u1").setPageNumber(2).build()).get();
            assertEquals("Top", board.getTitle());
            assertEquals("u1", board.getData().getGlobalList().get(0).getUid());
            // 3 is the page number 2 plus one, which proves the page number reached the handler.
            assertEquals(3, board.getSelf().getWins());

            Newsfeed.NewsfeedResponse feed = NewsfeedGrpc.newFutureStub(channel).fetch(
                Newsfeed.NewsfeedRequest.newBuilder().setUid("u1").setPageNumber(4).setIsNewbie(true).build()).get();
            assertTrue(feed.getStatus());
            Newsfeed.Content content = feed.getDataList().get(0);
            assertEquals("c4", content.getContentId());
            assertEquals(Newsfeed.Content.ContentType.VIDEO, content.getType());
            assertEquals(30, content.getMediaList().get(0).getDuration());
            assertEquals(5L, content.getStat().getLikes());
            // The OrBuilder list reads the same repeated field as the plain list getter.
            assertEquals("Videos", feed.getExtraContentsOrBuilderList().get(0).getTitle());

            assertTrue(StoreGrpc.newFutureStub(channel).reward(Store.RewardRequest.newBuilder().setUid("u1")
                .setRewardEntryPoint(Store.RewardRequest.RewardEntryPoint.EOG_SHARE).build()).get().getStatus());

            assertTrue(LiveGameGrpc.newFutureStub(channel).verifyAccess(
                Tqlite.GameAccessCall.newBuilder().setUid("u1").setScheduleId("s1").build()).get().getStatus());
        } finally {
            // Done in finally so the channel and server are shut down even when an assertion
            // fails.
            channel.shutdownNow();
            server.shutdownNow();
        }
    }
}
