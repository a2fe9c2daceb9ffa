/*
 * Shows the learning content for one device as a row of category tabs, a filter strip and a
 * content list, all driven by LearnWithHpContentListingViewModel. navToDeviceContentListing packs
 * the device id, name and optional category into the arguments that onCreate reads to initialise
 * the ViewModel. onViewCreated holds the slide-and-fade enter transition until the first draw,
 * then wires the views and the LiveData observers. The categories observer rebuilds the tabs, and
 * tab selection reports back through onCategorySelected, which feeds the contentList observer that
 * fills the adapter and switches the empty-state layout. The ViewModel's content-updated receiver
 * runs only between onResume and onPause.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionSet;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.FragmentLearnWithHpDeviceContentListingBinding;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategory;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCategoryKt;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpContentListingViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

public class LearnWithHpContentListingFragment extends LearnWithHpBaseFragment
    implements TabLayout.OnTabSelectedListener {

  /**
   * Argument keys are shared by navToDeviceContentListing, which writes them, and getStringArg,
   * which reads them back.
   */
  private static final String DEVICE_ID_ARG = "deviceId";
  private static final String DEVICE_NAME_ARG = "deviceName";
  private static final String SELECTED_CATEGORY_ARG = "deviceCategory";

  private FragmentLearnWithHpDeviceContentListingBinding binding;
  private LearnWithHpContentListingViewModel viewModel;

  /**
   * Navigates to this screen from the categories screen. If navigate throws, the error is logged
   * and the cached snackbar stays as it was.
   */
  public static void navToDeviceContentListing(
      NavController navController,
      String deviceId,
      String deviceName,
      String selectedCategory) {
    Bundle bundle = new Bundle();
    bundle.putString(DEVICE_ID_ARG, deviceId);
    bundle.putString(DEVICE_NAME_ARG, deviceName);
    // With no category the key is left out, so getStringArg later returns null for it.
    if (selectedCategory != null) {
      bundle.putString(SELECTED_CATEGORY_ARG, selectedCategory);
    }
    try {
      navController.navigate(R.id.action_categories_to_device, bundle);
      // Runs only after navigate returned without throwing.
      LearnWithHpRepository.INSTANCE.dismissCachedSnackBar();
    } catch (Exception e) {
      Log.e(
          "Navigation not safe",
          String.format("navigation error for action %d", R.id.action_categories_to_device));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel =
        new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
            .get(LearnWithHpContentListingViewModel.class);

    // Init runs on first creation and whenever the ViewModel holds no categories, as after the
    // process was restored. The screen event is sent only on first creation.
    if (savedInstanceState == null || viewModel.categories.getValue() == null) {
      viewModel.init(getStringArg(DEVICE_ID_ARG), getStringArg(SELECTED_CATEGORY_ARG));
    }
    if (savedInstanceState == null) {
      Analytics.sendEvent("view screen", "PrintOS Learn filter");
    }

    // Applied when the view enters, but held back by postponeEnterTransition in onViewCreated
    // until the first frame is ready to draw.
    setEnterTransition(
        new TransitionSet()
            .addTransition(new Slide(Gravity.END))
            .addTransition(new Fade().setDuration(350)));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.binding = FragmentLearnWithHpDeviceContentListingBinding.inflate(inflater);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The pre-draw listener removes itself, so the postponed transition starts exactly once.
    // Returning true lets that first frame draw.
    postponeEnterTransition();
    view.getViewTreeObserver()
        .addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                return true;
              }
            });
    setupUi();
    observeViewModel();
  }

  /**
   * Returns null when there are no arguments or the key was never put, as with an omitted
   * category.
   */
  private String getStringArg(String argKey) {
    Bundle args = getArguments();
    if (args != null && args.containsKey(argKey)) {
      return args.getString(argKey);
    }
    return null;
  }

  private void setupUi() {
    setupToolbar();

    // The content adapter must be set before observeViewModel runs, because the contentList
    // observer only pushes data into a LearningContentAdapter.
    binding.contentList.setAdapter(
        new LearningContentAdapter(getChildFragmentManager(), "learn content item clicked"));
    RecyclerView.ItemAnimator itemAnimator = binding.contentList.getItemAnimator();
    if (itemAnimator != null) {
      itemAnimator.setRemoveDuration(250);
      itemAnimator.setAddDuration(250);
    }

    // The filter adapter needs the strip's measured width, so it is created on the first global
    // layout. With a 1080 px width and 30 px padding on each side, each third is (1080 − 60) / 3 =
    // 340 px, and the item width is 340 minus the pixel size of R.dimen._10dp.
    binding
        .filtersList
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Removed first so the adapter is built once, not on every later layout pass.
                binding.filtersList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int paddingTotal = binding.filtersList.getPaddingStart() + binding.filtersList.getPaddingEnd();
                int viewWidth = (binding.filtersList.getMeasuredWidth() - paddingTotal) / 3;
                int itemWidth = viewWidth - getResources().getDimensionPixelSize(R.dimen._10dp);

                binding.filtersList.setAdapter(
                    new LearningFilterAdapter((AppCompatActivity) getActivity(), viewModel.filters, itemWidth));
              }
            });
  }

  private void setupToolbar() {
    // Debounced so repeated taps do not pop the back stack more than once.
    binding.backButton.setOnClickListener(
            (view) -> HPUIUtils.debounce(binding.backButton,
                    () -> Navigation.findNavController(binding.backButton).popBackStack()));

    String deviceName = getStringArg(DEVICE_NAME_ARG);
    String displayDeviceName = deviceName;
    // That exact name is matched case-insensitively and shown as a localized label. Any other
    // name, including null, is shown as it is.
    if (deviceName != null && deviceName.equalsIgnoreCase("OTHER$DEVICES")) {
      displayDeviceName = getString(R.string.learn_with_hp_other_devices);
    }
    binding.toolbarDisplayTitle.setText(displayDeviceName);
  }

  private void observeViewModel() {
    viewModel
        .categories
        .observe(
            getViewLifecycleOwner(),
            categories -> {
              // The listener is detached while rebuilding because TabLayout selects the first tab
              // that is added, and that would otherwise call onCategorySelected(0) on every
              // rebuild.
              binding.categoryTabs.removeOnTabSelectedListener(this);
              binding.categoryTabs.removeAllTabs();
              // The ViewModel's current choice wins. On the first load it may still be null, so
              // the category passed in the arguments is used instead.
              LearningCategory selectedCategory = viewModel.selectedCategory.getValue();
              String selectedCategoryKey =
                  selectedCategory == null ? getStringArg(SELECTED_CATEGORY_ARG) : selectedCategory.getApiName();

              int tabToSelect = -1;
              if (categories != null) {
                for (LearningCategory category : categories) {
                  TabLayout.Tab tab = binding.categoryTabs.newTab();
                  // UNKNOWN categories have no localized title, so their API name is shown.
                  tab.setText(
                          category.getCategory() == LearningCategory.Category.UNKNOWN ?
                          category.getApiName() : getString(LearningCategoryKt.getTitle(category.getCategory())));
                  binding.categoryTabs.addTab(tab);

                  // tabToSelect stays −1 when nothing matches.
                  if (category.getApiName().equals(selectedCategoryKey)) {
                    tabToSelect = categories.indexOf(category);
                  }
                }

                // With no match, the ViewModel is moved to the first category. getTabAt(−1) later
                // returns null, so nothing more is selected, and the first tab is already marked
                // because TabLayout selected it on addTab.
                if (tabToSelect < 0 && !categories.isEmpty()) {
                  viewModel.onCategorySelected(0);
                }
              }

              final int finalTabToSelect = tabToSelect;
              // The selection is deferred to a post. The listener is re-added only after select(),
              // so this programmatic selection does not call back into the ViewModel.
              binding.categoryTabs.post(
                  () -> {
                    TabLayout.Tab tab = binding.categoryTabs.getTabAt(finalTabToSelect);
                    if (tab != null) {
                      tab.select();
                    }
                    binding.categoryTabs.addOnTabSelectedListener(this);
                  });
            });

    viewModel
        .contentList
        .observe(
            getViewLifecycleOwner(),
            learningContents -> {
              // Before setupUi has run, or with another adapter type, the list is not updated.
              RecyclerView.Adapter<?> adapter = binding.contentList.getAdapter();
              if (adapter instanceof LearningContentAdapter) {
                ((LearningContentAdapter) adapter).setLearningContent(learningContents);
              }

              LearningCategory selectedCategory = viewModel.selectedCategory.getValue();
              // Learning plans with no items get their own message. The filter strip is hidden and
              // the empty layout's top margin is cleared, and the method returns before the
              // general handling below.
              if(selectedCategory != null && selectedCategory.getCategory() == LearningCategory.Category.LEARNING_PLANS) {
                  List<LearningContent> learningContentList = selectedCategory.getLearningContentList();
                  if(learningContentList.isEmpty()) {
                      SpannableStringUtils spannable = new SpannableStringUtils(getString(R.string.learn_with_hp_empty_msg_no_lp));

                      spannable.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),
                              TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font18sp, R.color.c222op, true);

                      binding.emptyMsg.setText(spannable.getSpannableString());

                      // Shown only when the delivered list is also null or empty.
                      HPUIUtils.setVisibility(learningContents == null || learningContents.isEmpty(), binding.emptyLayout);
                      HPUIUtils.setVisibilityForViews(false, binding.filtersList);

                      CoordinatorLayout.LayoutParams coParams = (CoordinatorLayout.LayoutParams)binding.emptyLayout.getLayoutParams();
                      coParams.setMargins(0, 0, 0, 0);
                      binding.emptyLayout.setLayoutParams(coParams);

                      return;
                  }
              }

              // Otherwise the empty layout is pushed below the filter strip by its measured
              // height. The strip is made visible again, because the learning-plans branch above
              // may have hidden it.
              CoordinatorLayout.LayoutParams coParams = (CoordinatorLayout.LayoutParams)binding.emptyLayout.getLayoutParams();
              coParams.setMargins(0, binding.filtersList.getMeasuredHeight(), 0, 0);
              binding.emptyLayout.setLayoutParams(coParams);

              HPUIUtils.setVisibility(true, binding.filtersList);

              SpannableStringUtils spannable = new SpannableStringUtils(getString(R.string.learn_with_hp_empty_msg));

              spannable.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(),
                      TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font18sp, R.color.c222op, true);

              binding.emptyMsg.setText(spannable.getSpannableString());

              HPUIUtils.setVisibility(learningContents == null || learningContents.isEmpty(), binding.emptyLayout);

            });
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}

  @Override
  public void onTabSelected(final TabLayout.Tab tab) {
    // Tab positions match indices in the categories list, since the tabs are added in list order.
    viewModel.onCategorySelected(tab.getPosition());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paired with the stop in onPause, so content-updated events reach the ViewModel only while
    // this screen is resumed.
    viewModel.startContentUpdatedEventReceiver();
  }

  @Override
  public void onPause() {
    viewModel.stopContentUpdatedEventReceiver();

    super.onPause();
  }
}
