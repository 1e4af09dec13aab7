/*
 * Binds the vendor list layout by finding its child views under an already inflated root and
 * keeping them in final fields. The static bind method looks up each required view in a fixed
 * order and stops at the first one that is missing. It then either passes every found view to the
 * constructor or throws with the name of the missing ID. The constructor keeps only some of the
 * views it receives. getRoot hands back the same root view that bind received.
 */
package com.onetrust.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.onetrust.otpublishers.headless.R;

/**
 * <p>
 * This class has a reference to the UI components of the vendor list layout
 */
public final class VendorListBinding implements ViewBinding {
    /**
     * Root view of the layout
     */
    public final RelativeLayout rootLayout;

    /** Title textview of the page */
    public final TextView pageTitle;

    /** Toggle component to enable/disable all consents at once */
    public final SwitchCompat consentToggle;

    /** Back button */
    public final ImageView backButton;

    /** Section header for the general vendors */
    public final AppCompatButton generalVendorsButton;

    /** Section header for the Google vendors */
    public final AppCompatButton googleVendorsButton;

    /** Section header for the IAB vendors */
    public final AppCompatButton iabVendorsButton;

    /** Button to filter the vendor list */
    public final ImageView filterButton;

    /** Footer layout */
    public final RelativeLayout footerLayout;

    /** RV to have the list of vendors */
    public final RecyclerView vendorsList;

    /** Search view for vendors */
    public final SearchView searchView;

    /** Card holding the section headers */
    public final CardView tabLayout;

    /** Title for the allow-all toggle */
    public final TextView allowAllTitle;

    /** Button to save user's consents/preferences */
    public final Button confirmChoicesButton;

    /** Root view of the layout, same as rootLayout */
    public final RelativeLayout contentLayout;

    /** Separator view */
    public final View separatorView;

    /**
     * Argument order must match the call in bind exactly: several parameters share a type, such as
     * the three SwitchCompat and three RelativeLayout arguments, so a swap would still compile but
     * wire the wrong view. allLegIntToggle, allowAllToggle, consentText, legIntText,
     * searchBarLayout and view2 are accepted but not assigned to any field.
     */
    public VendorListBinding(RelativeLayout rootView, TextView vlTitle, SwitchCompat consentToggle,
                             SwitchCompat allLegIntToggle, SwitchCompat allowAllToggle, ImageView backButton,
                             AppCompatButton buttonGeneralVendors, AppCompatButton buttonGoogleVendors, AppCompatButton buttonIabVendors,
                             TextView consentText, ImageView filterVendors, RelativeLayout footerLayout, TextView legIntText,
                             RecyclerView rvVendorsList, LinearLayout searchBarLayout, SearchView vendorSearchSearchView, CardView tabLayout,
                             TextView vendorAllowAllTitle, Button vendorConfirmChoicesBtn, RelativeLayout vendorListContentRootLayout,
                             View view2, View view3) {
        // rootView is the same object bind cast from its argument, so rootLayout is the view whose
        // children were searched.
        this.rootLayout = rootView;
        this.pageTitle = vlTitle;
        this.consentToggle = consentToggle;
        this.backButton = backButton;
        this.generalVendorsButton = buttonGeneralVendors;
        this.googleVendorsButton = buttonGoogleVendors;
        this.iabVendorsButton = buttonIabVendors;
        this.filterButton = filterVendors;
        this.footerLayout = footerLayout;
        this.vendorsList = rvVendorsList;
        this.searchView = vendorSearchSearchView;
        this.tabLayout = tabLayout;
        this.allowAllTitle = vendorAllowAllTitle;
        this.confirmChoicesButton = vendorConfirmChoicesBtn;
        // When built through bind, this is the same object as rootLayout, because bind passes the
        // cast root for both arguments.
        this.contentLayout = vendorListContentRootLayout;
        // Only view3 is kept; the view2 argument is dropped here.
        this.separatorView = view3;
    }

