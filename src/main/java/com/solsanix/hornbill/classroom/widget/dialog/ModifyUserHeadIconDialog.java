/*
 * Centered picker that offers three head-icon actions and reports the tapped one to a single
 * registered listener as an integer code. The public constructors inflate the layout, bind the
 * three text views through ButterKnife and size the window; the click handler then maps each view
 * id to its code. The dialog neither dismisses itself on a tap nor acts on the choice; both are
 * left to the listener.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;

public class ModifyUserHeadIconDialog extends Dialog {

    @BindView(R.id.take_photo_tv)
    TextView    mTakePhotoTv;
    @BindView(R.id.select_picture_from_album_tv)
    TextView    mSelectPictureFromAlbumTv;
    @BindView(R.id.look_big_tv)
    TextView    mLookBigTv;
    private Context                mContext;
    private OnModifyHeadIconListener mListener;

    public ModifyUserHeadIconDialog(@NonNull Context context) {
        this(context, R.style.NormalDialogStyle);
    }

    public ModifyUserHeadIconDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * This constructor does not call initView, so no layout is set, the bound views are not bound
     * and the window keeps its theme defaults.
     */
    protected ModifyUserHeadIconDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView(Context context) {
        mContext = context;
        setContentView(R.layout.dialog_modify_head_icon);
        // Binding must come after setContentView, because ButterKnife looks the annotated ids up
        // in the inflated layout.
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        // The window shrinks to the layout's size and sits in the middle of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @OnClick({R.id.take_photo_tv, R.id.select_picture_from_album_tv, R.id.look_big_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Codes passed on: 1 take a photo, 2 choose from the album, 3 view the large image.
            case R.id.take_photo_tv://拍照
                // A tap made before any listener is registered is ignored.
                if (mListener != null) {
                    mListener.onModifyType(1);
                }
                break;
            case R.id.select_picture_from_album_tv://从相册选择照片
                if (mListener != null) {
                    mListener.onModifyType(2);
                }
                break;
            case R.id.look_big_tv://查看大图
                if (mListener != null) {
                    mListener.onModifyType(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A later call replaces the earlier listener; passing null stops the reports.
     */
    public void setOnModifyHeaderIconListener(OnModifyHeadIconListener listener){
        this.mListener = listener;
    }

    public interface OnModifyHeadIconListener{
        void onModifyType(int type);
    }
}
