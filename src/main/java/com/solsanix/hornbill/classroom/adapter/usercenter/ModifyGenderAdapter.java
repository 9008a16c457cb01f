/*
 * Shows gender choices from a list given to the base adapter. The row whose `getType()` equals the
 * stored selection is drawn with the highlighted background and the chosen icon; every other row
 * gets a white background and the default icon.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.usercenter.GenderInfo;

import java.util.List;

public class ModifyGenderAdapter extends BaseRecycleAdapter<GenderInfo> {

    /**
     * -1 until `setSelectGenderType` is called. A row is highlighted only when its type equals
     * this value.
     */
    private int mSelectGenderType = -1;

    public ModifyGenderAdapter(List<GenderInfo> datas) {
        super(datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

        final GenderInfo genderInfo = datas.get(position);
        if(genderInfo!=null){
            final View itemView = holder.getView(R.id.gender_item_container_rl);
            TextView typeNameTv = holder.getView(R.id.gender_type_name_tv);
            ImageView typeIconIv = holder.getView(R.id.gender_type_icon_iv);
            typeNameTv.setText(genderInfo.getGenderName());
            // Both branches set the background and the icon, so a reused row never keeps another
            // row's highlight.
            if(mSelectGenderType==genderInfo.getType()){
                itemView.setBackgroundResource(R.drawable.shape_bg_modify_name);
                typeIconIv.setBackgroundResource(R.mipmap.btn_basic_choiced);
            }
            else{
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                typeIconIv.setBackgroundResource(R.mipmap.btn_basic_default);
            }

        }
    }

    /**
     * Only stores the value. Rows change their look the next time they are bound.
     */
    public void setSelectGenderType(int selectType){
        this.mSelectGenderType = selectType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_modify_gender;
    }
}
