package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.RVDetailAnsAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.DetailAnswer;
import com.lansaVo.wowApplication.pojo.DetailAnswersModel;
import com.lansaVo.wowApplication.pojo.Word;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAnswerActivity extends AppCompatActivity {
    private Context context;
    @BindView(R.id.recycler_Ans)
    RecyclerView rv_Result;
    private ProgressDialog progressDialog;
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;
    private int answerType;
    private int contestId;



    /* Creating the activity */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_answer);
        ButterKnife.bind(this);
        context = this;

        //Reviewing the intent and extracting the data to be displayed in the activity
        Intent intent = getIntent();
         // A missing extra becomes 0, which the title treats as incorrect answers.
         answerType = intent.getIntExtra("AnswerId",0);
         contestId = intent.getIntExtra("ContestId",0);

        /*  initiate views first,
         * Custom settings of views in the same method,
         * initiate all objects in the initobjects method.
         *
         */

        initViews();
        // Must follow initViews, because loadDetailAnsCard uses the progressDialog created there.
        initObjects();


    }

    /* Set the activity's views */
    private void initViews()
    {
        // Add Toolbar
        setUpToolbar();

        // Shows the words in a two-column grid.
        GridLayoutManager glm = new GridLayoutManager(context,2);
        rv_Result.setLayoutManager(glm);

        // set up customizable Progress dialog
        progressDialog = CustomCircleProgressDialog.ctor(context);

    }

    /* Initiate load-able objects such as structures and resources*/
    private void initObjects() {



        loadDetailAnsCard(answerType,contestId);
    }

    /**
     * This method is to initialize toolbar
     */
    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        // answerType 0 means incorrect and 1 means correct; any other value gets the not-answered
        // title.
        if (answerType==0)
            toolbar.setTitle(getString(R.string.ibl_page)+getString(R.string.btn_IncorrectAnswers));
        else if (answerType==1)
            toolbar.setTitle(getString(R.string.ibl_page)+getString(R.string.btn_CorrectAnswers));
        else
            toolbar.setTitle(getString(R.string.ibl_page)+getString(R.string.btn_NotAnswers));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /*  Get the information of the participant's answers to each quiz*/
    private void loadDetailAnsCard(Integer answerType,int contestId){
        // Needs progressDialog from initViews. answerType is an Integer so that a value of 2 can be
        // sent as null in the request below.
        progressDialog.show();

        /* Create an ApiEndpoint Interface object */
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);

        /*getting the user's authority code*/
        AppPreferenceTools preferenceTools = new AppPreferenceTools(context);

        /* an answer type of 2 is sent as null */
        if (answerType==2) answerType=null;

            /* initialize retrofit call*/


            Call<DetailAnswersModel> call = apiService.detailAnsByContestId(preferenceTools.getToken(),contestId,answerType,1);
            call.enqueue(new Callback<DetailAnswersModel>() {
                @Override
                public void onResponse(Call<DetailAnswersModel> call, Response<DetailAnswersModel> response) {
                    if (progressDialog != null) progressDialog.dismiss();
                    if(response.code() == 200)
                    {
                        // One word is taken per detail answer, in response order; an empty list
                        // yields an empty grid.
                        List<DetailAnswer>detailAnswerList = response.body().getDetailAnswers();
                        List<Word> words=new ArrayList<>();

                        for (int i =0;i<detailAnswerList.size();i++){
                            words.add(detailAnswerList.get(i).getWord());
                        }
                        // A new adapter replaces any previous one on each successful response.
                        RVDetailAnsAdapter rvDetailAnsAdapter = new RVDetailAnsAdapter(context);
                        rvDetailAnsAdapter.setWordList(words);
                        rv_Result.setAdapter(rvDetailAnsAdapter);

                    }
                    else {

                        // Any non-200 code shows the generic error and leaves the grid as it was.
                        Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<DetailAnswersModel> call, Throwable t) {
                    if (progressDialog != null) progressDialog.dismiss();
                    Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();

                }
            });


    }


}
