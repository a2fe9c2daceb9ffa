/*
 * Shows a paged feed of Focus discussions and acts as the FocusFeedView for a lazily created
 * FocusFeedPresenter. loadScreen runs once, then refreshScreen scrolls to the top and, 700 ms
 * later, resets the paging counters, drops the adapter and asks the presenter for page 0. The view
 * callbacks onFeedReceived and appendFiltered create the layout manager and FeedListAdapter on
 * first use and append items, onSuccessFeedPageFetched advances the page cursor, and a scroll
 * listener requests the next page near the end of the list. Atomic flags shared by these paths
 * gate paging, while event-bus subscribers open floater menus whose choices go to the presenter
 * and animate resolve stamps before refetching a discussion.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.ResolveDiscussionDialog;
import com.hp.printosmobile.presentation.modules.focus.create_post.CreateFocusDiscussionActivity;
import com.hp.printosmobile.presentation.modules.focus.drilldown.events.CommentViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity;
import com.hp.printosmobile.presentation.modules.focus.events.DiscussionDeletedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.MainScreenLoadingChangedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.MoreActionClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobile.presentation.modules.insights.events.FocussFragmentBackPressEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.settings.ProfileManager;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FocusFeedFragment extends HPFragment implements FocusFeedView, IMainFragment {

    /**
     * TAG also prefixes the argument key, so the bundle key becomes "FocusFeedFragmentARG_ORG_ID",
     * which keeps it distinct from keys other fragments put in their arguments.
     */
    private static final String TAG = "FocusFeedFragment";
    private static final String ARG_ORG_ID = TAG + "ARG_ORG_ID";

    /**
     * Views are bound by ButterKnife in onCreateView and are only set after that call, which is
     * why several callbacks below check feedListRecycler for null before touching it.
     */
    @BindView(R.id.feed_appbar)
    AppBarLayout feedAppBar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rl_no_data_container)
    ViewGroup noDataContainer;
    @BindView(R.id.iv_no_data_image)
    View noDataImage;
    @BindView(R.id.tv_no_data_label)
    View noDataLabel;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.fl_root_container)
    FrameLayout fragmentRootContainer;
    @BindView(R.id.civ_user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.rl_data_feed_header)
    ViewGroup dataFeedHeaderContainer;
    @BindView(R.id.ll_header_hint)
    ViewGroup dataFeedHeaderHintContainer;
    @BindView(R.id.rv_feed_list)
    RecyclerView feedListRecycler;
    @BindView(R.id.rl_data_container)
    ViewGroup dataContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_header_hint)
    HPTextView headerHintLabel;
    @BindView(R.id.ll_action_tag)
    LinearLayout headerTagColleagueContainer;
    @BindView(R.id.ll_action_add_photo)
    LinearLayout headerAddPhotoContainer;
    @BindView(R.id.rl_older_discussion_container)
    ViewGroup oldDiscussionsContainer;
    /**
     * True from showFooterLoading until hideFooterLoading or addNoMoreDataFooter clears it; the
     * scroll listener will not request another page while it is set, so scrolling cannot stack
     * page requests.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Gate for scroll paging: cleared by addNoMoreDataFooter and showOlderDiscussionFooter,
     * restored by resetScreenParameters and by the show-old-discussions event.
     */
    private final AtomicBoolean canLoad = new AtomicBoolean(true);
    /**
     * Set once by loadScreen; the business unit and filter callbacks only refresh after it is set,
     * so they never trigger the first load themselves.
     */
    private final AtomicBoolean wasDataLoaded = new AtomicBoolean(false);
    /**
     * Read by the presenter side through isOldDiscussionFilteringEnabled(); set back to true on
     * every reset and turned off once the user asks to see older discussions.
     */
    private final AtomicBoolean isOldDiscussionFilteringEnabled = new AtomicBoolean(true);
    /**
     * Page cursor: -1 and 0 before any page arrives; after the first successful page current
     * becomes 0 and next becomes 1, and so on.
     */
    private final AtomicInteger currentPageIndex = new AtomicInteger(-1);
    private final AtomicInteger nextPageIndex = new AtomicInteger(0);
    /**
     * Holds the older discussions handed to appendFiltered, kept out of the adapter until the user
     * asks to reveal them; each non-empty batch replaces the previous one rather than adding to
     * it.
     */
    private final List<FocusDiscussionViewModel> olderDiscussionsList = new ArrayList<>();
    private String organizationID;
    private FocusFeedPresenter presenter;

    public FocusFeedFragment() {
        // Required empty public constructor
    }

    /**
     * The org id goes into the fragment arguments rather than a field so it survives the system
     * recreating the fragment; onCreate reads it back.
     */
    public static FocusFeedFragment newInstance(String orgId) {
        FocusFeedFragment fragment = new FocusFeedFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORG_ID, orgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // organizationID stays null when there are no arguments or the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARG_ORG_ID)) {
                organizationID = (String) bundle.getSerializable(ARG_ORG_ID);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binding must happen before attaching the presenter so any callback it makes can reach
        // the bound views.
        ButterKnife.bind(this, view);

        getPresenter().attachView(this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These helpers configure bound views, so they run here after onCreateView has bound them;
        // the scroll helper clears old listeners first, so a recreated view does not end up with
        // duplicates.
        addSwipeListener();
        addRecyclerScrollListener();
        setupProfileImage();
    }

    @OnClick(R.id.et_header_hint)
    public void onHeaderHintClicked() {
        // Both the hint text and the whole header open the same empty create-discussion screen and
        // log the same analytics event.
        Analytics.sendEvent("Focus add post banner clicked");
        openNewEmptyDiscussion();
    }

    @OnClick(R.id.rl_data_feed_header)
    public void onHeaderClicked() {
        Analytics.sendEvent("Focus add post banner clicked");
        openNewEmptyDiscussion();
    }

    /**
     * Each of the three create entry points passes a different pair of boolean flags to
     * CreateFocusDiscussionActivity; all of them do nothing for read-only users or when the
     * fragment has no context.
     */
    @OnClick(R.id.ll_action_add_photo)
    public void onAddPhotoClicked() {
        Context context = getContext();
        boolean hasDrillDownPermission = hasDrillDownPermission();
        if (context != null && hasDrillDownPermission) {
            CreateFocusDiscussionActivity.startActivity(context, true, false);
        }
    }

    @OnClick(R.id.ll_action_tag)
    public void onTagColleagueClicked() {
        Context context = getContext();
        boolean hasDrillDownPermission = hasDrillDownPermission();
        if (context != null && hasDrillDownPermission) {
            CreateFocusDiscussionActivity.startActivity(context, false, true);
        }
    }

    @OnClick(R.id.tv_retry)
    public void onRetryButtonClicked() {
        refreshScreen();
    }


    private void openNewEmptyDiscussion() {
        Context context = getContext();
        boolean hasDrillDownPermission = hasDrillDownPermission();
        if (context != null && hasDrillDownPermission) {
            CreateFocusDiscussionActivity.startActivity(context, false, false);
        }
    }

    /**
     * Posting rights here mean simply not being a read-only user in FocusPermissionsManager.
     */
    private boolean hasDrillDownPermission() {
        FocusPermissionsManager permissionsInstance = FocusPermissionsManager.getInstance();
        return !permissionsInstance.isReadOnlyUser();
    }

    private void setupProfileImage() {

        // The profile image URL is fetched on the io scheduler and delivered on the main thread;
        // every callback rechecks the context because the fragment may be detached by the time the
        // result arrives, and an error falls back to the default profile drawable.
        Observable<String> imageUrlObservable = ProfileManager.getProfileImageInfo();
        imageUrlObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // not needed
                    }

                    @Override
                    public void onError(Throwable e) {
                        Context context = getContext();
                        if (context != null) {
                            AuthPicassoBuilder
                                    .getInstance()
                                    .getPicasso(context)
                                    .load(R.drawable.user_profile)
                                    .into(userAvatar);

                        }

                    }

                    @Override
                    public void onNext(String imageUrl) {
                        Context context = getContext();
                        if (context != null) {
                            // An empty URL leaves the avatar untouched; a non-empty one shows the
                            // default drawable while loading and if loading fails.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                AuthPicassoBuilder.getInstance()
                                        .getPicasso(context)
                                        .load(imageUrl)
                                        .error(R.drawable.user_profile)
                                        .placeholder(R.drawable.user_profile)
                                        .into(userAvatar);
                            }

                        }

                    }
                });

    }

    private void addRecyclerScrollListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward or zero-distance
                // scrolls skip the paging check.
                if (dy <= 0)
                    return; //not scrolling down

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // The cast is needed for findFirstVisibleItemPosition; any other layout manager
                // disables paging.
                if (!(layoutManager instanceof LinearLayoutManager))
                    return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;


                int itemsVisibleOnScreen = layoutManager.getChildCount();
                int adapterItemsTotal = layoutManager.getItemCount();

                // Despite its name this holds the first visible position. Paging starts when
                // visible rows plus that position reach the item count, the position is valid (it
                // is -1 with nothing laid out), there are at least 20 items and the flags allow
                // it; for example 5 rows visible from position 15 with 20 items gives 20 >= 20, so
                // page nextPageIndex is requested.
                int lastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();


                //if load state allow and we reached the footer of feed list
                if (canLoad.get() && !isLoading.get() && ((itemsVisibleOnScreen + lastVisibleItem) >= adapterItemsTotal) &&
                        lastVisibleItem >= 0 && adapterItemsTotal >= 20) {
                    //  load next page
                    getPresenter().load(nextPageIndex.get());
                    // Logged after the request; the index has not moved yet because only
                    // onSuccessFeedPageFetched advances it.
                    HPLogger.logD(TAG, "page being called is " + nextPageIndex.get());
                }

            }
        };

        // Clearing first keeps exactly one paging listener even when this runs again for a
        // recreated view.
        feedListRecycler.clearOnScrollListeners();
        feedListRecycler.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onSuccessFeedPageFetched() {
        // The cursor moves only on success, so after a failed fetch the next scroll asks for the
        // same page again.
        currentPageIndex.set(nextPageIndex.get());
        nextPageIndex.incrementAndGet();
    }

    /**
     * handles click swipe refresh action and process flow
     */
    private void addSwipeListener() {
        // The spinner is forced off after 300 ms whether or not the load has finished; the actual
        // reload happens on refreshScreen's own 700 ms delay.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Analytics.sendEvent("Focus refresh post list clicked");
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 300);

            refreshScreen();
        });

    }

    //-----------------------------------EVENTS-------------------------------------/

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onHelpfulCLiked(PostItemViewHolder.HelpfulClickedEvent event) {
        // Routes the helpful button of a post to the same Yes/No prompt used for non-manual
        // discussions in the more-actions menu.
        showAutoDiscussionHelpfulFloater(event.getPost());

    }


    /**
     * Builds a Yes/No floater; the callback compares the chosen label case-insensitively with the
     * Yes string, so picking No (or any other label) sends a false feedback for that discussion
     * id.
     */
    private void showAutoDiscussionHelpfulFloater(FocusDiscussionViewModel focusDiscussionViewModel) {

        Long id = focusDiscussionViewModel.getId();


        HPFloater.Builder builderFloater = HPFloater.Builder.create();

        //checking context availability
        if (getContext() == null) {
            return;
        }

        // The labels are read once and captured by the callback, so the comparison uses exactly
        // the strings shown in the floater.
        String helpful = getContext().getResources().getString(R.string.focus_was_this_helful);
        String no = getContext().getResources().getString(R.string.no);
        String yes = getContext().getResources().getString(R.string.logout_yes);

        //floater action
        HPFloater.FloaterActionCallback<String> floaterActionCallback = (selectedAction, actionMessage, position) -> {

            //getting result
            boolean isYesSelected = selectedAction.equalsIgnoreCase(yes);

            //send helpful feedback
            getPresenter().sendHelpfulFeedBack(id, isYesSelected);
        };

        //checking activity availability
        FragmentActivity activity = getActivity();
        // Without an activity there is no fragment manager to host the floater, so nothing is
        // shown.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            //configuring builder

            builderFloater.setTitleMessage(helpful);
            builderFloater.addActionList(new String[]{yes, no});
            builderFloater.setCancelableOnTouchOutSide(true);
            builderFloater.setFloaterCallback(floaterActionCallback);

            //show floater
            builderFloater.show(supportFragmentManager);
        }
    }

    /**
     * Options are added in the order edit, copy, delete: edit and delete only for the comment's
     * author who is not read-only, copy only when the text is not blank; with none of them the
     * menu is not shown. Choices are dispatched by label text, so the three labels must differ.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCommentViewLongClick(CommentViewLongClickEvent event) {
        FocusCommentViewModel focusCommentViewModel = event.getModel();
        String postId = event.getPostId();

        boolean isCommentBelongsToUser = isUserFocusOwner(focusCommentViewModel.getUser());
        FocusPermissionsManager instance = FocusPermissionsManager.getInstance();
        boolean isReadOnlyUser = instance.isReadOnlyUser();


        //loading floater and its options =====================================================================================
        HPFloater.Builder builderFloater = HPFloater.Builder.create();


        // getResources requires the fragment to be attached, and it is called before any
        // attachment check here.
        String editComment = getResources().getString(R.string.focus_edit_comment);
        String copyText = getResources().getString(R.string.focus_copy_text);
        String deleteText = getResources().getString(R.string.focus_delete_post);
        String cancel = getResources().getString(R.string.dialog_cancel);

        //actions of floater
        HPFloater.FloaterActionCallback<String> floaterActionCallback = (selectedAction, actionMessage, position) -> {
            if (selectedAction.equalsIgnoreCase(editComment)) {
                editComment(postId, focusCommentViewModel);
            }

            if (selectedAction.equalsIgnoreCase(copyText)) {
                copyTextToClipboard(focusCommentViewModel.getDisplayText());
            }

            if (selectedAction.equalsIgnoreCase(deleteText)) {
                deleteComment(postId, focusCommentViewModel);
            }
        };


        // The same condition guards edit here and delete below; they are added separately so copy
        // sits between them in the menu.
        if (!isReadOnlyUser && isCommentBelongsToUser) {
            builderFloater.addActionList(new String[]{editComment});
        }


        if (!focusCommentViewModel.getDisplayText().toString().trim().isEmpty()) {
            builderFloater.addActionList(new String[]{copyText});
        }


        if (!isReadOnlyUser && isCommentBelongsToUser) {
            // Delete is added as an Entry so it can carry its own color resource, unlike the plain
            // string actions.
            builderFloater.addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deleteText, deleteText, R.color.c102)});
        }

        // A read-only user looking at a comment with blank text ends here with no menu.
        if (!builderFloater.hasActionItems()) {
            return;
        }

        builderFloater.setCancelableOnTouchOutSide(true);

        builderFloater.setFloaterCallback(floaterActionCallback);
        builderFloater.setCancelMessage(cancel);

        //show floater
        builderFloater.show(getParentFragmentManager());
        //#===============================================================================================/

    }

    /**
     * Asks for confirmation in a second floater; the presenter deletes the comment only if the
     * delete label is chosen, and cancel or touching outside does nothing.
     */
    private void deleteComment(String postId, FocusCommentViewModel focusCommentViewModel) {

        //loading floater and its options
        HPFloater.Builder builderFloater = HPFloater.Builder.create();


        String confirmDeleteMessage = getResources().getString(R.string.focus_wanna_delete_comment);
        String deleteText = getResources().getString(R.string.focus_delete_post);
        String cancel = getResources().getString(R.string.dialog_cancel);


        //actions of floater
        HPFloater.FloaterActionCallback<String> floaterActionCallback = (selectedAction, actionMessage, position) -> {
            if (selectedAction.equalsIgnoreCase(deleteText)) {
                getPresenter().deleteComment(postId, focusCommentViewModel);
            }
        };


        builderFloater.setTitleMessage(confirmDeleteMessage).addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deleteText, deleteText, R.color.c102)});
        builderFloater.setCancelMessage(cancel);
        builderFloater.setCancelableOnTouchOutSide(true);
        builderFloater.setFloaterCallback(floaterActionCallback);

        //show floater
        builderFloater.show(getParentFragmentManager());
    }

    /**
     * Editing needs the id of the owning post; an empty id or a detached fragment skips it
     * silently.
     */
    private void editComment(String postId, FocusCommentViewModel focusCommentViewModel) {
        if (TextUtils.isEmpty(postId) || getContext() == null) {
            return;
        }

        EditCommentActivity.startActivity(getContext(), postId, focusCommentViewModel);
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMoreActionClickedEvent(MoreActionClickedEvent event) {
        FocusPermissionsManager instance = FocusPermissionsManager.getInstance();
        boolean isReadOnlyUser = instance.isReadOnlyUser();
        FocusDiscussionViewModel focusDiscussionViewModel = event.getModel();
        if (focusDiscussionViewModel.getType() == FocusDiscussionViewModel.DiscussionType.MANUAL) {
            showManualDiscussionFloater(focusDiscussionViewModel);
        } else if (isReadOnlyUser) {
            return;
        } else {
            showAutoDiscussionHelpfulFloater(focusDiscussionViewModel);
        }

    }

    /**
     * Same pattern as the comment menu but for a whole post, and hosted on the activity's support
     * fragment manager rather than the parent fragment manager; a missing or finishing activity
     * shows nothing.
     */
    private void showManualDiscussionFloater(FocusDiscussionViewModel focusDiscussionViewModel) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        HPFloater.Builder builderFloater = HPFloater.Builder.create();
        String editText = getResources().getString(R.string.focus_edit_post_screen_title);
        String copyText = getResources().getString(R.string.focus_copy_text);
        String deleteText = getResources().getString(R.string.focus_delete_post);
        String cancel = getResources().getString(R.string.dialog_cancel);


        //actions of floater
        HPFloater.FloaterActionCallback<String> floaterActionCallback = new HPFloater.FloaterActionCallback<String>() {
            @Override
            public void onClick(String selectedAction, CharSequence actionMessage, int position) {
                if (selectedAction.equalsIgnoreCase(editText)) {
                    editPost(focusDiscussionViewModel);
                }

                if (selectedAction.equalsIgnoreCase(copyText)) {
                    copyTextToClipboard(focusDiscussionViewModel.getDisplayPostContent());
                }

                if (selectedAction.equalsIgnoreCase(deleteText)) {
                    deletePost(focusDiscussionViewModel);
                }
            }
        };
        FocusPermissionsManager instance = FocusPermissionsManager.getInstance();
        final boolean isReadOnlyUser = instance.isReadOnlyUser();
        // Ownership is checked against the post author's user model; see isUserFocusOwner for how
        // ids are matched.
        final boolean isUserOwner = isUserFocusOwner(focusDiscussionViewModel.getUserViewModel());
        if (!isReadOnlyUser && isUserOwner) {
            builderFloater.addActionList(new String[]{editText});
        }

        if (!focusDiscussionViewModel.getDisplayPostContent().toString().trim().isEmpty()) {
            builderFloater.addActionList(new String[]{copyText});
        }


        if (!isReadOnlyUser && isUserOwner) {
            builderFloater.addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deleteText, deleteText, R.color.c102)});
        }

        // Reached when the viewer is read-only or not the owner and the post content is blank.
        if (!builderFloater.hasActionItems())
            return;

        builderFloater.setCancelableOnTouchOutSide(true);

        builderFloater.setFloaterCallback(floaterActionCallback);
        builderFloater.setCancelMessage(cancel);
        //show floater
        builderFloater.show(getActivity().getSupportFragmentManager());
        //#===============================================================================================/

    }

    /**
     * Compares the author's AAA id with the stored current user id, ignoring case; a missing
     * author model, missing stored user or null author id gives false, and a null current id also
     * gives false because equalsIgnoreCase(null) is false.
     */
    private boolean isUserFocusOwner(FocusUserViewModel focusUserViewModel) {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(getContext());
        UserViewModel userInfo = printOSPreferences.getUserInfo();

        if (focusUserViewModel == null || userInfo == null)
            return false;


        String focusUserPersonID = focusUserViewModel.getUserAAAId();
        String currentPersonID = userInfo.getUserId();
        return focusUserPersonID != null && focusUserPersonID.equalsIgnoreCase(currentPersonID);

    }


    /**
     * The same localized string serves as the clip label and the toast text; without both activity
     * and context nothing is copied.
     */
    private void copyTextToClipboard(CharSequence contentToSend) {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);


        String copied_to_clipboard = getContext().getString(R.string.copied_to_clipboard);
        ClipData clip = ClipData.newPlainText(copied_to_clipboard, contentToSend);
        clipboard.setPrimaryClip(clip);
        HPUIUtils.displayToast(getContext(), copied_to_clipboard.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onResolveDiscussionConfirmClicked(ResolveDiscussionDialog.ConfirmEvent event) {
        long discussionID = event.getDiscussionID();
        String resolutionComment = event.getComment();
        ResolveDiscussionDialog.ResolutionIntent resolutionIntent = event.getResolutionIntent();
        boolean isResolving = resolutionIntent == ResolveDiscussionDialog.ResolutionIntent.RESOLVING;
        boolean isReOpening = resolutionIntent == ResolveDiscussionDialog.ResolutionIntent.RE_OPENING;

        if (isResolving) {
            getPresenter().resolveDiscussion(discussionID, resolutionComment);
        }


        if (isReOpening) {
            getPresenter().reOpenDiscussion(discussionID, resolutionComment);
        }
    }

    /**
     * update single discussion item in the recycler view if the ID is found
     *
     * @param viewModel post that was edited and needs to be replaced in the recycler view feed
     */
    @Override
    public void onDiscussionViewModelUpdated(FocusDiscussionViewModel viewModel) {
        // Before the first page there is no FeedListAdapter, so the update is dropped.
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).updateDiscussion(viewModel);

        }
    }

    /**
     * passing data to create activity to allow post edit
     *
     * @param focusDiscussionViewModel item to edit
     */
    private void editPost(FocusDiscussionViewModel focusDiscussionViewModel) {
        // The analytics event records the discussion type's enum name alongside the click.
        if (getContext() != null) {
            CreateFocusDiscussionActivity.startActivityForEdit(getContext(), focusDiscussionViewModel);
            Analytics.sendEvent("Focus edit post button was clicked", focusDiscussionViewModel.getType().name());
        }

    }

    /**
     * Confirmation floater for deleting a whole post; only the delete label triggers the presenter
     * call, and the result arrives through onPostDeleted or onFailedToDeletePost.
     */
    private void deletePost(FocusDiscussionViewModel focusDiscussionViewModel) {

        //loading floater and its options
        HPFloater.Builder builderFloater = HPFloater.Builder.create();


        String confirmDeleteMessage = getResources().getString(R.string.focus_wanna_delete_post);
        String deleteText = getResources().getString(R.string.focus_delete_post);
        String cancel = getResources().getString(R.string.dialog_cancel);


        //actions of floater
        HPFloater.FloaterActionCallback<String> floaterActionCallback = (selectedAction, actionMessage, position) -> {
            if (selectedAction.equalsIgnoreCase(deleteText)) {
                getPresenter().deletePost(focusDiscussionViewModel);
            }
        };


        builderFloater.setTitleMessage(confirmDeleteMessage).addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deleteText, deleteText, R.color.c102)});
        builderFloater.setCancelMessage(cancel);
        builderFloater.setCancelableOnTouchOutSide(true);
        builderFloater.setFloaterCallback(floaterActionCallback);

        //show floater
        builderFloater.show(getParentFragmentManager());
    }

    //FEED RELATED FUNCTIONALITY==================================================================================================/
    public void loadScreen() {
        // Only the first call loads; later reloads go through refreshScreen directly.
        boolean isAlreadyLoaded = wasDataLoaded.get();
        if (isAlreadyLoaded) {
            return;
        }
        wasDataLoaded.set(true);
        refreshScreen();

    }

    /**
     * refresh screen with either swipe refresh, or screen load/reselection from outside
     */
    public void refreshScreen() {

        // Called from outside too (retry, business unit callbacks), so it must tolerate views that
        // are not bound yet.
        if (feedListRecycler == null) {
            return;
        }

        // The smooth scroll runs first; the 700 ms delay below gives it time before the list is
        // cleared.
        feedListRecycler.post(() -> {
            feedListRecycler.smoothScrollToPosition(0);
        });


        // Counters are reset inside the delayed block, so the request below always asks for page
        // 0.
        feedListRecycler.postDelayed(() -> {
            resetScreenParameters();

            // Dropping the adapter makes the next onFeedReceived or appendFiltered build a fresh
            // FeedListAdapter instead of appending to stale items.
            feedListRecycler.setAdapter(null);
            getPresenter().load(nextPageIndex.get());

        }, 700);
    }

    /**
     * Resets only the paging cursor and gates; isLoading, wasDataLoaded and the held older
     * discussions are left as they are.
     */
    private void resetScreenParameters() {

        currentPageIndex.set(-1);
        nextPageIndex.set(0);
        canLoad.set(true);
        isOldDiscussionFilteringEnabled.set(true);

    }

    /**
     * The header stays expanded with a ScrollingViewBehavior only when data is shown and the user
     * may post; otherwise it collapses and the behavior is removed so the content is no longer
     * offset below it. The cast requires the root container to be a direct child of a
     * CoordinatorLayout.
     */
    private void setupFeedAppBar(boolean isDataMode) {

        FocusPermissionsManager instance = FocusPermissionsManager.getInstance();
        boolean isReadOnlyUser = instance.isReadOnlyUser();


        if (feedAppBar == null || fragmentRootContainer == null) {
            return;
        }

        boolean alwaysVisibleHeaderNeeded = !isReadOnlyUser && isDataMode;
        feedAppBar.setExpanded(alwaysVisibleHeaderNeeded);

        ViewGroup.LayoutParams layoutParams = fragmentRootContainer.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) layoutParams;
        if (alwaysVisibleHeaderNeeded) {
            AppBarLayout.ScrollingViewBehavior scrollingViewBehavior = new AppBarLayout.ScrollingViewBehavior();
            layoutParams1.setBehavior(scrollingViewBehavior);

        } else {
            layoutParams1.setBehavior(null);
        }
    }

    //MVP METHODS =======================================================================================================
    public FocusFeedPresenter getPresenter() {
        // Created on first use from any path (onCreateView, clicks, events), so the same instance
        // is shared by all of them; there is no locking, so it relies on main-thread use.
        if (presenter == null) {
            presenter = new FocusFeedPresenter();
        }

        return presenter;
    }

    @Override
    public boolean onBackPressed() {

        // Returning true marks the back press as consumed here; the posted event lets another
        // component decide what happens.
        new FocussFragmentBackPressEvent().selfPost();
        return true;
    }


    @Override
    public void showFooterLoading() {
        if (feedListRecycler == null) {
            return;
        }
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).showFooterLoading();
        }

        // The flag is set even when no adapter exists yet, which still blocks scroll paging until
        // hideFooterLoading.
        isLoading.set(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onDiscussionDeleted(DiscussionDeletedEvent event) {

        // The event is sticky so a deletion posted while this fragment was not registered is still
        // delivered; removing it stops it being delivered again on the next registration.
        IEventBusHandler.removeStickyEvent(event);
        FocusDiscussionViewModel focusPostViewModel = event.getFocusPostViewModel();
        onPostDeleted(focusPostViewModel);

    }

    /**
     * calling recycler view item post deletion method to remove models from the adapter
     *
     * @param viewModelToDelete item to delete from the recycler view data models
     */
    @Override
    public void onPostDeleted(FocusDiscussionViewModel viewModelToDelete) {
        // The toast is shown even when no adapter exists to remove the post from.
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).deletePost(viewModelToDelete);

        }

        String deleted = getResources().getString(R.string.focus_deleted);
        HPUIUtils.displayToast(getContext(), deleted);

    }

    @Override
    public void onFailedToDeletePost(APIException exception) {
        String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(getContext(), exception, true);
        HPUIUtils.displayToast(getContext(), simpleErrorMsg);
    }

    @Override
    public void hideFooterLoading() {
        if (feedListRecycler == null) {
            return;
        }

        // Clearing isLoading here is what lets the scroll listener request the next page.
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).hideFooterLoading();
        }

        isLoading.set(false);
    }

    /**
     * show/hide the center view that reveals older posts
     *
     * @param isVisible state of visibility
     */
    @Override
    public void setOlderPostsHiddenCenterViewVisibility(boolean isVisible) {
        // This is the centered view whose click handler is
        // onShowOlderDiscussionsCenterViewClicked.
        HPUIUtils.setVisibility(isVisible, oldDiscussionsContainer);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onShowOldDiscussionsClickedEvent(FeedListAdapter.ShowOldDiscussionsClickedEvent event) {
        // Both the instance and its class are removed from the sticky store so the reveal is not
        // replayed later.
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        isOldDiscussionFilteringEnabled.set(false);

        // Unlike the center-view click, this also turns scroll paging back on after
        // showOlderDiscussionFooter stopped it.
        canLoad.set(true);

        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {

            // If nothing older is held, the next page is requested; otherwise the held items are
            // shown and the buffer is emptied so they are not appended twice.
            if (olderDiscussionsList.isEmpty()) {
                getPresenter().load(nextPageIndex.get());
            } else {
                ((FeedListAdapter) adapter).append(olderDiscussionsList);
                olderDiscussionsList.clear();
            }

            ((FeedListAdapter) adapter).hideOlderDiscussionsFooter();
            // A full refresh is forced after the footer is hidden so the list redraws with the new
            // items.
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.rl_older_discussion_container)
    public void onShowOlderDiscussionsCenterViewClicked() {
        isOldDiscussionFilteringEnabled.set(false);


        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();

        if (olderDiscussionsList.isEmpty()) {
            getPresenter().load(nextPageIndex.get());
        }

        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).append(olderDiscussionsList);
            olderDiscussionsList.clear();
            ((FeedListAdapter) adapter).hideOlderDiscussionsFooter();
        }


    }

    /**
     * shows the older discussions footer and stops further paging
     */
    @Override
    public void showOlderDiscussionFooter() {
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).showOldDiscussionsFooter();
        }
        // Paging stays stopped until a reset or the show-old-discussions event turns it back on.
        canLoad.set(false);
    }

    //data appearance ==========================================================================================================================
