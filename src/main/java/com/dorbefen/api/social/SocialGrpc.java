/*
 * Defines the client and server bindings for a remote social service named by SERVICE_NAME with
 * nine unary calls: profile fetch and update, follow and unfollow, three friend-list queries, a
 * phone-book upload and a search. Each call has a method descriptor that is built lazily on first
 * use under one class-wide lock and then shared by the three client stubs, the server base class
 * and the service descriptor. On the client side a Channel is wrapped in an async, blocking or
 * future stub, and each stub method opens a new call with its descriptor. On the server side a
 * subclass of SocialImplBase is bound, and bindService pairs each descriptor with a MethodHandlers
 * whose integer id sends the decoded request back to the matching overridden method.
 */
package com.dorbefen.api.social;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Only holds static members and nested types, so callers reach everything through the class
 * itself.
 */
public final class SocialGrpc {

  /**
   * The private constructor blocks instantiation because no member needs an instance.
   */
  private SocialGrpc() {}

  /**
   * getServiceDescriptor builds the service descriptor under this name, while each method
   * descriptor repeats the same literal in generateFullMethodName, so a rename has to change both
   * places or the service descriptor will no longer match its methods.
   */
  public static final String SERVICE_NAME = "com.dorbefen.api.social.Social";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Social.FetchProfileCall,
      Social.FetchProfileReply> getGetProfileMethod;

