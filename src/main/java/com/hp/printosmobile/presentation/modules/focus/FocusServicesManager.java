/*
 * Builds the network requests for posts, comments and helpful feedback in the focus module, and
 * turns the server's discussion and comment models into view models. Outgoing text first goes
 * through FocusStringFormatter.intoAPIFormat. It is then sent either as a JSON body or as a
 * multipart map that can also carry a JPEG image, and the update methods pick between the two from
 * their image file and URI arguments. Incoming discussions and comments are joined with the
 * organization users map through combineLatest, so author names and avatars are filled in by
 * trimmed AAA id and the display and editing text are encoded. The static service provider is
 * refreshed by every getInstance call and read by every request method.
 */
package com.hp.printosmobile.presentation.modules.focus;

import android.net.Uri;
import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.models.focus.FocusCommentDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusDiscussionDataModel;
import com.hp.printosmobile.data.remote.models.focus.FocusPermissionDataModel;
import com.hp.printosmobile.data.remote.services.FocusService;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func2;

/**
 * Process-wide singleton; it keeps no per-request state, so every request method builds its bodies
 * from scratch on each call.
 */
public class FocusServicesManager {

    /**
     * Keys used in the JSON bodies for comments and feedback; TEXT has the same value as the
     * private KEY_TEXT used for posts.
     */
    public static final String TEXT = "text";
    public static final String ID = "id";
    public static final String DISCUSSION_DTO = "discussionDTO";
    public static final String WAS_USEFUL = "wasUseful";
    public static final String DISCUSSION_ID = "discussionId";
    public static final String CATEGORY_DEFAULT = "default";
    private static final String IMAGE_JPEG = "image/JPEG";
    private static final String TEXT_PLAIN = "text/plain";
    private static final String APPLICATION_JSON = "application/json";
    private static final String KEY_TEXT = "text";
    private static final String KEY_ASSET = "asset";
    private static final String KEY_ASSET_NAME = "assetName";
    private static final String KEY_ASSET_TYPE = "assetType";
    /**
     * Format for generated asset names; the %d receives the current time in milliseconds.
     */
    private static final String FILE_NAME = "POST_IMG_%d";
    private static final String IMAGE = "IMAGE";
    private static final String TAG = "FocusServicesManager";
    private static final String KEY_CATEGORY = "category";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static FocusServicesManager instance = null;
    /**
     * Static and reassigned on every getInstance call, so a provider replaced in the application
     * is picked up the next time the singleton is fetched.
     */
    private static ApiServicesProvider serviceProvider;

    /**
     * Synchronized so that two threads asking at once cannot create two instances; the provider is
     * refreshed before the null check, so it is updated even when the instance already exists.
     */
    public static synchronized FocusServicesManager getInstance() {
        serviceProvider = PrintOSApplication.getApiServicesProvider();
        if (instance == null) {
            instance = new FocusServicesManager();
        }
        return instance;
    }

    /**
     * A null imageFile yields a JSON post, and any file yields a multipart post with an asset
     * part. Either way the server's discussion model is then enriched with organization user data.
     */
    public Observable<FocusDiscussionViewModel> getCreatePostObservable(String message, String loggedInUsersAAAId, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        FocusService focusService = serviceProvider.getFocusService();
        Observable<FocusDiscussionDataModel> discussionDataModel = imageFile == null ? createRawPostObservable(focusService, message, loggedInUsersAAAId, orgUsersMap) : createMultiPartPost(focusService, imageFile, message, loggedInUsersAAAId, orgUsersMap);
        return attachUserInfoPerDiscussion(discussionDataModel);
    }

    /**
     * Traced cases: imageUri and imageFile both null gives a multipart request with no asset part;
     * imageUri set and imageFile null gives a JSON request; any non-null imageFile gives a
     * multipart request with the asset.
     */
    public Observable<FocusDiscussionViewModel> getUpdatePostObservable(Long postId, String message, File imageFile, Uri imageUri, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        FocusService focusService = serviceProvider.getFocusService();
        // A raw update is sent only when an image URI is present without a new image file
        boolean multiPart = imageUri == null || imageFile != null;
        Observable<FocusDiscussionDataModel> discussionDataModel = multiPart ? updateMultiPartPostObservable(focusService, postId, message, imageFile, orgUsersMap) : updateRawPostObservable(focusService, postId, message, orgUsersMap);
        return attachUserInfoPerDiscussion(discussionDataModel);
    }