/**
     * append posts with check if layout manager and recycler adapters were created
     *
     * @param fetchedList     new posts obtained from network
     * @param olderDiscussionList list of posts that were filtered out as older
     */
    @Override
    public void appendFiltered(List<FocusDiscussionViewModel> fetchedList, List<FocusDiscussionViewModel> olderDiscussionList) {
        // Items are only shown while the activity is alive; the older list below is saved
        // regardless.
        if (getActivity() != null && !getActivity().isFinishing() && getContext() != null) {

            if (feedListRecycler.getLayoutManager() == null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

                feedListRecycler.setLayoutManager(linearLayoutManager);
            }

            RecyclerView.Adapter adapter = feedListRecycler.getAdapter();

            if (adapter == null) {
                adapter = new FeedListAdapter();
                feedListRecycler.setAdapter(adapter);
            }

            ((FeedListAdapter) adapter).append(fetchedList);
        }

        //saving old discussions
        if (olderDiscussionList != null && !olderDiscussionList.isEmpty()) {
            olderDiscussionsList.clear();
            olderDiscussionsList.addAll(olderDiscussionList);
        }
    }

    /**
     * append posts with check if layout manager and recycler adapters were created
     *
     * @param fetchedList new posts obtained from network
     */
    @Override
    public void onFeedReceived(List<FocusDiscussionViewModel> fetchedList) {
        // Same lazy setup as appendFiltered but with no older discussions to hold back.
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null) {
            return;
        }

        if (feedListRecycler.getLayoutManager() == null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            feedListRecycler.setLayoutManager(linearLayoutManager);
        }

        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();

        if (adapter == null) {
            adapter = new FeedListAdapter();
            feedListRecycler.setAdapter(adapter);
        }

        ((FeedListAdapter) adapter).append(fetchedList);
    }

    @Override
    public void onFailedToResolveDiscussion(APIException exception) {
        // Shown as a toast rather than in the error layout, so the feed stays visible.
        String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(getContext(), exception);
        HPUIUtils.displayToast(getContext(), simpleErrorMsg);
    }

    //ANIMATION HANDLING FOR STAMP DISPLAY ================================================================================
