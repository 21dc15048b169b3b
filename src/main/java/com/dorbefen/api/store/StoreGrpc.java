/*
 * Defines the gRPC Store service with four unary calls: FetchPricingList, BuyItem, UseLife and
 * Reward. Each call's method descriptor is built lazily, once, under double-checked locking on
 * StoreGrpc.class, and uses protobuf-lite marshallers taken from the message default instances.
 * getServiceDescriptor gathers the four descriptors under SERVICE_NAME. Clients use one of three
 * stubs (callback, blocking or ListenableFuture), and each stub opens a fresh call on its channel
 * for every invocation. Servers subclass StoreImplBase, and bindService routes each incoming call
 * through a MethodHandlers instance, keyed by an integer id, back to the matching override.
 */
package com.dorbefen.api.store;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * <pre>
 * Trivia Quick - Store service definitions
 * </pre>
 *
 */
public final class StoreGrpc {

  /**
   * Private so the class is never instantiated; every member is static.
   */
  private StoreGrpc() {}

  /**
   * Must equal the service string passed to generateFullMethodName in each descriptor below,
   * because that string is repeated as a literal there rather than read from this constant.
   */
  public static final String SERVICE_NAME = "com.dorbefen.api.store.Store";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.PricingListCall,
      com.dorbefen.api.store.Store.PricingList> getFetchPricingListMethod;

  /**
   * Returns one shared descriptor, built on first use. Every later call returns that same
   * instance.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.PricingListCall,
      com.dorbefen.api.store.Store.PricingList> getFetchPricingListMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.PricingListCall, com.dorbefen.api.store.Store.PricingList> getFetchPricingListMethod;
    // The volatile field is read once into a local, so the common fast path costs a single
    // volatile read.
    if ((getFetchPricingListMethod = StoreGrpc.getFetchPricingListMethod) == null) {
      synchronized (StoreGrpc.class) {
        // Read again under the lock because another thread may have built the descriptor between
        // the first check and getting the lock; without this a second, distinct instance could be
        // published.
        if ((getFetchPricingListMethod = StoreGrpc.getFetchPricingListMethod) == null) {
          // The chained assignment publishes through the volatile field and also keeps the local.
          // The full name joins service and method with a slash, giving
          // "com.dorbefen.api.store.Store/FetchPricingList", which is what client and server match
          // calls on. The default instances are only templates that the marshallers parse into.
          StoreGrpc.getFetchPricingListMethod = getFetchPricingListMethod = 
              io.grpc.MethodDescriptor.<com.dorbefen.api.store.Store.PricingListCall, com.dorbefen.api.store.Store.PricingList>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "com.dorbefen.api.store.Store", "FetchPricingList"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.PricingListCall.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.PricingList.getDefaultInstance()))
                  .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, which avoids a further volatile read.
    return getFetchPricingListMethod;
  }

  /**
   * Cached BuyItem descriptor. Its GenericReply response type is shared with Reward.
   */
  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.BuyItemCall,
      com.dorbefen.api.store.Store.GenericReply> getBuyItemMethod;

  /**
   * Same lazy double-checked pattern as getFetchPricingListMethod, built for BuyItemCall to
   * GenericReply.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.BuyItemCall,
      com.dorbefen.api.store.Store.GenericReply> getBuyItemMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.BuyItemCall, com.dorbefen.api.store.Store.GenericReply> getBuyItemMethod;
    if ((getBuyItemMethod = StoreGrpc.getBuyItemMethod) == null) {
      synchronized (StoreGrpc.class) {
        if ((getBuyItemMethod = StoreGrpc.getBuyItemMethod) == null) {
          // Registers under the full name "com.dorbefen.api.store.Store/BuyItem".
          StoreGrpc.getBuyItemMethod = getBuyItemMethod = 
              io.grpc.MethodDescriptor.<com.dorbefen.api.store.Store.BuyItemCall, com.dorbefen.api.store.Store.GenericReply>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "com.dorbefen.api.store.Store", "BuyItem"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.BuyItemCall.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.GenericReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getBuyItemMethod;
  }

  /**
   * Cached UseLife descriptor. It is the only call here that replies with UseLifeReply.
   */
  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.UseLifeCall,
      com.dorbefen.api.store.Store.UseLifeReply> getUseLifeMethod;

