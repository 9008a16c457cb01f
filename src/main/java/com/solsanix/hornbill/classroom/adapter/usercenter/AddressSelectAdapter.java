/*
 * Drives a three-step region picker with a single list: province names first, then that province's
 * cities, then that city's counties. A click at province or city level replaces the list in place
 * with the next level's names, read from the `AddressInfo` maps. A click at county level sends the
 * joined address to the listener. `goBack` walks one level up. The current level and the province,
 * city and county picked so far live in fields that clicks and `goBack` share.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.usercenter.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.AddressSelectViewHolder> {

    /**
     * Source of every name list: its province map goes from a province to its cities, and its city
     * map goes from a city to its counties.
     */
    private AddressInfo mAddressInfo;
    /**
     * The one list behind all rows. It is created here and is only cleared and refilled after
     * that, so every level change shows up through `notifyDataSetChanged`.
     */
    private List<String> mDataList;
    private Context mContext;
    private Level mLevel;
    /**
     * Remembered picks, combined into the final address. `goBack` uses `mSelectProvince` to reload
     * the city list.
     */
    private String mSelectProvince = "";
    private String mSelectCity = "";
    private String mSelectCounty = "";
    private OnItemClickListener mOnItemClickListener;

    public AddressSelectAdapter(Context context, AddressInfo addressInfo) {
        mContext = context;
        mAddressInfo = addressInfo;
        mLevel = Level.PROVINCE; //自动第一层
        // The list starts as a copy of the province map's keys, so it holds the province names.
        mDataList = new ArrayList<>(mAddressInfo.getProvinceData().keySet());
    }

    public Level getLevel(){return mLevel;}

    /**
     * Sets only the level. The shown names stay the same until a click or `goBack` loads another
     * list.
     */
    public void setLevel(Level level) {
        this.mLevel = level;
    }

    /**
     * True at city or county level, the two levels that `goBack` can leave.
     */
    public boolean isCanBack(){return mLevel!=Level.PROVINCE;}

    /**
     * From county it reloads the cities of the remembered province; from city it reloads all
     * provinces. At province level it does nothing.
     */
    public void goBack() {
        if(mLevel==Level.COUNTY){//返回上一级
            mLevel = Level.CITY;
            mDataList.clear();
            mDataList.addAll(mAddressInfo.getProvinceData().get(mSelectProvince));
            this.notifyDataSetChanged();
        }
        else if(mLevel==Level.CITY){
            mLevel = Level.PROVINCE;
            mDataList.clear();
            mDataList.addAll(new ArrayList<>(mAddressInfo.getProvinceData().keySet()));
            this.notifyDataSetChanged();
        }
    }

    @Override
    public AddressSelectAdapter.AddressSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_select, parent, false);
        return new AddressSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressSelectViewHolder holder, int position) {
        final String region = mDataList.get(position);
        holder.mTvRegionName.setText(region);
        holder.mTvRegionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches test the level before the click, so each click moves at most one
                // level down.
                if(mLevel==Level.PROVINCE) {
                    mDataList.clear();
                    mLevel = Level.CITY;
                    mSelectProvince = region;
                    mDataList.addAll(mAddressInfo.getProvinceData().get(region));
                }
                else if(mLevel==Level.CITY){
                    mDataList.clear();
                    mLevel = Level.COUNTY;
                    mSelectCity = region;
                    mDataList.addAll(mAddressInfo.getCityData().get(region));
                }
                else if(mLevel==Level.COUNTY){
                    // At county level the list stays as it is. For example, picks "A", "B" and "C"
                    // give the listener "A B C".
                    mSelectCounty = region;
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(String.format("%s %s %s", mSelectProvince, mSelectCity, mSelectCounty));
                    }
                }
                // Runs after every branch, including the county pick, where the rows are
                // unchanged.
                AddressSelectAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class AddressSelectViewHolder extends RecyclerView.ViewHolder{
        TextView mTvRegionName;
        public AddressSelectViewHolder(View itemView){
            super(itemView);
            mTvRegionName = itemView.findViewById(R.id.address_item_tv);
        }
    }

    public enum Level{
        PROVINCE,//省级
        CITY,//市级
        COUNTY;//县区级
    }

    public interface OnItemClickListener{
        void onItemClick(String address);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.mOnItemClickListener = itemClickListener;
    }
}
