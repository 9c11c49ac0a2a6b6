/*
 * Searches the logged-in user's own items and shows the matches in a single-column list, with a
 * header giving the match count and the search key. The key comes from the fragment arguments or
 * the search bar, and the presenter is queried with the session token, user id and key. Results
 * come back as a JSON string in onSuccess, which fills the adapter and refreshes the header. The
 * isChangeData flag decides whether onResume queries again. Tapping a match replaces this fragment
 * with an ItemResultFragment that carries the key, the item and its position.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.GetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.getItemsApis.IGetMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.BaseSearchFragment;
import com.alvefen.tclapplication.activity.Account.MyItems.searchMyItems.result.ItemResultFragment;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchMyItemsFragment extends BaseSearchFragment implements IGetMyItemView {
    @BindView(R.id.recyclerView_MyItem)
    RecyclerView rclMyItem;
    @BindView(R.id.search_key_product)
    EditText searchBar;
    @BindView(R.id.search_remove)
    ImageView imageSearchRemove;
    @BindView(R.id.search_empty)
    LinearLayout searchEmptyView;

    private IGetMyItemPresenter mPresenter;
    private String mSearchKey = "";
    /**
     * Root view kept across view destruction, so that a returning fragment reuses the same list,
     * header and bindings instead of inflating again.
     */
    private View view;
    private SearchMyItemsAdapter mAdapter;
    private TextView tvSearchResult;
    private TextView tvSearchKey;
    private View headerView;
    /**
     * Starts true so the first onResume runs a search, and onSuccess sets it false so later
     * resumes keep the shown results; onChangeData(true) makes the next resume search again.
     */
    private boolean isChangeData = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Inflating, binding and presenter creation happen only on the first call; later calls
        // return the cached view, which onDestroyView detached from its old parent.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_search_list_item, container, false);
            ButterKnife.bind(this, view);
            createSearchBar();
            mPresenter = new GetMyItemPresenter(this);
            Bundle args = getArguments();
            if (args != null) {
                mSearchKey = args.getString("SEARCH_KEY_INTENT");
                searchBar.setText(mSearchKey);
            }
            // Must come after the arguments are read, because the header it builds shows
            // mSearchKey.
            setupRecyclerView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isChangeData) {
            mPresenter.searchMyItem(MyApplication.getSessionManager().getToken(),MyApplication.getUserStorage().getLoggedUser().getId(), mSearchKey);
        }
    }
    private void setupRecyclerView() {
        // A span count of 1 makes the grid a plain one-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 1);
        rclMyItem.setLayoutManager(gridLayoutManager);
        mAdapter = new SearchMyItemsAdapter(mActivity, new SearchMyItemsAdapter.OnSearchItemClickListener() {
            @Override
            public void onClicked(int position, SearchItemResult item) {
                Bundle args = new Bundle();
                args.putString("SEARCH_KEY_INTENT",mSearchKey);
                args.putSerializable("SEARCH_ITEM_BUNDLE", item);
                args.putInt("SEARCH_ITEM_POSITION_BUNDLE", position);
                ItemResultFragment   fragment = new ItemResultFragment();
                fragment.setArguments(args);
                mActivity.replaceFragment(fragment, false);
            }

            @Override
            public void onDataChanged(int countResult) {
                updateSearchResult(countResult, mSearchKey);
            }
        });
        rclMyItem.setAdapter(mAdapter);
        mAdapter.setData(new ArrayList<>());
        // The header must be created before updateSearchResult, which writes to the two TextViews
        // it looks up.
        createHeaderView();
        mAdapter.setHeaderView(headerView);
        // Starts the header at zero, which also shows the empty view until the first response
        // arrives.
        updateSearchResult(0, mSearchKey);
    }
    private void createHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_my_items_header, rclMyItem, false);
        tvSearchResult = headerView.findViewById(R.id.search_result_quantity);
        tvSearchKey = headerView.findViewById(R.id.search_key);
    }
    /**
     * Picks the singular label for exactly one match and the plural label otherwise; for example 1
     * gives "1 " plus label_result_for and 3 gives "3 " plus label_results_for. The empty view
     * shows only when the count is 0.
     */
    private void updateSearchResult(int resultSize, String searchKey) {
        tvSearchKey.setText(searchKey);
        if (resultSize == 1) {
            searchEmptyView.setVisibility(View.GONE);
            tvSearchResult.setText("1 " + mActivity.getString(R.string.label_result_for));
        } else if (resultSize == 0) {
            searchEmptyView.setVisibility(View.VISIBLE);
            tvSearchResult.setText("0 " + mActivity.getString(R.string.label_results_for));
        } else {
            searchEmptyView.setVisibility(View.GONE);
            tvSearchResult.setText(resultSize + " " + mActivity.getString(R.string.label_results_for));
        }
    }
    private void createSearchBar() {
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning true consumes
                // that event; any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the search bar
                // layout does not shift as text is typed or cleared.
                if (s.toString().length() > 0) {
                    imageSearchRemove.setVisibility(View.VISIBLE);
                } else {
                    imageSearchRemove.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    public void onChangeData(boolean value) {
        isChangeData = value;
    }
    public void removeItem(int position) {
        mAdapter.removeItem(position);
    }

    @OnClick(R.id.search_drawable)
    public void doSearch() {
        Utils.hideKeyBoard(mActivity);
        // The key is trimmed, so input made only of spaces counts as empty and shows the toast
        // instead of querying.
        if (!searchBar.getText().toString().trim().equals("")) {
            mSearchKey = searchBar.getText().toString().trim();
            mPresenter.searchMyItem(MyApplication.getSessionManager().getToken(),MyApplication.getUserStorage().getLoggedUser().getId(), mSearchKey);
            // The request is asynchronous, so this shows the new key with the count the adapter
            // still holds; onSuccess corrects the count once results arrive.
            updateSearchResult(mAdapter.getData().size(), mSearchKey);
        } else {
            Toast.makeText(mActivity, getString(R.string.msg_input), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.search_remove)
    public void clearSearchBar() {
        searchBar.setText("");
    }

    @Override
    public void onSuccess(String message, int status, int message_id, int message_code) {
        // Clearing the flag here stops onResume from running the query again when the user comes
        // back from the result screen.
        isChangeData = false;
        // Stays an empty list if the message is null or empty, or if parsing throws, so each of
        // these cases ends with zero results.
        List<SearchItemResult> resultList = new ArrayList<>();
        try {
            if(message !=null && !message.isEmpty()) {
                resultList = Utils.getGsonManager().fromJson(message,
                        new TypeToken<List<SearchItemResult>>() {
                        }.getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Gson can return null, for example for the JSON text null; this branch then clears the
        // list and shows the empty view.
        if(resultList==null){
            mAdapter.setData(new ArrayList<>());
            updateSearchResult(0, mSearchKey);
        }else {
            if (resultList != null && !resultList.isEmpty()) {
                mAdapter.setData(resultList);
            } else {
                mAdapter.setData(new ArrayList<>());
            }
            updateSearchResult(resultList.size(), mSearchKey);
        }
    }

    @Override
    public void onFailed(MessageError errorType) {
        CommonError error = CommonError.fromInt(errorType.getCode());
        // getString and the dialogs need an attached fragment, so a response that arrives after
        // the fragment is detached is ignored.
        if (isAdded()) {
            switch (error) {
                case NETWORK_ERROR:
                    // The retry button reruns the search with the current key; the other button
                    // only closes the dialog.
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.searchMyItem(MyApplication.getSessionManager().getToken(),MyApplication.getUserStorage().getLoggedUser().getId(), mSearchKey);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                case RESULT_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // An expired session sends the user to the login screen and finishes the
                    // current activity, so Back does not return to this screen.
                    mActivity.startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    mActivity.finish();
                    break;
            }
        }
    }

    @OnClick(R.id.search_empty)
    public void search_empty() {
    }
    @Override
    public void onDestroyView() {
        // The inflated view is kept and reused, so detach it from its old parent
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }
}