  /**
   * Same lazy double-checked pattern, built for UseLifeCall to UseLifeReply.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.UseLifeCall,
      com.dorbefen.api.store.Store.UseLifeReply> getUseLifeMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.UseLifeCall, com.dorbefen.api.store.Store.UseLifeReply> getUseLifeMethod;
    if ((getUseLifeMethod = StoreGrpc.getUseLifeMethod) == null) {
      synchronized (StoreGrpc.class) {
        if ((getUseLifeMethod = StoreGrpc.getUseLifeMethod) == null) {
          // Registers under the full name "com.dorbefen.api.store.Store/UseLife".
          StoreGrpc.getUseLifeMethod = getUseLifeMethod = 
              io.grpc.MethodDescriptor.<com.dorbefen.api.store.Store.UseLifeCall, com.dorbefen.api.store.Store.UseLifeReply>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "com.dorbefen.api.store.Store", "UseLife"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.UseLifeCall.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.UseLifeReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getUseLifeMethod;
  }

  /**
   * Cached Reward descriptor, with RewardRequest in and GenericReply out.
   */
  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.RewardRequest,
      com.dorbefen.api.store.Store.GenericReply> getRewardMethod;

  /**
   * Same lazy double-checked pattern as the other descriptor getters.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.RewardRequest,
      com.dorbefen.api.store.Store.GenericReply> getRewardMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.store.Store.RewardRequest, com.dorbefen.api.store.Store.GenericReply> getRewardMethod;
    if ((getRewardMethod = StoreGrpc.getRewardMethod) == null) {
      synchronized (StoreGrpc.class) {
        if ((getRewardMethod = StoreGrpc.getRewardMethod) == null) {
          // Registers under the full name "com.dorbefen.api.store.Store/Reward".
          StoreGrpc.getRewardMethod = getRewardMethod = 
              io.grpc.MethodDescriptor.<com.dorbefen.api.store.Store.RewardRequest, com.dorbefen.api.store.Store.GenericReply>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "com.dorbefen.api.store.Store", "Reward"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.RewardRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.dorbefen.api.store.Store.GenericReply.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getRewardMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static StoreStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions and does not own the channel, so closing the
    // channel stays with the caller.
    return new StoreStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static StoreBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on this stub blocks the calling thread until the reply or an error arrives.
    return new StoreBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static StoreFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on this stub returns at once with a future for the single reply.
    return new StoreFutureStub(channel);
  }

  /**
   * Lazily built descriptor for the whole service, published through this volatile field.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. Taking the StoreGrpc.class lock
   * again inside those getters is legal because Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (StoreGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all four descriptors. The gRPC descriptor builder rejects a method whose service
          // part differs from SERVICE_NAME, so a renamed service must change in both places.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFetchPricingListMethod())
              .addMethod(getBuyItemMethod())
              .addMethod(getUseLifeMethod())
              .addMethod(getRewardMethod())
              .build();
        }
      }
    }
    return result;
  }

  /**
   * <pre>
   * Trivia Quick - Store service definitions
   * </pre>
   */
  public static abstract class StoreImplBase implements io.grpc.BindableService {

    /**
     * Without an override, answers the client with status UNIMPLEMENTED and ignores the request.
     * Subclasses replace it and must finish the observer with onNext then onCompleted, or with
     * onError.
     */
    public void fetchPricingList(com.dorbefen.api.store.Store.PricingListCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.PricingList> responseObserver) {
      asyncUnimplementedUnaryCall(getFetchPricingListMethod(), responseObserver);
    }

    /**
     * Default answers UNIMPLEMENTED. Override it to handle purchases.
     */
    public void buyItem(com.dorbefen.api.store.Store.BuyItemCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply> responseObserver) {
      asyncUnimplementedUnaryCall(getBuyItemMethod(), responseObserver);
    }

