/*
 * Shows a horizontally paged deck of word cards loaded for a learn id and type from the intent,
 * with a progress bar that follows the card reached. initViews sets up the snapping horizontal
 * list and the dialog, and initObjects reads the extras and starts loadFlashCard. When the
 * response comes back, the bar's maximum is sized to the deck. The scroll listener then moves the
 * bar one step at a time as cards come into or leave view. The top-right action passes the same
 * learn id and type on to PagerGameActivity.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.RVFlashCardAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.Word;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlashCardActivity extends AppCompatActivity {
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;

    private Context context;

    @BindView(R.id.recycler_FlashCart)
    RecyclerView rv_FlashCart;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private ProgressDialog progressDialog;
    /**
     * Both stay 0 when the intent has no nonzero learnId, and loadFlashCard still runs with those
     * zeros.
     */
    private int learnId, learnType;
    private LinearLayoutManager layoutManager;
    private List<Word> cardModelList;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcart);
        ButterKnife.bind(this);
        context = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        initViews();
        initObjects();
        initListeners();
    }

    private void initViews() {
        setUpToolbar();
        rv_FlashCart.setItemAnimator(new DefaultItemAnimator());
        // A horizontal list with PagerSnapHelper attached settles on one card per page after each
        // swipe.
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rv_FlashCart.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_FlashCart);
        layoutManager.setSmoothScrollbarEnabled(true);
        progressDialog = CustomCircleProgressDialog.ctor(context);
    }

    private void initListeners() {
        rv_FlashCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times per swipe, and each call moves the bar by at most
                // one step. For example, with progress at 2, swiping right brings card 3 into view
                // and the bar goes to 3; further calls stop once the two are equal.
                if (dx > 0) {
                    System.out.println("Scrolled Right");
                    if (layoutManager.findLastVisibleItemPosition() > progressBar.getProgress())
                        progressBar.setProgress(progressBar.getProgress() + 1);
                } else if (dx < 0) {
                    System.out.println("Scrolled Left");
                    // Going left, the last visible position stays at the old card until it has
                    // left the screen. Only then does it drop below the progress, and the bar
                    // steps back.
                    if (layoutManager.findLastVisibleItemPosition() < progressBar.getProgress())
                        progressBar.setProgress(progressBar.getProgress() - 1);
                } else {
                    System.out.println("No Horizontal Scrolled");
                }
            }
        });
    }

    private void initObjects() {
        if (getIntent().getIntExtra("learnId", 0) != 0) {
            // learnType falls back to 3 only when a nonzero learnId is present.
            learnType = getIntent().getIntExtra("learnType", 3);
            learnId = getIntent().getIntExtra("learnId", 0);
        }
        loadFlashCard();
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // learnModeFlag 1 is sent with the same learnType and learnId this deck was loaded for.
        Intent intent = new Intent(context, PagerGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("learnModeFlag", 1);
        bundle.putInt("learnType", learnType);
        bundle.putInt("learnId", learnId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is set by the line above, so hiding the title here is safe from a
        // null bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void loadFlashCard() {
        progressDialog.show();
        String mToken = new AppPreferenceTools(context).getToken();
        Call<List<Word>> call = ApiClient.getClient().create(ApiEndpointInterface.class).LearnStart(mToken, learnType, learnId);
        call.enqueue(new Callback<List<Word>>() {
            @Override
            public void onResponse(@NonNull Call<List<Word>> call, @NonNull Response<List<Word>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    cardModelList = response.body();
                    RVFlashCardAdapter rvFlashCardAdapter = new RVFlashCardAdapter(context);
                    rvFlashCardAdapter.setList(cardModelList);
                    rv_FlashCart.setAdapter(rvFlashCardAdapter);
                    // Positions run from 0, so the maximum is one less than the count: 10 cards
                    // give a maximum of 9, reached on the last card.
                    progressBar.setMax(response.body().size() - 1);
                } else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<List<Word>> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