    /**
     * Passes a null user id, so the multipart category part falls back to "default".
     */
    private Observable<FocusDiscussionDataModel> updateMultiPartPostObservable(FocusService focusService, Long postId, String message, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> multiPartPostMap = getMultiPartPostMap(message, null, imageFile, orgUsersMap);
        return focusService.updateMultiPartPost(String.valueOf(postId), multiPartPostMap);
    }

    /**
     * Passes a null user id, so the JSON category field is "default".
     */
    private Observable<FocusDiscussionDataModel> updateRawPostObservable(FocusService focusService, Long postId, String message, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        RequestBody body = getRawPostRequestBody(message, null, orgUsersMap);
        return focusService.updateRawPost(String.valueOf(postId), body);
    }


    private Observable<FocusDiscussionDataModel> createRawPostObservable(FocusService focusService, String message, String loggedInUsersAAAId, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        RequestBody body = getRawPostRequestBody(message, loggedInUsersAAAId, orgUsersMap);
        return focusService.createRawPost(body);
    }

    /**
     * Produces a JSON object holding the formatted text and a category. The category is the AAA id
     * when one is given and "default" otherwise. If a JSONException occurs, it is logged and
     * content stays empty, so an empty application/json body is still returned rather than an
     * exception.
     */
    private static RequestBody getRawPostRequestBody(String message, String loggedInUsersAAAId, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        RequestBody body;
        JSONObject jsonPost = new JSONObject();
        String content = "";
        try {
            jsonPost.put(KEY_TEXT, FocusStringFormatter.getInstance().intoAPIFormat(message, orgUsersMap));
            if (loggedInUsersAAAId != null) {
                jsonPost.put(KEY_CATEGORY, loggedInUsersAAAId);
            } else {
                jsonPost.put(KEY_CATEGORY, CATEGORY_DEFAULT);
            }
            content = jsonPost.toString();
        } catch (JSONException e) {
            HPLogger.logE(TAG, "unable to create json:", e);
        }
        body = RequestBody.create(MediaType.parse(APPLICATION_JSON), content);
        return body;
    }

    private Observable<FocusDiscussionDataModel> createMultiPartPost(FocusService focusService, File imageFile, String message, String loggedInUserId, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> map = getMultiPartPostMap(message, loggedInUserId, imageFile, orgUsersMap);
        return focusService.createMultiPartPost(map);
    }

