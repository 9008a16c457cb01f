/*
 * Wires the form of a CreateClassActivity. Three text inputs, the address label, three edit icons,
 * the create button and the address row are found by id, and each of the five clickable views
 * sends its taps to onClickView. The address row is bound only for its listener and has no field
 * in the activity. The one-argument constructor binds from the window's decor view, and the
 * two-argument one binds from any root. unbind nulls the eight fields, detaches the five listeners
 * and refuses a second call.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
    private CreateClassActivity target;
    /**
     * The only reference to the address row, which unbind needs to remove its listener.
     */
    private View addressAreaRlView;
    /**
     * This and the next three fields mirror bound fields, so their listeners can still be detached
     * after those fields are nulled.
     */
    private View schoolEditIvView;
    private View classNameEditIvView;
    private View teacherNameEditIvView;
    private View createClassTvView;

    @UiThread
    public CreateClassActivity_ViewBinding(CreateClassActivity target) {
        // The decor view holds the whole window, so every id in the activity's content is found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
        this.target = target;

        View view;
        // The message names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.create_class_address_area_rl, "method 'onClickView'");
        addressAreaRlView = view;
        // All five listeners call the same onClickView, and the activity chooses the action from
        // the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.create_class_address_tv, "field 'mAddressTv'", TextView.class);
        target.mSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.create_class_school_name_et, "field 'mSchoolNameEt'", EditText.class);
        // Found once as a View and then cast for the field, so the field and the listener share
        // one object.
        view = Utils.findRequiredView(source, R.id.create_class_school_edit_iv, "field 'mSchoolEditIv' and method 'onClickView'");
        target.mSchoolEditIv = Utils.castView(view, R.id.create_class_school_edit_iv, "field 'mSchoolEditIv'", ImageView.class);
        schoolEditIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mClassNameEt = Utils.findRequiredViewAsType(source, R.id.create_class_class_name_et, "field 'mClassNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_class_class_name_edit_iv, "field 'mClassNameEditIv' and method 'onClickView'");
        target.mClassNameEditIv = Utils.castView(view, R.id.create_class_class_name_edit_iv, "field 'mClassNameEditIv'", ImageView.class);
        classNameEditIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTeacherNameEt = Utils.findRequiredViewAsType(source, R.id.create_class_teacher_name_et, "field 'mTeacherNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_class_teacher_name_edit_iv, "field 'mTeacherNameEditIv' and method 'onClickView'");
        target.mTeacherNameEditIv = Utils.castView(view, R.id.create_class_teacher_name_edit_iv, "field 'mTeacherNameEditIv'", ImageView.class);
        teacherNameEditIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_class_tv, "field 'createClassTv' and method 'onClickView'");
        target.createClassTv = Utils.castView(view, R.id.create_class_tv, "field 'createClassTv'", TextView.class);
        createClassTvView = view;
        // Debounced: a tap on create that arrives before the main thread has finished with the
        // previous tap does not reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateClassActivity target = this.target;
        // Throws on a second unbind because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared before the listeners; the View copies held here are what make the
        // later removal possible.
        target.mAddressTv = null;
        target.mSchoolNameEt = null;
        target.mClassNameEt = null;
        target.mTeacherNameEt = null;
        target.mSchoolEditIv = null;
        target.mClassNameEditIv = null;
        target.mTeacherNameEditIv = null;
        target.createClassTv = null;

        // Removing each listener drops its reference to the activity, which it holds through
        // target.
        addressAreaRlView.setOnClickListener(null);
        addressAreaRlView = null;
        schoolEditIvView.setOnClickListener(null);
        schoolEditIvView = null;
        classNameEditIvView.setOnClickListener(null);
        classNameEditIvView = null;
        teacherNameEditIvView.setOnClickListener(null);
        teacherNameEditIvView = null;
        createClassTvView.setOnClickListener(null);
        createClassTvView = null;
    }
}
