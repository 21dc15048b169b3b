/*
 * Defines the gRPC client and server bindings for a three-call unary service, GetAccess,
 * VerifyAccess and SubmitOption, with messages serialized by the protobuf-lite marshallers. Each
 * call's method descriptor is built lazily, once, behind the class lock, and the service
 * descriptor is assembled from all three. On the client side, three stub flavours (callback,
 * blocking and future) open calls on a Channel using those descriptors. On the server side, a
 * subclass of LiveGameImplBase is bound through bindService, which routes each incoming call
 * through MethodHandlers. MethodHandlers uses an integer id to pick the overridden method.
 */
package com.dorbefen.api.tqlite;

public final class LiveGameGrpc {

  private LiveGameGrpc() {}

  /**
   * Prefix for every full method name; generateFullMethodName joins it with a slash, so GetAccess
   * becomes "com.dorbefen.api.tqlite.LiveGame/GetAccess", and that string must agree between
   * client and server.
   */
  public static final String SERVICE_NAME = "com.dorbefen.api.tqlite.LiveGame";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
      com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getGetAccessMethod;

  /**
   * Lazily builds the GetAccess descriptor with double-checked locking: the volatile field is
   * copied into a local so the common path does a single volatile read, and the lock is taken only
   * while the field is still null.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
      com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getGetAccessMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall, com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getGetAccessMethod;
    // First unlocked check; once the descriptor is published, callers return here without
    // synchronizing.
    if ((getGetAccessMethod = LiveGameGrpc.getGetAccessMethod) == null) {
      synchronized (LiveGameGrpc.class) {
        // Second check under the lock, so two threads racing past the first check do not each
        // build and publish a separate descriptor.
        if ((getGetAccessMethod = LiveGameGrpc.getGetAccessMethod) == null) {
          LiveGameGrpc.getGetAccessMethod = getGetAccessMethod =
              io.grpc.MethodDescriptor.<com.dorbefen.api.tqlite.Tqlite.GameAccessCall, com.dorbefen.api.tqlite.Tqlite.GameAccessReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAccess"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.GameAccessCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.GameAccessReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAccessMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
      com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getVerifyAccessMethod;

  /**
   * Same request and reply message types as GetAccess; only the method name "VerifyAccess" tells
   * the two calls apart on the wire.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
      com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getVerifyAccessMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.GameAccessCall, com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getVerifyAccessMethod;
    if ((getVerifyAccessMethod = LiveGameGrpc.getVerifyAccessMethod) == null) {
      synchronized (LiveGameGrpc.class) {
        if ((getVerifyAccessMethod = LiveGameGrpc.getVerifyAccessMethod) == null) {
          LiveGameGrpc.getVerifyAccessMethod = getVerifyAccessMethod =
              io.grpc.MethodDescriptor.<com.dorbefen.api.tqlite.Tqlite.GameAccessCall, com.dorbefen.api.tqlite.Tqlite.GameAccessReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyAccess"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.GameAccessCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.GameAccessReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyAccessMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall,
      com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> getSubmitOptionMethod;

  /**
   * Same lazy, lock-guarded construction as the other descriptors, for the SubmitOption call with
   * its own request and reply types.
   */
  public static io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall,
      com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> getSubmitOptionMethod() {
    io.grpc.MethodDescriptor<com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall, com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> getSubmitOptionMethod;
    if ((getSubmitOptionMethod = LiveGameGrpc.getSubmitOptionMethod) == null) {
      synchronized (LiveGameGrpc.class) {
        if ((getSubmitOptionMethod = LiveGameGrpc.getSubmitOptionMethod) == null) {
          LiveGameGrpc.getSubmitOptionMethod = getSubmitOptionMethod =
              io.grpc.MethodDescriptor.<com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall, com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SubmitOption"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitOptionMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LiveGameStub newStub(io.grpc.Channel channel) {
    // Each call wraps the channel in a fresh stub with default call options; the channel itself is
    // shared, not copied.
    return new LiveGameStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static LiveGameBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new LiveGameBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static LiveGameFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new LiveGameFutureStub(channel);
  }

  /**
   * Server-side base to extend; every method not overridden answers its call with an UNIMPLEMENTED
   * status instead of failing at bind time.
   */
  public static abstract class LiveGameImplBase implements io.grpc.BindableService {

    public void getAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> responseObserver) {
      // Default reply: completes the observer with UNIMPLEMENTED for this descriptor's method
      // name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAccessMethod(), responseObserver);
    }

    public void verifyAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyAccessMethod(), responseObserver);
    }

    public void submitOption(com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitOptionMethod(), responseObserver);
    }

