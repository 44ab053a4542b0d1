/*
 * Shows a screen of buttons, each of which adds the search term given at creation to a fixed
 * search address for one shopping site and opens the result in the app's OpenWebView activity.
 * newInstance puts the term in the argument bundle, onCreate copies it into mSearchTerm, and
 * onCreateView wires each button's click to build its address and hand it to openWebview. The
 * fragment should be made through newInstance, since the click handlers read only mSearchTerm.
 */
package com.syrivo.shopzalora.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syrivo.shopzalora.R;

public class BlankFragment extends Fragment {
    // Argument key for the search term passed to the fragment
    public static final String ARG_SEARCH_TERM = "shoes";


    /**
     * Each prefix ends exactly where the search term belongs, so a click only has to concatenate:
     * a prefix plus "boots" is the full query address.
     */
    public static final String URL_LAZADA = "https://www.lazada.com.ph/catalog/?q=";
    public static final String URL_ZAROLA = "https://www.zalora.com.ph/women/clothing/bras/?category_id=809&q=";
    public static final String URL_SHOPEE = "https://shopee.com.my/search?keyword=";

    public static final String URL_BERSHKA = "https://www.bershka.com/ph/q/";
    public static final String URL_BANGGOOD = "https://www.banggood.in/search/";
    public static final String URL_ASOS = "https://www.asos.com/search/?q=";
    public static final String URL_OLX = "https://www.olx.com/items/q-";
    public static final String URL_EBAY = "https://www.ebay.com/sch/185100/i.html?_from=R40&_nkw=";
    public static final String URL_AMAZON = "https://www.amazon.com/s?k=";
    /**
     * Intent extra key under which openWebview passes the address, so the receiving activity has
     * to read the same key.
     */
    public static final String URL = "url";


    private String mSearchTerm;

    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * The term goes into the arguments bundle rather than a field because the framework rebuilds
     * fragments through the empty constructor and gives back only their arguments.
     */
    public static BlankFragment newInstance(String searchTerm) {
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_TERM, searchTerm);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mSearchTerm stays null, and string concatenation then ends every
            // URL with the text null.
            mSearchTerm = getArguments().getString(ARG_SEARCH_TERM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_blank, container, false);



        view.findViewById(R.id.lazada).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSearchTerm is read when the button is clicked, not when the listener is
                // created, so the value set in onCreate is the one used.
                String url = URL_LAZADA + mSearchTerm;
                openWebview(url);
            }
        });

        view.findViewById(R.id.zarola).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_ZAROLA + mSearchTerm;
                openWebview(url);
            }
        });

        view.findViewById(R.id.shopee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_SHOPEE + mSearchTerm;
                openWebview(url);
            }
        });

        view.findViewById(R.id.bershka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_BERSHKA + mSearchTerm;
                openWebview(url);
            }
        });

        // This site puts the term in the path, so a suffix follows it: the term "bag" gives the
        // prefix, then "bag.html?from=nav".
        view.findViewById(R.id.bangood).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_BANGGOOD + mSearchTerm+".html?from=nav";
                openWebview(url);
            }
        });

        view.findViewById(R.id.asos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_ASOS + mSearchTerm;
                openWebview(url);
            }
        });

        view.findViewById(R.id.olx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_OLX + mSearchTerm;
                openWebview(url);
            }
        });


        view.findViewById(R.id.ebay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = URL_EBAY + mSearchTerm;
                openWebview(url);
            }
        });

        view.findViewById(R.id.amazon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed suffix follows the term: "bag" gives the prefix, then
                // "bag.&ref=nb_sb_noss_2".
                String url = URL_AMAZON + mSearchTerm+".&ref=nb_sb_noss_2";
                openWebview(url);
            }
        });

        return view;
    }

    /**
     * Logs the address with the tag main_url= and starts OpenWebView with it under the URL key.
     * getActivity() supplies the context, so this runs only while the fragment is attached to an
     * activity.
     */
    void openWebview(String url) {
        Log.i("main_url=", url);
        startActivity(new Intent(getActivity(), OpenWebView.class).putExtra(URL, url));
    }
}
