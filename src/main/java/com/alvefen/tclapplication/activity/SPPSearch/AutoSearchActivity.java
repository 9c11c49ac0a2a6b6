/*
 * Each edit of the search field sends one suggestion request through AutoSearchModel, with this
 * activity as the listener. The answer comes back in onGetSearchSuggestionsSuccess, which refills
 * the suggestions list that SuggestionAdapter reads directly. Submitting from the keyboard and
 * tapping a row both end in openSearch, which broadcasts a SEARCH poster and closes the screen.
 * The suggestions list is the only state shared between the callbacks and the adapter.
 */
package com.alvefen.tclapplication.activity.SPPSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;
import com.alvefen.tclapplication.object.MultipleProduct.MultipleProduct;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.wishlist.Wishlist;

import java.util.ArrayList;
import java.util.List;

/**
 * The product search: as the user types, the suggestions the server answers for the query; the
 * query submitted, or a suggestion tapped, opens the home screen's product list for it (search
 * mode). An empty query opens nothing.
 */
public class AutoSearchActivity extends BaseActivity implements IAutoSearchModel.OnGetAutoSearchFinishListener {
    /**
     * Passed to the model, which keeps at most this many of the names the server returns.
     */
    private static final int SUGGESTION_LIMIT = 10;

    private final AutoSearchModel model = new AutoSearchModel();
    private final List<String> suggestions = new ArrayList<>();
    private EditText edSearch;
    private RecyclerView rvAutoSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_search);
        edSearch = findViewById(R.id.ed_search);
        rvAutoSearch = findViewById(R.id.rvAutoSearch);
        rvAutoSearch.setLayoutManager(new LinearLayoutManager(this));
        rvAutoSearch.setAdapter(new SuggestionAdapter());

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before use, so typing "  tv " asks for "tv", and a field holding only
                // spaces counts as empty.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    // Clears the rows without sending a request, so deleting the text leaves no
                    // stale list.
                    showSuggestions(new ArrayList<>());
                } else {
                    // Typing "tv" then "tvs" sends two requests; if the "tv" answer arrives last,
                    // the callback drops it because the field now reads "tvs".
                    model.getSearchSuggestions(AutoSearchActivity.this, SUGGESTION_LIMIT, query, AutoSearchActivity.this);
                }
            }
        });
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action submits; returning false for any other action
            // leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                openSearch(edSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    /** Shows the product list of the query in the home screen, which is below this one, and closes this screen. */
    private void openSearch(String query) {
        query = query.trim();
        if (query.isEmpty()) {
            return;
        }
        ShopHomePoster poster = new ShopHomePoster();
        // The query serves as both the target value and the shown name of the poster, which is
        // sent under the extra HOME_SHOP_DATA.
        poster.setTarget_type("SEARCH");
        poster.setTarget_value(query);
        poster.setTarget_name(query);
        Intent intent = new Intent(HomeActivity.ACTION_HOME_MPP);
        intent.putExtra("HOME_SHOP_DATA", poster);
        // A local broadcast reaches only receivers registered in this app's process for
        // ACTION_HOME_MPP.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private void showSuggestions(List<String> items) {
        suggestions.clear();
        suggestions.addAll(items);
        // The whole list is replaced, so the adapter is told that every row changed.
        rvAutoSearch.getAdapter().notifyDataSetChanged();
    }

    /** Suggestions for a query the user has since changed are not shown. */
    @Override
    public void onGetSearchSuggestionsSuccess(String query, List<String> iems) {
        // Compared with the trimmed field text, the same form afterTextChanged sent, so a trailing
        // space typed since the request does not drop the answer.
        if (query.equals(edSearch.getText().toString().trim())) {
            showSuggestions(iems);
        }
    }

    /**
     * This screen calls only getSearchSuggestions, so the listener's other success callbacks have
     * nothing to do here.
     */
    @Override
    public void onGetSearchHomeSuccess(List<AutoSearchItemDo> list) {
    }

    @Override
    public void onGetSearchWishlistSuccess(List<Wishlist> iems) {
    }

    @Override
    public void onGetSearchProductListSuccess(List<MultipleProduct> iems) {
    }

    @Override
    public void onAddRemoveItemFromWishlistSuccess(String sku, int listCount) {
    }

    /** A failed request leaves the list as it is; the query can still be submitted. */
    @Override
    public void onApiFailure(MessageError error, int caseAPI) {
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; row views
            // are found through itemView at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_search, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = suggestions.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvSearchName)).setText(name);
            // A tapped row searches for its own text, not for what is typed in the field.
            holder.itemView.setOnClickListener(v -> openSearch(name));
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }
    }
}