    /**
     * Final so the pairing stays fixed: each descriptor is registered with a MethodHandlers
     * carrying the id that invoke switches on, so a mismatched id would send requests to the wrong
     * method or cast them to the wrong type.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetAccessMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
                com.dorbefen.api.tqlite.Tqlite.GameAccessReply>(
                  this, METHODID_GET_ACCESS)))
          .addMethod(
            getVerifyAccessMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.tqlite.Tqlite.GameAccessCall,
                com.dorbefen.api.tqlite.Tqlite.GameAccessReply>(
                  this, METHODID_VERIFY_ACCESS)))
          .addMethod(
            getSubmitOptionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall,
                com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply>(
                  this, METHODID_SUBMIT_OPTION)))
          .build();
    }
  }

  /**
   * Callback-style stub; results and errors arrive on the supplied StreamObserver and the calling
   * thread is not blocked.
   */
  public static final class LiveGameStub extends io.grpc.stub.AbstractStub<LiveGameStub> {
    private LiveGameStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveGameStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub's with-methods (deadline, executor, and so on) to make a copy bound to
     * the same channel with new options.
     */
    @Override
    protected LiveGameStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveGameStub(channel, callOptions);
    }

    public void getAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> responseObserver) {
      // Starts the call and returns at once; the single reply or the failure status is delivered
      // to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccessMethod(), getCallOptions()), request, responseObserver);
    }

    public void verifyAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyAccessMethod(), getCallOptions()), request, responseObserver);
    }

    public void submitOption(com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall request,
        io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitOptionMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub; each method holds the calling thread until the reply arrives.
   */
  public static final class LiveGameBlockingStub extends io.grpc.stub.AbstractStub<LiveGameBlockingStub> {
    private LiveGameBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveGameBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected LiveGameBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveGameBlockingStub(channel, callOptions);
    }

    public com.dorbefen.api.tqlite.Tqlite.GameAccessReply getAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request) {
      // Returns the decoded reply, or throws a StatusRuntimeException if the call ends with a
      // non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAccessMethod(), getCallOptions(), request);
    }

    public com.dorbefen.api.tqlite.Tqlite.GameAccessReply verifyAccess(com.dorbefen.api.tqlite.Tqlite.GameAccessCall request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyAccessMethod(), getCallOptions(), request);
    }

    public com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply submitOption(com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitOptionMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub; each method returns a Guava ListenableFuture that completes with the reply or
   * fails with the call's status.
   */
  public static final class LiveGameFutureStub extends io.grpc.stub.AbstractStub<LiveGameFutureStub> {
    private LiveGameFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveGameFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected LiveGameFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveGameFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> getAccess(
        com.dorbefen.api.tqlite.Tqlite.GameAccessCall request) {
      // Cancelling the returned future cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAccessMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.tqlite.Tqlite.GameAccessReply> verifyAccess(
        com.dorbefen.api.tqlite.Tqlite.GameAccessCall request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyAccessMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply> submitOption(
        com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitOptionMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids for MethodHandlers; they must stay distinct and match both the constants passed
   * in bindService and the cases in invoke.
   */
  private static final int METHODID_GET_ACCESS = 0;
  private static final int METHODID_VERIFY_ACCESS = 1;
  private static final int METHODID_SUBMIT_OPTION = 2;

  /**
   * Single handler type reused for every method; it implements all four server-call shapes, but
   * bindService registers it only as a unary handler.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target implementation whose overridden methods receive the decoded requests.
     */
    private final LiveGameImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(LiveGameImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes the request by id; the unchecked casts hold because bindService pairs each id with
      // the descriptor whose types these casts name.
      switch (methodId) {
        case METHODID_GET_ACCESS:
          serviceImpl.getAccess((com.dorbefen.api.tqlite.Tqlite.GameAccessCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply>) responseObserver);
          break;
        case METHODID_VERIFY_ACCESS:
          serviceImpl.verifyAccess((com.dorbefen.api.tqlite.Tqlite.GameAccessCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.GameAccessReply>) responseObserver);
          break;
        case METHODID_SUBMIT_OPTION:
          serviceImpl.submitOption((com.dorbefen.api.tqlite.Tqlite.SubmitOptionCall) request,
              (io.grpc.stub.StreamObserver<com.dorbefen.api.tqlite.Tqlite.SubmitOptionReply>) responseObserver);
          break;
        default:
          // Reached only for an id without a case, which bindService never supplies.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service declares no streaming calls, so this switch has no cases and any call here
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, shared by bindService and any caller of getServiceDescriptor,
   * guarded by the same class lock as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor once from all three method descriptors; requesting it also forces each
   * method descriptor to be created.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (LiveGameGrpc.class) {
        // Re-read under the lock so a descriptor published by another thread is reused, not
        // rebuilt.
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetAccessMethod())
              .addMethod(getVerifyAccessMethod())
              .addMethod(getSubmitOptionMethod())
              .build();
        }
      }
    }
    return result;
  }
}
