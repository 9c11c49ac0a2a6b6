/*
 * Turns inflated layout views into their typed binding objects, and maps between layout resource
 * ids, view tag strings and binding variable names. The class is built around three static tables:
 * a resource-id-to-local-index table, a local-index-to-variable-name table and a
 * tag-to-resource-id table. getDataBinder uses the first table to pick a case, then checks the
 * root view's tag before constructing the matching binding class. getLayoutId and
 * convertBrIdToString answer reverse lookups from the other two tables. collectDependencies hands
 * back one further mapper that supplies its own answers for its own layouts.
 */
package com.alvefen.tclapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvefen.tclapplication.databinding.AboutPriceReductionDialogBindingImpl;
import com.alvefen.tclapplication.databinding.ActivityApiChannelBindingImpl;
import com.alvefen.tclapplication.databinding.ActivityProductImagePreviewBindingImpl;
import com.alvefen.tclapplication.databinding.ActivityVoucherBindingImpl;
import com.alvefen.tclapplication.databinding.AllowThisPrSelectDialogBindingImpl;
import com.alvefen.tclapplication.databinding.DialogKnowMoreBindingImpl;
import com.alvefen.tclapplication.databinding.DialogMyItemShowPrItemBindingImpl;
import com.alvefen.tclapplication.databinding.DialogMyItemShowUserTncAgreementBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentAddCheckoutAddressBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentAddEditAddressBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentCheckoutAddressesBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentMyAddressesBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentTlcCashHistoryBindingImpl;
import com.alvefen.tclapplication.databinding.FragmentTlcCashHistoryDetailBindingImpl;
import com.alvefen.tclapplication.databinding.ItemCriteriasChild1BindingImpl;
import com.alvefen.tclapplication.databinding.ItemMyOfferStatusBindingImpl;
import com.alvefen.tclapplication.databinding.KnowMoreItemBindingImpl;
import com.alvefen.tclapplication.databinding.MakeOfferCompleteDialogBindingImpl;
import com.alvefen.tclapplication.databinding.MakeOfferDialogBindingImpl;
import com.alvefen.tclapplication.databinding.NypGuideDialogBindingImpl;
import com.alvefen.tclapplication.databinding.OrderRefundMethodItemBindingImpl;
import com.alvefen.tclapplication.databinding.RowAboutPriceReductionBindingImpl;
import com.alvefen.tclapplication.databinding.RowAboutPriceReductionBottomBindingImpl;
import com.alvefen.tclapplication.databinding.RowAnnounceBindingImpl;
import com.alvefen.tclapplication.databinding.RowMyItemShowPrNoticeBindingImpl;
import com.alvefen.tclapplication.databinding.RvItemMyAddressBindingImpl;
import com.alvefen.tclapplication.databinding.RvItemNypGuideBindingImpl;
import com.alvefen.tclapplication.databinding.RvItemVoucherTncBindingImpl;
import com.alvefen.tclapplication.databinding.VoucherItemBindingImpl;
import com.alvefen.tclapplication.databinding.VoucherTncDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout must appear in four places that have to agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and an InnerLayoutIdLookup tag
 * entry. A layout registered in the lookup but missing from the switch falls out of the switch and
 * returns null. A layout present in the switch but not in the lookup is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run densely from 1 to 30 and never use 0. The missing-key result of
   * INTERNAL_LAYOUT_ID_LOOKUP.get is 0, so 0 must stay free to mean "not a layout of this mapper".
   * A new layout should take the next free positive number.
   */
  private static final int LAYOUT_ABOUTPRICEREDUCTIONDIALOG = 1;

  private static final int LAYOUT_ACTIVITYAPICHANNEL = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTIMAGEPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYVOUCHER = 4;

  private static final int LAYOUT_ALLOWTHISPRSELECTDIALOG = 5;

  private static final int LAYOUT_DIALOGKNOWMORE = 6;

  private static final int LAYOUT_DIALOGMYITEMSHOWPRITEM = 7;

  private static final int LAYOUT_DIALOGMYITEMSHOWUSERTNCAGREEMENT = 8;

  private static final int LAYOUT_FRAGMENTADDCHECKOUTADDRESS = 9;

  private static final int LAYOUT_FRAGMENTADDEDITADDRESS = 10;

  private static final int LAYOUT_FRAGMENTCHECKOUTADDRESSES = 11;

  private static final int LAYOUT_FRAGMENTMYADDRESSES = 12;

  private static final int LAYOUT_FRAGMENTTLCCASHHISTORY = 13;

  private static final int LAYOUT_FRAGMENTTLCCASHHISTORYDETAIL = 14;

  private static final int LAYOUT_ITEMCRITERIASCHILD1 = 15;

  private static final int LAYOUT_ITEMMYOFFERSTATUS = 16;

  private static final int LAYOUT_KNOWMOREITEM = 17;

  private static final int LAYOUT_MAKEOFFERCOMPLETEDIALOG = 18;

  private static final int LAYOUT_MAKEOFFERDIALOG = 19;

  private static final int LAYOUT_NYPGUIDEDIALOG = 20;

  private static final int LAYOUT_ORDERREFUNDMETHODITEM = 21;

  private static final int LAYOUT_ROWABOUTPRICEREDUCTION = 22;

  private static final int LAYOUT_ROWABOUTPRICEREDUCTIONBOTTOM = 23;

  private static final int LAYOUT_ROWANNOUNCE = 24;

  private static final int LAYOUT_ROWMYITEMSHOWPRNOTICE = 25;

  private static final int LAYOUT_RVITEMMYADDRESS = 26;

  private static final int LAYOUT_RVITEMNYPGUIDE = 27;

  private static final int LAYOUT_RVITEMVOUCHERTNC = 28;

  private static final int LAYOUT_VOUCHERITEM = 29;

  private static final int LAYOUT_VOUCHERTNCDIALOG = 30;

  /**
   * Maps each R.layout resource id to its local index. This keeps the switch in getDataBinder
   * keyed on small fixed constants instead of resource ids. The initial capacity of 30 equals the
   * number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put keys on the resource id, so two layouts sharing an id would leave only the later
    // index. The thirty puts here match the thirty switch cases one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_price_reduction_dialog, LAYOUT_ABOUTPRICEREDUCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_api_channel, LAYOUT_ACTIVITYAPICHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_image_preview, LAYOUT_ACTIVITYPRODUCTIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.allow_this_pr_select_dialog, LAYOUT_ALLOWTHISPRSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_know_more, LAYOUT_DIALOGKNOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_item_show_pr_item, LAYOUT_DIALOGMYITEMSHOWPRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_item_show_user_tnc_agreement, LAYOUT_DIALOGMYITEMSHOWUSERTNCAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_checkout_address, LAYOUT_FRAGMENTADDCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_edit_address, LAYOUT_FRAGMENTADDEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_addresses, LAYOUT_FRAGMENTCHECKOUTADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_addresses, LAYOUT_FRAGMENTMYADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tlc_cash_history, LAYOUT_FRAGMENTTLCCASHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tlc_cash_history_detail, LAYOUT_FRAGMENTTLCCASHHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_criterias_child1, LAYOUT_ITEMCRITERIASCHILD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_offer_status, LAYOUT_ITEMMYOFFERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.know_more_item, LAYOUT_KNOWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.make_offer_complete_dialog, LAYOUT_MAKEOFFERCOMPLETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.make_offer_dialog, LAYOUT_MAKEOFFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nyp_guide_dialog, LAYOUT_NYPGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_refund_method_item, LAYOUT_ORDERREFUNDMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_about_price_reduction, LAYOUT_ROWABOUTPRICEREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_about_price_reduction_bottom, LAYOUT_ROWABOUTPRICEREDUCTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_announce, LAYOUT_ROWANNOUNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_item_show_pr_notice, LAYOUT_ROWMYITEMSHOWPRNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_my_address, LAYOUT_RVITEMMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_nyp_guide, LAYOUT_RVITEMNYPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_voucher_tnc, LAYOUT_RVITEMVOUCHERTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_item, LAYOUT_VOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_tnc_dialog, LAYOUT_VOUCHERTNCDIALOG);
  }

  /**
   * Receives the root view of an inflated layout plus that layout's resource id, and returns a new
   * binding bound to that view. Unknown ids give null. A known id whose view has no tag raises
   * RuntimeException. A known id whose view carries any other tag raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so an id from outside this table yields
    // 0. That fails the positive check and skips straight to the null return without touching the
    // view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // may be tag-less without error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any case, so this fails fast
      // before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: compare the tag against one exact string, build that
      // layout's binding on a match, and otherwise throw with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTPRICEREDUCTIONDIALOG: {
          // The comparison is written literal-first, so it cannot throw even though tag is typed
          // as Object. A tag that is a non-String object never equals the literal. For example,
          // resource id R.layout.about_price_reduction_dialog maps to index 1. With the tag
          // "layout/about_price_reduction_dialog_0", it returns
          // AboutPriceReductionDialogBindingImpl; with any other tag, it throws below.
          if ("layout/about_price_reduction_dialog_0".equals(tag)) {
            return new AboutPriceReductionDialogBindingImpl(component, view);
          }
          // The message embeds the received tag so a mismatch between the view and this table
          // shows up in the exception text.
          throw new IllegalArgumentException("The tag for about_price_reduction_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPICHANNEL: {
          if ("layout/activity_api_channel_0".equals(tag)) {
            return new ActivityApiChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_api_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTIMAGEPREVIEW: {
          if ("layout/activity_product_image_preview_0".equals(tag)) {
            return new ActivityProductImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHER: {
          if ("layout/activity_voucher_0".equals(tag)) {
            return new ActivityVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLOWTHISPRSELECTDIALOG: {
          if ("layout/allow_this_pr_select_dialog_0".equals(tag)) {
            return new AllowThisPrSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for allow_this_pr_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKNOWMORE: {
          if ("layout/dialog_know_more_0".equals(tag)) {
            return new DialogKnowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_know_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYITEMSHOWPRITEM: {
          if ("layout/dialog_my_item_show_pr_item_0".equals(tag)) {
            return new DialogMyItemShowPrItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_item_show_pr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYITEMSHOWUSERTNCAGREEMENT: {
          if ("layout/dialog_my_item_show_user_tnc_agreement_0".equals(tag)) {
            return new DialogMyItemShowUserTncAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_item_show_user_tnc_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCHECKOUTADDRESS: {
          if ("layout/fragment_add_checkout_address_0".equals(tag)) {
            return new FragmentAddCheckoutAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_checkout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEDITADDRESS: {
          if ("layout/fragment_add_edit_address_0".equals(tag)) {
            return new FragmentAddEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTADDRESSES: {
          if ("layout/fragment_checkout_addresses_0".equals(tag)) {
            return new FragmentCheckoutAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYADDRESSES: {
          if ("layout/fragment_my_addresses_0".equals(tag)) {
            return new FragmentMyAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTLCCASHHISTORY: {
          if ("layout/fragment_tlc_cash_history_0".equals(tag)) {
            return new FragmentTlcCashHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tlc_cash_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTLCCASHHISTORYDETAIL: {
          if ("layout/fragment_tlc_cash_history_detail_0".equals(tag)) {
            return new FragmentTlcCashHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tlc_cash_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCRITERIASCHILD1: {
          if ("layout/item_criterias_child1_0".equals(tag)) {
            return new ItemCriteriasChild1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_criterias_child1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYOFFERSTATUS: {
          if ("layout/item_my_offer_status_0".equals(tag)) {
            return new ItemMyOfferStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_offer_status is invalid. Received: " + tag);
        }
        case  LAYOUT_KNOWMOREITEM: {
          if ("layout/know_more_item_0".equals(tag)) {
            return new KnowMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for know_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEOFFERCOMPLETEDIALOG: {
          if ("layout/make_offer_complete_dialog_0".equals(tag)) {
            return new MakeOfferCompleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_offer_complete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEOFFERDIALOG: {
          if ("layout/make_offer_dialog_0".equals(tag)) {
            return new MakeOfferDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_offer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NYPGUIDEDIALOG: {
          if ("layout/nyp_guide_dialog_0".equals(tag)) {
            return new NypGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nyp_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERREFUNDMETHODITEM: {
          if ("layout/order_refund_method_item_0".equals(tag)) {
            return new OrderRefundMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_refund_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWABOUTPRICEREDUCTION: {
          if ("layout/row_about_price_reduction_0".equals(tag)) {
            return new RowAboutPriceReductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_about_price_reduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWABOUTPRICEREDUCTIONBOTTOM: {
          if ("layout/row_about_price_reduction_bottom_0".equals(tag)) {
            return new RowAboutPriceReductionBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_about_price_reduction_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWANNOUNCE: {
          if ("layout/row_announce_0".equals(tag)) {
            return new RowAnnounceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_announce is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYITEMSHOWPRNOTICE: {
          if ("layout/row_my_item_show_pr_notice_0".equals(tag)) {
            return new RowMyItemShowPrNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_item_show_pr_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMMYADDRESS: {
          if ("layout/rv_item_my_address_0".equals(tag)) {
            return new RvItemMyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_my_address is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNYPGUIDE: {
          if ("layout/rv_item_nyp_guide_0".equals(tag)) {
            return new RvItemNypGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_nyp_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVOUCHERTNC: {
          if ("layout/rv_item_voucher_tnc_0".equals(tag)) {
            return new RvItemVoucherTncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_voucher_tnc is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERITEM: {
          if ("layout/voucher_item_0".equals(tag)) {
            return new VoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERTNCDIALOG: {
          if ("layout/voucher_tnc_dialog_0".equals(tag)) {
            return new VoucherTncDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher_tnc_dialog is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every
    // registered index has a case that either returns or throws, so none of them gets here.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. The switch has no cases, so for
   * every input that passes the tag check the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array returns null instead of
    // failing with a NullPointerException or an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other entries in the array are not examined
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of InnerLayoutIdLookup: turns a tag string back into its R.layout resource id. It
   * returns 0 for a null tag or an unknown tag, so 0 is the "not found" value callers must check
   * for.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null tag is handled before the map lookup so that both a null tag and an unregistered
    // tag produce the same result of 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unregistered tag. That null is mapped to 0 before unboxing,
    // which would otherwise throw a NullPointerException. For example, "layout/voucher_item_0"
    // returns R.layout.voucher_item, and "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable index into its name through InnerBrLookup. SparseArray.get returns
   * null for a missing key, so any id outside 0 to 11 yields null rather than an exception. For
   * example, 9 gives "viewModel" and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call. It holds one mapper instance, created by its no-argument
   * constructor, whose layouts and ids are answered by that mapper rather than by the tables here.
   * The list capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names keyed by index 0 to 11, read only through
   * convertBrIdToString. The field has package access, so classes in the same package can also
   * read it directly. Index 0 is "_all", and the other names appear in case-sensitive alphabetical
   * order.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 12 equals the twelve entries put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "brandItemClick");
      sKeys.put(3, "criteriaViewModel");
      sKeys.put(4, "fragment");
      sKeys.put(5, "noVoucherAvailableMsg");
      sKeys.put(6, "showNoVoucherMsg");
      sKeys.put(7, "showVoucherData");
      sKeys.put(8, "statusBackground");
      // "viewModel" at 9 and "viewmodel" at 10 are separate entries because the keys differ in
      // case. Each index returns its own spelling, so a caller must use the exact index for the
      // name it needs.
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewmodel");
      sKeys.put(11, "voucherActivity");
    }

    /**
     * A private constructor means the class is never instantiated; only its static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag string of each layout root mapped to that layout's resource id, read by
   * getLayoutId. Its keys must be exactly the literals compared in the getDataBinder switch. A tag
   * added in only one place makes getLayoutId and getDataBinder disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 30 matches the thirty tags registered below, one per local layout
     * index.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key follows the pattern "layout/<name>_0", where <name> is the layout resource name,
      // and each value is that layout's R.layout id. For example,
      // "layout/about_price_reduction_dialog_0" maps to R.layout.about_price_reduction_dialog. The
      // same id is also the key for index 1 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/about_price_reduction_dialog_0", R.layout.about_price_reduction_dialog);
      sKeys.put("layout/activity_api_channel_0", R.layout.activity_api_channel);
      sKeys.put("layout/activity_product_image_preview_0", R.layout.activity_product_image_preview);
      sKeys.put("layout/activity_voucher_0", R.layout.activity_voucher);
      sKeys.put("layout/allow_this_pr_select_dialog_0", R.layout.allow_this_pr_select_dialog);
      sKeys.put("layout/dialog_know_more_0", R.layout.dialog_know_more);
      sKeys.put("layout/dialog_my_item_show_pr_item_0", R.layout.dialog_my_item_show_pr_item);
      sKeys.put("layout/dialog_my_item_show_user_tnc_agreement_0", R.layout.dialog_my_item_show_user_tnc_agreement);
      sKeys.put("layout/fragment_add_checkout_address_0", R.layout.fragment_add_checkout_address);
      sKeys.put("layout/fragment_add_edit_address_0", R.layout.fragment_add_edit_address);
      sKeys.put("layout/fragment_checkout_addresses_0", R.layout.fragment_checkout_addresses);
      sKeys.put("layout/fragment_my_addresses_0", R.layout.fragment_my_addresses);
      sKeys.put("layout/fragment_tlc_cash_history_0", R.layout.fragment_tlc_cash_history);
      sKeys.put("layout/fragment_tlc_cash_history_detail_0", R.layout.fragment_tlc_cash_history_detail);
      sKeys.put("layout/item_criterias_child1_0", R.layout.item_criterias_child1);
      sKeys.put("layout/item_my_offer_status_0", R.layout.item_my_offer_status);
      sKeys.put("layout/know_more_item_0", R.layout.know_more_item);
      sKeys.put("layout/make_offer_complete_dialog_0", R.layout.make_offer_complete_dialog);
      sKeys.put("layout/make_offer_dialog_0", R.layout.make_offer_dialog);
      sKeys.put("layout/nyp_guide_dialog_0", R.layout.nyp_guide_dialog);
      sKeys.put("layout/order_refund_method_item_0", R.layout.order_refund_method_item);
      sKeys.put("layout/row_about_price_reduction_0", R.layout.row_about_price_reduction);
      sKeys.put("layout/row_about_price_reduction_bottom_0", R.layout.row_about_price_reduction_bottom);
      sKeys.put("layout/row_announce_0", R.layout.row_announce);
      sKeys.put("layout/row_my_item_show_pr_notice_0", R.layout.row_my_item_show_pr_notice);
      sKeys.put("layout/rv_item_my_address_0", R.layout.rv_item_my_address);
      sKeys.put("layout/rv_item_nyp_guide_0", R.layout.rv_item_nyp_guide);
      sKeys.put("layout/rv_item_voucher_tnc_0", R.layout.rv_item_voucher_tnc);
      sKeys.put("layout/voucher_item_0", R.layout.voucher_item);
      sKeys.put("layout/voucher_tnc_dialog_0", R.layout.voucher_tnc_dialog);
    }

    /**
     * A private constructor means the class is never instantiated; only its static map is used,
     * through getLayoutId.
     */
    private InnerLayoutIdLookup() {}
  }
}
