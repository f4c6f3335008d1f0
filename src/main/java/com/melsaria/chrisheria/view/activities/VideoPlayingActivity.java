/*
 * Plays a video URL inside a new WebView placed at index 0 of a caller's container, showing a
 * loading bar and a stop icon until the page finishes. stopVideoPlayback later removes and
 * destroys that WebView; the two methods are linked only through that index.
 */
package com.melsaria.chrisheria.view.activities;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melsaria.chrisheria.R;

public abstract class VideoPlayingActivity extends CalligraphyActivity {

  public void playVideo(final ImageView playIcon, final FrameLayout container, final ProgressBar mVideoLoadingPB,
                        String videoUrl, Activity activity) {
    final WebView webView = new WebView(activity);
    webView.setVisibility(View.GONE);
    mVideoLoadingPB.setVisibility(View.VISIBLE);
    playIcon.setImageDrawable(getDrawable(R.drawable.ic_stop_video));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    // Index 0 is where stopVideoPlayback looks; a second call before stopping puts another WebView
    // in front, and a stop removes only that one.
    container.addView(webView, 0);
    webView.loadUrl(videoUrl);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        mVideoLoadingPB.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
      }
    });
  }

  public void stopVideoPlayback(FrameLayout containerLayout) {
    // Does nothing when the container is empty or its first child is not a WebView. The view
    // leaves the layout before its loading stops and it is destroyed.
    if (containerLayout.getChildCount() > 0 && containerLayout.getChildAt(0) instanceof WebView) {
      WebView webView = (WebView) containerLayout.getChildAt(0);
      webView.destroyDrawingCache();
      containerLayout.removeViewAt(0);
      webView.stopLoading();
      webView.destroy();
    }
  }
}
