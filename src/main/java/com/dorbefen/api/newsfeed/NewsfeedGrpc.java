/*
 * Provides the client and server bindings for sixteen unary RPC methods of one gRPC service, all
 * addressed under SERVICE_NAME and carried as protobuf-lite messages of the nested Newsfeed types.
 * Each method has a descriptor that is built on first use and cached in a static volatile field.
 * These descriptors are the one shared definition read by the three client stubs, the service
 * descriptor and the server binding. A client picks one of the three stub factories, and each stub
 * method opens a call on its channel with the matching descriptor. A server subclasses
 * NewsfeedImplBase, and bindService routes each incoming path through a MethodHandlers instance
 * whose integer id selects the override to run.
 */
package com.dorbefen.api.newsfeed;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Every member is static or a static nested class, so the class acts as a namespace: callers reach
 * descriptors through the static getters and stubs through the three factory methods, never
 * through an instance.
 */
public final class NewsfeedGrpc {

  /**
   * Private so no instance can be created; nothing in the class reads instance state.
   */
  private NewsfeedGrpc() {}

  /**
   * This name is the service's wire identity and must match the server exactly. Together with a
   * method name it forms the call path, for example "com.dorbefen.api.newsfeed.Newsfeed/Fetch".
   * Renaming it or the package moves every method to a path the peer does not serve.
   */
  public static final String SERVICE_NAME = "com.dorbefen.api.newsfeed.Newsfeed";

