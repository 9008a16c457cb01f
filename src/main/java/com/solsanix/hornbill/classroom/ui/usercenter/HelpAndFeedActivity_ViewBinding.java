/*
 * Binds HelpAndFeedActivity's five view fields by looking up each view id under a root view and
 * assigning the result to the matching field, and sets them back to null on unbind.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class HelpAndFeedActivity_ViewBinding implements Unbinder {
  private HelpAndFeedActivity target;

  @UiThread
  public HelpAndFeedActivity_ViewBinding(HelpAndFeedActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedActivity_ViewBinding(HelpAndFeedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.mQuestionInputEt = Utils.findRequiredViewAsType(source, R.id.question_input_et, "field 'mQuestionInputEt'", EditText.class);
    target.mQuestionInputIndexTv = Utils.findRequiredViewAsType(source, R.id.question_input_index_tv, "field 'mQuestionInputIndexTv'", TextView.class);
    target.mQuestionInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.question_input_phone_et, "field 'mQuestionInputPhoneEt'", EditText.class);
    target.mNormalQuestionRv = Utils.findRequiredViewAsType(source, R.id.normal_question_rv, "field 'mNormalQuestionRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionInputEt = null;
    target.mQuestionInputIndexTv = null;
    target.mQuestionInputPhoneEt = null;
    target.mNormalQuestionRv = null;
    target.refreshLayout = null;
  }
}
