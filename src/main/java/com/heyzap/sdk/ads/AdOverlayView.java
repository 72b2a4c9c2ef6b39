/*
 * Builds a transparent overlay that sits over an ad, with a thin progress bar along the bottom, a
 * countdown number, and optional close and skip buttons. Taps on the overlay, the close area and
 * the skip area are passed to an OverlayListener if one is set. The constructor builds the
 * progress bar and countdown text, addCloseButton and showSkipButton add their buttons when
 * called, and updateCountdown redraws the number and bar width on the UI thread.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heyzap.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

class AdOverlayView extends FrameLayout {
  /**
   * Each callback is only invoked from a click handler, and only while a listener is set, so taps
   * before setListener are silently dropped.
   */
  public interface OverlayListener {
    void onSkip();

    void onClose();

    void onTap();
  }

  private RelativeLayout skipContainer;
  public OverlayListener listener;
  private RelativeLayout closeContainer;
  public View progressBar;
  public TextView countdownText;
  public String skipLabel = "Skip";
  private TextView skipText;
  private SimpleDateFormat secondsFormat;

  /**
   * The overlay's own click handler reports onTap. Taps on the close and skip containers, which
   * have their own click listeners, are handled by those containers and do not also reach onTap.
   */
  public AdOverlayView(Context context, VisibilityOptions ahVisibilityOptions) {
    super(context);

    this.setBackgroundColor(0);
    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener != null) {
          listener.onTap();
        }
      }
    });

    setupViews();
  }

  public void addCloseButton() {
    OnClickListener click = new OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener != null) {
          listener.onClose();
        }
      }
    };
    closeContainer = new RelativeLayout(getContext());
    closeContainer.setBackgroundColor(0);
    closeContainer.setOnClickListener(click);

    ImageView image = new ImageView(getContext());
    image.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    image.setPadding(0, Utils.dpToPixels(getContext(), 10), Utils.dpToPixels(getContext(), 10), 0);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

    closeContainer.addView(image, layoutParams);

    // The 100dp square touch area is much larger than the icon, so taps near the top-right corner
    // also close.
    LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(Utils.dpToPixels(getContext(), 100), Utils.dpToPixels(getContext(), 100));
    frameLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
    this.addView(closeContainer, frameLayoutParams);
  }

  /**
   * The context must be an Activity, because the view update is posted with runOnUiThread through
   * a cast.
   */
  public void updateCountdown(int millisLeft, final float percentComplete) {
    final DisplayMetrics displayMetrics =  getContext().getResources().getDisplayMetrics();

    if(secondsFormat == null) {
      secondsFormat = new SimpleDateFormat("s", Locale.US);
    }
    // the millisecond count is formatted as a date, yielding its seconds field
    String text = "";
    // Below one second the text is left empty, so the number disappears instead of showing 0.
    if(millisLeft >= 1000) {
      text = secondsFormat.format(millisLeft);
    }
    final SpannableString spannable = new SpannableString(text);
    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);

    ((Activity) getContext()).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(spannable != null) {
          countdownText.setText(spannable);
        }
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        // The bar width is a fraction of the full screen width, not the overlay's width. For
        // example, 0.25 on a 1080-pixel-wide screen gives a 270-pixel bar.
        layoutParams.width = (int)(percentComplete * displayMetrics.widthPixels);
        progressBar.setLayoutParams(layoutParams);
      }
    });
  }

  public void setListener(OverlayListener listener) {
    this.listener = listener;
  }

  public void showSkipButton(Boolean skipImmediately, long skipTimerOffset) {
    OnClickListener click = new OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener != null) {
          listener.onSkip();
        }
      }
    };

    skipContainer = new RelativeLayout(getContext());
    skipContainer.setBackgroundColor(0);
    skipContainer.setOnClickListener(click);

    LinearLayout innerLayout = new LinearLayout(getContext());
    innerLayout.setOrientation(LinearLayout.HORIZONTAL);
    innerLayout.setBackgroundColor(0);
    innerLayout.setGravity(Gravity.CENTER_VERTICAL);
    innerLayout.setPadding(0, Utils.dpToPixels(getContext(), 9), Utils.dpToPixels(getContext(), 9), 0);

    skipText = new TextView(getContext());
    skipText.setTextSize(20);
    skipText.setTextColor(Color.WHITE);
    skipText.setGravity(Gravity.CENTER);
    skipText.setShadowLayer(0.01f, -2, 2, Color.GRAY);

    // On SDK versions below 11, the text and the icon each get a 7dp right inset. On newer
    // versions the inset is 0.
    int bPad = Utils.getSdkVersion() < 11 ? Utils.dpToPixels(getContext(), 7) : 0;
    // The negative top padding pulls the label up by 2dp.
    skipText.setPadding(Utils.dpToPixels(getContext(), 7), Utils.dpToPixels(getContext(), -2), bPad, 0);
    innerLayout.addView(skipText, new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

    ImageView image = new ImageView(getContext());
    image.setImageResource(android.R.drawable.ic_media_next);
    if(Utils.getSdkVersion() < 11) {
      image.setPadding(0, 0, bPad, 0);
    }
    innerLayout.addView(image, new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

    skipContainer.addView(innerLayout, layoutParams);
    LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(Utils.dpToPixels(getContext(), 200), Utils.dpToPixels(getContext(), 150));
    frameLayoutParams.gravity = Gravity.RIGHT;

    this.addView(skipContainer, frameLayoutParams);

    // When skipping is allowed at once, the container stays enabled and shows skipLabel straight
    // away.
    if(skipImmediately) {
      skipContainer.setVisibility(RelativeLayout.VISIBLE);
      SpannableString spannable = new SpannableString(skipLabel);
      spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
      skipText.setText(spannable);
    }
    else {
      // The container is disabled until the timer finishes, so taps during the wait do not call
      // onSkip.
      skipContainer.setEnabled(false);

      final long interval = 100;
      new CountDownTimer(skipTimerOffset, interval) {
        @Override
        public void onFinish() {
          skipContainer.setEnabled(true);
          // skipLabel is read only when the timer ends, so any change made to it during the wait
          // still shows up.
          SpannableString spannable = new SpannableString(skipLabel);
          spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
          skipText.setText(spannable);
          skipText.setTextColor(Color.WHITE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
          // Rounding up keeps the shown count from reaching 0 early. For example, 2400 ms left
          // shows "Skip in 3", and 100 ms left shows "Skip in 1".
          String msg = "Skip in " + String.format("%d", (int)Math.ceil(millisUntilFinished / 1000.0));
          SpannableString spannable = new SpannableString(msg);
          spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
          skipText.setText(spannable);
        }
      }.start();
    }
  }

  public void setupViews() {
    this.progressBar = new RelativeLayout(getContext());
    this.progressBar.setBackgroundColor(Color.WHITE);

    // The bar starts at zero width and grows only through updateCountdown.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, Utils.dpToPixels(getContext(), 4));
    layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
    this.addView(progressBar, layoutParams);

    countdownText = new TextView(getContext());
    countdownText.setTextColor(Color.WHITE);
    countdownText.setGravity(Gravity.CENTER);

    // This padding is in raw pixels, not dp, and is applied only on devices that are not tablets.
    if(!Utils.isTablet(getContext())) {
      countdownText.setPadding(10, 10, 10, 10);
    }
    // This replaces the CENTER gravity set above, so the text ends up left-aligned.
    countdownText.setGravity(Gravity.LEFT);
    countdownText.setTextSize(40);

    countdownText.setShadowLayer(0.01f, -2, 2, Color.GRAY);

    FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    countdownParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
    // The countdown shares the bottom-left corner with the progress bar. The 12dp margin insets
    // the countdown from the left edge.
    countdownParams.leftMargin = Utils.dpToPixels(getContext(), 12);

    this.addView(countdownText, countdownParams);
  }
}
