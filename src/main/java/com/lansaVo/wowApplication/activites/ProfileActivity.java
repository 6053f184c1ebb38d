/*
 * Shows one user's profile. On creation it reads the "UserCounter" extra and starts two
 * asynchronous Retrofit requests, both carrying the stored token and that counter. One returns the
 * user's stats, which fill the text views and avatar. The other returns contest results, which
 * fill the single RecyclerView through RVProfileResultAdapter in mode 0. The Story and Contest
 * buttons swap that same RecyclerView between mode 1 and mode 0; stories are fetched only when
 * storyList is empty and are then kept in it. Medal icons open a dialog describing that medal.
 */
package com.lansaVo.wowApplication.activites;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.RVProfileResultAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.application.GlideApp;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.ContestModel;
import com.lansaVo.wowApplication.pojo.Contests;
import com.lansaVo.wowApplication.pojo.Story;
import com.lansaVo.wowApplication.pojo.StoryListModel;
import com.lansaVo.wowApplication.pojo.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate and used for the adapters, toasts, Glide and dialogs.
     */
    private Context context;
    private ApiEndpointInterface apiServices;
    /**
     * Latest adapter set from a button click or a story load; the contest callback builds its own
     * local adapter instead of using this field.
     */
    private RVProfileResultAdapter adapter;
    /**
     * User identifier sent with all three requests; stays at its default 0 unless a non-zero extra
     * is supplied.
     */
    private int counter;
    /**
     * Null until the contest request succeeds; the Contest button only redisplays whatever this
     * holds and does not make a new request.
     */
    private List<ContestModel> contestModelList;
    /**
     * Starts as an empty list so the Story button's size check runs before any load; replaced by
     * the server's list once stories arrive.
     */
    private List<Story> storyList = new ArrayList<>();
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;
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
    @BindView(R.id.tv_1)
    TextView tv_UserName;
    @BindView(R.id.tv_MyWord_Value)
    TextView tv_MyWord_Value;
    @BindView(R.id.tv_Awards_Value)
    TextView tv_Awards_Value;
    @BindView(R.id.rv_result)
    RecyclerView rv_Result;
    @BindView(R.id.iv_Profile)
    CircularImageView iv_Account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_fragment_profile);
        // Binding needs the layout already set and must come before initViews, which uses
        // rv_Result.
        ButterKnife.bind(this);
        context = this;
        initViews();
        initObjects();
    }

    private void initViews() {
        setUpToolbar();
        // Vertical, not reversed, so results are listed top to bottom in adapter order.
        rv_Result.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    private void initObjects() {
        // Only a non-zero extra overwrites counter; when the extra is missing, getIntExtra returns
        // the default 0 and counter keeps its field default of 0.
        if (getIntent().getIntExtra("UserCounter", 0) != 0) {
            counter = getIntent().getIntExtra("UserCounter", 0);
        }
        // Loading starts only after counter is set, because both requests send it.
        loadProfileData();
    }

    /**
     * One handler serves six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_Story, R.id.btn_Contest, R.id.iv_Diamond, R.id.iv_GoldMedal, R.id.iv_SelverMedal, R.id.iv_BoronzMedal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Contest:
                adapter = new RVProfileResultAdapter(context, 0);
                adapter.setContest(contestModelList);
                rv_Result.setAdapter(adapter);
                break;
            case R.id.btn_Story:
                // Cached stories are shown at once; an empty list triggers a fetch, and that
                // fetch's callback sets the adapter when the answer comes.
                if (storyList.size() != 0 && storyList != null) {
                    adapter = new RVProfileResultAdapter(context, 1);
                    adapter.setStory(storyList);
                    rv_Result.setAdapter(adapter);
                } else {
                    loadStoryData();
                }
                break;
            case R.id.iv_Diamond:
                showDialog(getString(R.string.diamond_des_dia));
                break;
            case R.id.iv_GoldMedal:
                showDialog(getString(R.string.gold_medal_des_dia));
                break;
            case R.id.iv_BoronzMedal:
                showDialog(getString(R.string.boronz_medal_des_dia));
                break;
            case R.id.iv_SelverMedal:
                showDialog(getString(R.string.silver_medal_des_dia));
                break;
        }
    }


    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lbl_Profile2);
        // Removes the navigation icon; setPadding takes raw pixels, so the left inset is 16 px on
        // every screen density.
        toolbar.setNavigationIcon(null);
        toolbar.setPadding(16, 0, 0, 0);
        setSupportActionBar(toolbar);
    }

    private void loadProfileData() {
        AppPreferenceTools preferenceTools = new AppPreferenceTools(context);
        // The two requests are enqueued back to back and answer in no fixed order, so filling the
        // stats and filling the contest list do not depend on each other.
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiServices.profileData(preferenceTools.getToken(), counter)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // A screen left before the answer came has nothing to show it in.
                        if (isDestroyed())
                            return;
                        // Only 200 counts as success; any other status, for example 401 or 500,
                        // shows the generic error toast.
                        if (response.code() == 200) {
                            setData(response.body());
                        } else {
                            Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // Reached when the request could not complete, for example with no
                        // network, as opposed to the server answering with an error status.
                        Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
                    }
                });
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        apiServices.contestData(preferenceTools.getToken(), counter)
                .enqueue(new Callback<Contests>() {
                    @Override
                    public void onResponse(Call<Contests> call, Response<Contests> response) {
                        if (response.code() == 200) {
                            // Kept in the field so the Contest button can show the list again
                            // later without another request.
                            contestModelList = response.body().getContests();
                            // This local adapter shadows the field, so the field keeps whatever a
                            // button last assigned.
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


    private void loadStoryData() {
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // This request sends no token, only counter and the fixed second argument 1.
        apiServices.userStoryData(counter, 1)
                .enqueue(new Callback<StoryListModel>() {
                    @Override
                    public void onResponse(Call<StoryListModel> call, Response<StoryListModel> response) {
                        if (response.code() == 200) {
                            // Caches the list so later Story clicks reuse it instead of requesting
                            // again.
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

    private void setData(User user) {
        tv_UserName.setText(user.getFullName());
        // All badge and score values come from the nested contest profile and are converted with
        // String.valueOf.
        tv_Diamond.setText(String.valueOf(user.getContestProfile().getDiamondBadges()));
        tv_GoldMedal.setText(String.valueOf(user.getContestProfile().getTotalGoldBadges()));
        tv_SelverMedal.setText(String.valueOf(user.getContestProfile().getTotalSilverBadges()));
        tv_BoronzMedal.setText(String.valueOf(user.getContestProfile().getTotalBronzeBadges()));
        tv_TotalScore_Value.setText(String.valueOf(user.getContestProfile().getTotalReputation()));
        tv_OverallRank_Value.setText(String.valueOf(user.getContestProfile().getRank()));
        tv_DaysPlayed_Value.setText(String.valueOf(user.getContestProfile().getDaysPlayed()));
        tv_Accurancy_Value.setText(user.getContestProfile().getAccuracy());
        tv_MyWord_Value.setText(String.valueOf(user.getContestProfile().getWoW()));
        // Awards is the sum of the four badge counts, for example 2 gold + 1 silver + 3 bronze + 0
        // diamond shows 6.
        tv_Awards_Value.setText(String.valueOf(user.getContestProfile().getTotalGoldBadges() +
                user.getContestProfile().getTotalSilverBadges() +
                user.getContestProfile().getTotalBronzeBadges() +
                user.getContestProfile().getDiamondBadges()));
        // An empty URL skips loading, leaving the image from the layout; otherwise Glide crops to
        // a circle and shows ic_account while the image loads.
        if (!user.getProfileImage().equals("")) {
            GlideApp.with(context)
                    .load(user.getProfileImage())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.ic_account).centerInside())
                    .into(iv_Account);
        }


    }

    private void showDialog(String message) {
        // A new dialog is built on every tap.
        final Dialog dialog = new Dialog(context);

        // This must come before setContentView; Android throws if a window feature is requested
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_profile);

        TextView tv_Des = dialog.findViewById(R.id.tv_Des);
        tv_Des.setText(message);
        // The transparent window background lets the dialog layout's own shape show; the animation
        // style is set before show so the opening transition uses it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Pro;
        dialog.show();
    }
}