    /**
     * The text, assetName, assetType and category parts are always present. The asset part is
     * added only when a file is given, so a text-only multipart request still declares an asset
     * name and type of IMAGE.
     */
    private HashMap<String, RequestBody> getMultiPartPostMap(String message, String loggedInUserId, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody textRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), FocusStringFormatter.getInstance().intoAPIFormat(message, orgUsersMap));
        if (imageFile != null) {
            RequestBody imageRB = RequestBody.create(MediaType.parse(IMAGE_JPEG), imageFile);
            map.put(KEY_ASSET, imageRB);
        }
        RequestBody assetNameRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), generateAssetName());
        RequestBody assetTypeRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), IMAGE);
        map.put(KEY_TEXT, textRB);
        map.put(KEY_ASSET_NAME, assetNameRB);
        map.put(KEY_ASSET_TYPE, assetTypeRB);
        if (loggedInUserId != null) {
            RequestBody userIdRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), loggedInUserId);
            map.put(KEY_CATEGORY, userIdRB);
        } else {
            RequestBody defaultCategory = RequestBody.create(MediaType.parse(TEXT_PLAIN), CATEGORY_DEFAULT);
            map.put(KEY_CATEGORY, defaultCategory);
        }
        return map;
    }

    /**
     * Unlike the post map, the image part is added without a null check. The category here is
     * always "default", and discussionId travels as its decimal string, for example 42 becomes
     * "42".
     */
    private HashMap<String, RequestBody> createMultiPartCommentMap(Long discussionId, String message, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody imageRB = RequestBody.create(MediaType.parse(IMAGE_JPEG), imageFile);
        RequestBody textRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), FocusStringFormatter.getInstance().intoAPIFormat(message, orgUsersMap));
        RequestBody assetNameRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), generateAssetName());
        RequestBody assetTypeRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), IMAGE);
        RequestBody category = RequestBody.create(MediaType.parse(TEXT_PLAIN), CATEGORY_DEFAULT);
        RequestBody discussionIDRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(discussionId));
        map.put(KEY_ASSET, imageRB);
        map.put(KEY_TEXT, textRB);
        map.put(KEY_ASSET_NAME, assetNameRB);
        map.put(KEY_ASSET_TYPE, assetTypeRB);
        map.put(KEY_CATEGORY, category);
        map.put(DISCUSSION_ID, discussionIDRB);
        return map;
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale; a clock reading of 1000 ms
     * would give "POST_IMG_1000". Two names generated within the same millisecond are equal.
     */
    private String generateAssetName() {
        return String.format(Locale.ENGLISH, FILE_NAME, System.currentTimeMillis());
    }


    /**
     * The offset, the limit and the user's language go to the server together, and each comment in
     * the returned page is then enriched.
     */
    public Observable<List<FocusCommentViewModel>> getCommentListById(long discussionId, int offset, int limit) {
        return attachUserInfoPerCommentList(serviceProvider.getFocusService().getDiscussionCommentsList(discussionId, offset, limit, getLocale()));
    }

    /**
     * Reads the stored language preference and passes the default_language string resource as the
     * fallback argument.
     */
    public String getLocale() {
        return PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguage(PrintOSApplication.getAppContext().getString(com.hp.printosmobile.R.string.default_language));
    }

    /**
     * combineLatest emits only after both the comment list and the users map have emitted. Every
     * later emission of either source rebuilds the whole list, so a refreshed users map
     * re-enriches comments that were already shown.
     */
    private Observable<List<FocusCommentViewModel>> attachUserInfoPerCommentList(Observable<List<FocusCommentDataModel>> commentsList) {
        return Observable.combineLatest(
                commentsList,
                FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable(),
                new Func2<List<FocusCommentDataModel>, Map<String, FocusOrgUserViewModel>, List<FocusCommentViewModel>>() {
                    @Override
                    public List<FocusCommentViewModel> call(List<FocusCommentDataModel> focusCommentDataModels, Map<String, FocusOrgUserViewModel> orgUsersMap) {
                        List<FocusCommentViewModel> resultList = new ArrayList<>();
                        for (FocusCommentDataModel commentDataModel : focusCommentDataModels) {
                            resultList.add(attachUserInfoPerComment(commentDataModel, orgUsersMap));
                        }
                        return resultList;
                    }
                });
    }

    /**
     * Single-comment variant of the same enrichment, keyed by the comment's string id.
     */
    public Observable<FocusCommentViewModel> getCommentByID(String commentID) {
        return attachUserInfoPerComment(serviceProvider.getFocusService().getCommentByID(commentID));
    }

    /**
     * Method reference to the two-argument overload below, which does the per-comment work.
     */
    private Observable<FocusCommentViewModel> attachUserInfoPerComment(Observable<FocusCommentDataModel> comment) {
        return Observable.combineLatest(
                comment,
                FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable(),
                this::attachUserInfoPerComment
        );
    }

    /**
     * The user lookup trims the AAA id, so ids with surrounding spaces still match map keys. When
     * the user, the id or the map entry is missing, the names and avatar from the server model are
     * kept as they are. The formatted texts are built from the raw text in every case.
     */
    private FocusCommentViewModel attachUserInfoPerComment(FocusCommentDataModel commentDataModel, Map<String, FocusOrgUserViewModel> orgUsersMap) {
        FocusCommentViewModel commentViewModel = new FocusCommentViewModel(commentDataModel, FocusDateFormatter.getInstance());
        FocusUserViewModel userViewModel = commentViewModel.getUser();
        if (userViewModel != null) {
            String aaaID = userViewModel.getUserAAAId();
            if (aaaID != null) {
                FocusOrgUserViewModel focusOrgUserViewModel = orgUsersMap.get(aaaID.trim());
                if (focusOrgUserViewModel != null) {
                    userViewModel.setFirstName(focusOrgUserViewModel.getFirstName());
                    userViewModel.setLastName(focusOrgUserViewModel.getLastName());
                    userViewModel.setAvatarUrl(focusOrgUserViewModel.getAvatarUrl());
                    userViewModel.setUserDisplayName(focusOrgUserViewModel.getDisplayName());
                }
            }
        }
        FocusStringFormatter focusStringFormatter = FocusStringFormatter.getInstance();
        String desc = commentViewModel.getRawText();
        commentViewModel.setFormattedDisplayText(focusStringFormatter.getDisplayEncodedString(desc, orgUsersMap));
        commentViewModel.setEditingContentFormatted(focusStringFormatter.getEditingEncodedString(desc, orgUsersMap));
        return commentViewModel;
    }

    /**
     * Lets JSONException propagate to the caller. The body nests the discussion id, as in {"text":
     * formatted, "discussionDTO": {"id": discussionID}}, and mentions are converted with the given
     * users map.
     */
    public Observable<Response<Void>> createRawComment(String commentContent, long discussionID, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) throws JSONException {
        FocusService focusService = serviceProvider.getFocusService();

        JSONObject jsonGroupByObject = new JSONObject();
        jsonGroupByObject.put(TEXT, FocusStringFormatter.getInstance().intoAPIFormat(commentContent, orgUsersMap));
        JSONObject childJson = new JSONObject();
        childJson.put(ID, discussionID);
        jsonGroupByObject.put(DISCUSSION_DTO, childJson);
        final String jsonString = jsonGroupByObject.toString();
        RequestBody jsonBody = RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonString);
        return focusService.addComment(jsonBody);
    }

    /**
     * Same body shape, but the text is sent as given without intoAPIFormat. A JSONException is
     * only logged at debug level, so whatever fields were put before the failure are still sent.
     */
    public Observable<Response<Void>> createRawComment(String commentContent, long discussionID) {
        FocusService focusService = serviceProvider.getFocusService();
        JSONObject jsonGroupByObject = new JSONObject();
        try {
            jsonGroupByObject.put(TEXT, commentContent);
            JSONObject childJson = new JSONObject();
            childJson.put(ID, discussionID);
            jsonGroupByObject.put(DISCUSSION_DTO, childJson);
        } catch (JSONException e) {
            HPLogger.logD(TAG, e.getMessage());
        }

        final String jsonString = jsonGroupByObject.toString();
        RequestBody jsonBody = RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonString);
        return focusService.addComment(jsonBody);
    }

    /**
     * Both resolve and reopen hand the numeric id straight to the service and return its raw Void
     * response.
     */
    public Observable<Response<Void>> resolveDiscussion(long discussionID) {
        return serviceProvider.getFocusService().resolveDiscussion(discussionID);
    }

    public Observable<Response<Void>> reopenDiscussion(long discussionID) {
        return serviceProvider.getFocusService().reopenDiscussion(discussionID);
    }

    public Observable<Response<Void>> deleteComment(String commentID) {
        return serviceProvider.getFocusService().deleteComment(commentID);
    }

    /**
     * Filters are comma-joined into one query value, so {"a","b"} becomes "a,b" and an empty
     * collection becomes an empty string. The user's language is sent along with the page and
     * size.
     */
    public Observable<List<FocusDiscussionViewModel>> getCustomizedFeed(int page, int feedSize, Collection<String> filterList, boolean resolved) {
        String filter = TextUtils.join(",", filterList);
        return attachUserInfoPerDiscussionList(serviceProvider.getFocusService().getCustomizedFeed(getLocale(), page, feedSize, filter, resolved));
    }

    /**
     * Each combined emission maps the whole feed list with the current users map; the resulting
     * list keeps the server's order.
     */
    private Observable<List<FocusDiscussionViewModel>> attachUserInfoPerDiscussionList(Observable<List<FocusDiscussionDataModel>> feed) {
        return Observable.combineLatest(feed, FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable(), (list, orgUsersMap) -> {
            List<FocusDiscussionViewModel> resultList = new ArrayList<>();
            for (FocusDiscussionDataModel discussionDataModel : list) {
                resultList.add(attachUserInfoPerDiscussion(discussionDataModel, orgUsersMap));
            }
            return resultList;
        });
    }

    /**
     * Shared by create, update, fetch-by-id and multipart comment calls, since each of them
     * returns a single discussion model.
     */
    private Observable<FocusDiscussionViewModel> attachUserInfoPerDiscussion(Observable<FocusDiscussionDataModel> feed) {
        return Observable.combineLatest(feed, FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable(), this::attachUserInfoPerDiscussion);
    }

    /**
     * Enriches the discussion author in the same way as comment authors, then builds display and
     * editing text from the body. The title first has stripEpochAndFormat applied and is then
     * display-encoded. The latest comments embedded in the discussion are enriched one by one, so
     * the feed can show them without a separate comment fetch.
     */
    private FocusDiscussionViewModel attachUserInfoPerDiscussion(FocusDiscussionDataModel discussionDataModel, Map<String, FocusOrgUserViewModel> orgUsersMap) {

        FocusDiscussionViewModel discussionViewModel = new FocusDiscussionViewModel(discussionDataModel, FocusDateFormatter.getInstance());
        FocusUserViewModel userViewModel = discussionViewModel.getUserViewModel();
        if (userViewModel != null) {
            String aaaID = userViewModel.getUserAAAId();
            if (aaaID != null) {
                FocusOrgUserViewModel focusOrgUserViewModel = orgUsersMap.get(aaaID.trim());
                if (focusOrgUserViewModel != null) {
                    userViewModel.setFirstName(focusOrgUserViewModel.getFirstName());
                    userViewModel.setLastName(focusOrgUserViewModel.getLastName());
                    userViewModel.setAvatarUrl(focusOrgUserViewModel.getAvatarUrl());
                    userViewModel.setUserDisplayName(focusOrgUserViewModel.getDisplayName());
                }
            }
        }
        FocusStringFormatter focusStringFormatter = FocusStringFormatter.getInstance();
        // The body text is read from the data model, not from the view model.
        discussionViewModel.setDisplayContentFormatted(focusStringFormatter.getDisplayEncodedString(discussionDataModel.getText(), orgUsersMap));
        discussionViewModel.setEditingContentFormatted(focusStringFormatter.getEditingEncodedString(discussionDataModel.getText(), orgUsersMap));
        discussionViewModel.setTitleFormatted(
                focusStringFormatter.getDisplayEncodedString(
                        focusStringFormatter.stripEpochAndFormat(discussionDataModel.getTitle()), orgUsersMap));

        // Comments are enriched in place on the view model's own list, so no copy is returned.
        if (discussionViewModel.hasComments()) {
            List<FocusCommentViewModel> latestCommentsList = discussionViewModel.getLatestCommentsList();
            for (FocusCommentViewModel comment : latestCommentsList) {
                FocusUserViewModel user = comment.getUser();
                if (user != null) {
                    String userAAAId = user.getUserAAAId();
                    if (userAAAId != null) {
                        FocusOrgUserViewModel focusOrgUserViewModel = orgUsersMap.get(userAAAId.trim());
                        if (focusOrgUserViewModel != null) {
                            user.setFirstName(focusOrgUserViewModel.getFirstName());
                            user.setLastName(focusOrgUserViewModel.getLastName());
                            user.setAvatarUrl(focusOrgUserViewModel.getAvatarUrl());
                            user.setUserDisplayName(focusOrgUserViewModel.getDisplayName());
                        }
                    }
                }
                String desc = comment.getRawText();
                comment.setFormattedDisplayText(focusStringFormatter.getDisplayEncodedString(desc, orgUsersMap));
                comment.setEditingContentFormatted(focusStringFormatter.getEditingEncodedString(desc, orgUsersMap));
            }
        }
        return discussionViewModel;
    }

    /**
     * The service answers a multipart comment with a discussion model, so the result goes through
     * the discussion enrichment rather than the comment one.
     */
    public Observable<FocusDiscussionViewModel> createMultiPartComment(Long discussionID, String message, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> map = createMultiPartCommentMap(discussionID, message, imageFile, orgUsersMap);
        return attachUserInfoPerDiscussion(serviceProvider.getFocusService().createMultiPartComment(map));
    }

    public Observable<Response<Void>> deletePost(String postID) {
        return serviceProvider.getFocusService().deletePost(postID);
    }

    /**
     * Sends a JSON body such as {"discussionId":"42","wasUseful":true}; the id goes as a string,
     * so a null id becomes "null".
     */
    public Observable<Response<Void>> sendHelpFullFeedback(Long discussionID, boolean wasUserful) {
        RequestBody body = getHelpFullRequestBody(discussionID, wasUserful);
        return serviceProvider.getFocusService().sendHelpfulFeedback(body);
    }

    /**
     * As with the post body, a JSONException is logged and leaves an empty JSON body in place of
     * an exception.
     */
    private RequestBody getHelpFullRequestBody(Long discussionID, boolean wasUserful) {
        RequestBody body;
        JSONObject jsonPost = new JSONObject();
        String content = "";
        try {
            jsonPost.put(DISCUSSION_ID, String.valueOf(discussionID));
            jsonPost.put(WAS_USEFUL, wasUserful);
            content = jsonPost.toString();
        } catch (JSONException e) {
            HPLogger.logE(TAG, "unable to create json:", e);
        }
        body = RequestBody.create(MediaType.parse(APPLICATION_JSON), content);
        return body;
    }

    /**
     * The same choice as for post updates: a raw JSON update happens only when a URI is present
     * and there is no new file. Only the multipart path sends the discussion id.
     */
    public Observable<Response<Void>> getUpdateCommentObservable(Long commentId, String discussionId, String message, File imageFile, Uri imageUri, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        FocusService focusService = serviceProvider.getFocusService();
        boolean multiPart = imageUri == null || imageFile != null;

        return multiPart ? updateMultiPartCommentObservable(focusService, discussionId, commentId, message, imageFile, orgUsersMap) : updateRawCommentObservable(focusService, commentId, message, orgUsersMap);
    }

    private Observable<Response<Void>> updateMultiPartCommentObservable(FocusService focusService, String discussionId, Long commentId, String message, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> multiPartPostMap = getUpdateMultipartCommentMap(discussionId, message, imageFile, orgUsersMap);
        return focusService.updateMultiPartComment(String.valueOf(commentId), multiPartPostMap);
    }

    /**
     * Mirrors the post multipart map, but with no category part and with the discussion id taken
     * as the caller's string. The asset part is added only for a non-null file.
     */
    private HashMap<String, RequestBody> getUpdateMultipartCommentMap(String discussionId, String message, File imageFile, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody textRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), FocusStringFormatter.getInstance().intoAPIFormat(message, orgUsersMap));

        if (imageFile != null) {
            RequestBody imageRB = RequestBody.create(MediaType.parse(IMAGE_JPEG), imageFile);
            map.put(KEY_ASSET, imageRB);
        }

        RequestBody assetNameRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), generateAssetName());
        RequestBody assetTypeRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), IMAGE);

        map.put(KEY_TEXT, textRB);
        map.put(KEY_ASSET_NAME, assetNameRB);

        map.put(KEY_ASSET_TYPE, assetTypeRB);
        RequestBody discussionIDRB = RequestBody.create(MediaType.parse(TEXT_PLAIN), discussionId);
        map.put(DISCUSSION_ID, discussionIDRB);

        return map;
    }

    private Observable<Response<Void>> updateRawCommentObservable(FocusService focusService, Long commentId, String message, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        RequestBody body = getUpdateCommentRequestBody(message, orgUsersMap);
        return focusService.updateRawComment(String.valueOf(commentId), body);
    }

    /**
     * The body carries the formatted text alone; a JSONException leaves it empty.
     */
    private RequestBody getUpdateCommentRequestBody(String message, Map<CharSequence, FocusOrgUserViewModel> orgUsersMap) {
        RequestBody body;
        JSONObject jsonComment = new JSONObject();
        String content = "";
        try {
            jsonComment.put(TEXT, FocusStringFormatter.getInstance().intoAPIFormat(message, orgUsersMap));

            content = jsonComment.toString();
        } catch (JSONException e) {
            HPLogger.logE(TAG, "unable to create json:", e);
        }
        body = RequestBody.create(MediaType.parse(APPLICATION_JSON), content);
        return body;
    }

    /**
     * Both lookups send the user's language and enrich the returned discussion with the users map.
     */
    public Observable<FocusDiscussionViewModel> getPostById(final String postId) {
        return attachUserInfoPerDiscussion(serviceProvider.getFocusService().getPostById(postId, getLocale()));
    }

    public Observable<FocusDiscussionViewModel> getPostByCommentId(String commentId) {
        return attachUserInfoPerDiscussion(serviceProvider.getFocusService().getPostByCommentId(commentId, getLocale()));
    }

    /**
     * Each non-null permission set is stored through FocusPermissionsManager as a side effect. The
     * value is then passed on unchanged, and a null one is passed on without being saved.
     */
    public Observable<FocusPermissionDataModel> getFocusPermissions() {
        Observable<FocusPermissionDataModel> permissionsObservable = serviceProvider.getFocusService().getPermissions();
        return permissionsObservable.map(permission -> {
            if (permission != null) {
                FocusPermissionsManager.getInstance().savePermissions(permission);
            }
            return permission;
        });
    }
}