  /**
   * Builds the GetProfile descriptor with double-checked locking, so later calls cost one volatile
   * read and no lock; the other eight getters below follow the same pattern.
   */
  public static io.grpc.MethodDescriptor<Social.FetchProfileCall,
      Social.FetchProfileReply> getGetProfileMethod() {
    // Copies the volatile field into a local so that the fast path reads it only once.
    io.grpc.MethodDescriptor<Social.FetchProfileCall, Social.FetchProfileReply> getGetProfileMethod;
    // Fast path: once the field is set, the method returns without taking the lock.
    if ((getGetProfileMethod = SocialGrpc.getGetProfileMethod) == null) {
      // Locks on the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so all lazy initialization is serialized.
      synchronized (SocialGrpc.class) {
        // Checks again under the lock, because another thread may have built and published the
        // descriptor between the first check and acquiring the monitor; without this second check
        // two different instances could be handed out.
        if ((getGetProfileMethod = SocialGrpc.getGetProfileMethod) == null) {
          // The full name becomes "com.dorbefen.api.social.Social/GetProfile", which is what goes
          // on the wire; each marshaller parses bytes with the message's default instance as a
          // prototype. The volatile write publishes the fully built descriptor to threads that
          // take the fast path.
          SocialGrpc.getGetProfileMethod = getGetProfileMethod =
              io.grpc.MethodDescriptor.<Social.FetchProfileCall, Social.FetchProfileReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "GetProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FetchProfileCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FetchProfileReply.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than the field, which avoids a second volatile read.
    return getGetProfileMethod;
  }

  /**
   * Cached descriptor for UpdateProfile; it stays null until the getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Social.UserProfile,
      Social.FetchProfileReply> getUpdateProfileMethod;

  /**
   * UpdateProfile sends a whole UserProfile as its request and receives the same FetchProfileReply
   * type that GetProfile returns.
   */
  public static io.grpc.MethodDescriptor<Social.UserProfile,
      Social.FetchProfileReply> getUpdateProfileMethod() {
    io.grpc.MethodDescriptor<Social.UserProfile, Social.FetchProfileReply> getUpdateProfileMethod;
    // Same two-step check as the GetProfile getter; only the types and the method name
    // "UpdateProfile" differ.
    if ((getUpdateProfileMethod = SocialGrpc.getUpdateProfileMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getUpdateProfileMethod = SocialGrpc.getUpdateProfileMethod) == null) {
          SocialGrpc.getUpdateProfileMethod = getUpdateProfileMethod =
              io.grpc.MethodDescriptor.<Social.UserProfile, Social.FetchProfileReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "UpdateProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.UserProfile.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FetchProfileReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateProfileMethod;
  }

  /**
   * Cached descriptor for Follow; it stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<Social.FollowCall,
      Social.GenericReply> getFollowMethod;

  /**
   * Follow takes a FollowCall and answers with the shared GenericReply, which UnFollow and
   * ParsePhoneBook also use.
   */
  public static io.grpc.MethodDescriptor<Social.FollowCall,
      Social.GenericReply> getFollowMethod() {
    io.grpc.MethodDescriptor<Social.FollowCall, Social.GenericReply> getFollowMethod;
    if ((getFollowMethod = SocialGrpc.getFollowMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getFollowMethod = SocialGrpc.getFollowMethod) == null) {
          SocialGrpc.getFollowMethod = getFollowMethod =
              io.grpc.MethodDescriptor.<Social.FollowCall, Social.GenericReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "Follow"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FollowCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.GenericReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFollowMethod;
  }

  /**
   * Cached descriptor for UnFollow, published by the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<Social.UnFollowCall,
      Social.GenericReply> getUnFollowMethod;

  /**
   * UnFollow has its own request type, UnFollowCall, but shares GenericReply with Follow.
   */
  public static io.grpc.MethodDescriptor<Social.UnFollowCall,
      Social.GenericReply> getUnFollowMethod() {
    io.grpc.MethodDescriptor<Social.UnFollowCall, Social.GenericReply> getUnFollowMethod;
    if ((getUnFollowMethod = SocialGrpc.getUnFollowMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getUnFollowMethod = SocialGrpc.getUnFollowMethod) == null) {
          SocialGrpc.getUnFollowMethod = getUnFollowMethod =
              io.grpc.MethodDescriptor.<Social.UnFollowCall, Social.GenericReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "UnFollow"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.UnFollowCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.GenericReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnFollowMethod;
  }

  /**
   * Cached descriptor for GetFriends.
   */
  private static volatile io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFriendsMethod;

  /**
   * GetFriends, GetFollowers and GetFollowing all take FriendListCall and return FriendListReply,
   * so only the full method name tells them apart on the wire.
   */
  public static io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFriendsMethod() {
    io.grpc.MethodDescriptor<Social.FriendListCall, Social.FriendListReply> getGetFriendsMethod;
    if ((getGetFriendsMethod = SocialGrpc.getGetFriendsMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getGetFriendsMethod = SocialGrpc.getGetFriendsMethod) == null) {
          // The method name "GetFriends" is the only part of this builder that differs from the
          // GetFollowers and GetFollowing builders.
          SocialGrpc.getGetFriendsMethod = getGetFriendsMethod =
              io.grpc.MethodDescriptor.<Social.FriendListCall, Social.FriendListReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "GetFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFriendsMethod;
  }

  /**
   * Cached descriptor for GetFollowers.
   */
  private static volatile io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFollowersMethod;

  /**
   * Has the same request and response types as GetFriends, so on the server the call reaches
   * getFollowers only because bindService pairs this descriptor with METHODID_GET_FOLLOWERS.
   */
  public static io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFollowersMethod() {
    io.grpc.MethodDescriptor<Social.FriendListCall, Social.FriendListReply> getGetFollowersMethod;
    if ((getGetFollowersMethod = SocialGrpc.getGetFollowersMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getGetFollowersMethod = SocialGrpc.getGetFollowersMethod) == null) {
          SocialGrpc.getGetFollowersMethod = getGetFollowersMethod =
              io.grpc.MethodDescriptor.<Social.FriendListCall, Social.FriendListReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "GetFollowers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFollowersMethod;
  }

  /**
   * Cached descriptor for GetFollowing.
   */
  private static volatile io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFollowingMethod;

  /**
   * The third FriendListCall-to-FriendListReply method; its name "GetFollowing" is what sends it
   * to getFollowing on the server.
   */
  public static io.grpc.MethodDescriptor<Social.FriendListCall,
      Social.FriendListReply> getGetFollowingMethod() {
    io.grpc.MethodDescriptor<Social.FriendListCall, Social.FriendListReply> getGetFollowingMethod;
    if ((getGetFollowingMethod = SocialGrpc.getGetFollowingMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getGetFollowingMethod = SocialGrpc.getGetFollowingMethod) == null) {
          SocialGrpc.getGetFollowingMethod = getGetFollowingMethod =
              io.grpc.MethodDescriptor.<Social.FriendListCall, Social.FriendListReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "GetFollowing"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.FriendListReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFollowingMethod;
  }

  /**
   * Cached descriptor for ParsePhoneBook.
   */
  private static volatile io.grpc.MethodDescriptor<Social.ParsePhoneBookPayload,
      Social.GenericReply> getParsePhoneBookMethod;

  /**
   * ParsePhoneBook sends a ParsePhoneBookPayload as one unary message and gets a GenericReply
   * back.
   */
  public static io.grpc.MethodDescriptor<Social.ParsePhoneBookPayload,
      Social.GenericReply> getParsePhoneBookMethod() {
    io.grpc.MethodDescriptor<Social.ParsePhoneBookPayload, Social.GenericReply> getParsePhoneBookMethod;
    if ((getParsePhoneBookMethod = SocialGrpc.getParsePhoneBookMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getParsePhoneBookMethod = SocialGrpc.getParsePhoneBookMethod) == null) {
          SocialGrpc.getParsePhoneBookMethod = getParsePhoneBookMethod =
              io.grpc.MethodDescriptor.<Social.ParsePhoneBookPayload, Social.GenericReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "ParsePhoneBook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.ParsePhoneBookPayload.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.GenericReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getParsePhoneBookMethod;
  }

  /**
   * Cached descriptor for Search; it is the last one added to the service descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Social.SearchRequest,
      Social.SearchResult> getSearchMethod;

  /**
   * Search is the only method that uses SearchRequest and SearchResult.
   */
  public static io.grpc.MethodDescriptor<Social.SearchRequest,
      Social.SearchResult> getSearchMethod() {
    io.grpc.MethodDescriptor<Social.SearchRequest, Social.SearchResult> getSearchMethod;
    if ((getSearchMethod = SocialGrpc.getSearchMethod) == null) {
      synchronized (SocialGrpc.class) {
        if ((getSearchMethod = SocialGrpc.getSearchMethod) == null) {
          SocialGrpc.getSearchMethod = getSearchMethod =
              io.grpc.MethodDescriptor.<Social.SearchRequest, Social.SearchResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.dorbefen.api.social.Social", "Search"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.SearchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Social.SearchResult.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SocialStub newStub(io.grpc.Channel channel) {
    // Each call wraps the given channel in a new stub with default CallOptions; stubs made this
    // way share the channel's connections.
    return new SocialStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SocialBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub holds the caller's thread until each reply or error arrives.
    return new SocialBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SocialFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub returns at once, handing back a future that the reply completes.
    return new SocialFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the methods they support; bindService is
   * final, so the wiring of names to methods can't be changed by a subclass.
   */
  public static abstract class SocialImplBase implements io.grpc.BindableService {

    public void getProfile(Social.FetchProfileCall request,
        io.grpc.stub.StreamObserver<Social.FetchProfileReply> responseObserver) {
      // An overload that is not overridden answers the client with status UNIMPLEMENTED through
      // the observer and does not throw.
      asyncUnimplementedUnaryCall(getGetProfileMethod(), responseObserver);
    }

    public void updateProfile(Social.UserProfile request,
        io.grpc.stub.StreamObserver<Social.FetchProfileReply> responseObserver) {
      // Default for UpdateProfile: the caller sees UNIMPLEMENTED until a subclass overrides this
      // method.
      asyncUnimplementedUnaryCall(getUpdateProfileMethod(), responseObserver);
    }

    public void follow(Social.FollowCall request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // Follow answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getFollowMethod(), responseObserver);
    }

    public void unFollow(Social.UnFollowCall request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // UnFollow answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getUnFollowMethod(), responseObserver);
    }

    public void getFriends(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // GetFriends answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getGetFriendsMethod(), responseObserver);
    }

    public void getFollowers(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // GetFollowers answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getGetFollowersMethod(), responseObserver);
    }

    public void getFollowing(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // GetFollowing answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getGetFollowingMethod(), responseObserver);
    }

    public void parsePhoneBook(Social.ParsePhoneBookPayload request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // ParsePhoneBook answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getParsePhoneBookMethod(), responseObserver);
    }

    public void search(Social.SearchRequest request,
        io.grpc.stub.StreamObserver<Social.SearchResult> responseObserver) {
      // Search answers UNIMPLEMENTED unless overridden.
      asyncUnimplementedUnaryCall(getSearchMethod(), responseObserver);
    }

    /**
     * Registers all nine methods under the shared service descriptor; the gRPC builder rejects a
     * definition whose methods don't match that descriptor, so adding a method here also means
     * adding it to getServiceDescriptor.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each descriptor is paired with a handler carrying its id; for example, the GetFollowers
      // descriptor gets id 5, and a request on that name reaches case METHODID_GET_FOLLOWERS in
      // MethodHandlers.invoke, which calls this object's getFollowers.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetProfileMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.FetchProfileCall,
                Social.FetchProfileReply>(
                  this, METHODID_GET_PROFILE)))
          .addMethod(
            getUpdateProfileMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.UserProfile,
                Social.FetchProfileReply>(
                  this, METHODID_UPDATE_PROFILE)))
          .addMethod(
            getFollowMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.FollowCall,
                Social.GenericReply>(
                  this, METHODID_FOLLOW)))
          .addMethod(
            getUnFollowMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.UnFollowCall,
                Social.GenericReply>(
                  this, METHODID_UN_FOLLOW)))
          .addMethod(
            getGetFriendsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.FriendListCall,
                Social.FriendListReply>(
                  this, METHODID_GET_FRIENDS)))
          .addMethod(
            getGetFollowersMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.FriendListCall,
                Social.FriendListReply>(
                  this, METHODID_GET_FOLLOWERS)))
          .addMethod(
            getGetFollowingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.FriendListCall,
                Social.FriendListReply>(
                  this, METHODID_GET_FOLLOWING)))
          .addMethod(
            getParsePhoneBookMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.ParsePhoneBookPayload,
                Social.GenericReply>(
                  this, METHODID_PARSE_PHONE_BOOK)))
          .addMethod(
            getSearchMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Social.SearchRequest,
                Social.SearchResult>(
                  this, METHODID_SEARCH)))
          .build();
    }
  }

  /**
   * Async client stub: each method returns right away and delivers the reply or the error status
   * to the given StreamObserver.
   */
  public static final class SocialStub extends io.grpc.stub.AbstractStub<SocialStub> {
    /**
     * A stub made from a channel alone starts with default CallOptions.
     */
    private SocialStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build so that a derived stub keeps the same channel and gets new options.
     */
    private SocialStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with* methods, such as a deadline setter, to return a new
     * stub with changed options while leaving this one unchanged.
     */
    @java.lang.Override
    protected SocialStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SocialStub(channel, callOptions);
    }

    public void getProfile(Social.FetchProfileCall request,
        io.grpc.stub.StreamObserver<Social.FetchProfileReply> responseObserver) {
      // A new ClientCall is created for every invocation with this stub's options; asyncUnaryCall
      // sends the single request, half-closes, and passes the single reply or failure to the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateProfile(Social.UserProfile request,
        io.grpc.stub.StreamObserver<Social.FetchProfileReply> responseObserver) {
      // Same async pattern with the UpdateProfile descriptor.
      asyncUnaryCall(
          getChannel().newCall(getUpdateProfileMethod(), getCallOptions()), request, responseObserver);
    }

    public void follow(Social.FollowCall request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // Same async pattern with the Follow descriptor.
      asyncUnaryCall(
          getChannel().newCall(getFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void unFollow(Social.UnFollowCall request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // Same async pattern with the UnFollow descriptor.
      asyncUnaryCall(
          getChannel().newCall(getUnFollowMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFriends(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // Same async pattern; the GetFriends descriptor alone picks the server method, since the
      // types match GetFollowers and GetFollowing.
      asyncUnaryCall(
          getChannel().newCall(getGetFriendsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowers(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // Same async pattern with the GetFollowers descriptor.
      asyncUnaryCall(
          getChannel().newCall(getGetFollowersMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFollowing(Social.FriendListCall request,
        io.grpc.stub.StreamObserver<Social.FriendListReply> responseObserver) {
      // Same async pattern with the GetFollowing descriptor.
      asyncUnaryCall(
          getChannel().newCall(getGetFollowingMethod(), getCallOptions()), request, responseObserver);
    }

    public void parsePhoneBook(Social.ParsePhoneBookPayload request,
        io.grpc.stub.StreamObserver<Social.GenericReply> responseObserver) {
      // Same async pattern with the ParsePhoneBook descriptor.
      asyncUnaryCall(
          getChannel().newCall(getParsePhoneBookMethod(), getCallOptions()), request, responseObserver);
    }

    public void search(Social.SearchRequest request,
        io.grpc.stub.StreamObserver<Social.SearchResult> responseObserver) {
      // Same async pattern with the Search descriptor.
      asyncUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread and returns the reply directly.
   */
  public static final class SocialBlockingStub extends io.grpc.stub.AbstractStub<SocialBlockingStub> {
    /**
     * Starts with default CallOptions, as the async stub does.
     */
    private SocialBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SocialBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* calls on AbstractStub produce a blocking stub with the new options.
     */
    @java.lang.Override
    protected SocialBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SocialBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call itself from the channel, descriptor and options; a non-OK
     * status comes back as a thrown StatusRuntimeException and not as a return value.
     */
    public Social.FetchProfileReply getProfile(Social.FetchProfileCall request) {
      return blockingUnaryCall(
          getChannel(), getGetProfileMethod(), getCallOptions(), request);
    }

    public Social.FetchProfileReply updateProfile(Social.UserProfile request) {
      // Blocking UpdateProfile; an error status is thrown, as with getProfile.
      return blockingUnaryCall(
          getChannel(), getUpdateProfileMethod(), getCallOptions(), request);
    }

    public Social.GenericReply follow(Social.FollowCall request) {
      // Blocking Follow; it returns the GenericReply or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getFollowMethod(), getCallOptions(), request);
    }

    public Social.GenericReply unFollow(Social.UnFollowCall request) {
      // Blocking UnFollow, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getUnFollowMethod(), getCallOptions(), request);
    }

    public Social.FriendListReply getFriends(Social.FriendListCall request) {
      // Blocking GetFriends, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getGetFriendsMethod(), getCallOptions(), request);
    }

    public Social.FriendListReply getFollowers(Social.FriendListCall request) {
      // Blocking GetFollowers, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getGetFollowersMethod(), getCallOptions(), request);
    }

    public Social.FriendListReply getFollowing(Social.FriendListCall request) {
      // Blocking GetFollowing, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getGetFollowingMethod(), getCallOptions(), request);
    }

    public Social.GenericReply parsePhoneBook(Social.ParsePhoneBookPayload request) {
      // Blocking ParsePhoneBook, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getParsePhoneBookMethod(), getCallOptions(), request);
    }

    public Social.SearchResult search(Social.SearchRequest request) {
      // Blocking Search, with the same error behavior.
      return blockingUnaryCall(
          getChannel(), getSearchMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method returns a Guava ListenableFuture that completes with the
   * reply, or fails with the call's error status.
   */
  public static final class SocialFutureStub extends io.grpc.stub.AbstractStub<SocialFutureStub> {
    /**
     * Starts with default CallOptions.
     */
    private SocialFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SocialFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* calls on AbstractStub produce a future stub with the new options.
     */
    @java.lang.Override
    protected SocialFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SocialFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.FetchProfileReply> getProfile(
        Social.FetchProfileCall request) {
      // The call starts right away; cancelling the returned future cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(getGetProfileMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.FetchProfileReply> updateProfile(
        Social.UserProfile request) {
      // Future-based UpdateProfile, with the same start and cancel behavior.
      return futureUnaryCall(
          getChannel().newCall(getUpdateProfileMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.GenericReply> follow(
        Social.FollowCall request) {
      // Future-based Follow.
      return futureUnaryCall(
          getChannel().newCall(getFollowMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.GenericReply> unFollow(
        Social.UnFollowCall request) {
      // Future-based UnFollow.
      return futureUnaryCall(
          getChannel().newCall(getUnFollowMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.FriendListReply> getFriends(
        Social.FriendListCall request) {
      // Future-based GetFriends.
      return futureUnaryCall(
          getChannel().newCall(getGetFriendsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.FriendListReply> getFollowers(
        Social.FriendListCall request) {
      // Future-based GetFollowers.
      return futureUnaryCall(
          getChannel().newCall(getGetFollowersMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.FriendListReply> getFollowing(
        Social.FriendListCall request) {
      // Future-based GetFollowing.
      return futureUnaryCall(
          getChannel().newCall(getGetFollowingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.GenericReply> parsePhoneBook(
        Social.ParsePhoneBookPayload request) {
      // Future-based ParsePhoneBook.
      return futureUnaryCall(
          getChannel().newCall(getParsePhoneBookMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Social.SearchResult> search(
        Social.SearchRequest request) {
      // Future-based Search.
      return futureUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids from 0 to 8 link bindService to the switch in MethodHandlers.invoke; each one must be
   * unique and appear in both places, or a call would hit the AssertionError default.
   */
  private static final int METHODID_GET_PROFILE = 0;
  private static final int METHODID_UPDATE_PROFILE = 1;
  private static final int METHODID_FOLLOW = 2;
  private static final int METHODID_UN_FOLLOW = 3;
  private static final int METHODID_GET_FRIENDS = 4;
  private static final int METHODID_GET_FOLLOWERS = 5;
  private static final int METHODID_GET_FOLLOWING = 6;
  private static final int METHODID_PARSE_PHONE_BOOK = 7;
  private static final int METHODID_SEARCH = 8;

  /**
   * One handler class implements all four gRPC handler shapes so a single type can serve any
   * method kind; bindService wraps every instance with asyncUnaryCall, so only the unary invoke is
   * reached here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service implementation that bindService passed in, where every dispatched call ends up.
     */
    private final SocialImplBase serviceImpl;
    /**
     * Chooses which case of the switch in invoke runs for this handler.
     */
    private final int methodId;

    MethodHandlers(SocialImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs for each incoming unary request; the unchecked casts hold only because bindService
     * creates each handler with the id that matches its descriptor's request and response types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Pairing a descriptor with the wrong id would show up as a ClassCastException here when
      // types differ; for the three FriendListCall methods it would silently call the wrong
      // override.
      switch (methodId) {
        case METHODID_GET_PROFILE:
          serviceImpl.getProfile((Social.FetchProfileCall) request,
              (io.grpc.stub.StreamObserver<Social.FetchProfileReply>) responseObserver);
          break;
        case METHODID_UPDATE_PROFILE:
          serviceImpl.updateProfile((Social.UserProfile) request,
              (io.grpc.stub.StreamObserver<Social.FetchProfileReply>) responseObserver);
          break;
        case METHODID_FOLLOW:
          serviceImpl.follow((Social.FollowCall) request,
              (io.grpc.stub.StreamObserver<Social.GenericReply>) responseObserver);
          break;
        case METHODID_UN_FOLLOW:
          serviceImpl.unFollow((Social.UnFollowCall) request,
              (io.grpc.stub.StreamObserver<Social.GenericReply>) responseObserver);
          break;
        case METHODID_GET_FRIENDS:
          serviceImpl.getFriends((Social.FriendListCall) request,
              (io.grpc.stub.StreamObserver<Social.FriendListReply>) responseObserver);
          break;
        case METHODID_GET_FOLLOWERS:
          serviceImpl.getFollowers((Social.FriendListCall) request,
              (io.grpc.stub.StreamObserver<Social.FriendListReply>) responseObserver);
          break;
        case METHODID_GET_FOLLOWING:
          serviceImpl.getFollowing((Social.FriendListCall) request,
              (io.grpc.stub.StreamObserver<Social.FriendListReply>) responseObserver);
          break;
        case METHODID_PARSE_PHONE_BOOK:
          serviceImpl.parsePhoneBook((Social.ParsePhoneBookPayload) request,
              (io.grpc.stub.StreamObserver<Social.GenericReply>) responseObserver);
          break;
        case METHODID_SEARCH:
          serviceImpl.search((Social.SearchRequest) request,
              (io.grpc.stub.StreamObserver<Social.SearchResult>) responseObserver);
          break;
        // An id outside 0 to 8 can only come from a wiring mistake, so it fails hard and is not
        // ignored.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Handler for client-streaming and bidirectional calls; no such method is declared, so every
     * id falls through to the AssertionError.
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

  /**
   * Cached service descriptor, guarded by the same class lock as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor lazily with the same double-checked pattern; bindService reads
   * it, so the first server bind also builds all nine method descriptors.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once, so that the fast path avoids the lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SocialGrpc.class) {
        // Re-reads under the lock in case another thread published the descriptor in the meantime.
        result = serviceDescriptor;
        if (result == null) {
          // Calling each method getter while holding the class monitor works because Java monitors
          // are re-entrant; the getters take the same lock again without blocking. Every method
          // named in bindService must be added here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetProfileMethod())
              .addMethod(getUpdateProfileMethod())
              .addMethod(getFollowMethod())
              .addMethod(getUnFollowMethod())
              .addMethod(getGetFriendsMethod())
              .addMethod(getGetFollowersMethod())
              .addMethod(getGetFollowingMethod())
              .addMethod(getParsePhoneBookMethod())
              .addMethod(getSearchMethod())
              .build();
        }
      }
    }
    // Returns the local so the volatile field is not read a second time.
    return result;
  }
}
