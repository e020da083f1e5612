/*
 * Shows VIP privilege icons in a cover-flow style Gallery. A fixed icon array is copied into a
 * list that CoverFlowAdapter displays. Item clicks, selection changes and touches on the gallery
 * each go to a separate listener class that receives this activity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.widget.Gallery;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;

import java.util.LinkedList;
import java.util.List;

@Deprecated
public class VIPOnlyServiceChooseActivity extends BaseTrackActivity
{
    @InjectView(R.id.gy_services)
    Gallery gyServices;

    CoverFlowAdapter adapter;

    /**
     * 定义特权图标
     */
    private int[] serviceIcons = {
            R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar
    };

    /**
     * 定义特权容器
     */
    private List<Integer> serviceIconList = new LinkedList<Integer>();

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_vip_only_service_choose;
    }

    @Override
    public void initPage(Bundle savedInstanceState)
    {
        for (int i = 0; i < serviceIcons.length; i++) {
            serviceIconList.add(serviceIcons[i]);
        }
        // Index 9 / 2 = 4 is the middle of the nine icons. The negative spacing makes neighbouring
        // items overlap, and unselected items are drawn at 30 percent opacity.
        gyServices.setSelection(serviceIcons.length / 2);
        gyServices.setUnselectedAlpha(0.3f);
        gyServices.setSpacing(-40);
        adapter = new CoverFlowAdapter<>(this, context, serviceIconList, R.layout.item_vip_cover_flow);
        gyServices.setAdapter(adapter);
    }

    @Override
    public void initViews()
    {
        gyServices.setOnItemClickListener(new VipServiceItemClickListener(this));
        gyServices.setOnItemSelectedListener(new VipServiceSelectedListener(this));
        gyServices.setOnTouchListener(new VipServiceTouchListener(this));
    }
}
