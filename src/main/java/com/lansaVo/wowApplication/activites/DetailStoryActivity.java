/*
 * Shows one story fetched by the id in the launching intent: its text, author, like state, image,
 * teacher comment and comment list. It also lets the user post a comment or open the author's
 * profile. onCreate binds the views, then initViews prepares the toolbar, list and progress dialog
 * before initObjects reads the saved token and starts loadDetailStory; that order matters because
 * loading shows progressDialog at once. The loaded StoryDetailModel is kept in a field, so
 * postComment can take the story id from it and the profile tap can pass its counter. Each
 * Retrofit callback dismisses the dialog and reports errors as a centred snackbar or a toast.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.RVCommentAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.helper.RoundedCornersTransformation;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.pojo.CommentModel;
import com.lansaVo.wowApplication.pojo.ResLikeModel;
import com.lansaVo.wowApplication.pojo.StoryDetailModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to RVCommentAdapter as the AdapterListener, so like taps on comments arrive in
 * setLikeClick.
 */
public class DetailStoryActivity extends AppCompatActivity implements AdapterListener {
    /**
     * Both error strings are filled from resources when ButterKnife.bind runs in onCreate, so they
     * are usable from any later callback.
     */
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;

    private Context context;

    @BindView(R.id.tv_Title)
    TextView tv_Title_Revised;
    @BindView(R.id.tv_Story_Revised)
    TextView tv_Story_Revised;
    @BindView(R.id.tv_teacherCom)
    TextView tv_teacherComment;
    @BindView(R.id.tv_score)
    TextView tv_LikeCount;
    @BindView(R.id.tv_Name)
    TextView tv_UserName;
    @BindView(R.id.tv_Words)
    TextView tv_Created;
    @BindView(R.id.tv_Title_Ori)
    TextView tv_Title_Ori;
    @BindView(R.id.tv_Story_Ori)
    TextView tv_Story_Ori;

    @BindView(R.id.iv_Profile)
    CircularImageView iv_Account;
    @BindView(R.id.iv_ImageStory)
    ImageView iv_Story;
    @BindView(R.id.img_Like)
    ImageView iv_Like;

    @BindView(R.id.et_Comment)
    EditText et_comment;

    @BindView(R.id.layoutParent)
    View viewParent;
    @BindView(R.id.recycler_Com)
    RecyclerView rv_comment;