/**
     * displaying resolved stamp with rotation animation
     *
     * @param discussionID discussion that was resolved
     */
    @Override
    public void onDiscussionResolved(long discussionID) {
        // The animation comes first; the refetch of the discussion happens when the animation
        // ends.
        animateShowingResolvedStamp(discussionID);
        Analytics.sendEvent("discussion resolved");
    }

    /**
     * show resolved stamp animation
     *
     * @param discussionID id of the resolved discussion
     */
    private void animateShowingResolvedStamp(long discussionID) {

        // The stamp can only be animated on a laid-out row: an unknown id (-1) or a row with no
        // view holder, such as one scrolled far off screen, ends here with no animation and no
        // refetch.
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();

        if (!(adapter instanceof FeedListAdapter)) {
            return;
        }

        int discussionIndex = ((FeedListAdapter) adapter).getDiscussionIndex(discussionID);

        if (discussionIndex == -1) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = feedListRecycler.findViewHolderForLayoutPosition(discussionIndex);
        if (viewHolder == null) {
            return;
        }

        View itemView = viewHolder.itemView;

        View stampContainer = null;
        View resoledStampIcon = null;
        // Both holder types use the same view ids; any other holder type leaves the views null and
        // ends the method.
        if (viewHolder instanceof AutoPostItemViewHolder) {
            stampContainer = itemView.findViewById(R.id.rl_resolved_stamp_container);
            resoledStampIcon = itemView.findViewById(R.id.iv_resolve_stamp);
        }


        if (viewHolder instanceof ManualPostItemViewHolder) {
            stampContainer = itemView.findViewById(R.id.rl_resolved_stamp_container);
            resoledStampIcon = itemView.findViewById(R.id.iv_resolve_stamp);
        }


        if (stampContainer == null || resoledStampIcon == null) {
            return;
        }

        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scaled_rotate_in);

        //registering end display
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            // Refetching after the animation replaces the row with server data once the stamp has
            // been shown.
            @Override
            public void onAnimationEnd(Animation animation) {
                //update discussion in feed
                updateDiscussionByID(discussionID);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        };


        // The stamp is made visible before rotating in, otherwise the animation would play on a
        // hidden view.
        HPUIUtils.setVisibility(true, stampContainer, resoledStampIcon);


        rotateAnimation.setAnimationListener(animationListener);
        resoledStampIcon.startAnimation(rotateAnimation);

    }

    /**
     * displays + hides stamp icon based on event listener (current case is hiding)
     * <p>
     * when it's finished we invoke discussion update logic
     *
     * @param discussionID disccusion we're updating with its hidden stamp
     */
    @Override
    public void onDiscussionReopened(long discussionID) {

        // The stamp is animated out first and the discussion is refetched when that animation
        // ends.
        animateHidingResolvedStamp(discussionID);
        Analytics.sendEvent("discussion unresolved");

    }

    /**
     * make stamp icon gradually disappear
     *
     * @param discussionID target discussion which stamp we're hiding
     */
    private void animateHidingResolvedStamp(long discussionID) {
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();

        if (!(adapter instanceof FeedListAdapter)) {
            return;
        }

        int discussionIndex = ((FeedListAdapter) adapter).getDiscussionIndex(discussionID);

        if (discussionIndex == -1) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = feedListRecycler.findViewHolderForLayoutPosition(discussionIndex);
        if (viewHolder == null) {
            return;
        }

        View itemView = viewHolder.itemView;

        View stampContainer = null;
        View resoledStampIcon = null;
        if (viewHolder instanceof AutoPostItemViewHolder) {
            stampContainer = itemView.findViewById(R.id.rl_resolved_stamp_container);
            resoledStampIcon = itemView.findViewById(R.id.iv_resolve_stamp);
        }


        if (viewHolder instanceof ManualPostItemViewHolder) {
            stampContainer = itemView.findViewById(R.id.rl_resolved_stamp_container);
            resoledStampIcon = itemView.findViewById(R.id.iv_resolve_stamp);
        }


        if (stampContainer == null || resoledStampIcon == null) {
            return;
        }


        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scaled_rotate_out);

        // Shown first so the rotate-out animation is visible even if the stamp was hidden at that
        // moment.
        HPUIUtils.setVisibility(true, stampContainer, resoledStampIcon);

        // Effectively final copies so the anonymous listener can capture the views.
        View finalStampContainer = stampContainer;
        View finalResoledStampIcon = resoledStampIcon;
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {


                // The stamp is hidden only after it has rotated out, then the row is refreshed
                // from the server.
                HPUIUtils.setVisibility(false, finalStampContainer, finalResoledStampIcon);

                //update discussion in feed
                updateDiscussionByID(discussionID);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        });
        resoledStampIcon.startAnimation(rotateAnimation);
    }

    @Override
    public boolean isOldDiscussionFilteringEnabled() {
        return isOldDiscussionFilteringEnabled.get();
    }


    /**
     * this method is queried when we need to fetch one only item from remoting
     * <p>
     * this is done by providing its ID, and it will be retro fitted to update its content in the feed items
     *
     * @param id ID of the post item to be loaded and refreshed
     */
    public void updateDiscussionByID(long id) {
        // The id is sent as its decimal string, so discussion 42 is requested as "42".
        getPresenter().updateDiscussionByID(String.valueOf(id));
    }

    // #======================================VIEWS VISIBILITY=============================

    /**
     * display/hide data feed recycler view and its container either showing or hiding feed related views
     *
     * @param isVisible state of visibility
     */
    @Override
    public void setDataLayer(boolean isVisible) {
        // The swipe refresh layout is toggled together with the data container so pull-to-refresh
        // is unavailable while the data layer is hidden.
        HPUIUtils.setVisibility(isVisible, dataContainer, swipeRefreshLayout);
    }

    /**
     * show/hide the no data views
     *
     * @param isVisible state of visibility
     */
    @Override
    public void setNoDataLayer(boolean isVisible) {

        // The image and label are toggled along with their container so each can be shown or
        // hidden on its own elsewhere without getting out of step.
        HPUIUtils.setVisibility(isVisible, noDataContainer, noDataImage, noDataLabel);
    }

    @Override
    public void setFocusFeed(boolean isVisible) {
        // Toggles only the refreshable list, leaving the data container and header untouched.
        HPUIUtils.setVisibility(isVisible, swipeRefreshLayout);
    }

    /**
     * similar to no data, but differs in content data
     *
     * @param isErrorPresentable state of visibility of the error layout
     */
    @Override
    public void setErrorLayer(boolean isErrorPresentable) {
        // The header follows the inverse: an error puts it in no-data mode, which collapses it and
        // removes its scrolling behavior.
        HPUIUtils.setVisibility(isErrorPresentable, errorLayout);
        /*when data is hidden swipe refresh and header should be hidden*/
        setupFeedAppBar(!isErrorPresentable);

    }

    @Override
    public void showFocusHeader() {
        // Data mode; the header still stays collapsed for read-only users.
        setupFeedAppBar(true);
    }

    //#========================================mainFragment implementation=======================================================/
    @Override
    public void onMainError(String errorMessage, boolean isInternetIssue, boolean isTokenIssue, boolean b2) {
        //not needed
    }

    @Override
    public void onError(APIException exception) {

        // Fills errorLayout with the localized message and the exception kind; making the layout
        // visible is left to setErrorLayer.
        String errorMsg = HPLocaleUtils.getSimpleErrorMsg(getContext(), exception);

        new ErrorView().displayErrorView(errorLayout, errorMsg, exception
                .getKind(), false, true, true, null);
    }

    @Override
    public boolean hasFeed() {
        // Counts laid-out child views, not adapter items, so it is false until rows are actually
        // on screen.
        return feedListRecycler != null && feedListRecycler.getChildCount() > 0;
    }

    @Override
    public void onValidationCompleted() {
        //do nothing
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void setLoadingLayer(boolean isLoading) {
        //publish view event to indicate loading presence
        MainScreenLoadingChangedEvent.fireSticky(isLoading);

    }

    @Override
    public void addNoMoreDataFooter() {
        RecyclerView.Adapter adapter = feedListRecycler.getAdapter();
        if (adapter instanceof FeedListAdapter) {
            ((FeedListAdapter) adapter).showNoMoreDataFooter();
        }

        // Both flags are cleared: no load is in flight and no further pages will be requested
        // until a reset.
        isLoading.set(false);
        canLoad.set(false);
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_focus_name_key;
    }

    @Override
    public boolean isBeta() {
        return true;
    }

    @Override
    public boolean isFilteringAvailable() {
        return true;
    }

    //#===================================Business units logic====================
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_focus_feed;
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        BusinessUnitEnum businessUnit = businessUnitViewModel.getBusinessUnit();
        boolean isIndigo = businessUnit == BusinessUnitEnum.INDIGO_PRESS;
        boolean wasDataLoaded = this.wasDataLoaded.get();
        if (isIndigo && wasDataLoaded) {
            refreshScreen();
        }
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel selectedBusinessUnitViewModel) {
        BusinessUnitEnum businessUnit = selectedBusinessUnitViewModel.getBusinessUnit();
        boolean isIndigo = businessUnit == BusinessUnitEnum.INDIGO_PRESS;
        if (isIndigo && wasDataLoaded.get()) {
            refreshScreen();
        }
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnitsMap) {
        if (wasDataLoaded.get()) {
            refreshScreen();
        }

    }


}
