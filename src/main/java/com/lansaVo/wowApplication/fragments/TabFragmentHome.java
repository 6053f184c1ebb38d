/*
 * Shows a swipeable carousel of books for the stored game level and, below it, the lessons of the
 * centred book, then creates a learn or contest session on the server when a lesson is chosen.
 * onCreateView binds the views, builds the carousel and spinners, and reads the saved token.
 * Spinner selections drive setBookData, whose reply feeds loadLessonData, and snapping the
 * carousel through pos also calls loadLessonData. learnModeFlag picks which lesson endpoint is
 * called and how the lesson adapter is filled. Mode and game level are written both to fields and
 * to AppPreferenceTools, and every request carries the stored token.
 */
package com.lansaVo.wowApplication.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.FlashCardActivity;
import com.lansaVo.wowApplication.activites.PagerGameActivity;
import com.lansaVo.wowApplication.adapters.RVBookAdapter;
import com.lansaVo.wowApplication.adapters.RVLessonAdapter;
import com.lansaVo.wowApplication.adapters.SPGameAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.CustomManager.CenterSnapHelper;
import com.lansaVo.wowApplication.helper.CustomManager.ViewPagerLayoutManager;
import com.lansaVo.wowApplication.helper.Preferences.AppPreferenceTools;
import com.lansaVo.wowApplication.interfaces.AdapterListener;
import com.lansaVo.wowApplication.interfaces.SnaphelperListener;
import com.lansaVo.wowApplication.pojo.BookModel;
import com.lansaVo.wowApplication.pojo.CreateLessonModel;
import com.lansaVo.wowApplication.pojo.LessonModel;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract so a subclass chooses the carousel's layout manager through createLayoutManager; the
 * fragment itself serves as the AdapterListener and the SnaphelperListener.
 */