  /**
   * Cached descriptor for the Fetch path. It stays null until the first getFetchMethod() call. It
   * is volatile so a thread that reads a non-null value also sees the fully built descriptor that
   * was written under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.NewsfeedResponse> getFetchMethod;

  /**
   * Returns the single shared descriptor for Fetch and builds it on first use with double-checked
   * locking. A NewsfeedRequest goes out and a NewsfeedResponse comes back, each turned into and
   * from bytes by a protobuf-lite marshaller that parses with the message's default instance as
   * its prototype. Every later getter follows this same pattern with its own field, method name
   * and message types.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.NewsfeedResponse> getFetchMethod() {
    // The local copy lets the fast path read the volatile field once instead of twice.
    io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest, Newsfeed.NewsfeedResponse> getFetchMethod;
    // Fast path: once the descriptor exists, callers return it without taking the lock.
    if ((getFetchMethod = NewsfeedGrpc.getFetchMethod) == null) {
      // Locks on the class object, the same monitor used by every descriptor getter and by
      // getServiceDescriptor, so all lazy initialisation in this class is serialised on one lock.
      synchronized (NewsfeedGrpc.class) {
        // Second check under the lock, because another thread may have built the descriptor
        // between the first check and this one. Without it, two distinct descriptors could be
        // published, and callers holding the first would see a different object from later
        // callers.
        if ((getFetchMethod = NewsfeedGrpc.getFetchMethod) == null) {
          // Assigns the field and the local in one chain, so the value published is the value
          // returned. UNARY means one request and one response per call, which matches the unary
          // helpers that the stubs and bindService use. setSampledToLocalTracing(true) asks gRPC's
          // tracing support to sample this method's calls locally.
          NewsfeedGrpc.getFetchMethod = getFetchMethod =
              io.grpc.MethodDescriptor.<Newsfeed.NewsfeedRequest, Newsfeed.NewsfeedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Fetch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which skips a second volatile read.
    return getFetchMethod;
  }

  /**
   * Cached descriptor for FetchTrending, with the same lazy lifecycle as the Fetch field.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.NewsfeedResponse> getFetchTrendingMethod;

  /**
   * Uses the same request and response types as Fetch, so the method name string is the only thing
   * that separates the two on the wire. Here it yields the path
   * "com.dorbefen.api.newsfeed.Newsfeed/FetchTrending", and the server picks its handler from that
   * path alone.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.NewsfeedResponse> getFetchTrendingMethod() {
    io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest, Newsfeed.NewsfeedResponse> getFetchTrendingMethod;
    if ((getFetchTrendingMethod = NewsfeedGrpc.getFetchTrendingMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchTrendingMethod = NewsfeedGrpc.getFetchTrendingMethod) == null) {
          NewsfeedGrpc.getFetchTrendingMethod = getFetchTrendingMethod =
              io.grpc.MethodDescriptor.<Newsfeed.NewsfeedRequest, Newsfeed.NewsfeedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchTrending"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchTrendingMethod;
  }

  /**
   * Cached descriptor for FetchHeader, built lazily like the others.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.HeaderResponse> getFetchHeaderMethod;

  /**
   * Takes the same NewsfeedRequest as Fetch but decodes the reply as a HeaderResponse. The
   * response marshaller set here is the only place that fixes that reply type for clients.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest,
      Newsfeed.HeaderResponse> getFetchHeaderMethod() {
    io.grpc.MethodDescriptor<Newsfeed.NewsfeedRequest, Newsfeed.HeaderResponse> getFetchHeaderMethod;
    if ((getFetchHeaderMethod = NewsfeedGrpc.getFetchHeaderMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchHeaderMethod = NewsfeedGrpc.getFetchHeaderMethod) == null) {
          NewsfeedGrpc.getFetchHeaderMethod = getFetchHeaderMethod =
              io.grpc.MethodDescriptor.<Newsfeed.NewsfeedRequest, Newsfeed.HeaderResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchHeader"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.HeaderResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchHeaderMethod;
  }

  /**
   * Cached descriptor for FetchRelated.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest,
      Newsfeed.NewsfeedResponse> getFetchRelatedMethod;

  /**
   * Sends a FetchContentRequest and receives a NewsfeedResponse. This is the same type pair as
   * FetchSingleContent, so only the path distinguishes the two.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest,
      Newsfeed.NewsfeedResponse> getFetchRelatedMethod() {
    io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest, Newsfeed.NewsfeedResponse> getFetchRelatedMethod;
    if ((getFetchRelatedMethod = NewsfeedGrpc.getFetchRelatedMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchRelatedMethod = NewsfeedGrpc.getFetchRelatedMethod) == null) {
          NewsfeedGrpc.getFetchRelatedMethod = getFetchRelatedMethod =
              io.grpc.MethodDescriptor.<Newsfeed.FetchContentRequest, Newsfeed.NewsfeedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchRelated"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.FetchContentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchRelatedMethod;
  }

  /**
   * Cached descriptor for FetchCuration.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.FetchCurationRequest,
      Newsfeed.NewsfeedResponse> getFetchCurationMethod;

  /**
   * The only method that takes a FetchCurationRequest; its reply type is the NewsfeedResponse
   * shared by the feed methods.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.FetchCurationRequest,
      Newsfeed.NewsfeedResponse> getFetchCurationMethod() {
    io.grpc.MethodDescriptor<Newsfeed.FetchCurationRequest, Newsfeed.NewsfeedResponse> getFetchCurationMethod;
    if ((getFetchCurationMethod = NewsfeedGrpc.getFetchCurationMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchCurationMethod = NewsfeedGrpc.getFetchCurationMethod) == null) {
          NewsfeedGrpc.getFetchCurationMethod = getFetchCurationMethod =
              io.grpc.MethodDescriptor.<Newsfeed.FetchCurationRequest, Newsfeed.NewsfeedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchCuration"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.FetchCurationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchCurationMethod;
  }

  /**
   * Cached descriptor for FetchSingleContent.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest,
      Newsfeed.NewsfeedResponse> getFetchSingleContentMethod;

  /**
   * Has types identical to FetchRelated. A client that builds a call from the wrong one of these
   * two getters still compiles and serialises correctly, but it reaches the other server handler.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest,
      Newsfeed.NewsfeedResponse> getFetchSingleContentMethod() {
    io.grpc.MethodDescriptor<Newsfeed.FetchContentRequest, Newsfeed.NewsfeedResponse> getFetchSingleContentMethod;
    if ((getFetchSingleContentMethod = NewsfeedGrpc.getFetchSingleContentMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchSingleContentMethod = NewsfeedGrpc.getFetchSingleContentMethod) == null) {
          NewsfeedGrpc.getFetchSingleContentMethod = getFetchSingleContentMethod =
              io.grpc.MethodDescriptor.<Newsfeed.FetchContentRequest, Newsfeed.NewsfeedResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchSingleContent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.FetchContentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.NewsfeedResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchSingleContentMethod;
  }

  /**
   * Cached descriptor for FetchComments.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.CommentRequest,
      Newsfeed.CommentResponse> getFetchCommentsMethod;

  /**
   * Sends a CommentRequest. Its CommentResponse reply type is also returned by FetchCommentReplies
   * and PostComment.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.CommentRequest,
      Newsfeed.CommentResponse> getFetchCommentsMethod() {
    io.grpc.MethodDescriptor<Newsfeed.CommentRequest, Newsfeed.CommentResponse> getFetchCommentsMethod;
    if ((getFetchCommentsMethod = NewsfeedGrpc.getFetchCommentsMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchCommentsMethod = NewsfeedGrpc.getFetchCommentsMethod) == null) {
          NewsfeedGrpc.getFetchCommentsMethod = getFetchCommentsMethod =
              io.grpc.MethodDescriptor.<Newsfeed.CommentRequest, Newsfeed.CommentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchComments"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.CommentRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.CommentResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchCommentsMethod;
  }

  /**
   * Cached descriptor for FetchCommentReplies.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.CommentRepliesRequest,
      Newsfeed.CommentResponse> getFetchCommentRepliesMethod;

  /**
   * Sends a CommentRepliesRequest and decodes the reply as the same CommentResponse that
   * FetchComments uses.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.CommentRepliesRequest,
      Newsfeed.CommentResponse> getFetchCommentRepliesMethod() {
    io.grpc.MethodDescriptor<Newsfeed.CommentRepliesRequest, Newsfeed.CommentResponse> getFetchCommentRepliesMethod;
    if ((getFetchCommentRepliesMethod = NewsfeedGrpc.getFetchCommentRepliesMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchCommentRepliesMethod = NewsfeedGrpc.getFetchCommentRepliesMethod) == null) {
          NewsfeedGrpc.getFetchCommentRepliesMethod = getFetchCommentRepliesMethod =
              io.grpc.MethodDescriptor.<Newsfeed.CommentRepliesRequest, Newsfeed.CommentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchCommentReplies"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.CommentRepliesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.CommentResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchCommentRepliesMethod;
  }

  /**
   * Cached descriptor for PostReaction.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.ReactionCall,
      Newsfeed.ReactionReply> getPostReactionMethod;

  /**
   * Sends a ReactionCall and decodes a ReactionReply; no other method uses either type.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.ReactionCall,
      Newsfeed.ReactionReply> getPostReactionMethod() {
    io.grpc.MethodDescriptor<Newsfeed.ReactionCall, Newsfeed.ReactionReply> getPostReactionMethod;
    if ((getPostReactionMethod = NewsfeedGrpc.getPostReactionMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getPostReactionMethod = NewsfeedGrpc.getPostReactionMethod) == null) {
          NewsfeedGrpc.getPostReactionMethod = getPostReactionMethod =
              io.grpc.MethodDescriptor.<Newsfeed.ReactionCall, Newsfeed.ReactionReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PostReaction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.ReactionCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.ReactionReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPostReactionMethod;
  }

  /**
   * Cached descriptor for PostComment.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.Comment,
      Newsfeed.CommentResponse> getPostCommentMethod;

  /**
   * The request is the Comment message itself rather than a wrapper request type, and the reply is
   * a CommentResponse.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.Comment,
      Newsfeed.CommentResponse> getPostCommentMethod() {
    io.grpc.MethodDescriptor<Newsfeed.Comment, Newsfeed.CommentResponse> getPostCommentMethod;
    if ((getPostCommentMethod = NewsfeedGrpc.getPostCommentMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getPostCommentMethod = NewsfeedGrpc.getPostCommentMethod) == null) {
          NewsfeedGrpc.getPostCommentMethod = getPostCommentMethod =
              io.grpc.MethodDescriptor.<Newsfeed.Comment, Newsfeed.CommentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PostComment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.Comment.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.CommentResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPostCommentMethod;
  }

  /**
   * Cached descriptor for SaveBookmark.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.Bookmark,
      Newsfeed.BookmarkReply> getSaveBookmarkMethod;

  /**
   * Sends a Bookmark and receives a BookmarkReply, the same pair that RemoveBookmark uses.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.Bookmark,
      Newsfeed.BookmarkReply> getSaveBookmarkMethod() {
    io.grpc.MethodDescriptor<Newsfeed.Bookmark, Newsfeed.BookmarkReply> getSaveBookmarkMethod;
    if ((getSaveBookmarkMethod = NewsfeedGrpc.getSaveBookmarkMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getSaveBookmarkMethod = NewsfeedGrpc.getSaveBookmarkMethod) == null) {
          NewsfeedGrpc.getSaveBookmarkMethod = getSaveBookmarkMethod =
              io.grpc.MethodDescriptor.<Newsfeed.Bookmark, Newsfeed.BookmarkReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SaveBookmark"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.Bookmark.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.BookmarkReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSaveBookmarkMethod;
  }

  /**
   * Cached descriptor for RemoveBookmark.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.Bookmark,
      Newsfeed.BookmarkReply> getRemoveBookmarkMethod;

  /**
   * Has types identical to SaveBookmark, so the method name in the path decides whether the server
   * saves or removes.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.Bookmark,
      Newsfeed.BookmarkReply> getRemoveBookmarkMethod() {
    io.grpc.MethodDescriptor<Newsfeed.Bookmark, Newsfeed.BookmarkReply> getRemoveBookmarkMethod;
    if ((getRemoveBookmarkMethod = NewsfeedGrpc.getRemoveBookmarkMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getRemoveBookmarkMethod = NewsfeedGrpc.getRemoveBookmarkMethod) == null) {
          NewsfeedGrpc.getRemoveBookmarkMethod = getRemoveBookmarkMethod =
              io.grpc.MethodDescriptor.<Newsfeed.Bookmark, Newsfeed.BookmarkReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RemoveBookmark"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.Bookmark.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.BookmarkReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveBookmarkMethod;
  }

  /**
   * Cached descriptor for FetchBookmarks.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.QueryBookmarks,
      Newsfeed.BookmarkReply> getFetchBookmarksMethod;

  /**
   * Sends a QueryBookmarks and reuses BookmarkReply as its reply type, so all three bookmark
   * methods decode the same reply message.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.QueryBookmarks,
      Newsfeed.BookmarkReply> getFetchBookmarksMethod() {
    io.grpc.MethodDescriptor<Newsfeed.QueryBookmarks, Newsfeed.BookmarkReply> getFetchBookmarksMethod;
    if ((getFetchBookmarksMethod = NewsfeedGrpc.getFetchBookmarksMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchBookmarksMethod = NewsfeedGrpc.getFetchBookmarksMethod) == null) {
          NewsfeedGrpc.getFetchBookmarksMethod = getFetchBookmarksMethod =
              io.grpc.MethodDescriptor.<Newsfeed.QueryBookmarks, Newsfeed.BookmarkReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchBookmarks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.QueryBookmarks.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.BookmarkReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchBookmarksMethod;
  }

  /**
   * Cached descriptor for FetchInterestList.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.QueryInterests,
      Newsfeed.InterestListReply> getFetchInterestListMethod;

  /**
   * Sends a QueryInterests and decodes an InterestListReply.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.QueryInterests,
      Newsfeed.InterestListReply> getFetchInterestListMethod() {
    io.grpc.MethodDescriptor<Newsfeed.QueryInterests, Newsfeed.InterestListReply> getFetchInterestListMethod;
    if ((getFetchInterestListMethod = NewsfeedGrpc.getFetchInterestListMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getFetchInterestListMethod = NewsfeedGrpc.getFetchInterestListMethod) == null) {
          NewsfeedGrpc.getFetchInterestListMethod = getFetchInterestListMethod =
              io.grpc.MethodDescriptor.<Newsfeed.QueryInterests, Newsfeed.InterestListReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FetchInterestList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.QueryInterests.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.InterestListReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchInterestListMethod;
  }

  /**
   * Cached descriptor for SubmitInterests.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.SubmitInterestsCall,
      Newsfeed.SubmitInterestsReply> getSubmitInterestsMethod;

  /**
   * Sends a SubmitInterestsCall and decodes a SubmitInterestsReply.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.SubmitInterestsCall,
      Newsfeed.SubmitInterestsReply> getSubmitInterestsMethod() {
    io.grpc.MethodDescriptor<Newsfeed.SubmitInterestsCall, Newsfeed.SubmitInterestsReply> getSubmitInterestsMethod;
    if ((getSubmitInterestsMethod = NewsfeedGrpc.getSubmitInterestsMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getSubmitInterestsMethod = NewsfeedGrpc.getSubmitInterestsMethod) == null) {
          NewsfeedGrpc.getSubmitInterestsMethod = getSubmitInterestsMethod =
              io.grpc.MethodDescriptor.<Newsfeed.SubmitInterestsCall, Newsfeed.SubmitInterestsReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitInterests"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.SubmitInterestsCall.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.SubmitInterestsReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitInterestsMethod;
  }

  /**
   * Cached descriptor for Search, the last of the sixteen.
   */
  private static volatile io.grpc.MethodDescriptor<Newsfeed.SearchRequest,
      Newsfeed.SearchResult> getSearchMethod;

