/*
 * Wraps the views of R.layout.detail, a screen rooted in a RelativeLayout, in one object whose
 * final fields hold each of its 29 required children. Callers reach them without repeated lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind can also be
 * called on its own for a tree inflated elsewhere. It resolves the children one by one and builds
 * the instance only when every lookup succeeds; otherwise it throws with the resource name of the
 * first ID it could not find. The instance holds no other state, and no field changes after the
 * constructor runs.
 */
package com.stone.app.dhamma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stone.app.dhamma.R;

/**
 * Implements ViewBinding so that getRoot exposes the layout's top view. The constructor is
 * private, so instances come only from bind.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout type, which is the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with ID L_out_progress. The field name drops the underscores of the resource
   * name, as with detailToolbar, lOut2 and lOutMp3.
   */
  @NonNull
  public final LinearLayout LOutProgress;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final AppCompatImageButton btnBackward;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDecreaseText;

  @NonNull
  public final AppCompatImageButton btnForward;

  @NonNull
  public final AppCompatButton btnIncreaseText;

  /**
   * Declared as a plain ImageButton, while the other image buttons here are AppCompatImageButton.
   * The view the layout creates for btnOpen must be an ImageButton or a subclass, or the
   * assignment in bind throws.
   */
  @NonNull
  public final ImageButton btnOpen;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageButton btnRepeat;

  @NonNull
  public final AppCompatButton btnSpeedDown;

  @NonNull
  public final AppCompatButton btnSpeedUp;

  @NonNull
  public final AppCompatButton btnTranslate;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final LinearLayout lOut2;

  @NonNull
  public final LinearLayout lOutMp3;

  @NonNull
  public final ProgressBar progressBarDetail;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final RelativeLayout rOutTitle;

  @NonNull
  public final ScrollView scrollDetailParli;

  @NonNull
  public final ScrollView scrollDetailTranslate;

  /**
   * seekBar, switchAutoScroll and detailToolbar use the AppCompat widget classes, so the layout
   * has to produce those classes for these IDs.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SwitchCompat switchAutoScroll;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDetailParli;

  @NonNull
  public final TextView tvDetailTranslate;

  @NonNull
  public final TextView tvSpeedMeter;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only stores views that are already resolved and does no checks of its own. The non-null
   * arguments rely on bind having tested each lookup first.
   */
  private DetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LOutProgress,
      @NonNull LinearLayout box, @NonNull AppCompatImageButton btnBackward,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnDecreaseText,
      @NonNull AppCompatImageButton btnForward, @NonNull AppCompatButton btnIncreaseText,
      @NonNull ImageButton btnOpen, @NonNull AppCompatImageButton btnPlayPause,
      @NonNull AppCompatImageButton btnRepeat, @NonNull AppCompatButton btnSpeedDown,
      @NonNull AppCompatButton btnSpeedUp, @NonNull AppCompatButton btnTranslate,
      @NonNull Toolbar detailToolbar, @NonNull LinearLayout lOut2, @NonNull LinearLayout lOutMp3,
      @NonNull ProgressBar progressBarDetail, @NonNull TextView progressTextView,
      @NonNull RelativeLayout rOutTitle, @NonNull ScrollView scrollDetailParli,
      @NonNull ScrollView scrollDetailTranslate, @NonNull AppCompatSeekBar seekBar,
      @NonNull SwitchCompat switchAutoScroll, @NonNull LinearLayout test,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDetailParli,
      @NonNull TextView tvDetailTranslate, @NonNull TextView tvSpeedMeter,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.LOutProgress = LOutProgress;
    this.box = box;
    this.btnBackward = btnBackward;
    this.btnClose = btnClose;
    this.btnDecreaseText = btnDecreaseText;
    this.btnForward = btnForward;
    this.btnIncreaseText = btnIncreaseText;
    this.btnOpen = btnOpen;
    this.btnPlayPause = btnPlayPause;
    this.btnRepeat = btnRepeat;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.btnTranslate = btnTranslate;
    this.detailToolbar = detailToolbar;
    this.lOut2 = lOut2;
    this.lOutMp3 = lOutMp3;
    this.progressBarDetail = progressBarDetail;
    this.progressTextView = progressTextView;
    this.rOutTitle = rOutTitle;
    this.scrollDetailParli = scrollDetailParli;
    this.scrollDetailTranslate = scrollDetailTranslate;
    this.seekBar = seekBar;
    this.switchAutoScroll = switchAutoScroll;
    this.test = test;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDetailParli = tvDetailParli;
    this.tvDetailTranslate = tvDetailTranslate;
    this.tvSpeedMeter = tvSpeedMeter;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the root given to bind. After inflate, this is the view just inflated from
   * R.layout.detail, and it has a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout params for the root. Attaching is done here by
   * addView instead of by the inflater, so the same root object reaches bind either way.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A failed lookup therefore throws with the root already attached
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all 29 IDs. rootView must itself be a RelativeLayout, or
   * the cast that builds the instance throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and reaching the return
    // inside means every view was found. id is set before each lookup, so at the break it still
    // holds the ID that failed.
    missingId: {
      // Lookups follow the field order. If both seekBar and tvTotalTime were missing, only seekBar
      // would be reported, because its check comes first.
      id = R.id.L_out_progress;
      // The generic result takes the type of the local it is assigned to. A view with this ID but
      // an unrelated class throws ClassCastException here rather than breaking out.
      LinearLayout LOutProgress = ViewBindings.findChildViewById(rootView, id);
      if (LOutProgress == null) {
        break missingId;
      }

      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btnBackward;
      AppCompatImageButton btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDecreaseText;
      AppCompatButton btnDecreaseText = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseText == null) {
        break missingId;
      }

      id = R.id.btnForward;
      AppCompatImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnIncreaseText;
      AppCompatButton btnIncreaseText = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseText == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      ImageButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      AppCompatImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      AppCompatImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSpeedDown;
      AppCompatButton btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedUp;
      AppCompatButton btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      AppCompatButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // Resource ID detail_toolbar is bound to the field detailToolbar. R.menu.detail_toolbar has
      // the same name but is a separate resource with its own value.
      id = R.id.detail_toolbar;
      Toolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.l_out2;
      LinearLayout lOut2 = ViewBindings.findChildViewById(rootView, id);
      if (lOut2 == null) {
        break missingId;
      }

      id = R.id.l_out_mp3;
      LinearLayout lOutMp3 = ViewBindings.findChildViewById(rootView, id);
      if (lOutMp3 == null) {
        break missingId;
      }

      id = R.id.progressBarDetail;
      ProgressBar progressBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetail == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.rOutTitle;
      RelativeLayout rOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rOutTitle == null) {
        break missingId;
      }

      id = R.id.scrollDetailParli;
      ScrollView scrollDetailParli = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetailParli == null) {
        break missingId;
      }

      id = R.id.scrollDetailTranslate;
      ScrollView scrollDetailTranslate = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetailTranslate == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switchAutoScroll;
      SwitchCompat switchAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoScroll == null) {
        break missingId;
      }

      // test is required like every other child, so removing it from the layout makes bind throw.
      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDetailParli;
      TextView tvDetailParli = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailParli == null) {
        break missingId;
      }

      id = R.id.tvDetailTranslate;
      TextView tvDetailTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTranslate == null) {
        break missingId;
      }

      id = R.id.tvSpeedMeter;
      TextView tvSpeedMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMeter == null) {
        break missingId;
      }

      // This is the last check; passing it means all 29 lookups returned non-null.
      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is always reported before a wrong root
      // class is detected.
      return new DetailBinding((RelativeLayout) rootView, LOutProgress, box, btnBackward, btnClose,
          btnDecreaseText, btnForward, btnIncreaseText, btnOpen, btnPlayPause, btnRepeat,
          btnSpeedDown, btnSpeedUp, btnTranslate, detailToolbar, lOut2, lOutMp3, progressBarDetail,
          progressTextView, rOutTitle, scrollDetailParli, scrollDetailTranslate, seekBar,
          switchAutoScroll, test, tvCurrentTime, tvDetailParli, tvDetailTranslate, tvSpeedMeter,
          tvTotalTime);
    }
    // getResourceName returns the package:type/entry form. A missing tvTotalTime would produce
    // "Missing required view with ID: com.stone.app.dhamma:id/tvTotalTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches whoever called bind or inflate, and no
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