    private ProgressDialog progressDialog;
    /**
     * Stays null until a story request answers 200; postComment relies on this to refuse to send
     * before a story is known.
     */
    private StoryDetailModel storyDetailModel;
    private ApiEndpointInterface apiServices;
    /**
     * Read once in initObjects and sent with every request this screen makes.
     */
    private String token;
    private int userCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        // Must come after setContentView and before initViews, which already touches rv_comment
        // and the toolbar.
        ButterKnife.bind(this);
        context = this;
        initViews();
        initObjects();
    }

    private void initViews() {
        setUpToolbar();
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        rv_comment.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_comment.setItemAnimator(itemAnimator);

        progressDialog = CustomCircleProgressDialog.ctor(context);
    }

    private void initObjects() {
        AppPreferenceTools appPreferenceTools = new AppPreferenceTools(context);
        token = appPreferenceTools.getToken();
        // A missing or zero storyId starts no request, so the screen keeps its layout defaults and
        // the dialog is never shown.
        if (getIntent().getIntExtra("storyId", 0) != 0) {
            loadDetailStory(getIntent().getIntExtra("storyId", 0));
        }
    }

    @OnClick({R.id.btn_Submit, R.id.ll_UserInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Submit:
                // Whitespace counts as empty: "   " trims to "" and only shows the toast, with no
                // request.
                if (!et_comment.getText().toString().trim().isEmpty())
                    postComment();
                else
                    Toast.makeText(context, R.string.msg_sendcom_empty, Toast.LENGTH_SHORT).show();
                break;

            case R.id.ll_UserInfo:
                Intent i = new Intent(context, ProfileActivity.class);
                // userCounter is 0 until a story load succeeds, so a tap before then passes 0 to
                // ProfileActivity.
                i.putExtra("UserCounter", userCounter);
                context.startActivity(i);
                break;
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lbl_Story_Single);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.img_Logo_Tbar).setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void loadDetailStory(int mId) {
        // Shown before the request is queued; each callback path below dismisses it again.
        progressDialog.show();

        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<StoryDetailModel> call = apiServices.storyDetail(token, mId);
        call.enqueue(new Callback<StoryDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<StoryDetailModel> call, @NonNull Response<StoryDetailModel> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // A screen left before the answer came has nothing to show it in.
                if (isDestroyed())
                    return;
                // Only exactly 200 fills the screen; any other status, 201 included, ends in the
                // generic error snackbar.
                if (response.code() == 200) {
                    storyDetailModel = response.body();
                    setData(storyDetailModel);
                    // Kept for the user-info tap, which hands it to ProfileActivity.
                    userCounter = storyDetailModel.getCounter();
                } else {
                    showSnack(viewParent, toast_other_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoryDetailModel> call, @NonNull Throwable t) {
                // Retrofit routes network errors and response-conversion errors here, so both show
                // the internet error.
                if (progressDialog != null)
                    progressDialog.dismiss();
                showSnack(viewParent, toast_internet_error);
            }
        });
    }

    /**
     * Copies the model into the views. The original and revised title views get the same title,
     * and both story views get the rewritten text.
     */
    private void setData(StoryDetailModel mModel) {
        tv_Title_Revised.setText(mModel.getTitle());
        tv_Title_Ori.setText(mModel.getTitle());
        tv_Story_Revised.setText(mModel.getRewritedText());
        tv_LikeCount.setText(String.valueOf(mModel.getUpVotes()));
        tv_UserName.setText(mModel.getUser().getFullName());
        tv_Story_Ori.setText(mModel.getRewritedText());
        tv_Created.setText(mModel.getCreatedAt());
        // Picks the filled heart when the current user has liked the story, otherwise the outlined
        // one.
        if (mModel.isStoryLiked())
            iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_color));
        else
            iv_Like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav_border));
        // An empty profile image string skips Glide, leaving the view with the image from the
        // layout.
        if (!mModel.getUser().getProfileImage().equals(""))
            Glide.with(context).load(mModel.getUser().getProfileImage())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_account).centerInside())
                    .into(iv_Account);

        Log.i("iv_Story11111", "" + iv_Story.getWidth());
        // The story image view is made visible only when there is an image key to load; with an
        // empty key its visibility stays as the layout sets it.
        if (!mModel.getStoryImageKey().equals("")) {
            iv_Story.setVisibility(View.VISIBLE);
            Glide.with(context).load(mModel.getStoryImageKey())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(this, 25, 0)))
                    .into(iv_Story);
        }

        tv_teacherComment.setText(mModel.getTeacherComment());
        // A new adapter is built on every load, with this activity as listener for comment likes.
        RVCommentAdapter rvCommentAdapter = new RVCommentAdapter(context, mModel.getComments(), this);
        rv_comment.setAdapter(rvCommentAdapter);
    }

    /**
     * Sends the trimmed comment text with the loaded story's id. The fields stay editable while
     * the request runs.
     */
    private void postComment() {
        // Until the story has loaded there is no story to comment on; the text stays in the field.
        if (storyDetailModel == null)
            return;
        progressDialog.show();
        CommentModel commentModel = new CommentModel();
        commentModel.setComment(et_comment.getText().toString().trim());
        commentModel.setStoryId(storyDetailModel.getId());
        commentModel.setFromApp(1);

        Call<ResponseBody> call = ApiClient.getClient().create(ApiEndpointInterface.class).sendComment(token, commentModel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // On 200 the field is cleared first, so it stays cleared even if the body cannot
                // be parsed as JSON with a "message" key; then only the stack trace and log line
                // appear and no snackbar.
                if (response.code() == 200) {
                    emptyInputEditText();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        showSnack(viewParent, jsonObject.getString("message"));

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("verifi ", "55" + e.getMessage());
                    }
                } else if (response.code() == 404) {

                    try {
                        // non-2xx responses carry their payload in the error body
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        showSnack(viewParent, jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("verifi ", "55" + e.getMessage());
                    }
                } else {
                    showSnack(viewParent, toast_other_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                showSnack(viewParent, toast_internet_error);
            }
        });
    }

    /**
     * Sends a like for one comment by its id. A 200 only prints the returned vote count; the
     * comment list itself is not redrawn here.
     */
    @Override
    public void setLikeClick(int mCommentId) {
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<ResLikeModel> call = apiServices.likeCommentStory(token, mCommentId);
        call.enqueue(new Callback<ResLikeModel>() {
            @Override
            public void onResponse(@NonNull Call<ResLikeModel> call, @NonNull Response<ResLikeModel> response) {
                if (response.code() == 200) {
                    System.out.println("Up : " + response.body().getUpVotes());
                } else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<ResLikeModel> call, @NonNull Throwable t) {
                // No progress dialog is involved in liking, so failure only needs the toast.
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * setText(null) leaves the EditText empty, the same as setting "".
     */
    private void emptyInputEditText() {
        et_comment.setText(null);
    }

    /**
     * Builds a long snackbar on the given view with its message text centred and white.
     */
    private void showSnack(View v, String msg) {
        Snackbar snackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER);
        snackbar.setActionTextColor(Color.RED);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Neither AdapterListener lesson callback does anything on this screen.
     */
    @Override
    public void contestLessonClick(int lessonId, int bookId) {

    }

    @Override
    public void learnLessonClick(int lessonId, int bookId, int learnType) {

    }
}
