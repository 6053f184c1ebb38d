/*
 * Screen for writing a story on a topic while tracking which suggested words the text uses.
 * onCreate reads the StoryOption and word list from the intent, then sets up the toolbar, a
 * horizontal word row and a text watcher. Each word the user ends with a space is matched against
 * unused words and marked used. Text deleted back to a space is matched against used words and
 * marked unused, and the adapter is refreshed after each change. Submit checks title and content,
 * counts words, posts them with the stored token and reacts to the HTTP status.
 */
package com.lansaVo.wowApplication.activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.adapters.RVWordAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.pojo.StoryOption;
import com.lansaVo.wowApplication.pojo.WordLessonModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WriteStoryActivity extends AppCompatActivity {
    @BindView(R.id.recycler_Word)
    RecyclerView rv_Word;
    @BindView(R.id.layoutParent)
    View viewParent;
    @BindView(R.id.et_TitleStory)
    EditText et_TitleStory;
    @BindView(R.id.et_Story)
    EditText et_ContentStory;

    private Context context;
    private List<WordLessonModel> wordList;
    private RVWordAdapter adapter;


    /**
     * Where the word being typed starts: set when an edit replaces or removes characters (count >
     * 0), and moved past each word once a space ends it.
     */
    private int startNewInput;

    /**
     * Text length captured before each edit, compared afterwards to tell a deletion from an
     * insertion.
     */
    private int previousLength;
    /**
     * True when the latest edit made the text shorter.
     */
    private boolean backSpace;
    /**
     * inputWord is the whole text after the latest edit that did not shorten it; oldinput is the
     * text the next deletion is measured from, reset to null by any such edit.
     */
    private String newInput, inputWord, oldinput;
    /**
     * Earlier typed words that so far form only part of a multi-word entry, waiting for the rest
     * in searchInput.
     */
    private String contanerInput="";
    /**
     * The same for deleted words in searchClearInput; each newly deleted word is put in front,
     * since deletion runs from the end.
     */
    private String contanerClear="";

    private StoryOption storyOption;
    private ProgressDialog progressDialog;

    private String titleStory,contentStory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_story);
        ButterKnife.bind(this);
        context = this;

        // Both extras are read only when the StoryOption extra is present; otherwise storyOption
        // and wordList stay null.
        if (getIntent().getSerializableExtra("StoryOption") != null) {
            storyOption = (StoryOption) getIntent().getSerializableExtra("StoryOption");
            wordList = getIntent().getParcelableArrayListExtra("wordLisr");
        }
        // The toolbar title comes from storyOption, and initObjects hands wordList to the adapter.
        initViews();
        initObjects();
    }


    private void initViews() {
        setUpToolbar();
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        rv_Word.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv_Word.setItemAnimator(animator);
    }

    private void initObjects() {
        // Created once here and shown by sendStory while the request runs.
        progressDialog = CustomCircleProgressDialog.ctor(context);
        adapter = new RVWordAdapter(context, wordList);
        rv_Word.setAdapter(adapter);

        et_ContentStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the edit so afterTextChanged can compare lengths.
                previousLength = s.length();
                if (count == 0) {
                } else {
                    startNewInput = start;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Equal lengths, such as one character replaced by another, count as not a
                // deletion.
                backSpace = previousLength > editable.length();
                // Text that grew, whether or not it ends in a space (typed or pasted), is what a
                // later deletion is measured against.
                if (!backSpace) {
                    inputWord = editable.toString();
                    oldinput = null;
                }

                String lastChar = "";
                // An empty field has no last character; firstWord, the text left after the latest
                // handled deletion, is then cleared as removed.
                if (editable.length() > 0) {
                    lastChar = editable.toString();
                    lastChar = lastChar.substring(lastChar.length() - 1);
                } else if (firstWord != null) {
                    searchClearInput(firstWord.toLowerCase());
                }

                // A word is complete once a space is typed (or remains after deleting)
                if (lastChar.equals(" ")) {
                    // Text made only of spaces is ignored.
                    if (et_ContentStory.getText().toString().trim().isEmpty()) {

                    } else {
                        if (backSpace) {
                            if (oldinput == null)
                                oldinput = inputWord;
                            // Example: inputWord was "the cat " (8 chars); deleting back to "the "
                            // (4 chars) gives removeTxt = substring(4, 8) = "cat ", and "the "
                            // becomes oldinput and firstWord for the next deletion.
                            int oldLength = oldinput.length();
                            int newLength = editable.toString().length();
                            String removeTxt = oldinput.substring(newLength, oldLength);
                            oldinput = editable.toString();
                            firstWord = oldinput;
                            searchClearInput(removeTxt.toLowerCase());
                        } else {
                            // From the word start to the end, trailing space included: once "the "
                            // is handled startNewInput is 4, so typing "cat " yields "cat ".
                            newInput = editable.toString().substring(startNewInput);
                            searchInput(newInput.toLowerCase());
                            newInput = "";
                            // The next word starts after this space.
                            startNewInput = editable.length();
                        }
                    }
                }
            }
        });
    }

    private String firstWord;

    @OnClick({R.id.btn_Submit, R.id.iv_moreWord})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_moreWord:
                // The keyboard is hidden before the word dialog opens.
                hideKeyboardFrom(viewParent);
                dialogWord();
                break;
            case R.id.btn_Submit:

                titleStory = et_TitleStory.getText().toString().trim();
                contentStory = et_ContentStory.getText().toString().trim();

                if (titleStory.isEmpty() || contentStory.isEmpty()) {
                    showSnack(viewParent, R.string.msg_storycontent_empty, "");
                } else {
                    sendStory();
                }

                break;
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // storyOption must be set by now; its topic titles the toolbar.
        toolbar.setTitle(storyOption.getTopic());
        setSupportActionBar(toolbar);
        // The navigation arrow acts as the back button.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void emptyInputEditText() {
        et_ContentStory.setText(null);
    }

    private void showSnack(View view, int resID, String msg) {
        String text;
        // A resID of 0 selects the literal msg instead of a string resource.
        if (resID != 0) {
            text = getResources().getString(resID);
        } else {
            text = msg;

        }

        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);

        View sView = snackbar.getView();
        // The Snackbar's own text view is restyled to 16sp, centred and white.
        TextView tv = sView.findViewById(R.id.snackbar_text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);

        snackbar.setActionTextColor(Color.RED);
        tv.setTextColor(Color.WHITE);

        snackbar.show();
    }


    /**
     * Shows every suggested word as a non-clickable chip in a dialog, darker when already used; it
     * reflects wordList as it is when the dialog opens.
     */
    public void dialogWord() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_word, null);


        ChipGroup chipGroup = dialogView.findViewById(R.id.chipGroup);

        for (int i = 0; i < wordList.size(); i++) {


            Chip chip = new Chip(context);
            if (wordList.get(i).isUse()) {
                chip.setChipBackgroundColorResource(R.color.colorPrimaryDark);
            } else {
                chip.setChipBackgroundColorResource(R.color.colorPrimary);
            }


            chip.setClickable(false);
            chip.setTextSize(16);
            chip.setTextColor(getResources().getColor(R.color.colorWhite));
            chip.setText(wordList.get(i).getWord());
            chipGroup.addView(chip);
        }


        builder.setView(dialogView);
        builder.show();
    }

    // Marks a removed word as unused again; partial matches are collected in contanerClear
    private void searchClearInput(String word) {
        // When the word already contains the collected text, the trimmed word is matched alone and
        // the collection resets; otherwise the word is put in front of the collected text.
        String clearString = word;
        if (word.contains(contanerClear)) {
            clearString = word.trim();
            contanerClear="";

        }else
        {
            clearString  = word + contanerClear.trim();
        }
        // Only used entries are checked, in list order, and the first hit decides. Example:
        // deleting "cream " from "ice cream " finds "ice cream" containing "cream", so
        // contanerClear becomes "cream "; deleting "ice " then builds "ice " + "cream" = "ice
        // cream", which equals the entry, marks it unused and empties the collection.
        for (int i = 0; i < wordList.size(); i++) {
            if(wordList.get(i).isUse())
            {
                if (wordList.get(i).getWord().toLowerCase().equals(word.trim())) {
                    wordList.get(i).setUse(false);
                    adapter.notifyDataSetChanged();
                    contanerClear = "";
                    break;
                }
                else if (wordList.get(i).getWord().toLowerCase().equals(clearString)) {
                    contanerClear = "";
                    wordList.get(i).setUse(false);
                    adapter.notifyDataSetChanged();
                    break;
                }
                else if (wordList.get(i).getWord().toLowerCase().contains(clearString)) {
                    contanerClear = word + contanerClear;
                    break;
                }
            }
        }

    }

    // Marks a typed word as used; partial matches are collected in contanerInput
    private void searchInput(String word) {
        String currentString = word;
        // Mirrors searchClearInput, but builds forward: the collected text goes in front of the
        // trimmed word.
        if (word.contains(contanerInput)) {
            currentString = word.trim();
            contanerInput="";

        }else
        {
            currentString  =  contanerInput+word.trim();
        }

        // Only unused entries are checked, in list order. Example: typing "ice " finds "ice cream"
        // containing "ice" and collects "ice "; typing "cream " then builds "ice " + "cream" =
        // "ice cream", which matches, marks the entry used and empties the collection.
        for (int i = 0; i < wordList.size(); i++) {
            if(!wordList.get(i).isUse())
            {
                if (wordList.get(i).getWord().toLowerCase().equals(word.trim())) {
                    contanerInput = "";
                    wordList.get(i).setUse(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
                else if (wordList.get(i).getWord().toLowerCase().equals(currentString)) {
                    contanerInput = "";
                    wordList.get(i).setUse(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
                else if (wordList.get(i).getWord().toLowerCase().contains(currentString)) {
                    contanerInput = contanerInput + word;
                    break;
                }
            }
        }

    }

    /**
     * Posts the title, content and word count with the stored token, the lesson and topic ids and
     * the value 1 to writeStory; the progress dialog stays up until a response or failure arrives.
     */
    private void sendStory
    () {
        // Any run of spaces and line breaks parts two words: "a\nb" and "a  b" count 2.
        String[] valueArray = contentStory.split("\\s+");

        // contentStory was trimmed in onClick, so there is no empty first piece and the count
        // matches the words.
        int wordcount= valueArray.length;

        progressDialog.show();
        AppPreferenceTools preferences = new AppPreferenceTools(context);
        String token = preferences.getToken();

        ApiEndpointInterface apiService =
                ApiClient.getClient().create(ApiEndpointInterface.class);

        Call<ResponseBody> call = apiService.writeStory(token,titleStory,contentStory,wordcount,storyOption.getLessonId(),storyOption.getTopicId(),1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
if (progressDialog!=null)
                    progressDialog.dismiss();

                // Only status 200 counts as success; the message field of its JSON body is shown.
                if (response.code() == 200) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        showSnack(viewParent, 0, obj.getString("message"));

                        // A background thread waits 500 ms, then starts MainActivity in a new,
                        // cleared task and finishes this screen, so back cannot return here.
                        new Thread() {
                            public void run() {

                                try {
                                    sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                finish();
                            }
                        }.start();
                    } catch (Exception e) {
                        // A body that is not JSON or has no message is only logged, and the screen
                        // stays as it is.
                        e.printStackTrace();
                        Log.i("verifi ", "55" + e.getMessage());

                    }
                } else if (response.code() == 422) {
                    // 422 shows a fixed story error text.
                    showSnack(viewParent, R.string.story_error, "");
                } else if (response.code() == 404) {
                    // 404 and 400 both show the message field of the JSON error body.
                    try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                      String  message= jsonObject.getString("message");

                        showSnack(viewParent, 0,message);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("verifi ", "55" + e.getMessage());

                    }
                }
                else if (response.code() == 400) {
                    try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                      String  message= jsonObject.getString("message");

                        showSnack(viewParent, 0,message);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("verifi ", "55" + e.getMessage());

                    }
                }

                else{
                    // Any other status shows a generic error.
                    showSnack(viewParent, R.string.others_error, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
if (progressDialog!=null)
                    progressDialog.dismiss();

                // On a transport failure a short toast appears instead of a Snackbar.
                Toast.makeText(context, R.string.toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void hideKeyboardFrom(View view) {
        // The keyboard is hidden for the window that holds the given view.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
