/*
 * Shows the signed-in user's profile and lists either their contest results or their stories. When
 * the view is created it reads a token from AppPreferenceTools and fetches the User. That response
 * fills the counters and the avatar, then starts the contest request, whose result fills the
 * RecyclerView. The Contest and Story buttons swap the list's adapter between contest mode 0 and
 * story mode 1; stories are fetched on the first press and reused after that. Network callbacks
 * write profileModel, contestModelList and storyList, and onClick reads them, so the list a button
 * shows depends on which responses have already arrived.
 */
package com.lansaVo.wowApplication.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.SettingActivity;
import com.lansaVo.wowApplication.adapters.RVProfileResultAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.ContestModel;
import com.lansaVo.wowApplication.pojo.Contests;
import com.lansaVo.wowApplication.pojo.ReqProfileModel;
import com.lansaVo.wowApplication.pojo.Story;
import com.lansaVo.wowApplication.pojo.StoryListModel;
import com.lansaVo.wowApplication.pojo.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used to show user detail and contest result.
 */
public class TabFragmentMyProfile extends Fragment {
    /**
     * The bound views are set by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.iv_Profile)
    CircularImageView iv_Account;
    @BindView(R.id.tv_1)
    TextView tv_UserName;
    @BindView(R.id.tv_MyWord_Value)
    TextView tv_MyWord_Value;
    @BindView(R.id.tv_Awards_Value)
    TextView tv_Awards_Value;
    @BindView(R.id.rv_result)
    RecyclerView rv_Result;
    @BindView(R.id.tv_Diamond)
    TextView tv_Diamond;
    @BindView(R.id.tv_GoldMedal)
    TextView tv_GoldMedal;
    @BindView(R.id.tv_SelverMedal)
    TextView tv_SelverMedal;
    @BindView(R.id.tv_BoronzMedal)
    TextView tv_BoronzMedal;
    @BindView(R.id.tv_TotalScore_Value)
    TextView tv_TotalScore_Value;
    @BindView(R.id.tv_OverallRank_Value)
    TextView tv_OverallRank_Value;
    @BindView(R.id.tv_DaysPlayed_Value)
    TextView tv_DaysPlayed_Value;
    @BindView(R.id.tv_Accurancy_Value)
    TextView tv_Accurancy_Value;
    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;

    /**
     * Bound together with the views, these strings are the toast texts for a failed request and
     * for a non-200 answer.
     */
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;

