/*
 * Shows stories in one RecyclerView, switching between a recent and a popular feed fetched with
 * Retrofit, and lets the user open a write-story screen. onCreateView binds the views, builds the
 * toolbar, list and progress dialog, then starts the recent load. Each load method stores its body
 * in its own cached field and puts a new RVStoryAdapter into the shared list. The tab buttons
 * reuse a cached list when one is held and otherwise call the matching load. As the adapter's
 * listener, the fragment also sends like requests for a story id.
 */
package com.lansaVo.wowApplication.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.StoryOptionActivity;
import com.lansaVo.wowApplication.adapters.RVStoryAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.pojo.ResLikeModel;
import com.lansaVo.wowApplication.pojo.StoryListModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both tab buttons use the activated state as their selected look, and each tap leaves at most the
 * tapped one activated.
 */
public class TabFragmentStory extends Fragment implements AdapterListener {

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Read from preferences in initObjects and sent with every story and like request; null until
     * then.
     */
    private String token;

    /**
     * Rebuilt on each request rather than kept from the first one.
     */
    private ApiEndpointInterface apiServices;
    private RVStoryAdapter rvStoryAdapter;
    /**
     * Cached feed bodies: each stays null until its load returns 200, then holds the last body
     * received.
     */
    private StoryListModel recentStoryList, popularStoryList;
    /****************************
     * Bind's
     ***************************/
    private Unbinder unbinder;

    @BindColor(R.color.colorWhite)
    int normalColor;
    @BindColor(R.color.colorPrimary)
    int selectedColor;

    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;

    @BindView(R.id.recycler_Story)
    RecyclerView rv_story;
    @BindView(R.id.btn_WriteStory)
    Button btn_WriteStory;
    @BindView(R.id.btn_Popular_Story)
    Button btn_Popular_Story;
    @BindView(R.id.btn_Resent_Story)
    Button btn_Resent_Story;

    public TabFragmentStory() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the view to container
        // itself.
        View view = inflater.inflate(R.layout.tab_fragment_story, container, false);
        /***********************
         * Bind's
         *************************/
        unbinder = ButterKnife.bind(this, view);

        // The activity serves as context for adapters, toasts, intents and the dialog; it is null
        // if the fragment is not attached.
        this.context = getActivity();

        // initViews must run before initObjects. loadRecentData calls progressDialog.show(), and
        // progressDialog is only created in initViews, so the reverse order would dereference
        // null.
        initViews(view);
        initObjects();