public abstract class TabFragmentHome<V extends ViewPagerLayoutManager> extends Fragment implements AdapterListener, SnaphelperListener {
    /**
     * Centres the carousel on one book, and this fragment is its listener, so each snapped index
     * arrives in pos.
     */
    CenterSnapHelper centerSnapHelper;
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;
    @BindView(R.id.sp_Mode)
    Spinner sp_Mode;
    @BindView(R.id.sp_GameLevel)
    Spinner sp_GameLevel;
    @BindView(R.id.recycler_Book)
    RecyclerView rv_Book;
    @BindView(R.id.recycler_Lesson)
    RecyclerView rv_Lesson;
    private ProgressDialog progressDialog;
    /**
     * learnModeFlag starts at 0, so an initial selection of the first mode item triggers no
     * reload; gameLevel is 1-based, one more than the level spinner position.
     */
    private int learnModeFlag, gameLevel;
    private V viewPagerLayoutManager;
    private Context context;
    private ApiEndpointInterface apiServices;
    private List<BookModel> bookList;
    private AppPreferenceTools mAppPreference;
    private Unbinder unbinder;
    private RVBookAdapter adapter;
    /**
     * Read once in initObjects and sent with every API call; nothing reassigns it while the
     * fragment lives.
     */
    private String token;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_home, container, false);
        // Must run before anything touches sp_Mode, sp_GameLevel, rv_Book, rv_Lesson or the two
        // toast strings, since the bind call fills those fields.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Order matters: initViews creates mAppPreference, which initObjects then reads the token
        // from, and initListeners runs after the snap helper is attached in initViews, so its
        // fling listener is the one left on rv_Book.
        initViews(view);
        initObjects();
        initListeners();

        // Logs one select_content analytics event each time the view is created.
        Bundle bundle = new Bundle();
        bundle.putString("Home_page","Home page");
        mFirebaseAnalytics.logEvent("select_content",bundle);
        return view;
    }

    private void initObjects() {
        token = mAppPreference.getToken();
    }

    private void initViews(View view) {
        mAppPreference = new AppPreferenceTools(context);

        setUpToolbar(view);

        progressDialog = CustomCircleProgressDialog.ctor(context);
        // Created once per view; the same instance is later asked for its current position when
        // books arrive.
        viewPagerLayoutManager = createLayoutManager();
        rv_Book.setHasFixedSize(true);
        rv_Book.setLayoutManager(viewPagerLayoutManager);

        centerSnapHelper = new CenterSnapHelper(context, this);
        centerSnapHelper.attachToRecyclerView(rv_Book);

        SPGameAdapter arrayAdapter = new SPGameAdapter(getActivity());
        sp_GameLevel.setAdapter(arrayAdapter);
        // The preference holds a 1-based level while the spinner is 0-based: a stored level 3
        // selects position 2.
        sp_GameLevel.setSelection(mAppPreference.getGameLevel() - 1);
        gameLevel = mAppPreference.getGameLevel();

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        rv_Lesson.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_Lesson.setItemAnimator(defaultItemAnimator);

    }

    private void initListeners() {
        // Returning false leaves the fling unconsumed, so RecyclerView applies its default fling;
        // because it is set after the snap helper is attached, it replaces any fling listener that
        // helper installed.
        rv_Book.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });
    }

    /**
     * Called once from initViews; its getCurrentPosition decides which book's lessons load first
     * after each book fetch.
     */
    protected abstract V createLayoutManager();

    /**
     * Receives selections from both spinners. A mode change is stored and reloads books only if
     * the position differs from learnModeFlag, so reselecting the same mode does nothing, while a
     * level selection always stores and reloads. Example: picking position 2 in the level spinner
     * stores gameLevel 3 and requests level 3 books.
     */
    public void spinnerItemSelected(Spinner spinner, int position) {
        switch (spinner.getId()) {
            case R.id.sp_Mode:
                if (learnModeFlag != sp_Mode.getSelectedItemPosition()) {
                    mAppPreference.setLearnMode(sp_Mode.getSelectedItemPosition());
                    learnModeFlag = sp_Mode.getSelectedItemPosition();
                    setBookData(gameLevel);
                }
                break;
            case R.id.sp_GameLevel:
                gameLevel = sp_GameLevel.getSelectedItemPosition() + 1;
                mAppPreference.setGameLevel(gameLevel);
                setBookData(gameLevel);
                break;
        }
    }

    private void setUpToolbar(View view) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Item order defines learnModeFlag: 0 is test, 1 is learn, as loadLessonData expects.
        List<String> list = Arrays.asList(
                getString(R.string.lbl_test),
                getString(R.string.lbl_learn));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_home, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_home_dd);
        sp_Mode.setAdapter(arrayAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces the carousel's adapter with a fresh one for the given level, then loads lessons for
     * whichever book the layout manager reports as current. A 400 reply shows the connection
     * toast, while other unsuccessful codes leave the screen unchanged.
     */
    private void setBookData(int gameLevel) {
        // Each callback path below dismisses this dialog before anything else.
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<List<BookModel>> call = apiServices.bookData(token, gameLevel);
        call.enqueue(new Callback<List<BookModel>>() {
            @Override
            public void onResponse(Call<List<BookModel>> call, Response<List<BookModel>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;
                if (response.isSuccessful()) {
                    bookList = response.body();
                    adapter = new RVBookAdapter(context);
                    adapter.setGrade(bookList);
                    rv_Book.setAdapter(adapter);
                    // Saves the layout manager's current index and then scrolls to that same saved
                    // index, so the lessons loaded next belong to the book in view.
                    mAppPreference.setBookSelected(viewPagerLayoutManager.getCurrentPosition());
                    rv_Book.scrollToPosition(mAppPreference.getBookSelected());
                    // A level with no books has no lessons to show.
                    if (bookList.isEmpty())
                        rv_Lesson.setAdapter(null);
                    else
                        loadLessonData(bookList.get(mAppPreference.getBookSelected()).getGroupCodeId());
                } else {
                    if (response.code() == 400) {
                        Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BookModel>> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Picks the endpoint by learnModeFlag: 0 calls testLessonByBookId and fills a mode-1 adapter
     * through setTestList, while any other value calls learnLessonByBookId and fills a mode-0
     * adapter through setLearnList. Only status 200 updates the list; any other status shows the
     * generic error toast.
     */
    private void loadLessonData(int bookId) {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // Both spinners are switched back on here, before the lesson request resolves.
        sp_GameLevel.setEnabled(true);
        sp_Mode.setEnabled(true);
        if (learnModeFlag == 0) {
            Call<List<LessonModel>> call = apiServices.testLessonByBookId(token, bookId);
            call.enqueue(new Callback<List<LessonModel>>() {
                @Override
                public void onResponse(Call<List<LessonModel>> call, Response<List<LessonModel>> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // A view destroyed before the answer came has nothing to show it in.
                    if (getView() == null)
                        return;
                    if (response.code() == 200) {
                        RVLessonAdapter lessonAdapter = new RVLessonAdapter(context, 1, TabFragmentHome.this);
                        lessonAdapter.setTestList(response.body());
                        rv_Lesson.setAdapter(lessonAdapter);
                    } else {
                        Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<LessonModel>> call, Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Call<List<LessonModel>> call = apiServices.learnLessonByBookId(token, bookId);
            call.enqueue(new Callback<List<LessonModel>>() {
                @Override
                public void onResponse(Call<List<LessonModel>> call, Response<List<LessonModel>> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // A view destroyed before the answer came has nothing to show it in.
                    if (getView() == null)
                        return;
                    if (response.code() == 200) {
                        RVLessonAdapter lessonAdapter = new RVLessonAdapter(context, 0, TabFragmentHome.this);
                        lessonAdapter.setLearnList(response.body());
                        rv_Lesson.setAdapter(lessonAdapter);
                    } else {
                        Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<LessonModel>> call, Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Asks the server to create a learn session for the lesson, sending the stored game level as
     * contest type and fromApp 1. The returned integer id goes to FlashCardActivity as learnId,
     * together with learnType; non-200 replies show the generic error toast.
     */
    @Override
    public void learnLessonClick(final int lessonId, int bookId, final int learnType) {
        progressDialog.show();
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        CreateLessonModel model = new CreateLessonModel();
        model.setBookId(bookId);
        model.setContestType(mAppPreference.getGameLevel());
        model.setFromApp(1);
        model.setLessonId(lessonId);
        Call<Integer> call = apiServices.LearnCreate(token, model);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    Intent intent = new Intent(context, FlashCardActivity.class);
                    intent.putExtra("learnType", learnType);
                    intent.putExtra("learnId", response.body());
                    // Started through the Activity held in context rather than through the
                    // fragment.
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the same request shape as learnLessonClick but posts it to ContestCreate, then opens
     * PagerGameActivity with learnModeFlag 0, the lesson id and the returned contest id.
     */
    @Override
    public void contestLessonClick(final int lessonId, int bookId) {
        progressDialog.show();
        CreateLessonModel model = new CreateLessonModel();
        model.setBookId(bookId);
        model.setContestType(mAppPreference.getGameLevel());
        model.setFromApp(1);
        model.setLessonId(lessonId);
        apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        Call<Integer> call = apiServices.ContestCreate(token, model);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.code() == 200) {
                    Intent intent = new Intent(context, PagerGameActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("learnModeFlag", 0);
                    bundle.putInt("lessonId", lessonId);
                    bundle.putInt("contestId", response.body());
                    intent.putExtras(bundle);
                    TabFragmentHome.this.startActivity(intent);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Left empty, so like events from this screen have no effect.
     */
    @Override
    public void setLikeClick(int storyId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the spinner listeners; book and lesson responses still
        // in flight check getView() before using them.
        unbinder.unbind();
    }

    /**
     * Called with the snapped index; ignored until the first book list has arrived, otherwise it
     * loads the lessons of the book at that index.
     */
    @Override
    public void pos(int pos) {
        if (bookList != null) {
            progressDialog.show();
            loadLessonData(bookList.get(pos).getGroupCodeId());
        }
    }
}