    private Context context;
    /**
     * Stays null until the profile response arrives; the Story button checks it because the story
     * request needs this user's counter.
     */
    private User profileModel;
    private RVProfileResultAdapter adapter;
    private ApiEndpointInterface apiServices;
    /**
     * Read once in initObjects and sent with the profile and contest requests; the story request
     * does not use it.
     */
    private String token;
    /**
     * Null until loadContestData succeeds; the Contest button hands whatever it holds at that
     * moment to the adapter.
     */
    private List<ContestModel> contestModelList;
    /**
     * Starts empty so that the first Story press triggers a request; later presses reuse the list
     * a successful response stored.
     */
    private List<Story> storyList = new ArrayList<>();
    /**
     * Keeps the binding made in onCreateView so that onDestroyView can release the views.
     */
    private Unbinder unbinder;
    private ImageView iv_rightTbar;
    private ReqProfileModel model;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        view = inflater.inflate(R.layout.tab_fragment_profile, container, false);
        // Binding has to come before initViews and setData, which both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The layout manager is set before the profile request starts, so the list can take an
        // adapter whenever a response arrives.
        initViews(view);
        initObjects();
        return view;
    }

    private void initObjects() {
        // Reads the stored token that is sent with the profile and contest requests.
        token = new AppPreferenceTools(context).getToken();
        loadProfileData();
    }

    private void initViews(View view) {

        /********  Setup the Toolbar   ***********/
        setUpToolbar(view);

        rv_Result.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }

    private void setUpToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lbl_Profile2);
        toolbar.setNavigationIcon(null);
        // The values are raw pixels: 16 on the left and 0 on the other sides.
        toolbar.setPadding(16, 0, 0, 0);

        // The right-hand toolbar icon is made visible here; its click is wired through onClick and
        // opens the settings screen.
        iv_rightTbar = toolbar.findViewById(R.id.img_right_Tbar);
        iv_rightTbar.setVisibility(View.VISIBLE);


        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A single handler serves all seven clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_right_Tbar, R.id.iv_Diamond, R.id.iv_GoldMedal, R.id.iv_SelverMedal, R.id.iv_BoronzMedal, R.id.btn_Story, R.id.btn_Contest})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_right_Tbar:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_Diamond:
                // message is declared in this case and reused by the later cases, because all
                // cases of a switch share one scope.
                String message = getString(R.string.diamond_des_dia);
                showDialog(message);
                break;
            case R.id.iv_GoldMedal:
                message = getString(R.string.gold_medal_des_dia);
                showDialog(message);
                break;
            case R.id.iv_SelverMedal:
                message = getString(R.string.silver_medal_des_dia);
                showDialog(message);
                break;

            case R.id.iv_BoronzMedal:
                message = getString(R.string.boronz_medal_des_dia);
                showDialog(message);
                break;

            case R.id.btn_Contest:
                // Mode 0 shows contest rows from contestModelList as it stands, without making a
                // new request.
                adapter = new RVProfileResultAdapter(context, 0);

                adapter.setContest(contestModelList);
                rv_Result.setAdapter(adapter);
                break;


            case R.id.btn_Story:
                // Until the profile has arrived there is no user to load the stories of.
                if (profileModel == null)
                    break;

                // Example: on the first press the list is empty, so loadStoryData runs and shows
                // the results itself. On the second press the stored list goes straight into a new
                // mode-1 adapter. If the server returned no stories, every press requests them
                // again.
                if (storyList == null || storyList.size() == 0) {
                    loadStoryData();
                } else {
                    adapter = new RVProfileResultAdapter(context, 1);
                    adapter.setStory(storyList);
                    rv_Result.setAdapter(adapter);
                }

                break;
        }
    }

    // Get current user Profile Data from Server.
    private void loadProfileData() {
        // A new service proxy is created from ApiClient's Retrofit client on each load and stored
        // in apiServices.
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // enqueue runs the call in the background, and Retrofit delivers both callbacks on
        // Android's main thread, where views can be touched.
        Call<User> call = apiServices.profileData(token, null);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;
                // Only status 200 counts as success; any other code shows the generic error toast
                // and leaves profileModel as it was.
                if (response.code() == 200) {
                    profileModel = response.body();
                    setData(profileModel);

                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // This runs when no HTTP response was obtained, for example when the network
                // fails, and it shows the internet-error toast.
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Get user contest related data from server
    private void loadContestData() {

        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // The profile's counter is passed as an argument, so this must run after profileModel is
        // set; setData is its only caller.
        Call<Contests> call = apiServices.contestData(token, profileModel.getCounter());
        call.enqueue(new Callback<Contests>() {
            @Override
            public void onResponse(Call<Contests> call, Response<Contests> response) {
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;
                if (response.code() == 200) {
                    // The stored list is also what a later Contest button press will show.
                    contestModelList = response.body().getContests();
                    RVProfileResultAdapter adapter = new RVProfileResultAdapter(context, 0);
                    adapter.setContest(contestModelList);
                    rv_Result.setAdapter(adapter);

                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Contests> call, Throwable t) {
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Get user Story related data from server
    private void loadStoryData() {

        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // Requests the stories for this user's counter with 1 as the second argument; no token is
        // sent.
        Call<StoryListModel> call = apiServices.userStoryData(profileModel.getCounter(), 1);
        call.enqueue(new Callback<StoryListModel>() {
            @Override
            public void onResponse(Call<StoryListModel> call, Response<StoryListModel> response) {
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;
                if (response.code() == 200) {
                    // Storing the list means a later Story press shows it without another request.
                    storyList = response.body().getStories();

                    adapter = new RVProfileResultAdapter(context, 1);
                    adapter.setStory(storyList);
                    rv_Result.setAdapter(adapter);

                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StoryListModel> call, Throwable t) {
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Initialize all the view with user profile data
    private void setData(User user) {
        // Each count is turned into text with String.valueOf, so TextView.setText gets a string
        // rather than a number it could read as a resource id.
        tv_UserName.setText(user.getFullName());
        tv_Diamond.setText(String.valueOf(user.getContestProfile().getDiamondBadges()));
        tv_GoldMedal.setText(String.valueOf(user.getContestProfile().getTotalGoldBadges()));
        tv_SelverMedal.setText(String.valueOf(user.getContestProfile().getTotalSilverBadges()));
        tv_BoronzMedal.setText(String.valueOf(user.getContestProfile().getTotalBronzeBadges()));
        tv_TotalScore_Value.setText(String.valueOf(user.getContestProfile().getTotalReputation()));
        tv_OverallRank_Value.setText(String.valueOf(user.getContestProfile().getRank()));
        tv_DaysPlayed_Value.setText(String.valueOf(user.getContestProfile().getDaysPlayed()));
        tv_Accurancy_Value.setText(user.getContestProfile().getAccuracy());
        tv_MyWord_Value.setText(String.valueOf(user.getContestProfile().getWoW()));
        // The awards total is the sum of the four badge counts, for example 1 diamond + 2 gold + 3
        // silver + 4 bronze = 10.
        tv_Awards_Value.setText(String.valueOf(user.getContestProfile().getTotalGoldBadges() + user.getContestProfile().getTotalSilverBadges() + user.getContestProfile().getTotalBronzeBadges() + user.getContestProfile().getDiamondBadges()));
        // An image is requested only when getProfileImage() is not empty; the placeholder shows
        // while it loads.
        if (!user.getProfileImage().equals("")) {
            // Glide crops the image into a circle and shows ic_account until the image has loaded.
            Glide.with(context)
                    .load(user.getProfileImage())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.ic_account)
                            .centerInside()
                    )
                    .into(iv_Account);

        }
        // The contest request is chained here because it needs the counter from the profile that
        // has just arrived.
        loadContestData();
    }


    /**
     * Builds a cancelable dialog without a title that shows the given text in the dialog_profile
     * layout.
     */
    private void showDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_profile);

        TextView tv_Msg = dialog.findViewById(R.id.tv_Des);
        tv_Msg.setText(message);
        // A transparent window background lets the layout's own shape show, and the animation
        // style is applied to this dialog's window only.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Pro;
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. Callbacks that arrive later see getView() return
        // null and return early.
        unbinder.unbind();

    }


}
