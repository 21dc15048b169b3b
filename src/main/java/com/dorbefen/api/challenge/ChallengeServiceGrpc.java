/*
 * Declares the client and server plumbing for a gRPC service with seven unary methods: Match,
 * Send, Cancel, Accept, Recents, SubmitOption and FetchTopWinners. Each method takes one
 * protobuf-lite message and returns one. Static getters lazily build one MethodDescriptor per
 * method and one ServiceDescriptor listing all seven, and client and server share these objects.
 * On the client, the async, blocking and future stubs wrap a Channel and start calls using those
 * descriptors and the stub's CallOptions. On the server, a subclass of the abstract base overrides
 * the handlers it supports, and bindService pairs each descriptor with a MethodHandlers instance
 * that routes by a numeric id to the matching override.
 */
package com.dorbefen.api.challenge;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * Only static members and nested classes live here, and the private constructor below blocks
 * instances, so everything is reached through the class name.
 */
public final class ChallengeServiceGrpc {

    private ChallengeServiceGrpc() {}

    /**
     * Used by getServiceDescriptor as the service's name; every full method name built below
     * starts with this same text followed by a slash.
     */
    public static final String SERVICE_NAME = "com.dorbefen.api.challenge.ChallengeService";

    /**
     * Cached descriptor for Match, null until getMatchMethod first runs. It is volatile so that a
     * thread reading it without the lock sees either null or a fully built descriptor, never a
     * half-set reference. Each of the six fields below follows the same rule for its own method.
     */
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.FindOpponentRequest,
            com.dorbefen.api.challenge.Challenge.FindOpponentResponse> getMatchMethod;
    /**
     * Send takes a NewChallengeCall and answers with ChallengeRequestReply, the same reply type
     * that Cancel and Accept use.
     */
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.NewChallengeCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getSendMethod;
    /**
     * Cancel and Accept share both request and response types, so the full method name in their
     * descriptors is the only thing that tells the two calls apart on the wire.
     */
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getCancelMethod;
    /**
     * Accept's cached descriptor; as noted for Cancel, only its method name separates it from that
     * one.
     */
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getAcceptMethod;
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.RecentHistoryCall,
            com.dorbefen.api.challenge.Challenge.RecentHistoryReply> getRecentsMethod;
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.SubmitOptionCall,
            com.dorbefen.api.challenge.Challenge.SubmitOptionReply> getSubmitOptionMethod;
    private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.LeaderboardCall,
            com.dorbefen.api.challenge.Challenge.LeaderboardReply> getFetchTopWinnersMethod;

