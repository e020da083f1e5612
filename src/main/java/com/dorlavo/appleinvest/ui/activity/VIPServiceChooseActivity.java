/*
 * Lists the VIP services the user can choose. initData posts a request carrying the filled-in user
 * base, and handleMessage copies the parsed reply into services. The adapter built in initPage
 * wraps that same list, so the screen refreshes by changing the list in place and then notifying
 * the adapter.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.VIPService;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.adapter.BaseRecyclerAdapter;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.baseview.BaseGridRecyclerView;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class VIPServiceChooseActivity extends BaseTrackActivity {

	@InjectView(R.id.rv_services)
	public BaseGridRecyclerView rvServices;
	BaseRecyclerAdapter<VIPService> adapter;

	/**
	 * Backing list shared with the adapter; it is cleared and refilled rather than reassigned,
	 * which keeps the adapter pointing at current data.
	 */
	LinkedList<VIPService> services = new LinkedList<>();
	LinkedList<VIPService> fetchedServices = new LinkedList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_vip_service_choose;
	}

	@Override
	public void initData() {
		RequestUtil
				.sendPost("getvipservicelist",
						AppTools.fillUserBase(new UserBase()), handler, 20);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 20 is the what value given to sendPost in initData, so this case handles the
		// service-list reply.
		case 20:
			fetchedServices = JsonResultUtils.parseData(
					new VipServiceListToken(this), msg);
			// Clearing first means an empty or null reply leaves an empty list instead of stale
			// entries.
			services.clear();
			if (ValueChecks.isNotEmpty(fetchedServices)) {
				services.addAll(fetchedServices);
			}
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		adapter = new VipServiceAdapter(this, context, services);
		rvServices.setAdapter(adapter);
	}

	@Override
	public void initViews() {
	}

}