  /**
   * Sends a SearchRequest and decodes a SearchResult.
   */
  public static io.grpc.MethodDescriptor<Newsfeed.SearchRequest,
      Newsfeed.SearchResult> getSearchMethod() {
    io.grpc.MethodDescriptor<Newsfeed.SearchRequest, Newsfeed.SearchResult> getSearchMethod;
    if ((getSearchMethod = NewsfeedGrpc.getSearchMethod) == null) {
      synchronized (NewsfeedGrpc.class) {
        if ((getSearchMethod = NewsfeedGrpc.getSearchMethod) == null) {
          NewsfeedGrpc.getSearchMethod = getSearchMethod =
              io.grpc.MethodDescriptor.<Newsfeed.SearchRequest, Newsfeed.SearchResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Search"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.SearchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Newsfeed.SearchResult.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static NewsfeedStub newStub(io.grpc.Channel channel) {
    // Each call makes a new stub with default CallOptions around the given channel. Deadlines and
    // other per-call settings are added later through AbstractStub methods that produce copies via
    // build().
    return new NewsfeedStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static NewsfeedBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Every call made through this stub holds the calling thread until the single response or an
    // error arrives.
    return new NewsfeedBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static NewsfeedFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Methods of this stub return at once with a Guava ListenableFuture, which completes with the
    // response or fails with the call's status.
    return new NewsfeedFutureStub(channel);
  }

  /**
   * Lazily built descriptor that lists all sixteen methods under SERVICE_NAME. It is volatile for
   * the same publication reason as the method fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor once with double-checked locking. It reads the field into result first
   * and rechecks it inside the lock. It calls every method getter while holding the
   * NewsfeedGrpc.class monitor; those getters lock the same monitor, and Java monitors are
   * re-entrant, so the nested locking cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (NewsfeedGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // gRPC's builder checks that each added method's full name belongs to SERVICE_NAME and
          // that no name repeats, so adding a method twice fails here with an
          // IllegalArgumentException. Each descriptor listed here must also receive a handler in
          // bindService, whose builder compares its handlers against this list.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFetchMethod())
              .addMethod(getFetchTrendingMethod())
              .addMethod(getFetchHeaderMethod())
              .addMethod(getFetchRelatedMethod())
              .addMethod(getFetchCurationMethod())
              .addMethod(getFetchSingleContentMethod())
              .addMethod(getFetchCommentsMethod())
              .addMethod(getFetchCommentRepliesMethod())
              .addMethod(getPostReactionMethod())
              .addMethod(getPostCommentMethod())
              .addMethod(getSaveBookmarkMethod())
              .addMethod(getRemoveBookmarkMethod())
              .addMethod(getFetchBookmarksMethod())
              .addMethod(getFetchInterestListMethod())
              .addMethod(getSubmitInterestsMethod())
              .addMethod(getSearchMethod())
              .build();
        }
      }
    }
    // After first use, every caller receives this same descriptor instance.
    return result;
  }

  /**
   * Server-side base class to subclass. Each handler defaults to answering UNIMPLEMENTED, so a
   * server that overrides only some methods still binds and serves all sixteen paths. The subclass
   * instance is registered through bindService(), which is final, so subclasses cannot change how
   * paths map to overrides.
   */
  public static abstract class NewsfeedImplBase implements io.grpc.BindableService {

    /**
     * Default for Fetch: ignores the request and ends the call on responseObserver with an
     * UNIMPLEMENTED status. An override must finish each call with one onNext followed by
     * onCompleted, or with onError, on this observer.
     */
    public void fetch(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchMethod(), responseObserver);
    }

    public void fetchTrending(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchTrendingMethod(), responseObserver);
    }

    /**
     * The observer here is typed for HeaderResponse, not NewsfeedResponse, and MethodHandlers
     * casts to exactly that type before calling an override.
     */
    public void fetchHeader(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.HeaderResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchHeaderMethod(), responseObserver);
    }

    public void fetchRelated(Newsfeed.FetchContentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchRelatedMethod(), responseObserver);
    }