        return view;
    }

    private void initObjects() {
        // Recent is the feed loaded first, so its button starts activated.
        btn_Resent_Story.setActivated(true);
        // The token must be read before loadRecentData, which sends it.
        token = new AppPreferenceTools(context).getToken();
        loadRecentData();
    }

    private void initViews(View view) {
        setUpToolbar(view);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        rv_story.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_story.setItemAnimator(defaultItemAnimator);

        // Only creates the dialog; the load methods show it.
        progressDialog = CustomCircleProgressDialog.ctor(context);
    }

    private void setUpToolbar(View view) {
        Toolbar t_bar = view.findViewById(R.id.toolbar);
        t_bar.setTitle(R.string.lbl_Story_Single);
        t_bar.findViewById(R.id.img_Logo_Tbar).setVisibility(View.VISIBLE);
        t_bar.setNavigationIcon(null);
        // The inset and padding are raw pixel values.
        t_bar.setContentInsetStartWithNavigation(100);
        t_bar.setPadding(16, 0, 0, 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(t_bar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /***************
     * Checked Button Click's..
     ****************/
    @OnClick({R.id.btn_Resent_Story, R.id.btn_Popular_Story, R.id.btn_WriteStory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Popular_Story:
                btn_Popular_Story.setActivated(true);
                btn_Resent_Story.setActivated(false);

                // A cached popular list is reused only when it has at least one story; a null list
                // or one with zero stories starts a fresh load. For example, a first tap finds
                // null and loads, and a later tap after a body with 5 stories builds the adapter
                // from the cache without a request.
                if (popularStoryList != null && popularStoryList.getStories().size() > 0) {
                    rvStoryAdapter = new RVStoryAdapter(context, popularStoryList, this);
                    rv_story.setAdapter(rvStoryAdapter);

                } else {
                    // The buttons are switched before this call, so the popular button shows as
                    // selected while the request runs.
                    loadPopularData();
                }

                break;

            case R.id.btn_Resent_Story:
                // A fresh adapter is built over what the first recent load stored; until a load
                // has stored a list, the tap loads it again.
                if (recentStoryList == null)
                    loadRecentData();
                else {
                    rvStoryAdapter = new RVStoryAdapter(context, recentStoryList, this);
                    rv_story.setAdapter(rvStoryAdapter);
                }
                // Unlike the popular case, the recent list is reused even when it is empty; only
                // null causes a reload.
                btn_Popular_Story.setActivated(false);
                btn_Resent_Story.setActivated(true);
                break;

            case R.id.btn_WriteStory: {
                // Started from the stored activity context, so no new-task flag is needed.
                Intent intent = new Intent(context, StoryOptionActivity.class);
                context.startActivity(intent);

            }
            break;
        }
    }

    /************************
     * Get Story List from APIm Recent
     ************************/
    private void loadRecentData() {
        // The dialog stays up until one of the callbacks below dismisses it.
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // Sends the token with a fixed second argument of 1.
        Call<StoryListModel> call = apiServices.getRecentStory(token, 1);
        // enqueue runs the call off the main thread, and Retrofit delivers both callbacks on the
        // Android main thread, so they can touch views directly.
        call.enqueue(new Callback<StoryListModel>() {
            @Override
            public void onResponse(Call<StoryListModel> call, Response<StoryListModel> response) {
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    return;
                }
                // Only an exact 200 counts as success; any other status, including other 2xx
                // codes, shows the generic error toast.
                if (response.code() == 200) {
                    // Stored before the adapter is built, so later taps on the recent button reuse
                    // it without a request.
                    recentStoryList = response.body();
                    rvStoryAdapter = new RVStoryAdapter(context, recentStoryList, TabFragmentStory.this);
                    rv_story.setAdapter(rvStoryAdapter);

                    if (progressDialog != null)
                        progressDialog.dismiss();
                } else {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StoryListModel> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                // onFailure covers transport errors such as no network and bodies that fail to
                // convert, hence the internet-error toast.
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /************************
     * Get Story List from APIm Popular
     ************************/
    private void loadPopularData() {
        // Same flow as loadRecentData, but the body goes into popularStoryList.
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // Same token and fixed argument of 1 as the recent request.
        Call<StoryListModel> call = apiServices.getPopularStory(token, 1);
        call.enqueue(new Callback<StoryListModel>() {
            @Override
            public void onResponse(Call<StoryListModel> call, Response<StoryListModel> response) {
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    return;
                }
                if (response.code() == 200) {
                    // Cached so that later popular taps can skip the request while it holds
                    // stories.
                    popularStoryList = response.body();
                    rvStoryAdapter = new RVStoryAdapter(context, popularStoryList, TabFragmentStory.this);
                    rv_story.setAdapter(rvStoryAdapter);

                    if (progressDialog != null)
                        progressDialog.dismiss();
                } else {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StoryListModel> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setLikeClick(int storyId) {

        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<ResLikeModel> call = apiServices.likeStory(token, storyId);
        call.enqueue(new Callback<ResLikeModel>() {
            @Override
            public void onResponse(Call<ResLikeModel> call, Response<ResLikeModel> response) {
                if (response.code() == 200) {
                    ResLikeModel reslikeModel = response.body();
                    System.out.println("Up : " + reslikeModel.getUpVotes());
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResLikeModel> call, Throwable t) {
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Left empty, so lesson clicks have no effect on this screen.
     */
    @Override
    public void contestLessonClick(int lessonId, int bookId) {
    }

    /**
     * Left empty as well, like contestLessonClick.
     */
    @Override
    public void learnLessonClick(int lessonId, int bookId, int learnType) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /********************
         * UnBind
         *****************/
        unbinder.unbind();
    }
}
