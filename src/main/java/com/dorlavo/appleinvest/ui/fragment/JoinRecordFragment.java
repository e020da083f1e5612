/*
 * Fills a record list with ten placeholder entries and shows them in an XListView with
 * pull-to-load on and pull-to-refresh off; the class is marked deprecated.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Build;
import android.os.Bundle;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.TimedValue;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.xlistview.XListView;
import com.talraro.library.tools.IntentUtil;

import java.util.Date;
import java.util.LinkedList;

@Deprecated
public class JoinRecordFragment extends BaseFragment {
    @InjectView(R.id.lv_join_record)
    XListView lvJoinRecord;
    LinkedList<TimedValue> records;
    BaseHolderAdapter<TimedValue> adapter;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_joinrecord;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        records = new LinkedList<TimedValue>();
        for(int i=0; i<10; i++){
            TimedValue record = new TimedValue();
            record.setTitle("aaa"+i);
            // Amounts run 0, 102.4, 204.8 and so on up to about 921.6 for i from 0 to 9, each
            // dated at creation time.
            record.setAmount(102.4 * i);
            record.setDate(new Date());
            records.add(record);
        }
        adapter = new JoinRecordAdapter(this, activity, records, R.layout.join_record_item);
        lvJoinRecord.setAdapter(adapter);
        lvJoinRecord.setPullLoadEnable(true);
        lvJoinRecord.setPullRefreshEnable(false);
        lvJoinRecord.setXListViewListener(new JoinRecordRefreshListener(this));
        // Below Android 4.0 (API 14) the list is hidden entirely.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            IntentUtil.hide(lvJoinRecord);
        }
    }
    

}