    /**
     * Returns the single Match descriptor for this class loader, building it on the first call.
     * Stubs, the server binding and getServiceDescriptor all go through this getter, so whichever
     * runs first pays the build cost and every later caller gets the same object.
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.FindOpponentRequest,
            com.dorbefen.api.challenge.Challenge.FindOpponentResponse> getMatchMethod() {
        // Local copy so the volatile field is read once on the fast path; after the first build,
        // each call costs one volatile read and no locking.
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.FindOpponentRequest, com.dorbefen.api.challenge.Challenge
                .FindOpponentResponse> getMatchMethod;
        // First check, outside the lock: once the field is set, this path returns at once without
        // contending for the class monitor.
        if ((getMatchMethod = ChallengeServiceGrpc.getMatchMethod) == null) {
            // Locks on the class object, the same lock that every other getter here and
            // getServiceDescriptor take, so all lazy builds in this class run one at a time.
            synchronized (ChallengeServiceGrpc.class) {
                // Second check, inside the lock. If two threads both saw null above, the first to
                // get the lock builds and stores the descriptor; the second finds it set here and
                // reuses it, so callers never end up holding two different Match descriptors.
                if ((getMatchMethod = ChallengeServiceGrpc.getMatchMethod) == null) {
                    // The full name joins service and method with a slash, here
                    // "com.dorbefen.api.challenge.ChallengeService/Match". This path is sent on
                    // every call, so it must match the server's name exactly, and the service
                    // literal must stay equal to SERVICE_NAME. UNARY means one request and one
                    // response, which is what the unary ClientCalls and ServerCalls used below
                    // expect. The lite marshallers parse incoming bytes using the default instance
                    // as the prototype of the message type.
                    ChallengeServiceGrpc.getMatchMethod = getMatchMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.FindOpponentRequest, com.dorbefen
                                    .api.challenge.Challenge.FindOpponentResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "Match"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.FindOpponentRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.FindOpponentResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        // Returns the local variable rather than the field, which avoids a second volatile read.
        return getMatchMethod;
    }

    /**
     * Same double-checked lazy build as getMatchMethod, for Send; the full name ends in "/Send".
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.NewChallengeCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getSendMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.NewChallengeCall, com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply> getSendMethod;
        if ((getSendMethod = ChallengeServiceGrpc.getSendMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getSendMethod = ChallengeServiceGrpc.getSendMethod) == null) {
                    // The right-hand chain finishes build() before the assignment happens, so the
                    // volatile field only ever receives a complete descriptor, which is what makes
                    // the unlocked first check sound.
                    ChallengeServiceGrpc.getSendMethod = getSendMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.NewChallengeCall, com.dorbefen.api
                                    .challenge.Challenge.ChallengeRequestReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "Send"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.NewChallengeCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSendMethod;
    }

    /**
     * Lazily builds the Cancel descriptor the same way. Its types match Accept's, so when copying
     * this block for another method with shared types, the method name string is what must change,
     * or both would register under one path.
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getCancelMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall, com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply> getCancelMethod;
        if ((getCancelMethod = ChallengeServiceGrpc.getCancelMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getCancelMethod = ChallengeServiceGrpc.getCancelMethod) == null) {
                    ChallengeServiceGrpc.getCancelMethod = getCancelMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall, com.dorbefen
                                    .api.challenge.Challenge.ChallengeRequestReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "Cancel"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCancelMethod;
    }

    /**
     * Lazily builds the Accept descriptor; it differs from Cancel's only in the name passed to
     * generateFullMethodName.
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply> getAcceptMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall, com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply> getAcceptMethod;
        if ((getAcceptMethod = ChallengeServiceGrpc.getAcceptMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getAcceptMethod = ChallengeServiceGrpc.getAcceptMethod) == null) {
                    ChallengeServiceGrpc.getAcceptMethod = getAcceptMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.ChallengeRequestCall, com.dorbefen
                                    .api.challenge.Challenge.ChallengeRequestReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "Accept"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getAcceptMethod;
    }

    /**
     * Lazily builds the Recents descriptor, with RecentHistoryCall in and RecentHistoryReply out,
     * under the path ending in "/Recents".
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.RecentHistoryCall,
            com.dorbefen.api.challenge.Challenge.RecentHistoryReply> getRecentsMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.RecentHistoryCall, com.dorbefen.api.challenge.Challenge
                .RecentHistoryReply> getRecentsMethod;
        if ((getRecentsMethod = ChallengeServiceGrpc.getRecentsMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getRecentsMethod = ChallengeServiceGrpc.getRecentsMethod) == null) {
                    ChallengeServiceGrpc.getRecentsMethod = getRecentsMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.RecentHistoryCall, com.dorbefen
                                    .api.challenge.Challenge.RecentHistoryReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "Recents"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.RecentHistoryCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.RecentHistoryReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getRecentsMethod;
    }

    /**
     * Lazily builds the SubmitOption descriptor. Method names in the path are compared as exact
     * strings, so a peer that spells this name with different case would not reach it.
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.SubmitOptionCall,
            com.dorbefen.api.challenge.Challenge.SubmitOptionReply> getSubmitOptionMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.SubmitOptionCall, com.dorbefen.api.challenge.Challenge
                .SubmitOptionReply> getSubmitOptionMethod;
        if ((getSubmitOptionMethod = ChallengeServiceGrpc.getSubmitOptionMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getSubmitOptionMethod = ChallengeServiceGrpc.getSubmitOptionMethod) == null) {
                    ChallengeServiceGrpc.getSubmitOptionMethod = getSubmitOptionMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.SubmitOptionCall, com.dorbefen
                                    .api.challenge.Challenge.SubmitOptionReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "SubmitOption"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.SubmitOptionCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.SubmitOptionReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSubmitOptionMethod;
    }

    /**
     * Lazily builds the FetchTopWinners descriptor, the last of the seven; it is also the last
     * method added to the service descriptor and the last one bound in bindService.
     */
    public static io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.LeaderboardCall,
            com.dorbefen.api.challenge.Challenge.LeaderboardReply> getFetchTopWinnersMethod() {
        io.grpc.MethodDescriptor<com.dorbefen.api.challenge.Challenge.LeaderboardCall, com.dorbefen.api.challenge.Challenge
                .LeaderboardReply> getFetchTopWinnersMethod;
        if ((getFetchTopWinnersMethod = ChallengeServiceGrpc.getFetchTopWinnersMethod) == null) {
            synchronized (ChallengeServiceGrpc.class) {
                if ((getFetchTopWinnersMethod = ChallengeServiceGrpc.getFetchTopWinnersMethod) == null) {
                    ChallengeServiceGrpc.getFetchTopWinnersMethod = getFetchTopWinnersMethod =
                            io.grpc.MethodDescriptor.<com.dorbefen.api.challenge.Challenge.LeaderboardCall, com.dorbefen.api
                                    .challenge.Challenge.LeaderboardReply>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "com.dorbefen.api.challenge.ChallengeService", "FetchTopWinners"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.LeaderboardCall.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            com.dorbefen.api.challenge.Challenge.LeaderboardReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getFetchTopWinnersMethod;
    }

    /**
     * Creates a new async stub for the service
     */
    public static ChallengeServiceStub newStub(io.grpc.Channel channel) {
        // Each call returns a new stub holding the given channel and default CallOptions; many
        // stubs can share one channel, which is where the connections live.
        return new ChallengeServiceStub(channel);
    }

    /**
     * Creates a new blocking-style stub for the service
     */
    public static ChallengeServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // The blocking stub's methods return the response directly and hold the calling thread
        // until the call ends, so they do not suit threads that must never wait.
        return new ChallengeServiceBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub for the service
     */
    public static ChallengeServiceFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // The future stub returns a Guava ListenableFuture per call, which completes with the
        // response or fails with the call's status.
        return new ChallengeServiceFutureStub(channel);
    }

    /**
     * Server side: subclass this, override the methods the server supports, and register the
     * instance with a gRPC server, which asks it for bindService. Any method left as it is answers
     * clients with status UNIMPLEMENTED instead of failing at startup, so a partial server still
     * starts and serves the methods it does override.
     */
    public static abstract class ChallengeServiceImplBase implements io.grpc.BindableService {

        public void match(com.dorbefen.api.challenge.Challenge.FindOpponentRequest request,
                          io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.FindOpponentResponse>
                                  responseObserver) {
            // Default body: completes the call through the observer with an UNIMPLEMENTED error
            // naming the Match method, without looking at the request.
            ServerCalls.asyncUnimplementedUnaryCall(getMatchMethod(), responseObserver);
        }

        public void send(com.dorbefen.api.challenge.Challenge.NewChallengeCall request,
                         io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                 responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSendMethod(), responseObserver);
        }

        public void cancel(com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request,
                           io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                   responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getCancelMethod(), responseObserver);
        }

        public void accept(com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request,
                           io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                   responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getAcceptMethod(), responseObserver);
        }

