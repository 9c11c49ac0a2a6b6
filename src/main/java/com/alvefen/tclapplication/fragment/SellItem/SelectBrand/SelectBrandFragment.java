/*
 * Runs the brand step of the sell flow. It parses every brand from the JSON held by the session
 * manager and keeps those whose category list contains the category passed in the arguments. It
 * sorts them, puts letter brands before digit brands and marks the first brand of each character
 * as a header, and that pass also fills the character index column beside the list. Typing in the
 * search box filters through the brand adapter; clearing it rebuilds the default list. A brand
 * click stores the brand in SellStepManager, logs it and asks the sub-data presenter to check the
 * auto-quotation rule; the sub-data callbacks then open the next screen or show an error.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectBrand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.main.IMyItemView;
import com.alvefen.tclapplication.activity.Account.MyItems.main.MyItemPresenter;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemDataCount;
import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemTabDataCount;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.SellItem.EventCapture;
import com.alvefen.tclapplication.fragment.SellItem.SelectCondition.SelectConditionFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.ISubDataPresenter;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.ISubDataView;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectBrandStyleFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectItemMaterialFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectSubCategoryFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SelectSubCategoryTypeFragment;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SubData;
import com.alvefen.tclapplication.fragment.SellItem.SelectSubData.SubDataPresenter;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.marketing.CleverTapUtils;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.marketing.object.AmplitudeHelper;
import com.alvefen.tclapplication.object.Brand;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the view for its own sub-data presenter and for the MyItemPresenter made on each brand
 * click; the four IMyItemView callbacks at the end are empty, so that presenter's replies change
 * nothing here.
 */
public class SelectBrandFragment extends BaseSellFragment implements ISelectBrandView, ISubDataView, IMyItemView
{
    @BindView(R.id.recyclerView_brands)
    RecyclerView    rclBrand;

    @BindView(R.id.recyclerView_characters)
    RecyclerView    rclCharacters;

    @BindView(R.id.brand_header)
    TextView        tvBrandHeader;

    @BindView(R.id.search_brand)
    EditText        searchBar;

    @BindView(R.id.search_remove)
    ImageView       imgSearchRemove;

    private BrandAdapter mBrandAdapter;

    private CharacterAdapter mCharacterAdapter;

    private ISubDataPresenter subDataPresenter;

    /**
     * Root view kept across view re-creation so layout, adapters and listeners are built only once
     * per fragment instance.
     */
    private View view;

