/*
 * Wires QuestionAnswerFragment's seven question rows. For each row, the constructor finds the view
 * by id, casts it into the matching fragment field and sets a debouncing click listener that
 * passes the clicked view to onViewClicked, which tells the rows apart by id. unbind clears the
 * fragment fields and the listeners, and because it nulls target, a second call throws.
 */
package com.solbenix.app.biz.mine.question;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class QuestionAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it shows whether the bindings are still live.
   */
  private QuestionAnswerFragment target;

  /**
   * The row views are held here apart from the fragment's fields so unbind can still remove their
   * listeners after clearing those fields.
   */
  private View rlQuestion1View;

  private View rlQuestion2View;

  private View rlQuestion3View;

  private View rlQuestion4View;

  private View rlQuestion5View;

  private View rlQuestion6View;

  private View rlQuestion7View;

  public QuestionAnswerFragment_ViewBinding(final QuestionAnswerFragment target, View source) {
    this.target = target;

    // Reused for each row in turn; each lookup throws if the id is missing from the inflated
    // layout or the view is not a RelativeLayout.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_question_1, "field 'rlQuestion1' and method 'onViewClicked'");
    target.rlQuestion1 = Utils.castView(view, R.id.rl_question_1, "field 'rlQuestion1'", RelativeLayout.class);
    rlQuestion1View = view;
    // The debouncing listener ignores repeat clicks until the reset it posts to the main thread
    // runs, so a fast double tap on a row does not open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than the row lets the single handler switch on the clicked id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_2, "field 'rlQuestion2' and method 'onViewClicked'");
    target.rlQuestion2 = Utils.castView(view, R.id.rl_question_2, "field 'rlQuestion2'", RelativeLayout.class);
    rlQuestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_3, "field 'rlQuestion3' and method 'onViewClicked'");
    target.rlQuestion3 = Utils.castView(view, R.id.rl_question_3, "field 'rlQuestion3'", RelativeLayout.class);
    rlQuestion3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_4, "field 'rlQuestion4' and method 'onViewClicked'");
    target.rlQuestion4 = Utils.castView(view, R.id.rl_question_4, "field 'rlQuestion4'", RelativeLayout.class);
    rlQuestion4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_5, "field 'rlQuestion5' and method 'onViewClicked'");
    target.rlQuestion5 = Utils.castView(view, R.id.rl_question_5, "field 'rlQuestion5'", RelativeLayout.class);
    rlQuestion5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_6, "field 'rlQuestion6' and method 'onViewClicked'");
    target.rlQuestion6 = Utils.castView(view, R.id.rl_question_6, "field 'rlQuestion6'", RelativeLayout.class);
    rlQuestion6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_7, "field 'rlQuestion7' and method 'onViewClicked'");
    target.rlQuestion7 = Utils.castView(view, R.id.rl_question_7, "field 'rlQuestion7'", RelativeLayout.class);
    rlQuestion7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerFragment target = this.target;
    // Fails on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first so the fragment holds no views past its view lifetime; the
    // stored row views still allow each listener to be removed afterwards.
    target.rlQuestion1 = null;
    target.rlQuestion2 = null;
    target.rlQuestion3 = null;
    target.rlQuestion4 = null;
    target.rlQuestion5 = null;
    target.rlQuestion6 = null;
    target.rlQuestion7 = null;

    // Removing each listener drops the anonymous class's reference to the fragment from that view.
    rlQuestion1View.setOnClickListener(null);
    rlQuestion1View = null;
    rlQuestion2View.setOnClickListener(null);
    rlQuestion2View = null;
    rlQuestion3View.setOnClickListener(null);
    rlQuestion3View = null;
    rlQuestion4View.setOnClickListener(null);
    rlQuestion4View = null;
    rlQuestion5View.setOnClickListener(null);
    rlQuestion5View = null;
    rlQuestion6View.setOnClickListener(null);
    rlQuestion6View = null;
    rlQuestion7View.setOnClickListener(null);
    rlQuestion7View = null;
  }
}