        public void recents(com.dorbefen.api.challenge.Challenge.RecentHistoryCall request,
                            io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.RecentHistoryReply>
                                    responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getRecentsMethod(), responseObserver);
        }

        public void submitOption(com.dorbefen.api.challenge.Challenge.SubmitOptionCall request,
                                 io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.SubmitOptionReply>
                                         responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSubmitOptionMethod(), responseObserver);
        }

        public void fetchTopWinners(com.dorbefen.api.challenge.Challenge.LeaderboardCall request,
                                    io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.LeaderboardReply>
                                            responseObserver) {
            // As with the six handlers above, an override must finish the call itself by calling
            // onNext and then onCompleted, or onError, on responseObserver; returning without
            // doing so leaves the client waiting for a reply that never comes.
            ServerCalls.asyncUnimplementedUnaryCall(getFetchTopWinnersMethod(), responseObserver);
        }

        /**
         * Final, so subclasses cannot change the routing: each descriptor is paired with a
         * MethodHandlers that carries its METHODID, and asyncUnaryCall wraps that handler for
         * one-request, one-response calls. The descriptors bound here must be the same set that
         * getServiceDescriptor lists, since the builder checks the bound methods against that
         * descriptor. For example, a call to Recents lands on the handler built with
         * METHODID_RECENTS, value 4, whose invoke switch reaches serviceImpl.recents.
         */
        @Override
        public final io.grpc.ServerServiceDefinition bindService() {
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getMatchMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.FindOpponentRequest,
                                            com.dorbefen.api.challenge.Challenge.FindOpponentResponse>(
                                            this, METHODID_MATCH)))
                    .addMethod(
                            getSendMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.NewChallengeCall,
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>(
                                            this, METHODID_SEND)))
                    .addMethod(
                            getCancelMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>(
                                            this, METHODID_CANCEL)))
                    .addMethod(
                            getAcceptMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestCall,
                                            com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>(
                                            this, METHODID_ACCEPT)))
                    .addMethod(
                            getRecentsMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.RecentHistoryCall,
                                            com.dorbefen.api.challenge.Challenge.RecentHistoryReply>(
                                            this, METHODID_RECENTS)))
                    .addMethod(
                            getSubmitOptionMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.SubmitOptionCall,
                                            com.dorbefen.api.challenge.Challenge.SubmitOptionReply>(
                                            this, METHODID_SUBMIT_OPTION)))
                    .addMethod(
                            getFetchTopWinnersMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            com.dorbefen.api.challenge.Challenge.LeaderboardCall,
                                            com.dorbefen.api.challenge.Challenge.LeaderboardReply>(
                                            this, METHODID_FETCH_TOP_WINNERS)))
                    .build();
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service ChallengeService.
     */
    public static final class ChallengeServiceStub extends io.grpc.stub.AbstractStub<ChallengeServiceStub> {
        /**
         * Private constructors: clients get stubs only from the static factories or from the
         * with-methods of AbstractStub.
         */
        private ChallengeServiceStub(io.grpc.Channel channel) {
            super(channel);
        }

        /**
         * Used by build to make a copy that carries changed CallOptions.
         */
        private ChallengeServiceStub(io.grpc.Channel channel,
                                     io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this from its with-methods, such as a deadline or call credentials
         * change, to return a new stub of this exact type while the original keeps its old
         * options. For example, stub.withDeadlineAfter(2, SECONDS) returns a second
         * ChallengeServiceStub whose calls carry the 2-second deadline.
         */
        @Override
        protected ChallengeServiceStub build(io.grpc.Channel channel,
                                             io.grpc.CallOptions callOptions) {
            return new ChallengeServiceStub(channel, callOptions);
        }

        public void match(com.dorbefen.api.challenge.Challenge.FindOpponentRequest request,
                          io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.FindOpponentResponse>
                                  responseObserver) {
            // Starts the call and returns at once; the reply arrives later on responseObserver as
            // one onNext followed by onCompleted, or as a single onError carrying the status. Each
            // call reads this stub's current options, so options set through a with-method apply
            // only to calls made on the stub that method returned.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getMatchMethod(), getCallOptions()), request, responseObserver);
        }

        public void send(com.dorbefen.api.challenge.Challenge.NewChallengeCall request,
                         io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                 responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSendMethod(), getCallOptions()), request, responseObserver);
        }

        public void cancel(com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request,
                           io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                   responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCancelMethod(), getCallOptions()), request, responseObserver);
        }

        public void accept(com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request,
                           io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>
                                   responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getAcceptMethod(), getCallOptions()), request, responseObserver);
        }

        public void recents(com.dorbefen.api.challenge.Challenge.RecentHistoryCall request,
                            io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.RecentHistoryReply>
                                    responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getRecentsMethod(), getCallOptions()), request, responseObserver);
        }

        public void submitOption(com.dorbefen.api.challenge.Challenge.SubmitOptionCall request,
                                 io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.SubmitOptionReply>
                                         responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSubmitOptionMethod(), getCallOptions()), request, responseObserver);
        }

        public void fetchTopWinners(com.dorbefen.api.challenge.Challenge.LeaderboardCall request,
                                    io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.LeaderboardReply>
                                            responseObserver) {
            // As in the other async methods, a new ClientCall is made per invocation, so one stub
            // can run many calls at the same time.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getFetchTopWinnersMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service ChallengeService.
     */
    public static final class ChallengeServiceBlockingStub extends io.grpc.stub.AbstractStub<ChallengeServiceBlockingStub> {
        /**
         * Same construction pattern as the async stub; only this class's methods differ in how
         * they wait for the result.
         */
        private ChallengeServiceBlockingStub(io.grpc.Channel channel) {
            super(channel);
        }

        private ChallengeServiceBlockingStub(io.grpc.Channel channel,
                                             io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a blocking stub so that chained with-methods keep the blocking call style.
         */
        @Override
        protected ChallengeServiceBlockingStub build(io.grpc.Channel channel,
                                                     io.grpc.CallOptions callOptions) {
            return new ChallengeServiceBlockingStub(channel, callOptions);
        }

        public com.dorbefen.api.challenge.Challenge.FindOpponentResponse match(com.dorbefen.api.challenge.Challenge
                .FindOpponentRequest request) {
            // Blocks until the server answers. On a non-OK status it throws StatusRuntimeException
            // instead of returning, so callers catch that to handle errors such as UNIMPLEMENTED
            // or an expired deadline.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getMatchMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.ChallengeRequestReply send(com.dorbefen.api.challenge.Challenge
                .NewChallengeCall request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSendMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.ChallengeRequestReply cancel(com.dorbefen.api.challenge.Challenge
                .ChallengeRequestCall request) {
            // Cancel and Accept look alike at this level; only the descriptor passed here decides
            // which server override runs.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCancelMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.ChallengeRequestReply accept(com.dorbefen.api.challenge.Challenge
                .ChallengeRequestCall request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getAcceptMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.RecentHistoryReply recents(com.dorbefen.api.challenge.Challenge
                .RecentHistoryCall request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getRecentsMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.SubmitOptionReply submitOption(com.dorbefen.api.challenge.Challenge
                .SubmitOptionCall request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSubmitOptionMethod(), getCallOptions(), request);
        }

        public com.dorbefen.api.challenge.Challenge.LeaderboardReply fetchTopWinners(com.dorbefen.api.challenge
                .Challenge.LeaderboardCall request) {
            // Without a deadline in the CallOptions, this wait has no time limit of its own.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getFetchTopWinnersMethod(), getCallOptions(), request);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service ChallengeService.
     */
    public static final class ChallengeServiceFutureStub extends io.grpc.stub.AbstractStub<ChallengeServiceFutureStub> {
        /**
         * Constructors mirror the other stubs; clients obtain this one through newFutureStub.
         */
        private ChallengeServiceFutureStub(io.grpc.Channel channel) {
            super(channel);
        }

        private ChallengeServiceFutureStub(io.grpc.Channel channel,
                                           io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Keeps the future style when options are changed through AbstractStub's with-methods.
         */
        @Override
        protected ChallengeServiceFutureStub build(io.grpc.Channel channel,
                                                   io.grpc.CallOptions callOptions) {
            return new ChallengeServiceFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .FindOpponentResponse>  match(
                com.dorbefen.api.challenge.Challenge.FindOpponentRequest request) {
            // Starts the call right away and returns a future. The future gets the response, or,
            // on a non-OK status, get() throws an ExecutionException whose cause is a
            // StatusRuntimeException. Cancelling the future cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getMatchMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply>  send(
                com.dorbefen.api.challenge.Challenge.NewChallengeCall request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSendMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply>  cancel(
                com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCancelMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .ChallengeRequestReply>  accept(
                com.dorbefen.api.challenge.Challenge.ChallengeRequestCall request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getAcceptMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .RecentHistoryReply>  recents(
                com.dorbefen.api.challenge.Challenge.RecentHistoryCall request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getRecentsMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .SubmitOptionReply>  submitOption(
                com.dorbefen.api.challenge.Challenge.SubmitOptionCall request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSubmitOptionMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.challenge.Challenge
                .LeaderboardReply>  fetchTopWinners(
                com.dorbefen.api.challenge.Challenge.LeaderboardCall request) {
            // As with the other future methods, no listener or executor is attached here; the
            // caller adds them to the returned future.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getFetchTopWinnersMethod(), getCallOptions()), request);
        }
    }

    /**
     * Handler ids: bindService gives one to each MethodHandlers, and invoke switches on it. They
     * only need to be distinct and used in matching pairs; the wire carries the full method name,
     * never these numbers.
     */
    private static final int METHODID_MATCH = 0;
    private static final int METHODID_SEND = 1;
    private static final int METHODID_CANCEL = 2;
    private static final int METHODID_ACCEPT = 3;
    private static final int METHODID_RECENTS = 4;
    private static final int METHODID_SUBMIT_OPTION = 5;
    /**
     * Six is the highest id. A new method would take the next free number and need its own case in
     * invoke; otherwise its calls reach the default branch and throw AssertionError.
     */
    private static final int METHODID_FETCH_TOP_WINNERS = 6;

    /**
     * One handler class serves all seven methods. It implements the unary interface, which
     * bindService uses, plus the three streaming ones, which this service never binds.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The instance whose overrides receive the calls; all seven handlers made in one
         * bindService share this same object.
         */
        private final ChallengeServiceImplBase serviceImpl;
        /**
         * Chooses which override invoke calls; it is fixed at construction.
         */
        private final int methodId;

        MethodHandlers(ChallengeServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Called by gRPC once per incoming unary call with the already parsed request. The
         * unchecked casts hold because each handler was bound next to the descriptor whose
         * marshallers produce exactly these types.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Example: a Send call was bound with METHODID_SEND, value 1, so this switch takes
            // that case and passes a NewChallengeCall to serviceImpl.send.
            switch (methodId) {
                case METHODID_MATCH:
                    serviceImpl.match((com.dorbefen.api.challenge.Challenge.FindOpponentRequest) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.FindOpponentResponse>)
                                    responseObserver);
                    break;
                case METHODID_SEND:
                    serviceImpl.send((com.dorbefen.api.challenge.Challenge.NewChallengeCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>)
                                    responseObserver);
                    break;
                case METHODID_CANCEL:
                    serviceImpl.cancel((com.dorbefen.api.challenge.Challenge.ChallengeRequestCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>)
                                    responseObserver);
                    break;
                case METHODID_ACCEPT:
                    serviceImpl.accept((com.dorbefen.api.challenge.Challenge.ChallengeRequestCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.ChallengeRequestReply>)
                                    responseObserver);
                    break;
                case METHODID_RECENTS:
                    serviceImpl.recents((com.dorbefen.api.challenge.Challenge.RecentHistoryCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.RecentHistoryReply>)
                                    responseObserver);
                    break;
                case METHODID_SUBMIT_OPTION:
                    serviceImpl.submitOption((com.dorbefen.api.challenge.Challenge.SubmitOptionCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.SubmitOptionReply>)
                                    responseObserver);
                    break;
                case METHODID_FETCH_TOP_WINNERS:
                    serviceImpl.fetchTopWinners((com.dorbefen.api.challenge.Challenge.LeaderboardCall) request,
                            (io.grpc.stub.StreamObserver<com.dorbefen.api.challenge.Challenge.LeaderboardReply>)
                                    responseObserver);
                    break;
                // Reached only for an id with no case, and all seven ids bound in this class have
                // one.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point, required by the streaming interfaces. No streaming method is
         * bound here, so any call throws.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The service has no streaming methods.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Lazily built service descriptor, using the same volatile and locking scheme as the method
     * descriptor fields.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the descriptor naming SERVICE_NAME and all seven methods. bindService starts from
     * it, so every method bound there must be listed here as well.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // While holding the class lock it calls the seven getters, which take the same lock;
            // Java monitors are reentrant, so this does not deadlock.
            synchronized (ChallengeServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The builder rejects a method whose service part differs from SERVICE_NAME,
                    // and it rejects a method added twice.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getMatchMethod())
                            .addMethod(getSendMethod())
                            .addMethod(getCancelMethod())
                            .addMethod(getAcceptMethod())
                            .addMethod(getRecentsMethod())
                            .addMethod(getSubmitOptionMethod())
                            .addMethod(getFetchTopWinnersMethod())
                            .build();
                }
            }
        }
        // Like the method getters, returns the local variable to skip a second volatile read.
        return result;
    }
}