    /**
     * Holds the category id wrapped in commas, so the contains() test in getDefaultBrands matches
     * whole ids only: "12" becomes ",12,", which matches ",3,12," but not ",112,".
     */
    private String categoryId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Later calls skip inflation and return the cached view; onDestroyView detaches it from
        // its old parent so it can be attached again here.
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_select_brand, container, false);
            ButterKnife.bind(this, view);
            subDataPresenter = new SubDataPresenter(this);
            createView();
            createSearchBar();
        }
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Resets the host's step header, step number and skip button on every start, since other
        // sell steps share the same activity and change them.
        mActivity.setCurrentStep(0);
        mActivity.onShowSkipButton(View.GONE);
        mActivity.setStepName(getString(R.string.label_select_brand));
        mActivity.setStep(1);
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.ITEM_SUBMISSION_BRANDS.toString(), null, null, null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AmplitudeHelper.sendEvent("Sell - Submit items - Select Brand");
        GtmUtils.openScreenEvent(mActivity, "Sell - Submit items - Select Brand");
    }

    private void createView()
    {
        final Bundle bundle = getArguments();
        if ( bundle != null )
        {
            categoryId = "," + bundle.getString("BUNDLE_CATEGORY_ID") + ",";

            Log.e(SelectBrandFragment.class.getSimpleName(), categoryId);
        }

        rclCharacters.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // Starts with no characters; recheckTopBrands fills the column through updateCharacter
        // once the brand list is built.
        mCharacterAdapter = new CharacterAdapter(mActivity, new String[]{}, new CharacterAdapter.OnCharacterFocusListener()
        {
            @Override
            public void OnFocused ( String character )
            {
                mBrandAdapter.getPositionByCharacter(character);
            }
        });
        rclCharacters.setAdapter(mCharacterAdapter);

        rclCharacters.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {
            // Maps the touch height to a character row of 40 pixels
            @Override
            public boolean onInterceptTouchEvent ( @NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent )
            {
                // Each character row is taken as 40 pixels high. Every row maps straight to the
                // index of the same number, e.g. y = 85 gives row 2 and index 2.
                mBrandAdapter.getPositionByCharacter(mCharacterAdapter.getCharacter(((int) motionEvent.getY() / 40)));
                // Returning false lets the touch reach the character list, so it still scrolls and
                // clicks; the jump above runs on every touch event the list sees, moves included.
                return false;
            }

            @Override
            public void onTouchEvent ( @NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent )
            {
                Log.e("onTouchEvent", motionEvent.getX() + " - " + motionEvent.getY());
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent ( boolean b )
            {
            }
        });

        rclBrand.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // mCharacterAdapter must exist before this line, because recheckTopBrands calls
        // updateCharacter on it while the brand adapter is being built.
        mBrandAdapter = new BrandAdapter(SelectBrandFragment.this, recheckTopBrands(getDefaultBrands()), new BrandAdapter.OnBrandChangedListener()
        {
            @Override
            public void OnClicked ( Brand brand )
            {
                FirebaseAnalyticsUtils.isSellBrand(brand.getName());
                donationAction(brand);
            }

            @Override
            public void OnFocus ( int characterPos )
            {
                rclBrand.scrollToPosition(characterPos);
            }
        });
        rclBrand.setAdapter(mBrandAdapter);
        rclBrand.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled ( @NonNull RecyclerView recyclerView, int dx, int dy )
            {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager extends LinearLayoutManager, which
                // supplies findFirstVisibleItemPosition.
                LinearLayoutManager layoutManager = (GridLayoutManager) rclBrand.getLayoutManager();
                if ( layoutManager != null )
                {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, so the
                    // position is clamped to 0 before the adapter is asked for a character.
                    firstVisibleItemPosition = Math.max(firstVisibleItemPosition, 0);
                    // Keeps the sticky header in step with the character of the topmost visible
                    // brand while the list scrolls.
                    tvBrandHeader.setText(mBrandAdapter.getCharacter(firstVisibleItemPosition));
                }
            }
        });

        // Returning true consumes every editor action, not only search; search just hides the
        // keyboard, because filtering already happens as the text changes.
        searchBar.setOnEditorActionListener(( v, actionId, event ) ->
        {
            if ( actionId == EditorInfo.IME_ACTION_SEARCH )
            {
                Utils.hideKeyBoard(getActivity());
            }

            return true;
        });
    }

    /**
     * The brand id and name are stored before checkAutoQuotationRule, because that call reads the
     * brand id back from SellStepManager rather than from the clicked brand.
     */
    private void donationAction ( Brand brand )
    {
        Utils.hideKeyBoard(getActivity());

        SellStepManager.getInstance(mActivity).setItemBrandId(brand.getId());
        SellStepManager.getInstance(mActivity).setBrandName(brand.getName());

        // A fresh presenter per click, with this fragment as its view; the outcome of sentEvent is
        // ignored because the matching callbacks below are empty.
        IMyItemPresenter mPresenter = new MyItemPresenter(this);
        EventCapture eventCapture = new EventCapture();
        eventCapture.setField("brand");
        eventCapture.setVal(brand.getId());
        eventCapture.setLogId(String.valueOf(MyApplication.getSessionManager().getLogId()));
        eventCapture.setUtmMedium(MyApplication.getSessionManager().getUtmMedium());
        eventCapture.setUtmSource(MyApplication.getSessionManager().getUtmResource());
        eventCapture.setPlatform("android_app");
        mPresenter.sentEvent(eventCapture);

        subDataPresenter.checkAutoQuotationRule(
                MyApplication.getSessionManager().getToken(),
                SellStepManager.getInstance(mActivity).getItemCategoryId(),
                SellStepManager.getInstance(mActivity).getItemBrandId());

        GtmUtils.sellerSubmission(mActivity, "Step 3 - Brand", brand.getName());
        CleverTapUtils.Companion.sellSubmission("/sell/initiate-sell", "Step 3 - Brand", brand.getId());
    }

    private void createSearchBar ()
    {
        searchBar.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged ( CharSequence s, int start, int count, int after )
            {

            }

            @Override
            public void onTextChanged ( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged ( Editable s )
            {
                // Any non-empty text filters through the adapter; an empty box reparses the full
                // list, which also resets headers and the character column.
                String search = s.toString();
                if ( search.length() > 0 )
                {
                    mBrandAdapter.doSearchBrands(search);
                    imgSearchRemove.setVisibility(View.VISIBLE);
                }
                else
                {
                    mBrandAdapter.setBrands(recheckTopBrands(getDefaultBrands()));
                    imgSearchRemove.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void updateCharacter ( String[] characters )
    {
        mCharacterAdapter.setCharacters(characters);
    }

    @OnClick(R.id.search_remove)
    public void removeSearchBar ()
    {
        searchBar.setText("");
        Utils.hideKeyBoard(mActivity);
    }

    @OnClick(R.id.search_drawable)
    public void goSearchBar ()
    {
        Utils.hideKeyBoard(mActivity);

        // Text is trimmed first, so a box of only spaces shows the input error instead of
        // searching.
        if ( !searchBar.getText().toString().trim().equals("") )
        {
            mBrandAdapter.doSearchBrands(searchBar.getText().toString().trim());
        }
        else
        {
            Utils.showErrorDialog(mActivity, mActivity.getString(R.string.msg_input));
        }
    }

    /**
     * Walks the list in order and marks a brand as header when its first character, with all
     * digits folded into "#", has not appeared yet; the compare ignores case. Example: Apple,
     * Acer, adidas, Bose, 3M, 7Up gives characters "AB#" and headers on Apple, Bose and 3M only.
     */
    @Override
    public ArrayList<Brand> recheckTopBrands ( ArrayList<Brand> brands )
    {
        ArrayList<Brand> iBrands = new ArrayList<>();
        String characters = "";

        for ( int i = 0; i < brands.size(); i++ )
        {
            Brand item = brands.get(i);

            // Takes one character, so a brand with an empty name throws here.
            String firstChar = item.getName().substring(0, 1);

            if ( firstChar.matches("[0123456789]") )
            {
                firstChar = "#";
            }

            if ( !characters.toLowerCase().contains(firstChar.toLowerCase()) )
            {
                characters += firstChar;
                item.setHeader(true);
            }

            iBrands.add(item);
        }
        // split("") yields one entry per character, e.g. "AB#" gives "A", "B" and "#" for the
        // index column.
        updateCharacter(characters.split(""));

        return iBrands;
    }

    @Override
    public ArrayList<Brand> getDefaultBrands ()
    {
        ArrayList<Brand> new2Letters = new ArrayList<>();
        ArrayList<Brand> number = new ArrayList<>();
        ArrayList<Brand> mBrands = new ArrayList<>();

        // The complete brand catalogue is stored as JSON in the session, so it is parsed again
        // every time this runs.
        String sharedPreference = MyApplication.getSessionManager().getAllBrands();

        List<Brand> brands = Utils.getGsonManager().fromJson(sharedPreference, new TypeToken<List<Brand>>()
        {
        }.getType());

        for ( Brand item : brands )
        {
            item.setName(item.getName());
        }

        // String.compareTo is case-sensitive, so digits sort before uppercase letters and
        // uppercase before lowercase.
        Collections.sort(brands, new Comparator<Brand>()
        {
            @Override
            public int compare ( Brand brand, Brand t1 )
            {
                return brand.getName().compareTo(t1.getName());
            }
        });

        for ( Brand brand : brands )
        {
            // Wraps the brand's category list in commas to match the wrapped categoryId, so only
            // whole ids in a comma-separated list match.
            if ( ("," + brand.getCategoryId() + ",").contains(categoryId) )
            {
                String firstChar = brand.getName().substring(0, 1);
                if ( firstChar.matches("[0123456789]") )
                {
                    // Digit brands keep their real first digit but are shown under "#".
                    brand.setFirstCharacter(firstChar);
                    brand.setDisplayCharacter("#");
                    number.add(brand);
                }
                else
                {
                    brand.setFirstCharacter(firstChar);
                    brand.setDisplayCharacter(firstChar);
                    new2Letters.add(brand);
                }
            }
        }

        // Letter brands come first and digit brands last, each group keeping the sorted order:
        // sorted 3M, Apple, Zara becomes Apple, Zara, 3M.
        mBrands.addAll(new2Letters);
        mBrands.addAll(number);

        return mBrands;
    }

    /**
     * The step id picks the next screen: 4 to 7 open a sub-data picker that gets the list under
     * "SUB_DATA", and any other id goes straight to condition without arguments.
     */
    @Override
    public void onGetSubDataSuccess ( List<SubData> mSubData, int stepId )
    {
        Bundle bundle = new Bundle();
        // The cast is needed because putSerializable takes a Serializable; a list that is not an
        // ArrayList makes it throw.
        bundle.putSerializable("SUB_DATA", (ArrayList) mSubData);

        Fragment nextFragment;

        switch ( stepId )
        {
            case 4:
                nextFragment = new SelectSubCategoryFragment();
                nextFragment.setArguments(bundle);
                mActivity.replaceFragment(nextFragment, false);
                break;

            case 5:
                nextFragment = new SelectSubCategoryTypeFragment();
                nextFragment.setArguments(bundle);
                mActivity.replaceFragment(nextFragment, false);
                break;

            case 6:
                nextFragment = new SelectBrandStyleFragment();
                nextFragment.setArguments(bundle);
                mActivity.replaceFragment(nextFragment, false);
                break;

            case 7:
                nextFragment = new SelectItemMaterialFragment();
                nextFragment.setArguments(bundle);
                mActivity.replaceFragment(nextFragment, false);
                break;

            default:
                nextFragment = new SelectConditionFragment();
                mActivity.replaceFragment(nextFragment, false);
                break;
        }
    }

    @Override
    public void onGetSubDataFailed ( MessageError error )
    {
        // The error code is mapped to a CommonError value before the checks below.
        CommonError errorType = CommonError.fromInt(error.getCode());

        // The reply can come back after the fragment has left its activity, and getString would
        // then throw, so nothing is shown unless it is still added.
        if ( isAdded() )
        {
            switch ( errorType )
            {
                case NETWORK_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                // An expired session opens login and pops this step, so the user returns to the
                // flow only after signing in again.
                case SESSION_EXPIRED:
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    mActivity.onBackPressed();
                    break;
            }
        }
    }


    @Override
    public void onDestroyView ()
    {
        try
        {
            // A view that still has a parent cannot be added to another, so the cached root is
            // detached here to let onCreateView hand it back; any exception, such as a null view,
            // is only printed.
            ViewGroup parent = (ViewGroup) view.getParent();
            if ( parent != null )
            {
                parent.removeView(view);
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    /**
     * Replies to the event sent in donationAction; nothing is done on failure or success.
     */
    @Override
    public void onFailed ( MessageError error )
    {

    }

    @Override
    public void onSuccess ( MyItemDataCount data )
    {

    }

    @Override
    public void onTabCountSuccess ( String tabName, MyItemTabDataCount data )
    {

    }

    @Override
    public void onProfileSuccess ()
    {

    }

}
