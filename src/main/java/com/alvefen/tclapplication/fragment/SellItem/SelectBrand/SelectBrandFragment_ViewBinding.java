/*
 * Wires SelectBrandFragment to its layout: the constructor looks up the five annotated views by
 * id, assigns them to the fragment's fields and attaches click listeners that call removeSearchBar
 * and goSearchBar. unbind reverses this by clearing those fields and detaching both listeners. It
 * can run only once, because target is nulled on the first call.
 */
package com.alvefen.tclapplication.fragment.SellItem.SelectBrand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class SelectBrandFragment_ViewBinding implements Unbinder
{
    private SelectBrandFragment target;

    /**
     * Keeps the remove-search view so unbind can detach its listener.
     */
    private View view7f090683;

    /**
     * Keeps the search icon view so unbind can detach its listener; the fragment has no field for
     * it.
     */
    private View view7f09067b;

    @UiThread
    public SelectBrandFragment_ViewBinding ( SelectBrandFragment target, View source )
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
        // string names the field in that error.
        target.rclBrand = Utils.findRequiredViewAsType(source, R.id.recyclerView_brands, "field 'rclBrand'", RecyclerView.class);
        target.rclCharacters = Utils.findRequiredViewAsType(source, R.id.recyclerView_characters, "field 'rclCharacters'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBar'", EditText.class);
        target.tvBrandHeader = Utils.findRequiredViewAsType(source, R.id.brand_header, "field 'tvBrandHeader'", TextView.class);

        View view;
        // One lookup serves both the imgSearchRemove field and its click handler, so the view is
        // fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.search_remove, "field 'imgSearchRemove' and method 'removeSearchBar'");
        target.imgSearchRemove = Utils.castView(view, R.id.search_remove, "field 'imgSearchRemove'", ImageView.class);
        view7f090683 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick ( View p0 )
            {
                target.removeSearchBar();
            }
        });

        view = Utils.findRequiredView(source, R.id.search_drawable, "method 'goSearchBar'");
        view7f09067b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick ( View p0 )
            {
                target.goSearchBar();
            }
        });
    }

    @Override
    public void unbind ()
    {
        // A second unbind finds target already null and throws, which keeps the fields from being
        // cleared twice.
        SelectBrandFragment target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rclBrand = null;
        target.rclCharacters = null;
        target.searchBar = null;
        target.tvBrandHeader = null;
        target.imgSearchRemove = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into a fragment whose fields are now null.
        view7f090683.setOnClickListener(null);
        view7f090683 = null;
        view7f09067b.setOnClickListener(null);
        view7f09067b = null;
    }
}