    /**
     * Default answers UNIMPLEMENTED. Override it to reply with UseLifeReply.
     */
    public void useLife(com.dorbefen.api.store.Store.UseLifeCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.UseLifeReply> responseObserver) {
      asyncUnimplementedUnaryCall(getUseLifeMethod(), responseObserver);
    }

    /**
     * Default answers UNIMPLEMENTED. Override it to handle RewardRequest.
     */
    public void reward(com.dorbefen.api.store.Store.RewardRequest request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply> responseObserver) {
      asyncUnimplementedUnaryCall(getRewardMethod(), responseObserver);
    }

    /**
     * Final so that the four routes always exist. Each route pairs a descriptor with a
     * MethodHandlers that carries the id the dispatch switch expects, so adding a call means a new
     * descriptor, a new id, a new addMethod here and a new case in invoke.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getFetchPricingListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.store.Store.PricingListCall,
                com.dorbefen.api.store.Store.PricingList>(
                  this, METHODID_FETCH_PRICING_LIST)))
          .addMethod(
            getBuyItemMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.store.Store.BuyItemCall,
                com.dorbefen.api.store.Store.GenericReply>(
                  this, METHODID_BUY_ITEM)))
          .addMethod(
            getUseLifeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.store.Store.UseLifeCall,
                com.dorbefen.api.store.Store.UseLifeReply>(
                  this, METHODID_USE_LIFE)))
          .addMethod(
            getRewardMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.store.Store.RewardRequest,
                com.dorbefen.api.store.Store.GenericReply>(
                  this, METHODID_REWARD)))
          .build();
    }
  }

  /**
   * <pre>
   * Trivia Quick - Store service definitions
   * </pre>
   */
  public static final class StoreStub extends io.grpc.stub.AbstractStub<StoreStub> {
    /**
     * Used by newStub. It wraps the channel with default call options.
     */
    private StoreStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StoreStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the given options so derived stubs carry their deadline or other settings.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected StoreStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this from its with-methods, such as withDeadlineAfter, to return a new
      // stub with the changed options while this one stays unchanged.
      return new StoreStub(channel, callOptions);
    }

    public void fetchPricingList(com.dorbefen.api.store.Store.PricingListCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.PricingList> responseObserver) {
      // Sends the single request and half-closes. The reply or the failure arrives later on
      // responseObserver, on a gRPC thread rather than the caller's.
      asyncUnaryCall(
          getChannel().newCall(getFetchPricingListMethod(), getCallOptions()), request, responseObserver);
    }

    public void buyItem(com.dorbefen.api.store.Store.BuyItemCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply> responseObserver) {
      // A new ClientCall is created on every invocation, so stub instances can be shared across
      // concurrent calls.
      asyncUnaryCall(
          getChannel().newCall(getBuyItemMethod(), getCallOptions()), request, responseObserver);
    }

    public void useLife(com.dorbefen.api.store.Store.UseLifeCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.UseLifeReply> responseObserver) {
      // Asynchronous UseLife. A failure is passed to responseObserver.onError.
      asyncUnaryCall(
          getChannel().newCall(getUseLifeMethod(), getCallOptions()), request, responseObserver);
    }

