/*
 * Shows a ranked user list fetched with a numeric filter and lets the user pick another filter
 * from a dialog. onCreateView binds the views, builds the progress dialog, toolbar and list, loads
 * users with filter 2, then attaches a row tap listener that opens a profile. The toolbar's right
 * image opens the filter dialog, fetching the filter options on first use and caching them in
 * topUserFilterModelList. Picking an option reloads the list with that option's id. Both requests
 * share progressDialog, and every callback dismisses it.
 */
package com.lansaVo.wowApplication.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.ProfileActivity;
import com.lansaVo.wowApplication.adapters.RVFilterCountAdapter;
import com.lansaVo.wowApplication.adapters.RVTopUserAdapter;
import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.api.ApiEndpointInterface;
import com.lansaVo.wowApplication.helper.RecyclerItemClickListener;
import com.lansaVo.wowApplication.pojo.TopUserFilterModel;
import com.lansaVo.wowApplication.pojo.TopUserModel;
import com.lansaVo.wowApplication.pojo.User;
import com.lansaVo.wowApplication.ui.CustomCircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabFragmentTopUser extends Fragment {
    private Context context;
    private ProgressDialog progressDialog;
    private RVTopUserAdapter rvTopUserAdapter;
    /**
     * Holds the last users body received; the adapter is built over it.
     */
    private List<User> userList;
    /**
     * Starts empty, so the first filter tap fetches options; afterwards it is replaced by the
     * response body.
     */
    private List<TopUserFilterModel> topUserFilterModelList = new ArrayList<>();

    /**************************
     * Bind's
     ***************************/
    private Unbinder unbinder;
    @BindString(R.string.toast_internet_error)
    String toast_internet_error;
    @BindString(R.string.others_error)
    String toast_other_error;
    @BindView(R.id.recycler_TopUser)
    RecyclerView rv_TopUser;
    /**
     * Each dialogFilter call sets this to the list inside the newest dialog; it is not bound.
     */
    private RecyclerView recycler_Filter;
    @BindView(R.id.toolbar)
    Toolbar t_bar;


    public TabFragmentTopUser() {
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

        View view = inflater.inflate(R.layout.tab_fragment_topusers, container, false);
        /****************************
         * Bind's
         *****************************/
        unbinder = ButterKnife.bind(this, view);

        this.context = getActivity();

        // Order matters: initViews creates progressDialog, which the load in initObjects shows,
        // and it sets the layout manager before an adapter arrives.
        initViews(view);
        initObjects();
        initListeners();

        return view;
    }

    /************************
     * Init Objects's
     ************************/
    private void initObjects() {
        // Initial filter value sent to the server; later values come from the dialog options.
        loadTopUsersData(2);
    }

    /**************
     * Init Views...
     *************/
    private void initViews(View view) {
        progressDialog = CustomCircleProgressDialog.ctor(context);
        setUpToolbar(view);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        rv_TopUser.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_TopUser.setItemAnimator(defaultItemAnimator);

    }

    /******************************
     * Onclick Listener's of View....
     *******************************/
    private void initListeners() {
        // RecyclerItemClickListener turns touches on the list into item taps with the adapter
        // position.
        rv_TopUser.addOnItemTouchListener(new RecyclerItemClickListener(context, rv_TopUser, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 opens nothing. Any other row reads the user at position minus one, so
                // tapping row 3 opens the user at index 2 of the adapter, passing that user's
                // counter as the UserCounter extra.
                if (position != 0) {
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("UserCounter", rvTopUserAdapter.getUser(position - 1).getCounter());
                    startActivity(profileIntent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    private void setUpToolbar(View view) {
        Toolbar t_bar = view.findViewById(R.id.toolbar);
        t_bar.setTitle(R.string.lbl_TopUser);
        t_bar.findViewById(R.id.img_Logo_Tbar).setVisibility(View.VISIBLE);
        t_bar.setNavigationIcon(null);
        t_bar.setPadding(16, 0, 0, 0);
        // The toolbar's right image serves as the filter button.
        ImageView rightImage= t_bar.findViewById(R.id.img_right_Tbar);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_list));
        ((AppCompatActivity) getActivity()).setSupportActionBar(t_bar);

        // The options are fetched again on each tap until a non-empty answer is cached, because an
        // empty answer leaves the list empty.
        rightImage.setOnClickListener(v->{
            if(topUserFilterModelList.size()>0) dialogFilter();
            else loadFilterCountData();
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /************************
     * Load Top Users Data.....
     *************************/
    private void loadTopUsersData(int filter) {
        // Shown before enqueue and dismissed in either callback.
        progressDialog.show();
        ApiEndpointInterface apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // Sends the filter plus a fixed second argument of 1.
        Call<TopUserModel> call = apiServices.topUser(filter, 1);
        call.enqueue(new Callback<TopUserModel>() {
            @Override
            public void onResponse(Call<TopUserModel> call, Response<TopUserModel> response) {
                // Dismissed before the view check, so the spinner closes even when the view is
                // gone.
                if (progressDialog != null)
                    progressDialog.dismiss();
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;
                // Only status 200 replaces the list; any other status keeps the previous adapter
                // and shows the generic toast.
                if (response.code() == 200) {
                    userList = response.body().getUsers();
                    // A new adapter is made for each answer instead of updating the old one.
                    rvTopUserAdapter = new RVTopUserAdapter(context, userList);
                    rv_TopUser.setAdapter(rvTopUserAdapter);
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<TopUserModel> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*************************
     * Load Top User Filter Data.....
     **************************/
    private void loadFilterCountData() {

        progressDialog.show();
        ApiEndpointInterface apiServices = ApiClient.getClient().create(ApiEndpointInterface.class);
        // The request takes no arguments, and the answer is the whole list of options.
        Call<List<TopUserFilterModel>> call = apiServices.topUserFilter();
        call.enqueue(new Callback<List<TopUserFilterModel>>() {
            @Override
            public void onResponse(Call<List<TopUserFilterModel>> call, Response<List<TopUserFilterModel>> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // A view destroyed before the answer came has nothing to show it in.
                if (getView() == null)
                    return;

                if (response.code() == 200) {
                    // dialogFilter runs right after, so the first tap on the filter icon opens the
                    // dialog once the options arrive.
                    topUserFilterModelList = response.body();
                    dialogFilter();
                } else {
                    Toast.makeText(context, toast_other_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<TopUserFilterModel>> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(context, toast_internet_error, Toast.LENGTH_SHORT).show();
            }
        });

    }
   /***********************************
     *  **** Dialog Filter Method....
     * *********************************/
    public void dialogFilter() {
        // Each call inflates a new dialog layout and list, so nothing from an earlier dialog is
        // reused.
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null);
        recycler_Filter = view.findViewById(R.id.recycler_Filter);
        recycler_Filter.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler_Filter.setItemAnimator(new DefaultItemAnimator());
        // Built over the cached options; getFilterId maps each position to its filter id.
        RVFilterCountAdapter adapterFilter = new RVFilterCountAdapter(topUserFilterModelList);
        recycler_Filter.setAdapter(adapterFilter);

        AlertDialog dialog = alertDialogBuilder.create();
        // The transparent window background lets the dialog layout's own background show, and the
        // animation style is set before show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // setView after create still works because the view is installed when the dialog is first
        // shown.
        dialog.setView(view);
        dialog.show();

        recycler_Filter.addOnItemTouchListener(new RecyclerItemClickListener(context, recycler_Filter, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an option reloads the users with that option's id, then closes the
                // dialog.
                loadTopUsersData(adapterFilter.getFilterId(position));
                dialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /****************
         * UnBind View
         ***************/
        unbinder.unbind();
    }
}