    public void fetchCuration(Newsfeed.FetchCurationRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchCurationMethod(), responseObserver);
    }

    /**
     * Receives the same FetchContentRequest type as fetchRelated; which one runs depends only on
     * the path the client called.
     */
    public void fetchSingleContent(Newsfeed.FetchContentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchSingleContentMethod(), responseObserver);
    }

    public void fetchComments(Newsfeed.CommentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchCommentsMethod(), responseObserver);
    }

    public void fetchCommentReplies(Newsfeed.CommentRepliesRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchCommentRepliesMethod(), responseObserver);
    }

    public void postReaction(Newsfeed.ReactionCall request,
        io.grpc.stub.StreamObserver<Newsfeed.ReactionReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPostReactionMethod(), responseObserver);
    }

    /**
     * The request argument is the Comment message itself, exactly as the client sent it.
     */
    public void postComment(Newsfeed.Comment request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPostCommentMethod(), responseObserver);
    }

    public void saveBookmark(Newsfeed.Bookmark request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSaveBookmarkMethod(), responseObserver);
    }

    /**
     * Shares its request and reply types with saveBookmark; only the path selects which of the two
     * overrides runs.
     */
    public void removeBookmark(Newsfeed.Bookmark request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveBookmarkMethod(), responseObserver);
    }

    public void fetchBookmarks(Newsfeed.QueryBookmarks request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchBookmarksMethod(), responseObserver);
    }

    public void fetchInterestList(Newsfeed.QueryInterests request,
        io.grpc.stub.StreamObserver<Newsfeed.InterestListReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFetchInterestListMethod(), responseObserver);
    }

    public void submitInterests(Newsfeed.SubmitInterestsCall request,
        io.grpc.stub.StreamObserver<Newsfeed.SubmitInterestsReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitInterestsMethod(), responseObserver);
    }

    /**
     * Last default handler. Like the others, it answers UNIMPLEMENTED until a subclass overrides
     * it.
     */
    public void search(Newsfeed.SearchRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.SearchResult> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchMethod(), responseObserver);
    }

    /**
     * Builds the server definition by pairing each descriptor with a unary handler that carries
     * this instance and a METHODID constant. The id must be the one whose case in
     * MethodHandlers.invoke calls the matching override. Pairing getFetchMethod() with
     * METHODID_SEARCH, for example, would send a NewsfeedRequest into a cast to SearchRequest and
     * fail at runtime with ClassCastException.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor() so that build() can check every described method has a
      // handler and no handler is bound outside the descriptor; a mismatch throws
      // IllegalStateException there.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getFetchMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.NewsfeedRequest,
                Newsfeed.NewsfeedResponse>(
                  this, METHODID_FETCH)))
          .addMethod(
            getFetchTrendingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.NewsfeedRequest,
                Newsfeed.NewsfeedResponse>(
                  this, METHODID_FETCH_TRENDING)))
          .addMethod(
            getFetchHeaderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.NewsfeedRequest,
                Newsfeed.HeaderResponse>(
                  this, METHODID_FETCH_HEADER)))
          .addMethod(
            getFetchRelatedMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.FetchContentRequest,
                Newsfeed.NewsfeedResponse>(
                  this, METHODID_FETCH_RELATED)))
          .addMethod(
            getFetchCurationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.FetchCurationRequest,
                Newsfeed.NewsfeedResponse>(
                  this, METHODID_FETCH_CURATION)))
          .addMethod(
            getFetchSingleContentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.FetchContentRequest,
                Newsfeed.NewsfeedResponse>(
                  this, METHODID_FETCH_SINGLE_CONTENT)))
          .addMethod(
            getFetchCommentsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.CommentRequest,
                Newsfeed.CommentResponse>(
                  this, METHODID_FETCH_COMMENTS)))
          .addMethod(
            getFetchCommentRepliesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.CommentRepliesRequest,
                Newsfeed.CommentResponse>(
                  this, METHODID_FETCH_COMMENT_REPLIES)))
          .addMethod(
            getPostReactionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.ReactionCall,
                Newsfeed.ReactionReply>(
                  this, METHODID_POST_REACTION)))
          .addMethod(
            getPostCommentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.Comment,
                Newsfeed.CommentResponse>(
                  this, METHODID_POST_COMMENT)))
          .addMethod(
            getSaveBookmarkMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.Bookmark,
                Newsfeed.BookmarkReply>(
                  this, METHODID_SAVE_BOOKMARK)))
          .addMethod(
            getRemoveBookmarkMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.Bookmark,
                Newsfeed.BookmarkReply>(
                  this, METHODID_REMOVE_BOOKMARK)))
          .addMethod(
            getFetchBookmarksMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.QueryBookmarks,
                Newsfeed.BookmarkReply>(
                  this, METHODID_FETCH_BOOKMARKS)))
          .addMethod(
            getFetchInterestListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.QueryInterests,
                Newsfeed.InterestListReply>(
                  this, METHODID_FETCH_INTEREST_LIST)))
          .addMethod(
            getSubmitInterestsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.SubmitInterestsCall,
                Newsfeed.SubmitInterestsReply>(
                  this, METHODID_SUBMIT_INTERESTS)))
          .addMethod(
            getSearchMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Newsfeed.SearchRequest,
                Newsfeed.SearchResult>(
                  this, METHODID_SEARCH)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each method starts the call and returns at once, and the result
   * arrives later on the observer passed in. AbstractStub methods that change options, such as
   * adding a deadline, return a new stub made through build() and leave this one unchanged.
   */
  public static final class NewsfeedStub extends io.grpc.stub.AbstractStub<NewsfeedStub> {
    /**
     * Reached only through newStub, which is why the constructor is private; it uses default
     * CallOptions.
     */
    private NewsfeedStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NewsfeedStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever a with-style method needs a copy with new CallOptions. It
     * returns this same class so those methods keep the NewsfeedStub type for chaining.
     */
    @java.lang.Override
    protected NewsfeedStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new NewsfeedStub(channel, callOptions);
    }

    /**
     * Opens a new ClientCall on the channel with the Fetch descriptor and this stub's options,
     * sends the one request and half-closes. The observer then receives one onNext and
     * onCompleted, or onError carrying the failure status. The fifteen methods below repeat this
     * with their own descriptors.
     */
    public void fetch(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchTrending(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchTrendingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The observer must accept a HeaderResponse, because the FetchHeader descriptor decodes
     * replies as that type.
     */
    public void fetchHeader(Newsfeed.NewsfeedRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.HeaderResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchHeaderMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchRelated(Newsfeed.FetchContentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchRelatedMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchCuration(Newsfeed.FetchCurationRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchCurationMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchSingleContent(Newsfeed.FetchContentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchSingleContentMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchComments(Newsfeed.CommentRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchCommentsMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchCommentReplies(Newsfeed.CommentRepliesRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchCommentRepliesMethod(), getCallOptions()), request, responseObserver);
    }

    public void postReaction(Newsfeed.ReactionCall request,
        io.grpc.stub.StreamObserver<Newsfeed.ReactionReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPostReactionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends a Comment; the reply arrives on the observer as a CommentResponse.
     */
    public void postComment(Newsfeed.Comment request,
        io.grpc.stub.StreamObserver<Newsfeed.CommentResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPostCommentMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveBookmark(Newsfeed.Bookmark request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSaveBookmarkMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Builds its call from the RemoveBookmark descriptor; passing the same Bookmark to
     * saveBookmark would reach the other server handler.
     */
    public void removeBookmark(Newsfeed.Bookmark request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveBookmarkMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchBookmarks(Newsfeed.QueryBookmarks request,
        io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchBookmarksMethod(), getCallOptions()), request, responseObserver);
    }

    public void fetchInterestList(Newsfeed.QueryInterests request,
        io.grpc.stub.StreamObserver<Newsfeed.InterestListReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFetchInterestListMethod(), getCallOptions()), request, responseObserver);
    }

    public void submitInterests(Newsfeed.SubmitInterestsCall request,
        io.grpc.stub.StreamObserver<Newsfeed.SubmitInterestsReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitInterestsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Last asynchronous method. As with the others, callbacks arrive on threads chosen by the
     * channel's executor, not on the caller's thread.
     */
    public void search(Newsfeed.SearchRequest request,
        io.grpc.stub.StreamObserver<Newsfeed.SearchResult> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread for the call to finish and
   * returns the decoded response directly.
   */
  public static final class NewsfeedBlockingStub extends io.grpc.stub.AbstractStub<NewsfeedBlockingStub> {
    /**
     * Reached only through newBlockingStub, with default CallOptions.
     */
    private NewsfeedBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NewsfeedBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub create copies that keep the blocking type when options such as a deadline
     * are changed.
     */
    @java.lang.Override
    protected NewsfeedBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new NewsfeedBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call from the channel, descriptor and options, sends the
     * request and waits. A failed call reaches the caller as a thrown StatusRuntimeException
     * rather than as a returned value. The other blocking methods differ only in descriptor and
     * types.
     */
    public Newsfeed.NewsfeedResponse fetch(Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchMethod(), getCallOptions(), request);
    }

    public Newsfeed.NewsfeedResponse fetchTrending(Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchTrendingMethod(), getCallOptions(), request);
    }

    /**
     * Returns a HeaderResponse instead of a NewsfeedResponse, even though it takes the same
     * request type as fetch.
     */
    public Newsfeed.HeaderResponse fetchHeader(Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchHeaderMethod(), getCallOptions(), request);
    }

    public Newsfeed.NewsfeedResponse fetchRelated(Newsfeed.FetchContentRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchRelatedMethod(), getCallOptions(), request);
    }

    public Newsfeed.NewsfeedResponse fetchCuration(Newsfeed.FetchCurationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchCurationMethod(), getCallOptions(), request);
    }

    public Newsfeed.NewsfeedResponse fetchSingleContent(Newsfeed.FetchContentRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchSingleContentMethod(), getCallOptions(), request);
    }

    public Newsfeed.CommentResponse fetchComments(Newsfeed.CommentRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchCommentsMethod(), getCallOptions(), request);
    }

    public Newsfeed.CommentResponse fetchCommentReplies(Newsfeed.CommentRepliesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchCommentRepliesMethod(), getCallOptions(), request);
    }

    public Newsfeed.ReactionReply postReaction(Newsfeed.ReactionCall request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPostReactionMethod(), getCallOptions(), request);
    }

    public Newsfeed.CommentResponse postComment(Newsfeed.Comment request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPostCommentMethod(), getCallOptions(), request);
    }

    public Newsfeed.BookmarkReply saveBookmark(Newsfeed.Bookmark request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSaveBookmarkMethod(), getCallOptions(), request);
    }

    /**
     * Shares its argument and return types with saveBookmark; only the descriptor passed to
     * blockingUnaryCall differs.
     */
    public Newsfeed.BookmarkReply removeBookmark(Newsfeed.Bookmark request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveBookmarkMethod(), getCallOptions(), request);
    }

    public Newsfeed.BookmarkReply fetchBookmarks(Newsfeed.QueryBookmarks request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchBookmarksMethod(), getCallOptions(), request);
    }

    public Newsfeed.InterestListReply fetchInterestList(Newsfeed.QueryInterests request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchInterestListMethod(), getCallOptions(), request);
    }

    public Newsfeed.SubmitInterestsReply submitInterests(Newsfeed.SubmitInterestsCall request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitInterestsMethod(), getCallOptions(), request);
    }

    /**
     * Last blocking method. A deadline set on the stub bounds how long it can wait; without one,
     * it waits until the call ends.
     */
    public Newsfeed.SearchResult search(Newsfeed.SearchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: methods return immediately with a ListenableFuture that the gRPC
   * runtime completes from the call's single result.
   */
  public static final class NewsfeedFutureStub extends io.grpc.stub.AbstractStub<NewsfeedFutureStub> {
    /**
     * Reached only through newFutureStub, with default CallOptions.
     */
    private NewsfeedFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NewsfeedFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub create copies that keep the future type when options are changed.
     */
    @java.lang.Override
    protected NewsfeedFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new NewsfeedFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call and returns a future that succeeds with the one response or
     * fails with the call's status as a StatusRuntimeException. get() wraps that failure in an
     * ExecutionException. Cancelling the future cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.NewsfeedResponse> fetch(
        Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.NewsfeedResponse> fetchTrending(
        Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchTrendingMethod(), getCallOptions()), request);
    }

    /**
     * The future's value type is HeaderResponse, following the response marshaller of the
     * FetchHeader descriptor.
     */
    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.HeaderResponse> fetchHeader(
        Newsfeed.NewsfeedRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchHeaderMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.NewsfeedResponse> fetchRelated(
        Newsfeed.FetchContentRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchRelatedMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.NewsfeedResponse> fetchCuration(
        Newsfeed.FetchCurationRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchCurationMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.NewsfeedResponse> fetchSingleContent(
        Newsfeed.FetchContentRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchSingleContentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.CommentResponse> fetchComments(
        Newsfeed.CommentRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchCommentsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.CommentResponse> fetchCommentReplies(
        Newsfeed.CommentRepliesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchCommentRepliesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.ReactionReply> postReaction(
        Newsfeed.ReactionCall request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPostReactionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.CommentResponse> postComment(
        Newsfeed.Comment request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPostCommentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.BookmarkReply> saveBookmark(
        Newsfeed.Bookmark request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSaveBookmarkMethod(), getCallOptions()), request);
    }

    /**
     * Uses the RemoveBookmark descriptor, so it returns the same future type as saveBookmark but
     * invokes a different server method.
     */
    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.BookmarkReply> removeBookmark(
        Newsfeed.Bookmark request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveBookmarkMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.BookmarkReply> fetchBookmarks(
        Newsfeed.QueryBookmarks request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchBookmarksMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.InterestListReply> fetchInterestList(
        Newsfeed.QueryInterests request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFetchInterestListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.SubmitInterestsReply> submitInterests(
        Newsfeed.SubmitInterestsCall request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitInterestsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Newsfeed.SearchResult> search(
        Newsfeed.SearchRequest request) {
      // Last future method; like the others, it never blocks the caller while starting the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys for MethodHandlers, numbered 0 to 15 in the order the descriptors are listed.
   * Each value must be unique and must appear both in a bindService pairing and in a case of
   * invoke. A duplicated value cannot compile as two case labels, while an id without a case
   * reaches the default branch at runtime.
   */
  private static final int METHODID_FETCH = 0;
  private static final int METHODID_FETCH_TRENDING = 1;
  private static final int METHODID_FETCH_HEADER = 2;
  private static final int METHODID_FETCH_RELATED = 3;
  private static final int METHODID_FETCH_CURATION = 4;
  private static final int METHODID_FETCH_SINGLE_CONTENT = 5;
  private static final int METHODID_FETCH_COMMENTS = 6;
  private static final int METHODID_FETCH_COMMENT_REPLIES = 7;
  /**
   * Id 8 sits between the read methods above and the write methods below; the numbering follows
   * listing order only and carries no other meaning.
   */
  private static final int METHODID_POST_REACTION = 8;
  private static final int METHODID_POST_COMMENT = 9;
  private static final int METHODID_SAVE_BOOKMARK = 10;
  private static final int METHODID_REMOVE_BOOKMARK = 11;
  private static final int METHODID_FETCH_BOOKMARKS = 12;
  private static final int METHODID_FETCH_INTEREST_LIST = 13;
  private static final int METHODID_SUBMIT_INTERESTS = 14;
  /**
   * Highest id. A new method needs the next number, a descriptor getter, an entry in
   * getServiceDescriptor, a base handler, stub methods, a bindService pairing and a switch case,
   * all kept in step.
   */
  private static final int METHODID_SEARCH = 15;

  /**
   * Adapter that gRPC's ServerCalls helpers invoke for each incoming call, with one instance per
   * method bound in bindService. It implements all four call-style interfaces, so one class could
   * serve any kind of method. bindService wraps every instance with asyncUnaryCall, so only the
   * unary invoke below is reached through that binding.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The subclass instance whose overrides receive the calls; all sixteen handlers created in one
     * bindService call share it.
     */
    private final NewsfeedImplBase serviceImpl;
    /**
     * Selects the case in invoke; it is set once at construction and never changes.
     */
    private final int methodId;

    /**
     * Package-private and called only from bindService, which passes this and one METHODID
     * constant.
     */
    MethodHandlers(NewsfeedImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. ServerCalls has already parsed the request with the descriptor's
     * marshaller before this runs. The unchecked casts line up because bindService builds each
     * handler with the type parameters of its own descriptor, so the request for METHODID_FETCH is
     * a NewsfeedRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case casts to its descriptor's exact request and observer types and calls the
      // override directly. The break after each call stops it from falling into the next method's
      // case.
      switch (methodId) {
        case METHODID_FETCH:
          serviceImpl.fetch((Newsfeed.NewsfeedRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse>) responseObserver);
          break;
        case METHODID_FETCH_TRENDING:
          serviceImpl.fetchTrending((Newsfeed.NewsfeedRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse>) responseObserver);
          break;
        case METHODID_FETCH_HEADER:
          serviceImpl.fetchHeader((Newsfeed.NewsfeedRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.HeaderResponse>) responseObserver);
          break;
        case METHODID_FETCH_RELATED:
          serviceImpl.fetchRelated((Newsfeed.FetchContentRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse>) responseObserver);
          break;
        case METHODID_FETCH_CURATION:
          serviceImpl.fetchCuration((Newsfeed.FetchCurationRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse>) responseObserver);
          break;
        // Reuses FetchContentRequest exactly as the METHODID_FETCH_RELATED case does; the id alone
        // decides which override is called.
        case METHODID_FETCH_SINGLE_CONTENT:
          serviceImpl.fetchSingleContent((Newsfeed.FetchContentRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.NewsfeedResponse>) responseObserver);
          break;
        case METHODID_FETCH_COMMENTS:
          serviceImpl.fetchComments((Newsfeed.CommentRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.CommentResponse>) responseObserver);
          break;
        case METHODID_FETCH_COMMENT_REPLIES:
          serviceImpl.fetchCommentReplies((Newsfeed.CommentRepliesRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.CommentResponse>) responseObserver);
          break;
        case METHODID_POST_REACTION:
          serviceImpl.postReaction((Newsfeed.ReactionCall) request,
              (io.grpc.stub.StreamObserver<Newsfeed.ReactionReply>) responseObserver);
          break;
        case METHODID_POST_COMMENT:
          serviceImpl.postComment((Newsfeed.Comment) request,
              (io.grpc.stub.StreamObserver<Newsfeed.CommentResponse>) responseObserver);
          break;
        // Both bookmark write ids cast to Bookmark and BookmarkReply, and the two cases differ
        // only in which override they call.
        case METHODID_SAVE_BOOKMARK:
          serviceImpl.saveBookmark((Newsfeed.Bookmark) request,
              (io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply>) responseObserver);
          break;
        case METHODID_REMOVE_BOOKMARK:
          serviceImpl.removeBookmark((Newsfeed.Bookmark) request,
              (io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply>) responseObserver);
          break;
        case METHODID_FETCH_BOOKMARKS:
          serviceImpl.fetchBookmarks((Newsfeed.QueryBookmarks) request,
              (io.grpc.stub.StreamObserver<Newsfeed.BookmarkReply>) responseObserver);
          break;
        case METHODID_FETCH_INTEREST_LIST:
          serviceImpl.fetchInterestList((Newsfeed.QueryInterests) request,
              (io.grpc.stub.StreamObserver<Newsfeed.InterestListReply>) responseObserver);
          break;
        case METHODID_SUBMIT_INTERESTS:
          serviceImpl.submitInterests((Newsfeed.SubmitInterestsCall) request,
              (io.grpc.stub.StreamObserver<Newsfeed.SubmitInterestsReply>) responseObserver);
          break;
        case METHODID_SEARCH:
          serviceImpl.search((Newsfeed.SearchRequest) request,
              (io.grpc.stub.StreamObserver<Newsfeed.SearchResult>) responseObserver);
          break;
        // Reached only by an id that has no case. The ids passed in bindService each have one, so
        // this branch signals a broken pairing between ids and cases.
        default:
          // Throws AssertionError rather than replying to the client, so the mismatch surfaces as
          // a server-side error instead of a normal status.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-streaming and bidirectional interfaces; it
     * would return the observer that receives incoming requests. The service declares no streaming
     * methods, so the switch has only its default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No case matches any id, since no method is bound with a streaming helper.
      switch (methodId) {
        default:
          // Any call here ends in AssertionError; binding a method with a streaming helper would
          // need a matching case added above.
          throw new AssertionError();
      }
    }
  }

}
