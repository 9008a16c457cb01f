/*
 * Binds StudentClassMessageActivity's single RecyclerView field by id from a source view, which
 * defaults to the window's decor view. The field is cleared on unbind, which throws
 * IllegalStateException if it runs a second time.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class StudentClassMessageActivity_ViewBinding implements Unbinder {
  private StudentClassMessageActivity target;

  @UiThread
  public StudentClassMessageActivity_ViewBinding(StudentClassMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentClassMessageActivity_ViewBinding(StudentClassMessageActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.class_message_rv, "field 'mMessageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentClassMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRv = null;
  }
}
