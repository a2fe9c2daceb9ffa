/*
 * Retrofit interface for the discussion feed. It pairs raw and multipart versions of create and
 * update: raw calls take a prebuilt RequestBody, and multipart calls take a map from part name to
 * content. Methods returning a bare model send non-2xx statuses to onError. Methods returning
 * Response emit every status, so the caller must check isSuccessful itself.
 */
package com.hp.printosmobile.data.remote.services;

import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.focus.FocusCommentDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusDiscussionDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusOrgUserDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusPermissionDataModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The discussion server of the collaboration feed: discussions, comments, resolution, feedback
 * and the user's permissions; and the organization's users the feed mentions.
 */
public interface FocusService {

    /**
     * One page of the feed. The filter is a comma-separated list of device serial numbers (empty
     * for all devices); resolved tells whether resolved discussions are included.
     */
    @GET(ApiConstants.FOCUS_FEED_API)
    Observable<List<FocusDiscussionDataModel>> getCustomizedFeed(@Query("locale") String locale,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size,
                                                                 @Query("filter") String filter,
                                                                 @Query("resolved") boolean resolved);

    /**
     * The caller sets the JSON and its media type, and Retrofit sends the body unchanged.
     */
    @POST(ApiConstants.FOCUS_DISCUSSIONS_API)
    Observable<FocusDiscussionDataModel> createRawPost(@Body RequestBody body);

    /**
     * Same endpoint as createRawPost, used when the post carries files. Each map key becomes a
     * part name, and its RequestBody becomes that part's content.
     */
    @Multipart
    @POST(ApiConstants.FOCUS_DISCUSSIONS_API)
    Observable<FocusDiscussionDataModel> createMultiPartPost(@PartMap Map<String, RequestBody> parts);

    /**
     * Raw and multipart updates share one path, mirroring the create pair.
     */
    @PUT(ApiConstants.FOCUS_DISCUSSION_BY_ID_API)
    Observable<FocusDiscussionDataModel> updateRawPost(@Path("postId") String postId, @Body RequestBody body);

    @Multipart
    @PUT(ApiConstants.FOCUS_DISCUSSION_BY_ID_API)
    Observable<FocusDiscussionDataModel> updateMultiPartPost(@Path("postId") String postId, @PartMap Map<String, RequestBody> parts);

    /**
     * Returns Response<Void>, so success is read only from the HTTP status; there is no body to
     * parse.
     */
    @DELETE(ApiConstants.FOCUS_DISCUSSION_BY_ID_API)
    Observable<Response<Void>> deletePost(@Path("postId") String postId);

    /**
     * Returns the bare model, so a failed status arrives as an error and no value is emitted.
     */
    @GET(ApiConstants.FOCUS_DISCUSSION_BY_ID_API)
    Observable<FocusDiscussionDataModel> getPostById(@Path("postId") String postId, @Query("locale") String locale);

    @GET(ApiConstants.FOCUS_GET_DISCUSSION_BY_COMMENT_ID_API)
    Observable<FocusDiscussionDataModel> getPostByCommentId(@Path("commentId") String commentId, @Query("locale") String locale);

    /**
     * The comments of a discussion, newest first, from offset (a count of comments) up to limit
     * comments.
     */
    @GET(ApiConstants.FOCUS_GET_DISCUSSION_COMMENTS_LIST)
    Observable<List<FocusCommentDataModel>> getDiscussionCommentsList(@Path("postId") long postId,
                                                                      @Query("offset") int offset,
                                                                      @Query("limit") int limit,
                                                                      @Query("locale") String locale);

    /**
     * Takes commentId as a String, while the comments list takes postId as a long; both are
     * inserted into the path as text.
     */
    @GET(ApiConstants.FOCUS_GET_COMMENT_BY_ID_API)
    Observable<FocusCommentDataModel> getCommentByID(@Path("commentId") String commentId);

    /**
     * A text comment: {"text": ..., "discussionDTO": {"id": ...}}.
     */
    @POST(ApiConstants.FOCUS_COMMENTS_API)
    Observable<Response<Void>> addComment(@Body RequestBody body);

    /**
     * A comment with an image; the server answers with the discussion it was added to.
     */
    @Multipart
    @POST(ApiConstants.FOCUS_COMMENTS_API)
    Observable<FocusDiscussionDataModel> createMultiPartComment(@PartMap Map<String, RequestBody> parts);

    /**
     * Shares its path with getCommentByID; only the HTTP method separates read, update and delete.
     */
    @PUT(ApiConstants.FOCUS_GET_COMMENT_BY_ID_API)
    Observable<Response<Void>> updateRawComment(@Path("commentId") String commentId, @Body RequestBody body);

    @Multipart
    @PUT(ApiConstants.FOCUS_GET_COMMENT_BY_ID_API)
    Observable<Response<Void>> updateMultiPartComment(@Path("commentId") String commentId, @PartMap Map<String, RequestBody> parts);

    @DELETE(ApiConstants.FOCUS_GET_COMMENT_BY_ID_API)
    Observable<Response<Void>> deleteComment(@Path("commentId") String commentId);

    @PUT(ApiConstants.FOCUS_RESOLVE_DISCUSSION_API)
    Observable<Response<Void>> resolveDiscussion(@Path("discussionID") long discussionID);

    @PUT(ApiConstants.FOCUS_REOPEN_DISCUSSION_API)
    Observable<Response<Void>> reopenDiscussion(@Path("discussionID") long discussionID);

    /**
     * {"discussionId": "...", "wasUseful": true|false}.
     */
    @POST(ApiConstants.FOCUS_DISCUSSION_WAS_USEFUL_API)
    Observable<Response<Void>> sendHelpfulFeedback(@Body RequestBody body);

    /**
     * Returns the bare model, so an HTTP failure reaches the subscriber's error path.
     */
    @GET(ApiConstants.FOCUS_PERMISSIONS_API)
    Observable<FocusPermissionDataModel> getPermissions();

    /**
     * Wrapped in Response, unlike getPermissions, so a failed status still emits a value that the
     * caller must check.
     */
    @GET(ApiConstants.API_FOCUS_ALL_ORG_USERS_API)
    Observable<Response<FocusOrgUserDataModel>> getOrganizationUsers();
}
