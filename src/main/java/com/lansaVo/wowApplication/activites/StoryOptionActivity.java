/*
 * Lets the user pick a book, a lesson and a story topic from three spinners, then opens the
 * story-writing screen with those choices and the lesson's words. onCreate sends two requests at
 * once, one for books (with the saved login token) and one for topics. Each reply fills its
 * spinner with a placeholder entry of id 0 put at index 0. Picking a book loads that book's
 * lessons into the lesson spinner, and picking a lesson loads its words, which are shown as chips
 * and kept in wordList. Start proceeds only when the stored book, lesson and topic ids are all
 * non-zero, that is, when none of them is a placeholder.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.SPStoryAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.BookModel;
import com.lansaVo.wowApplication.pojo.LessonModel;
import com.lansaVo.wowApplication.pojo.StoryOption;
import com.lansaVo.wowApplication.pojo.StorySubjectModel;
import com.lansaVo.wowApplication.pojo.WordLessonModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryOptionActivity extends AppCompatActivity {

    private Context context;

    /**
     * Words of the last lesson whose reply came back with 200; null until then, and this is the
     * list Start hands to the next screen.
     */
    private List<WordLessonModel> wordList;
    /**
     * Replaced by each loader; each adapter is built with the mode value that matches the setter
     * it is given (0 with setGrade, 1 with setLesson, 2 with setTopic).
     */
    private SPStoryAdapter spStoryAdapter;

    /**
     * Group code id of the chosen book; 0 while the placeholder is chosen, which keeps Start
     * blocked.
     */
    private int gradeId;
    private int lessonId;
    private String topic;
    private int topicId;

    private ProgressDialog progressDialog;
    @BindView(R.id.sp_Lesson)
    Spinner sp_Lesson;
    @BindView(R.id.sp_Book)
    Spinner sp_Book;
    @BindView(R.id.sp_Topic)
    Spinner sp_Topic;
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.layoutParent)
    View viewParent;

    /**
     * Server book list with the placeholder inserted at index 0, so real books start at index 1;
     * null until the books reply arrives.
     */
    private List<BookModel> books;

    @BindString(R.string.toast_internet_error)
    String toast_internet_error;

    @BindString(R.string.others_error)
    String toast_other_error;

    private ApiEndpointInterface apiServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_option);
        // Binding has to come first: it fills the spinner, chip group and error-string fields the
        // callbacks use, and it attaches the selection and click handlers.
        ButterKnife.bind(this);

        context = StoryOptionActivity.this;

        initViews();
        // Runs after initViews because both loaders call progressDialog.show(), and the dialog is
        // only created there.
        initObjects();
    }

    private void initViews() {
        setUpToolbar();
        progressDialog = CustomCircleProgressDialog.ctor(context);
    }

    private void initObjects() {
        // Both requests are sent without waiting; their replies can arrive in either order, and
        // each one fills only its own spinner.
        setBookData();
        setSubjectData();
    }

    /**
     * Handles all three spinners, including the selection of index 0 that a spinner reports once
     * an adapter is set, so every case must cope with a placeholder item.
     */
    @OnItemSelected({R.id.sp_Topic,R.id.sp_Lesson,R.id.sp_Book})
    public void spinnerItemSelected(Spinner spinner, int position) {
        switch (spinner.getId()) {
            case R.id.sp_Book:
                // The cast holds because sp_Book's adapter is only ever built from the BookModel
                // list.
                BookModel model = (BookModel) sp_Book.getSelectedItem();
                gradeId = model.getGroupCodeId();
                Log.i("mmmmmmm22  ",""+sp_Book.getItemIdAtPosition(position));
                Log.i("mmmmmmm6  ","position:  "+position);
                Log.i("mmmmmmm6  ","model:  "+model.getAbvName());
                Log.i("mmmmmmm6  ","model:  "+model.getGroupCodeId());
                // the placeholder item has id 0, so fall back to the first real book
                if (model.getGroupCodeId() == 0) {
                    // with no books there is no first book, and no lessons to load
                    if (books.size() > 1)
                        setLessonsData(books.get(1).getGroupCodeId());
                } else
                    setLessonsData(model.getGroupCodeId());
                break;
            case R.id.sp_Lesson:
                LessonModel lessonModel = (LessonModel) sp_Lesson.getSelectedItem();
                // A placeholder lesson yields 0 here, which both skips the word request and keeps
                // Start blocked.
                lessonId = lessonModel.getLessonId();
                if (lessonId != 0)
                    loadWordStory(lessonId);
                break;
            case R.id.sp_Topic:
                StorySubjectModel storySubjectModel = (StorySubjectModel) sp_Topic.getSelectedItem();
                topicId = storySubjectModel.getId();
                // The title is stored beside the id because the StoryOption built on Start carries
                // both.
                topic = storySubjectModel.getTitle();
                break;
        }
    }


    @OnClick(R.id.btn_Start)
    public void onClick() {

        // gradeId stays 0 while the book placeholder is chosen, even if lessons of the first real
        // book were loaded for it, so a real book must be picked before Start goes on.
        if (gradeId == 0 || lessonId == 0 || topicId == 0)
            showSnack(viewParent, R.string.lbl_story_option);
        else {
            StoryOption option = new StoryOption();
            option.setLessonId(lessonId);
            option.setTopicId(topicId);
            option.setTopic(topic);
            Log.i("story", ""+option.getClass());
            Intent intent=new Intent(context, WriteStoryActivity.class);
            // Extras are matched by exact key, so the words must be read back under "wordLisr" as
            // spelled; the cast needs the reply list to be an ArrayList of Parcelable items.
            intent.putParcelableArrayListExtra("wordLisr", (ArrayList<? extends Parcelable>) wordList);
            // This putExtra overload compiles only because StoryOption is Parcelable or
            // Serializable.
            intent.putExtra("StoryOption", option);
            startActivity(intent);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.lbl_option);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Looks up the text by resource id, then makes the snackbar's own text view larger, centred
     * and white before showing it for the long duration.
     */
    private void showSnack(View view, final int msg) {
        final String text = getResources().getString(msg);
        Snackbar snack = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        View snackView = snack.getView();
        TextView snackBarText = snackView.findViewById(R.id.snackbar_text);
        snackBarText.setTextSize(16);
        snackBarText.setGravity(Gravity.CENTER);
        snack.setActionTextColor(Color.RED);
        snackBarText.setTextColor(Color.WHITE);
        snack.show();
    }

    private void setBookData() {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        String token = new AppPreferenceTools(context).getToken();
        // The saved login token goes with the book request.
        Call<List<BookModel>> responseCall = apiServices.bookData(token,1);

        responseCall.enqueue(new Callback<List<BookModel>>() {
            @Override
            public void onResponse(Call<List<BookModel>> call, Response<List<BookModel>> response) {
                if (progressDialog != null) progressDialog.dismiss();
                // Only an exact 200 fills the spinner; any other status, including other 2xx
                // codes, just shows the generic error toast.
                if (response.code() == 200) {
                    final BookModel model = new BookModel();
                    model.setGroupCodeId(0);
                    model.setGroupCodeName(getString(R.string.lbl_sp_book_story));
                    books = response.body();
                    spStoryAdapter = new SPStoryAdapter(StoryOptionActivity.this, 0);
                    // The placeholder goes into the server's own list, so books keeps it at index
                    // 0; for example a reply of [A, B] becomes [placeholder, A, B], and A sits at
                    // index 1.
                    books.add(0, model);
                    spStoryAdapter.setGrade(books);
                    sp_Book.setAdapter(spStoryAdapter); }

                else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<BookModel>> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setSubjectData() {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<StorySubjectModel>> responseCall = apiServices.storySubjects();

        responseCall.enqueue(new Callback<List<StorySubjectModel>>() {
            @Override
            public void onResponse(Call<List<StorySubjectModel>> call, Response<List<StorySubjectModel>> response) {
                if (progressDialog != null) progressDialog.dismiss();
                // Same pattern as the books: only 200 fills the topic spinner, with a placeholder
                // of id 0 first.
                if (response.code() == 200) {
                    StorySubjectModel model = new StorySubjectModel();
                    model.setId(0);
                    model.setTitle(getString(R.string.lbl_sp_subject_story));
                    spStoryAdapter = new SPStoryAdapter(StoryOptionActivity.this, 2);
                    // Retrofit's body() returns the same list on each call, so the inserted
                    // placeholder also reaches setTopic.
                    response.body().add(0, model);
                    spStoryAdapter.setTopic(response.body());
                    sp_Topic.setAdapter(spStoryAdapter);
                }
                else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<StorySubjectModel>> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * bookId is the chosen book's group code id; unlike the book request, no token is sent with
     * this one.
     */
    private void setLessonsData(final int bookId) {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<LessonModel>> responseCall = apiServices.subjectLessons(bookId);

        responseCall.enqueue(new Callback<List<LessonModel>>() {
            @Override
            public void onResponse(Call<List<LessonModel>> call, Response<List<LessonModel>> response) {
                if (progressDialog != null) progressDialog.dismiss();
                if (response.code() == 200) {
                    final LessonModel model = new LessonModel();
                    model.setLessonId(0);
                    model.setLessonName(getString(R.string.lbl_sp_lesson_story));
                    spStoryAdapter = new SPStoryAdapter(StoryOptionActivity.this, 1);
                    // After this insert, the lesson spinner's index 0 is the placeholder whose id
                    // of 0 blocks both word loading and Start.
                    response.body().add(0, model);
                    spStoryAdapter.setLesson(response.body());
                    sp_Lesson.setAdapter(spStoryAdapter);
                }
                else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<LessonModel>> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * requestedLessonId is captured so the reply can be checked against the current lessonId. For
     * example, if lessons 4 and then 7 are picked before 4's reply arrives, that reply finds
     * lessonId is 7 and does nothing.
     */
    private void loadWordStory(final int requestedLessonId) {
        progressDialog.show();
        ApiEndpointInterface apiService = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<WordLessonModel>> responseCall = apiService.storyWords(requestedLessonId);

        responseCall.enqueue(new Callback<List<WordLessonModel>>() {
            @Override
            public void onResponse(Call<List<WordLessonModel>> call, Response<List<WordLessonModel>> response) {
                // The dialog is dismissed before the lesson check, so a reply that gets dropped
                // still closes it.
                if (progressDialog != null) progressDialog.dismiss();
                // The words of a lesson no longer picked are dropped.
                if (requestedLessonId != lessonId) return;
                if (response.code() == 200) {
                    wordList = response.body();
                    // Old chips are removed first so the group shows only the current lesson's
                    // words.
                    chipGroup.removeAllViews();
                    for (int i = 0 ; i<wordList.size() ; i++) {
                        Chip chip = new Chip(context);
                        chip.setChipBackgroundColorResource(R.color.colorPrimary);
                        // The chips only show the words; they don't respond to taps.
                        chip.setClickable(false);
                        chip.setTextSize(16);
                        chip.setTextColor(getResources().getColor(R.color.colorWhite));
                        chip.setText(wordList.get(i).getWord());
                        chipGroup.addView(chip);
                    }
                }
                else
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<WordLessonModel>> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
