/*
 * Shows a single page made of an image, a title and a text. newInstance stores the three resource
 * ids as arguments, onCreate reads them back, and onCreateView loads each resource into its view.
 */
package com.melsaria.chrisheria.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaria.chrisheria.R;

public class ScreenSlidePageFragment extends Fragment {

    /**
     * ARGUMENT'S KEYS
     */
    private static final String TITLE = "title";
    private static final String TEXT = "text";
    private static final String IMAGE = "image";

    /**
     * VARIABLES
     */
    private int title;
    private int text;
    private int image;

    public static ScreenSlidePageFragment newInstance(int title, int text, int image) {
        ScreenSlidePageFragment slidePageFragment = new
                ScreenSlidePageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TITLE, title);
        arguments.putInt(TEXT, text);
        arguments.putInt(IMAGE, image);
        slidePageFragment.setArguments(arguments);
        // Retaining the instance keeps the same fragment across configuration changes.
        slidePageFragment.setRetainInstance(true);
        return slidePageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments each id becomes -1, which the resource lookups in onCreateView cannot
        // resolve, so pages should be created through newInstance.
        title = getArguments() != null ? getArguments().getInt(TITLE) : -1;
        text = getArguments() != null ? getArguments().getInt(TEXT) : -1;
        image = getArguments() != null ? getArguments().getInt(IMAGE) : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        ImageView imageView = rootView.findViewById(R.id.image_boarding);
        imageView.setImageDrawable(getResources().getDrawable(image));
        TextView titleTextView = rootView.findViewById(R.id.title_boarding);
        titleTextView.setText(getResources().getString(title));
        TextView textTextView = rootView.findViewById(R.id.text_boarding);
        textTextView.setText(getResources().getString(text));
        return rootView;
    }
}