    public void reward(com.dorbefen.api.store.Store.RewardRequest request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply> responseObserver) {
      // Asynchronous Reward. Its result is a GenericReply, the same type BuyItem returns.
      asyncUnaryCall(
          getChannel().newCall(getRewardMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Trivia Quick - Store service definitions
   * </pre>
   */
  public static final class StoreBlockingStub extends io.grpc.stub.AbstractStub<StoreBlockingStub> {
    /**
     * Used by newBlockingStub. It starts with default call options.
     */
    private StoreBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StoreBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected StoreBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Lets the with-methods give the blocking stub new call options.
      return new StoreBlockingStub(channel, callOptions);
    }

    public com.dorbefen.api.store.Store.PricingList fetchPricingList(com.dorbefen.api.store.Store.PricingListCall request) {
      // Waits for the one reply. A non-OK status is thrown to the caller as StatusRuntimeException
      // instead of being returned.
      return blockingUnaryCall(
          getChannel(), getFetchPricingListMethod(), getCallOptions(), request);
    }

    public com.dorbefen.api.store.Store.GenericReply buyItem(com.dorbefen.api.store.Store.BuyItemCall request) {
      // Blocking BuyItem. It returns the GenericReply or throws on failure.
      return blockingUnaryCall(
          getChannel(), getBuyItemMethod(), getCallOptions(), request);
    }

    public com.dorbefen.api.store.Store.UseLifeReply useLife(com.dorbefen.api.store.Store.UseLifeCall request) {
      // Blocking UseLife. It returns the UseLifeReply.
      return blockingUnaryCall(
          getChannel(), getUseLifeMethod(), getCallOptions(), request);
    }

    public com.dorbefen.api.store.Store.GenericReply reward(com.dorbefen.api.store.Store.RewardRequest request) {
      // Blocking Reward. It returns the GenericReply.
      return blockingUnaryCall(
          getChannel(), getRewardMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Trivia Quick - Store service definitions
   * </pre>
   */
  public static final class StoreFutureStub extends io.grpc.stub.AbstractStub<StoreFutureStub> {
    /**
     * Used by newFutureStub. It starts with default call options.
     */
    private StoreFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StoreFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected StoreFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Lets the with-methods give the future stub new call options.
      return new StoreFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.store.Store.PricingList> fetchPricingList(
        com.dorbefen.api.store.Store.PricingListCall request) {
      // Returns a future that completes with the reply or fails with the call's status. Cancelling
      // the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getFetchPricingListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.store.Store.GenericReply> buyItem(
        com.dorbefen.api.store.Store.BuyItemCall request) {
      // Future form of BuyItem.
      return futureUnaryCall(
          getChannel().newCall(getBuyItemMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.store.Store.UseLifeReply> useLife(
        com.dorbefen.api.store.Store.UseLifeCall request) {
      // Future form of UseLife.
      return futureUnaryCall(
          getChannel().newCall(getUseLifeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.store.Store.GenericReply> reward(
        com.dorbefen.api.store.Store.RewardRequest request) {
      // Future form of Reward.
      return futureUnaryCall(
          getChannel().newCall(getRewardMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids must stay distinct and must match both the ids given in bindService and the cases in
   * invoke. An id with no case reaches the AssertionError in the default branch.
   */
  private static final int METHODID_FETCH_PRICING_LIST = 0;
  private static final int METHODID_BUY_ITEM = 1;
  private static final int METHODID_USE_LIFE = 2;
  private static final int METHODID_REWARD = 3;

  /**
   * One class covers every handler shape gRPC accepts, though bindService only registers unary
   * calls, so only the unary invoke does work.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service implementation that receives every call routed by this handler.
     */
    private final StoreImplBase serviceImpl;
    /**
     * Picks which override invoke calls. It is fixed for the handler's lifetime.
     */
    private final int methodId;

    MethodHandlers(StoreImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the descriptor
      // whose marshallers produce exactly these request types.
      switch (methodId) {
        case METHODID_FETCH_PRICING_LIST:
          serviceImpl.fetchPricingList((com.dorbefen.api.store.Store.PricingListCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.PricingList>) responseObserver);
          break;
        case METHODID_BUY_ITEM:
          serviceImpl.buyItem((com.dorbefen.api.store.Store.BuyItemCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply>) responseObserver);
          break;
        case METHODID_USE_LIFE:
          serviceImpl.useLife((com.dorbefen.api.store.Store.UseLifeCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.UseLifeReply>) responseObserver);
          break;
        case METHODID_REWARD:
          serviceImpl.reward((com.dorbefen.api.store.Store.RewardRequest) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.store.Store.GenericReply>) responseObserver);
          break;
        // Reached only by an id that bindService never uses.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The streaming form of invoke. Every id falls to the default branch here because the service
     * has no streaming calls.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