    /**
     * Returning rootLayout means code that attaches the binding to a window or fragment gets back
     * exactly the view passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup is nested inside the null check of the one before it, so a lookup runs only when
     * every earlier view was found. Preconditions are that rootView contains a view for every
     * listed ID with a compatible type, and that rootView itself is a RelativeLayout. No view is
     * created here; all are found in the existing tree.
     */
    public static VendorListBinding bind(View rootView) {
        // id is reassigned just before each lookup and never reset, so when a null check fails it
        // still holds the ID that was not found; the error at the end relies on this.
        int id;
        id = R.id.VL_page_title;
        TextView vlTitle = rootView.findViewById(id);
        if (vlTitle != null) {
            id = R.id.all_consent_toggle;
            SwitchCompat consentToggle = rootView.findViewById(id);
            if (consentToggle != null) {
                id = R.id.all_leg_int_toggle;
                SwitchCompat allLegIntToggle = rootView.findViewById(id);
                if (allLegIntToggle != null) {
                    id = R.id.allow_all_toggle;
                    SwitchCompat allowAllToggle = rootView.findViewById(id);
                    if (allowAllToggle != null) {
                        id = R.id.back_from_vendorlist;
                        ImageView backButton = rootView.findViewById(id);
                        if (backButton != null) {
                            id = R.id.button_general_vendors;
                            AppCompatButton buttonGeneralVendors = rootView.findViewById(id);
                            if (buttonGeneralVendors != null) {
                                id = R.id.button_google_vendors;
                                AppCompatButton buttonGoogleVendors = rootView.findViewById(id);
                                if (buttonGoogleVendors != null) {
                                    id = R.id.button_iab_vendors;
                                    AppCompatButton buttonIabVendors = rootView.findViewById(id);
                                    if (buttonIabVendors != null) {
                                        id = R.id.consent_text;
                                        TextView consentText = rootView.findViewById(id);
                                        if (consentText != null) {
                                            id = R.id.filter_vendors;
                                            ImageView filterVendors = rootView.findViewById(id);
                                            if (filterVendors != null) {
                                                id = R.id.footer_layout;
                                                RelativeLayout footerLayout = rootView.findViewById(id);
                                                if (footerLayout != null) {
                                                    id = R.id.leg_int_text;
                                                    TextView legIntText = rootView.findViewById(id);
                                                    if (legIntText != null) {
                                                        id = R.id.rv_vendors_list;
                                                        RecyclerView rvVendorsList = rootView.findViewById(id);
                                                        if (rvVendorsList != null) {
                                                            id = R.id.search_bar_layout;
                                                            LinearLayout searchBarLayout = rootView.findViewById(id);
                                                            if (searchBarLayout != null) {
                                                                id = R.id.search_vendor;
                                                                SearchView vendorSearchSearchView = rootView.findViewById(id);
                                                                if (vendorSearchSearchView != null) {
                                                                    id = R.id.tab_layout;
                                                                    CardView tabLayout = rootView.findViewById(id);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.vendor_allow_all_title;
                                                                        TextView vendorAllowAllTitle = rootView.findViewById(id);
                                                                        if (vendorAllowAllTitle != null) {
                                                                            id = R.id.vendors_confirm_choices_btn;
                                                                            Button vendorConfirmChoicesBtn = rootView.findViewById(id);
                                                                            if (vendorConfirmChoicesBtn != null) {
                                                                                // The root is reused as the content layout instead
                                                                                // of being looked up. The cast throws
                                                                                // ClassCastException if the root is not a
                                                                                // RelativeLayout, and this happens before view2 and
                                                                                // view3 are checked.
                                                                                RelativeLayout vendorListContentRootLayout =
                                                                                        (RelativeLayout) rootView;
                                                                                id = R.id.view2;
                                                                                View view2 = rootView.findViewById(id);
                                                                                if (view2 != null) {
                                                                                    id = R.id.view3;
                                                                                    View view3 = rootView.findViewById(id);
                                                                                    if (view3 != null) {
                                                                                        // Reached only when all lookups returned non-null.
                                                                                        // The root is cast again here for the rootView
                                                                                        // parameter, so both root fields hold the same
                                                                                        // object.
                                                                                        return new VendorListBinding((RelativeLayout) rootView, vlTitle,
                                                                                                consentToggle, allLegIntToggle, allowAllToggle, backButton,
                                                                                                buttonGeneralVendors, buttonGoogleVendors, buttonIabVendors,
                                                                                                consentText, filterVendors, footerLayout, legIntText,
                                                                                                rvVendorsList, searchBarLayout, vendorSearchSearchView,
                                                                                                tabLayout, vendorAllowAllTitle, vendorConfirmChoicesBtn,
                                                                                                vendorListContentRootLayout, view2, view3);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check. For example, if the layout has no
        // filter_vendors view, the checks through consent_text pass, id was last set to
        // R.id.filter_vendors, and getResourceName turns that into the package:type/entry form
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with some views
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
