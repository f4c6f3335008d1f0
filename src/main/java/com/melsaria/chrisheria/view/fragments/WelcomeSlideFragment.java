/*
 * Shows one welcome slide with a title and a body text. newInstance stores both strings in the
 * argument bundle and marks the fragment retained. onCreate reads the strings back into fields,
 * and onViewCreated binds the views and writes the lowercased title and the text into them.
 * onCreate therefore has to run before onViewCreated.
 */
package com.melsaria.chrisheria.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaria.chrisheria.R;

public class WelcomeSlideFragment extends Fragment {

    /**
     * The same keys are used by newInstance to write and by onCreate to read; changing only one
     * side leaves the field null.
     */
    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";

    @BindView(R.id.fws_tv_title)
    TextView mTitleTV;
    @BindView(R.id.fws_tv_text)
    TextView mTextTV;

    private String mTitle;
    private String mText;

    public static WelcomeSlideFragment newInstance(String title, String text) {
        WelcomeSlideFragment slideFragment = new WelcomeSlideFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(TEXT_KEY, text);
        slideFragment.setArguments(bundle);
        // A retained instance keeps this fragment object across configuration changes, so mTitle
        // and mText survive with it.
        slideFragment.setRetainInstance(true);
        return slideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, for example when the fragment is built with the no-arg constructor,
        // both fields become empty strings. A bundle that lacks a key gives null instead.
        mTitle = getArguments() != null ? getArguments().getString(TITLE_KEY) : "";
        mText = getArguments() != null ? getArguments().getString(TEXT_KEY) : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_slide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The title is shown in lower case using the default locale, so "Welcome" becomes
        // "welcome".
        mTitleTV.setText(mTitle.toLowerCase());
        mTextTV.setText(mText);
    }
}
